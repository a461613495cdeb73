/*
 * Exposes the views of the view_benefit_purchase_info layout, ten views under a LinearLayout root,
 * as typed public fields and declares no data variables. The constructor maps the tree once
 * through mapBindings with the static id table, copies each slot into its field and calls
 * invalidateAll to schedule the first rebind. bindingFlags is the only shared state, written and
 * read under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class BenefitPurchaseInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Slot numbers here set the array layout: root 0 plus ten ids gives 11 entries, the size
     * passed to mapBindings.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView cancelDateTV;
    public final TextView chgReasonTV;
    public final TextView labelTV3;
    public final TextView labelTV4;
    public final TextView labelTV5;
    public final TextView paymentInfoTV;
    public final TextView paymentPriceTV;
    public final TextView paymentTypeTV;
    public final ImageView paymentUseStateIV;
    public final FrameLayout returnPaymentReportFL;
    private long bindingFlags = -1L;

    static {
        // Slots run in layout order, so paymentInfoTV is 1 and chgReasonTV is 10; the constructor
        // casts each slot to the widget type of its field, so a layout change of widget type fails
        // with ClassCastException.
        idToIndex.put(R.id.paymentInfoTV, 1);
        idToIndex.put(R.id.labelTV3, 2);
        idToIndex.put(R.id.paymentTypeTV, 3);
        idToIndex.put(R.id.labelTV4, 4);
        idToIndex.put(R.id.paymentPriceTV, 5);
        idToIndex.put(R.id.labelTV5, 6);
        idToIndex.put(R.id.paymentUseStateIV, 7);
        idToIndex.put(R.id.cancelDateTV, 8);
        idToIndex.put(R.id.returnPaymentReportFL, 9);
        idToIndex.put(R.id.chgReasonTV, 10);
    }

    public BenefitPurchaseInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includeLayouts, idToIndex);
        this.cancelDateTV = (TextView) bindings[8];
        this.chgReasonTV = (TextView) bindings[10];
        this.labelTV3 = (TextView) bindings[2];
        this.labelTV4 = (TextView) bindings[4];
        this.labelTV5 = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to find the root before setRootTag stores this binding
        // there.
        this.rootLayout.setTag(null);
        this.paymentInfoTV = (TextView) bindings[1];
        this.paymentPriceTV = (TextView) bindings[5];
        this.paymentTypeTV = (TextView) bindings[3];
        this.paymentUseStateIV = (ImageView) bindings[7];
        this.returnPaymentReportFL = (FrameLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag bit; starting at -1L means a fresh binding reports pending even before
            // this call.
            bindingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning inside the synchronized block reads the flag under the same lock its
            // writers use.
            return bindingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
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
            // Clearing under the lock ends the pending state that invalidateAll started.
            bindingFlags = 0;
        }
    }

    public static BenefitPurchaseInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a null or other tag throws, with the actual tag in
        // the message.
        if (!"layout/view_benefit_purchase_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitPurchaseInfoBinding(bindingComponent, view);
    }
}
