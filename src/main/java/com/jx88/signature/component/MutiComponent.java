/*
 * Builds the hint view for a guide overlay. Each call to getView makes a fresh white TextView with
 * 16sp text and 16px padding.
 */
package com.jx88.signature.component;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blog.www.guideview.Component;

/** The sign tab's guide hint, shown below its "编辑修改" button. */
public class MutiComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        TextView hint = new TextView(inflater.getContext());
        hint.setText("点击这里编辑修改项目");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(16);
        // Padding is in raw pixels, while setTextSize(16) is in sp, so the two scale differently
        // across screen densities.
        hint.setPadding(16, 16, 16, 16);
        return hint;
    }
}
