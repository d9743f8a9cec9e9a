package com.jx88.signature.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.jx88.signature.R;

/**
 * 主页面: the app's main sections show in myframelayout, picked from the bottom tab bar; each
 * section's fragment gets its tab as it joins the build.
 */
public class LookCustomertActivity extends BaseActivity {
    @BindView(R.id.myframelayout)
    FrameLayout myframelayout;

    @Override
    public void initView() {
        setContentView(R.layout.activity_lookcustomert);
    }
}
