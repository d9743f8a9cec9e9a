package com.scwang.smartrefresh.layout.header;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout 1.0.x's classic refresh header: here the platform's spinner is
 * the header, and the accent colour is the colour it spins in.
 */
public class ClassicsHeader {
    private int accentColor;

    public ClassicsHeader(Context context) {
    }

    public ClassicsHeader setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        return this;
    }

    public int getAccentColor() {
        return accentColor;
    }
}
