/*
 * Adds a vertical gap of spacing pixels below every RecyclerView item and another above the first
 * item only. For example, three items get four equal gaps: top, two between neighbours, and
 * bottom.
 */
package com.jx88.signature.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int spacing;
    public SpaceItemDecoration(int spacing){
        this.spacing=spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left=0;
        outRect.right=0;
        outRect.bottom=spacing;
        // Only the item at adapter position 0 gets a top offset. The others keep the zero top
        // offset set by super, so neighbours are separated by a single gap.
        if (parent.getChildAdapterPosition(view)==0){
            outRect.top=spacing;
        }
    }
}
