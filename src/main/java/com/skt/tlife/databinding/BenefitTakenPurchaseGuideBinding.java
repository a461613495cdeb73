/*
 * Exposes the views of the view_benefit_taken_purchase_guide layout, text views, a container, a
 * spacer and a CancelLineTextView under a FrameLayout root, as typed public fields. The
 * constructor maps the tree once through mapBindings, assigns each slot and calls invalidateAll.
 * bindingFlags, guarded by the instance lock, is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CancelLineTextView;

public class BenefitTakenPurchaseGuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Root is slot 0 and six ids take 1 to 6, so the array size is 7.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    private final FrameLayout rootLayout;
    public final TextView salePriceText;
    public final TextView guideTV;
    public final View marginBottomViewV;
    public final TextView messageText;
    public final LinearLayout purchaseGuideLayout;
    public final CancelLineTextView priceText;
    private long bindingFlags = -1L;

    static {
        // Field names differ from ids: messageText is paymentFailTV (1), purchaseGuideLayout is
        // paymentGuideLL (2), priceText is priceTV (4) and salePriceText is dcPriceTV (5).
        idToIndex.put(R.id.paymentFailTV, 1);
        idToIndex.put(R.id.paymentGuideLL, 2);
        idToIndex.put(R.id.guideTV, 3);
        idToIndex.put(R.id.priceTV, 4);
        idToIndex.put(R.id.dcPriceTV, 5);
        idToIndex.put(R.id.marginBottomViewV, 6);
    }

    public BenefitTakenPurchaseGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includeLayouts, idToIndex);
        this.salePriceText = (TextView) bindings[5];
        this.guideTV = (TextView) bindings[3];
        this.marginBottomViewV = (View) bindings[6];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the mapping tag before setRootTag stores this binding.
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.purchaseGuideLayout = (LinearLayout) bindings[2];
        // The cast requires the priceTV view in the layout to be a CancelLineTextView; another
        // type throws ClassCastException.
        this.priceText = (CancelLineTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag bit; the -1L start value is already pending.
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
            // Clearing ends the pending state until invalidateAll runs again.
            bindingFlags = 0;
        }
    }

    public static BenefitTakenPurchaseGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws, with the tag in the message.
        if (!"layout/view_benefit_taken_purchase_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitTakenPurchaseGuideBinding(bindingComponent, view);
    }
}
