/*
 * Loads one customer's details and SMS templates from the server, shows them, lets the user pick a
 * template and turn its check flag on or off, then posts the customer fields and the whole edited
 * template list back. InitVirData fills msgTmpList and itemNames in the same order, so a position
 * chosen in the list dialog indexes msgTmpList directly. selectedIndex links the dialog, the
 * switch listener and the views showing the current template. Submit serializes msgTmpList as it
 * stands, including any flags changed through the switch. Both requests show the progress dialog
 * before sending and hide it when they finish or fail.
 */
package com.jx88.signature.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.R;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.EditDxkhBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//定制短信
public class EditDxkhActivity extends BaseActivity implements DatePicker.OnDateChangedListener {
    @BindView(R.id.imgExit)
    LinearLayout imgExit;
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.content_title_next)
    TextView contentTitleNext;
    @BindView(R.id.tv_dx_name)
    TextView tvDxName;
    @BindView(R.id.tv_dx_tel)
    TextView tvDxTel;
    @BindView(R.id.tv_dx_sex)
    TextView tvDxSex;
    @BindView(R.id.tv_dx_date)
    TextView tvDxDate;
    @BindView(R.id.tv_dx_dxname)
    TextView tvDxDxname;
    @BindView(R.id.sw_dx_model)
    Switch swDxModel;
    @BindView(R.id.tv_contain)
    TextView tvContain;
    @BindView(R.id.tv_dx_hadregist)
    TextView tvDxHadregist;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_editdx_date)
    RelativeLayout rlEditdxDate;
    /**
     * Read from the "scr_no" intent extra in initListener; sent as rlssp_id when loading and as
     * scr_rlssp_customer_no when submitting.
     */
    private String scr_no;
    /**
     * Templates from the load response, edited in place by the switch listener; Submit sends the
     * whole list as JSON under msg_tmp.
     */
    List<EditDxkhBean.MsgBean.MsgTmpBean> msgTmpList = new ArrayList<>();
    List<String> itemNames = new ArrayList<>();
    List<String> extraNames = new ArrayList<>();
    /**
     * Position in msgTmpList of the template on screen; 0 matches the first template the load
     * shows, and the list dialog changes it.
     */
    int selectedIndex = 0;


    @Override
    public void initView() {
        setContentView(R.layout.activity_editdxkh);
    }

    /**
     * The progress dialog shown in onBefore is hidden in onError, or at the end of onResponse even
     * when parsing throws, because disProgressdialog runs after the catch.
     */
    public void InitVirData() {
        Map<String, String> prs = NewMap();
        prs.put("rlssp_id", scr_no);
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/msg_customized.html?", prs, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("定制短信详情初始化", response);
                try {
                    EditDxkhBean bean = gson.fromJson(response, EditDxkhBean.class);
                    // Only code 20011 fills the views; any other code shows errmsg in a dialog
                    // that cannot be dismissed by cancelling and finishes the activity when
                    // confirmed.
                    if ("20011".equals(bean.code)) {
                        tvDxName.setText(bean.msg.personal_info.scr_rlssp_cus_name);
                        tvDxTel.setText(bean.msg.personal_info.scr_rlssp_cus_tel);
                        String sex = "";
                        // "0" shows a no-data text, "1" shows 男, and any other value, including
                        // "2" or null, shows 女.
                        if ("0".equals(bean.msg.personal_info.scr_rlssp_cus_sex)) {
                            sex = "暂无数据";
                        } else if ("1".equals(bean.msg.personal_info.scr_rlssp_cus_sex)) {
                            sex = "男";
                        } else {
                            sex = "女";
                        }
                        tvDxSex.setText(sex);
                        // With an empty template list the template views, switch and summary keep
                        // their layout defaults, and no switch listener is attached.
                        if (bean.msg.msg_tmp.size() > 0) {
                            tvDxDate.setText(bean.msg.msg_tmp.get(0).stmp_date);
                            tvDxDxname.setText(bean.msg.msg_tmp.get(0).stmp_name);
                            swDxModel.setChecked("1".equals(bean.msg.msg_tmp.get(0).check));
                            // Copies the switch state into the check flag of the template at
                            // selectedIndex as "1" or "0", then rebuilds the summary from every
                            // checked template.
                            swDxModel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                msgTmpList.get(selectedIndex).check = isChecked ? "1" : "0";
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < msgTmpList.size(); i++) {
                                    if ("1".equals(msgTmpList.get(i).check)) {
                                        sb.append(msgTmpList.get(i).stmp_name);
                                        sb.append(",");
                                    }
                                }
                                // The trailing comma is cut off: checked names A and B give "A,B,"
                                // and then "A,B"; with none checked the summary shows "- -".
                                tvDxHadregist.setText(sb.toString().length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "- -");
                            });
                            Log.d("测试", "onResponse: "+bean.msg.msg_tmp.get(0).check);

                            tvContain.setText(bean.msg.msg_tmp.get(0).stmp_tmp);
                            // A template whose stmp_state is "1" makes the date row not clickable;
                            // any other value makes it clickable.
                            if ("1".equals(bean.msg.msg_tmp.get(0).stmp_state)) {
                                rlEditdxDate.setClickable(false);
                            } else {
                                rlEditdxDate.setClickable(true);
                            }
                            StringBuilder sb = new StringBuilder();
                            // Each successful load appends to both lists in the same order, so a
                            // position in itemNames indexes msgTmpList.
                            for (int i = 0; i < bean.msg.msg_tmp.size(); i++) {
                                msgTmpList.add(bean.msg.msg_tmp.get(i));
                                itemNames.add(bean.msg.msg_tmp.get(i).stmp_name);
                                if ("1".equals(bean.msg.msg_tmp.get(i).check)) {
                                    sb.append(bean.msg.msg_tmp.get(i).stmp_name);
                                    sb.append(",");
                                }
                            }
                            tvDxHadregist.setText(sb.toString().length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "- -");
                        }
                    } else {
                        MaterialDialog.Builder tips = MaterialDialogUtils.showBasicDialogNoCancel(EditDxkhActivity.this, "温馨提示", bean.errmsg);
                        tips.cancelable(false);
                        tips.onPositive((dialog, which) -> finish());
                        tips.show();
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    @Override
    public void initListener() {
        // The title is the "khname" extra followed by a fixed suffix, and the secondary title
        // button is hidden.
        String name = getIntent().getStringExtra("khname");
        scr_no = getIntent().getStringExtra("scr_no");
        contentTvTitle.setText(name + "定制短信");
        contentTitleNext.setVisibility(View.GONE);
        contentTitleNext.setText("编辑");
        // Runs after scr_no is read, because the request sends it.
        InitVirData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the annotated views in the activity's content view, so it relies on the
        // activity_editdxkh layout having been set.
        ButterKnife.bind(this);

    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }


    @OnClick({R.id.imgExit, R.id.content_title_next, R.id.tv_dx_tel, R.id.tv_dx_dxname, R.id.btn_next, R.id.rl_editdx_date})
    public void onviewclick(View view) {
        switch (view.getId()) {
            case R.id.imgExit:
                finish();
                break;
            case R.id.btn_next:
                Submit();
                break;
            case R.id.tv_dx_dxname:
                // Lists itemNames; the dialog cannot be cancelled, so the user has to pick an
                // entry, and its position indexes msgTmpList.
                MaterialDialogUtils.showBasicListDialog(this, "请选择", itemNames).cancelable(false).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // selectedIndex has to change before setChecked below. If setChecked fires
                        // the switch listener, the listener then writes to the newly chosen
                        // template. Otherwise it would copy that template's flag onto the one
                        // shown before.
                        selectedIndex = position;
                        Log.d("测试", "onSelection: 选择" + position + "内容" + msgTmpList.get(position).stmp_name);
                        tvDxDxname.setText(msgTmpList.get(position).stmp_name);
                        tvContain.setText(msgTmpList.get(position).stmp_tmp);
                        tvDxDate.setText(msgTmpList.get(position).stmp_date);
                        swDxModel.setChecked("1".equals(msgTmpList.get(position).check));
                        if ("1".equals(msgTmpList.get(position).stmp_state)) {
                            rlEditdxDate.setClickable(false);
                        } else {
                            rlEditdxDate.setClickable(true);
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    public void Submit() {
        // Turns the displayed text back into a code: 男 gives "1", 女 gives "2", and anything else,
        // such as the no-data text, gives "0".
        String sex = "男".equals(tvDxSex.getText().toString()) ? "1" : "女".equals(tvDxSex.getText().toString()) ? "2" : "0";
        Map<String, String> prs = NewMap();
        prs.put("scr_rlssp_customer_no", scr_no);
        prs.put("scr_rlssp_cus_name", tvDxName.getText().toString());
        prs.put("scr_rlssp_cus_tel", tvDxTel.getText().toString());
        prs.put("scr_rlssp_cus_sex", sex);
        // Every template is sent with its current check flag, whether or not it was changed.
        prs.put("msg_tmp", gson.toJson(msgTmpList));
        Log.d("短信修改提交", "Submit: " + prs.toString());
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/customized_edit.html?", prs, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {
                Log.d("修改提交", response);
                try {
                    Commonbean bean = gson.fromJson(response, Commonbean.class);
                    // Success is read from code, but the no-change case (20007) is read from
                    // errcode. Any other response shows errmsg.
                    if ("20006".equals(bean.code)) {
                        showToast(bean.msg);
                    } else if ("20007".equals(bean.errcode)) {
                        showToast("无修改");
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
}
