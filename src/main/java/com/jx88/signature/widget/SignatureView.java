/*
 * Captures finger strokes into an off-screen bitmap the size of the view. The stroke in progress
 * is drawn live over the bitmap; on lift it is painted into the bitmap through pictureCanvas and
 * the path is cleared. onSizeChanged creates the bitmap, so strokes made before the first non-zero
 * layout are shown but not kept. clear and save act on that same bitmap.
 */
package com.jx88.signature.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A pad the customer signs on with a finger: each stroke is drawn in black on a transparent picture
 * the size of the view. When a stroke ends, the callback gets the picture so far; save writes it as
 * a PNG; clear wipes it.
 */
public class SignatureView extends View {
    /**
     * The same paint draws the live path and the kept strokes, so what is kept matches what was
     * shown: 8 px black lines with round ends.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path stroke = new Path();
    /**
     * This stays null until the view has a non-zero size, and save refuses to run before then.
     */
    private Bitmap picture;
    private Canvas pictureCanvas;
    /**
     * The previous touch point, which becomes the control point of the next curve piece.
     */
    private float lastX, lastY;
    private boolean issign;
    private ISignatureCallBack callBack;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setSignatureCallBack(ISignatureCallBack callBack) {
        this.callBack = callBack;
    }

    /** Whether anything was drawn since the pad was made or cleared. */
    public boolean isIssign() {
        return issign;
    }

    public void clear() {
        stroke.reset();
        if (picture != null) {
            picture.eraseColor(Color.TRANSPARENT);
        }
        issign = false;
        invalidate();
    }

    /** Writes the signature as a PNG file at path. */
    public void save(String path) throws IOException {
        if (picture == null) {
            throw new IOException("nothing signed on a pad of no size");
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // A false from compress becomes an IOException, and try-with-resources closes the
            // stream either way.
            if (!picture.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("the signature could not be written to " + path);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the old bitmap, because createBitmap throws on zero dimensions.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap resized = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        pictureCanvas = new Canvas(resized);
        // The old strokes are copied to the top-left of the new bitmap. A shrink crops them, and a
        // growth leaves the new area transparent.
        if (picture != null) {
            pictureCanvas.drawBitmap(picture, 0, 0, null);
        }
        picture = resized;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stroke.reset();
                stroke.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curving to the midpoint, with the last point as control, smooths the line. From
                // (10,10) to (20,30) the curve ends at (15,20), and the next move continues from
                // there.
                stroke.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // Ends the path at the lift point, covering the half-segment that the midpoints
                // left out.
                stroke.lineTo(x, y);
                if (pictureCanvas != null) {
                    pictureCanvas.drawPath(stroke, paint);
                    issign = true;
                }
                stroke.reset();
                // The callback gets the live bitmap, not a copy, so later strokes and clear change
                // what it holds.
                if (callBack != null && picture != null) {
                    callBack.onSignCompeleted(this, picture);
                }
                break;
            // Other actions, such as a cancel, are not consumed, and lastX and lastY keep their
            // old values.
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture != null) {
            canvas.drawBitmap(picture, 0, 0, null);
        }
        canvas.drawPath(stroke, paint);
    }

    public interface ISignatureCallBack {
        void onSignCompeleted(View view, Bitmap bitmap);
    }
}
