/*
 * A titleless dialog that stretches to the screen's width and shows the image at imgurl, loaded by
 * Glide; a tap on the image goes to the yes listener.
 */
package com.jx88.signature.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jx88.signature.R;

/**
 * Shows one image (a seal) large; a tap on it calls the yes listener, which closes the dialog.
 */
public class ZoomImageDialog extends Dialog {
    private String imgurl;
    private onYesOnclickListener yesOnclickListener;

    public ZoomImageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_zoomimage);
        // Set after setContentView so the window spans the full width while its height follows the
        // image.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView image = (ImageView) findViewById(R.id.iv_zoom);
        // imgurl must be set before the first show; Glide loads it in the background and fills the
        // view when it is ready.
        Glide.with(getContext()).load(imgurl).into(image);
        image.setOnClickListener(v -> yesOnclickListener.onYesClick());
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
