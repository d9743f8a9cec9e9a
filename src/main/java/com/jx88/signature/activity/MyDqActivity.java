/*
 * Shows a paged list of the user's own records, fetched by POST from one server endpoint with a
 * page number, a fixed page size of "20" and an empty search string. Pull-down and every onResume
 * set page to 1 and call InitList, which replaces the list contents; pull-up raises page and calls
 * AddList, which appends. Both share the mylistitem list, the page counter and recodeAdapter, and
 * both toggle llNull as the empty placeholder. The adapter is only created inside InitList's
 * response, so a first load must finish before AddList can refresh it; tapping a row opens
 * CustomerSignInfoActivity with that row's fields.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.adapter.MyDqAdapter;
import com.jx88.signature.bean.MyDqBean;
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

public class MyDqActivity extends BaseActivity {

    @BindView(R.id.content_title_img)
    ImageView contentTitleImg;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;
    @BindView(R.id.rv_fm_textinfo)
    RecyclerView rvFmTextinfo;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    /**
     * Backing rows for the RecyclerView; created once in initListener and afterwards only cleared
     * or extended, never reassigned, so the object handed to the adapter stays the same.
     */
    private List<MyDqBean.MsgBean> mylistitem;
    private MyDqAdapter recodeAdapter;
    /**
     * One-based page counter sent as "page"; reset to 1 by pull-down and onResume, raised by
     * pull-up, and lowered again when a pull-up request fails at network level.
     */
    private int page = 1;
    /**
     * Sent as "s_page", the number of rows asked for per page.
     */
    private String totalcount = "20";

    @Override
    public void initListener() {

        mylistitem = new ArrayList<>();
        contentTvTitle.setText("我的代签");
        // The pull-down header's accent color follows the app's primary color.
        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));

        //下拉刷新
        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so a later pull-up continues from page 2.
                page = 1;
                InitList(totalcount, page + "", "");
            }
        });
        //加载更多
        refreshLayoutDetal.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before sending, e.g. after pages 1 and 2 have loaded, the next
                // pull-up asks for page 3.
                page++;
                AddList(totalcount, page + "", "");
            }
        });

    }

    /**
     * Loads the next page and appends it; the parameter page shadows the field, so inside the
     * callbacks "page" is the sent string and the counter is reached as MyDqActivity.this.page.
     */
    public void AddList(String total, String page, String serch) {
        Map<String, String> params = NewMap();
        params.put("page", page);
        params.put("s_page", total);
        params.put("search", serch);
        Log.d("测试", "InitList: " + params.toString());
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/allograph_list.html?", params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();

            }

            @Override
            public void onError(Request request, Exception e) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
                // Undoes the increment from onLoadmore so the next pull-up asks for the same page
                // again, e.g. a failed page 3 leaves the counter at 2.
                MyDqActivity.this.page--;
                refreshLayoutDetal.finishLoadmore(false);
            }

            @Override
            public void onResponse(String response) {
                Log.d("代签列表初始化", response);
                try {
                    MyDqBean mydserver = gson.fromJson(response, MyDqBean.class);
                    if ("20010".equals(mydserver.code)) {
                        // Appends without clearing; notifyDataSetChanged relies on recodeAdapter
                        // having been set by an earlier InitList response.
                        mylistitem.addAll(mydserver.msg);
                        recodeAdapter.notifyDataSetChanged();
                    } else if ("10059".equals(mydserver.errcode)) {
                        reflashToken();
                    } else {
                        // Compares the page string sent with this request: on page "1" the
                        // server's errmsg is shown, on later pages a fixed no-more-data toast; the
                        // counter is not lowered here.
                        if ("1".equals(page)) {
                            showToast(mydserver.errmsg);
                        } else {
                            showToast("没有更多数据啦");
                        }

                    }
                    // The placeholder shows only while the list is empty, checked after every
                    // parsed response.
                    if (mylistitem.size() > 0) {
                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    showToast(e.toString());

                }
                // Runs after the try block, so the dialog is dismissed and the load-more footer
                // finished as successful even when parsing threw or the server returned no rows.
                disProgressdialog();
                refreshLayoutDetal.finishLoadmore(true);
            }
        });


    }

    /**
     * Reloads the first page and replaces the list; its response is also where the adapter,
     * divider, layout manager and row listeners are installed the first time a reply parses.
     */
    public void InitList(String total, String page, String serch) {
        Map<String, String> params = NewMap();
        params.put("page", page);
        params.put("s_page", total);
        params.put("search", serch);

        Log.d("测试", "InitList: " + params.toString());
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/allograph_list.html?", params, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();

            }

            @Override
            public void onError(Request request, Exception e) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
                // The 500 ms delay keeps the header visible briefly before it reports failure.
                refreshLayoutDetal.finishRefresh(500, false);
            }

            @Override
            public void onResponse(String response) {
                Log.d("代签列表初始化", response);
                try {
                    MyDqBean mydserver = gson.fromJson(response, MyDqBean.class);
                    if ("20010".equals(mydserver.code)) {

                        // Cleared only when new rows arrived, so any other response keeps the rows
                        // already shown.
                        mylistitem.clear();
                        mylistitem.addAll(mydserver.msg);
                        refreshLayoutDetal.finishRefresh(500, true);
                    } else if ("10007".equals(mydserver.errcode)) {
                        refreshLayoutDetal.finishRefresh(500, true);
                        showToast(mydserver.errmsg);
                    } else if ("10059".equals(mydserver.errcode)) {
                        // reflashToken is called and the refresh ends as failed; this request is
                        // not retried here.
                        reflashToken();
                        refreshLayoutDetal.finishRefresh(500, false);
                    } else {
                        showToast(mydserver.errmsg);
                        refreshLayoutDetal.finishRefresh(500, false);
                    }
                    if (mylistitem.size() > 0) {
                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }
                    // The first reply that parses sets up the RecyclerView once; later ones only
                    // notify, so listeners and the divider decoration are not added twice.
                    if (null == recodeAdapter) {
                        recodeAdapter = new MyDqAdapter(MyDqActivity.this, mylistitem);
                        rvFmTextinfo.addItemDecoration(new DividerItemDecoration(MyDqActivity.this, DividerItemDecoration.VERTICAL));
                        rvFmTextinfo.setLayoutManager(new LinearLayoutManager(MyDqActivity.this));
                        rvFmTextinfo.setAdapter(recodeAdapter);
                        recodeAdapter.setItemClickListener(new MyDqAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Row data is read from mylistitem at click time, so the position
                                // indexes whatever the list currently holds; con_record_no travels
                                // under the key "contract_on" and cus_name under "titlename".
                                startActivity(new Intent(MyDqActivity.this, CustomerSignInfoActivity.class)
                                        .putExtra("con_type", mylistitem.get(position).con_type)
                                        .putExtra("cus_phone", mylistitem.get(position).cus_phone)
                                        .putExtra("contract_on", mylistitem.get(position).con_record_no)
                                        .putExtra("titlename", mylistitem.get(position).cus_name));

                            }
                        });
                        recodeAdapter.setItemLongClickListener(new MyDqAdapter.MyItemLongClickListener() {
                            @Override
                            public void onItemlognClick(View view, int position) {
                                // A long press only logs the position.
                                Log.d("测试", "onItemlognClick: " + position);
                            }
                        });
                    } else {
                        recodeAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // Parse failures show the exception text and end the refresh as failed.
                    showToast(e.toString());
                    refreshLayoutDetal.finishRefresh(500, false);
                }
                disProgressdialog();
            }
        });

    }


    @Override
    public void initView() {
        // Sets the layout whose ids the binding class looks up.
        setContentView(R.layout.activity_mydaq);

    }

    /**
     * Only the back area is bound here; any other id falls to default and does nothing.
     */
    @OnClick({R.id.imgExit})
    public void onviewclick(View id) {
        switch (id.getId()) {
            case R.id.imgExit:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the window's current content, so a layout must
        // already be set when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including from CustomerSignInfoActivity, reloads page 1; a
        // reply with rows replaces any rows added by pull-up.
        page = 1;
        InitList(totalcount, page + "", "");
    }
}
