/*
 * Shows the customer list from the customer_msg endpoint inside a pull-to-refresh layout, filters
 * it by customer name as the user types, and opens EditDxkhActivity for the tapped customer. Each
 * onResume calls autoRefresh, whose refresh listener calls InitVirData, so the list reloads on
 * first display and again whenever the user comes back from the edit screen. A successful response
 * replaces mStrings, installs the adapter and search listener, and re-applies the current query so
 * the list stays filtered after a reload. mStrings keeps the full list and shownList the one on
 * screen, which the click handler indexes by position.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.jx88.signature.R;
import com.jx88.signature.adapter.DzdxAdapter;
import com.jx88.signature.bean.DxkhBean;
import com.jx88.signature.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SearchdxActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    @BindView(R.id.my_search)
    SearchView mySearch;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.search_recycle)
    ListView searchRecycle;
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;
    @BindView(R.id.iv_exist)
    ImageView ivExist;
    /**
     * Starts empty in initView and is replaced by each 20011 response.
     */
    private List<DxkhBean.MsgBean> mStrings;
    // list currently shown in the ListView (full or filtered)
    private List<DxkhBean.MsgBean> shownList;
    private DzdxAdapter virAdapter;


    public void InitVirData() {
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/customer_msg.html?", NewMap(), new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, final Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
                // Ends the refresh animation as failed after 500 ms, so the header does not keep
                // spinning after a network error.
                refreshLayoutDetal.finishRefresh(500, false);

            }

            @Override
            public void onResponse(final String response) {
                Log.d("定制短信列表初始化", response);
                // Stays false unless the success branch reaches that assignment; passed to
                // finishRefresh below.
                boolean success = false;
                try {

                    DxkhBean dxkhBean = gson.fromJson(response, DxkhBean.class);
                    // Only 20011 counts as success; other codes keep the previous list on screen.
                    if ("20011".equals(dxkhBean.code)) {
                        mStrings = dxkhBean.msg;
                        shownList = mStrings;
                        virAdapter = new DzdxAdapter(SearchdxActivity.this, mStrings);
                        searchRecycle.setAdapter(virAdapter);
                        searchRecycle.setTextFilterEnabled(true);
                        mySearch.setIconifiedByDefault(false);
                        //将文本框中的字调大
                        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mySearch.findViewById(R.id.search_src_text);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.y6));
                        // Set again on every successful reload; each call simply replaces the
                        // earlier listener.
                        mySearch.setOnQueryTextListener(SearchdxActivity.this);
                        mySearch.setSubmitButtonEnabled(false);
                        mySearch.setQueryHint("请输入客户姓名");
                        // Re-applies the text already typed, so a refresh during a search still
                        // shows only matching names; an empty query shows everything.
                        onQueryTextChange(mySearch.getQuery().toString());
                        success = true;
                        searchRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opens the edit screen instead of returning a result; when the
                                // user comes back, onResume reloads this list.
                                Intent intent = new Intent(SearchdxActivity.this, EditDxkhActivity.class);
                                intent.putExtra("khname", shownList.get(position).scr_rlssp_cus_name);//客户信息姓名
                                intent.putExtra("state", shownList.get(position).state);//状态
                                intent.putExtra("scr_no", shownList.get(position).scr_rlssp_customer_no);//客户编号
                                startActivity(intent);
                            }
                        });


                    } else if ("10059".equals(dxkhBean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(dxkhBean.errmsg);
                    }
                    // The placeholder follows the full list, not the filtered one, so a search
                    // with no matches shows an empty list without it.
                    if (mStrings.size() > 0) {

                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    showexception(e);
                }
                // Runs for success, error codes and caught exceptions alike, so the header
                // finishes in every onResponse outcome.
                refreshLayoutDetal.finishRefresh(500, success);
                disProgressdialog();
            }
        });
    }

    @Override
    public void initListener() {
        ivExist.setOnClickListener(this);
        mySearch.setFocusable(false);
        // setAccentColor returns the header itself, so it can be passed straight to
        // setRefreshHeader.
        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));//设置刷新头
        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every pull, and every autoRefresh from onResume, fetches the full list again.
                InitVirData();
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_dxkhsearch);
        // A non-null empty list lets searches and the size check work before the first successful
        // load.
        mStrings = new ArrayList<DxkhBean.MsgBean>();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_exist) {
            finish();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<DxkhBean.MsgBean> exp = null;
        if (TextUtils.isEmpty(newText)) {
            // An empty query shows the full list, and updateLayout points shownList back at it.
            exp = mStrings;
        } else {
            exp = searchItem(newText);
        }
        updateLayout(exp);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    //搜索
    public List<DxkhBean.MsgBean> searchItem(String newText) {
        ArrayList<DxkhBean.MsgBean> Results = new ArrayList<DxkhBean.MsgBean>();

        for (int i = 0; i < mStrings.size(); i++) {

            // Case-sensitive substring test on scr_rlssp_cus_name: with the query "an", Jan
            // matches but Ann does not.
            if (mStrings.get(i).scr_rlssp_cus_name.indexOf(newText) != -1) { //if the element contains user input, then put into new arraylist
                Results.add(mStrings.get(i));
            }
        }
        return Results;
    }

    public void updateLayout(List<DxkhBean.MsgBean> exp) {
        // Keep shownList and the adapter in step; the click handler looks positions up in
        // shownList.
        shownList = exp;
        virAdapter = new DzdxAdapter(this, exp);
        searchRecycle.setAdapter(virAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity comes to the foreground, this fires the refresh listener and so
        // InitVirData.
        refreshLayoutDetal.autoRefresh();
    }
}
