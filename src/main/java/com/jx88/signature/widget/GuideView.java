package com.jx88.signature.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A one-step guide over a screen: a dim layer over the activity, the target view left clear, and a
 * hint view beside the target on the side the direction names. show() lays it over the screen,
 * hide() takes it away; a tap on it goes to the click callback.
 */
public class GuideView extends FrameLayout {
    /** Where the hint sits: LEFT_BOTTOM is below the target, ending at its left edge. */
    public enum Direction {
        LEFT_BOTTOM
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private final View targetView;
    private final View customGuideView;
    private final Rect target = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int offsetY;

    public GuideView(Context context, View targetView, View customGuideView, Direction direction) {
        super(context);
        this.targetView = targetView;
        this.customGuideView = customGuideView;
        paint.setColor(0xB3000000);
        setWillNotDraw(false);
        setClickable(true);
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOnclickListener(final OnClickCallback callback) {
        setOnClickListener(v -> callback.onClickedGuideView());
    }

    public void show() {
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        target.set(location[0], location[1], location[0] + targetView.getWidth(), location[1] + targetView.getHeight());
        customGuideView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = Math.max(0, target.left - customGuideView.getMeasuredWidth());
        params.topMargin = target.bottom + offsetY;
        removeAllViews();
        addView(customGuideView, params);
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView())
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        removeAllViews();
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dim.addRect(target.left, target.top, target.right, target.bottom, Path.Direction.CW);
        canvas.drawPath(dim, paint);
    }
}
