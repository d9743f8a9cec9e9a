/*
 * Shows the MsgBean entries passed in the launching intent through ChoseSignLogoAdapter and
 * returns the entries the user picked to the caller. initListener reads the intent extras, sets
 * the warning text's visibility and builds the adapter over the received list. onviewclick then
 * closes the screen. The OK view first hands back the adapter's submit list under result code 102,
 * while the cancel view just closes. The @BindView fields and the click routing are filled in by
 * ButterKnife.bind in onCreate.
 */
package com.jx88.signature.activitycommon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.adapter.ChoseSignLogoAdapter;
import com.jx88.signature.bean.MsgBean;

import java.io.Serializable;
import java.util.List;

public class CMChoseSignLogoDialogActivity extends BaseActivity {
    @BindView(R.id.csl_recycle)
    RecyclerView cslRecycle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_warring)
    TextView tvWarring;
    /**
     * Received list that backs the adapter; it is not copied, so the adapter and this field refer
     * to the same list object.
     */
    List<MsgBean> signInfoList;
    private ChoseSignLogoAdapter choseSignLogoAdapter;
    private String DialogFromTag;

    @Override
    public void initListener() {
        cslRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The cast is unchecked: if the SIGNINFO extra holds some other serializable type, nothing
        // fails here, only later when elements are read as MsgBean.
        signInfoList = (List<MsgBean>) getIntent().getSerializableExtra("SIGNINFO");
        String company = getIntent().getStringExtra("Companyname");
        DialogFromTag = getIntent().getStringExtra("DialogFromTag");
        // Only the exact string "2" shows the warning; a missing extra (null) or any other value
        // hides it, and putting the constant first keeps a null tag from throwing.
        if ("2".equals(DialogFromTag)) {
            tvWarring.setVisibility(View.VISIBLE);
        }else{
            tvWarring.setVisibility(View.GONE );
        }
        choseSignLogoAdapter = new ChoseSignLogoAdapter(this, signInfoList, company);
        cslRecycle.setAdapter(choseSignLogoAdapter);
        cslRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        choseSignLogoAdapter.setItemClickListener(new ChoseSignLogoAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        choseSignLogoAdapter.setItemLongClickListener(new ChoseSignLogoAdapter.MyItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_cmchosesignlogodialog);

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                // With an empty submit list setResult is never called, so the caller gets
                // RESULT_CANCELED with no data, exactly as if cancel had been tapped.
                if (choseSignLogoAdapter.getSubmitlist().size() != 0) {
                    Intent intent = new Intent();
                    // The list is cast to Serializable to fit putExtra, so the concrete list the
                    // adapter returns must implement Serializable or this line throws
                    // ClassCastException.
                    intent.putExtra("MYRESULTINFO", (Serializable) choseSignLogoAdapter.getSubmitlist());
                    setResult(102, intent);
                }
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call returns, and the cancel and OK views have
        // no click handler before it either.
        ButterKnife.bind(this);
    }
}
