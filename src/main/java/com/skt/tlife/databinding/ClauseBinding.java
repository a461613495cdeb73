/*
 * Holds direct references to the views of the clause screen layout: a root RelativeLayout, a
 * CustomTitleBar and a ListView. The constructor collects the views with mapBindings, using
 * sViewsWithIds to place each id-bearing view in a fixed slot. It then marks the binding dirty and
 * schedules a pass. A binding pass only clears the dirty flags, so callers fill the views
 * themselves through the public fields.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.my.clause.ClausePresenter;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class ClauseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array returned by mapBindings. For example, R.id.mNoticeLV
     * goes to slot 2, which the constructor reads as noticeList.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final RelativeLayout mboundView0;
    public final ListView noticeList;
    public final CustomTitleBar titleBar;

    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.mNoticeLV, 2);
    }

    private long mDirtyFlags;

    public ClauseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // -1 sets every bit, so hasPendingBindings reports true before invalidateAll below narrows
        // the flags to 0x2.
        mDirtyFlags = -1;
        // Three slots: the root in slot 0 and the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        // initialize components
        noticeList = (ListView) bindings[2];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root. setRootTag then stores this binding on the
        // root in its place.
        mboundView0.setTag(null);
        titleBar = (CustomTitleBar) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        // Schedules executeBindings. The flag is set first so the pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from construction or from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the same lock that invalidateAll uses, so a flag
            // set after this point survives for the next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // The superclass was given zero observed fields, so no field change is ever
                // handled.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is reported as set; every other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // the clause variable is accepted but not bound to any view
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClause(ClausePresenter Clause) {
    }

    public static ClauseBinding bind(View view,
                                         DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/activity_clause_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClauseBinding(bindingComponent, view);
    }
}
