/*
 * Shows a paged list of customer records from the server for one of two customer types, picked
 * with the tv_newcus and tv_oldcus tabs. initView finds the views, creates the records list and
 * wires the tabs. initListener adds pull-to-refresh and load-more, then asks for the first page.
 * getdata loads page 1 and, the first time a response parses, builds the adapter and RecyclerView
 * setup. Adddata appends later pages and moves page back by one when a page is not added. Both
 * callbacks fill the same records list the adapter shows, so every reload clears it before
 * requesting.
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
import com.jx88.signature.adapter.RecodeAdapter;
import com.jx88.signature.bean.RecoderBean;
import com.jx88.signature.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecodeActivity extends BaseActivity {
    private TextView tv_newcus, tv_oldcus;
    private LinearLayout ll_main, ll_null;
    private SmartRefreshLayout refreshLayout_detal;
    private RecyclerView accountrecycle;
    /**
     * Backing list given to the adapter; it is only assigned in initView and is changed in place,
     * so notifyDataSetChanged is enough to show new rows.
     */
    List<RecoderBean.MsgBean.ResultBean> records;
    /**
     * One-based page counter. Load-more increments it before Adddata; Adddata's failure paths
     * decrement it, so a failed request for page 3 leaves it at 2 and the next load-more asks for
     * page 3 again.
     */
    int page = 1;
    /**
     * Sent as the s_page parameter on every request.
     */
    String pageSize = "30";
    /**
     * Also decides which customer-info activity an item click opens, and filters out responses
     * meant for the other tab.
     */
    String customerType = "1";     //1新客户，2:老客户
    /**
     * Stays null until getdata's first response gets past JSON parsing; Adddata expects it to
     * exist.
     */
    RecodeAdapter adapter;


    /**
     * Fetches one more page and appends it to records. The state argument is kept so the response
     * can be checked against the tab that is selected when it arrives.
     */
    public void Adddata(final String state, String page, String s_page) {
        Map<String, String> map = NewMap();
        map.put("state", state);
        map.put("page", page);
        map.put("s_page", s_page);
        HttpManager.postAsync("https://www.crm-server.example/crminterface/Interf/customer_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                disProgressdialog();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                // Undoes the increment made in onLoadmore so the same page is requested again next
                // time.
                RecodeActivity.this.page--;
                showToast(getResources().getString(R.string.net_error));

            }

            @Override
            public void onResponse(String response) {
                Log.d("记录列表", response);
                try {

                    RecoderBean commonbean = gson.fromJson(response, RecoderBean.class);
                    if ("20010".equals(commonbean.code)) {
                        // If the user switched tabs while this request was in flight, the rows
                        // belong to the other type and are dropped.
                        if (state.equals(customerType)) {
                            records.addAll(commonbean.msg.result);
                        }
                        // Needs the adapter created by getdata; if it is still null this throws
                        // and lands in the catch below as a toast.
                        adapter.notifyDataSetChanged();

                    } else if ("10059".equals(commonbean.errcode)) {
                        // On errcode 10059 the page is rolled back and reflashToken is called.
                        RecodeActivity.this.page--;
                        reflashToken();
                    } else {
                        RecodeActivity.this.page--;
                        showToast(commonbean.errmsg);
                    }
                    // Runs after every parsed response, error codes included, so the empty-state
                    // panel always matches the list size.
                    if (records.size() > 0) {
                        ll_null.setVisibility(View.GONE);
                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // JSON or null-field failures are shown to the user as the exception text.
                    showToast(e.toString());
                    Log.d("测试", "onResponse: " + e.toString());
                }
            }
        });


    }


    /**
     * Loads the first page for a type. Callers set page to 1 and clear records first, so onError
     * leaves page as it is.
     */
    public void getdata(final String state, String page, String s_page) {
        Map<String, String> map = NewMap();
        map.put("state", state);
        map.put("page", page);
        map.put("s_page", s_page);
        HttpManager.postAsync("https://www.crm-server.example/crminterface/Interf/customer_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                disProgressdialog();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));

            }

            @Override
            public void onResponse(String response) {
                Log.d("记录列表", response);
                try {

                    RecoderBean commonbean = gson.fromJson(response, RecoderBean.class);
                    if ("20010".equals(commonbean.code)) {
                        if (state.equals(customerType)) {
                            records.addAll(commonbean.msg.result);
                        }
                    } else if ("10059".equals(commonbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(commonbean.errmsg);
                    }
                    if (records.size() > 0) {
                        ll_null.setVisibility(View.GONE);
                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                    }
                    // Everything after the code check runs even for error responses, so the
                    // adapter is built on the first parsed reply of any kind.
                    if (adapter == null) {

                        adapter = new RecodeAdapter(RecodeActivity.this, records);

                        // Inside the null check so the divider is added only once; adding it on
                        // each load would stack dividers.
                        accountrecycle.addItemDecoration(
                                new DividerItemDecoration(RecodeActivity.this, DividerItemDecoration.VERTICAL));
                        accountrecycle.setLayoutManager(new LinearLayoutManager(RecodeActivity.this));
                        accountrecycle.setAdapter(adapter);

                        adapter.setItemClickListener(new RecodeAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Intent intent;
                                // Reads customerType when the item is clicked, not when the
                                // listener was set, so the tab in use at click time picks the
                                // target.
                                if ("1".equals(customerType)) {
                                    intent = new Intent(RecodeActivity.this, CustomerInfoActivity.class);
                                } else {
                                    intent = new Intent(RecodeActivity.this, CustomerInfoTrangeActivity.class);
                                }

                                // The position indexes records directly because the adapter
                                // displays this same list.
                                intent.putExtra("custoerinfoid", records.get(position).cus_info_id);    //用户id
                                intent.putExtra("custoerinfostate", customerType);  //新老录入信息
                                startActivity(intent);

                            }
                        });
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    showToast(e.toString());
                    Log.d("测试", "onResponse: " + e.toString());
                }
            }
        });


    }

    @Override
    public void initView() {
        // records must be created here before initListener's first getdata call reads it.
        setContentView(R.layout.fragment_collect);

        tv_newcus = (TextView) findViewById(R.id.tv_newcus);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
        records = new ArrayList<>();
        accountrecycle = (RecyclerView) findViewById(R.id.accountrecycle);
        refreshLayout_detal = (SmartRefreshLayout) findViewById(R.id.refreshLayout_detal);

        ImageView backimg = (ImageView) findViewById(R.id.imgExit);
        tv_oldcus = (TextView) findViewById(R.id.tv_oldcus);
        tv_newcus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab is shown in yellow2 and the other in white.
                tv_newcus.setTextColor(getResources().getColor(R.color.yellow2));
                tv_oldcus.setTextColor(getResources().getColor(R.color.white));
                customerType = "1";
                page = 1;
                // The list is cleared and the adapter notified before the request, so the old
                // tab's rows disappear at once and list and adapter stay consistent.
                records.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                getdata(customerType, "1", pageSize);
            }
        });
        tv_oldcus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_newcus.setTextColor(getResources().getColor(R.color.white));
                tv_oldcus.setTextColor(getResources().getColor(R.color.yellow2));
                customerType = "2";
                page = 1;
                records.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                getdata(customerType, "1", pageSize);
            }
        });

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void initListener() {
        super.initListener();
        // Refresh restarts from page 1 for the current tab.
        refreshLayout_detal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 1000 ms, whether or not the request has
                // finished.
                refreshlayout.finishRefresh(1000);
                page = 1;
                records.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                // page is 1 here, so this sends "1".
                getdata(customerType, page + "", pageSize);

            }
        });
        refreshLayout_detal.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer also closes after 1000 ms, regardless of the request.
                refreshlayout.finishLoadmore(1000);
                // Incremented before the request; Adddata's failure branches undo it.
                page++;
                Adddata(customerType, page + "", pageSize);
            }
        });

        refreshLayout_detal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.white)));
        // Initial load, page 1 of customerType "1".
        getdata(customerType, "1", pageSize);
    }

}
