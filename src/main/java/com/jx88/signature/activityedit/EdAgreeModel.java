/*
 * View model for the agree screen: its public fields mirror a server reply with code, errcode,
 * msg, errmsg and a ResultBean, and log2inOnClickCommand is a binding command whose action only
 * logs.
 */
package com.jx88.signature.activityedit;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class EdAgreeModel extends BaseViewModel {
	public String code;

	public String errcode;

	public ResultBean result;
	public String msg;
	public String errmsg;
	private String TAG = "测试MVVM";

	public EdAgreeModel(@NonNull Application application) {
		super(application);
	}

	public BindingCommand log2inOnClickCommand = new BindingCommand<>(new BindingAction() {
		@Override
		public void call() {
			Log.d(TAG, "call: ");


		}
	});

	/**
	 * Partner data of the reply; partner_name is an ObservableField starting at an empty string,
	 * so a bound view shows blank text and updates whenever it is set.
	 */
	public static class ResultBean {
		public String con_type;

		public String manager_partner_type;
		public String model_type_ab;
		public ObservableField<String> partner_name = new ObservableField<>("");
		public String partner_meeting_times;
		public String partner_id;
		public String manager_partner_code_no;
		public String partner_confusing_founds;
		public String partner_managing_partner;
		public String saleman_no;

		public List<ManagerPartnerSealInfoBean> manager_partner_seal_info;

		public List<PartnerSealInfoBean> partner_seal_info;

		/**
		 * Both seal entry types carry the same three fields: seal_number, title and url.
		 */
		public static class ManagerPartnerSealInfoBean {
			public String seal_number;
			public String title;
			public String url;
		}

		public static class PartnerSealInfoBean {
			public String seal_number;
			public String title;
			public String url;
		}
	}
}
