/*
 * Gives typed access to the views of the activity_service_error layout: a title bar, two text
 * views and a WebView. No view is bound to a variable, so the constructor maps the tree once and
 * rebinds only clear the dirty flags. setVariable refuses every id, and bind accepts only a root
 * tagged for this layout.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ServiceErrorBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All four non-root views are found by id, in slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.msgTV, 2);
        sViewsWithIds.put(R.id.subMsgTV, 3);
        sViewsWithIds.put(R.id.detailWV, 4);
    }
    // views
    public final android.webkit.WebView detailWebView;
    public final android.widget.TextView msgText;
    public final android.widget.TextView subMsgText;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    private final android.widget.RelativeLayout rootLayout;
    // bit flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public ServiceErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the root and four views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.detailWebView = (android.webkit.WebView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is reset to null; views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.msgText = (android.widget.TextView) bindings[2];
        this.subMsgText = (android.widget.TextView) bindings[3];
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

    public static ServiceErrorBinding bind(View root, android.databinding.DataBindingComponent component) {
        // A root whose tag is null or differs from this layout's tag throws instead of being
        // bound.
        if (!"layout/activity_service_error_0".equals(root.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ServiceErrorBinding(component, root);
    }
}
