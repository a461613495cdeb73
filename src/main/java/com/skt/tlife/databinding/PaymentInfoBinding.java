/*
 * Holds direct references to the views of a payment info layout: product, sale and payment price
 * TextViews and a RadioGroup with phone and card RadioButtons. The constructor collects them with
 * mapBindings through the slots in sViewsWithIds, then marks the binding dirty and schedules a
 * pass. Binding passes only clear the dirty flags and no variables are accepted, so callers read
 * and set the views through the public fields.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skt.tlife.R;

public class PaymentInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots. The radio buttons sit in slots 5 and 6, after their group in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout mboundView0;
    public final RadioButton cardRadio;
    public final TextView paymentPrice;
    public final RadioGroup paymentType;
    public final RadioButton phoneRadio;
    public final TextView prodPrice;
    public final TextView salePrice;

    static {
        sViewsWithIds.put(R.id.prodPriceTV, 1);
        sViewsWithIds.put(R.id.salePriceTV, 2);
        sViewsWithIds.put(R.id.paymentPriceTV, 3);
        sViewsWithIds.put(R.id.paymentTypeRG, 4);
        sViewsWithIds.put(R.id.phoneRB, 5);
        sViewsWithIds.put(R.id.cardRB, 6);
    }

    private long mDirtyFlags;

    public PaymentInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // -1 sets every bit until invalidateAll below narrows the flags to 1.
        mDirtyFlags = -1;
        // Seven slots: the root in slot 0 and six id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        // initialize components
        cardRadio = (RadioButton) bindings[6];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag. setRootTag then stores this binding there.
        mboundView0.setTag(null);
        paymentPrice = (TextView) bindings[3];
        paymentType = (RadioGroup) bindings[4];
        phoneRadio = (RadioButton) bindings[5];
        prodPrice = (TextView) bindings[1];
        salePrice = (TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings once the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Cleared under the lock shared with invalidateAll, so flags set later wait for the
            // next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // Zero observed fields were registered, so no change is handled.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                // Every variable id is rejected.
                variableSet = false;
        }
        return variableSet;
    }

    public static PaymentInfoBinding bind(View view,
                                              DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/view_payment_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentInfoBinding(bindingComponent, view);
    }
}
