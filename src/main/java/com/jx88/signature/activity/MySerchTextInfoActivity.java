/*
 * Runs a contract-customer search screen built like the contact search. Typing is debounced for
 * 500 ms, new terms go to the shared ObjectBox history, and the term is posted together with app
 * metadata. Here the duplicate check scans the stored rows instead of the in-memory list. The tags
 * therefore show only the history loaded when the screen opened, and rows have no click action.
 * initListener depends on initView having created the box and the lists.
 */
package com.jx88.signature.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.MyApplication;
import com.jx88.signature.R;
import com.jx88.signature.adapter.SearchTextInfoAdapter;
import com.jx88.signature.bean.InitTextInfoBean;
import com.jx88.signature.db.MySearchHistory;
import com.jx88.signature.db.MySearchHistory_;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.squareup.okhttp.Request;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MySerchTextInfoActivity extends BaseActivity {
    /**
     * Result rows; the adapter holds this same list, so each response clears and refills it in
     * place.
     */
    private List<InitTextInfoBean.MsgBean> mylist;
    private SearchTextInfoAdapter searchAdapter;
    private static final int MSG_SEARCH = 1;
    private TagAdapter tagAdapter;
    @BindView(R.id.lv_myserch)
    ListView lvMyserch;
    @BindView(R.id.ll_serchain)
    LinearLayout llSerchain;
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
     * Backing list of the tag adapter, filled once from the box in initListener and emptied by the
     * clear-history dialog.
     */
    private List<String> mylistcontain;

    @Override
    public void initListener() {
        // Loads stored terms in ascending id order, the order they were put into the box.
        mySearchHistoryList = mySearchHistoryBox.query().order(MySearchHistory_.id).build().find();
        for (int i = 0; i < mySearchHistoryList.size(); i++) {
            mylistcontain.add(mySearchHistoryList.get(i).getItem());
        }
        if(mylistcontain.size()==0){
            ivDeldb.setVisibility(View.GONE);
        }
        mylist = new ArrayList<>();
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
                // Each edit cancels the pending search and schedules a new one 500 ms out; empty
                // text only cancels it.
                if(mHandler.hasMessages(MSG_SEARCH)){
                    mHandler.removeMessages(MSG_SEARCH);
                }
                if(!TextUtils.isEmpty(s)){
                    mHandler.sendEmptyMessageDelayed(MSG_SEARCH,500);
                }
            }
        });
        tagAdapter = new TagAdapter<String>(mylistcontain)
        {

            @Override
            public View getView(FlowLayout parent, final int position, String t)
            {

                View view = View.inflate(MySerchTextInfoActivity.this,R.layout.demotv,null);

                TextView tv = (TextView) view.findViewById(R.id.tv_name);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tag copies its term into the box, which schedules a search
                        // through the watcher.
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
        // The lists and the box are created here because initListener reads them.
        mySearchHistoryList=new ArrayList<>();
        mylistcontain=new ArrayList<>();
        ll_main= (LinearLayout) findViewById(R.id.ll_serchain);
        mySearchHistoryBox=MyApplication.boxStore.boxFor(MySearchHistory.class);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The text is read and trimmed when the message fires. It is saved only if it is not
            // already in the stored history.
            if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
                return;
            }
            // isSaved compares against every row in the box, so a term already saved once is
            // searched again but not stored twice.
            if(!isSaved(etSearch.getText().toString().trim())){
                MySearchHistory   mysearch=new MySearchHistory();
                mysearch.setItem(etSearch.getText().toString().trim());
                mySearchHistoryBox.put(mysearch);
            }
            SearchPeople("1","10",etSearch.getText().toString().trim());
            // Hides the keyboard after the request starts, so the rows are not covered.
            hidesoft(etSearch);

        }
    };

    /**
     * Loads every stored row and returns true on the first exact, case-sensitive match. A row
     * whose item is null never matches, because equals is called on the term.
     */
    private boolean isSaved(String term) {
        for (MySearchHistory h : mySearchHistoryBox.getAll()) {
            if (term.equals(h.getItem())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_deldb:
                // After the user confirms, both the tags in memory and all stored rows are
                // cleared, and the delete icon is hidden.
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
                etSearch.setText("");
                break;
            case R.id.tv_myserch_cancel:
                // Drops a queued search so none fires after finishing.
                mHandler.removeMessages(MSG_SEARCH);
                finish();
                overridePendingTransition(R.anim.serch_in,R.anim.serch_out);
                break;
        }
    }

    /**
     * Posts page, page size, the term under the key "search", and app fields alongside the base
     * map from NewMap. The progress dialog covers the request.
     */
    public void SearchPeople(String page, String size_page, String search_key) {
        Map<String, String> map = NewMap();
        map.put("page", page);
        map.put("s_page", size_page);
        map.put("search", search_key);
        // The substring removes the last character, which is the trailing "/" of the host string,
        // so the domain is sent without it.
        map.put("app_domain", "https://www.crm-host.example/".substring(0,"https://www.crm-host.example/".length()-1));
        map.put("app_ver", getCurrentVersion());
        map.put("app_type", "2");
        HttpManager.postAsync("https://www.crm-host.example/crminterface/Interf/contract_customer_list.html?", map, new HttpManager.ResultCallback<String>() {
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
                    InitTextInfoBean result = gson.fromJson(response, InitTextInfoBean.class);
                    // Code "20010" replaces the rows. Errcode "10007" clears them and shows the
                    // message, and "10059" calls reflashToken. Any other response shows errmsg and
                    // keeps the old rows.
                    if ("20010".equals(result.code)) {
                        mylist.clear();
                        mylist.addAll(result.msg);
                    } else if("10007".equals(result.errcode)) {
                        mylist.clear();
                        showToast(result.errmsg);
                    }else if("10059".equals(result.errcode)) {
                        reflashToken();
                    } else{
                        showToast(result.errmsg);
                    }
                    // The adapter and the footer view are created together on the first response
                    // only, so the footer is added once.
                    if (searchAdapter == null) {
                        searchAdapter=new SearchTextInfoAdapter(mylist,MySerchTextInfoActivity.this);
                        lvMyserch.setAdapter(searchAdapter);
                        View v = View.inflate(MySerchTextInfoActivity.this,R.layout.item_bottomview,null);
                        lvMyserch.addFooterView(v);
                    } else {
                        searchAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // Any failure while parsing or reading the fields goes to showexception; the
                    // dialog is dismissed afterwards either way.
                    showexception(e);
                }
                disProgressdialog();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Removes a queued search so the handler does not touch the views after destroy.
        mHandler.removeMessages(MSG_SEARCH);
        super.onDestroy();
    }
}
