/*
 * Screen on mvvmhabit's BaseActivity that supplies its layout, binding variable id and
 * EdAgreeModel through the overridden hooks, logging each hook under logTag. initParam reads the
 * customer bean and ids from the intent and keeps the customer in customerInfoList.
 */
package com.jx88.signature.activityedit;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.databinding.ActivityEdagreeBinding;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class EdAgreeActivity extends BaseActivity<ActivityEdagreeBinding, EdAgreeModel> {
	List<CustomerInfoBean> customerInfoList = new ArrayList<>();
	String logTag="生命周期";
	private CustomerInfoBean customerInfoBean;
	private String uniq_key,project_no,type_id;

	/**
	 * Logs every call, so initParam alone writes five log lines from its five getIntent calls.
	 */
	@Override
	public Intent getIntent() {
		Log.d(logTag, "getIntent: ");
		return super.getIntent();
	}

	@Override
	public int initContentView(Bundle savedInstanceState) {
		Log.d(logTag, "initContentView: ");
		return R.layout.activity_edagree;
	}

	@Override
	public void initData() {
		Log.d(logTag, "initData: ");
		super.initData();
	}

	@Override
	public void initParam() {
		Log.d(logTag, "initParam: ");
		CustomerInfoBean customerInfo = (CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
		uniq_key = getIntent().getStringExtra("uniq_key");
		project_no = getIntent().getStringExtra("project_no");
		// The bean's contract_no is overwritten with the contract_no_2 extra before the bean is
		// added to the list.
		customerInfo.contract_no=getIntent().getStringExtra("contract_no_2");
		type_id = getIntent().getStringExtra("type_id");
		customerInfoList.add(customerInfo);
		super.initParam();
	}

	@Override
	public int initVariableId() {
		Log.d(logTag, "initVariableId: ");
		// data binding variable id for the view model
		return 2;
	}

	@Override
	public EdAgreeModel initViewModel() {
		Log.d(logTag, "initViewModel: ");
		// ViewModelProviders returns the same EdAgreeModel for this activity across configuration
		// changes instead of building a new one.
		return ViewModelProviders.of(this).get(EdAgreeModel.class);
	}

	@Override
	public void initViewObservable() {
		super.initViewObservable();
		Log.d(logTag, "initViewObservable: ");
	}

	@Override
	protected void onResume() {
		Log.d(logTag, "onResume: ");
		super.onResume();
	}
}
