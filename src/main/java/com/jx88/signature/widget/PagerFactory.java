package com.jx88.signature.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

/**
 * Draws a page's picture onto a page canvas of the page-turn view, on a white sheet, scaled to the
 * canvas.
 */
public class PagerFactory {

    public PagerFactory(Context context) {
    }

    public void onDraw(Canvas canvas, Bitmap page) {
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(page, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
    }
}
