/*
 * Shows the general-partner signing menu inside ProductMenuSignActivity. initView inflates the
 * layout and wires three things: a sign button that picks a promise-sending activity from the
 * stored project_id, a re-supply button that only opens SupplyInfoActivity for project 1, and a
 * two-column grid whose four tiles come from the parallel titles and icons arrays. The sign
 * button's launches carry FROMTAG "2" and the grid's carry FROMTAG "1". The host activity is
 * captured in onAttach before initView runs, so the click handlers and resetGuideview can use it.
 */
package com.jx88.signature.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.activity.GeneralAgreeActivity;
import com.jx88.signature.activity.GeneralResultActivity;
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
import com.jx88.signature.widget.GuideView;

/***
 * 合伙人,普通合伙人
 */
public class GeneralCompanyFragment1 extends BaseFragment {


    private RelativeLayout rl_bulu;
    private TextView tv_oncesign;
    private TextView tv_oncesignagain;

    @Override
    public View initView() {
        // Inflated with a null parent, because BaseFragment's onCreateView returns this view
        // unchanged.
        View view = View.inflate(getActivity(), R.layout.fragment_general, null);
        tv_oncesign = view.findViewById(R.id.tv_oncesign);
        rl_bulu = view.findViewById(R.id.rl_bulu);
        tv_oncesignagain = view.findViewById(R.id.tv_oncesignagain);
        tv_oncesign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // project_id is reread from preferences on every click, so a changed value takes
                // effect without rebuilding the view. A missing value reads as "" and falls
                // through to the final toast.
                if("4".equals(PreferenceUtil.getString("project_id",""))){
                    // kefuType is "1" here, where LimitCompanyFragment1 sends "2". FROMTAG "2"
                    // separates these launches from the grid's, which send "1".
                    startActivity(new Intent(activity, cdSendPromiseActivity.class).putExtra("kefuType","1").putExtra("FROMTAG","2"));
                }else  if("1".equals(PreferenceUtil.getString("project_id",""))){
                    //四证合一
                    startActivity(new Intent(activity, SendPromise4in1Activity.class).putExtra("kefuType","1").putExtra("FROMTAG","2"));
                }else  if("5".equals(PreferenceUtil.getString("project_id",""))||
                        "6".equals(PreferenceUtil.getString("project_id",""))||
                        "8".equals(PreferenceUtil.getString("project_id",""))||
                        "7".equals(PreferenceUtil.getString("project_id",""))){
                    // Projects 5, 6, 7 and 8 all share HPSendPromiseActivity.
                    startActivity(new Intent(activity, HPSendPromiseActivity.class).putExtra("kefuType","1").putExtra("FROMTAG","2"));
                }else  if("9".equals(PreferenceUtil.getString("project_id",""))){
                    //通用项目
                    startActivity(new Intent(activity, CMSendPromiseActivity.class).putExtra("kefuType","1").putExtra("FROMTAG","2"));
                }else {
                    // Any other project id, including an empty one, only shows a toast.
                    activity.showToast("项目开发中...");
                }


            }
        });
        // The rl_bulu row is hidden as soon as the view is built.
        rl_bulu.setVisibility(View.GONE);
        tv_oncesignagain.setOnClickListener(v -> {
            // Only project 1 opens SupplyInfoActivity, with no extras; project 4 shows its own
            // toast and every other id a generic one.
            if("4".equals(PreferenceUtil.getString("project_id",""))){
                activity.showToast("开发中,敬请期待...");
            }else  if("1".equals(PreferenceUtil.getString("project_id",""))){
                //重新补资料
                startActivity(new Intent(activity, SupplyInfoActivity.class));
            }else {
                activity.showToast("项目开发中...");
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.general_recycle);
        // Two columns, so the four tiles form two rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // titles and icons are field initializers, so they are already set before initView runs.
        // The adapter receives them as parallel arrays: tile n uses titles[n] and icons[n].
        GeneralAdapter adapter = new GeneralAdapter(activity,titles,icons);
        adapter.setItemClickListener((view_1, position) -> {
            Log.d("测试", "onItemClick: onItemClick"+position);
            // Positions 0 to 3 follow the order of the titles array, so reordering that array
            // without changing this switch would open the wrong screens.
            switch (position) {
                case 0:
                    activity.startActivity(new Intent(activity, GeneralAgreeActivity.class).putExtra("FROMTAG","1"));
                    break;
                case 1:
                    // mycon_type "1" goes to both the result and the confirmation screens, where
                    // LimitCompanyFragment1 passes "2".
                    activity.startActivity(new Intent(activity, GeneralResultActivity.class).putExtra("mycon_type","1").putExtra("FROMTAG","1"));
                    break;
                case 2:
                    activity.startActivity(new Intent(activity, SendPromiseActivity.class).putExtra("kefuType","1").putExtra("FROMTAG","1"));
                    break;
                case 3:
                    activity.startActivity(new Intent(activity, PowerSureActivity.class).putExtra("mycon_type","1").putExtra("FROMTAG","1"));
                    break;
                // Any position past 3 only shows a toast.
                default:
                    activity.showToast("努力开发中...");
                    break;

            }

        });
        recyclerView.setAdapter(adapter);
        return view;
    }
    /**
     * Host activity used for intents, toasts and the guide view; it stays null until onAttach.
     */
    ProductMenuSignActivity activity;
    /**
     * Must keep four entries in step with icons and with the cases in the switch above.
     */
    String[] titles = {"普通合伙人协议","普通合伙人决议","合伙人承诺书","权益确认书"
    };
    int[] icons = {R.mipmap.icon_a, R.mipmap.icon_d, R.mipmap.icon_c, R.mipmap.icon_e};

    private GuideView guideView1,guideView2;
    /**
     * Anchors a welcome guide on tv_oncesign, so it must be called only after initView has set
     * that field.
     */
    public void resetGuideview(){
        TextView view = new TextView(activity);
        view.setText("欢迎使用");
        view.setTextColor(getResources().getColor(R.color.white));
        guideView1 = activity.NewGuideView(activity,tv_oncesign, view, GuideView.Direction.LEFT_BOTTOM);
        guideView1.setOffsetY(200);
        // Tapping the guide hides it; each call to resetGuideview replaces guideView1 with a new
        // guide.
        guideView1.setOnclickListener(new GuideView.OnClickCallback() {
            @Override
            public void onClickedGuideView() {
                guideView1.hide();
            }
        });
        guideView1.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("测试", "onDestroyView: ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to ProductMenuSignActivity; attaching it to any other
        // activity throws ClassCastException.
        activity  = (ProductMenuSignActivity) context;
    }


    


}
