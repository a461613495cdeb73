/*
 * Binds one time offer card. It finds the card's views and holds the bindings of three included
 * layouts: banner and price info inside the card layer, and the button layer under the root. Taps
 * on the card layer go to the HomeActivity set as its variable. setActivity marks a dirty bit and
 * asks for a rebind; executeBindings then refreshes one reused click listener and passes the
 * rebind on to each include. invalidateAll and hasPendingBindings cover the includes as well.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for one time offer card: banner, title, price and target tag inside the card layer, and
 * the deal buttons below it. Its variable is the HomeActivity, which receives taps on the card.
 */
public class FragmentTimeOfferItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Seven slots: root 0, card layer 1, the three included bindings 2 to 4, and the two texts 5
     * and 6.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The banner and price info layouts are included inside slot 1, the card layer, and take
        // slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_benefit_card_banner", "view_benefit_card_price_info"},
            new int[] {2, 3},
            new int[] {com.skt.tlife.R.layout.view_benefit_card_banner, com.skt.tlife.R.layout.view_benefit_card_price_info});
        // The button layer is included directly under the root, slot 0, and takes slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"view_card_button_layer"},
            new int[] {4},
            new int[] {com.skt.tlife.R.layout.view_card_button_layer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeOfferCardTitleTV, 5);
        sViewsWithIds.put(R.id.timeOfferCardTargetTagTV, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout cardLayer;
    public final com.skt.tlife.databinding.CardBannerBinding cardBanner;
    public final com.skt.tlife.databinding.PriceInfoBinding priceInfo;
    public final com.skt.tlife.databinding.CardButtonLayerBinding buttonLayer;
    public final android.widget.TextView cardTitle;
    public final android.widget.TextView cardTargetTag;
    // variables
    private com.skt.tlife.ui.activity.main.HomeActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTimeOfferItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayer = (android.widget.LinearLayout) bindings[1];
        this.cardLayer.setTag(null);
        this.cardBanner = (com.skt.tlife.databinding.CardBannerBinding) bindings[2];
        this.priceInfo = (com.skt.tlife.databinding.PriceInfoBinding) bindings[3];
        this.buttonLayer = (com.skt.tlife.databinding.CardButtonLayerBinding) bindings[4];
        this.cardTitle = (android.widget.TextView) bindings[5];
        this.cardTargetTag = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and bit 0x1 for a changed activity;
                // executeBindings tests both at once with 0x3.
                mDirtyFlags = 0x2L;
        }
        // Included layouts are invalidated too, because executeBindings rebinds them as part of
        // this card.
        cardBanner.invalidateAll();
        priceInfo.invalidateAll();
        buttonLayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the whole card.
        if (cardBanner.hasPendingBindings()) {
            return true;
        }
        if (priceInfo.hasPendingBindings()) {
            return true;
        }
        if (buttonLayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            case 1 :
                // Id 1 is the activity variable; a value of another type fails the cast with
                // ClassCastException.
                setActivity((com.skt.tlife.ui.activity.main.HomeActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(com.skt.tlife.ui.activity.main.HomeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is scheduled.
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
        com.skt.tlife.ui.activity.main.HomeActivity activity = mActivity;
        OnClickListenerImpl activityOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setActivity(a) sets bit 0x1, so this branch reuses the single listener
            // and points it at a. With a null activity the listener stays null.
            if (activity != null) {
                // read activity::onClickToCardBanner
                activityOnClickListener = ((mActivityOnClickListener == null) ? (mActivityOnClickListener = new OnClickListenerImpl()) : mActivityOnClickListener).setValue(activity);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs on either dirty bit, so a null activity also clears a listener that was
            // set earlier.
            this.cardLayer.setOnClickListener(activityOnClickListener);
        }
        // Includes rebind in the same pass, after this binding's own changes.
        cardBanner.executePendingBindings();
        priceInfo.executePendingBindings();
        buttonLayer.executePendingBindings();
    }

    public static FragmentTimeOfferItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_time_offer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTimeOfferItemBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.skt.tlife.ui.activity.main.HomeActivity value;
        public OnClickListenerImpl setValue(com.skt.tlife.ui.activity.main.HomeActivity value) {
            this.value = value;
            // Null in, null out: the card layer gets no listener rather than one without an
            // activity to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickToCardBanner(arg0);
        }
    }
}
