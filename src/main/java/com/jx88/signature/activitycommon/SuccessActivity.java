/*
 * Shows a completion screen with a three-second countdown, then opens LookCustomertActivity and
 * closes this one. The timer is created and started in onResume and cancelled in onPause. Leaving
 * the screen stops the automatic jump, and coming back starts a fresh countdown from three. The
 * exit button cancels the timer and closes without opening the list.
 */
package com.jx88.signature.activitycommon;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.activity.LookCustomertActivity;

//具体信息提交成功
public class SuccessActivity extends BaseActivity {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private CountDownTimer timer;
    @Override
    public void initListener() {
        contentTvTitle.setText("信息完成");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_success);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer runs 3000 ms in total with a tick every 1000 ms. The seconds shown are
        // millisUntilFinished / 1000 in integer division, so 2600 ms left shows 2.
        timer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(String.format("温馨提示:%d秒后自动返回!",millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(SuccessActivity.this, LookCustomertActivity.class));
                finish();
            }
        };
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer!=null){
            timer.cancel();
        }
    }

    @OnClick(R.id.imgExit)
    public void onviewclick(View view) {
        // Cancelling first keeps onFinish from opening LookCustomertActivity after this screen has
        // closed.
        if (view.getId() == R.id.imgExit) {
            if (timer!=null){
                timer.cancel();
            }
            finish();
        }
    }
}
