/*
 * Shows the bank cards passed in the "carddata" extra as a grid and returns the one the user taps.
 * The customer's rlssp_id, name and phone also arrive as extras. They go back unchanged with the
 * tapped card's bank_id under result code 10010, which SearchFastCustomerActivity checks. The exit
 * button closes the screen without a result.
 */
package com.jx88.signature.activitycommon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.adapter.SBCAdaper;
import com.jx88.signature.bean.FastInitBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 选择银行卡页面
 */
public class SelectBankCardActivity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.gv_sbc)
    GridView gvSbc;
    List<FastInitBean.ResultBean.BanksBean> bankCards;
    /**
     * Copied from the starting intent and returned as is with the chosen card.
     */
    int rlsspId;
    String cusName;
    String cusTelephone;
    @BindView(R.id.rf_bank)
    SmartRefreshLayout rfBank;

    @SuppressLint("RestrictedApi")
    @Override
    public void initListener() {
        contentTvTitle.setText("选择银行卡");
        rlsspId = getIntent().getIntExtra("rlssp_id", 0);
        cusName = getIntent().getStringExtra("cus_name");
        cusTelephone = getIntent().getStringExtra("cus_telephone");
        // Unchecked cast of the list put in by SearchFastCustomerActivity. The grid adapter and
        // the click handler both use this same list, so positions line up.
        bankCards = (List<FastInitBean.ResultBean.BanksBean>) getIntent().getSerializableExtra("carddata");
        imgExit.setOnClickListener(this);
        gvSbc.setAdapter(new SBCAdaper(bankCards, this));
        gvSbc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("bankid", bankCards.get(position).bank_id);
                intent.putExtra("rlssp_id", rlsspId);
                intent.putExtra("cus_name", cusName);
                intent.putExtra("cus_telephone", cusTelephone);
                setResult(10010, intent);
                finish();
            }
        });
        //刷新监听
        rfBank.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Nothing is reloaded; the header is simply closed after 2000 ms as a success.
                rfBank.finishRefresh(2000,true);
            }
        });
        rfBank.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.colorPrimary)));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_selectbankcard);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Closes without calling setResult, so the caller's check for 10010 does not fire.
        if (view.getId() == R.id.imgExit) {
            finish();
        }
    }
}
