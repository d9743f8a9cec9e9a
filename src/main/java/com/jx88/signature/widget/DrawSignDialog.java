/*
 * A modal confirmation dialog with no title. The question text and both listeners are only stored
 * by the setters. They are wired into the layout's views when onCreate builds them on the first
 * show.
 */
package com.jx88.signature.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jx88.signature.R;

/**
 * 签名确认对话框: the question set with setContant, 确定 and 取消. The buttons only call their
 * listeners; the listener dismisses the dialog.
 */
public class DrawSignDialog extends Dialog {
    private String contant;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DrawSignDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_drawsign);
        // Touches outside the dialog do not close it; only the back key or a listener that
        // dismisses it does.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_drawsign_contant)).setText(contant);
        Button yes = findViewById(R.id.btn_drawsign_yes);
        Button no = findViewById(R.id.btn_drawsign_no);
        // Both listeners must be set before a button is tapped; a missing one throws
        // NullPointerException on the tap.
        yes.setOnClickListener(v -> yesOnclickListener.onYesClick());
        no.setOnClickListener(v -> noOnclickListener.onNoClick());
    }

    /** The question; set it before the first show(). */
    public void setContant(String contant) {
        this.contant = contant;
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        this.noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
