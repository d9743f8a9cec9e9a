/*
 * Dialog-style screen that lists sign entries passed in by the caller and returns the ones the
 * user marked. initListener reads the "SIGNINFO" list and "Companyname" from the starting intent
 * and hands both to the adapter, which tracks the selection. onviewclick reads that selection back
 * when OK is pressed.
 */
package com.jx88.signature.activity;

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
import com.jx88.signature.adapter.ChoseSignLogoAdapter;
import com.jx88.signature.bean.MsgBean;

import java.io.Serializable;
import java.util.List;

public class ChoseSignLogoDialogActivity extends BaseActivity {

    private ChoseSignLogoAdapter choseSignLogoAdapter;
    List<MsgBean> signInfos;
    @BindView(R.id.csl_recycle)
    RecyclerView cslRecycle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    public void initView() {
        setContentView(R.layout.activity_chosesignlogodialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onviewclick handler through
        // ChoseSignLogoDialogActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void initListener() {
        cslRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The extra is cast without a check to a List of MsgBean. At run time only its raw List
        // type is verified, not the element type.
        signInfos = (List<MsgBean>) getIntent().getSerializableExtra("SIGNINFO");
        String companyname = getIntent().getStringExtra("Companyname");
        choseSignLogoAdapter = new ChoseSignLogoAdapter(this, signInfos, companyname);
        cslRecycle.setAdapter(choseSignLogoAdapter);
        cslRecycle.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        choseSignLogoAdapter.setItemClickListener(new ChoseSignLogoAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
            }
        });
        choseSignLogoAdapter.setItemLongClickListener(new ChoseSignLogoAdapter.MyItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int pos) {
            }
        });
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // An empty selection sets no result here, so OK then behaves like cancel. A
                // non-empty one is sent under "MYRESULTINFO" with code 0x66, and the cast needs
                // the adapter's list to be Serializable.
                if (choseSignLogoAdapter.getSubmitlist().size() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("MYRESULTINFO", (Serializable) choseSignLogoAdapter.getSubmitlist());
                    setResult(0x66, intent);
                }
                // falls through: both buttons close the dialog
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
