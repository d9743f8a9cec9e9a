/*
 * Lets the user filter a list of strings passed in the Intent and return the chosen one to the
 * caller. initListener picks the extra key from the "MYTAG" value, shows the list in a ListView,
 * and registers the activity as the SearchView's query listener. Each text change builds a new
 * adapter holding either the full list or the substring matches. Tapping a row sends that string
 * back as an activity result and finishes.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx88.signature.R;
import com.jx88.signature.bean.JBDDATABean;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.my_search)
    SearchView mySearch;
    @BindView(R.id.search_recycle)
    ListView searchRecycle;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    String listType;
    private List<JBDDATABean.MsgBean.ProjectListBean> mypanterlistyi = new ArrayList<>();
    private List<JBDDATABean.MsgBean.HoldListBean> mypanterlistbing = new ArrayList<>();
    private List<JBDDATABean.MsgBean.CompanyListBean> mypanterlistding = new ArrayList<>();
    private List<String> mStrings = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
        imgExit.setOnClickListener(this);
        contentTvTitle.setText("搜索");
        mySearch.setFocusable(false);
        // The tag decides which extra holds the list: J, Y, B and D each map to their own key. Any
        // other value finishes the screen and shows a toast.
        listType = getIntent().getStringExtra("MYTAG");
        if ("J".equals(listType))
            mStrings = (List<String>) getIntent().getSerializableExtra("jia");
        else if ("Y".equals(listType)) {
            mStrings = (List<String>) getIntent().getSerializableExtra("yi");
        } else if ("B".equals(listType)) {
            mStrings = (List<String>) getIntent().getSerializableExtra("bing");
        } else if ("D".equals(listType)) {
            mStrings = (List<String>) getIntent().getSerializableExtra("ding");
        } else {
            finish();
            showToast("数据异常");
        }
        searchRecycle.setAdapter(new ArrayAdapter<String>(this, R.layout.item_searchview, mStrings));
        searchRecycle.setTextFilterEnabled(true);
        mySearch.setIconifiedByDefault(false);
        mySearch.setOnQueryTextListener(this);
        mySearch.setSubmitButtonEnabled(false);
        mySearch.setQueryHint("查找");
        searchRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter currently shown, which may be filtered, so the
                // item is read from that adapter and not from mStrings.
                Log.d("测试", "onItemClick: " + i + "++" + searchRecycle.getAdapter().getItem(i).toString());
                Intent i2 = new Intent(SearchActivity.this, JBDsignActivity.class);
                i2.putExtra("csuname", searchRecycle.getAdapter().getItem(i).toString());
                // The chosen text goes back under "csuname" with result code 101.
                setResult(101, i2);
                finish();
            }
        });
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens
        // live in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        String tempStr = s;
        // An empty query restores the full list in its original order.
        if (TextUtils.isEmpty(tempStr)) {
            updateLayout(mStrings.toArray());
        } else {
            updateLayout(searchItem(tempStr));
        }
        return true;
    }

    //模糊查询
    public Object[] searchItem(String tempStr) {
        //存储包含查询指定字符的数据
        List<String> str = new ArrayList<String>();
        // The match is a case-sensitive substring test that keeps the input order: the query "ab"
        // matches "cab" but not "AB".
        for (int i = 0; i < mStrings.size(); i++) {
            if (mStrings.get(i).indexOf(tempStr) != -1) {
                str.add(mStrings.get(i));
            }
        }
        return str.toArray();
    }

    public void updateLayout(Object[] strings) {
        //新建一个适配器来存储过滤出来的数据
        ArrayAdapter<Object> newAdapter = new ArrayAdapter<Object>(getApplicationContext(), R.layout.item_searchview, strings);
        searchRecycle.setAdapter(newAdapter);
    }
}
