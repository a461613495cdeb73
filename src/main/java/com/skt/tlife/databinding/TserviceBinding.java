/*
 * Gives typed access to the title bar and ListView of the activity_tservice layout. No variable
 * feeds any view, so the constructor maps the tree once and rebinds just clear the dirty flags.
 * setVariable refuses every id, and bind accepts only a root tagged for this layout.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class TserviceBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both non-root views are found by id, the title bar in slot 1 and the list in slot 2;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.appLV, 2);
    }
    // views
    public final android.widget.ListView listView;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    private final android.widget.LinearLayout rootLayout;
    // bit flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public TserviceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root and two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is reset to null; views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works, since only hasPendingBindings reads the flags.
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
            // No variables are declared, so false is returned for every id.
            return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A rebind only consumes the flags, after which hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TserviceBinding bind(View root, android.databinding.DataBindingComponent component) {
        // A root whose tag is null or differs from this layout's tag throws instead of being
        // bound.
        if (!"layout/activity_tservice_0".equals(root.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TserviceBinding(component, root);
    }
}
