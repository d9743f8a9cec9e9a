/*
 * Runs a contact search screen. Typing in the box is debounced for 500 ms, and each distinct
 * search term is saved to an ObjectBox history that appears as tappable tags. The term is then
 * posted to a remote list endpoint, and the rows come back in a list where a tap opens a detail
 * screen. initListener depends on initView having run first, because it reads the box and the
 * lists that initView creates. The tag adapter, the search handler and the clear-history dialog
 * all share mylistcontain.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jx88.signature.MyApplication;
import com.jx88.signature.R;
import com.jx88.signature.adapter.SearchAdapter;
import com.jx88.signature.bean.SearchBean;
import com.jx88.signature.db.MySearchHistory;
import com.jx88.signature.db.MySearchHistory_;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MySerchContactActivity extends BaseActivity {
    public Gson Gson=new Gson();
    /**
     * Result rows from the latest response. The same instance is handed to SearchAdapter, so
     * clearing and refilling it and then calling notifyDataSetChanged updates the list in place.
     */
    private List<SearchBean.ResultBean> mylist;
    private SearchAdapter searchAdapter;
    /**
     * The single message type the handler uses, both for scheduling a delayed search and for
     * cancelling one.
     */
    private static final int MSG_SEARCH = 1;
    private TagAdapter tagAdapter;

    @BindView(R.id.lv_myserch)
    ListView lvMyserch;
    @BindView(R.id.ll_serchain)
    LinearLayout llSerchain;
    /**
     * Filled by findViewById in initView with the same id that Butter Knife binds to llSerchain.
     */
    public  LinearLayout ll_main;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_pic)
    ImageView ivSearchPic;
    @BindView(R.id.tv_myserch_cancel)
    TextView tvMyserchCancel;
    @BindView(R.id.iv_deldb)
    ImageView ivDeldb;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    private Box<MySearchHistory> mySearchHistoryBox;
    private List<MySearchHistory> mySearchHistoryList;
    /**
     * History terms kept in the order they were loaded or added; it is the backing list of the tag
     * adapter.
     */
    private List<String> mylistcontain;
    @Override
    public void initListener() {
        // Ordering by id returns stored terms in ascending id order, which is the order they were
        // put into the box.
        mySearchHistoryList = mySearchHistoryBox.query().order(MySearchHistory_.id).build().find();
        for (int i = 0; i < mySearchHistoryList.size(); i++) {
            mylistcontain.add(mySearchHistoryList.get(i).getItem());
        }
        if(mylistcontain.size()==0){
            ivDeldb.setVisibility(View.GONE);
        }
        mylist = new ArrayList<>();
        // Tapping the background hides the soft keyboard for this window.
        ll_main.setOnClickListener(v -> ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0));
        tvMyserchCancel.setOnClickListener(this);
        ivSearchPic.setOnClickListener(this);
        ivDeldb.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: every edit cancels any pending search and schedules a new one 500 ms
                // later. For example, typing "a" and then "b" 300 ms apart runs one search, 500 ms
                // after "b". When the text becomes empty nothing is rescheduled, so clearing the
                // box also cancels a pending search.
                if(mHandler.hasMessages(MSG_SEARCH)){
                    mHandler.removeMessages(MSG_SEARCH);
                }
                if(!TextUtils.isEmpty(s)){
                    mHandler.sendEmptyMessageDelayed(MSG_SEARCH,500);
                }
            }
        });
        // The adapter shows mylistcontain. The handler saves new terms to the box and also adds
        // them to this list.
        tagAdapter = new TagAdapter<String>(mylistcontain)
        {

            @Override
            public View getView(FlowLayout parent, final int position, String t)
            {

                // Inflates a fresh tag view for each history term the flow layout asks for.
                View view = View.inflate(MySerchContactActivity.this,R.layout.demotv,null);

                TextView tv = (TextView) view.findViewById(R.id.tv_name);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the term from mylistcontain by the position captured at bind time.
                        // Putting it in the box fires afterTextChanged, so a search runs 500 ms
                        // later.
                        etSearch.setText(mylistcontain.get(position));
                    }
                });
                tv.setText(t);
                return view;
            }
        };
        idFlowlayout.setAdapter(tagAdapter);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        setContentView(R.layout.activity_myserch);
        ButterKnife.bind(this);
        ll_main= (LinearLayout) findViewById(R.id.ll_serchain);
        mySearchHistoryList=new ArrayList<>();
        mylistcontain=new ArrayList<>();
        mySearchHistoryBox=MyApplication.boxStore.boxFor(MySearchHistory.class);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread and can touch the views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The text is read when the message fires, 500 ms after the last edit, and trimmed.
            // Blank text is ignored. A term is stored only if it is not already in mylistcontain.
            String term = etSearch.getText().toString().trim();
            if(TextUtils.isEmpty(term)){
                return;
            }
            // The duplicate check runs against the in-memory list, so repeating a term searches
            // again without adding a second row to the box.
            if(!mylistcontain.contains(term)){
                MySearchHistory   mysearch=new MySearchHistory();
                mysearch.setItem(term);
                mySearchHistoryBox.put(mysearch);
                // The term is also added to the list in memory, so a later check for the same term
                // finds it without querying the box.
                mylistcontain.add(term);
            }
            // Every search asks for page "1" with "10" rows.
            SearchPeople("1","10",term);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_deldb:
                // After the user confirms, both the tag list in memory and every stored history
                // row are cleared, and the delete icon is hidden.
                MaterialDialogUtils.showBasicDialog(this, "是否清空历史搜索记录?").callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        mylistcontain.clear();
                        tagAdapter.notifyDataChanged();
                        ivDeldb.setVisibility(View.GONE);
                        mySearchHistoryBox.removeAll();
                    }
                }).show();
                break;
            case R.id.iv_search_pic:
                // Clearing the text goes through the text watcher, which removes any pending
                // search and schedules none.
                etSearch.setText("");
                break;
            case R.id.tv_myserch_cancel:
                // The pending search is dropped before finishing, so no request starts after the
                // user has left the screen.
                mHandler.removeMessages(MSG_SEARCH);
                finish();
                overridePendingTransition(R.anim.serch_in,R.anim.serch_out);
                break;
        }
    }

    /**
     * Builds the form from NewMap plus paging, the project_no kept in preferences (an empty string
     * if absent) and the search key, then posts it asynchronously. A progress dialog is shown
     * before the request and dismissed on error or after the response.
     */
    public void SearchPeople(String page, String size_page, String search_key) {
        Map<String, String> map = NewMap();
        map.put("page", page);
        map.put("project_no", PreferenceUtil.getString("project_no",""));
        map.put("s_page", size_page);
        map.put("search_key", search_key);
        HttpManager.postAsync("https://www.crm-host.example/crminterface/zput/repair_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("搜索", response);
                try {
                    SearchBean result = gson.fromJson(response, SearchBean.class);
                    // Code "20011" replaces the rows with the new result. Errcode "10030" shows
                    // the message and clears the rows, and "10059" calls reflashToken. Any other
                    // response shows errmsg and keeps the previous rows.
                    if ("20011".equals(result.code)) {
                        mylist.clear();
                        mylist.addAll(result.result);
                    } else if("10030".equals(result.errcode)) {
                        showToast(result.errmsg);
                        mylist.clear();

                    }else if("10059".equals(result.errcode)) {
                        reflashToken();
                    } else{
                        showToast(result.errmsg);
                    }
                    // The adapter is created on the first response and later only notified,
                    // because it keeps the same mylist.
                    if (searchAdapter == null) {
                        searchAdapter=new SearchAdapter(mylist,MySerchContactActivity.this);
                        lvMyserch.setAdapter(searchAdapter);
                    } else {
                        searchAdapter.notifyDataSetChanged();
                    }
                    // The click listener is set again after every response. It reads mylist at
                    // click time and passes con_type, uniq_key and cus_name to
                    // SupplyInfoListActivity.
                    lvMyserch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            startActivity(new Intent(MySerchContactActivity.this,SupplyInfoListActivity.class).putExtra("con_type",mylist.get(position).con_type).putExtra("uniq_key",mylist.get(position).uniq_key)
                            .putExtra("cus_name",mylist.get(position).cus_name));
                        }
                    });

                } catch (Exception e) {
                    // A parse or field failure goes to showexception; the progress dialog below is
                    // dismissed in both cases.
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

    @Override
    protected void onDestroy() {
        // Removes a queued search so the handler does not read the views after the activity is
        // destroyed.
        mHandler.removeMessages(MSG_SEARCH);
        super.onDestroy();
    }
}
