/*
 * Security-settings screen with three rows that open the phone-binding, phone-change and
 * password-change screens. A label shows whether a stored verification flag is set, and an exit
 * row logs out after a confirmation dialog. The fields are bound by ButterKnife in onCreate, and
 * initListener reads them, so it must run after that binding.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.R;
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.jx88.signature.utils.PreferenceUtil;

public class SafeActivity extends BaseActivity {


    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.rl_bindtel)
    RelativeLayout rlBindtel;
    @BindView(R.id.rl_changetel)
    RelativeLayout rlChangetel;
    @BindView(R.id.rl_changepsw)
    RelativeLayout rlChangepsw;
    @BindView(R.id.tv_hadbind)
    TextView tvHadbind;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_safe);
    }

    /**
     * rl_exit is not in this list; its click is set separately in initListener behind the
     * fast-click guard.
     */
    @OnClick({R.id.imgExit, R.id.rl_bindtel, R.id.rl_changetel, R.id.rl_changepsw})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.rl_bindtel:
                startActivity(new Intent(SafeActivity.this, BindPhoneActivity.class));
                break;
            case R.id.rl_changetel:
                startActivity(new Intent(SafeActivity.this, ChangePhoneActivity.class));
                break;
            case R.id.rl_changepsw:
                startActivity(new Intent(SafeActivity.this, ChangePasswordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        contentTvTitle.setText("安全设置");
        // The label reads bound, in green, only when the stored flag equals "1". A missing key
        // defaults to "0", which shows unbound in red.
        if ("1".equals(PreferenceUtil.getString("saleman_verification", "0"))) {
            tvHadbind.setText("已绑定");
            tvHadbind.setTextColor(getResources().getColor(R.color.green1));
        } else {
            tvHadbind.setText("未绑定");
            tvHadbind.setTextColor(getResources().getColor(R.color.red0));
        }
        rlExit.setOnClickListener(view -> {
            // The confirmation dialog opens only when FastClickUtils.isNotFastClick() returns
            // true.
            if (FastClickUtils.isNotFastClick()) {
                logout();
            }
        });
    }

    public void logout() {
        MaterialDialogUtils.showBasicDialogNoTitle(this, "确定要退出?").callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The stored account number, username and password are overwritten with empty
                // strings before returning to login.
                PreferenceUtil.commitString("saleman_no", "");
                PreferenceUtil.commitString("username", "");
                PreferenceUtil.commitString("password", "");
                // NEW_TASK together with CLEAR_TASK removes the current task's activities, so Back
                // from the login screen cannot return to signed-in screens.
                Intent intent = new Intent(SafeActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }).show();
    }
}
