/*
 * Shows the limited-partner signing menu. It is laid out like the general-partner menu but uses
 * its own layout and grid id, kefuType and mycon_type "2", and LimitAgreeActivity and
 * LimitResultActivity for the first two tiles. The sign button routes on the stored project_id,
 * the re-supply button opens SupplyInfoActivity only for project 1, and the grid launches with
 * FROMTAG "1". onAttach captures the host ProductMenuSignActivity before initView runs, so the
 * listeners can build intents from it.
 */
package com.jx88.signature.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.jx88.signature.R;
import com.jx88.signature.activity.LimitAgreeActivity;
import com.jx88.signature.activity.LimitResultActivity;
import com.jx88.signature.activity.PowerSureActivity;
import com.jx88.signature.activity.ProductMenuSignActivity;
import com.jx88.signature.activity.SendPromiseActivity;
import com.jx88.signature.activity.SupplyInfoActivity;
import com.jx88.signature.activitycd.cdSendPromiseActivity;
import com.jx88.signature.activitycommon.CMSendPromiseActivity;
import com.jx88.signature.activityhp.HPSendPromiseActivity;
import com.jx88.signature.activitynew.SendPromise4in1Activity;
import com.jx88.signature.adapter.GeneralAdapter;
import com.jx88.signature.utils.PreferenceUtil;

/***
 * 合伙人,有限合伙人
 */
public class LimitCompanyFragment1 extends BaseFragment {

    private RelativeLayout rl_bulu;

    @Override
    public View initView() {
        // Inflated without a parent, because BaseFragment returns this view directly from
        // onCreateView.
        View view = View.inflate(getActivity(), R.layout.fragment_limit, null);
        rl_bulu = view.findViewById(R.id.rl_bulu);
        view.findViewById(R.id.tv_oncesign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // project_id is read afresh on every tap; an unset value reads as "" and reaches
                // the final toast.
                if("4".equals(PreferenceUtil.getString("project_id",""))){
                    // Every sign-button launch here sends kefuType "2" with FROMTAG "2".
                    startActivity(new Intent(activity, cdSendPromiseActivity.class).putExtra("kefuType","2").putExtra("FROMTAG","2"));
                }else  if("1".equals(PreferenceUtil.getString("project_id",""))){
                    //四证合一
                    startActivity(new Intent(activity, SendPromise4in1Activity.class).putExtra("kefuType","2").putExtra("FROMTAG","2"));
                }else  if("5".equals(PreferenceUtil.getString("project_id",""))||
                        "6".equals(PreferenceUtil.getString("project_id",""))||
                        "8".equals(PreferenceUtil.getString("project_id",""))||
                        "7".equals(PreferenceUtil.getString("project_id",""))){
                    // Projects 5 through 8 share one activity.
                    startActivity(new Intent(activity, HPSendPromiseActivity.class).putExtra("kefuType","2").putExtra("FROMTAG","2"));
                }else  if("9".equals(PreferenceUtil.getString("project_id",""))){
                    //通用项目
                    startActivity(new Intent(activity, CMSendPromiseActivity.class).putExtra("kefuType","2").putExtra("FROMTAG","2"));
                }else {
                    // Unknown or empty project ids end here with a toast only.
                    activity.showToast("项目开发中...");
                }

            }
        });
        // The rl_bulu row is hidden as soon as the view is built.
        rl_bulu.setVisibility(View.GONE);
        view.findViewById(R.id.tv_oncesignagain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only project 1 has a target screen; project 4 shows its own toast and the rest a
                // generic one.
                if("4".equals(PreferenceUtil.getString("project_id",""))){
                    activity.showToast("开发中,敬请期待...");
                }else  if("1".equals(PreferenceUtil.getString("project_id",""))){
                    //重新补资料
                    startActivity(new Intent(activity, SupplyInfoActivity.class));
                }else {
                    activity.showToast("项目开发中...");
                }

            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.limit_recycle);
        // Two columns arrange the four tiles in two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter takes titles and icons as parallel arrays, so both must keep four entries in
        // the same order as the switch below.
        GeneralAdapter adapter = new GeneralAdapter(activity,titles,icons);
        adapter.setItemClickListener(new GeneralAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("测试", "onItemClick: onItemClick"+position);
                // position indexes the titles array, so 0 to 3 map to its entries in order.
                switch (position) {
                    case 0:
                        activity.startActivity(new Intent(activity, LimitAgreeActivity.class).putExtra("FROMTAG","1"));
                        break;
                    case 1:
                        // mycon_type "2" is passed to both LimitResultActivity and
                        // PowerSureActivity.
                        activity.startActivity(new Intent(activity, LimitResultActivity.class).putExtra("mycon_type","2").putExtra("FROMTAG","1"));
                        break;
                    case 2:
                        // Opens the same SendPromiseActivity as the general-partner grid,
                        // differing only by kefuType "2".
                        activity.startActivity(new Intent(activity, SendPromiseActivity.class).putExtra("kefuType","2").putExtra("FROMTAG","1"));
                        break;
                    case 3:
                        activity.startActivity(new Intent(activity, PowerSureActivity.class).putExtra("mycon_type","2").putExtra("FROMTAG","1"));
                        break;

                    // Positions past 3 only show a toast.
                    default:
                        activity.showToast("努力开发中...");
                        break;

                }

            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }
    /**
     * Null until onAttach; used for every intent and toast.
     */
    ProductMenuSignActivity activity;
    String[] titles = {"有限合伙人协议","有限合伙人决议","合伙人承诺书","权益确认书"
    };
    int[] icons = {R.mipmap.icon_a, R.mipmap.icon_d, R.mipmap.icon_c, R.mipmap.icon_e};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity type.
        activity  = (ProductMenuSignActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("测试", "onDestroyView: ");
    }
}
