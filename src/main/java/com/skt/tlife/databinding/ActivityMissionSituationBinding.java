/*
 * Exposes the title bar, TabLayout and ViewPagerNoSwipe of the mission situation screen, located
 * once in the constructor from a four-slot mapBindings result. Nothing is bound by expression, so
 * setVariable and onFieldChange always return false, and executeBindings just clears the dirty
 * flag that invalidateAll set.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.skt.tlife.ui.customview.ViewPagerNoSwipe;

public class ActivityMissionSituationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final ViewPagerNoSwipe pager;
    public final TabLayout tabLayout;
    private final LinearLayout rootLayout;
    public final CustomTitleBar titleBar;
    private long dirtyFlags = -1L;

    static {
        // Title bar, tab layout and pager take slots 1, 2 and 3; the constructor's casts rely on
        // this order.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 1);
        viewsWithIds.put(R.id.mTablayout, 2);
        viewsWithIds.put(R.id.mPager, 3);
    }

    public ActivityMissionSituationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.pager = (ViewPagerNoSwipe)bindings[3];
        this.tabLayout = (TabLayout)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's tag now that mapping is done.
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-bits value with 1, then asks the framework to schedule a
            // pass.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings uses, so the flag is seen consistently if
        // a pass runs on another thread.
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

    public static ActivityMissionSituationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check guards the constructor's casts, so a view from a different layout fails
        // here with a RuntimeException.
        if(!"layout/activity_missionsituation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMissionSituationBinding(bindingComponent, view);
        }
    }
}
