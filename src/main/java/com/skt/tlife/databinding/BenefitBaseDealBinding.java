/*
 * Binds the deal area layout: the constructor maps 13 view slots into fields, and one variable, a
 * BenefitDetailPresenter, drives the only expression, the refresh button's click listener.
 * setBenefit, or setVariable with id 1, stores the presenter, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then puts the presenter into a reused OnClickListenerImpl and installs
 * it on the refresh button, or installs null when no presenter is set. invalidateAll sets bit 0x2,
 * so the listener step also runs before any presenter arrives.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the deal area of a benefit: a header, stubs for each kind of deal and an action row
 * with the refresh button. Its variable is the BenefitDetailPresenter, which receives the refresh.
 */
public class BenefitBaseDealBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 12. Slot 1, the refresh button, is not listed; mapBindings finds it
        // through the view's own binding tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dealHeaderV, 2);
        sViewsWithIds.put(R.id.dealHeaderSubV, 3);
        sViewsWithIds.put(R.id.dealContainerRL, 4);
        sViewsWithIds.put(R.id.dealContentLL, 5);
        sViewsWithIds.put(R.id.dealType1VS, 6);
        sViewsWithIds.put(R.id.dealType2VS, 7);
        sViewsWithIds.put(R.id.dealType3VS, 8);
        sViewsWithIds.put(R.id.dealType4VS, 9);
        sViewsWithIds.put(R.id.dealType5MissionVS, 10);
        sViewsWithIds.put(R.id.disTimeOfferVS, 11);
        sViewsWithIds.put(R.id.actionLL, 12);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Button refreshButton;
    public final android.view.View headerView;
    public final android.view.View headerSubView;
    public final android.widget.RelativeLayout dealContainer;
    public final android.widget.LinearLayout dealContentLayout;
    public final android.support.v7.widget.ViewStubCompat countDealStub;
    public final android.support.v7.widget.ViewStubCompat couponDealStub;
    public final android.support.v7.widget.ViewStubCompat applyDealStub;
    public final android.support.v7.widget.ViewStubCompat endDateStub;
    public final android.support.v7.widget.ViewStubCompat missionStub;
    public final android.support.v7.widget.ViewStubCompat themeStub;
    public final android.widget.LinearLayout actionLayout;
    // variables
    private com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter mBenefit;
    // listeners
    private OnClickListenerImpl mBenefitOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BenefitBaseDealBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots = the root, the refresh button and the eleven ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshButton = (android.widget.Button) bindings[1];
        // Clears the refresh button's binding tag once the view has been collected, as is done for
        // the root.
        this.refreshButton.setTag(null);
        this.headerView = (android.view.View) bindings[2];
        this.headerSubView = (android.view.View) bindings[3];
        this.dealContainer = (android.widget.RelativeLayout) bindings[4];
        this.dealContentLayout = (android.widget.LinearLayout) bindings[5];
        this.countDealStub = (android.support.v7.widget.ViewStubCompat) bindings[6];
        this.couponDealStub = (android.support.v7.widget.ViewStubCompat) bindings[7];
        this.applyDealStub = (android.support.v7.widget.ViewStubCompat) bindings[8];
        this.endDateStub = (android.support.v7.widget.ViewStubCompat) bindings[9];
        this.missionStub = (android.support.v7.widget.ViewStubCompat) bindings[10];
        this.themeStub = (android.support.v7.widget.ViewStubCompat) bindings[11];
        this.actionLayout = (android.widget.LinearLayout) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, separate from the variable's 0x1, so a full
                // invalidate also passes the 0x3 test in executeBindings.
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
        // Id 1 is taken as the benefit variable, and the cast throws ClassCastException for any
        // other type; any other id returns false, so the caller knows it was not consumed.
        switch (variableId) {
            case 1 :
                setBenefit((com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter) variable);
                return true;
        }
        return false;
    }

    public void setBenefit(com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter Benefit) {
        // Stores the presenter before setting the flag, so the pass that the flag triggers reads
        // the new value.
        this.mBenefit = Benefit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property observers about id 1, then schedules a pass instead of
        // running it at once.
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
        com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter benefit = mBenefit;
        // Stays null when no presenter is set, so the button's listener is cleared rather than
        // left pointing at an earlier presenter.
        OnClickListenerImpl benefitOnClickListener = null;

        // 0x3 covers both the variable bit and the full bit; for example, after only setBenefit
        // the flags are 0x1 and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener object is created on first use and then reused; setValue swaps the
            // presenter inside it and returns the same instance.
            if (benefit != null) {
                // read benefit::onRefreshButton
                benefitOnClickListener = ((mBenefitOnClickListener == null) ? (mBenefitOnClickListener = new OnClickListenerImpl()) : mBenefitOnClickListener).setValue(benefit);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same test as above, so a null listener also reaches the button and removes
            // the old one.
            this.refreshButton.setOnClickListener(benefitOnClickListener);
        }
    }

    public static BenefitBaseDealBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's name, throwing RuntimeException.
        if (!"layout/view_benefit_base_deal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitBaseDealBinding(bindingComponent, view);
    }

    /**
     * Forwards a click, with the clicked view, to the presenter's onRefreshButton.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter value;
        public OnClickListenerImpl setValue(com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When installed by executeBindings, value is non-null, because setValue is called
            // only with a non-null presenter there.
            this.value.onRefreshButton(arg0);
        }
    }
}
