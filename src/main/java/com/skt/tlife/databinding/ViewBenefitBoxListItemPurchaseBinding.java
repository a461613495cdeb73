/*
 * Binds a purchase list item made of five text views and one nested thumbnail binding, all exposed
 * as fields. It takes no variables and attaches no listeners. mDirtyFlags uses bit 0x1 for a
 * change reported by the thumbnail binding and bit 0x2 for invalidateAll. Invalidation, the
 * pending check and execution each also run on the thumbnail binding.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ViewBenefitBoxListItemPurchaseBinding extends android.databinding.ViewDataBinding  {

    /**
     * Seven slots: the root, the thumbnail binding and five text views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes the thumbnail layout, whose binding goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_benefitbox_thumbnail"},
            new int[] {1},
            new int[] {com.skt.tlife.R.layout.view_benefitbox_thumbnail});
        // The text views are found by id at slots 2 to 6; d-day is slot 6 and price is slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.benefitBoxSellerTV, 2);
        sViewsWithIds.put(R.id.benefitBoxCouponNameTV, 3);
        sViewsWithIds.put(R.id.benefitBoxPeriodDateTV, 4);
        sViewsWithIds.put(R.id.benefitBoxPriceTV, 5);
        sViewsWithIds.put(R.id.benefitBoxCouponDdayTV, 6);
    }
    // views
    public final android.widget.TextView dDayText;
    public final android.widget.TextView productNameText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView paymentAmountText;
    public final android.widget.TextView companyNameText;
    public final com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding thumbnailLayout;
    public final android.widget.RelativeLayout itemLayout;

    /**
     * Starts with every bit set, so work is pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewBenefitBoxListItemPurchaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 matches the single localFieldId case (0, the thumbnail) in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dDayText = (android.widget.TextView) bindings[6];
        this.productNameText = (android.widget.TextView) bindings[3];
        this.dateText = (android.widget.TextView) bindings[4];
        this.paymentAmountText = (android.widget.TextView) bindings[5];
        this.companyNameText = (android.widget.TextView) bindings[2];
        this.thumbnailLayout = (com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding) bindings[1];
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit; bit 0x1 is kept for thumbnail changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child makes a full refresh reach the thumbnail views too.
        thumbnailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flags are nonzero or the thumbnail still has work.
        if (thumbnailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Every variable id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 (the thumbnail) is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onThumbnailChanged((com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThumbnailChanged(com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding thumbnailLayout, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the thumbnail sets bit 0x1 and returns true.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock; the only work that follows is running the
            // thumbnail's pending bindings.
            mDirtyFlags = 0;
        }
        thumbnailLayout.executePendingBindings();
    }
    public static ViewBenefitBoxListItemPurchaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag is exactly this layout string.
        if (!"layout/view_benefitbox_list_item_purchase_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBenefitBoxListItemPurchaseBinding(bindingComponent, view);
    }
}
