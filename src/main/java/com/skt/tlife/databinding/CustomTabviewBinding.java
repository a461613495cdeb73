/*
 * Wraps the layout tagged "layout/view_custom_tabview_0" and exposes, for each of two tabs, its
 * container and its title, count and unit TextViews, all found by id. The constructor maps the
 * eight views into slots 1 to 8 after the root, tags the root with the binding and marks it dirty.
 * There are no variables, so rebinding only clears the dirty flag, and callers write titles and
 * counts through the public fields.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the two tab labels of the mission situation screen, each with its count.
 */
public class CustomTabviewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 belong to the first tab and 5 to 8 to the second, matching the order of the
        // fields below.
        sViewsWithIds.put(R.id.tabOneLL, 1);
        sViewsWithIds.put(R.id.tabOneTitleTV, 2);
        sViewsWithIds.put(R.id.tabOneCountTV, 3);
        sViewsWithIds.put(R.id.tabOneUnitTV, 4);
        sViewsWithIds.put(R.id.tabTwoLL, 5);
        sViewsWithIds.put(R.id.tabTwoTitleTV, 6);
        sViewsWithIds.put(R.id.tabTwoCountTV, 7);
        sViewsWithIds.put(R.id.tabTwoUnitTV, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Field names differ from the ids. oneLayout holds tabOneLL, customTitleText and
     * customCountText hold tabOneTitleTV and tabOneCountTV, and ingText holds tabOneUnitTV. For
     * the second tab, twoLayout, customTitle, customCount and suText hold the tabTwo views in the
     * same order.
     */
    public final android.widget.LinearLayout oneLayout;
    public final android.widget.TextView customTitleText;
    public final android.widget.TextView customCountText;
    public final android.widget.TextView ingText;
    public final android.widget.LinearLayout twoLayout;
    public final android.widget.TextView customTitle;
    public final android.widget.TextView customCount;
    public final android.widget.TextView suText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CustomTabviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 9 is the root plus the eight ids; the highest slot, 8, must stay below it.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oneLayout = (android.widget.LinearLayout) bindings[1];
        this.customTitleText = (android.widget.TextView) bindings[2];
        this.customCountText = (android.widget.TextView) bindings[3];
        this.ingText = (android.widget.TextView) bindings[4];
        this.twoLayout = (android.widget.LinearLayout) bindings[5];
        this.customTitle = (android.widget.TextView) bindings[6];
        this.customCount = (android.widget.TextView) bindings[7];
        this.suText = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CustomTabviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this tab layout's tag is accepted; anything else throws.
        if (!"layout/view_custom_tabview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomTabviewBinding(bindingComponent, view);
    }
}
