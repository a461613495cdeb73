/*
 * Wires both deal buttons of the card layout tagged "layout/view_card_button_layer_0" to the
 * BenefitDetailController set as its variable. setCardButtonModel stores the controller, sets
 * dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead. When either bit is set,
 * executeBindings wraps the controller in one cached OnClickListenerImpl and installs it on
 * mainButton and optionButton. When no controller is set, it installs null on both.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the deal buttons of a benefit card: the main (basic) deal and the option (addition)
 * deal. Its variable is the BenefitDetailController, which receives taps on both buttons.
 */
public class CardButtonLayerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button area is found by id. Slots 1 and 2, the two buttons, come from tags in
        // the layout, which is why the constructor clears their tags and not this view's.
        sViewsWithIds.put(R.id.dealButtonAreaLL, 3);
    }
    // views
    public final android.widget.RelativeLayout rootLayer;
    public final com.skt.tlife.ui.customview.DealButton mainButton;
    public final com.skt.tlife.ui.customview.DealButton optionButton;
    public final android.widget.LinearLayout buttonArea;
    // variables
    private com.skt.tlife.ui.benefit.card.BenefitDetailController mCardButtonModel;
    // listeners
    private OnClickListenerImpl mCardButtonModelOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CardButtonLayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayer = (android.widget.RelativeLayout) bindings[0];
        this.rootLayer.setTag(null);
        this.mainButton = (com.skt.tlife.ui.customview.DealButton) bindings[1];
        this.mainButton.setTag(null);
        this.optionButton = (com.skt.tlife.ui.customview.DealButton) bindings[2];
        this.optionButton.setTag(null);
        this.buttonArea = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 keeps a full invalidation apart from a variable change, which uses 0x1.
                // executeBindings tests both bits with the mask 0x3.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            case 1 :
                // Variable id 1 routes here, and a value of any other type throws
                // ClassCastException. Every other id returns false, so the caller knows the value
                // was not taken.
                setCardButtonModel((com.skt.tlife.ui.benefit.card.BenefitDetailController) variable);
                return true;
        }
        return false;
    }

    public void setCardButtonModel(com.skt.tlife.ui.benefit.card.BenefitDetailController CardButtonModel) {
        this.mCardButtonModel = CardButtonModel;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.benefit.card.BenefitDetailController cardButtonModel = mCardButtonModel;
        OnClickListenerImpl cardButtonModelOnClickListener = null;

        // Example: after setCardButtonModel(c), the flags are 0x1, and 0x1 & 0x3 is nonzero. The
        // cached listener gets value c and both buttons share it, with onDealButtonClick receiving
        // the tapped view as its argument.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null controller the local listener stays null, so both buttons get a null
            // listener. The cached listener keeps its old value but is no longer installed.
            if (cardButtonModel != null) {
                // read cardButtonModel::onDealButtonClick
                cardButtonModelOnClickListener = ((mCardButtonModelOnClickListener == null) ? (mCardButtonModelOnClickListener = new OnClickListenerImpl()) : mCardButtonModelOnClickListener).setValue(cardButtonModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mainButton.setOnClickListener(cardButtonModelOnClickListener);
            this.optionButton.setOnClickListener(cardButtonModelOnClickListener);
        }
    }

    public static CardButtonLayerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_card_button_layer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardButtonLayerBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.skt.tlife.ui.benefit.card.BenefitDetailController value;
        /**
         * Replaces the value in place, so the one instance already installed on the buttons now
         * forwards to the new controller. Returns null for a null value, so callers install no
         * listener.
         */
        public OnClickListenerImpl setValue(com.skt.tlife.ui.benefit.card.BenefitDetailController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDealButtonClick(arg0);
        }
    }
}
