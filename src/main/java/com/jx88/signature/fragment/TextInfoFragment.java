/*
 * Shows a paged list of contract records for the hosting LookCustomertActivity and lets the user
 * open, regenerate, delete or otherwise act on a record. Two tab labels switch the list between
 * con_type "1" and "2". InitList and InitList1 post page 1 to the contract list endpoint and
 * refill the shared mylistitem in place, and AddList appends the next page. The adapter is built
 * once, by the first list response, and later responses only notify it. The request map, progress
 * dialog, toasts and token refresh all come from the attached activity, the network callbacks
 * close the refresh and load-more spinners, and a five-second timer stops refreshes from being
 * repeated too quickly.
 */
package com.jx88.signature.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jx88.signature.MyApplication;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activity.MySerchTextInfoActivity;
import com.jx88.signature.activity.PDFWEBATurnctivity;
import com.jx88.signature.activity.PDFWEBActivitydemo;
import com.jx88.signature.activity.SelectDqActivity;
import com.jx88.signature.activityedit.EditCustomerInfoActivity;
import com.jx88.signature.adapter.TextinfoAdapter;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.InitTextInfoBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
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

public class TextInfoFragment extends BaseFragment {


    private TextView tv_newcus;
    private TextView tv_oldcus;
    private RecyclerView accountrecycle;
    private TextinfoAdapter recodeAdapter;
    /**
     * One-based page number. Page 1 loads go through InitList or InitList1, and each load-more
     * raises it before calling AddList.
     */
    private int page = 1;
    /**
     * Page size, sent to the server as s_page. It is kept as a string because every request
     * parameter is put into the map as a string.
     */
    private String totalcount = "20";
    /**
     * Current con_type filter, "1" or "2", set by the two tab labels. It is also forwarded as the
     * pro_type extra when a PDF screen is opened.
     */
    private String currentstate = "1";
    private String TAG = "TextInfoFragment";
    /**
     * Refresh cooldown flag. The timer from ondelyReflash clears it while it counts and sets it
     * back when it finishes, and pull-to-refresh is refused while it is false.
     */
    private Boolean isReflash = true;
    private SmartRefreshLayout refreshLayout_detal;
    private LinearLayout ll_null;
    /**
     * Host activity, cast in onAttach. Every request builds its parameter map with its NewMap and
     * reports through its dialog, toast and exception helpers.
     */
    private LookCustomertActivity activity;
    private RelativeLayout rl_searchtextinfo;
    //数据源
    private List<InitTextInfoBean.MsgBean> mylistitem;
    /**
     * Only one cooldown timer is kept, so ondelyReflash can cancel the previous one and onDestroy
     * can stop the last one.
     */
    private CountDownTimer myreflashTimer;

    //加载更多
    public void AddList(String con_type, final String page, String s_page) {
        // Loads the next page and appends it to mylistitem, then notifies recodeAdapter, which an
        // earlier InitList or InitList1 response created. The caller has already raised page. The
        // page argument is final so the response callback can test whether this was page 1.
        Map<String, String> map = activity.NewMap();
        map.put("con_type", con_type);
        map.put("page", page);
        map.put("s_page", s_page);
        map.put("app_domain", "https://www.contract-sign.example/".substring(0, "https://www.contract-sign.example/".length() - 1));
        map.put("app_ver", activity.getCurrentVersion());

        map.put("app_type", "2");

        HttpManager.postAsync("https://www.contract-sign.example/crminterface/Interf/contract_customer_list.html?", map, new HttpManager.ResultCallback<String>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The progress dialog shown here is hidden in onError or at the end of onResponse.
                activity.showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                activity.showToast("请检查网络");
                activity.disProgressdialog();
                // Rolls back the increment made in the load-more listener, so the next load-more
                // asks for the same page again.
                TextInfoFragment.this.page--;
                // Closes the load-more spinner as failed so the layout accepts another load-more.
                refreshLayout_detal.finishLoadmore(false);
            }

            @Override
            public void onResponse(String response) {
                Log.d("签署列表初始化添加", response);
                try {
                    InitTextInfoBean ininfobean = new Gson().fromJson(response, InitTextInfoBean.class);
                    // Only code 20010 appends the returned items. Every other code leaves the list
                    // as it was.
                    if ("20010".equals(ininfobean.code)) {
                        mylistitem.addAll(ininfobean.msg);
                        recodeAdapter.notifyDataSetChanged();
                    } else if ("10059".equals(ininfobean.errcode)) {
                        activity.reflashToken();
                    } else {
                        // On page 1 the server's errmsg is shown. On any later page a fixed toast
                        // saying there is no more data is shown instead, so running past the last
                        // page just ends paging.
                        if ("1".equals(page))
                            activity.showToast(ininfobean.errmsg);
                        else
                            activity.showToast("没有更多数据啦");
                    }
                    // The empty-state layout follows the list size after every parsed response,
                    // whatever code came back.
                    if (mylistitem.size() > 0) {
                        ll_null.setVisibility(View.GONE);
                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    activity.showexception(e);
                }
                activity.disProgressdialog();
                // Load-more is closed as successful even for error codes or a parse failure,
                // because exceptions are caught above. Only a network error marks it failed.
                refreshLayout_detal.finishLoadmore(true);
            }
        });
    }

    /**
     * Inflates the fragment layout and looks up its views. mylistitem is created here, before any
     * request can run. This same list object is later handed to the adapter, so it is always
     * cleared and refilled in place, never replaced.
     */
    @Override
    public View initView() {

        View textinfoview = View.inflate(getActivity(), R.layout.fragment_textinfo, null);
        tv_newcus = (TextView) textinfoview.findViewById(R.id.tv_newcus);
        ll_null = (LinearLayout) textinfoview.findViewById(R.id.ll_null);
        rl_searchtextinfo = (RelativeLayout) textinfoview.findViewById(R.id.rl_searchtextinfo);
        accountrecycle = (RecyclerView) textinfoview.findViewById(R.id.rv_fm_textinfo);
        refreshLayout_detal = (SmartRefreshLayout) textinfoview.findViewById(R.id.refreshLayout_detal);
        tv_oldcus = (TextView) textinfoview.findViewById(R.id.tv_oldcus);
        mylistitem = new ArrayList<>();

        return textinfoview;
    }

    //初始化列表
    public void InitList(String con_type, String page, String s_page) {
        // Reloads page 1 of the given con_type and replaces the items in mylistitem. Tab switches,
        // pull-to-refresh and ReflashPDF call it. Unlike InitList1 it starts the refresh cooldown,
        // and if it is the one that creates the adapter, a long press only offers the delete
        // dialog.
        Map map = activity.NewMap();
        map.put("con_type", con_type);
        map.put("page", page);
        map.put("s_page", s_page);
        map.put("app_domain", "https://www.contract-sign.example/".substring(0, "https://www.contract-sign.example/".length() - 1));
        map.put("app_ver", activity.getCurrentVersion());
        map.put("app_type", "2");
        Log.d(TAG, "InitList: " + map.toString());
        HttpManager.postAsync("https://www.contract-sign.example/crminterface/Interf/contract_customer_list.html?", map, new HttpManager.ResultCallback<String>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                activity.showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                activity.disProgressdialog();
                activity.showToast(getResources().getString(R.string.net_error));
                // finishRefresh(500, false) closes the pull-to-refresh header after a 500 ms delay
                // and marks it failed.
                refreshLayout_detal.finishRefresh(500,false);
            }

            @Override
            public void onResponse(String response) {
                Log.d("签署列表初始化", response);
                try {
                    InitTextInfoBean ininfobean = BaseActivity.gson.fromJson(response, InitTextInfoBean.class);
                    // For code 20010, clear followed by addAll keeps the same list object the
                    // adapter holds. The five-second refresh cooldown then starts.
                    if ("20010".equals(ininfobean.code)) {
                        mylistitem.clear();
                        mylistitem.addAll(ininfobean.msg);
                        ondelyReflash().start();
                        refreshLayout_detal.finishRefresh(500,true);
                    } else if ("10007".equals(ininfobean.errcode)) {
                        refreshLayout_detal.finishRefresh(500,true);
                        activity.showToast(ininfobean.errmsg);
                        ondelyReflash().start();
                    } else if ("10059".equals(ininfobean.errcode)) {
                        refreshLayout_detal.finishRefresh(500,false);
                        activity.reflashToken();
                    }else{
                        refreshLayout_detal.finishRefresh(500,false);
                        activity.showToast(ininfobean.errmsg);
                    }
                    if (mylistitem.size() > 0) {
                        ll_null.setVisibility(View.GONE);
                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                    }
                    // The adapter, divider, layout manager and listeners are set up only once.
                    // Whichever of InitList or InitList1 first gets a response here installs the
                    // click and long-press listeners that stay in effect, and later responses only
                    // call notifyDataSetChanged.
                    if (recodeAdapter == null) {
                        Log.d(TAG, "onResponse: recodeAdapter == null");
                        //适配器
                        recodeAdapter = new TextinfoAdapter(activity, mylistitem);
                        //分割线
                        accountrecycle.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                        //布局管理器
                        accountrecycle.setLayoutManager(new LinearLayoutManager(activity));
                        accountrecycle.setAdapter(recodeAdapter);
                        //点击事件
                        recodeAdapter.setItemClickListener(new TextinfoAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                /**跳转页面判断是否有新合同*/
                                String newOldPdf = "https://www.contract-sign.example/";
                                // Chooses the PDF address. When new_pdf_exist is "1", new_pdf is
                                // used as a complete URL. Otherwise pdf is treated as a path
                                // appended to the base URL, so a pdf of "files/a.pdf" becomes the
                                // base URL followed by "files/a.pdf".
                                if ("1".equals(mylistitem.get(postion).new_pdf_exist)) {
                                    newOldPdf = mylistitem.get(postion).new_pdf;
                                } else {
                                    newOldPdf += mylistitem.get(postion).pdf;
                                }

                                // A record with state "2" and cus_state "1" is not opened. Its PDF
                                // is regenerated through ReflashPDF, which then reloads the list,
                                // and the user taps again to open it.
                                if ("2".equals(mylistitem.get(postion).state)
                                        && "1".equals(mylistitem.get(postion).cus_state)) {
                                    //刷新合同
                                    ReflashPDF(mylistitem.get(postion).con_type,
                                            mylistitem.get(postion).con_record_no);
                                    return;
                                } else
                                    /*** 按翻页模式选择页面 */
                                    if ("1".equals(MyApplication.getInstance().getTurnPageMode())) {
                                        // Turn-page mode "1" opens PDFWEBATurnctivity and any
                                        // other value opens PDFWEBActivitydemo. Both intents carry
                                        // the same extras, so an extra added to one also belongs
                                        // in the other.
                                        startActivity(new Intent(activity, PDFWEBATurnctivity.class)
                                                .putExtra("Pdfurl", newOldPdf)
                                                .putExtra("pro_type", currentstate)
                                                .putExtra("FromTag", "10")
                                                .putExtra("TextInfoState", mylistitem.get(postion).state)
                                                .putExtra("cus_telphone", mylistitem.get(postion).cus_phone)
                                                .putExtra("record_id", mylistitem.get(postion).con_record_no)
                                                .putExtra("titlename", mylistitem.get(postion).cus_name));
                                    } else {
                                        startActivity(new Intent(activity, PDFWEBActivitydemo.class)
                                                .putExtra("Pdfurl", newOldPdf)
                                                .putExtra("pro_type", currentstate)
                                                .putExtra("FromTag", "10")
                                                .putExtra("TextInfoState", mylistitem.get(postion).state)
                                                .putExtra("cus_telphone", mylistitem.get(postion).cus_phone)
                                                .putExtra("record_id", mylistitem.get(postion).con_record_no)
                                                .putExtra("titlename", mylistitem.get(postion).cus_name));
                                    }


                            }
                        });
                        //长按事件
                        recodeAdapter.setItemLongClickListener(new TextinfoAdapter.MyItemLongClickListener() {
                            @Override
                            public void onItemlognClick(View view, final int postion) {
                                //弹出对话框
                                MaterialDialogUtils.showBasicDialog(activity, "确定删除当前合同?")
                                        .positiveColor(getResources().getColor(R.color.red0))
                                        .cancelable(false)
                                        .callback(new MaterialDialog.ButtonCallback() {
                                            @Override
                                            public void onNegative(MaterialDialog dialog) {
                                                super.onNegative(dialog);
                                            }

                                            @Override
                                            public void onPositive(MaterialDialog dialog) {
                                                super.onPositive(dialog);
                                                // postion was captured when the long press happened.
                                                // Delitem removes that index from mylistitem only
                                                // after the server confirms the deletion.
                                                Delitem(mylistitem.get(postion).con_record_no, postion);


                                            }
                                        })
                                        .show();

                            }
                        });
                    } else {
                        // The adapter already holds mylistitem, so a notify is enough to show the
                        // refilled items.
                        Log.d(TAG, "onResponse: recodeAdapter !!== null");
                        recodeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A parse failure is reported through the activity and the refresh header is
                    // closed as failed. The progress dialog is still hidden below.
                    activity.showexception(e);
                    refreshLayout_detal.finishRefresh(500,false);
                }
                activity.disProgressdialog();
            }
        });

    }

    //初始化列表
    public void InitList1(String con_type, String page, String s_page) {
        // Sends the same request and builds the same adapter as InitList, and is called from
        // onResume. It does not start the refresh cooldown, so coming back to the fragment never
        // blocks an immediate pull-to-refresh. Its long-press handler offers more actions for some
        // records.
        Map map = activity.NewMap();
        map.put("con_type", con_type);
        map.put("page", page);
        map.put("s_page", s_page);
        map.put("app_domain", "https://www.contract-sign.example/".substring(0, "https://www.contract-sign.example/".length() - 1));
        map.put("app_ver", activity.getCurrentVersion());
        map.put("app_type", "2");
        Log.d(TAG, "InitList: " + map.toString());
        HttpManager.postAsync("https://www.contract-sign.example/crminterface/Interf/contract_customer_list.html?", map, new HttpManager.ResultCallback<String>() {

            @Override
            public void onBefore(Request request) {
                activity.showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                activity.disProgressdialog();
                activity.showToast("请检查网络");
                refreshLayout_detal.finishRefresh(500,false);
            }

            @Override
            public void onResponse(String response) {
                Log.d("签署列表初始化", response);
                try {
                    InitTextInfoBean ininfobean = BaseActivity.gson.fromJson(response, InitTextInfoBean.class);
                    // Code 20010 replaces the items in place, as in InitList, but without starting
                    // the cooldown timer.
                    if ("20010".equals(ininfobean.code)) {
                        mylistitem.clear();
                        mylistitem.addAll(ininfobean.msg);
                        refreshLayout_detal.finishRefresh(500,true);
                    } else if ("10007".equals(ininfobean.errcode)) {
                        refreshLayout_detal.finishRefresh(500,true);
                        activity.showToast(ininfobean.errmsg);
                    } else if ("10059".equals(ininfobean.errcode)) {
                        activity.reflashToken();
                    }else{
                        refreshLayout_detal.finishRefresh(500,false);
                        activity.showToast(ininfobean.errmsg);
                    }
                    if (mylistitem.size() > 0) {
                        ll_null.setVisibility(View.GONE);
                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                    }
                    if (recodeAdapter == null) {
                        //适配器
                        recodeAdapter = new TextinfoAdapter(activity, mylistitem);
                        //分割线
                        accountrecycle.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                        //布局管理器
                        accountrecycle.setLayoutManager(new LinearLayoutManager(activity));
                        accountrecycle.setAdapter(recodeAdapter);
                        //点击事件
                        recodeAdapter.setItemClickListener(new TextinfoAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                /**跳转页面判断是否有新合同*/
                                String newOldPdf = "https://www.contract-sign.example/";
                                if ("1".equals(mylistitem.get(postion).new_pdf_exist)) {
                                    newOldPdf = mylistitem.get(postion).new_pdf;
                                } else {
                                    newOldPdf += mylistitem.get(postion).pdf;
                                }

                                if ("2".equals(mylistitem.get(postion).state)
                                        && "1".equals(mylistitem.get(postion).cus_state)) {
                                    //刷新合同
                                    ReflashPDF(mylistitem.get(postion).con_type,
                                            mylistitem.get(postion).con_record_no);
                                    return;
                                } else
                                    /*** 按翻页模式选择页面 */
                                    if ("1".equals(MyApplication.getInstance().getTurnPageMode())) {
                                        startActivity(new Intent(activity, PDFWEBATurnctivity.class)
                                                .putExtra("Pdfurl", newOldPdf)
                                                .putExtra("pro_type", currentstate)
                                                .putExtra("FromTag", "10")
                                                .putExtra("TextInfoState", mylistitem.get(postion).state)
                                                .putExtra("cus_telphone", mylistitem.get(postion).cus_phone)
                                                .putExtra("record_id", mylistitem.get(postion).con_record_no)
                                                .putExtra("titlename", mylistitem.get(postion).cus_name));
                                    } else {
                                        startActivity(new Intent(activity, PDFWEBActivitydemo.class)
                                                .putExtra("Pdfurl", newOldPdf)
                                                .putExtra("pro_type", currentstate)
                                                .putExtra("FromTag", "10")
                                                .putExtra("TextInfoState", mylistitem.get(postion).state)
                                                .putExtra("cus_telphone", mylistitem.get(postion).cus_phone)
                                                .putExtra("record_id", mylistitem.get(postion).con_record_no)
                                                .putExtra("titlename", mylistitem.get(postion).cus_name));
                                    }


                            }
                        });
                        //长按事件
                        recodeAdapter.setItemLongClickListener(new TextinfoAdapter.MyItemLongClickListener() {
                            @Override
                            public void onItemlognClick(View view, final int postion) {
                                // Records with state "2", or whose allograph_display is not "1",
                                // get only the delete confirmation. Every other record gets a
                                // three-item choice list.
                                if ("2".equals(mylistitem.get(postion).state) || !"1".equals(mylistitem.get(postion).allograph_display)) {
                                    //弹出对话框
                                    MaterialDialogUtils.showBasicDialog(activity, "确定删除当前合同?")
                                            .positiveColor(activity.getResources().getColor(R.color.red0))
                                            .cancelable(false)
                                            .callback(new MaterialDialog.ButtonCallback() {
                                                @Override
                                                public void onNegative(MaterialDialog dialog) {
                                                    super.onNegative(dialog);
                                                }

                                                @Override
                                                public void onPositive(MaterialDialog dialog) {
                                                    super.onPositive(dialog);
                                                    Delitem(mylistitem.get(postion).con_record_no, postion);


                                                }
                                            })
                                            .show();
                                } else {
                                    // The order of these labels matches the getSelectedIndex
                                    // checks below: index 0 opens SelectDqActivity, 1 opens
                                    // EditCustomerInfoActivity and 2 deletes the record.
                                    List<String> list = new ArrayList<String>();
                                    list.add("发起代签");
                                    list.add("编辑修改");
                                    list.add("删除当前合同");
                                    MaterialDialogUtils.showSingleListDialog(activity, "请选择", list)
                                            .positiveText("确定")
                                            .positiveColor(activity.getResources().getColor(R.color.red0))
                                            .negativeText("取消")
                                            .callback(new MaterialDialog.ButtonCallback() {
                                                @Override
                                                public void onNegative(MaterialDialog dialog) {
                                                    super.onNegative(dialog);
                                                }

                                                @Override
                                                public void onPositive(MaterialDialog dialog) {
                                                    super.onPositive(dialog);
                                                    // The record's con_record_no is passed as the
                                                    // SubmitDQ extra for index 0 and as uniq_key for
                                                    // index 1, together with cus_name as mytitle.
                                                    if (0 == dialog.getSelectedIndex()) {
                                                        /**代签*/
                                                        activity.showToast("发起代签");

                                                        activity.startActivity(new Intent(activity, SelectDqActivity.class)
                                                                .putExtra("SubmitDQ", mylistitem.get(postion).con_record_no));


                                                    } else if (1 == dialog.getSelectedIndex()) {
                                                        /**修改编辑*/
                                                        activity.showToast("编辑修改");
                                                        activity.startActivity(new Intent(activity, EditCustomerInfoActivity.class)
                                                                .putExtra("mytitle", mylistitem.get(postion).cus_name)
                                                                .putExtra("uniq_key", mylistitem.get(postion).con_record_no));

                                                    } else if (2 == dialog.getSelectedIndex()) {
                                                        Delitem(mylistitem.get(postion).con_record_no, postion);
                                                    }
                                                }
                                            })
                                            .show();
                                }

                            }
                        });
                    } else {
                        recodeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    activity.showexception(e);
                    refreshLayout_detal.finishRefresh(500,false);
                }
                activity.disProgressdialog();
            }
        });

    }

    //刷新合同
    public void ReflashPDF(String con_type, String uniq_key) {
        // Posts the record key, its con_type and the stored salesperson number to the PDF merge
        // endpoint. On code 20015 it resets page to 1 and reloads the current tab through
        // InitList.
        Map map = activity.NewMap();
        map.put("uniq_key", uniq_key);
        map.put("con_type", con_type);
        // The saleman_no preference is sent as customer_no. When nothing is saved, an empty string
        // is sent.
        map.put("customer_no", PreferenceUtil.getString("saleman_no", ""));
        map.put("use_new_path_mode", "1");
        Log.d(TAG, "ReflashPDF: " + map.toString());
        HttpManager.postAsync("https://www.contract-sign.example/crminterface/Interf/pdf_merge.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                activity.showProgressdialog();
                activity.showToast("PDF整合中...");
            }

            @Override
            public void onError(Request request, Exception e) {
                activity.showToast("请检查网络");
                activity.disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("大PDF后台刷新", response);
                try {
                    Commonbean commonbean = new Gson().fromJson(response, Commonbean.class);
                    // The progress dialog is not hidden on code 20015, because InitList shows its
                    // own dialog and hides it when its response arrives.
                    if ("20015".equals(commonbean.code)) {
                        //刷新
                        page = 1;
                        // Resetting page here means a later load-more continues with page 2 of the
                        // reloaded list.
                        InitList(currentstate, page + "", totalcount);
                        activity.showToast(commonbean.msg);
                    } else if ("10059".equals(commonbean.errcode)) {
                        activity.reflashToken();
                    } else {
                        activity.showToast(commonbean.errmsg);
                        activity.disProgressdialog();
                    }
                } catch (Exception e) {
                    activity.showexception(e);
                    activity.disProgressdialog();
                }

            }
        });
    }

    /**
     * Casts the context, so this fragment can only attach to a LookCustomertActivity. Any other
     * host throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LookCustomertActivity) context;
    }

    /**
     * Every resume reloads page 1 through InitList1, so coming back from the PDF, edit, sign or
     * search screens shows fresh data for the current tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        InitList1(currentstate, page + "", totalcount);
    }

    //删除
    public void Delitem(String uniq_key, final int position) {
        // Deletes one record on the server and, on code 20014, removes the same index from
        // mylistitem. The progress dialog is hidden in onAfter rather than in each branch. Only
        // uniq_key is added to the activity's base map.
        Map map = activity.NewMap();

        map.put("uniq_key", uniq_key);

        HttpManager.postAsync("https://www.contract-sign.example/crminterface/Interf/contract_delete.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                activity.showProgressdialog();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                activity.disProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                activity.showToast("请检查网络");
            }


            @Override
            public void onResponse(String response) {
                Log.d("合同删除", response);
                try {
                    Commonbean commonbean = new Gson().fromJson(response, Commonbean.class);
                    if ("20014".equals(commonbean.code)) {
                        //执行删除
                        activity.showToast(commonbean.msg);

                        // Removes the item first, then calls notifyItemRemoved for the removal
                        // animation, then notifyItemRangeChanged from that index so the rows below
                        // rebind with their new positions. Deleting index 2 rebinds row 2 and
                        // every row after it.
                        mylistitem.remove(position);
                        recodeAdapter.notifyItemRemoved(position);
                        recodeAdapter.notifyItemRangeChanged(position, recodeAdapter.getItemCount());

                    } else if ("10059".equals(commonbean.errcode)) {
                        activity.reflashToken();
                    } else {
                        activity.showToast(commonbean.errmsg);
                    }
                } catch (Exception e) {
                    activity.showexception(e);
                    activity.showexception(e);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Cancels the cooldown timer so its callbacks stop touching isReflash after the fragment
        // is gone.
        if (myreflashTimer != null) {
            myreflashTimer.cancel();
        }
        super.onDestroy();
    }

    /**刷新冷却倒计时*/
    public CountDownTimer ondelyReflash() {
        // Builds the refresh cooldown timer and returns it unstarted, so callers must call
        // start(). Any previous timer is cancelled first, so two timers cannot toggle isReflash
        // against each other.
        if (myreflashTimer != null) {
            myreflashTimer.cancel();
        }
        // Runs 5 * 1000 ms in total, ticking every 1000 ms. Each tick clears isReflash and
        // onFinish sets it again, so refresh is blocked from the first tick until about five
        // seconds after start.
        myreflashTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                Log.d(TAG, "onTick: " + l);
                isReflash = false;

            }

            @Override
            public void onFinish() {
                Log.d(TAG, "onFinish: 倒计时完毕");
                isReflash = true;

            }
        };
        return myreflashTimer;
    }

    /**
     * Wires the two tabs, the pull-to-refresh and load-more callbacks, the refresh header style
     * and the search button. Each handler goes through the shared page, currentstate and
     * mylistitem fields.
     */
    @Override
    public void initListener() {

        // Selecting tab "1" highlights this label, resets to page 1, and clears and notifies at
        // once so the previous tab's rows disappear while page 1 loads.
        tv_newcus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_newcus.setTextColor(getResources().getColor(R.color.yellow2));
                tv_oldcus.setTextColor(getResources().getColor(R.color.white));
                currentstate = "1";
                page = 1;
                mylistitem.clear();
                if (recodeAdapter != null) recodeAdapter.notifyDataSetChanged();
                InitList(currentstate, page + "", totalcount);
            }
        });

        // Selecting tab "2" does the same as the first tab, with the colours swapped and con_type
        // "2".
        tv_oldcus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_newcus.setTextColor(getResources().getColor(R.color.white));
                tv_oldcus.setTextColor(getResources().getColor(R.color.yellow2));
                currentstate = "2";
                page = 1;
                mylistitem.clear();
                if (recodeAdapter != null) recodeAdapter.notifyDataSetChanged();
                InitList(currentstate, page + "", totalcount);
            }
        });

        refreshLayout_detal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // While the cooldown runs, the refresh is refused with a toast and the header is
                // closed as failed so the spinner does not stay open.
                if (isReflash == true) {
                    page = 1;
                    InitList(currentstate, page + "", totalcount);
                } else {
                    activity.showToast("操作过于频繁,请稍后再试");
                    refreshLayout_detal.finishRefresh(500,false);
                }
            }

        });

        refreshLayout_detal.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request. AddList's onError lowers it again if the
                // request fails.
                page++;
                AddList(currentstate, page + "", totalcount);
            }
        });

        refreshLayout_detal.setRefreshHeader(new ClassicsHeader(activity).setAccentColor(getResources().getColor(R.color.colorPrimary)));

        //搜索按钮
        rl_searchtextinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索界面
                startActivity(new Intent(activity, MySerchTextInfoActivity.class));
                // overridePendingTransition applies the custom animations to the screen change
                // just requested, so it has to follow startActivity.
                activity.overridePendingTransition(R.anim.serch_in, R.anim.serch_out);
            }
        });

    }
}
