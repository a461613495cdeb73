/*
 * Holds direct references to the hidden screen's title bar and list, found once when the binding
 * is built. The layout declares no variables or expressions, so setVariable and onFieldChange
 * always answer false and executeBindings only clears the dirty flags. The flags exist so that
 * invalidateAll and hasPendingBindings report a pending pass until the first execution.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class ActivityHiddenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    public final ListView serverTestList;
    public final CustomTitleBar titleBar;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        // Maps the title bar and list IDs to array slots 1 and 2; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 1);
        viewsWithIds.put(R.id.servertestlist, 2);
    }

    public ActivityHiddenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        // Drops the root's tag once the views have been mapped.
        this.rootLayout.setTag(null);
        this.serverTestList = (ListView)bindings[2];
        this.titleBar = (CustomTitleBar)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static ActivityHiddenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag string is accepted; a different or null tag
        // throws a RuntimeException.
        if(!"layout/activity_hidden_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityHiddenBinding(bindingComponent, view);
        }
    }
}
