/*
 * Hosts a two-tab signing screen whose pages are a GeneralCompanyFragment1 and a
 * LimitCompanyFragment1 in a ViewPager. initView sets the layout, may show a blocking dialog that
 * asks whether an account exists, and builds the pager with its tabs. onWindowFocusChanged
 * triggers the general page's guide, and onClick closes the screen on back. State across launches
 * is kept in PreferenceUtil string keys.
 */
package com.jx88.signature.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.adapter.MyFragmentPagerAdapter;
import com.jx88.signature.fragment.GeneralCompanyFragment1;
import com.jx88.signature.fragment.LimitCompanyFragment1;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.MyIsAccountDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductMenuSignActivity extends BaseActivity{
    private LinearLayout imgExit;
    private TextView contitle;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private MyFragmentPagerAdapter adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initListener() {
        //返回键设置点击事件
        imgExit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_producemenu);

        // The dialog is shown only when the stored project_id is "4"; setCancelable(false) stops
        // back or an outside touch from closing it, so its sure button is the only way out.
        if ("4".equals(PreferenceUtil.getString("project_id",""))){
            final MyIsAccountDialog dialog = new MyIsAccountDialog(this);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            dialog.setCancelable(false);
            dialog.setsureOnclickListener(new MyIsAccountDialog.onSureOnclickListener() {
                @Override
                public void onSureClick() {
                    // The choice is saved first and then read back; only "0" or "1" dismiss the
                    // dialog, while the default "数据异常" or any other value keeps it open and shows
                    // a toast.
                    PreferenceUtil.commitString("IsHadAccount",dialog.getIsHadACCOUNT());
                    if ("0".equals(PreferenceUtil.getString("IsHadAccount","数据异常"))||"1".equals(PreferenceUtil.getString("IsHadAccount","数据异常"))){
                        dialog.dismiss();
                    }else {
                        showToast("请选择类型");
                    }

                }
            });
            dialog.show();

        }

        imgExit = (LinearLayout) findViewById(R.id.imgExit);
        contitle = (TextView) findViewById(R.id.content_tv_title);
        // If the producttitle extra is missing, concatenation shows "null签约".
        contitle.setText(getIntent().getStringExtra("producttitle")+"签约");

        viewPager = (ViewPager) findViewById(R.id.weekreportviewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);

        List<Fragment> fragments = new ArrayList<>();
        // The order of the adds sets the tab order; index 0 is the general fragment, which
        // onWindowFocusChanged casts back to GeneralCompanyFragment1.
        fragments.clear();

        Fragment generalCompanyFragment1 = new GeneralCompanyFragment1();
        Fragment limitCompanyFragment = new LimitCompanyFragment1();

        fragments.add(generalCompanyFragment1);
        fragments.add(limitCompanyFragment);
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager, so selecting a tab and swiping a page stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }



    /** The general page's guide over 立即签约, once: the first time this screen is up. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is stored before resetGuideview is called, so later focus gains, such as
        // returning from another screen, skip the guide.
        if (hasFocus && !"1".equals(PreferenceUtil.getString("HadGeneralGuide", "0"))) {
            PreferenceUtil.commitString("HadGeneralGuide", "1");
            ((GeneralCompanyFragment1) adapter.getItem(0)).resetGuideview();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgExit:
                finish();
                break;
        }
    }

}
