/*
 * Lists supplementary-information records from the server for one of two customer types, with
 * pull-to-refresh and load-more. InitData replaces the shared mylistitem with page 1 and AddData
 * appends the page held in page; both build the adapter and RecyclerView setup on the first
 * successful reply and only notify it afterwards. The two tab clicks and onResume clear the list,
 * reset page to 1 and reload, and tapping a row opens SupplyInfoListActivity with that row's
 * con_type, uniq_key and cus_name.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.adapter.SupplyTextinfoAdapter;
import com.jx88.signature.bean.SupplyInfoBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SupplyInfoActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.tv_newcus)
    TextView tvNewcus;
    @BindView(R.id.tv_oldcus)
    TextView tvOldcus;

    @BindView(R.id.rl_searchBarContainer)
    RelativeLayout rlSearchBarContainer;
    @BindView(R.id.accountrecycle)
    RecyclerView accountrecycle;
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Page for load-more: reset to 1 on refresh, tab switch and resume, incremented before AddData
     * and decremented when that request fails so the same page is tried again.
     */
    private int page = 1;
    /**
     * Sent as s_page on every request.
     */
    private String totalcount = "30";
    /**
     * The con_type of the selected tab: "1" after tv_newcus, "2" after tv_oldcus.
     */
    private String currentstate = "1";
    private String Searchtex= "";
    /**
     * Backing list shared with the adapter; it is only changed in place, so notifyDataSetChanged
     * is enough to show new contents.
     */
    private List<SupplyInfoBean.ResultBean> mylistitem;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
  /**
   * Null until the first reply that reaches the adapter setup.
   */
  private SupplyTextinfoAdapter recodeAdapter;


    @Override
    public void initView() {
        setContentView(R.layout.activity_supplyinfo);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initListener() {
        // Created here, so initListener has to run before onResume or the tab clicks touch the
        // list.
        mylistitem=new ArrayList<>();

        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                page = 1;
                InitData(currentstate, "1", totalcount);
            }
        });
        refreshLayoutDetal.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer is closed after 1 s whatever the reply; the error path also calls
                // finishLoadmore(false).
                refreshlayout.finishLoadmore(1000);
                // Incremented first, e.g. page 1 becomes 2 and "2" is requested; an error sets it
                // back to 1.
                page++;
                AddData(currentstate, page + "", totalcount);
            }
        });

        //设置 Header 为 经典 样式
        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.white)));

        rlSearchBarContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupplyInfoActivity.this, MySerchContactActivity.class));
                overridePendingTransition(R.anim.serch_in, R.anim.serch_out);
            }
        });

    }

    public void  AddData(String htype, String page, String s_page) {
        Map<String, String> map = NewMap();
        map.put("con_type", htype);
        map.put("page", page);
        map.put("s_page", s_page);
        HttpManager.postAsync("https://www.app-server.example/crminterface/zput/repair_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                SupplyInfoActivity.this.page--;
                refreshLayoutDetal.finishLoadmore(false);
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("信息补录更多", response);
                try {
                    SupplyInfoBean bean = gson.fromJson(response, SupplyInfoBean.class);
                    // "20011" appends the page, an errcode of "10059" calls reflashToken, and any
                    // other reply is treated as the end of the data.
                    if ("20011".equals(bean.code)  ) {
                        mylistitem.addAll(bean.result);
                    }  else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    }  else{
                        showToast("没有更多数据啦");
                    }
                    // The empty view is shown whenever the list holds no rows after the reply.
                    if (mylistitem.size() > 0) {
                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }
                    // Built once; later replies only notify because the adapter holds the same
                    // list object.
                    if (recodeAdapter == null) {
                        recodeAdapter = new SupplyTextinfoAdapter(SupplyInfoActivity.this, mylistitem);
                        accountrecycle.addItemDecoration(new DividerItemDecoration(SupplyInfoActivity.this, LinearLayoutManager.VERTICAL));
                        accountrecycle.setLayoutManager(new LinearLayoutManager(SupplyInfoActivity.this));
                        accountrecycle.setAdapter(recodeAdapter);
                        recodeAdapter.setItemClickListener(new SupplyTextinfoAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                // The clicked position indexes mylistitem, the list the adapter
                                // shows.
                                startActivity(new Intent(SupplyInfoActivity.this, SupplyInfoListActivity.class)
                                        .putExtra("con_type", mylistitem.get(postion).con_type)
                                        .putExtra("uniq_key", mylistitem.get(postion).uniq_key)
                                        .putExtra("cus_name",mylistitem.get(postion).cus_name)
                                );
                            }
                        });

                    } else {
                        recodeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Parse errors go to showexception and the progress dialog is still dismissed
                    // afterwards.
                    showexception(e);
                }
                disProgressdialog();


            }
        });
    }


    /**
     * Requests page 1 together with the stored project_no and replaces the list only on a success
     * code.
     */
    public  void  InitData(String state, String page, String s_page) {
        Map<String, String> map = NewMap();
        map.put("con_type", state);
        map.put("page", page);
        map.put("s_page", s_page);
        map.put("project_no",PreferenceUtil.getString("project_no",""));
        HttpManager.postAsync("https://www.app-server.example/crminterface/zput/repair_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                refreshLayoutDetal.finishRefresh(1000, false);
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("信息补录初始化", response);
                try {
                    SupplyInfoBean bean = gson.fromJson(response, SupplyInfoBean.class);
                    if ("20011".equals(bean.code)) {
                        // Clearing before adding makes the reply replace, not extend, the rows.
                        mylistitem.clear();
                        refreshLayoutDetal.finishRefresh(1000, true);
                        mylistitem.addAll(bean.result);
                    }  else if ("10030".equals(bean.errcode) ) {

                        refreshLayoutDetal.finishRefresh(1000, true);

                    } else if ("10059".equals(bean.errcode)) {
                        refreshLayoutDetal.finishRefresh(1000, false);
                        reflashToken();
                    }  else{
                        refreshLayoutDetal.finishRefresh(1000, false);
                    }
                    if (mylistitem.size() > 0) {
                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }
                    if (recodeAdapter == null) {
                        recodeAdapter = new SupplyTextinfoAdapter(SupplyInfoActivity.this, mylistitem);
                        accountrecycle.addItemDecoration(new DividerItemDecoration(SupplyInfoActivity.this, LinearLayoutManager.VERTICAL));
                        accountrecycle.setLayoutManager(new LinearLayoutManager(SupplyInfoActivity.this));
                        accountrecycle.setAdapter(recodeAdapter);
                        recodeAdapter.setItemClickListener(new SupplyTextinfoAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                startActivity(new Intent(SupplyInfoActivity.this, SupplyInfoListActivity.class)
                                        .putExtra("con_type", mylistitem.get(postion).con_type)
                                        .putExtra("uniq_key", mylistitem.get(postion).uniq_key)
                                        .putExtra("cus_name",mylistitem.get(postion).cus_name)
                                );


                            }


                        });
                    } else {
                        recodeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A parse failure still closes the refresh header, marked as failed.
                    refreshLayoutDetal.finishRefresh(1000, false);
                    showexception(e);
                }
                disProgressdialog();


            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * Each tab sets currentstate, swaps the highlight colours and clears the list with a notify
     * before the request, so old rows vanish at once instead of after the reply.
     */
    @OnClick({R.id.imgExit, R.id.tv_newcus, R.id.tv_oldcus})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                overridePendingTransition(R.anim.serch_in, R.anim.serch_out);
                break;
            case R.id.tv_newcus:
                currentstate = "1";
                tvNewcus.setTextColor(getResources().getColor(R.color.yellow2));
                tvOldcus.setTextColor(getResources().getColor(R.color.white));
                mylistitem.clear();
                if (recodeAdapter != null) {
                    recodeAdapter.notifyDataSetChanged();
                }
                page = 1;
                InitData(currentstate, "1", totalcount);
                break;
            case R.id.tv_oldcus:
                currentstate = "2";
                tvNewcus.setTextColor(getResources().getColor(R.color.white));
                tvOldcus.setTextColor(getResources().getColor(R.color.yellow2));
                mylistitem.clear();
                if (recodeAdapter != null) {
                    recodeAdapter.notifyDataSetChanged();
                }
                page = 1;
                InitData(currentstate, "1", totalcount);
                break;

        }
    }


    /**
     * Reloads page 1 on every resume, including the first start and the return from
     * SupplyInfoListActivity or the search screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mylistitem.clear();
        if (recodeAdapter != null) {
            recodeAdapter.notifyDataSetChanged();
        }
        page = 1;
        InitData(currentstate, "1", totalcount);
    }
}
