/*
 * Exposes the views of a benefit price block, found by id. These are a line view, the layout
 * holding the prices, a CancelLineTextView for the original price, and texts for the discount and
 * extra prices. It binds no variables, so callers set texts and visibility themselves and a rebind
 * only clears the dirty flag. FragmentTimeOfferItemBinding includes it and passes its
 * invalidations and rebinds down to it.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the price of a benefit: the original price struck through, the price to pay and an
 * extra price, with a line behind them.
 */
public class PriceInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 5; slot 0 is the root, so mapBindings is asked for six.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.priceLineV, 1);
        sViewsWithIds.put(R.id.priceLayoutLL, 2);
        sViewsWithIds.put(R.id.cardPriceTV, 3);
        sViewsWithIds.put(R.id.cardDiscountPriceTV, 4);
        sViewsWithIds.put(R.id.cardExtraPriceTV, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.view.View priceLine;
    public final android.widget.LinearLayout priceLayout;
    public final com.skt.tlife.ui.customview.CancelLineTextView price;
    public final android.widget.TextView discountPrice;
    public final android.widget.TextView extraPriceText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PriceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLine = (android.view.View) bindings[1];
        this.priceLayout = (android.widget.LinearLayout) bindings[2];
        // The original price is held as a CancelLineTextView, not a plain TextView; the view at
        // this id must be of that class or the cast fails.
        this.price = (com.skt.tlife.ui.customview.CancelLineTextView) bindings[3];
        this.discountPrice = (android.widget.TextView) bindings[4];
        this.extraPriceText = (android.widget.TextView) bindings[5];
        setRootTag(root);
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
            // The flag is non-zero from construction (-1) and after invalidateAll (0x1) until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }

    public static PriceInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other throws before the
        // constructor casts anything.
        if (!"layout/view_benefit_card_price_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PriceInfoBinding(bindingComponent, view);
    }
}
