/*
 * Holds direct references to the views of the special-today fragment layout: a swipe-refresh root,
 * a progress bar and a card list. No variables or observable fields are bound, so dirtyFlags only
 * tracks the invalidate-all bit 0x1, and executeBindings just clears it.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CommonRecyclerView;

public class SpecialTodayFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The progress bar goes to slot 1 and the card list to slot 2; the root takes slot 0.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressRB, 1);
        viewsWithIds.put(R.id.cardListRV, 2);
    }

    public final CommonRecyclerView cardListView;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    private long dirtyFlags = -1;

    public SpecialTodayFragmentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three slots, all cast below, so the layout must hold these view types at these ids.
        Object[] bindings = mapBindings(bindingComponent, view, 3,
                includedLayouts, viewsWithIds);
        this.cardListView = (CommonRecyclerView) bindings[2];
        this.progressBar = (ProgressBar) bindings[1];
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        // Clears the layout's binding tag from the root before setRootTag stores this binding
        // there.
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists here, and it means a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables are declared, so every id is rejected with false.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There are no views to update, so consuming the bits only makes hasPendingBindings report
        // false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static SpecialTodayFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws, and the message names the tag found.
        if ("layout/fragment_special_today_0".equals(view.getTag())) {
            return new SpecialTodayFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
