/*
 * Binds the sign-up completion layout and routes its confirm button to a SignupCompleteFragment.
 * The fragment is supplied through setFragment or setVariable with id 1; this marks bit 0x1 dirty
 * and asks for a rebind, while invalidateAll marks 0x2. executeBindings then attaches a reused
 * ConfirmClickListener to confirmBT that calls onClickButton, or clears the listener when the
 * fragment is null. The nickname and message text views are exposed as fields and are not set by
 * this binding.
 */
package com.skt.tlife.databinding;

import android.view.View;

public class SignUpCompleteBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is confirmBT, which is found by its layout tag and is therefore absent here.
        sViewsWithIds.put(com.skt.tlife.R.id.titlebar, 2);
        sViewsWithIds.put(com.skt.tlife.R.id.nickNameTV, 3);
        sViewsWithIds.put(com.skt.tlife.R.id.signUpMsgTV, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView nickNameTV;
    public final android.widget.TextView signUpMsgTV;
    public final android.widget.Button confirmBT;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    // variables
    private com.skt.tlife.ui.fragment.member.SignupCompleteFragment fragment;
    // listeners
    private com.skt.tlife.databinding.SignUpCompleteBinding.ConfirmClickListener confirmListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public SignUpCompleteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0, confirmBT at 1 and the three id-mapped views at 2 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameTV = (android.widget.TextView) bindings[3];
        this.signUpMsgTV = (android.widget.TextView) bindings[4];
        this.confirmBT = (android.widget.Button) bindings[1];
        // The tag that let mapBindings find the button is cleared here.
        this.confirmBT.setTag(null);
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the refresh bit; because of the 0x3 mask the listener
                // is still rebuilt.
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
                // A value of the wrong type throws ClassCastException here.
                setFragment((com.skt.tlife.ui.fragment.member.SignupCompleteFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.skt.tlife.ui.fragment.member.SignupCompleteFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // For example, after invalidateAll (0x2) this leaves 0x3 pending until the next
            // executeBindings.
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
        // The fragment is taken into a local once, so the whole pass works with the same
        // reference.
        com.skt.tlife.ui.fragment.member.SignupCompleteFragment fragment = this.fragment;
        com.skt.tlife.databinding.SignUpCompleteBinding.ConfirmClickListener fragmentOnClickButtonCom = null;

        // Either dirty bit leads here; with a null fragment the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fragment != null) {
                    // read fragment::onClickButton
                    fragmentOnClickButtonCom = (((confirmListener == null) ? (confirmListener = new com.skt.tlife.databinding.SignUpCompleteBinding.ConfirmClickListener()) : confirmListener).setHandler(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes whatever an earlier rebind had attached.
            this.confirmBT.setOnClickListener(fragmentOnClickButtonCom);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        /**
         * Read only when a click happens; it is non-null whenever this listener is attached to
         * confirmBT.
         */
        private com.skt.tlife.ui.fragment.member.SignupCompleteFragment handler;

        public com.skt.tlife.databinding.SignUpCompleteBinding.ConfirmClickListener setHandler(com.skt.tlife.ui.fragment.member.SignupCompleteFragment handler) {
            this.handler = handler;
            // Returns null for a null handler, which tells executeBindings to attach nothing.
            return handler == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickButton.
            this.handler.onClickButton(arg0);
        }
    }

    public static SignUpCompleteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be the sign-up completion layout's tag; anything else, including null,
        // throws with the actual tag.
        if (!"layout/fragment_signup_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignUpCompleteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
