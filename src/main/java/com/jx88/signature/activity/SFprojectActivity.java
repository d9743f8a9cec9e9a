/*
 * Loads a list of agreements from a server endpoint, shows them in a RecyclerView with an
 * empty-state view, and opens a PDF-viewing screen for a tapped row. initView wires two tabs that
 * set customerType, empty the shared agreements list and fetch again; initListener wires
 * pull-to-refresh to do the same and makes the first fetch. getdata appends the returned items to
 * agreements, then either builds the adapter once or notifies it. After a successful load it fires
 * UpdatePDF, whose reply is only logged. Every path that refetches must clear agreements first,
 * because getdata only appends.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.adapter.SFAdapter;
import com.jx88.signature.bean.SFListBean;
import com.jx88.signature.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SFprojectActivity extends BaseActivity {

    private LinearLayout ll_main;
    private LinearLayout ll_null;
    private RecyclerView accountrecycle;
    private SmartRefreshLayout refreshLayout_detal;
    private TextView tv_newcus;
    private TextView tv_oldcus;
    String customerType = "1";//用来判断是新单还是老单
    SFAdapter adapter;
    /**
     * Filled by getdata and read by the row click handler by adapter position, so its order must
     * match what the list shows.
     */
    List<SFListBean.MsgBean> agreements;

    /**
     * Posts the same NewMap() parameters to a generate endpoint without any progress UI. Both the
     * error and the reply are only logged, so nothing on screen reflects whether it succeeded.
     */
    public void UpdatePDF(){
        String UPDATEPDF = "https://www.crm.example/crminterface/Interf/generate_allpdf.html?";
        HttpManager.postAsync(UPDATEPDF, NewMap(), new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                Log.d("测试", "onError: 网络超时");
            }

            @Override
            public void onResponse(String response) {
                Log.d("四方生成pdf", response);
            }
        });
    }
    /**
     * The progress dialog is shown in onBefore and dismissed in onAfter, onError and at the end of
     * onResponse, so every outcome closes it.
     */
    public void getdata() {
        String SFINFO = "https://www.crm.example/crminterface/Interf/agreements_lt.html?";
        HttpManager.postAsync(SFINFO, NewMap(), new HttpManager.ResultCallback<String>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                disProgressdialog();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                showToast("网络不稳定");
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("四方协议列表", response);
                try {
                    SFListBean bean = gson.fromJson(response, SFListBean.class);
                    // Only a code equal to the string checked here counts as success. Otherwise
                    // errcode is checked for the token-refresh case, and any other failure shows
                    // errmsg.
                    if ("20010".equals(bean.code)) {
                        // Walks msg from its last index down, so the server order is reversed: msg
                        // [A, B, C] is appended as C, B, A.
                        for(int i = bean.msg.size()-1;i>=0;i--){
                            agreements.add(bean.msg.get(i));
                        }
                        UpdatePDF();
                    } else if ("10059".equals(bean.errcode))
                        reflashToken();
                    else showToast(bean.errmsg);
                    // Runs after success and failure alike, so a failed fetch that follows a clear
                    // shows the empty-state view.
                    if (agreements.size() > 0)
                        ll_null.setVisibility(View.GONE);
                    else
                        ll_null.setVisibility(View.VISIBLE);
                    // The adapter, divider, layout manager and click listener are set up only on
                    // the first response. Later responses just notify, which keeps a second
                    // divider decoration from being added on each reload.
                    if (adapter == null) {
                        adapter = new SFAdapter(SFprojectActivity.this, agreements);
                        accountrecycle.addItemDecoration(new DividerItemDecoration(SFprojectActivity.this, DividerItemDecoration.VERTICAL));
                        accountrecycle.setLayoutManager(new LinearLayoutManager(SFprojectActivity.this));
                        accountrecycle.setAdapter(adapter);
                        adapter.setItemClickListener(new SFAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent i3=new Intent(SFprojectActivity.this, SFWebsitePDFActivity.class);
                                // The chosen row's cd_contract_no travels to the PDF screen under
                                // the key "SFprojectid".
                                i3.putExtra("SFprojectid",agreements.get(position).cd_contract_no);
                                startActivity(i3);
                            }
                        });
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    showToast(e.toString());
                    Log.d("测试", "onResponse: " + e.toString());
                }
                disProgressdialog();
            }

        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sfproject);
        tv_newcus = findViewById(R.id.tv_newcus);
        ll_main = findViewById(R.id.ll_main);
        ll_null = findViewById(R.id.ll_null);
        // Created here so the tab handlers and the refresh listener always have a list to clear.
        agreements = new ArrayList<>();
        accountrecycle = findViewById(R.id.accountrecycle);
        refreshLayout_detal = findViewById(R.id.refreshLayout_detal);
        ImageView im = findViewById(R.id.imgExit);
        tv_oldcus = findViewById(R.id.tv_oldcus);
        tv_newcus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_newcus.setTextColor(getResources().getColor(R.color.yellow2));
                tv_oldcus.setTextColor(getResources().getColor(R.color.white));
                customerType = "1";
                // Cleared before the fetch because getdata appends to the list rather than
                // replacing it.
                agreements.clear();
                getdata();
            }
        });
        tv_oldcus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_newcus.setTextColor(getResources().getColor(R.color.white));
                tv_oldcus.setTextColor(getResources().getColor(R.color.yellow2));
                customerType = "2";
                agreements.clear();
                getdata();
            }
        });
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initListener() {
        super.initListener();
        refreshLayout_detal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 1000 ms, independent of when the request
                // actually finishes.
                refreshlayout.finishRefresh(1000);
                agreements.clear();
                getdata();
            }
        });
        refreshLayout_detal.setRefreshHeader(new ClassicsHeader(SFprojectActivity.this).setAccentColor(getResources().getColor(R.color.white)));
        // First load, using the default customerType "1". It needs the views and list that
        // initView sets up.
        getdata();
    }
}
