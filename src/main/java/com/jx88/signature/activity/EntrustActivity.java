/*
 * Collects a payment-entrustment form and posts it to the server. initListener loads the partner
 * list for the salesperson stored in preferences into mypanterlist. Tapping the company field
 * copies the partner names into mystringlist, registers with EventBus and opens a search screen;
 * handleEvent takes the chosen name, finds the matching partner id by position and unregisters.
 * While the amount is typed, a second watcher shows the text returned by
 * MoneyUtils.arabNumToChineseRMB. commit checks the fields in a fixed order and shakes the first
 * empty one; otherwise Submit posts the form, and a success response opens a PDF viewer with the
 * returned id and URL and closes this screen.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.jx88.signature.R;
import com.jx88.signature.adapter.MoneyTextWatcher;
import com.jx88.signature.bean.AddCunstomerInitBean;
import com.jx88.signature.bean.EntrustSubmitBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MoneyUtils;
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

/**
 * 委托付款函
 */

public class EntrustActivity extends BaseActivity {
    @BindView(R.id.et_entrust_name)
    EditText etEntrustName;
    @BindView(R.id.et_entrust_idcard)
    EditText etEntrustIdcard;
    @BindView(R.id.et_entrust_tell)
    EditText etEntrustTell;
    @BindView(R.id.et_entrust_address)
    EditText etEntrustAddress;
    @BindView(R.id.et_entrust_byname)
    EditText etEntrustByname;
    @BindView(R.id.et_entrust_money)
    EditText etEntrustMoney;
    @BindView(R.id.et_entrust_bigmoney)
    TextView etEntrustBigmoney;
    @BindView(R.id.tv_selectcompany)
    TextView tvSelectcompany;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    /**
     * Partner records from the init request. Its order matches mystringlist index for index, and
     * handleEvent relies on that to map a chosen name back to its partner_id.
     */
    private List<AddCunstomerInitBean.MsgBean.PartnerBean> mypanterlist;
    private List<String> mystringlist;
    /**
     * ent_id and pdf_url come from the submit response. tvSelectcompanyTEXT and mypanterlistid are
     * set only by handleEvent, so they stay null until a company has been picked.
     */
    private String ent_id, pdf_url, tvSelectcompanyTEXT, mypanterlistid;
    /**
     * Posts the salesman number. When the response code equals the value checked, each returned
     * partner is appended to mypanterlist; the list is added to, not replaced. Any other code
     * shows errmsg.
     */
    public void InitData(String saleman_no) {
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", saleman_no);
        HttpManager.postAsync("https://www.api.example/crminterface/Interf/customer_collection.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("信息采集初始化", response);
                // A JSON parse failure, or a missing msg or partner field, lands in the catch and
                // goes to showexception.
                try {
                    AddCunstomerInitBean addCunstomerInitBean = new Gson().fromJson(response, AddCunstomerInitBean.class);
                    if ("20010".equals(addCunstomerInitBean.code)) {
                        for (int i = 0; i < addCunstomerInitBean.msg.partner.size(); i++) {
                            mypanterlist.add(addCunstomerInitBean.msg.partner.get(i));
                        }
                    } else {
                        showToast(addCunstomerInitBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
            }
        });
    }

    /**
     * Shows the toast and plays a shake animation on the given view. commit uses it to point at
     * the first missing field.
     */
    public void Shakeaction(TextView view, String toast) {
        showToast(toast);
        YoYo.with(Techniques.Shake)
                .playOn(view);
    }

    @OnClick({R.id.imgExit, R.id.tv_selectcompany})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.tv_selectcompany:
                // Cleared and rebuilt on each tap so that name i always belongs to partner i in
                // mypanterlist.
                mystringlist.clear();
                for (int i = 0; i < mypanterlist.size(); i++) {
                    mystringlist.add(mypanterlist.get(i).partner_name);
                }
                // Unregistering first stops a repeated tap from registering twice, because
                // EventBus throws if an already registered subscriber registers again.
                EventBus.getDefault().unregister(this);
                EventBus.getDefault().register(this);
                Intent intent = new Intent(EntrustActivity.this, SearchParenterActivity.class);
                // The ArrayList is Serializable, so the cast lets the whole name list travel as
                // one extra.
                intent.putExtra("MYTAGLIST", (Serializable) mystringlist);
                startActivityForResult(intent, 101);
                break;
        }
    }
    /**
     * While registered, receives any String posted on EventBus and handles it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void handleEvent(String text) {
        tvSelectcompanyTEXT=text;
        tvSelectcompany.setText(tvSelectcompanyTEXT);
        // Finds the partner by the name's index. For example, with names [A, B] and text B, the
        // index is 1, which gives mypanterlist.get(1).partner_id.
        mypanterlistid=mypanterlist.get(mystringlist.indexOf(tvSelectcompanyTEXT)).partner_id;
        // Unregistering after one event means only the first string after each tap is taken.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void initView() {
        setContentView(R.layout.activity_entrust);
        // Created here so that InitData's callback and the click handler have lists to fill.
        mypanterlist = new ArrayList<>();
        mystringlist = new ArrayList<>();
    }

    @Override
    public void initListener() {
        super.initListener();
        contentTvTitle.setText("委托付款函");
        // An empty string is sent when no saleman_no has been stored.
        InitData(PreferenceUtil.getString("saleman_no", ""));
        etEntrustMoney.addTextChangedListener(new MoneyTextWatcher(etEntrustMoney));
        etEntrustMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Runs on every edit. For "12.5", the value 12.5 is passed to the converter.
                    // Empty or non-numeric text makes parseDouble throw, and the label then shows
                    // "零".
                    etEntrustBigmoney.setText(MoneyUtils.arabNumToChineseRMB(Double.parseDouble(s.toString())));
                } catch (Exception e) {
                    etEntrustBigmoney.setText("零");
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout must already be set by then. The
        // annotated fields are null before this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The guard is needed because handleEvent may already have unregistered, or the company
        // field was never tapped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Checks the fields in order, so only the first empty one is reported. The company counts as
     * missing while its text is still the placeholder "请选择". The amount is sent as the typed
     * digits, a comma, and the converted text, for example "100," followed by the label.
     */
    public void commit(View view) {
        TextView textView = null;
        String toast;
        if (TextUtils.isEmpty(etEntrustName.getText().toString())) {
            textView = etEntrustName;
            toast = "请输入委托人姓名";
        } else if (TextUtils.isEmpty(etEntrustIdcard.getText().toString())) {
            textView = etEntrustIdcard;
            toast = "请输入身份证号";
        } else if (TextUtils.isEmpty(etEntrustTell.getText().toString())) {
            textView = etEntrustTell;
            toast = "请输入联系电话";
        } else if (TextUtils.isEmpty(etEntrustAddress.getText().toString())) {
            textView = etEntrustAddress;
            toast = "请输入住所地址";
        } else if ("请选择".equals(tvSelectcompany.getText().toString())) {
            textView = tvSelectcompany;
            toast = "请选择合伙企业";
        } else if (TextUtils.isEmpty(etEntrustMoney.getText().toString())) {
            textView = etEntrustMoney;
            toast = "请输入委托资金";
        } else {
            // The dialog is dismissed by Submit's callbacks on both error and response.
            showProgressdialog();
            Submit(
                    PreferenceUtil.getString("saleman_no", ""),
                    "1",
                    etEntrustIdcard.getText().toString().trim(),
                    etEntrustName.getText().toString().trim(),
                    etEntrustTell.getText().toString().trim(),
                    etEntrustAddress.getText().toString().trim(),
                    tvSelectcompanyTEXT,
                    mypanterlistid,
                    etEntrustMoney.getText().toString().trim()+","+etEntrustBigmoney.getText().toString().trim()
                    );
            // Returning here skips the shake that follows for a failed check.
            return;
        }
        Shakeaction(textView, toast);
    }

    /**
     * Puts each argument into the form map under its server field name. When the response code
     * matches, it stores the returned ent_id and pdf_url and passes them, with a FROMTAG naming
     * this screen, to ReadWebsitePDFActivity.
     */
    public void Submit(String saleman_no, String state, String cus_idcard, String cus_name, String cus_tel,
                       String cus_address, String cus_partnership, String cus_partnership_id, String ent_capital) {
        Map<String, String> map = new HashMap<>();
        map.put("saleman_no", saleman_no);
        map.put("state", state);
        map.put("cus_idcard", cus_idcard);
        map.put("cus_name", cus_name);
        map.put("cus_tel", cus_tel);
        map.put("cus_address", cus_address);
        map.put("cus_partnership", cus_partnership);
        map.put("cus_partnership_id", cus_partnership_id);
        map.put("ent_capital", ent_capital);
        HttpManager.postAsync("https://www.api.example/crminterface/Interf/entrusted_pay.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("提交委托付款函", response);
                try {
                    EntrustSubmitBean entrustSubmitBean = gson.fromJson(response, EntrustSubmitBean.class);
                    if ("20011".equals(entrustSubmitBean.code)) {
                        showToast(entrustSubmitBean.msg.errmsg);
                        ent_id = entrustSubmitBean.msg.ent_id;
                        pdf_url = entrustSubmitBean.msg.pdf_url;
                        Intent intent = new Intent(EntrustActivity.this, ReadWebsitePDFActivity.class);
                        intent.putExtra("FROMTAG", "EntrustActivity");
                        intent.putExtra("ent_id", ent_id);
                        intent.putExtra("pdf_url", pdf_url);
                        startActivity(intent);
                        // The screen closes so that Back does not return to the submitted form.
                        finish();
                    } else {
                        showToast(entrustSubmitBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after success, after a rejected code and after a parse exception alike.
                disProgressdialog();
            }
        });
    }
}
