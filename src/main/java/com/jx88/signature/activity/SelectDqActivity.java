/*
 * Lets the user search a salesperson list and pick one for the record identified by the "SubmitDQ"
 * extra. initView creates the backing list, and initListener loads the unfiltered list and wires a
 * debounced search box. Each successful search response rebuilds the ListView adapter. Tapping a
 * row posts the chosen salesperson number with the record key, and a success code closes the
 * screen. mHandler carries delayed search messages and is cleared in onDestroy.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx88.signature.R;
import com.jx88.signature.adapter.MyDQAdaper;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.DQSelaBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDqActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_pic)
    ImageView ivSearchPic;
    @BindView(R.id.tv_myserch_cancel)
    TextView tvMyserchCancel;
    @BindView(R.id.lv_myserch)
    ListView lvMyserch;
    @BindView(R.id.ll_serchain)
    LinearLayout llSerchain;
    /**
     * Created once in initView and only ever cleared and refilled; the search response writes it
     * and the row click reads the tapped position from it.
     */
    private List<DQSelaBean.ResultBean> mylist;
    private MyDQAdaper mydqadapter;
    private String SubmitDQ;

    private static final int MSG_SEARCH = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            InitData(etSearch.getText().toString().trim());
        }
    };

    public void InitData(String serchtarget) {
        Map<String, String> stringMap = NewMap();
        stringMap.put("search", serchtarget);
        Log.d("测试", "InitList: " + stringMap.toString());
        HttpManager.postAsync("https://www.crm.example/crminterface/zput/get_saleman_list.html?", stringMap, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("获取业务员列表", response);
                try {
                    DQSelaBean bean = gson.fromJson(response, DQSelaBean.class);
                    // Success is code "20001"; a token failure arrives as errcode "10059" instead,
                    // and any other reply empties the list and shows errmsg.
                    if ("20001".equals(bean.code)) {
                        mylist.clear();
                        mylist.addAll(bean.result);
                        // A new adapter and click listener are set after every successful search
                        // instead of notifying the old adapter.
                        mydqadapter = new MyDQAdaper(SelectDqActivity.this, mylist);
                        lvMyserch.setAdapter(mydqadapter);
                        lvMyserch.setOnItemClickListener(new AdapterView.OnItemClickListener() {//提交待签业务员
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The ListView has no header, so row position i indexes mylist
                                // directly.
                                SubmitDQ(SubmitDQ, mylist.get(i).saleman_no);
                            }
                        });

                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        mylist.clear();
                        // The adapter stays null until the first successful search, and until then
                        // there is nothing on screen to refresh.
                        if (mydqadapter != null) {
                            mydqadapter.notifyDataSetChanged();
                        }
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    // Parse failures and missing fields end here as raw exception text; the dialog
                    // is still dismissed below.
                    showToast(e.toString());
                }
                disProgressdialog();
            }
        });
    }

    //代签人提交修改
    public void SubmitDQ(String datauni, String uniqkey) {
        // Unlike InitData, the parameters are built from scratch, with the stored salesperson
        // number, access token and ack read from preferences, defaulting to empty strings. datauni
        // is the record key and uniqkey the chosen salesperson number.
        Map<String, String> param = new HashMap<>();
        param.put("uniq_key", datauni);
        param.put("saleman_no", uniqkey);
        param.put("saleman_self", PreferenceUtil.getString("saleman_no", ""));
        param.put("access_token", PreferenceUtil.getString("access_token", ""));
        param.put("ack", PreferenceUtil.getString("ack", ""));
        Log.d("测试", "InitList: " + param.toString());
        HttpManager.postAsync("https://www.crm.example/crminterface/zput/submit_allograph_contract.html?", param, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                Log.d("提交代签", response);
                try {
                    Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                    // Only code "20011" counts as success and closes the screen; there is no
                    // token-refresh branch, so errcode "10059" just shows errmsg.
                    if ("20011".equals(commonbean.code)) {
                        showToast(commonbean.msg);
                        finish();
                    } else {
                        showToast(commonbean.errmsg);
                    }
                } catch (Exception e) {
                    showToast(e.toString());
                }
                disProgressdialog();
            }
        });

    }

    @Override
    public void initListener() {
        // The field and the method named SubmitDQ are resolved separately by Java. The record key
        // must be read here, before any row can be tapped.
        SubmitDQ = getIntent().getStringExtra("SubmitDQ");
        InitData("");
        tvMyserchCancel.setOnClickListener(this);
        ivSearchPic.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the pending search, so typing "abc" quickly sends one
                // request 500 ms after the last key, not three.
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                // Clearing the box reloads the full list at once, without the delay.
                if (TextUtils.isEmpty(s)) {
                    InitData("");
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 500);
                }
            }
        });

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_dqserch);
        mylist = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_myserch_cancel:
                finish();
                break;
            case R.id.iv_search_pic:
                // Emptying the field goes through the text watcher, which reloads the unfiltered
                // list immediately.
                etSearch.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages keeps handleMessage from reading etSearch after the activity
        // is destroyed.
        mHandler.removeMessages(MSG_SEARCH);
        super.onDestroy();
    }
}
