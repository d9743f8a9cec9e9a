package com.jx88.signature.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jx88.signature.R;
import com.jx88.signature.fragment.MeFragment;
import com.jx88.signature.fragment.MsgCollectFragment;
import com.jx88.signature.fragment.SignTextFragment;
import com.jx88.signature.fragment.TextInfoFragment;
import com.jx88.signature.utils.PreferenceUtil;
import com.luck.picture.lib.config.PictureConfig;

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
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        addTab("项目选择", new SignTextFragment());
        addTab("签署列表", new TextInfoFragment());
        addTab("信息收集", new MsgCollectFragment());
        addTab("个人中心", new MeFragment());
    }

    /** Each tab's fragment is added once and kept with its view: the others are hidden. */
    private void show(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        Fragment shown = fragments.get(position);
        if (shown.isAdded()) {
            transaction.show(shown);
        } else {
            transaction.add(R.id.myframelayout, shown);
        }
        transaction.commitNow();
    }

    private void addTab(String title, Fragment fragment) {
        fragments.add(fragment);
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    /** After a customer is collected: the 信息收集 tab starts again with an empty form. */
    public void updateFragment() {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof MsgCollectFragment) {
                getSupportFragmentManager().beginTransaction().remove(fragments.get(i)).commitNow();
                fragments.set(i, new MsgCollectFragment());
                if (i == tabLayout.getSelectedTabPosition()) {
                    show(i);
                }
            }
        }
    }

    /** The 项目选择 tab's guide over 编辑修改, once: the first time this screen is up. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !"1".equals(PreferenceUtil.getString("HadSignTextGuide", "0"))) {
            PreferenceUtil.commitString("HadSignTextGuide", "1");
            ((SignTextFragment) fragments.get(0)).showGuideView();
        }
    }

    /** The 信息收集 tab opens the picture picker on this screen, so its answer arrives here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            MsgCollectFragment.demo(data);
        }
    }
}
