/*
 * Holds the mission zone screen's title bar and CommonRecyclerView, found by one mapBindings call
 * over three slots. The binding has no variables, so after construction its only work is the
 * dirty-flag cycle. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CommonRecyclerView;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class ActivityMissionZoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    public final CommonRecyclerView recyclerView;
    public final CustomTitleBar titleBar;
    private long dirtyFlags = -1L;

    static {
        // Slot 1 is the title bar and slot 2 the recycler view; slot 0 is the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 1);
        viewsWithIds.put(R.id.recyclerview, 2);
    }

    public ActivityMissionZoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (CommonRecyclerView)bindings[2];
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

    /**
     * Every id is refused, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Swaps the flags to 0 under the lock; with no expressions, there is nothing else to
        // apply.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static ActivityMissionZoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this string is accepted; a different or null tag throws.
        if(!"layout/activity_mission_zone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMissionZoneBinding(bindingComponent, view);
        }
    }
}
