/*
 * Shows one of two agreement texts, chosen by the "titletag" intent extra, under a matching title,
 * with an exit control that closes the screen.
 */
package com.jx88.signature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx88.signature.R;

/**
 * 使用协议 / 隐私协议界面
 */
public class SecretActivity extends BaseActivity {

    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_contain)
    TextView tvContain;

    @Override
    public void initListener() {
        // Only the exact string "1" selects the usage agreement; a missing extra (null) or any
        // other value falls through to the privacy agreement, since "1".equals never throws on
        // null.
        String content_tag = getIntent().getStringExtra("titletag");//传递参数
        if ("1".equals(content_tag)) {
            contentTvTitle.setText("使用协议");
            tvContain.setText(getResources().getString(R.string.secret_2));
        } else {
            contentTvTitle.setText("隐私协议");
            tvContain.setText(getResources().getString(R.string.secret_1));
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_secret);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the @OnClick handler; initListener reads
        // those fields, so it needs this binding to have run first.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.imgExit})
    public void onviewclick(View v) {
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
        }
    }
}
