/*
 * Gives code direct access to the views of a deal usage layout, found by id: a label, a progress
 * bar, and texts for the used and total counts. No variables are bound, so setVariable refuses
 * every id and callers fill the views themselves. A rebind only clears the pending flag. bind
 * checks the root's layout tag before it builds the binding.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for a first-come deal: how many coupons are used out of how many, as a bar.
 */
public class DealType1Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
     * is why four ids need an array of five.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dealProgressLabelTV, 1);
        sViewsWithIds.put(R.id.dealUsageProgressPB, 2);
        sViewsWithIds.put(R.id.dealUsedCountTV, 3);
        sViewsWithIds.put(R.id.dealTotalCountTV, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView progressLabel;
    public final android.widget.ProgressBar usageProgress;
    public final android.widget.TextView usedCountText;
    public final android.widget.TextView totalCountText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DealType1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once bind has checked it; setRootTag then ties the root to
        // this binding.
        this.rootLayout.setTag(null);
        this.progressLabel = (android.widget.TextView) bindings[1];
        this.usageProgress = (android.widget.ProgressBar) bindings[2];
        this.usedCountText = (android.widget.TextView) bindings[3];
        this.totalCountText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only dirty bit. The field starts at -1, so a new binding counts as
                // pending until its first rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock ends the pending state; there are no
            // bound values to apply afterwards.
            mDirtyFlags = 0;
        }
    }

    public static DealType1Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_benefit_deal_type1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealType1Binding(bindingComponent, view);
    }
}
