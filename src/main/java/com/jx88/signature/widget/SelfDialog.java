package com.jx88.signature.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jx88.signature.R;

/**
 * 添加或修改客户姓名和电话的对话框. The setters keep their values until show() builds the views;
 * the buttons only call their listeners, which dismiss the dialog themselves.
 */
public class SelfDialog extends Dialog {
    private Button yes;
    private Button no;
    private TextView titleTv;
    private EditText name;
    private EditText tel;

    private String myname;
    private String mytel;
    private String titleStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public SelfDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selfdialog);
        setCanceledOnTouchOutside(false);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleTv = (TextView) findViewById(R.id.title);
        name = (EditText) findViewById(R.id.et_name);
        tel = (EditText) findViewById(R.id.et_tel);
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        name.setText(myname);
        tel.setText(mytel);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /** The name field; null until the dialog is shown. */
    public EditText getName() {
        return name;
    }

    /** The phone field; null until the dialog is shown. */
    public EditText getTel() {
        return tel;
    }

    public void setMyname(String myname) {
        this.myname = myname;
    }

    public void setMytel(String mytel) {
        this.mytel = mytel;
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
