/*
 * Shows the user's profile page. initView inflates the layout and keeps references to its rows and
 * labels. initListener makes each row open another screen and then calls InitDatainfo, which posts
 * to the user-info endpoint and fills the name, account, id and company labels from the reply.
 * Host calls such as the progress dialog, toasts, token refresh and the shared gson all go through
 * the activity field set in onAttach, so initView and initListener assume onAttach has already
 * run. A matching reply also sends name and company to a Bmob record through Logingo and saves the
 * verification value in preferences.
 */
package com.jx88.signature.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.jx88.signature.R;
import com.jx88.signature.activity.AboutAPPActivity;
import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activity.MyDqActivity;
import com.jx88.signature.activity.MyKFActivity;
import com.jx88.signature.activity.MyKHActivity;
import com.jx88.signature.activity.RecodeActivity;
import com.jx88.signature.activity.SFprojectActivity;
import com.jx88.signature.activity.SafeActivity;
import com.jx88.signature.activity.SearchdxActivity;
import com.jx88.signature.activity.UndoBusinessActivity;
import com.jx88.signature.bean.LoginnameBean;
import com.jx88.signature.bean.MeFragmentBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.DataCleanManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.Map;

public class MeFragment extends BaseFragment {
    private RelativeLayout rl_aboutapp;
    private RelativeLayout rl_mykefu;
    /**
     * Set in onAttach by casting the host context. Every click target and network callback below
     * uses it, so it must be non-null before they run.
     */
    private LookCustomertActivity activity;
    private RelativeLayout rl_dx;
    private RelativeLayout rl_mydaiqian;
    private RelativeLayout rl_mykh;
    private RelativeLayout rl_mykehu;
    private RelativeLayout rl_recode;
    private RelativeLayout rl_safe;
    private RelativeLayout rl_sfht;
    private RelativeLayout rl_undobusiness;
    private TextView tv_usename;
    private TextView tv_useaccount;
    private TextView tv_id;
    private TextView tv_company;
    private RelativeLayout rl_clearcache;
    private TextView tv_cache;


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_me, null);
        rl_aboutapp = (RelativeLayout) view.findViewById(R.id.rl_aboutapp);
        rl_mykefu = (RelativeLayout) view.findViewById(R.id.rl_mykefu);
        rl_dx = (RelativeLayout) view.findViewById(R.id.rl_dx);
        rl_mydaiqian = (RelativeLayout) view.findViewById(R.id.rl_mydaiqian);
        rl_mykehu = (RelativeLayout) view.findViewById(R.id.rl_mykehu);
        view.findViewById(R.id.llimgExit).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.content_tv_title)).setText("个人中心");
        rl_recode = (RelativeLayout) view.findViewById(R.id.rl_recode);
        rl_sfht = (RelativeLayout) view.findViewById(R.id.rl_sfht);
        rl_safe = (RelativeLayout) view.findViewById(R.id.rl_safe);
        rl_undobusiness = (RelativeLayout) view.findViewById(R.id.rl_undobusiness);
        tv_usename = (TextView) view.findViewById(R.id.tv_mefrag_name);
        tv_useaccount = (TextView) view.findViewById(R.id.tv_mefrag_account);
        tv_id = (TextView) view.findViewById(R.id.tv_mefrag_id);
        tv_company = (TextView) view.findViewById(R.id.tv_mefrag_company);
        rl_clearcache = (RelativeLayout) view.findViewById(R.id.rl_clearcache);
        tv_cache = (TextView) view.findViewById(R.id.tv_cache);
        // The cache size is read here, again after clearing, and again after each matching profile
        // reply. If computing it fails, only the stack trace is logged and the label keeps its
        // layout text.
        try {
            tv_cache.setText(DataCleanManager.getTotalCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.findViewById(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    @Override
    public void initListener() {
        // Each row opens its screen with the host activity as the Intent context. The rows differ
        // only in the target class.
        rl_aboutapp.setOnClickListener(view -> startActivity(new Intent(activity, AboutAPPActivity.class)));
        rl_recode.setOnClickListener(view -> startActivity(new Intent(activity, RecodeActivity.class)));
        rl_safe.setOnClickListener(view -> startActivity(new Intent(activity, SafeActivity.class)));
        rl_undobusiness.setOnClickListener(view -> startActivity(new Intent(activity, UndoBusinessActivity.class)));
        rl_sfht.setOnClickListener(view -> startActivity(new Intent(activity, SFprojectActivity.class)));
        rl_mykefu.setOnClickListener(view -> startActivity(new Intent(activity, MyKFActivity.class)));
        rl_mydaiqian.setOnClickListener(view -> startActivity(new Intent(activity, MyDqActivity.class)));
        rl_dx.setOnClickListener(view -> startActivity(new Intent(activity, SearchdxActivity.class)));
        rl_mykehu.setOnClickListener(view -> startActivity(new Intent(activity, MyKHActivity.class)));
        // Clearing runs synchronously. The size label is then recomputed at once and the profile
        // is reloaded, and a matching reply sets the size label a second time.
        rl_clearcache.setOnClickListener(view -> {
            DataCleanManager.clearAllCache(activity);
            try {
                tv_cache.setText(DataCleanManager.getTotalCacheSize(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
            InitDatainfo();
        });
        // Loads the profile as soon as the listeners are wired, so each call to initListener sends
        // one request.
        InitDatainfo();
    }

    /**
     * Copies name and company from the reply into a new LoginnameBean and updates the Bmob record
     * whose id is stored under the preference key objectId. An empty string is passed when that
     * key is absent.
     */
    private void Logingo(MeFragmentBean fromJson) {
        LoginnameBean loginnameBean = new LoginnameBean();
        loginnameBean.name = fromJson.msg.saleman_name;
        loginnameBean.company_name = fromJson.msg.company_name;
        loginnameBean.update(PreferenceUtil.getString("objectId",""), new UpdateListener() {
            @Override
            public void done(BmobException e) {

            }
        });
    }

    /**
     * Builds the request map from the host's NewMap, adds app_domain, app_ver and app_type, and
     * posts it asynchronously. The progress dialog is shown in onBefore and dismissed in both
     * onError and onResponse.
     */
    public void InitDatainfo() {
        String s = "https://www.crm.example/";
        Map<String, String> stringStringMap = activity.NewMap();
        // Drops the last character of the base string, its trailing slash, so app_domain carries
        // the scheme and host without it.
        stringStringMap.put("app_domain", s.substring(0, s.length() - 1));
        stringStringMap.put("app_ver", activity.getCurrentVersion());
        stringStringMap.put("app_type", "2");
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/user_info.html?", stringStringMap
                , new HttpManager.ResultCallback<String>() {
                    @Override
                    public void onBefore(Request request) {
                        activity.showProgressdialog();
                    }

                    @Override
                    public void onError(Request call, Exception e) {
                        activity.showToast(activity.getResources().getString(R.string.net_error));
                        activity.disProgressdialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("个人信息初始化", response);
                        try {
                            // A body Gson cannot parse, or one that yields null and then fails on
                            // field access, throws inside this try. The exception goes to
                            // showexception instead of escaping the callback.
                            MeFragmentBean fromJson = LookCustomertActivity.gson.fromJson(response, MeFragmentBean.class);
                            // The first check reads code while the second reads errcode. A reply
                            // that matches neither falls through to a toast of errmsg.
                            if ("20010".equals(fromJson.code)) {
                                Logingo(fromJson);
                                tv_usename.setText(String.format("姓名:%s", fromJson.msg.saleman_name));
                                tv_useaccount.setText(String.format("账号:%s", fromJson.msg.saleman_tel));
                                tv_id.setText(String.format("注册id:%s", fromJson.msg.saleman_no));
                                tv_company.setText(String.format("所属公司:%s", fromJson.msg.company_name));
                                // Persisted under the key saleman_verification so the value
                                // outlives this fragment.
                                PreferenceUtil.commitString("saleman_verification", fromJson.msg.saleman_verification);
                                tv_cache.setText(DataCleanManager.getTotalCacheSize(activity));
                            } else if ("10059".equals(fromJson.errcode)) {
                                activity.reflashToken();
                            } else {
                                activity.showToast(fromJson.errmsg);
                            }
                        } catch (Exception e) {
                            activity.showexception(e);
                        }
                        // Runs after both the handled path and the caught path, so the dialog
                        // opened in onBefore is dismissed whether or not parsing succeeded.
                        activity.disProgressdialog();
                    }
                }
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity, so this fragment
        // can only be attached to LookCustomertActivity.
        activity = (LookCustomertActivity) context;
    }
}
