/*
 * Wraps the layout tagged "layout/view_custom_deal_button_0" and exposes five child views found by
 * id: a single label, a two-line group with its first and second lines, and a sub-info text. The
 * constructor maps them into slots 1 to 5 after the root at slot 0, tags the root with the binding
 * and marks it dirty. With no variables, rebinding only clears the dirty flag. Filling the texts
 * and showing or hiding these views is left to the code holding this binding.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the inside of a DealButton: the label on one or two lines and the sub-info.
 */
public class CustomDealButtonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here line up with the field order below and with the casts in the
        // constructor.
        sViewsWithIds.put(R.id.dealLabelTV, 1);
        sViewsWithIds.put(R.id.dealTwoLinesLL, 2);
        sViewsWithIds.put(R.id.dealFirstLineTV, 3);
        sViewsWithIds.put(R.id.dealSecondLineTV, 4);
        sViewsWithIds.put(R.id.dealSubInfoTV, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView dealLabelTV;
    public final android.widget.LinearLayout dealTwoLinesLL;
    public final android.widget.TextView dealFirstLineTV;
    public final android.widget.TextView dealSecondLineTV;
    public final android.widget.TextView dealSubInfoTV;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CustomDealButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 6 covers the root plus five id entries; a sixth entry needs a count of 7 and
        // a new cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dealLabelTV = (android.widget.TextView) bindings[1];
        this.dealTwoLinesLL = (android.widget.LinearLayout) bindings[2];
        this.dealFirstLineTV = (android.widget.TextView) bindings[3];
        // The two line fields are plain TextViews cast from slots 3 and 4. If a layout change
        // alters their view types, this throws ClassCastException.
        this.dealSecondLineTV = (android.widget.TextView) bindings[4];
        this.dealSubInfoTV = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }

    public static CustomDealButtonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_custom_deal_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomDealButtonBinding(bindingComponent, view);
    }
}
