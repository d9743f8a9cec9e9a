package com.jx88.signature.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * The page-turn view of the page-turn reading mode: it turns pages by sliding. A touch in the
 * right half drags the current page off to the left over the next one, a touch in the left half
 * drags the other page in from the left. Let go past a tenth of the width, the turn completes;
 * short of that, it falls back.
 */
public class Pager extends View {
    private int width, height;
    private Bitmap current, next;
    private float cornerX, touchX;
    private boolean dragging, turned;
    private final Scroller scroller;

    public Pager(Context context, int width, int height) {
        super(context);
        scroller = new Scroller(context);
        setScreen(width, height);
    }

    public void setScreen(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setBitmaps(Bitmap current, Bitmap next) {
        this.current = current;
        this.next = next;
    }

    /** The corner the drag starts from: the right edge, or the left one for a touch in the left half. */
    public void calcCornerXY(float x, float y) {
        cornerX = x <= width / 2f ? 0 : width;
        touchX = cornerX;
        turned = false;
    }

    /** Whether the drag turns back to the page before. */
    public boolean DragToRight() {
        return cornerX == 0;
    }

    /** Ends a running turn where it was going. */
    public void abortAnimation() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            touchX = scroller.getFinalX();
        }
    }

    public boolean canDragOver() {
        return Math.abs(touchX - cornerX) > width / 10f;
    }

    public boolean doTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                touchX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                turned = canDragOver();
                int end = turned ? (DragToRight() ? width : 0) : (int) cornerX;
                scroller.startScroll((int) touchX, 0, end - (int) touchX, 0, 300);
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            touchX = scroller.getCurrX();
            postInvalidate();
        } else if (dragging && scroller.isFinished() && touchX == scroller.getFinalX()) {
            dragging = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (current == null) {
            return;
        }
        if (!dragging) {
            canvas.drawBitmap(turned ? next : current, 0, 0, null);
            return;
        }
        // The page that slides is the current one going left, or the other one coming from the left.
        Bitmap under = DragToRight() ? current : next;
        Bitmap over = DragToRight() ? next : current;
        canvas.drawBitmap(under, 0, 0, null);
        canvas.save();
        canvas.clipRect(0, 0, touchX, height);
        canvas.drawBitmap(over, touchX - width, 0, null);
        canvas.restore();
    }
}
