/*
 * Shows the signed-in user's customer list from the server, filters it by name as the user types,
 * and opens a customer for editing or deletes it after confirmation. The initial load runs from
 * initListener, and later loads run on pull-to-refresh. InitData posts the list request and, on
 * code 20000, stores the rows in mStrings, builds the adapter and row listeners, and sets up the
 * search view. onQueryTextChange runs mStrings through searchItem and hands the result to
 * updateLayout, which rebuilds the adapter with listeners bound to that filtered list. DeleteItem
 * posts a removal and, on success, triggers a refresh, so the list is reloaded through InitData.
 */
package com.jx88.signature.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.adapter.MKHAdapter;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.MKHBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.text.AddCustomerCAActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listens to the search view itself, so typing drives onQueryTextChange below.
 */
public class MyKHActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.iv_exist)
    ImageView ivExist;
    @BindView(R.id.tv_myserch_cancel)
    TextView tvMyserchCancel;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.lv_mykf)
    ListView lvMykf;
    @BindView(R.id.refreshLayout_detal)
    SmartRefreshLayout refreshLayoutDetal;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.my_search)
    SearchView mySearch;

    /**
     * Full list from the last successful load, or empty before one; searchItem filters this list
     * and clearing the query restores it.
     */
    List<MKHBean.ResultBean> mStrings;
    MKHAdapter virAdapter;
    /**
     * Holds the most recent filtered result; it is only written here.
     */
    private List<MKHBean.ResultBean> quetyList;


    /**
     * 删除客户
     */
    public void DeleteItem(String scr_no) {
        // Starts from the base map built by NewMap and adds the relationship id, which is the key
        // the delete endpoint reads.
        Map<String, String> mstMap = NewMap();
        mstMap.put("rlssp_id", scr_no);
        HttpManager.postAsync("https://www.crm.example/crminterface/contractv2/del_relationship_info.html?", mstMap, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast("网络异常");
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("删除客户", response);
                try {
                    Commonbean mBean = gson.fromJson(response, Commonbean.class);
                    // Code 20011 means the deletion succeeded; autoRefresh fires the refresh
                    // listener, which calls InitData so the removed row disappears from the list.
                    if ("20011".equals(mBean.code)) {
                        refreshLayoutDetal.autoRefresh();
                    } else {
                        showToast(mBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Sits outside the try, so the progress dialog closes on success, on a server
                // error code and on a parse failure alike.
                disProgressdialog();
            }
        });
    }

    @OnClick({R.id.iv_exist, R.id.tv_myserch_cancel, R.id.btn_next})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.iv_exist:
                finish();
                break;
            // The cancel view only logs; it changes no state.
            case R.id.tv_myserch_cancel:  //同步
                Log.d("测试", "onviewclick: 同步");
                break;
            case R.id.btn_next:
                // Opens the customer form with an empty scr_no and EDITTAG 300, whereas list taps
                // pass the row's ids with EDITTAG 200.
                startActivity(new Intent(MyKHActivity.this, AddCustomerCAActivity.class)
                .putExtra("scr_no","")
                .putExtra("EDITTAG","300"));
                break;
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mykh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initListener() {
        mStrings = new ArrayList<>();
        // Keeps the search view from taking focus when the screen opens.
        mySearch.setFocusable(false);
        // Loads once up front; the refresh listener below fires only on a pull or on autoRefresh.
        InitData();
        refreshLayoutDetal.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));
        refreshLayoutDetal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                InitData();
            }
        });
    }

    /**
     * 查询客户列表
     */
    public void InitData() {
        HttpManager.postAsync("https://www.crm.example/crminterface/contractv2/my_client_list.html?", NewMap(), new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast("网络异常");
                // Ends the refresh animation after a 500 ms delay and marks the refresh as failed.
                refreshLayoutDetal.finishRefresh(500, false);
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("客户列表", response.toString());
                // Stays false unless the server returns code 20000, and is passed to finishRefresh
                // at the end.
                boolean success = false;
                try {
                    MKHBean mBean = gson.fromJson(response, MKHBean.class);
                    if ("20000".equals(mBean.code)) {
                        success = true;
                        // Replaces the full list, so an active filter result becomes stale until
                        // the query text changes again.
                        mStrings = mBean.result;
                        // Builds a fresh adapter on each successful load; the row click and edit
                        // callbacks must be reattached each time.
                        virAdapter = new MKHAdapter(MyKHActivity.this, mStrings);
                        virAdapter.setMyKH(new MKHAdapter.MyKHOnClick() {
                            @Override
                            public void myonclick(String scr_no,String khname) {
                                startActivity(new Intent(MyKHActivity.this, EditDxkhActivity.class)
                                        .putExtra("scr_no", scr_no)
                                        .putExtra("khname",khname));
                            }
                        });
                        virAdapter.setMyKHEdit(new MKHAdapter.MyKHOnEdit() {
                            @Override
                            public void myonclickedit(String scr_no, String edtag,String phone,String name) {
                                startActivity(new Intent(MyKHActivity.this, AddCustomerCAActivity.class)
                                        .putExtra("scr_no",scr_no)
                                        .putExtra("cus_telephone",phone)
                                        .putExtra("cus_name",name)
                                        .putExtra("EDITTAG",edtag));
                            }
                        });
                        lvMykf.setAdapter(virAdapter);
                        // Search view setup runs only after a successful load, so the query
                        // listener is not attached until the first list arrives.
                        mySearch.setIconifiedByDefault(false);
                        // Looks up the search view's inner text field by its support library id,
                        // so the text size can be set in pixels from a dimension resource.
                        SearchView.SearchAutoComplete mEdit = (SearchView.SearchAutoComplete) mySearch.findViewById(R.id.search_src_text);
                        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.y6));
                        mySearch.setOnQueryTextListener(MyKHActivity.this);

                        mySearch.setSubmitButtonEnabled(false); // 提交按钮

                        mySearch.setQueryHint("请输入客户姓名"); // 默认显示文字

                        // Positions index mStrings, which matches the rows because this adapter
                        // was built on mStrings; updateLayout swaps in listeners bound to the
                        // filtered list.
                        lvMykf.setOnItemClickListener((parent, view, position, id) -> {
                            Log.d("测试", "传参lvMykf: " + mStrings.get(position).rlssp_id);
                            startActivity(new Intent(MyKHActivity.this, AddCustomerCAActivity.class)
                                    .putExtra("scr_no", mStrings.get(position).rlssp_id)
                                    .putExtra("cus_telephone", mStrings.get(position).cus_telephone)
                                    .putExtra("cus_name",mStrings.get(position).cus_name)
                                    .putExtra("EDITTAG","200"));
                        });
                        // Returning true consumes the long press, so no click fires after it.
                        // Confirming the dialog deletes the row by its rlssp_id.
                        lvMykf.setOnItemLongClickListener((adapterView, view, i, l) -> {
                            Log.d("测试", "传参lvMykf: " + mStrings.get(i).rlssp_id);
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyKHActivity.this);
                            builder.setMessage("确认删除"+mStrings.get(i).cus_name+"客户信息?");
                            builder.setPositiveButton("确认", (dialogInterface, i1) -> {
                                DeleteItem(mStrings.get(i).rlssp_id);
                            });
                            builder.setNegativeButton("取消", (dialogInterface, i12) -> {

                            });
                            builder.show();
                            return true;
                        });
                    } else {
                        showToast(mBean.errmsg);
                    }
                    // Shows the empty placeholder when the list has zero rows and hides it
                    // otherwise.
                    if (mStrings.size() > 0) {
                        llNull.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Runs after the try, so the refresh ends whether the response parsed or not.
                refreshLayoutDetal.finishRefresh(500, success);
                disProgressdialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

//    查询
    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submission to the SearchView's default handling; the submit
        // button is disabled in InitData.
        return false;
    }

    /**
     * 输入框内容变化
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        List<MKHBean.ResultBean> mString;
        // An empty query shows the full list again instead of filtering.
        if (TextUtils.isEmpty(newText)){
            mString=mStrings;
        }else {
            quetyList = searchItem(newText);
            mString=quetyList;
        }
        updateLayout(mString);
        // Returns true to mark the text change as handled.
        return true;
    }

    /**
     * 筛选方法
     */
    public List<MKHBean.ResultBean> searchItem(String queryText){
        List<MKHBean.ResultBean> queryList = new ArrayList<MKHBean.ResultBean>();
        for(int i = 0; i < mStrings.size(); i ++){
            // Plain substring match on cus_name, case-sensitive. For example, with names Ann and
            // Bob, the query "nn" keeps only Ann, and "ann" keeps neither.
            if (mStrings.get(i).cus_name.indexOf(queryText) != -1){
                queryList.add(mStrings.get(i));
            }
        }
        return queryList;
    }

    /**
     * 更新列表
     */
    public void updateLayout(final List<MKHBean.ResultBean> a){
        // Rebuilds the adapter over list a, and every listener below indexes a rather than
        // mStrings. For example, if the filtered list is [Bob] and Bob is row 1 of mStrings, a tap
        // on position 0 still opens Bob.
        virAdapter=new MKHAdapter(this,a);
        virAdapter.setMyKH(new MKHAdapter.MyKHOnClick() {
            @Override
            public void myonclick(String scr_no,String khname) {
                startActivity(new Intent(MyKHActivity.this, EditDxkhActivity.class)
                        .putExtra("scr_no", scr_no)
                        .putExtra("khname",khname));
            }
        });
        lvMykf.setAdapter(virAdapter);
        lvMykf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("测试", "传参updateLayout: " + a.get(position).rlssp_id);
                startActivity(new Intent(MyKHActivity.this, AddCustomerCAActivity.class)
                        .putExtra("scr_no", a.get(position).rlssp_id)
                        .putExtra("cus_telephone", a.get(position).cus_telephone)
                        .putExtra("cus_name",a.get(position).cus_name)
                        .putExtra("EDITTAG","200"));
            }
        });

        virAdapter.setMyKHEdit(new MKHAdapter.MyKHOnEdit() {
            @Override
            public void myonclickedit(String scr_no, String edtag,String phone,String name) {
                startActivity(new Intent(MyKHActivity.this, AddCustomerCAActivity.class)
                        .putExtra("scr_no",scr_no)
                        .putExtra("cus_telephone",phone)
                        .putExtra("cus_name",name)
                        .putExtra("EDITTAG",edtag));
            }
        });

        lvMykf.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("测试", "传参updateLayout: " + a.get(i).cus_name);
                AlertDialog.Builder builder = new AlertDialog.Builder(MyKHActivity.this);
                builder.setMessage("确认删除"+a.get(i).cus_name+"客户信息?");
                builder.setPositiveButton("确认", (dialogInterface, i1) -> {
                    DeleteItem(a.get(i).rlssp_id);
                });
                builder.setNegativeButton("取消", (dialogInterface, i12) -> {
                });
                builder.show();
                return true;
            }
        });
    }
}
