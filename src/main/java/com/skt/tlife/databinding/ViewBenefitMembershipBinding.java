/*
 * Binds a membership card layout whose views are exposed as fields (name, phone number, card
 * image, label, points, barcode image and number), and forwards taps on the detail button to a
 * presenter. The presenter arrives through setVariable with id 1 or through setPresenter, which
 * sets bit 0x1 in mDirtyFlags and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings reads and clears the bits, then attaches one reused MembershipClickListener to
 * the button, or clears the button's listener when no presenter is set. All access to mDirtyFlags
 * is synchronized on the binding.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ViewBenefitMembershipBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 9 are found by id; slot 0 (the root) and slot 1 (the detail button) have no
        // entry here, and the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memberShipNameRL, 2);
        sViewsWithIds.put(R.id.memberShipUserMDNTV, 3);
        sViewsWithIds.put(R.id.memberShipUserNameTV, 4);
        sViewsWithIds.put(R.id.membershipCardImageIV, 5);
        sViewsWithIds.put(R.id.membershipCardNameTV, 6);
        sViewsWithIds.put(R.id.membershipCardGradePointTV, 7);
        sViewsWithIds.put(R.id.membershipCardBardcodeImageIV, 8);
        sViewsWithIds.put(R.id.membershipCardNumberTV, 9);
    }
    // views
    public final android.widget.RelativeLayout nameLayout;
    public final android.widget.Button detailButton;
    public final android.widget.TextView phoneNumberText;
    public final android.widget.TextView memberNameText;
    public final android.widget.ImageView barcodeImage;
    public final android.widget.TextView pointText;
    public final android.widget.ImageView cardImage;
    public final android.widget.TextView membershipLabelText;
    public final android.widget.TextView barcodeNumberText;
    public final android.widget.LinearLayout membershipLayout;
    // variables
    private com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter handler;
    // listeners
    private com.skt.tlife.databinding.ViewBenefitMembershipBinding.MembershipClickListener clickListener;

    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means invalidateAll ran; the starting value
     * of -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public ViewBenefitMembershipBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.nameLayout = (android.widget.RelativeLayout) bindings[2];
        this.detailButton = (android.widget.Button) bindings[1];
        this.detailButton.setTag(null);
        this.phoneNumberText = (android.widget.TextView) bindings[3];
        this.memberNameText = (android.widget.TextView) bindings[4];
        this.barcodeImage = (android.widget.ImageView) bindings[8];
        this.pointText = (android.widget.TextView) bindings[7];
        this.cardImage = (android.widget.ImageView) bindings[5];
        this.membershipLabelText = (android.widget.TextView) bindings[6];
        this.barcodeNumberText = (android.widget.TextView) bindings[9];
        this.membershipLayout = (android.widget.LinearLayout) bindings[0];
        this.membershipLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass wires the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped. Mask 0x3 in
                // executeBindings still fires on 0x2 alone.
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
        boolean variableSet = true;
        switch (variableId) {
        
            // Only id 1 is accepted; other ids return false. A value of another type fails with a
            // ClassCastException.
            case 1 :
                setPresenter((com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setPresenter(com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter Handler) {
        this.handler = Handler;
        synchronized(this) {
            // ORs in the bit so that an invalidate bit already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is requested.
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
            // Copies and zeroes the flags in one lock, so changes made during the pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter handler = this.handler;
        com.skt.tlife.databinding.ViewBenefitMembershipBinding.MembershipClickListener androidViewViewOnClickListenerHandler = null;

        // The mask 0x3 fires on either bit; for example, flags of 0x1 after setPresenter give 0x1
        // & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves the listener null, so the button's click listener is
                // cleared.
                if (handler != null) {
                    // One listener instance is created and reused; later passes only swap its
                    // presenter.
                    androidViewViewOnClickListenerHandler = (clickListener == null) ? (clickListener = new MembershipClickListener()) : clickListener;
                    androidViewViewOnClickListenerHandler = androidViewViewOnClickListenerHandler.setHandler(handler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.detailButton.setOnClickListener(androidViewViewOnClickListenerHandler);
        }
    }
    // Listener Stub Implementations
    public static class MembershipClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter that taps go to. setHandler returns null for a null presenter, so its result
         * can be passed straight to setOnClickListener.
         */
        private com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter value;
        public MembershipClickListener setHandler(com.skt.tlife.ui.activity.benefit.BenefitDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every tap is forwarded to onTMSPointRefreshButton on the stored presenter, with the
            // clicked view.
            this.value.onTMSPointRefreshButton(arg0); 
        }
    }
    public static ViewBenefitMembershipBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact layout string, or a RuntimeException that includes
        // the actual tag is thrown.
        if (!"layout/view_benefit_tmembership_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBenefitMembershipBinding(bindingComponent, view);
    }
}
