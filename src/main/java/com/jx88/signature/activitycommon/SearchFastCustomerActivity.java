/*
 * Loads the quick-sign customer list from the server, shows it in a pull-to-refresh ListView and
 * filters it by customer name as the user types. mStrings keeps the full list from the last
 * successful load. onQueryTextChange shows either that list or the matches from searchItem, and
 * updateLayout swaps in a new adapter and click listener for whichever list is shown. Tapping a
 * customer opens SelectBankCardActivity with request code 200. When that screen returns result
 * 10010, onActivityResult passes the chosen bank id and customer fields to this screen's caller
 * with result 10020 and closes.
 */
package com.jx88.signature.activitycommon;

import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.adapter.SFCAdapter;
import com.jx88.signature.bean.FastInitBean;
import com.jx88.signature.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//快速签署之搜索客户
public class SearchFastCustomerActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.iv_exist)
    ImageView ivExist;
    @BindView(R.id.search_recycle)
    ListView searchRecycle;
    @BindView(R.id.my_search)
    SearchView mySearch;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;
    private SFCAdapter virAdapter;
    /**
     * Full, unfiltered customer list from the last successful load; searchItem reads it, and an
     * empty query shows it unchanged.
     */
    private List<FastInitBean.ResultBean> mStrings;

    /**
     * Posts the base parameters from NewMap and rebuilds the list from the reply; the same method
     * serves the first load and every pull-to-refresh. The progress dialog opens in onBefore and
     * is closed in both onError and onResponse.
     */
    public void InitVirData() {
        String url = "https://www.crm-service.example/crminterface/Quicksign/submit_initialize.html?";
        HttpManager.postAsync(url, NewMap(), new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
                // Ends the refresh header after 500 ms and marks it as failed, so a network error
                // does not leave it spinning.
                refreshLayoutDetal.finishRefresh(500, false);
            }

            @Override
            public void onResponse(String response) {
                Log.d("快速签署初始化", response);
                try {
                    FastInitBean initBean = gson.fromJson(response, FastInitBean.class);
                    // Only code "20000" replaces mStrings and the adapter; any other code shows
                    // errmsg and leaves the previous list on screen.
                    if ("20000".equals(initBean.code)) {
                        mStrings = initBean.result;
                        virAdapter = new SFCAdapter(SearchFastCustomerActivity.this, mStrings);
                        searchRecycle.setAdapter(virAdapter);
                        searchRecycle.setTextFilterEnabled(true);
                        mySearch.setIconifiedByDefault(false);
                        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX
                        // to avoid scaling it a second time.
                        SearchView.SearchAutoComplete textView =
                                (SearchView.SearchAutoComplete) mySearch.findViewById(R.id.search_src_text);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.y6));
                        // The query listener is attached only after a successful load, so text
                        // typed before then filters nothing.
                        mySearch.setOnQueryTextListener(SearchFastCustomerActivity.this);
                        mySearch.setSubmitButtonEnabled(false);
                        mySearch.setQueryHint("请输入客户姓名");
                        // Positions index mStrings, which matches the rows only while the
                        // unfiltered list is shown; updateLayout replaces this listener with one
                        // over the filtered list.
                        searchRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(SearchFastCustomerActivity.this, SelectBankCardActivity.class);
                                // The cast selects the Serializable overload of putExtra;
                                // SelectBankCardActivity reads this list back with
                                // getSerializableExtra("carddata").
                                intent.putExtra("carddata", (Serializable) mStrings.get(position).banks);
                                intent.putExtra("rlssp_id", mStrings.get(position).rlssp_id);
                                intent.putExtra("cus_name", mStrings.get(position).cus_name);
                                intent.putExtra("cus_telephone", mStrings.get(position).cus_telephone);
                                startActivityForResult(intent, 200);
                            }
                        });
                    } else {
                        showToast(initBean.errmsg);
                    }
                    // Runs for every parsed reply, including error codes, so the placeholder
                    // follows the current mStrings: zero customers shows llNull, and one or more
                    // hides it.
                    if (mStrings.size() > 0) {
                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // The refresh is reported as successful even when the code did not match or
                // parsing threw; only onError passes false.
                refreshLayoutDetal.finishRefresh(500, true);
                disProgressdialog();
            }
        });
    }


    @Override
    public void initListener() {
        ivExist.setOnClickListener(this);
        mySearch.setFocusable(false);
        InitVirData();
        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));
        //刷新监听
        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                InitVirData();
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_dxkhsearch);
        // Starting from an empty list rather than null lets searchItem run before any reply
        // replaces it.
        mStrings = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10010 is what SelectBankCardActivity sets when a card is tapped. Its four extras
        // are copied into a new intent, with 0 as the default for missing ids, and returned with
        // 10020. This screen then finishes, so one tap closes both screens.
        if (200 == requestCode && 10010 == resultCode) {
            assert data != null;
            int rlssp_id = data.getIntExtra("rlssp_id", 0);
            int bankid = data.getIntExtra("bankid", 0);
            String cus_name = data.getStringExtra("cus_name");
            String cus_telephone = data.getStringExtra("cus_telephone");
            Log.d("测试", "onActivityResult: 22222222222" + rlssp_id + ":" + bankid + ":" + cus_name + ":" + cus_telephone);
            Intent intent = new Intent();
            intent.putExtra("bankid", bankid);
            intent.putExtra("rlssp_id", rlssp_id);
            intent.putExtra("cus_name", cus_name);
            intent.putExtra("cus_telephone", cus_telephone);
            setResult(10020, intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back icon closes the screen without setting a result.
        if (view.getId() == R.id.iv_exist) {
            finish();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query restores the full list; any other text shows only the matches. For
        // example, typing "张" over 张三, 李四, 小张 shows 张三 and 小张, and clearing the field shows all
        // three again.
        updateLayout(TextUtils.isEmpty(newText) ? mStrings : searchItem(newText));
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a new list of the entries whose cus_name contains key as a case-sensitive substring,
     * keeping their original order; mStrings itself is not changed.
     */
    public List<FastInitBean.ResultBean> searchItem(String key) {
        List<FastInitBean.ResultBean> mSearchList = new ArrayList<>();
        for (int i = 0; i < mStrings.size(); i++) {
            if (mStrings.get(i).cus_name.indexOf(key) != -1) {
                mSearchList.add(mStrings.get(i));
            }
        }
        return mSearchList;
    }

    /**
     * Replaces the adapter and click listener together, so a tapped position indexes the list
     * being shown; results is final so the listener can read it. llNull is not updated here, so
     * the placeholder still reflects the last load rather than the filter.
     */
    public void updateLayout(final List<FastInitBean.ResultBean> results) {
        virAdapter = new SFCAdapter(SearchFastCustomerActivity.this, results);
        searchRecycle.setAdapter(virAdapter);
        searchRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchFastCustomerActivity.this, SelectBankCardActivity.class);
                intent.putExtra("carddata", (Serializable) results.get(position).banks);
                intent.putExtra("rlssp_id", results.get(position).rlssp_id);
                intent.putExtra("cus_name", results.get(position).cus_name);
                intent.putExtra("cus_telephone", results.get(position).cus_telephone);
                startActivityForResult(intent, 200);
            }
        });
    }
}
