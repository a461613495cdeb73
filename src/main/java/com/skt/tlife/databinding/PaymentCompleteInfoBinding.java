/*
 * Holds direct references to the views of a payment completion layout: four label TextViews and
 * six value TextViews for order info, period, order number, payment info, payment type and price.
 * The constructor collects them with mapBindings, placing each id-bearing view in the slot given
 * by sViewsWithIds. It then marks the binding dirty and schedules a pass. Binding passes only
 * clear the dirty flags and no variables are accepted, so callers set the texts through the public
 * fields.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class PaymentCompleteInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to a slot in the array from mapBindings. For example,
     * R.id.paymentPriceTV maps to 10, so paymentPrice is read from bindings[10].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final RelativeLayout mboundView0;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView orderInfo;
    public final TextView orderNum;
    public final TextView paymentInfo;
    public final TextView paymentPrice;
    public final TextView paymentType;
    public final TextView period;

    static {
        sViewsWithIds.put(R.id.orderInfoTV, 1);
        sViewsWithIds.put(R.id.labelTV1, 2);
        sViewsWithIds.put(R.id.periodTV, 3);
        sViewsWithIds.put(R.id.labelTV2, 4);
        sViewsWithIds.put(R.id.orderNumTV, 5);
        sViewsWithIds.put(R.id.paymentInfoTV, 6);
        sViewsWithIds.put(R.id.labelTV3, 7);
        sViewsWithIds.put(R.id.paymentTypeTV, 8);
        sViewsWithIds.put(R.id.labelTV4, 9);
        sViewsWithIds.put(R.id.paymentPriceTV, 10);
    }

    private long mDirtyFlags;

    public PaymentCompleteInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // -1 sets every bit, so a pass is pending even before invalidateAll below narrows the
        // flags to 1.
        mDirtyFlags = -1;
        // Eleven slots: the root in slot 0 plus the ten id-mapped views in slots 1 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        // initialize components
        label1 = (TextView) bindings[2];
        label2 = (TextView) bindings[4];
        label3 = (TextView) bindings[7];
        label4 = (TextView) bindings[9];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root. setRootTag then stores this binding on the
        // root instead.
        mboundView0.setTag(null);
        orderInfo = (TextView) bindings[1];
        orderNum = (TextView) bindings[5];
        paymentInfo = (TextView) bindings[6];
        paymentPrice = (TextView) bindings[10];
        paymentType = (TextView) bindings[8];
        period = (TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings after the flag is set, so the pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock shared with invalidateAll, so a flag set after this
            // point waits for the next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // The superclass was given zero observed fields, so every change notification is
                // ignored.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                // No variable ids exist for this layout, so every call returns false.
                variableSet = false;
        }
        return variableSet;
    }

    public static PaymentCompleteInfoBinding bind(View view,
                                                      DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/view_payment_complete_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentCompleteInfoBinding(bindingComponent, view);
    }
}
