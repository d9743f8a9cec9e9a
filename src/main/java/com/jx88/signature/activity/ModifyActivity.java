/*
 * Shows a paged list of records from a remote list endpoint, filtered by search text, an optional
 * start/end date and one project picked in a right-hand drawer. InitList fetches with the current
 * page and puts the result in place of the list, rebuilding the adapter; AddMore appends the next
 * page to the same list. Pull-to-refresh, the drawer's confirm button and a 500 ms debounced
 * search box reset page to 1 and call InitList, while load-more increments page first and AddMore
 * rolls it back on a network error or a non-success, non-token reply. initListener needs mylist
 * and mymenulist to have been created by initView.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.activityedit.EditCustomerInfoActivity;
import com.jx88.signature.adapter.ModifyAdapter;
import com.jx88.signature.adapter.ModifyMenuAdapter;
import com.jx88.signature.adapter.SpaceItemDecoration;
import com.jx88.signature.bean.ModifyInitBean;
import com.jx88.signature.bean.SelectMenuBean;
import com.jx88.signature.bean.SignTextInitBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Unchecked warnings are suppressed for the cast of the serialized "projects" extra in
 * initListener.
 */
@SuppressWarnings("unchecked")
public class ModifyActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_pic)
    ImageView ivSearchPic;
    @BindView(R.id.tv_myserch_cancel)
    TextView tvMyserchCancel;
    @BindView(R.id.rv_myserch)
    RecyclerView rvMyserch;
    @BindView(R.id.ll_serchain)
    LinearLayout llSerchain;
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.iv_exist)
    ImageView ivExist;
    @BindView(R.id.lv_project)
    ListView lvProject;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_closemenu)
    ImageView ivClosemenu;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_toselect)
    LinearLayout llToselect;
    @BindView(R.id.tv_hadselect)
    TextView tvHadselect;

    /**
     * Projects passed in through the "projects" intent extra; read once to build the drawer
     * entries.
     */
    private List<SignTextInitBean.MsgBean> myprojectlist;
    /**
     * Rows shown in the recycler view: InitList replaces its contents, AddMore appends, and item
     * clicks index into it by position, so it must stay the instance the adapter was built with.
     */
    private List<ModifyInitBean.ResultBean> mylist;
    /**
     * Drawer entries; the item click clears every ischeck before setting one, so at most one is
     * checked.
     */
    private List<SelectMenuBean> mymenulist;
    private ModifyAdapter modifyAdapter;
    private ModifyMenuAdapter modifyMenuAdapter;
    /**
     * One-based page sent as "page"; e.g. after two load-mores it is 3, and a failed third load
     * puts it back to 2.
     */
    private int page=1;
    /**
     * Page size sent as "s_page".
     */
    private String totalcount="20";
    /**
     * Project number of the last confirmed drawer choice, sent as "project_no"; reset sets it back
     * to empty.
     */
    private String prono="";
    /**
     * Name of the confirmed project, used only in the tvHadselect summary.
     */
    private String projectname="";
    /**
     * Message code for the debounced search posted by the text watcher.
     */
    private static final int MSG_SEARCH = 1;
    /**
     * Built on the main thread at field init; any message restarts at page 1 with the current
     * search text and project.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            page=1;
            InitList(prono,etSearch.getText().toString().trim());
        }
    };
    //列表初始化
    public void InitList(String projectno, String search){
        // Dates are sent as the text views show them, so either the y-M-d form written by
        // onDateSet or empty.
        Map<String, String> map = NewMap();
        map.put("page",page+"");
        map.put("s_page",totalcount);
        map.put("strat_time",tvStarttime.getText().toString());
        map.put("end_time",tvEndtime.getText().toString());
        map.put("project_no",projectno);
        map.put("search",search);
        Log.d("测试", "InitList: "+map.toString());
        HttpManager.postAsync("https://www.contracts.example//crminterface/contractv2/contract_done_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
                refreshLayoutDetal.finishRefresh( 500,false);//传入false表示刷新失败
            }

            @Override
            public void onResponse( String response) {
                Log.d("修改列表初始化",response);
                try {
                    ModifyInitBean modifyInitBean = gson.fromJson(response, ModifyInitBean.class);
                    // Only this code counts as success; the adapter is rebuilt each time, with a
                    // click listener that reads cus_name and uniq_key from mylist.
                    if("20001".equals(modifyInitBean.code)){
                        mylist.clear();
                        mylist.addAll(modifyInitBean.result);
                        modifyAdapter = new ModifyAdapter(ModifyActivity.this,mylist);
                        modifyAdapter.setItemClickListener(new ModifyAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                startActivity(new Intent(ModifyActivity.this, EditCustomerInfoActivity.class)
                                        .putExtra("mytitle",mylist.get(position).cus_name)
                                        .putExtra("uniq_key",mylist.get(position).uniq_key)
                                );
                            }
                        });
                        rvMyserch.setAdapter(modifyAdapter);
                        // The empty-state view is shown when the server returns no rows.
                        if(mylist.size()>0){
                            llNull.setVisibility(View.GONE);
                        }else{
                            llNull.setVisibility(View.VISIBLE);
                        }
                        refreshLayoutDetal.finishRefresh( 500,true);//传入false表示刷新失败
                    }else if("10059".equals(modifyInitBean.errcode)){
                       reflashToken();
                        refreshLayoutDetal.finishRefresh( 500,false);//传入false表示刷新失败
                    }else {
                        // Any other reply empties the list and notifies the adapter if one exists,
                        // so stale rows disappear before the error toast.
                        mylist.clear();
                        if(modifyAdapter!=null){
                            modifyAdapter.notifyDataSetChanged();
                        }
                        llNull.setVisibility(View.VISIBLE);
                        showToast(modifyInitBean.errmsg);
                        refreshLayoutDetal.finishRefresh( 500,false);//传入false表示刷新失败
                    }
                }catch (Exception e){
                    // A parse failure also ends the refresh as failed rather than leaving the
                    // header spinning.
                    showexception(e);
                    refreshLayoutDetal.finishRefresh( 500,false);//传入false表示刷新失败
                }
                // Reached on every response path, including the catch, so the dialog opened in
                // onBefore is always closed.
                disProgressdialog();
            }
        });
    }
    //加载更多
    public void AddMore(String projectno, String search){
        // Same parameters as InitList; the caller has already incremented page.
        Map<String, String> map = NewMap();
        map.put("page",page+"");
        map.put("s_page",totalcount);
        map.put("strat_time",tvStarttime.getText().toString());
        map.put("end_time",tvEndtime.getText().toString());
        map.put("project_no",projectno);
        map.put("search",search);
        Log.d("测试", "InitList: "+map.toString());
        HttpManager.postAsync("https://www.contracts.example//crminterface/contractv2/contract_done_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                // Undo the increment so the next load-more asks for the same page again.
                page--;
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
                refreshLayoutDetal.finishLoadMore( 500);
            }

            @Override
            public void onResponse( String response) {
                Log.d("修改列表初始化",response);
                try {
                    ModifyInitBean modifyInitBean = gson.fromJson(response, ModifyInitBean.class);
                    // Appends to mylist and notifies the adapter InitList created, so AddMore
                    // relies on a prior successful InitList.
                    if("20001".equals(modifyInitBean.code)){
                        showToast(modifyInitBean.msg);
                        mylist.addAll(modifyInitBean.result);
                        modifyAdapter.notifyDataSetChanged();
                        if(mylist.size()>0){
                            llNull.setVisibility(View.GONE);
                        }else{
                            llNull.setVisibility(View.VISIBLE);
                        }
                    }else if("10059".equals(modifyInitBean.errcode)){
                        reflashToken();
                    }else {
                        // A non-success reply also rolls back the page so it can be retried.
                        page--;
                        showToast(modifyInitBean.errmsg);
                    }
                }catch (Exception e){
                    showexception(e);
                }
                // Load-more is finished on every response path, matching the network-error branch.
                refreshLayoutDetal.finishLoadMore( 500);
                disProgressdialog();
            }
        });
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to views in the activity's current content view.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        // Drops a pending debounced search so InitList is not run after the activity is gone.
        mHandler.removeMessages(MSG_SEARCH);
        super.onDestroy();
    }
    @Override
    public void initView() {
        // The layout the bound fields are looked up in.
        setContentView(R.layout.activity_modify);
        mylist = new ArrayList<>();
        mymenulist = new ArrayList<>();
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void initListener() {
        // First request uses an empty project and the current search text.
        InitList(prono,etSearch.getText().toString().trim());
        myprojectlist = (List<SignTextInitBean.MsgBean>) getIntent().getSerializableExtra("projects");
        // Each project becomes an unchecked menu entry holding its name and id.
        for (int i = 0; i < myprojectlist.size(); i++) {
            mymenulist.add(new SelectMenuBean(false,myprojectlist.get(i).project_name,myprojectlist.get(i).project_id));
        }
        rvMyserch.setLayoutManager(new LinearLayoutManager(ModifyActivity.this));
        rvMyserch.addItemDecoration(new SpaceItemDecoration(30));
        //刷新监听
        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshlayout) {
                // A pull-to-refresh always starts again from page 1.
                page=1;
                InitList(prono,etSearch.getText().toString().trim());
            }
        });
        //加载监听
        refreshLayoutDetal.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore( RefreshLayout refreshlayout) {
                // Incremented before the request; AddMore decrements it when the load does not
                // succeed.
                page++;
                AddMore(prono,etSearch.getText().toString().trim());

            }
        });
        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));
        modifyMenuAdapter = new ModifyMenuAdapter(ModifyActivity.this,mymenulist);
        lvProject.setAdapter(modifyMenuAdapter);
        // Single choice: clear every entry, then check the tapped one.
        lvProject.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < mymenulist.size(); i++) {
                mymenulist.get(i).ischeck=false;
            }
            mymenulist.get(position).ischeck=true;
            modifyMenuAdapter.notifyDataSetChanged();
        });
        setListViewHeightBasedOnChildren(lvProject);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and schedules a new one, so typing three
                // characters quickly sends one request 500 ms after the last.
                if(mHandler.hasMessages(MSG_SEARCH)){
                    mHandler.removeMessages(MSG_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH,500);
            }
        });
    }
    @OnClick({R.id.iv_search_pic, R.id.tv_myserch_cancel,R.id.iv_exist,R.id.iv_closemenu,R.id.tv_starttime,R.id.tv_endtime,R.id.tv_reset,R.id.tv_sure,R.id.ll_toselect})
    public void onviewclick(View view){
        Calendar calendar;
        DatePickerDialog datePickerDialog;
        int mYear;
        int mMonth;
        int mDay;
        switch (view.getId()){
            case R.id.iv_search_pic:
                // Clearing the text fires the watcher, which reloads the list after the debounce
                // delay.
                etSearch.setText("");
                break;
            case R.id.tv_myserch_cancel:
                // This control opens the filter drawer.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_starttime:
                calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today; monthOfYear is zero-based, hence the +1, and no zero
                // padding is added, so January is written as "1".
                datePickerDialog = new DatePickerDialog(ModifyActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                tvStarttime.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.tv_endtime:
                calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(ModifyActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                tvEndtime.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.tv_reset:
                // Reset clears checks, both dates and prono but does not reload; the list changes
                // only on confirm.
                for (int i = 0; i < mymenulist.size(); i++) {
                    mymenulist.get(i).ischeck=false;
                }
                modifyMenuAdapter.notifyDataSetChanged();
                tvStarttime.setText("");
                tvEndtime.setText("");
                prono="";
                break;
            case R.id.tv_sure:
                // Exactly one of the two dates set is rejected.
                if((tvStarttime.getText().toString().isEmpty()&&!tvEndtime.getText().toString().isEmpty())
                        ||(!tvStarttime.getText().toString().isEmpty()&&tvEndtime.getText().toString().isEmpty())){
                    showToast("请选择开始时间和结束时间");
                }else if(!tvStarttime.getText().toString().isEmpty()&&!tvEndtime.getText().toString().isEmpty()
                        &&Integer.parseInt(DateUtils.dataOne(tvEndtime.getText().toString() + " 0:0:0"))-Integer.parseInt(DateUtils.dataOne(tvStarttime.getText().toString() + " 0:0:0"))<0){
                    showToast("请核实开始时间和结束时间");
                }else{
                    // The checked entry, if any, sets prono and projectname; with none checked
                    // both keep their previous values.
                    page=1;
                    for (int i = 0; i < mymenulist.size(); i++) {
                        if(mymenulist.get(i).ischeck){
                            prono = mymenulist.get(i).project_no;
                            projectname = mymenulist.get(i).projectname;
                        }
                    }
                    InitList(prono,etSearch.getText().toString().trim());
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    // The summary strip is shown only while a project or a date is chosen.
                    if(hadselectpro()||hadselecttime()){
                        llToselect.setVisibility(View.VISIBLE);
                    }else{
                        llToselect.setVisibility(View.GONE);
                    }
                    // Builds e.g. "项目名称:A  开始时间:x  结束时间:y"; both date labels appear when either
                    // date is set.
                    tvHadselect.setText((hadselectpro()?"项目名称:"+projectname:"")+
                            (hadselecttime()?"  开始时间:"+tvStarttime.getText().toString():"")
                            +(hadselecttime()?"  结束时间:"+tvEndtime.getText().toString():""));
                }
                break;
            case R.id.iv_exist:
                finish();
                break;
            case R.id.iv_closemenu:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_toselect:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }
    /**
     * True if either date text is non-empty.
     */
    public boolean hadselecttime(){
        return !tvStarttime.getText().toString().isEmpty()||!tvEndtime.getText().toString().isEmpty();
    }
    /**
     * True if any drawer entry is checked.
     */
    public boolean hadselectpro(){
        boolean selected = false;
        for (int i = 0; i < mymenulist.size(); i++) {
            if(mymenulist.get(i).ischeck){
                selected=true;
            }
        }
        return selected;
    }
}
