/*
 * Maps one calendar cell's root, icon and label into fields. There are no variables, so
 * executeBindings only clears the dirty flag, and callers set the icon and text themselves. bind
 * verifies the layout tag before building the binding.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for one cell of the check-in calendar: an icon and a label.
 */
public class AttendanceCheckGridItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Icon in slot 1 and label in slot 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gridviewItemIV, 1);
        sViewsWithIds.put(R.id.gridviewItemTV, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView gridviewItemIV;
    public final android.widget.TextView gridviewItemTV;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AttendanceCheckGridItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots = the root plus the two ids above; add one for each new id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout name left on the root's plain tag.
        this.rootLayout.setTag(null);
        this.gridviewItemIV = (android.widget.ImageView) bindings[1];
        this.gridviewItemTV = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit; setting it and requesting a rebind makes one pass run after
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial -1, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is rejected because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically with invalidateAll; there are no bindings to
            // apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AttendanceCheckGridItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Protects against binding a cell view inflated from a different layout.
        if (!"layout/view_attendance_check_grid_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceCheckGridItemBinding(bindingComponent, view);
    }
}
