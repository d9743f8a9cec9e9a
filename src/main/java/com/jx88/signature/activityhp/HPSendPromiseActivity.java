/*
 * Collects the contacts who should receive a partnership commitment letter and submits them in one
 * request. Entries arrive by two routes: a name/phone dialog opened from the list footer or from
 * an existing row, and a customer picked in SearchFastCustomerActivity and returned through
 * onActivityResult. Both routes append SendPpro items to mylist, which ProAdaper displays. The
 * intent extras kefuType and FROMTAG are read in initListener, must be "1" or "2", and decide the
 * title, the button text and which agreement screen follows a successful submit. The bottom button
 * asks for confirmation before Submit posts the whole list as JSON.
 */
package com.jx88.signature.activityhp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activitycommon.SearchFastCustomerActivity;
import com.jx88.signature.adapter.ProAdaper;
import com.jx88.signature.bean.SendPpro;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.SelfDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//合伙-发送承诺书
public class HPSendPromiseActivity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;

    @BindView(R.id.content_title_next)
    TextView contentTitleNext;

    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.lv_sendtel)
    ListView lvSendtel;

    @BindView(R.id.ll_step)
    LinearLayout llStep;



    /**
     * Ids taken from the last customer returned by the search screen. They are also copied into
     * each SendPpro created from the add dialog, so they stay 0 until a customer has been picked.
     */
    private int bankid;
    private int rlssp_id;
    /**
     * Set only in onActivityResult, from the result extras, just before the matching list entry is
     * built.
     */
    private String cus_name;
    private String cus_telephone;


    /**
     * Backing list of ProAdaper. Every add or remove is followed by notifyDataSetChanged, so
     * ListView positions match list indexes, which the item click handler relies on.
     */
    private List<SendPpro> mylist;
    ProAdaper adapter;
    /**
     * Both come from intent extras in initListener and are compared as the strings "1" and "2". A
     * missing extra gives null, which falls into the else branches because the comparisons are
     * written as "1".equals(...).
     */
    private String kefuType = "";
    private String FROMTAG = "";




    //添加新的电话联系人
    public void Addtel(String name, String tel) {
        // A null entry makes the confirm button create a new SendPpro instead of updating an
        // existing one.
        Addtel(name, tel, null);
    }

    /**
     * Shows the name/phone dialog prefilled with name and tel. Confirming with an empty name or
     * phone only shakes that field and keeps the dialog open. Emptiness is checked before
     * trimming, so a value of only spaces passes and is stored trimmed. With a non-null entry, the
     * same object gets the new values and is appended to the end of mylist, so an edited row moves
     * to the bottom: editing row 0 of [A, B] ends as [B, A].
     */
    private void Addtel(String name, String tel, final SendPpro entry) {
        final SelfDialog dialog = new SelfDialog(this);
        dialog.setMyname(name);
        dialog.setMytel(tel);
        dialog.setYesOnclickListener("添加", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (dialog.getName().getText().toString().length() == 0) {
                    showToast("请输入姓名");
                    YoYo.with(Techniques.Shake).playOn(dialog.getName());
                } else if (dialog.getTel().getText().toString().length() == 0) {
                    showToast("请输入手机号");
                    YoYo.with(Techniques.Shake).playOn(dialog.getTel());
                } else {
                    if (entry != null) {
                        entry.cus_name = dialog.getName().getText().toString().trim();
                        entry.cus_phone = dialog.getTel().getText().toString().trim();
                        mylist.add(entry);
                    } else {
                        mylist.add(new SendPpro(dialog.getName().getText().toString().trim(), dialog.getTel().getText().toString().trim(),
                                rlssp_id, bankid));
                    }
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
        dialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up views in the window's decor view, so it only succeeds once the
        // layout from initView has been set.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sendpromise);
        mylist = new ArrayList<>();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initListener() {
        contentTitleNext.setText("记录");
        contentTitleNext.setVisibility(View.GONE);
        kefuType = getIntent().getStringExtra("kefuType");
        FROMTAG = getIntent().getStringExtra("FROMTAG");
        Log.d("测试", "initListener: FROMTAG"+FROMTAG+"kefuType"+kefuType);
        // An unknown kefuType or FROMTAG shows a toast and calls finish(). The method still runs
        // to its end, so listeners and the adapter are set up anyway.
        if ("1".equals(kefuType)) {
            contentTvTitle.setText("添加普通合伙客户");

        } else if ("2".equals(kefuType)) {
            contentTvTitle.setText("添加有限合伙客户");
        } else {
            showToast("数据异常");
            finish();
        }

        if ("1".equals(FROMTAG)) {
            btnNext.setText("提交信息");

        } else if ("2".equals(FROMTAG)) {
            btnNext.setText("下一步");
        } else {
            showToast("数据异常");
            finish();
        }

        imgExit.setOnClickListener(this);
        contentTitleNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);



        // The adapter is built on the same mylist instance, so later adds and removes appear after
        // notifyDataSetChanged without handing it a new list.
        adapter = new ProAdaper(this, mylist);
        lvSendtel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer added below is the row after the last entry, so position ==
                // mylist.size() means the footer was tapped. With two entries, rows 0 and 1 edit
                // them and row 2 opens a blank dialog. Editing removes the row at once, and Addtel
                // re-adds the object on confirm.
                if (FastClickUtils.isNotFastClick()) {
                    if (position == mylist.size()) {
                        Addtel("", "");
                    } else {
                        Addtel(mylist.get(position).cus_name, mylist.get(position).cus_phone, mylist.get(position));
                        mylist.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Adding the footer before setAdapter keeps this working on Android versions before 4.4,
        // where addFooterView after setAdapter is not allowed.
        View footview = View.inflate(this, R.layout.item_addperson, null);
        lvSendtel.addFooterView(footview);
        lvSendtel.setAdapter(adapter);

        AddStepView(this,llStep,0,kefuType,false);
    }



    /**
     * Request code that lets onActivityResult recognise the customer search result.
     */
    private final int FASTTAG=101;

    public void SelectCustomer(View view) {
        startActivityForResult(new Intent(this,SearchFastCustomerActivity.class),FASTTAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the search screen with result code 10020 is used. Any other code,
        // including a cancel, leaves the list unchanged. Missing int extras read as 0.
        if (FASTTAG == requestCode && 10020 == resultCode ){
            assert data != null;
            rlssp_id = data.getIntExtra("rlssp_id",0);
            bankid = data.getIntExtra("bankid",0);
            cus_name = data.getStringExtra("cus_name");
            cus_telephone = data.getStringExtra("cus_telephone");
            Log.d("测试", "onActivityResult: 22222222222"+rlssp_id+":"+bankid+":"+cus_name+":"+cus_telephone);
            // Each pick appends a row, so picking the same customer twice gives two identical
            // entries.
            mylist.add(new SendPpro(cus_name, cus_telephone,
                    rlssp_id, bankid));
            adapter.notifyDataSetChanged();
        }
    }

    public void Submit() {
        // An empty list never reaches the network; the user is asked to add a phone first.
        if (mylist.size() > 0) {
            Map map = NewMap();
            map.put("con_type",kefuType);
            map.put("sub_type","1");
            // The whole list, including rows edited through the dialog, is sent as one JSON array
            // under customer_info. con_type carries kefuType unchanged.
            map.put("customer_info",gson.toJson(mylist));
            map.put("resource_type","2");
            map.put("project_no", PreferenceUtil.getString("project_no",""));

            Log.d("测试", "Submit: "+map.toString());

            HttpManager.postAsync("https://www.signature-crm.example/crminterface/zput/submit_mbfp_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // The progress dialog shown here is closed in onError or at the end of
                    // onResponse.
                    showProgressdialog();
                }

                @Override
                public void onError(Request request, Exception e) {
                    showToast(getResources().getString(R.string.net_error));
                    disProgressdialog();
                }

                @Override
                public void onResponse(String response) {
                    Log.d("汇票合伙人承诺书提交", response);
                    try {
                        // Code "20011" means success. Errcode "10059" instead triggers
                        // reflashToken, and any other reply shows errmsg. A parse failure or a
                        // missing result throws into the catch, which still lets the progress
                        // dialog be closed below.
                        SendProBean data = gson.fromJson(response,SendProBean.class);

                        if ("20011".equals(data.code)) {
                            showToast(data.msg);

                            // After success, only FROMTAG "2" moves on: kefuType "1" opens
                            // HPGeneralAgreeActivity and any other value opens
                            // HPLimitAgreeActivity. Both receive the returned customer_info plus
                            // both tags. Any other FROMTAG shows an error toast and stays on this
                            // screen.
                            if ("2".equals(FROMTAG)) {
                                if("1".equals(kefuType)){
                                    startActivity(new Intent(HPSendPromiseActivity.this,HPGeneralAgreeActivity.class)
                                            .putExtra("kefuType",kefuType)
                                            .putExtra("CustomerInfoInitBean",(Serializable) data.result.customer_info)
                                            .putExtra("FROMTAG",FROMTAG));
                                }else{
                                    startActivity(new Intent(HPSendPromiseActivity.this,HPLimitAgreeActivity.class)
                                            .putExtra("CustomerInfoInitBean",(Serializable) data.result.customer_info)
                                            .putExtra("kefuType",kefuType)
                                            .putExtra("FROMTAG",FROMTAG));
                                }
                            } else {
                                showToast("数据异常");
                            }

                        } else if ("10059".equals(data.errcode)) {
                            reflashToken();
                        } else {
                            showToast(data.errmsg);
                        }
                    } catch (Exception e) {
                        showexception(e);
                    }

                    disProgressdialog();

                }
            });
        }else {
            showToast("请添加客户电话");
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Super handles the click first. The bottom button only opens a confirmation dialog whose
        // positive button calls Submit, so nothing is sent without that confirmation.
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.content_title_next:
                // Reachable only if content_title_next is made visible again, since initListener
                // hides it.
                showToast("记录开发中...");
                break;
            case R.id.btn_next:
                //提交信息
                ShowSubmitDialog(this,getResources().getString(R.string.info_iscollect))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                            }

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                Submit();
                            }
                        })
                        .show();
                break;
            default:
        }
    }
}
