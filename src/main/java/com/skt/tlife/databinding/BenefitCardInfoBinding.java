/*
 * Wraps the inflated info-row layout so callers reach its views through final fields, with the
 * price section exposed as a nested PriceInfoBinding. The constructor maps every view in one pass
 * through mapBindings, using the include table and the id table below, and then marks the binding
 * dirty. A rebind clears this binding's flag under the object lock and flushes the nested binding.
 * Pending-state checks also ask the nested binding, so the two stay in step.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the information row of a benefit card: display date, personal tag and the price.
 */
public class BenefitCardInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Sized 5 to match the five slots that mapBindings fills, indices 0 through 4.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 4, the bottom layer, holds one include whose binding
        // lands in slot 1 of the bindings array.
        sIncludes.setIncludes(4, 
            new String[] {"view_benefit_card_price_info"},
            new int[] {1},
            new int[] {com.skt.tlife.R.layout.view_benefit_card_price_info});
        // Maps each view id to its slot. The root takes slot 0 and the included price layout takes
        // slot 1, so these ids start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.displayDateTV, 2);
        sViewsWithIds.put(R.id.personalTagTV, 3);
        sViewsWithIds.put(R.id.bottomLayerLL, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final com.skt.tlife.databinding.PriceInfoBinding priceInfo;
    public final android.widget.TextView displayDate;
    public final android.widget.TextView personalTag;
    public final android.widget.LinearLayout bottomLayer;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BenefitCardInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, is the number of local observer slots reserved in the base class.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceInfo = (com.skt.tlife.databinding.PriceInfoBinding) bindings[1];
        this.displayDate = (android.widget.TextView) bindings[2];
        this.personalTag = (android.widget.TextView) bindings[3];
        this.bottomLayer = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Cascades the invalidation so the included price binding is rebuilt together with this
        // one.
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
        // Reports pending work when only the included binding is dirty, even if this binding's own
        // flag is already clear.
        if (priceInfo.hasPendingBindings()) {
            return true;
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
        // Flushes the nested binding in the same pass, so its views are current as soon as this
        // binding's are.
        priceInfo.executePendingBindings();
    }

    public static BenefitCardInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null, or any other string, fails this check and raises a
        // RuntimeException that names the tag.
        if (!"layout/view_benefit_card_benefit_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitCardInfoBinding(bindingComponent, view);
    }
}
