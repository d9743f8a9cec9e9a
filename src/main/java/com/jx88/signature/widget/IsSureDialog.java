/*
 * Shows a confirmation dialog with a title, a name, a phone number and two buttons whose texts and
 * click handlers come from the caller. Callers store values through the setters; onCreate inflates
 * the layout, binds the views, copies any non-null stored values into them and then wires the
 * buttons. Values set after the dialog is first created are not pushed to the views by these
 * setters. Neither button closes the dialog itself; each only forwards the click to its listener,
 * if one is set.
 */
package com.jx88.signature.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jx88.signature.R;

/**
 * 带姓名和电话的确认对话框
 */
public class IsSureDialog extends Dialog {
    private Button yes;//确定按钮
    private Button no;//取消按钮
	private TextView titleTv;//消息标题文本
	private TextView name;//姓名
	private TextView tel;//电话
	
	private String myname;
	private String mytel;
	private String titleStr;//从外界设置的title文本
	private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
	private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
	
	private String noStr;

	private String yesStr;

    public IsSureDialog(Context context) {
        // R.style.MyDialog is applied at construction, before onCreate inflates the layout.
        super(context, R.style.MyDialog);
    }
    
    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered a click does nothing and the dialog stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }
    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        //如果用户自定了title
        if (titleStr != null) {
        	titleTv.setText(titleStr);
        }
        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if(myname!=null){
        	name.setText(myname);        	
        }
        if(mytel!=null){
        	tel.setText(mytel);        	
        }

    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleTv = (TextView) findViewById(R.id.title);
        name=(TextView) findViewById(R.id.et_name);
        tel=(TextView) findViewById(R.id.et_tel);
      
    }

	/**
	 * Returns the view itself, which is null until onCreate has run initView.
	 */
	public TextView getName() {
		return name;
	}

	public TextView getTel() {
		return tel;
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issuredialog);
        //按空白处不能取消对话框
        setCanceledOnTouchOutside(false);
        //初始化界面控件
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }


	public void setMyname(String myname) {
		this.myname = myname;
	}


	public void setMytel(String mytel) {
		this.mytel = mytel;
	}


	/**
	 * A null str keeps the earlier button text instead of clearing it, while the listener is
	 * always replaced, even by null.
	 */
	public void setNoOnclickListener(String str,onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

	public void setTitle(String title) {
		   this.titleStr = title;
	}

	public void setYesOnclickListener(String str,onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }
    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
