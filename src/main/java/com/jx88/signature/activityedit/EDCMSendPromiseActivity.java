/*
 * Shows one customer's name and phone, taken from intent extras, as a one-row list, lets the user
 * edit it in a dialog, and posts it to the server after a confirmation. initView creates mylist,
 * and initListener must run after it. initListener seeds the row, picks the title from kefuType
 * and wires the clicks. Tapping the row opens Addtel, which replaces the entry; the submit button
 * goes through onClick to Submit, which serialises mylist with gson and sends it with
 * HttpManager.postAsync.
 */
package com.jx88.signature.activityedit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jx88.signature.R;
import com.jx88.signature.activity.BaseActivity;
import com.jx88.signature.adapter.EdProAdaper;
import com.jx88.signature.bean.EDSendPpro;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.widget.SelfDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EDCMSendPromiseActivity extends BaseActivity {
	@BindView(R.id.lv_sendtel)
	ListView lvSendtel;
	@BindView(R.id.content_tv_title)
	TextView contentTvTitle;
	@BindView(R.id.content_title_next)
	TextView contentTitleNext;
	@BindView(R.id.imgExit)
	LinearLayout imgExit;
	@BindView(R.id.btn_next)
	Button btnNext;
	@BindView(R.id.ll_step)
	LinearLayout llStep;
	/**
	 * Rows shown by lvSendtel and sent as customer_info; it stays at one entry because
	 * initListener adds one and Addtel removes index 0 before adding the edited one.
	 */
	private List<EDSendPpro> mylist;
	private EdProAdaper sendproAdapter;
	private String customer_name, customer_tel, uniq_key, project_no;//默认的数据
	/**
	 * Picks the title and is sent as con_type; only "1" and "2" are accepted, and anything else,
	 * including a missing extra (null), ends the activity.
	 */
	private String kefuType = "";//客服类型


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@SuppressLint("RestrictedApi")
	@Override
	public void initListener() {

		contentTitleNext.setVisibility(View.GONE);
		kefuType = getIntent().getStringExtra("kefuType");

		uniq_key = getIntent().getStringExtra("uniq_key");
		project_no = getIntent().getStringExtra("project_no");
		customer_name = getIntent().getStringExtra("customer_name");
		customer_tel = getIntent().getStringExtra("customer_tel");

		mylist.add(new EDSendPpro(customer_name, customer_tel, uniq_key));
		sendproAdapter = new EdProAdaper(this, mylist);
		lvSendtel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (FastClickUtils.isNotFastClick()) {

					Addtel(mylist.get(position).cus_name, mylist.get(position).cus_phone);
				}
			}
		});
		lvSendtel.setAdapter(sendproAdapter);
		if ("1".equals(kefuType))
			contentTvTitle.setText("修改普通合伙客户");
		else if ("2".equals(kefuType))
			contentTvTitle.setText("修改有限合伙客户");
		else {
			showToast("数据异常");
			// finish() does not return early, so the listener and step-view setup below still run
			// before the activity closes.
			finish();
		}
		imgExit.setOnClickListener(this);
		contentTitleNext.setOnClickListener(this);
		btnNext.setText(getResources().getString(R.string.submit_editmsg));
		btnNext.setOnClickListener(this);
		AddStepView(this, llStep, 0, kefuType, false);

	}


	@Override
	public void initView() {
		setContentView(R.layout.activity_edsendpromise);
		// Created here because initListener adds to this list and would hit null if it ran first.
		mylist = new ArrayList<>();

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.imgExit:
				finish();
				break;
			case R.id.content_title_next:
				showToast("记录开发中...");
				break;
			case R.id.btn_next:
				// Submit runs only from the positive button; the negative button does nothing
				// beyond the default callback.
				ShowSubmitDialog(this, getResources().getString(R.string.info_iscollect)).
						callback(new MaterialDialog.ButtonCallback() {
							@Override
							public void onNegative(MaterialDialog dialog) {
								super.onNegative(dialog);
							}

							@Override
							public void onPositive(MaterialDialog dialog) {
								Submit();
							}
						}).show();
				break;
			default:
				break;
		}
	}

	/**
	 * Opens SelfDialog pre-filled with the row's values; on confirm it checks the name first, then
	 * the phone, shaking the blank field, and otherwise swaps the list entry and closes. Cancel
	 * only dismisses.
	 */
	public void Addtel(String name, String phone) {
		final SelfDialog dialog = new SelfDialog(this);
		dialog.setMyname(name);
		dialog.setMytel(phone);
		dialog.setYesOnclickListener("确认", new SelfDialog.onYesOnclickListener() {
			@Override
			public void onYesClick() {
				// An empty field is rejected, including a field holding only spaces.
				if ("".equals(dialog.getName().getText().toString().trim()) || dialog.getName().getText().toString().trim().length() == 0) {
					showToast("请输入姓名");
					YoYo.with(Techniques.Shake).playOn(dialog.getName());
				} else if ("".equals(dialog.getTel().getText().toString().trim()) || dialog.getTel().getText().toString().trim().length() == 0) {
					showToast("请输入手机号");
					YoYo.with(Techniques.Shake).playOn(dialog.getTel());
				} else {

					// Replaces the only entry instead of appending and keeps uniq_key from the
					// intent, so editing just the phone leaves mylist at size 1 with the new
					// trimmed values.
					mylist.remove(0);
					mylist.add(new EDSendPpro(dialog.getName().getText().toString().trim(), dialog.getTel().getText().toString().trim(), uniq_key));
					sendproAdapter.notifyDataSetChanged();
					dialog.dismiss();
				}
			}
		});
		dialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
			@Override
			public void onNoClick() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}


	/**
	 * Builds the form from NewMap plus fixed sub_type 1, resource_type 2 and is_update 1, with
	 * kefuType as con_type; an empty list only shows a prompt and posts nothing.
	 */
	public void Submit() {
		if (mylist.size() > 0) {
			Map<String, String> map = NewMap();
			map.put("con_type", kefuType);
			map.put("sub_type", "1");
			map.put("customer_info", gson.toJson(mylist));
			map.put("resource_type", "2");
			map.put("project_no", project_no);
			map.put("is_update", "1");
			Log.d("测试", "通用承诺书提交数据Submit: " + map.toString());
			HttpManager.postAsync("https://www.signature.example/crminterface/zput/submit_new_con_data_5in1.html?", map, new HttpManager.ResultCallback<String>() {
				@Override
				public void onBefore(Request request) {
					super.onBefore(request);
					showProgressdialog();
				}

				@Override
				public void onError(Request request, Exception e) {
					showToast(getResources().getString(R.string.net_error));
					disProgressdialog();
				}

				@Override
				public void onResponse(String response) {
					Log.d("通用合伙人承诺书提交", response);
					try {

						SendProBean cMSendProBaseBean = gson.fromJson(response, SendProBean.class);
						// Code 20011 is success and closes the activity; otherwise errcode 10059
						// calls reflashToken, and any other reply shows errmsg while the activity
						// stays open.
						if ("20011".equals(cMSendProBaseBean.code)) {
							showToast(cMSendProBaseBean.msg);
							disProgressdialog();
							finish();
						} else if ("10059".equals(cMSendProBaseBean.errcode)) {
							reflashToken();
						} else {
							showToast(cMSendProBaseBean.errmsg);
						}
					} catch (Exception e) {
						// A reply gson cannot parse, or an empty body that parses to null, ends up
						// here instead of crashing the callback.
						showexception(e);
					}
					// Runs after every branch, including a caught exception, so the progress
					// dialog opened in onBefore is always closed.
					disProgressdialog();
				}
			});
		} else
			showToast("请添加客户电话");

	}




}
