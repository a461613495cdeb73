/*
 * Binds the card layer layout: a root linear layout holding two included layouts, a banner and a
 * benefit info block, plus a title text, a coupon text and a footer view. The two included
 * bindings are observed as local fields 0 and 1; a change in either sets its own dirty bit, while
 * invalidateAll sets bit 0x4 and cascades to both. A rebind clears the bits and flushes banner,
 * then info, since the layout binds no expressions of its own.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class BenefitLayerCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under slot 0, the root, and land in slots 1 and 2 in the
        // order given; the ids below fill slots 3 to 5.
        includes.setIncludes(0, new String[]{"view_benefit_card_banner", "view_benefit_card_benefit_info"}, new int[]{1, 2}, new int[]{R.layout.view_benefit_card_banner, R.layout.view_benefit_card_benefit_info});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardTitleTV, 3);
        viewIds.put(R.id.couponDcInfoTV, 4);
        viewIds.put(R.id.bottomMarginV, 5);
    }

    @NonNull
    public final View footer;
    @NonNull
    public final CardBannerBinding banner;
    @NonNull
    public final BenefitCardInfoBinding info;
    @NonNull
    public final TextView cardTitleTV;
    @NonNull
    public final TextView couponDcInfoTV;

    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 banner changed, 0x2 info changed, 0x4 full invalidation. Example: a banner change
     * right after construction turns 0x4 into 0x5.
     */
    private long dirtyFlags = -1;

    public BenefitLayerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 is the banner binding and 1 the info binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        // The footer is the view with id bottomMarginV from slot 5, typed as a plain View.
        footer = (View) bindings[5];
        banner = (CardBannerBinding) bindings[1];
        info = (BenefitCardInfoBinding) bindings[2];
        cardTitleTV = (TextView) bindings[3];
        couponDcInfoTV = (TextView) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        banner.invalidateAll();
        info.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in order, banner before info, and the first pending one ends the
        // check.
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (info.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the child; each child handler reacts only to field 0 of that
        // child and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeCardBanner((CardBannerBinding) object, fieldId);
            case 1 :
                return onChangeBenefitInfo((BenefitCardInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardBanner(CardBannerBinding CardBanner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBenefitInfo(BenefitCardInfoBinding BenefitInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flushes in the same order invalidateAll cascades: banner, then info.
        banner.executePendingBindings();
        info.executePendingBindings();
    }

    @NonNull
    public static BenefitLayerCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view, or one tagged for any other layout, is refused here.
        if (!"layout/view_benefit_layer_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitLayerCardBinding(bindingComponent, view);
    }
}
