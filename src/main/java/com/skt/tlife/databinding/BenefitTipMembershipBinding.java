/*
 * Exposes the two LinearLayout sections of the view_benefit_tip_tmembership layout as typed public
 * fields, with no data variables. The constructor maps the tree once through mapBindings, assigns
 * the slots and calls invalidateAll. bindingFlags, guarded by the instance lock, is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.skt.tlife.R;

public class BenefitTipMembershipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Root is slot 0 and the two ids take 1 and 2, giving the array size 3.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final LinearLayout noticeLayout;
    public final LinearLayout payInfoLayout;
    private long bindingFlags = -1L;

    static {
        // payInfoLayout comes from memberShipOwnerLayoutLL (1) and noticeLayout from
        // memberShipNotOwnerLayoutLL (2).
        idToIndex.put(R.id.memberShipOwnerLayoutLL, 1);
        idToIndex.put(R.id.memberShipNotOwnerLayoutLL, 2);
    }

    public BenefitTipMembershipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includeLayouts, idToIndex);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the mapping tag before setRootTag stores this binding.
        this.rootLayout.setTag(null);
        this.noticeLayout = (LinearLayout) bindings[2];
        this.payInfoLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit; -1L at construction already counts as pending.
            bindingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return bindingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            // Clearing the flags makes hasPendingBindings false.
            bindingFlags = 0;
        }
    }

    public static BenefitTipMembershipBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names view_benefit_tip_tmembership; any other tag, or none, throws.
        if (!"layout/view_benefit_tip_tmembership_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitTipMembershipBinding(bindingComponent, view);
    }
}
