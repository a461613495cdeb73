/*
 * Finds the adapter position of the first child that overlaps the RecyclerView's padded area. It
 * uses a vertical or horizontal OrientationHelper depending on which way the layout manager
 * scrolls. The layout manager is captured once in the constructor, so one set on the RecyclerView
 * later is not seen.
 */
package com.skt.tlife.dialog;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScrollPositionHelper {

    final RecyclerView recyclerView;
    final RecyclerView.LayoutManager layoutManager;

    ScrollPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();;
    }

    public static ScrollPositionHelper create(RecyclerView recyclerView) {

        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }

        return new ScrollPositionHelper(recyclerView);
    }

    public int getItemCount() {

        if (layoutManager == null) {
            return 0;
        }

        return layoutManager.getItemCount();
    }

    public int findFirstVisibleItemPosition() {
        // Passing completelyVisible as false returns the first child in layout order that overlaps
        // at all. If no child overlaps, the result is NO_POSITION.
        View firstVisibleChild = findOneVisibleChild(0, layoutManager.getChildCount(), false, true);
        return firstVisibleChild == null ? RecyclerView.NO_POSITION : this.recyclerView.getChildAdapterPosition(firstVisibleChild);
    }

    View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
        OrientationHelper helper;
        if (this.layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(this.layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(this.layoutManager);
        }

        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        // Children are walked from fromIndex toward toIndex, forward or backward, with toIndex
        // itself excluded.
        int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;

        for (int i = fromIndex; i != toIndex; i += next) {
            View child = this.layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);
            // A child is visible when it overlaps the padded range. For example, with start 0 and
            // end 1000, a child spanning 900 to 1100 overlaps, while one ending exactly at 0 does
            // not.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    }

                    // In complete mode, the first partly visible child is kept as a fallback. It
                    // is returned only when no fully visible child is found.
                    if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }

        return partiallyVisible;
    }

}
