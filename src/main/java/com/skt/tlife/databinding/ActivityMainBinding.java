/*
 * Binds the main screen: a DrawerLayout root holding a navigation view, two menu views and an
 * included deal layout whose own binding becomes mainDeal. This binding watches that child. The
 * superclass is told of one observed slot, and changes reported on it set a dirty bit.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to mainDeal, so the
 * child is refreshed, queried and flushed together with the parent.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.skt.tlife.R;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final MainDealBinding mainDeal;
    public final DrawerLayout drawerLayout;
    public final View menuCloseButton;
    public final View menuTopMargin;
    public final NavigationView navigationView;
    private long dirtyFlags = -1L;

    static {
        // Five binding slots; slot 0, the root, includes view_main_deal, and that include's
        // binding is placed in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"view_main_deal"}, new int[]{1}, new int[]{R.layout.view_main_deal});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.myPageNV, 2);
        viewsWithIds.put(R.id.myMenuTopMarginV, 3);
        viewsWithIds.put(R.id.myMenuCloseBT, 4);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.mainDeal = (MainDealBinding)bindings[1];
        this.drawerLayout = (DrawerLayout)bindings[0];
        this.drawerLayout.setTag(null);
        this.menuCloseButton = (View)bindings[4];
        this.menuTopMargin = (View)bindings[3];
        this.navigationView = (NavigationView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit value 2 marks a full refresh; bit value 1 is left for changes reported by
            // mainDeal.
            this.dirtyFlags = 2L;
        }

        // Invalidates the included binding too, so both rebind on the next pass.
        this.mainDeal.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Only reached when this binding's own flags are clear; the answer then depends on the
        // included binding.
        return this.mainDeal.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged;
        // Slot 0 is the included deal binding; any other slot reports no change.
        switch(localFieldId) {
            case 0:
                fieldChanged = this.onDealChanged((MainDealBinding)object, fieldId);
                return fieldChanged;
            default:
                fieldChanged = false;
                return fieldChanged;
        }
    }

    private boolean onDealChanged(MainDealBinding Deal, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 1 and returns true, so the framework
        // schedules a rebind.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The parent has no expressions of its own, so flushing means running the child's pending
        // bindings in the same pass.
        this.mainDeal.executePendingBindings();
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMainBinding(bindingComponent, view);
        }
    }
}
