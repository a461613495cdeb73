/*
 * Binds the benefit-box layout's views to public fields and tracks whether a rebind is pending; it
 * has no variables and no listeners. The static bind method checks the root view's tag before
 * building an instance. The constructor resolves the four views in one mapBindings pass and then
 * calls invalidateAll, which schedules a rebind. executeBindings only clears the dirty flags,
 * because no view depends on a variable.
 */
package com.skt.tlife.databinding;

import android.view.View;

public class MyBenefitBoxBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots. Slot 0 is the root, which has no entry here, and
     * mapBindings sizes its result array from the count passed by the constructor, so adding an id
     * also means raising that count.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skt.tlife.R.id.benefitBoxShowEmptyLL, 1);
        sViewsWithIds.put(com.skt.tlife.R.id.benefitBoxEmptyListTV, 2);
        sViewsWithIds.put(com.skt.tlife.R.id.benefitBoxListRV, 3);
    }
    // views
    public final android.widget.TextView emptyListTV;
    public final com.skt.tlife.ui.customview.CommonRecyclerView listRV;
    public final android.widget.LinearLayout showEmptyLL;
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MyBenefitBoxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyListTV = (android.widget.TextView) bindings[2];
        this.listRV = (com.skt.tlife.ui.customview.CommonRecyclerView) bindings[3];
        this.showEmptyLL = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the single flag 0x1 already stands for a full
                // refresh.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // No variables exist for this layout, so every id is rejected with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags under the lock, so a change that arrives during a
            // rebind sets fresh bits and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MyBenefitBoxBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Putting the constant first means a null tag leads to the RuntimeException rather than a
        // NullPointerException.
        if (!"layout/fragment_my_benefitbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyBenefitBoxBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
