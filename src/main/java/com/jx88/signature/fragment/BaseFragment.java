/*
 * Template base for fragments. onCreate calls init before the superclass runs, and onCreateView
 * returns whatever the subclass builds in initView. onActivityCreated runs initData and then
 * initListener before delegating. Subclasses override these hooks; the default versions only log.
 */
package com.jx88.signature.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragmentLOG";
    public abstract View initView();//初始化视图

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are ignored, so initView must inflate its own layout.
        return initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Data setup always runs before listeners are attached, and both run before the superclass
        // call.
        initData();
        initListener();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init();
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化变量
     * 外部初始化数据/变量
     */
    public void init() {
        Log.d(TAG, "init: ");
    }

    /**
     * 初始化数据,在onActivityCreated中调用
     */
    public void initData() {
        Log.d(TAG, "initData: ");
    }

    /**
     * 设置事件监听,在initData后调用
     *
     */
    public void initListener() {
        Log.d(TAG, "initListener: ");
    }
}
