package com.jx88.signature.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jx88.signature.R;
import com.jx88.signature.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面: a bottom tab bar over myframelayout, one tab per main section, in this order:
 * 项目选择, 签署列表, 信息收集, 个人中心.
 */
public class LookCustomertActivity extends BaseActivity {
    @BindView(R.id.myframelayout)
    FrameLayout myframelayout;

    private final List<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;

    @Override
    public void initView() {
        setContentView(R.layout.activity_lookcustomert);
        tabLayout = (TabLayout) findViewById(R.id.tl_main);
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.myframelayout, fragments.get(tab.getPosition())).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        addTab("个人中心", new MeFragment());
    }

    private void addTab(String title, Fragment fragment) {
        fragments.add(fragment);
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }
}
