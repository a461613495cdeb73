/*
 * Holds direct references to the views of a progress display layout: a header TextView, current
 * and total number TextViews and a ProgressBar. The constructor collects them with mapBindings
 * using the slots in sViewsWithIds, marks the binding dirty and schedules a pass. Binding passes
 * only clear the dirty flags and no variables are accepted, so callers update the numbers and
 * progress through the public fields.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.skt.tlife.R;

public class ProgressbarNumberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots. Slot order differs from field order: dealTotalNumberTV is slot 2 and
     * dealCurrentNumberTV is slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout mboundView0;
    public final TextView currentNumberHeader;
    public final TextView dealCurrentNumber;
    public final ProgressBar progressBar;
    public final TextView dealTotalNumber;

    static {
        sViewsWithIds.put(R.id.currentNumberHeaderTV, 1);
        sViewsWithIds.put(R.id.dealTotalNumberTV, 2);
        sViewsWithIds.put(R.id.dealProgressbarPB, 3);
        sViewsWithIds.put(R.id.dealCurrentNumberTV, 4);
    }

    private long mDirtyFlags;

    public ProgressbarNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // -1 sets every bit until invalidateAll below narrows the flags to 1.
        mDirtyFlags = -1;
        // Five slots: the root in slot 0 and four id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        // initialize components
        currentNumberHeader = (TextView) bindings[1];
        dealCurrentNumber = (TextView) bindings[4];
        progressBar = (ProgressBar) bindings[3];
        dealTotalNumber = (TextView) bindings[2];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag. setRootTag then stores this binding there.
        mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock shared with invalidateAll, so flags set later wait for the
            // next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // Zero observed fields were registered, so no change is handled.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                // Every variable id is rejected.
                variableSet = false;
        }
        return variableSet;
    }

    public static ProgressbarNumberBinding bind(View view,
                                                    DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/view_progressbar_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressbarNumberBinding(bindingComponent, view);
    }
}
