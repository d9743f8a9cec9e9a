/*
 * Gathers the details of a general partner agreement: the partner enterprise, how many partner
 * meetings were held, the managing partner, and a list of customer rows, then posts them all in
 * one request. InitData fills mypanterlist from the server. Tapping the enterprise field copies
 * the partner names into mystringlist, registers on EventBus and opens the search screen.
 * handleEvent gets the chosen name back, maps it to a partner_id by list position, and
 * unregisters. GASubmit checks the fields in order and the customer rows through iscsuinfo, then
 * postdemo sends everything and either opens the result screen or closes.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jx88.signature.R;
import com.jx88.signature.adapter.GaAdaper;
import com.jx88.signature.bean.AddCunstomerInitBean;
import com.jx88.signature.bean.CusTomerInfo1;
import com.jx88.signature.bean.PowerSubmitBean;
import com.jx88.signature.manager.HttpManager;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 普通合伙人协议
* */
public class GeneralAgreeActivity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.et_ga_times)
    EditText etGaTimes;
    @BindView(R.id.lv_ga_info)
    ListView lvGaInfo;
    @BindView(R.id.ll_ga_addperson)
    LinearLayout llGaAddperson;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.tv_ga_selectcom)
    TextView tvGaSelectcom;
    @BindView(R.id.tv_ga_parentername)
    TextView tvGaParentername;

    /**
     * Holds the customer rows; its getMlist() is both checked by iscsuinfo and serialized to JSON
     * as customer_info.
     */
    private GaAdaper gaAdaper;
    /**
     * Replaced by the intent extra in initListener; it is only compared through "2".equals, so a
     * missing extra leads to the finish() path.
     */
    private String FROMTAG = "";
    private String uniq_key;
    private String contract_no;

    private String mypanterlistid;//当前合伙人的合伙人ID;
    /**
     * Partner names kept at the same positions as mypanterlist, so a name's index also locates its
     * partner entry.
     */
    private List<String> mystringlist;
    private List<AddCunstomerInitBean.MsgBean.PartnerBean> mypanterlist;
    /**
     * Name of the enterprise picked last; it is sent as partner_name.
     */
    private String tvGaSelectcomTEXT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the layout must already be set
        // when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_generalagree);
        // Both lists exist before InitData runs, because its callback appends to mypanterlist.
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("普通合伙人协议信息完善");
        // The request is asynchronous, so if the enterprise field is tapped before the reply
        // arrives, the search screen gets an empty name list.
        InitData();
        gaAdaper = new GaAdaper(this, lvGaInfo);
        lvGaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvGaInfo);
        FROMTAG = getIntent().getStringExtra("FROMTAG");
        uniq_key = getIntent().getStringExtra("uniq_key");
        contract_no = getIntent().getStringExtra("contract_no");
        llStep.setVisibility(View.GONE);
        btnNext.setText("提交信息");
        // Typed here: the sign flows that share the layout pick it with a tap.
        tvGaParentername.setFocusableInTouchMode(true);
        tvGaParentername.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @OnClick({R.id.imgExit, R.id.tv_ga_selectcom, R.id.ll_ga_addperson, R.id.btn_next})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit: {
                finish();
                break;
            }
            case R.id.tv_ga_selectcom: {
                // Rebuilt on each tap so names line up with mypanterlist; partners [A, B] give
                // ["A", "B"], and picking "B" later resolves to index 1.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).partner_name);
                }
                // Unregistering first stops a second tap from registering twice, which EventBus
                // rejects with an exception.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent1 = new Intent(this, SearchParenterActivity.class);
                intent1.putExtra("MYTAGLIST", (Serializable) mystringlist);
                startActivity(intent1);
                break;
            }
            case R.id.ll_ga_addperson: {
                // A new row is added only when every current row is complete; with no rows yet,
                // one is added straight away.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    gaAdaper.additem();
                }
                break;
            }
            case R.id.btn_next: {
                GASubmit();
                break;
            }
        }
    }

    /*提交合伙人协议信息
    *
    * */
    public void GASubmit() {
        // Only the first empty field in check order sets view and txt, so just one toast appears
        // and one view shakes.
        View view=null;
        String  txt=null;
        if (TextUtils.isEmpty(tvGaSelectcom.getText().toString())) {
            txt="请选择合伙企业";
            view=tvGaSelectcom;
        } else if (TextUtils.isEmpty(etGaTimes.getText().toString())) {
            txt="请输入合伙人大会举办次数";
            view=etGaTimes;
        } else if (TextUtils.isEmpty(tvGaParentername.getText().toString())) {
            txt="请输入合伙企业执行事务合伙人";
            view=tvGaParentername;
        } else {
            // Even with all three fields filled, a single incomplete customer row blocks the
            // submit.
            if (iscsuinfo()) {
                showToast("请完善客户信息");
                return;
            }
            Log.d("测试", "GASubmit: "+mypanterlistid+"--"+tvGaSelectcomTEXT+"--"+gson.toJson(gaAdaper.getMlist()));
            postdemo(uniq_key, contract_no, mypanterlistid, tvGaSelectcomTEXT, etGaTimes.getText().toString().trim(), tvGaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()));
        }
        if(view!=null){
            showToast(txt);
            shakeview(view);
        }

    }

    /**
     * Returns true as soon as any row lacks a name, ID name, ID card, address or phone; an empty
     * list returns false. Each row is cast to CusTomerInfo1, so the adapter list must hold only
     * that type.
     */
    public boolean iscsuinfo() {
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_name)) {
                return true;
            }
            if (TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_id_name)) {
                return true;
            }
            if (TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_id_card)) {
                return true;
            }
            if (TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_address)) {
                return true;
            }
            if (TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_phone)) {
                return true;
            }
        }
        return false;
    }

    public void InitData() {
        HttpManager.postAsync("https://www.contract-service.example/crminterface/Interf/customer_collection.html?", NewMap(), new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("信息采集初始化", response);
                try {
                    AddCunstomerInitBean bean = new Gson().fromJson(response, AddCunstomerInitBean.class);
                    // Partners are appended, not replaced, when the code is 20010; errcode 10059
                    // leads to reflashToken(), and any other reply shows errmsg.
                    if ("20010".equals(bean.code)) {
                        for (int i = 0; i < bean.msg.partner.size(); i++) {
                            mypanterlist.add(bean.msg.partner.get(i));
                        }
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse, or has no msg or partner list, ends here
                    // instead of crashing the callback.
                    showexception(e);
                }
            }
        });
    }

    /**
     * Submits the general partner agreement data.
     */
    public void postdemo(String uniqkey, String contractno, String partnerid, String partnername, String partnermeetingtimes, String managingpartner, String customerinfo) {
        // Starts from the base map returned by NewMap() and adds the fixed con_type and sub_type
        // values along with the form values.
        Map<String, String> map = NewMap();
        map.put("con_type", "1");
        map.put("sub_type", "2");
        map.put("uniq_key", uniqkey);
        map.put("contract_no", contractno);
        map.put("partner_id", partnerid);
        map.put("partner_name", partnername);
        map.put("partner_meeting_times", partnermeetingtimes);
        map.put("managing_partner", managingpartner);
        map.put("customer_info", customerinfo);
        HttpManager.postAsync("https://www.contract-service.example/crminterface/zput/submit_con_data_4in1.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                // The dialog shown here is closed in both onError and onResponse.
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("提交普通合伙人协议", response);
                try {
                    PowerSubmitBean bean = gson.fromJson(response, PowerSubmitBean.class);
                    if ("20013".equals(bean.code)) {
                        showToast(bean.msg);
                        // After code 20013, FROMTAG "2" opens the result screen and leaves this
                        // one open; any other value closes this screen.
                        if ("2".equals(FROMTAG)) {
                            startActivity(new Intent(GeneralAgreeActivity.this, GeneralResultActivity.class).putExtra("mycon_type", "1").putExtra("FROMTAG", FROMTAG));
                        } else {
                            finish();
                        }
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Placed after the try/catch, so the dialog closes even when parsing throws.
                disProgressdialog();
            }
        });
    }

    /**
     * Receives every String event posted while this activity is registered, on the main thread.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        tvGaSelectcomTEXT=event;
        tvGaSelectcom.setText(tvGaSelectcomTEXT);
        // Looks up the chosen name's position in mystringlist and reads partner_id from the same
        // position in mypanterlist; with duplicate names, indexOf returns the first match.
        mypanterlistid=mypanterlist.get(mystringlist.indexOf(tvGaSelectcomTEXT)).partner_id;
        // Registration lasts for a single pick; the next tap on the field registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The check is needed because handleEvent may already have unregistered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
