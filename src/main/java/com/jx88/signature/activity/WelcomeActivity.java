/*
 * Shows a three-page swipeable welcome pager whose last page carries a button that opens
 * LoginActivity, stores "HadLogin" as "1" and closes this screen. initView loads the layout and
 * finds the pager, and initListener then attaches MyAdapter, so it needs initView to have run
 * first. MyAdapter inflates a new page for each position and removes it again in destroyItem.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.utils.PreferenceUtil;

public class WelcomeActivity extends BaseActivity {

    private ViewPager myviewpager;


    @Override
    public void initView() {
        setContentView(R.layout.activity_welcome);
        myviewpager = (ViewPager) findViewById(R.id.vp_myviewpager);
    }

    @Override
    public void initListener() {
        myviewpager.setAdapter(new MyAdapter());
    }


    class MyAdapter extends PagerAdapter {
        int[] images = new int[]{
                R.mipmap.welcome1,
                R.mipmap.welcome2,
                R.mipmap.welcome3};

        public int getCount() {
            return images.length;
        }

        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view that instantiateItem returns, so comparing
            // identity is enough.
            return view == object;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(WelcomeActivity.this, R.layout.item_welcome, null);
            ImageView iv_wel = (ImageView) view.findViewById(R.id.iv_wel);
            TextView btn_tologin = (TextView) view.findViewById(R.id.btn_tologin);
            iv_wel.setImageResource(images[position]);
            container.addView(view);
          // 判断如果是最后一张图片，就把按钮显示出来
            if (2 == position) {
                btn_tologin.setVisibility(View.VISIBLE);
                btn_tologin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toLogin();
                    }
                });
            } else {
                btn_tologin.setVisibility(View.GONE);
            }
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object handed back is the same view instantiateItem added, so it can be removed
            // directly.
            container.removeView((View) object);
        }
    }


    public void toLogin() {
        // 跳转到登录页面
        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
        startActivity(intent);
        // The flag is written through PreferenceUtil after LoginActivity is started and before
        // this screen finishes.
        PreferenceUtil.commitString("HadLogin", "1");
        // 关闭当前页面
        finish();
    }
}
