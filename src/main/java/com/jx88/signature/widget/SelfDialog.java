/*
 * A titleless form dialog for a customer's name and phone. The prefilled values, button labels and
 * listeners reach the views only in onCreate, which runs once per dialog, so setting them after
 * the first show changes nothing on screen. Callers read the edited text through getName and
 * getTel.
 */
package com.jx88.signature.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.jx88.signature.R;

/**
 * 添加或修改客户姓名和电话的对话框. The setters keep their values until show() builds the views;
 * the buttons only call their listeners, which dismiss the dialog themselves.
 */
public class SelfDialog extends Dialog {
    /**
     * Both fields are assigned in onCreate from the layout, and callers reach them through the
     * getters.
     */
    private EditText name;
    private EditText tel;

    private String myname;
    private String mytel;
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
        // This must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selfdialog);
        setCanceledOnTouchOutside(false);
        Button yes = (Button) findViewById(R.id.yes);
        Button no = (Button) findViewById(R.id.no);
        name = (EditText) findViewById(R.id.et_name);
        tel = (EditText) findViewById(R.id.et_tel);
        // A label that was never set leaves the button's text null, which shows as empty.
        yes.setText(yesStr);
        no.setText(noStr);
        name.setText(myname);
        tel.setText(mytel);
        // Each tap only forwards to its listener; a listener not set by then throws
        // NullPointerException.
        yes.setOnClickListener(v -> yesOnclickListener.onYesClick());
        no.setOnClickListener(v -> noOnclickListener.onNoClick());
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

    /**
     * The label and the listener are set together, and both are applied in onCreate.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        yesStr = str;
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        noStr = str;
        this.noOnclickListener = onNoOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
