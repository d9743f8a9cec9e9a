/*
 * Fetches the list of review entries for the company id passed in the "company1_id" extra and lets
 * the user pick one. InitData posts that id with the base parameters from NewMap. A reply with
 * code "20011" fills the list, errcode "10059" calls reflashToken, and anything else shows errmsg.
 * Tapping a row returns its cd_company_name and company_id to the caller with result code 10 and
 * finishes.
 */
package com.jx88.signature.activitycommon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.adapter.MySHKFAdapter;
import com.jx88.signature.bean.SHKFBean;
import com.jx88.signature.manager.HttpManager;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//选择复核客服
public class SelectKFActivity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.my_listview)
    ListView myListview;
    MySHKFAdapter adapter;
    /**
     * Points at the list from the last successful reply; the row click handler reads it at tap
     * time.
     */
    private List<SHKFBean.ResultBean> mylistdata;

    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTvTitle.setText("审核客服");
        // Starts empty so the clear() in onResponse has a list to act on before the first reply.
        mylistdata = new ArrayList<>();
        // May be null if the caller did not set it; it is put into the request unchanged.
        String company1_id = getIntent().getStringExtra("company1_id");
        imgExit.setOnClickListener(this);
        InitData(company1_id);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_selectfkf);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields. The lookup searches the window's decor view, so the content
        // view must be in place first.
        ButterKnife.bind(this);
    }

    public void InitData(String company_id) {
        String url = "https://www.crm-service.example/crminterface/zput/get_review_company.html?";
        Map map = NewMap();
        map.put("company1_id", company_id);
        Log.d("测试", "Submit: " + map.toString());
        HttpManager.postAsync(url, map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(com.squareup.okhttp.Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("审核客服初始化", response);
                try {
                    SHKFBean khfbBean = gson.fromJson(response, SHKFBean.class);
                    if ("20011".equals(khfbBean.code)) {
                        showToast(khfbBean.msg);
                        // clear() empties the previous list object before the field is pointed at
                        // the new result list.
                        mylistdata.clear();
                        mylistdata = khfbBean.result;
                        adapter = new MySHKFAdapter(SelectKFActivity.this,mylistdata);
                        myListview.setAdapter(adapter);
                        myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                intent.putExtra("cd_company_name", mylistdata.get(position).cd_company_name);
                                // The company id goes back under the key "guakao_check".
                                intent.putExtra("guakao_check", mylistdata.get(position).company_id);
                                // Result code 10 tells the caller a row was chosen; the exit
                                // button finishes without it.
                                setResult(10, intent);
                                finish();
                            }
                        });
                    } else if ("10059".equals(khfbBean.errcode)){
                        // The token error is read from errcode, not code. It calls reflashToken
                        // without a toast and leaves the list as it was.
                        reflashToken();
                    }  else {
                        showToast(khfbBean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Reached after success, error codes and parse exceptions alike, so the dialog
                // opened in onBefore is closed here.
                disProgressdialog();
            }
        });
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
         if (view.getId() == R.id.imgExit) {
            finish();
        }
    }
}
