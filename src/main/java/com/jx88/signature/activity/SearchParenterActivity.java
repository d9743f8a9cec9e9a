/*
 * Shows the list of strings passed in the "MYTAGLIST" intent extra, narrows it as the user types,
 * and posts the tapped string on the default EventBus before closing. initView sets the layout,
 * onCreate binds the views, and initListener fills the list and attaches the listeners.
 * onQueryTextChange picks either the full list or the searchItem result and hands it to
 * updateLayout, which installs a fresh adapter. Filtering never changes mStrings, so it stays the
 * full list.
 */
package com.jx88.signature.activity;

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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchParenterActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.my_search)
    SearchView mySearch;
    @BindView(R.id.search_recycle)
    ListView searchRecycle;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;


    private List<String> mStrings=new ArrayList<>();

    @Override
    public void initListener() {
        imgExit.setOnClickListener(this);
        contentTvTitle.setText("搜索");
        mySearch.setFocusable(false);
        // The cast is unchecked, so an extra that is not a list fails here with
        // ClassCastException.
        mStrings= (List<String>) getIntent().getSerializableExtra("MYTAGLIST");
        // Each string is shown with item_searchview; later searches replace this adapter instead
        // of filtering it.
        searchRecycle.setAdapter(new ArrayAdapter (this,R.layout.item_searchview, mStrings));
        searchRecycle.setTextFilterEnabled(true);
        mySearch.setIconifiedByDefault(false);
        mySearch.setOnQueryTextListener(this);
        mySearch.setSubmitButtonEnabled(false);
        mySearch.setQueryHint("查找");
        searchRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter currently set, not from mStrings, so the
                // position matches the filtered list on screen.
                EventBus.getDefault().post(searchRecycle.getAdapter().getItem(position).toString());
                Log.d("测试", "onItemClick: "+position+"++"+searchRecycle.getAdapter().getItem(position).toString());
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);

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
        // Returning false leaves submit to SearchView's default handling; results already update
        // on every keystroke.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Object[] exp = null;
        // An empty or cleared query brings back the whole list.
        if (TextUtils.isEmpty(newText)) {
            exp = mStrings.toArray();

        } else {
            exp = searchItem(newText);
        }
        updateLayout(exp);
        return true;
    }
    //搜索
    public  Object[] searchItem(String newText) {
        ArrayList<String> Results = new  ArrayList<String>();

        for ( int  i = 0; i < mStrings.size(); i++ ) {

            // Case-sensitive substring test: for Anna, Bob and Joanna, the query "nna" keeps Anna
            // and Joanna, while "ann" keeps only Joanna.
            if ( mStrings.get(i).indexOf(newText) != -1 ) { //if the element contains user input, then put into new string arraylist

                Results.add(mStrings.get(i));
            }
        }
        // Source order is kept; with no match the array is empty, so the list view shows nothing.
        return  Results.toArray();
    }
    public void updateLayout(Object[]exp) {
        // A new adapter each time; the click handler reads from whichever adapter is current.
        searchRecycle.setAdapter(new ArrayAdapter (getApplicationContext(),R.layout.item_searchview, exp));
    }


}
