/*
 * Displays a warning with a title and message text, which must be set through the setters before
 * the dialog is created. A tap on the ll_dismiss layout is reported to a caller-supplied listener.
 * onCreate binds the views, fills in any non-null text and then attaches the click handler.
 */
package com.jx88.signature.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx88.signature.R;

public class MyWaringDialog extends Dialog {

	private TextView tv_mycontain,tv_mytitle;
	private String warringtitle;
	private String warringtxt;
	private LinearLayout ll_dismiss;
	private onYesOnclickListener yesOnclickListener;

	public MyWaringDialog(Context context) {
        super(context, R.style.MyDialog);
    }
	
    private void initData() {
        // Null text leaves whatever the layout defines.
        if (warringtxt != null) {
        	tv_mycontain.setText(warringtxt);	   
        }
        if (warringtitle != null) {
        	tv_mytitle.setText(warringtitle);	
        }
    }
    private void initEvent() {
        //设置ll_dismiss被点击后，向外界提供监听
    	ll_dismiss.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
                // With no listener the tap does nothing, and this handler does not dismiss the
                // dialog either.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }				
			}
		});

    }

    private void initView() {
    	ll_dismiss=(LinearLayout) findViewById(R.id.ll_dismiss);
    	tv_mycontain=(TextView) findViewById(R.id.tv_mycontain);
    	tv_mytitle=(TextView) findViewById(R.id.tv_mytitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mywaringdilog);
        //按空白处不能取消对话框
        setCanceledOnTouchOutside(false);
        //初始化界面控件
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }

    public void setTitle(String title) {

    }
    /**
     * 设置确定的点击监听器
     */
    public void setYesOnclickListener(onYesOnclickListener listener) {

        this.yesOnclickListener = listener;
    }

	/**
	 * Only read in initData during onCreate, so a change after the first show does not reach
	 * tv_mycontain.
	 */
	public void setWarringtxt(String warringtxt) {
		this.warringtxt = warringtxt;
	}

	public void setWarringtitle(String warringtitle) {
		this.warringtitle = warringtitle;
	}
    public interface onYesOnclickListener {
        public void onYesClick();
    }
}
