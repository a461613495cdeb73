/*
 * Gives every RecyclerView item equal spacing on the left, right and bottom, and adds top spacing
 * only to the first item.
 */
package com.skt.tlife.ui.args;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public SpacingItemDecoration (int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Other items get 0 on top, so the gap between items is one spacing rather than two.
        if(parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }
}
