/*
 * Lets the user pick a company through three nested levels, all fetched in one request, and
 * returns the choice to the caller. initView builds the list view and calls getdata, which posts
 * the request, parses the reply with gson into companyGroups and fills companyItems with the
 * top-level names. The TAG field records the current level, "1", "2" or "3". Item taps move one
 * level deeper and the exit button moves one level back; both rebuild companyItems from
 * companyGroups using the saved positions compangid1 and compangid2. A tap at level "3" sets
 * result 101 with the chosen name and id and finishes.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.adapter.ChoseCompanyAdapter;
import com.jx88.signature.bean.AllCompanyBean;
import com.jx88.signature.bean.ItemCompany;
import com.jx88.signature.manager.HttpManager;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChoseCompanyActivity extends BaseActivity {
    /**
     * Full tree from the server: each group holds biginfo entries, and each of those holds info
     * entries. It is filled once and then read whenever the user moves between levels.
     */
    List<AllCompanyBean.MsgBean> companyGroups;
    /**
     * Rows currently shown. It is cleared and refilled in place on every level change rather than
     * reassigned, because this list object is the one passed to the adapter's constructor.
     */
    List<ItemCompany> companyItems;
    private RecyclerView myrecycle;
    private ChoseCompanyAdapter choseCompanyAdapter;
    /**
     * Current level of the picker: "1" for groups, "2" for the biginfo entries of one group, "3"
     * for the info entries of one of those. It also serves as the log tag in onClick.
     */
    private String TAG = "1";
    /**
     * Position tapped at level "1", an index into companyGroups. Level "2" taps and going back
     * from level "3" read it later.
     */
    private int compangid1;
    /**
     * Position tapped at level "2", an index into the biginfo list of group compangid1.
     */
    private int compangid2;

    /**
     * Requests the tree with type and pid both "0". The progress dialog shown in onBefore is
     * dismissed in onError, and at the end of onResponse whichever branch runs.
     */
    public void getdata() {
        Map<String, String> OKHTTPPARAM = NewMap();
        OKHTTPPARAM.put("type", "0");
        OKHTTPPARAM.put("pid", "0");
        HttpManager.postAsync("https://www.company.example/crminterface/Interf/region_company.html?", OKHTTPPARAM,
                new HttpManager.ResultCallback<String>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String s) {
                Log.d("公司初始化", s);
                try {
                    AllCompanyBean msgbean = gson.fromJson(s, AllCompanyBean.class);
                    // Only code "20010" fills the lists and installs the adapter. Errcode "10059"
                    // triggers reflashToken, and anything else shows errmsg. A parse failure lands
                    // in the catch and shows the exception text.
                    if ("20010".equals(msgbean.code)) {
                        companyGroups.addAll(msgbean.msg);
                        for (int i = 0; i < companyGroups.size(); i++) {
                            companyItems.add(new ItemCompany(companyGroups.get(i).company_id, companyGroups.get(i)
                                    .company_name));
                        }

                        // The adapter and its click listener are created only after the data
                        // arrives, and TAG leaves "1" only through that listener. So onClick never
                        // reaches notifyDataSetChanged before the adapter exists.
                        choseCompanyAdapter = new ChoseCompanyAdapter(ChoseCompanyActivity.this, companyItems);
                        myrecycle.setAdapter(choseCompanyAdapter);
                        choseCompanyAdapter.setItemClickListener(new ChoseCompanyAdapter.MyItemClickListener() {

                            @Override
                            public void onItemClick(View view, int pos) {
                                // Example: tapping row 2 at level "1" stores 2 in compangid1,
                                // replaces the rows with the zone names of
                                // companyGroups.get(2).biginfo and moves to level "2". A tap there
                                // on row 0 then shows the names in that group's
                                // biginfo.get(0).info.
                                if ("1".equals(TAG)) {
                                    compangid1 = pos;
                                    companyItems.clear();
                                    for (int i = 0; i < companyGroups.get(compangid1).biginfo.size(); i++) {
                                        companyItems.add(new ItemCompany(companyGroups.get(compangid1).biginfo.get(i)
                                                .company_id, companyGroups.get(compangid1).biginfo.get(i)
                                                .company_zone_name));
                                    }
                                    choseCompanyAdapter.notifyDataSetChanged();
                                    TAG = "2";
                                } else if ("2".equals(TAG)) {
                                    compangid2 = pos;
                                    companyItems.clear();
                                    for (int i = 0; i < companyGroups.get(compangid1).biginfo.get(compangid2).info
                                            .size(); i++) {
                                        companyItems.add(new ItemCompany(companyGroups.get(compangid1).biginfo
                                                .get(compangid2).info.get(i).company_id, companyGroups.get
                                                (compangid1).biginfo.get(compangid2).info.get(i).company_name));
                                    }
                                    choseCompanyAdapter.notifyDataSetChanged();
                                    TAG = "3";
                                } else if ("3".equals(TAG)) {
                                    Intent intent = getIntent();
                                    // pos indexes the level-"3" rows, so the name and id come from
                                    // the info entry that was tapped. The caller receives them
                                    // under these keys with result code 101, on the same intent
                                    // this activity was started with.
                                    intent.putExtra("registcompanyname", companyItems.get(pos).companyname);
                                    intent.putExtra("registcompanyid", companyItems.get(pos).companyid);
                                    setResult(101, intent);
                                    finish();
                                } else {
                                    showToast("数据异常");
                                }
                            }
                        });
                    } else if ("10059".equals(msgbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(msgbean.errmsg);
                    }
                } catch (Exception e) {
                    showToast(e.toString());
                }
                disProgressdialog();
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_chosecompany);
        myrecycle = (RecyclerView) findViewById(R.id.myrecycle);
        ((TextView) findViewById(R.id.content_tv_title)).setText("选择公司");
        findViewById(R.id.imgExit).setOnClickListener(this);
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        companyGroups = new ArrayList<>();
        companyItems = new ArrayList<>();
        getdata();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgExit:
                // The exit button walks one level up instead of always closing. Level "1"
                // finishes, level "2" rebuilds the group names, and level "3" rebuilds the zone
                // names of compangid1, mirroring the item-tap branches in reverse.
                Log.d(TAG, "onClick: " + TAG);
                if ("1".equals(TAG)) {
                    finish();
                } else if ("2".equals(TAG)) {
                    companyItems.clear();
                    for (int i = 0; i < companyGroups.size(); i++) {
                        companyItems.add(new ItemCompany(companyGroups.get(i).company_id, companyGroups.get(i)
                                .company_name));
                    }
                    choseCompanyAdapter.notifyDataSetChanged();
                    TAG = "1";
                } else if ("3".equals(TAG)) {
                    companyItems.clear();
                    for (int i = 0; i < companyGroups.get(compangid1).biginfo.size(); i++) {
                        companyItems.add(new ItemCompany(companyGroups.get(compangid1).biginfo.get(i).company_id,
                                companyGroups.get(compangid1).biginfo.get(i).company_zone_name));
                    }
                    choseCompanyAdapter.notifyDataSetChanged();
                    TAG = "2";
                } else {
                    // Any other TAG value is unexpected, so the user is told and the screen
                    // closes.
                    showToast("数据异常");
                    finish();
                }
                break;
        }
    }
}
