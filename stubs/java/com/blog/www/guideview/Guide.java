/*
 * show() pads the target's place in the window or on the screen by builder.padding to make the
 * highlight, places each component just below it, lays the mask over the decor view and calls
 * onShown. dismiss() needs a prior show(). An even-odd path leaves the highlight undimmed unless
 * overlayTarget is set. With outsideTouchable, touches outside the highlight pass through; any
 * other release dismisses the guide.
 */
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the guideview library's Guide (com.blog.www.guideview), which no registry serves: a
 * mask laid over the activity with its target highlighted and the components below it; a tap the
 * mask takes closes the guide.
 */
public class Guide {
    private final GuideBuilder builder;
    private boolean checkLocInWindow = true;
    private Mask mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /** true: the target's place is read in the window, false: on the screen. */
    public void setShouldCheckLocInWindow(boolean checkLocInWindow) {
        this.checkLocInWindow = checkLocInWindow;
    }

    public void show(Activity activity) {
        int[] location = new int[2];
        if (checkLocInWindow) {
            builder.target.getLocationInWindow(location);
        } else {
            builder.target.getLocationOnScreen(location);
        }
        mask = new Mask(activity, new RectF(location[0] - builder.padding, location[1] - builder.padding,
                location[0] + builder.target.getWidth() + builder.padding,
                location[1] + builder.target.getHeight() + builder.padding));
        for (Component component : builder.components) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) Math.max(0, mask.target.left);
            params.topMargin = (int) mask.target.bottom;
            mask.addView(component.getView(LayoutInflater.from(activity)), params);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        builder.listener.onShown();
    }

    public void dismiss() {
        ((ViewGroup) mask.getParent()).removeView(mask);
        builder.listener.onDismiss();
    }

    private class Mask extends FrameLayout {
        final RectF target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Mask(Context context, RectF target) {
            super(context);
            this.target = target;
            paint.setColor(builder.alpha << 24);
            setWillNotDraw(false);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (builder.outsideTouchable && !target.contains(event.getX(), event.getY())) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path dim = new Path();
            dim.setFillType(Path.FillType.EVEN_ODD);
            dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!builder.overlayTarget) {
                dim.addRoundRect(target, builder.corner, builder.corner, Path.Direction.CW);
            }
            canvas.drawPath(dim, paint);
        }
    }
}
