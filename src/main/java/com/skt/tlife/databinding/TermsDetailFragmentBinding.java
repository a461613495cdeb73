/*
 * Binds the terms-detail fragment layout: a root, a custom title bar and a web view for the
 * content. Nothing is bound to variables, so dirtyFlags only marks a pending full rebind (0x1),
 * which executeBindings clears without touching any view.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class TermsDetailFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The title bar maps to slot 1 and the web view to slot 2.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 1);
        viewsWithIds.put(R.id.contentsWV, 2);
    }

    public final WebView contentsWebView;

    private final RelativeLayout rootLayout;

    public final CustomTitleBar titleBar;

    private long dirtyFlags = -1;

    public TermsDetailFragmentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three slots with the root at 0; the casts below must match the view types at those ids.
        Object[] bindings = mapBindings(bindingComponent, view, 3,
                includedLayouts, viewsWithIds);
        this.contentsWebView = (WebView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for a full rebind.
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
        // There are no variables, so any id returns false.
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
        // Zeroing the flags under the lock is all the pass does, and hasPendingBindings reads
        // false after it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static TermsDetailFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, naming the tag found, when the view is not from this layout.
        if ("layout/fragment_terms_detail_0".equals(view.getTag())) {
            return new TermsDetailFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
