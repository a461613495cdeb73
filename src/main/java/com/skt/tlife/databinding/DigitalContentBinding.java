/*
 * Holds typed references to the seven views of the layout tagged
 * layout/fragment_digital_content_0, whose root is a SwipeRefreshLayout. No variables or
 * expressions are bound, so setVariable rejects every id and executeBindings only clears the dirty
 * flags; callers use the public view fields directly.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.skt.tlife.R;

public class DigitalContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryRV, 1);
        sViewsWithIds.put(R.id.progressRB, 2);
        sViewsWithIds.put(R.id.cardListRV, 3);
        sViewsWithIds.put(R.id.commingSoonLL, 4);
        sViewsWithIds.put(R.id.commingSoonIconV, 5);
        sViewsWithIds.put(R.id.emptyMsgTV, 6);
    }
    // views
    public final com.skt.tlife.ui.customview.CommonRecyclerView cardList;
    public final android.support.v7.widget.RecyclerView categoryList;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.view.View commingSoonIcon;
    public final android.widget.LinearLayout commingSoonLayout;
    public final android.widget.TextView emptyMessageText;
    public final android.widget.ProgressBar progressBar;
    // runtime
    private long mDirtyFlags = -1L;
    public DigitalContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardList = (com.skt.tlife.ui.customview.CommonRecyclerView) bindings[3];
        this.categoryList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has read it.
        this.refreshLayout.setTag(null);
        this.commingSoonIcon = (android.view.View) bindings[5];
        this.commingSoonLayout = (android.widget.LinearLayout) bindings[4];
        this.emptyMessageText = (android.widget.TextView) bindings[6];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        // setRootTag ties this binding to root, and invalidateAll then schedules a first pass,
        // which binds nothing.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full rebind; nothing finer is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only until the scheduled pass has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false, since the layout declares no variables.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With nothing bound, resetting the flags under the lock is all the pass does, and it
        // makes hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DigitalContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a root view whose tag is not
        // layout/fragment_digital_content_0.
        if (!"layout/fragment_digital_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DigitalContentBinding(bindingComponent, view);
    }
}
