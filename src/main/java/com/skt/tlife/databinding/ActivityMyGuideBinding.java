/*
 * Binds the guide screen, giving typed access to its title bar and ExpandableListView once the
 * constructor has mapped three slots of the view tree. The layout has no variables, so
 * executeBindings only resets the dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class ActivityMyGuideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final ExpandableListView expandableList;
    private final LinearLayout rootLayout;
    public final CustomTitleBar titleBar;
    /**
     * Begins as -1, with all bits set, and the constructor's invalidateAll brings it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // The title bar goes to slot 1 and the expandable list to slot 2; slot 0 is the root
        // LinearLayout.
        viewsWithIds.put(R.id.titlebar, 1);
        viewsWithIds.put(R.id.expandableList, 2);
    }

    public ActivityMyGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.expandableList = (ExpandableListView)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Marks the one pass needed, then requests it; the lock is released before
            // requestRebind.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every id because nothing is bound.
     */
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

    public static ActivityMyGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this string, for example when the view came from
        // another layout.
        if(!"layout/activity_my_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMyGuideBinding(bindingComponent, view);
        }
    }
}
