/*
 * Collects the data for a limited-partner agreement and submits it. On setup, InitData loads the
 * partner enterprises for the salesperson number stored in preferences. Tapping the enterprise
 * field sends their names to SearchParenterActivity, and the chosen name comes back through
 * EventBus to handleEvent. handleEvent maps the name back to an id by its position in the list.
 * LASubmit checks the text fields and the customer rows held by GaAdaper before postdemo posts
 * everything. The partner list must finish loading before a pick can resolve to an id.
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
import android.widget.ImageView;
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
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//有限合伙人协议
public class LimitAgreeActivity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_la_selectcom)
    TextView tvLaSelectcom;
    @BindView(R.id.et_la_times)
    EditText etLaTimes;
    @BindView(R.id.et_la_money)
    EditText etLaMoney;
    @BindView(R.id.lv_la_info)
    ListView lvLaInfo;
    @BindView(R.id.ll_la_addperson)
    LinearLayout llLaAddperson;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_la_parentername)
    TextView tvLaParentername;
    private String FROMTAG = "";
    private GaAdaper gaAdaper;

    /**
     * Partner entries from the server, appended by InitData. Their order must match mystringlist
     * so that an index found by name yields the right partner_id.
     */
    private List<AddCunstomerInitBean.MsgBean.PartnerBean> mypanterlist;
    /**
     * Partner names handed to the search screen. They are rebuilt from mypanterlist on each tap of
     * the enterprise field.
     */
    private List<String> mystringlist;
    /**
     * Name of the last picked enterprise, sent as partner_name on submit.
     */
    private String tvGaSelectcomTEXT;
    /**
     * partner_id of the last picked enterprise. It stays null until handleEvent runs.
     */
    private String mypanterlistid;

    /**
     * Posts the salesperson number to the collection endpoint. Only code "20010" appends the
     * returned partners, and any other code shows errmsg. The method appends without clearing, so
     * a second call would add the partners again.
     */
    public void InitData(String managerid) {
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", managerid);
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/customer_collection.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("信息采集初始化",response);
                try {
                    AddCunstomerInitBean addCunstomerInitBean = new Gson().fromJson(response, AddCunstomerInitBean.class);
                    if ("20010".equals(addCunstomerInitBean.code)) {

                        for(int i=0;i<addCunstomerInitBean.msg.partner.size();i++){
                            mypanterlist.add(addCunstomerInitBean.msg.partner.get(i));
                        }
                    }else {
                        showToast(addCunstomerInitBean.errmsg);
                    }
                } catch (Exception e) {
                    // Covers malformed JSON and a missing msg or partner list, both of which would
                    // otherwise throw inside the callback.
                    showexception(e);
                }
            }
        });
    }
    //有限合伙人提交
    public void LASubmit() {
        // The checks run top to bottom and stop at the first empty field, which gets a toast and a
        // shake. Customer rows are only checked once every field is filled.
        if(TextUtils.isEmpty(tvLaSelectcom.getText().toString())){
            showToast("请选择合伙企业");
            shakeview(tvLaSelectcom);
            return;
        }
        if(TextUtils.isEmpty(etLaTimes.getText().toString())){
            showToast("请输入合伙人大会举办次数");
            shakeview(etLaTimes);
            return;
        }
        if(TextUtils.isEmpty(tvLaParentername.getText().toString())){
            showToast("请输入合伙企业执行事务合伙人");
            shakeview(tvLaParentername);
            return;
        }
        if(TextUtils.isEmpty(etLaMoney.getText().toString())){
            showToast("请输入普通合伙人认缴资金");
            shakeview(etLaMoney);
            return;
        }

        if(iscsuinfo()){
            showToast("请完善客户信息");
            return;
        }else {
            // The customer rows from the adapter are serialized to one JSON string. It is logged
            // here and passed as customer_info.
            Log.d("测试", "GASubmit: "+mypanterlistid+"--"+tvGaSelectcomTEXT+"--"+gson.toJson(gaAdaper.getMlist()));
            postdemo(mypanterlistid, tvGaSelectcomTEXT, etLaTimes.getText().toString().trim(), tvLaParentername.getText().toString().trim(), gson.toJson(gaAdaper.getMlist()),etLaMoney.getText().toString());
        }
    }

    /**
     * Receives the picked name on the main thread. Example: names [A, B] and msg "B" give index 1,
     * so mypanterlist.get(1).partner_id is used. Unregistering here means each tap handles exactly
     * one pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
    public void handleEvent(String msg){
        tvGaSelectcomTEXT=msg;
        tvLaSelectcom.setText(msg);
        mypanterlistid=mypanterlist.get(mystringlist.indexOf(msg)).partner_id;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("有限合伙人协议信息完善");
        // The request is asynchronous, so the partner list stays empty until the response arrives.
        // A tap on the enterprise field before then sends an empty list.
        InitData(PreferenceUtil.getString("saleman_no", ""));
        // The adapter owns the customer rows that iscsuinfo checks and LASubmit serializes.
        gaAdaper = new GaAdaper(this, lvLaInfo);
        lvLaInfo.setAdapter(gaAdaper);
        setListViewHeightBasedOnChildren(lvLaInfo);
        ivTop.setVisibility(View.GONE);
        btnNext.setText("提交信息");
        // Typed here: the sign flows that share the layout pick it with a tap.
        tvLaParentername.setFocusableInTouchMode(true);
        tvLaParentername.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_limitagree);
        // Both lists are created here so that InitData's callback, started in initListener, has a
        // list to append to.
        mypanterlist=new ArrayList<>();
        mystringlist=new ArrayList<>();
    }

    /**
     * 客户信息判断
     *
     * @return 有未填写完整的客户信息时为 true
     */
    public boolean iscsuinfo() {
        // Casts each adapter row to CusTomerInfo1 and returns true at the first row with any of
        // the five fields empty. An empty row list returns false.
        boolean sss = false;
        for (int i = 0; i < gaAdaper.getMlist().size(); i++) {
            if (TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_name) ||
                    TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_id_name) ||
                    TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_id_card) ||
                    TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_address) ||
                    TextUtils.isEmpty(((CusTomerInfo1) gaAdaper.getMlist().get(i)).cus_phone)) {
                sss = true;
                break;
            }
        }

        return sss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so the content view must already be set.
        // initListener also reads bound fields, so it must run only after this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The guard is needed because handleEvent may already have unregistered after a pick.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.imgExit, R.id.tv_la_selectcom, R.id.ll_la_addperson, R.id.btn_next})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                LASubmit();
                break;
            case R.id.tv_la_selectcom:
            // The names are rebuilt from mypanterlist in the same order, which keeps indexOf in
            // handleEvent aligned with partner ids.
            mystringlist.clear();
                for(int i=0;i<mypanterlist.size();i++){
                    mystringlist.add(mypanterlist.get(i).partner_name);
                }

                // EventBus throws when a subscriber that is already registered registers again.
                // Clearing first covers an earlier tap whose pick never came back.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent it=new Intent(LimitAgreeActivity.this,SearchParenterActivity.class);
                it.putExtra("MYTAGLIST",(Serializable)mystringlist);
                startActivity(it);

                break;
            case R.id.ll_la_addperson:
                // A new customer row is added only when every existing row is complete.
                if (iscsuinfo()) {
                    showToast("请完善客户信息");
                } else {
                    gaAdaper.additem();
                }
                break;
        }
    }

    /**
     * 有限合伙人提交
     * @param partnerid 选择的合伙企业id
     * @param partnername 选择的合伙企业名称
     * @param times  合伙人大会举行次数
     * @param managname 执行事务合伙人
     * @param cusinfb  客户信息json字符串
     * @param money  认缴资金
     */
    public void postdemo(String partnerid, String partnername, String times, String managname, String cusinfb,String money) {
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("con_type", "2");
        map.put("sub_type", "3");
        map.put("partner_id", partnerid);//选择的合伙企业id
        map.put("partner_name", partnername);//选择的合伙企业名称
        map.put("meeting_times", times);//合伙人大会举行次数
        map.put("managing_partner", managname);//执行事务合伙人
        map.put("confusing_founds", money);//认缴资金
        map.put("customer_info", cusinfb);//客户信息json字符串
        HttpManager.postAsync("https://www.crm.example/crminterface/zput/submit_contract_info.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                // The progress dialog opens before the request. It is closed on network error and
                // after every response.
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("提交有限合伙人协议",response);
                try {
                    PowerSubmitBean powerSubmitBean = gson.fromJson(response, PowerSubmitBean.class);
                    if ("20013".equals(powerSubmitBean.code)) {
                        showToast(powerSubmitBean.msg);
                        finish();
                    } else {
                        showToast(powerSubmitBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // This sits after the try/catch, so the dialog closes even when parsing throws.
                disProgressdialog();
            }
        });
    }
}
