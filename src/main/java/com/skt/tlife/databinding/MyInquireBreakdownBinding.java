/*
 * Binds the inquiry-history layout, a LinearLayout and a ListView under a RelativeLayout root, to
 * fields, with no variables or listeners. bind validates the root tag, the constructor maps three
 * slots and requests an initial rebind, and the rebind only resets the dirty flags. Filling the
 * list is left to code that uses the public listView field.
 */
package com.skt.tlife.databinding;

import android.view.View;

public class MyInquireBreakdownBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skt.tlife.R.id.mInquireLL, 1);
        // Slot 2 comes from the id LIST and is exposed as listView; slot 0 is the root.
        sViewsWithIds.put(com.skt.tlife.R.id.LIST, 2);
    }
    // views
    public final android.widget.ListView listView;
    public final android.widget.LinearLayout inquireLL;
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MyInquireBreakdownBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root, inquireLL and listView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[2];
        this.inquireLL = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapBindings has found the view by it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Nothing can be set; every call returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one synchronized block, so no flag set by another
            // thread between the two steps can be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MyInquireBreakdownBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view inflated from a different layout, or from an untagged one, before any
        // cast can fail.
        if (!"layout/fragment_my_inquirebreakdown_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyInquireBreakdownBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
