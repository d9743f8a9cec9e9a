/*
 * Shows a two-column grid of project entries fetched by a POST to the project_initialization
 * endpoint, with pull-to-refresh and an edit button. The host LookCustomertActivity, captured in
 * onAttach, supplies request parameters, progress dialogs, toasts and token refresh. initView
 * inflates the layout and starts the first load through getdata, and initListener wires the pull
 * header to Reflashdata and the button to open ModifyActivity with the current items. The items
 * list is shared by reference with the adapter, so both loaders refill it in place instead of
 * replacing it.
 */
package com.jx88.signature.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.google.gson.Gson;
import com.jx88.signature.R;
import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activity.ModifyActivity;
import com.jx88.signature.adapter.GridSpacingItemDecoration;
import com.jx88.signature.adapter.SignTextAdapter;
import com.jx88.signature.bean.SignTextInitBean;
import com.jx88.signature.component.MutiComponent;
import com.jx88.signature.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignTextFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout_detal;
    private TextView mytextView;
    RecyclerView recyclerView;
    LookCustomertActivity activity;
    private SignTextAdapter signTextAdapter;
    /**
     * One ArrayList made in initView and passed to both SignTextAdapter and the ModifyActivity
     * intent, so clear and addAll here change what the adapter shows.
     */
    List<SignTextInitBean.MsgBean> items;
    Guide guide;


    @Override
    public void initListener() {
        super.initListener();
        // Uses refreshLayout_detal and mytextView, which only initView assigns, so this must run
        // after initView or it throws NullPointerException.
        refreshLayout_detal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Reflashdata();
            }
        });
        refreshLayout_detal.setRefreshHeader(new ClassicsHeader(activity).setAccentColor(getResources().getColor(R.color.colorPrimary)));
        mytextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast succeeds because items is the ArrayList made in initView; the extra
                // holds whatever the last successful load put there, or an empty list if none has
                // succeeded.
                activity.startActivity(new Intent(activity, ModifyActivity.class).putExtra("projects",(Serializable)items));
            }
        });

    }

    /**
     * Targets mytextView, so it must follow initView; the built guide is kept in the guide field.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mytextView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        // Both callbacks are empty, so showing or dismissing the guide triggers nothing in this
        // class.
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new MutiComponent());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(getActivity());
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_signtext, null);
        TextView textView_title = (TextView) view.findViewById(R.id.content_tv_title);
        refreshLayout_detal = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout_detal);
        view.findViewById(R.id.imgExit).setVisibility(View.GONE);
        mytextView = (TextView) view.findViewById(R.id.content_title_next);
        mytextView.setText("编辑修改");
        textView_title.setText("项目选择");
        items = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.frag_sign_myrecycle);
        // The request is asynchronous; by the time any callback runs, items, recyclerView and
        // refreshLayout_detal have already been assigned above.
        getdata();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity; every
        // request, dialog and toast in this class goes through this field.
        activity = (LookCustomertActivity) context;
    }

    public void getdata() {
        Map<String, String> params = activity.NewMap();
        // Drops the base URL's trailing slash: the 30-character string becomes substring(0, 29),
        // ending in "example" with no slash.
        params.put("app_domain", "https://www.signature.example/".substring(0, "https://www.signature.example/".length() - 1));
        params.put("app_ver", activity.getCurrentVersion());
        params.put("app_type", "2");
        Log.d("测试", "getdata: " + params.toString());
        HttpManager.postAsync("https://www.signature.example/" + "crminterface/Interf/project_initialization.html?",
                params, new HttpManager.ResultCallback<String>() {
                    @Override
                    public void onBefore(Request request) {//开始之前
                        // Opened here and closed either in onError or at the end of onResponse.
                        activity.showProgressdialog();
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                        activity.disProgressdialog();
                        activity.showToast(getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("项目初始化", response);
                        SignTextInitBean projectinitbean = null;
                        try {
                            // Gson returns null for an empty body and throws on malformed JSON; in
                            // both cases the catch below reports it, the null case through the
                            // NullPointerException from reading code.
                            projectinitbean = new Gson().fromJson(response, SignTextInitBean.class);
                            // Only code 20010 counts as success; otherwise errcode 10059 asks the
                            // activity to refresh its token with no retry of this request, and any
                            // other errcode shows the server's errmsg.
                            if ("20010".equals(projectinitbean.code)) {
                                items.clear();
                                items.addAll(projectinitbean.msg);
                                // Sets a 2-column grid, a decoration built with arguments 2, 80
                                // and false, and a fresh adapter over items on each successful
                                // getdata.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                                recyclerView.setLayoutManager(gridLayoutManager);
                                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 80, false));
                                signTextAdapter = new SignTextAdapter(activity, items);
                                recyclerView.setAdapter(signTextAdapter);
                            } else if ("10059".equals(projectinitbean.errcode)) {
                                activity.reflashToken();
                            } else {
                                activity.showToast(projectinitbean.errmsg);
                            }

                        } catch (Exception e) {
                            activity.showexception(e);
                        }
                        // Placed after the try so the dialog opened in onBefore closes on success,
                        // on server error codes and on caught exceptions alike.
                        activity.disProgressdialog();
                    }
                });
    }


    /**
     * Pull-to-refresh variant of getdata. It reuses the adapter made on the first successful load,
     * or creates it here if no load has succeeded yet.
     */
    public void Reflashdata() {
        Map<String, String> params = activity.NewMap();
        params.put("app_domain", "https://www.signature.example/".substring(0, "https://www.signature.example/".length() - 1));
        params.put("app_ver", activity.getCurrentVersion());
        params.put("app_type", "2");
        Log.d("测试", "Reflashdata: " + params.toString());
        HttpManager.postAsync("https://www.signature.example/" + "crminterface/Interf/project_initialization.html?",
                params, new HttpManager.ResultCallback<String>() {
                    @Override
                    public void onBefore(Request request) {//开始之前
                        activity.showProgressdialog();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        activity.disProgressdialog();
                        // Every exit path calls finishRefresh so the pull header stops; 500 is the
                        // delay in milliseconds and the boolean reports whether the refresh
                        // succeeded.
                        refreshLayout_detal.finishRefresh(500, false);
                        activity.showToast(getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("项目初始化刷新", response);
                        SignTextInitBean projectinitbean = null;
                        try {
                            projectinitbean = new Gson().fromJson(response, SignTextInitBean.class);
                            if ("20010".equals(projectinitbean.code)) {
                                items.clear();
                                items.addAll(projectinitbean.msg);
                                // items was refilled in place, so when the adapter already exists
                                // it holds the same list and only needs notifying.
                                if (signTextAdapter == null) {
                                    recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 80, false));
                                    signTextAdapter = new SignTextAdapter(activity, items);
                                    recyclerView.setAdapter(signTextAdapter);
                                } else {
                                    signTextAdapter.notifyDataSetChanged();
                                }
                                // The only finishRefresh call passing true, reached solely after
                                // code 20010.
                                refreshLayout_detal.finishRefresh(500, true);
                            } else if ("10059".equals(projectinitbean.errcode)) {
                                activity.reflashToken();
                                refreshLayout_detal.finishRefresh(500, false);
                            } else {
                                activity.showToast(projectinitbean.errmsg);
                                refreshLayout_detal.finishRefresh(500, false);
                            }

                        } catch (Exception e) {
                            activity.showexception(e);
                            refreshLayout_detal.finishRefresh(500, false);
                        }
                        activity.disProgressdialog();
                    }
                });
    }
}
