/*
 * Binds the payment screen's layout, with text views, a banner image, two ViewStubCompat
 * placeholders and a title bar, to public fields, and routes both of its buttons to a
 * PaymentFragment. setFragment (or setVariable with id 1) stores the fragment, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings then gives payBT and payCancelBT the
 * same PayClickListener, so both call onClickButton with the clicked view, and the fragment
 * receives that view to act on. A null fragment clears both listeners.
 */
package com.skt.tlife.databinding;

import android.view.View;

public class PaymentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 1 and 2, the two buttons, are found by their layout
        // tags.
        sViewsWithIds.put(com.skt.tlife.R.id.titlebar, 3);
        sViewsWithIds.put(com.skt.tlife.R.id.btnLL, 4);
        sViewsWithIds.put(com.skt.tlife.R.id.bannerIV, 5);
        sViewsWithIds.put(com.skt.tlife.R.id.titleTV, 6);
        sViewsWithIds.put(com.skt.tlife.R.id.labelTV1, 7);
        sViewsWithIds.put(com.skt.tlife.R.id.periodTV, 8);
        sViewsWithIds.put(com.skt.tlife.R.id.labelTV2, 9);
        sViewsWithIds.put(com.skt.tlife.R.id.allcmpynmTV, 10);
        sViewsWithIds.put(com.skt.tlife.R.id.paymentInfoVS, 11);
        sViewsWithIds.put(com.skt.tlife.R.id.paymentCompleteVS, 12);
    }
    // views
    public final android.widget.TextView companyNameTV;
    public final android.widget.ImageView bannerIV;
    /**
     * buttonLL is bound from the id btnLL, and companyNameTV from allcmpynmTV.
     */
    public final android.widget.LinearLayout buttonLL;
    public final android.widget.TextView labelTV1;
    public final android.widget.TextView labelTV2;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.Button payBT;
    /**
     * The stubs are kept as ViewStubCompat fields; mapBindings does not inflate them.
     */
    public final android.support.v7.widget.ViewStubCompat paymentCompleteVS;
    public final android.support.v7.widget.ViewStubCompat paymentInfoVS;
    public final android.widget.Button payCancelBT;
    public final android.widget.TextView periodTV;
    public final android.widget.TextView titleTV;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    // variables
    private com.skt.tlife.ui.fragment.member.PaymentFragment fragment;
    // listeners
    private com.skt.tlife.databinding.PaymentBinding.PayClickListener payListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root, two tagged buttons and ten id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.companyNameTV = (android.widget.TextView) bindings[10];
        this.bannerIV = (android.widget.ImageView) bindings[5];
        this.buttonLL = (android.widget.LinearLayout) bindings[4];
        this.labelTV1 = (android.widget.TextView) bindings[7];
        this.labelTV2 = (android.widget.TextView) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payBT = (android.widget.Button) bindings[1];
        // The tag is cleared after lookup on the two buttons and on the root, the only tagged
        // views.
        this.payBT.setTag(null);
        this.paymentCompleteVS = (android.support.v7.widget.ViewStubCompat) bindings[12];
        this.paymentInfoVS = (android.support.v7.widget.ViewStubCompat) bindings[11];
        this.payCancelBT = (android.widget.Button) bindings[2];
        this.payCancelBT.setTag(null);
        this.periodTV = (android.widget.TextView) bindings[8];
        this.titleTV = (android.widget.TextView) bindings[6];
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh reattaches the button listeners even when the fragment has not
                // changed.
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
        switch(variableId) {
            case 1 :
                // Only id 1 is handled; other ids return false.
                setFragment((com.skt.tlife.ui.fragment.member.PaymentFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.skt.tlife.ui.fragment.member.PaymentFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Held under the lock so the OR cannot race with executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind is scheduled.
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
        // Read once so the listener and both buttons are set up from the same fragment.
        com.skt.tlife.ui.fragment.member.PaymentFragment fragment = this.fragment;
        com.skt.tlife.databinding.PaymentBinding.PayClickListener fragmentOnClickButtonCom = null;

        // The pay listener is created only for a non-null fragment; otherwise the local stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fragment != null) {
                    // read fragment::onClickButton
                    fragmentOnClickButtonCom = (((payListener == null) ? (payListener = new com.skt.tlife.databinding.PaymentBinding.PayClickListener()) : payListener).setFragment(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves both buttons, so onClickButton is called for either and
            // receives the clicked view.
            this.payBT.setOnClickListener(fragmentOnClickButtonCom);
            this.payCancelBT.setOnClickListener(fragmentOnClickButtonCom);
        }
    }
    // Listener Stub Implementations
    public static class PayClickListener implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are sent to; each rebind with a non-null fragment updates it.
         */
        private com.skt.tlife.ui.fragment.member.PaymentFragment fragment;

        public com.skt.tlife.databinding.PaymentBinding.PayClickListener setFragment(com.skt.tlife.ui.fragment.member.PaymentFragment fragment) {
            this.fragment = fragment;
            // Null in gives null out, so the buttons get no listener; otherwise the same instance
            // comes back.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called for both payBT and payCancelBT.
            this.fragment.onClickButton(arg0);
        }
    }

    public static PaymentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, is rejected before the constructor casts
        // slots.
        if (!"layout/fragment_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
