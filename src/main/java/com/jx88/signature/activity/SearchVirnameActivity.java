/*
 * Loads the pseudonym list from the pseudonym_list endpoint, shows it through VirAdapter, filters
 * it by pse_name as the user types, and returns the tapped entry's details to the caller as the
 * activity result. initView sets the layout and an empty mStrings, initListener starts the
 * request, and the success branch of onResponse installs the adapter together with the search and
 * click listeners. mStrings holds the full list, while shownList follows whatever the ListView
 * currently shows, so a tapped position is looked up in the list actually on screen. The llNull
 * placeholder appears when the full list is empty.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx88.signature.R;
import com.jx88.signature.adapter.VirAdapter;
import com.jx88.signature.bean.VirCompanyBean;
import com.jx88.signature.manager.HttpManager;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SearchVirnameActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.my_search)
    SearchView mySearch;
    @BindView(R.id.search_recycle)
    ListView searchRecycle;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    private VirAdapter virAdapter;
    /**
     * Starts empty in initView and is replaced only by a 20010 response.
     */
    private List<VirCompanyBean.MsgBean> mStrings;
    // list currently shown in the ListView (full or filtered)
    private List<VirCompanyBean.MsgBean> shownList;
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    public void InitVirData() {
        // onBefore shows the progress dialog; both onError and onResponse dismiss it.
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/pseudonym_list.html?", NewMap(), new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, final Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(final String response) {
                Log.d("拟用名列表初始化", response);
                try {

                    VirCompanyBean virCompanyBean = gson.fromJson(response, VirCompanyBean.class);
                    // Only code 20010 counts as success; other responses leave mStrings and the
                    // list view as they were.
                    if ("20010".equals(virCompanyBean.code)) {
                        mStrings = virCompanyBean.msg;
                        // Both refer to the same list until the first search points shownList at a
                        // filtered copy.
                        shownList = mStrings;

                        virAdapter = new VirAdapter(SearchVirnameActivity.this, mStrings);
                        searchRecycle.setAdapter(virAdapter);
                        searchRecycle.setTextFilterEnabled(true);
                        mySearch.setIconifiedByDefault(false);
                        // The query listener is attached only once data has arrived, so typing
                        // before a successful response filters nothing.
                        mySearch.setOnQueryTextListener(SearchVirnameActivity.this);
                        mySearch.setSubmitButtonEnabled(false);
                        mySearch.setQueryHint("查找");
                        searchRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                intent.putExtra("pse_name", shownList.get(position).pse_name);//拟用名称
                                intent.putExtra("pse_address", shownList.get(position).pse_address);//地址
                                intent.putExtra("cd_partner_name", shownList.get(position).cd_partner_name);//IBC 名称
                                intent.putExtra("partner_bus_no", shownList.get(position).partner_bus_no);//许可证号
                                intent.putExtra("cd_partner_id", shownList.get(position).cd_partner_id);//IBCid
                                // Result code 2 with these five extras is what the calling
                                // activity receives.
                                setResult(2, intent);
                                finish();
                            }
                        });
                    } else if ("10059".equals(virCompanyBean.errcode)) {
                        // A 10059 errcode goes to reflashToken instead of showing the server
                        // message.
                        reflashToken();
                    } else {
                        showToast(virCompanyBean.errmsg);
                    }
                    // Runs after every parsed response, so on failure the placeholder reflects the
                    // earlier list, which is the empty one from initView unless a load has already
                    // succeeded.
                    if (mStrings.size() > 0) {

                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // Parse or view errors go to showexception, and the progress dialog is still
                    // dismissed below.
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    @Override
    public void initListener() {
        // The request is asynchronous, so the lines that follow run before any response arrives.
        InitVirData();
        imgExit.setOnClickListener(this);
        contentTvTitle.setText("请选择拟用合伙企业");
        mySearch.setFocusable(false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
        mStrings = new ArrayList<VirCompanyBean.MsgBean>();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.imgExit) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<VirCompanyBean.MsgBean> exp = null;
        if (TextUtils.isEmpty(newText)) {
            // An empty query shows the full list again, and updateLayout points shownList back at
            // it.
            exp = mStrings;

        } else {
            exp = searchItem(newText);
        }
        updateLayout(exp);
        return true;
    }

    //搜索
    public List<VirCompanyBean.MsgBean> searchItem(String newText) {
        ArrayList<VirCompanyBean.MsgBean> Results = new ArrayList<VirCompanyBean.MsgBean>();

        for (int i = 0; i < mStrings.size(); i++) {

            // Case-sensitive substring test on pse_name only: for Anna and Joanna, "nna" matches
            // both, while "Ann" matches only Anna.
            if (mStrings.get(i).pse_name.indexOf(newText) != -1) { //if the element contains user input, then put into new arraylist

                Results.add(mStrings.get(i));
            }
        }
        return Results;
    }

    public void updateLayout(List<VirCompanyBean.MsgBean> exp) {
        // shownList must change together with the adapter, because the click handler indexes
        // shownList by the tapped position.
        shownList = exp;
        virAdapter = new VirAdapter(this, exp);
        searchRecycle.setAdapter(virAdapter);
    }

}
