/*
 * Asks whether the user already has an account through two check boxes kept mutually exclusive,
 * and records the choice as "1" for the yes box or "0" for the no box. Listeners are attached in
 * onCreate after the views are bound. The confirm button forwards to the caller's listener, which
 * can read the choice with getIsHadACCOUNT.
 */
package com.jx88.signature.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jx88.signature.R;

/**
 * 选择是否已有账号的对话框，两个复选框互斥
 */
public class MyIsAccountDialog extends Dialog {
	private CheckBox	checkBoxyes,checkBoxno;
	private Button btn_imsure;

	
    private onSureOnclickListener sureOnclickListener;


	/**
	 * Stays null until either box changes state for the first time.
	 */
	private String IsHadACCOUNT;


    public MyIsAccountDialog(Context context) {
        super(context, R.style.MyDialog);
    }
    
    private void initEvent() {
    	checkBoxyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Setting the other box fires its listener only if its state actually changes. For
				// example, unchecking yes sets "0" and checks no, whose listener sets "0" again
				// and unchecks yes, which is already off, so the chain stops with exactly one box
				// checked.
				if(isChecked){
					IsHadACCOUNT ="1";
					checkBoxno.setChecked(false);
				}else{
					IsHadACCOUNT ="0";	
					checkBoxno.setChecked(true);
				}
			}
		});    	
    	checkBoxno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					IsHadACCOUNT ="0";
					checkBoxyes.setChecked(false);
				}else{
					IsHadACCOUNT ="1";	
					checkBoxyes.setChecked(true);
				}
			}
		});  
    	btn_imsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here.
                if (sureOnclickListener != null) {
                	sureOnclickListener.onSureClick();
                }
            }
        });
    }

    private void initData() {

    }


    private void initView() {
		checkBoxyes = (CheckBox) findViewById(R.id.cb_yes);
		checkBoxno = (CheckBox) findViewById(R.id.cb_no);
		btn_imsure = (Button) findViewById(R.id.btn_imsure);
    }

	public String getIsHadACCOUNT() {
		return IsHadACCOUNT;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myisaccountdialog);
        //按空白处不能取消对话框
        setCanceledOnTouchOutside(false);
        //初始化界面控件
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }



    public void setsureOnclickListener(onSureOnclickListener listener) {
        this.sureOnclickListener = listener;
    }
    public interface onSureOnclickListener {
        public void onSureClick();
    }
    
}
