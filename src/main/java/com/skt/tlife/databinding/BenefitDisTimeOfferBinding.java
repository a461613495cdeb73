/*
 * Gives typed access to a time-offer row's DayTimerView, located once by id when the binding is
 * constructed. The binding holds only a dirty flag, guarded by the object lock: invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it. bind
 * checks the layout tag before building.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the time offer of a theme: a counter down to its end.
 */
public class BenefitDisTimeOfferBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // One id mapped to slot 1; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.timeoffClockCV, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * The constructor's cast requires the view at slot 1 to be a DayTimerView, or a
     * ClassCastException is thrown.
     */
    public final com.skt.tlife.ui.customview.DayTimerView timeoffClockCV;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BenefitDisTimeOfferBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 is the root plus the single mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeoffClockCV = (com.skt.tlife.ui.customview.DayTimerView) bindings[1];
        setRootTag(root);
        // Runs after the fields are assigned, so the scheduled rebind can rely on them.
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
                // True until executeBindings resets the flag to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is refused because the layout declares no variables.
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
            // The flag is read and reset inside one lock, so an invalidation arriving after the
            // reset leaves it set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BenefitDisTimeOfferBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes bind throw instead of building the binding.
        if (!"layout/view_benefit_dis_time_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitDisTimeOfferBinding(bindingComponent, view);
    }
}
