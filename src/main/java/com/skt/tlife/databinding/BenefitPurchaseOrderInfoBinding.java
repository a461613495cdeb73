/*
 * Exposes the views of the view_benefit_purchase_order_info layout, seven text views under a
 * LinearLayout root, as typed public fields, with no data variables. The constructor maps the tree
 * once through mapBindings, assigns each array slot to its field and calls invalidateAll.
 * bindingFlags, guarded by the instance lock, is set by invalidateAll, checked by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class BenefitPurchaseOrderInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Root is slot 0 and the seven ids take 1 to 7, so mapBindings is given a size of 8.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView labelTV1;
    public final TextView labelTV2;
    public final TextView labelTV3;
    public final TextView orderNumTV;
    public final TextView orderValidDateTV;
    public final TextView paymentInfoTV;
    public final TextView periodTV;
    private long bindingFlags = -1L;

    static {
        // Labels and values alternate by slot: labelTV1 at 2 precedes periodTV at 3, labelTV2 at 4
        // precedes orderNumTV at 5, labelTV3 at 6 precedes orderValidDateTV at 7.
        idToIndex.put(R.id.paymentInfoTV, 1);
        idToIndex.put(R.id.labelTV1, 2);
        idToIndex.put(R.id.periodTV, 3);
        idToIndex.put(R.id.labelTV2, 4);
        idToIndex.put(R.id.orderNumTV, 5);
        idToIndex.put(R.id.labelTV3, 6);
        idToIndex.put(R.id.orderValidDateTV, 7);
    }

    public BenefitPurchaseOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includeLayouts, idToIndex);
        this.labelTV1 = (TextView) bindings[2];
        this.labelTV2 = (TextView) bindings[4];
        this.labelTV3 = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag after mapping so the root holds only the binding stored by
        // setRootTag.
        this.rootLayout.setTag(null);
        this.orderNumTV = (TextView) bindings[5];
        this.orderValidDateTV = (TextView) bindings[7];
        this.paymentInfoTV = (TextView) bindings[1];
        this.periodTV = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole flag bit this class uses.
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
        // There are no observed fields (the super call passes 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            bindingFlags = 0;
        }
    }

    public static BenefitPurchaseOrderInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag differs from this layout's, including a view with no tag.
        if (!"layout/view_benefit_purchase_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitPurchaseOrderInfoBinding(bindingComponent, view);
    }
}
