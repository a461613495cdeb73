/*
 * Binds a coupon list item made of text views, a nested thumbnail binding and a nested price-info
 * binding, exposing each of them as a field. It takes no variables and sets no listeners.
 * mDirtyFlags records changes: bit 0x1 when the thumbnail binding reports field 0, bit 0x2 when
 * the price-info binding does, and bit 0x4 from invalidateAll. Invalidation, the pending check and
 * execution all pass on to both child bindings, so refreshing this binding refreshes the whole
 * item.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ViewBenefitBoxListItemCouponBinding extends android.databinding.ViewDataBinding  {

    /**
     * Seven binding slots in all; two of them hold included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The content container at slot 1 includes the price-info layout, whose binding goes in
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_benefit_card_price_info"},
            new int[] {3},
            new int[] {com.skt.tlife.R.layout.view_benefit_card_price_info});
        // The root at slot 0 directly includes the thumbnail layout, whose binding goes in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"view_benefitbox_thumbnail"},
            new int[] {2},
            new int[] {com.skt.tlife.R.layout.view_benefitbox_thumbnail});
        // The seller, coupon-name and period text views are found by id at slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.benefitBoxSellerTV, 4);
        sViewsWithIds.put(R.id.benefitBoxCouponNameTV, 5);
        sViewsWithIds.put(R.id.benefitBoxPeriodDateTV, 6);
    }
    // views
    public final android.widget.TextView productNameText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView companyNameText;
    public final com.skt.tlife.databinding.PriceInfoBinding priceInfo;
    public final android.widget.RelativeLayout itemLayout;
    public final com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding thumbnailLayout;
    private final android.widget.LinearLayout contentLayout;

    /**
     * All bits start set, so the item counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewBenefitBoxListItemCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches the localFieldId cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.productNameText = (android.widget.TextView) bindings[5];
        this.dateText = (android.widget.TextView) bindings[6];
        this.companyNameText = (android.widget.TextView) bindings[4];
        // Included layouts come back from mapBindings as binding objects, so these casts target
        // binding classes.
        this.priceInfo = (com.skt.tlife.databinding.PriceInfoBinding) bindings[3];
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.thumbnailLayout = (com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding) bindings[2];
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        thumbnailLayout.invalidateAll();
        // Both children are invalidated along with this binding, so a full refresh reaches every
        // view.
        priceInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has work left.
        if (thumbnailLayout.hasPendingBindings()) {
            return true;
        }
        if (priceInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // No variable id is accepted.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here localFieldId 0 is the thumbnail and 1 is the price info, the reverse of the
        // contents item's order; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onThumbnailChanged((com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding) object, fieldId);
            case 1 :
                return onPriceInfoChanged((com.skt.tlife.databinding.PriceInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThumbnailChanged(com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding thumbnailLayout, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the child sets bit 0x1 and returns true; other field ids return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPriceInfoChanged(com.skt.tlife.databinding.PriceInfoBinding priceInfo, int fieldId) {
        switch (fieldId) {
            // Price-info field 0 sets bit 0x2; other fields are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Clears the flags under the lock; this binding has no view updates of its own, only
            // the child passes that follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        thumbnailLayout.executePendingBindings();
        priceInfo.executePendingBindings();
    }
    public static ViewBenefitBoxListItemCouponBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this exact layout string; otherwise a RuntimeException that includes
        // the actual tag is thrown.
        if (!"layout/view_benefitbox_list_item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBenefitBoxListItemCouponBinding(bindingComponent, view);
    }
}
