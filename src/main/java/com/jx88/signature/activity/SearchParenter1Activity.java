/*
 * Gives the same live substring filter as the other search screen, but takes its list from the
 * "MYTAGLIST" extra. The pick is reported as an EventBus post of the "MYTAGP" tag followed by the
 * item text, and the screen then finishes. A subscriber tells which caller the result is for by
 * that prefix: tag "A" with item "Foo" posts "AFoo".
 */
package com.jx88.signature.activity;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx88.signature.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchParenter1Activity extends BaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.my_search)
    SearchView mySearch;
    @BindView(R.id.search_recycle)
    ListView searchRecycle;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    private List<String> mStrings = new ArrayList<>();
    private String tag;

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
        mStrings = (List<String>) getIntent().getSerializableExtra("MYTAGLIST");
        tag = getIntent().getStringExtra("MYTAGP");
        searchRecycle.setAdapter(new ArrayAdapter<String>(this, R.layout.item_searchview, mStrings));
        searchRecycle.setTextFilterEnabled(true);
        mySearch.setIconifiedByDefault(false);
        mySearch.setOnQueryTextListener(this);
        mySearch.setSubmitButtonEnabled(false);
        mySearch.setQueryHint("查找");
        searchRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is read from the shown, possibly filtered adapter. If MYTAGP is absent,
                // string concatenation makes the prefix the text "null".
                EventBus.getDefault().post(tag + searchRecycle.getAdapter().getItem(i).toString());
                finish();
            }
        });
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false keeps the SearchView's default submit handling; filtering happens on
        // each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        String tempStr = s;
        if (TextUtils.isEmpty(tempStr)) {
            // An empty query shows the whole list again.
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
        for (int i = 0; i < mStrings.size(); i++) {
            // Case-sensitive substring match that keeps the original order of mStrings.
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
