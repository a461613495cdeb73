/*
 * Wraps an inflated layout that holds a title bar and a web view, and gives typed references to
 * both with nothing else to bind. The constructor maps the view tree into a three-slot array,
 * casts each slot to its field, tags the root with this binding and marks everything dirty. With
 * no variable, a later rebind only clears that mark. bind() is the checked way in and refuses any
 * view whose tag is not this layout's marker.
 */
package com.skt.tlife.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class ClauseDetailActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the array mapBindings returns; slot 0 is taken by the root,
     * so the ids start at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mCastomTitleBar, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final WebView webView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the same lock the setters use means no flag set
            // in between is lost; nothing reads the snapshot because no view takes a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ClauseDetailActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until the first rebind
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ClauseDetailActivityBinding bind(@NonNull android.view.View view,
                                                   @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag fails as well, since equals on a null argument gives false; the
        // message then shows "null".
        if (!"layout/activity_clausedetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClauseDetailActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
