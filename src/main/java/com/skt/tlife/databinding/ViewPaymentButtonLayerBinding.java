/*
 * Binds a button bar of four views: two buttons, a margin view and the root LinearLayout, which is
 * public here. setModel stores a BenefitPaymentPresenter and raises bit 0. executeBindings takes
 * and clears the dirty bits under the lock and installs one shared handler on both buttons, or
 * removes it from both when there is no model. The presenter gets the clicked view and must tell
 * the two buttons apart from it.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for a two-button bar. Both buttons share one handler that calls
 * BenefitPaymentPresenter.onPaymentButtonClick.
 */
public class ViewPaymentButtonLayerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the margin view comes from an id key, at slot 3; slots 0 to 2 are the root and the two
     * buttons.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.paymentButtonMarginV, 3);
    }
    // views
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.LinearLayout rootLayout;
    public final android.view.View paymentButtonMarginView;
    /**
     * Last presenter from setModel; null clears both buttons' listeners on the next bind.
     */
    private com.skt.tlife.ui.benefit.card.BenefitPaymentPresenter mModel;
    /**
     * One lazily created instance serves both buttons and is reused across passes.
     */
    private PaymentButtonClickHandler mModelClickHandler;

    public ViewPaymentButtonLayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, indexes 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.firstButton = (android.widget.Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[2];
        this.secondButton.setTag(null);
        this.paymentButtonMarginView = (android.view.View) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared for the root and both buttons; the margin view is only stored.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; the 0x3 test in executeBindings still passes, so both listeners
                // are refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1 is recognised; any other returns false with no change.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 1 is the binding variable id of the model
            case 1 :
                // A wrong type throws ClassCastException; null is accepted.
                setModel((com.skt.tlife.ui.benefit.card.BenefitPaymentPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.skt.tlife.ui.benefit.card.BenefitPaymentPresenter Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is set before the rebind request so the next pass picks up the new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            // Taking and clearing in one locked step keeps later setModel calls from being lost.
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.benefit.card.BenefitPaymentPresenter model = mModel;
        PaymentButtonClickHandler modelClickHandler = null;

        // Example: setModel(p) then a pass gives 0x1 & 0x3 = 1 with p non-null, so the shared
        // handler forwards to p.
        if (((dirtyFlags & 0x3L) != 0) && (model != null)) {

                if (mModelClickHandler == null) {
                    mModelClickHandler = new PaymentButtonClickHandler();
                }
                modelClickHandler = mModelClickHandler.setValue(model);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons get the same listener object, or both get null when the model is null.
            this.firstButton.setOnClickListener(modelClickHandler);
            this.secondButton.setOnClickListener(modelClickHandler);
        }
    }

    public static ViewPaymentButtonLayerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag equals this layout string exactly.
        if (!"layout/view_payment_button_layer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPaymentButtonLayerBinding(bindingComponent, view);
    }

    public static class PaymentButtonClickHandler implements View.OnClickListener {
        private com.skt.tlife.ui.benefit.card.BenefitPaymentPresenter value;

        public PaymentButtonClickHandler setValue(com.skt.tlife.ui.benefit.card.BenefitPaymentPresenter value) {
            this.value = value;
            // null for a null presenter, so one call can also clear both listeners.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Never null here, because setValue only receives a non-null model.
            this.value.onPaymentButtonClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
