/*
 * Holds final references to the six child views of a deal row: a basic deal and an addition deal,
 * each with a name and a price, plus an arrow between them. Each view is located once by id when
 * the binding is built. No variables or observable fields are declared, so the only state is a
 * dirty flag. invalidateAll sets it and schedules a rebind, executeBindings clears it under the
 * lock, and hasPendingBindings reports it. bind checks the layout tag before any of this runs.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for a coupon deal: the basic deal and the addition deal with their prices.
 */
public class BenefitDealType2Binding extends android.databinding.ViewDataBinding  {

    /**
     * No layouts are included, so mapBindings resolves every slot from the id table alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the casts in the constructor; slot 0 is kept for the
        // root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dealPriceLL, 1);
        sViewsWithIds.put(R.id.basicDealNameTV, 2);
        sViewsWithIds.put(R.id.basicDealPriceTV, 3);
        sViewsWithIds.put(R.id.dealArrowV, 4);
        sViewsWithIds.put(R.id.additionDealNameTV, 5);
        sViewsWithIds.put(R.id.additionDealPriceTV, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout dealPriceLayout;
    public final android.widget.TextView basicDealNameText;
    public final android.widget.TextView basicDealPriceText;
    public final android.view.View arrowView;
    public final android.widget.TextView additionDealNameText;
    public final android.widget.TextView additionDealPriceText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BenefitDealType2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers the root plus the six ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dealPriceLayout = (android.widget.LinearLayout) bindings[1];
        this.basicDealNameText = (android.widget.TextView) bindings[2];
        this.basicDealPriceText = (android.widget.TextView) bindings[3];
        this.arrowView = (android.view.View) bindings[4];
        this.additionDealNameText = (android.widget.TextView) bindings[5];
        this.additionDealPriceText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty; bit 1 is the only bit this binding
                // uses.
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
        // No variables are declared for this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag under the same lock that invalidateAll uses. An invalidation
        // that lands after the clear leaves the flag set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BenefitDealType2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_benefit_deal_type2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitDealType2Binding(bindingComponent, view);
    }
}
