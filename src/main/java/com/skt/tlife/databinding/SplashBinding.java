/*
 * Wraps the root LinearLayout of the activity_splash layout, the only view this binding holds. No
 * variables or child views are bound, so rebinds just clear the dirty flags. bind accepts only a
 * root tagged for this layout.
 */
package com.skt.tlife.databinding;

import android.view.View;

public class SplashBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null map means mapBindings looks up no views by id; only the root is recorded.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    // bit flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public SplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 1 holds just the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    public static SplashBinding bind(View root, android.databinding.DataBindingComponent component) {
        // A root whose tag is null or differs from this layout's tag throws instead of being
        // bound.
        if (!"layout/activity_splash_0".equals(root.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SplashBinding(component, root);
    }
}
