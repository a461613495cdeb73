/*
 * Gives typed access to the single button inside the root RelativeLayout of the activity_template
 * layout. No variable feeds any view, so the constructor maps the tree once and rebinds just clear
 * the dirty flags. bind accepts only a root tagged for this layout.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class TemplateBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is found by id in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.okBT, 1);
    }
    // views
    public final android.widget.Button okButton;
    private final android.widget.RelativeLayout rootLayout;
    // bit flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public TemplateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers the root and the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is reset to null; the button keeps its tag.
        this.rootLayout.setTag(null);
        this.okButton = (android.widget.Button) bindings[1];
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

    public static TemplateBinding bind(View root, android.databinding.DataBindingComponent component) {
        // A root whose tag is null or differs from this layout's tag throws instead of being
        // bound.
        if (!"layout/activity_template_0".equals(root.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TemplateBinding(component, root);
    }
}
