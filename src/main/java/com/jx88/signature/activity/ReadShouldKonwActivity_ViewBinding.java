/*
 * Binds the eight view fields of ReadShouldKonwActivity to its layout and routes clicks on the
 * exit layout and the next button to onviewclick. It keeps those two views so that unbind can
 * detach their listeners. unbind clears every field and throws if it is called a second time.
 */
package com.jx88.signature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx88.signature.R;

public class ReadShouldKonwActivity_ViewBinding implements Unbinder {
    private ReadShouldKonwActivity target;

    /**
     * Held only so that unbind can remove the click listeners set in the constructor.
     */
    private View imgExitView;
    private View btnNextView;

    @UiThread
    public ReadShouldKonwActivity_ViewBinding(ReadShouldKonwActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadShouldKonwActivity_ViewBinding(final ReadShouldKonwActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up as a plain View first, so the same object gets both the typed
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onviewclick'");
        target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", LinearLayout.class);
        imgExitView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // rapid double tap reaches onviewclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onviewclick(clicked);
            }
        });
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has the wrong type.
        target.contentTvTitle = Utils.findRequiredViewAsType(source, R.id.content_tv_title, "field 'contentTvTitle'", TextView.class);
        target.contentTitleImg = Utils.findRequiredViewAsType(source, R.id.content_title_img, "field 'contentTitleImg'", ImageView.class);
        target.tvContain = Utils.findRequiredViewAsType(source, R.id.tv_contain, "field 'tvContain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onviewclick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onviewclick(clicked);
            }
        });
        target.rgRoot = Utils.findRequiredViewAsType(source, R.id.rg_root, "field 'rgRoot'", RadioGroup.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.tvHadselect = Utils.findRequiredViewAsType(source, R.id.tv_hadselect, "field 'tvHadselect'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadShouldKonwActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call hits the null check above and
        // throws.
        this.target = null;

        target.imgExit = null;
        target.contentTvTitle = null;
        target.contentTitleImg = null;
        target.tvContain = null;
        target.btnNext = null;
        target.rgRoot = null;
        target.tvData = null;
        target.tvHadselect = null;

        // Removing the listeners drops their reference to the activity.
        imgExitView.setOnClickListener(null);
        imgExitView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
