/*
 * Connects the nickname screen's layout to a NickNameFragment by turning that fragment into click
 * listeners on five views. The fragment arrives through setFragment, or setVariable with id 1,
 * which sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. Either bit makes
 * executeBindings rebuild the listeners from the current fragment and attach them. Four nested
 * listener classes are created once and reused across rebinds, and each forwards the click and the
 * clicked view to one fragment method. With a null fragment, all five views end up with no click
 * listener.
 */
package com.skt.tlife.databinding;

import android.view.View;

public class NickNameBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are missing from this table. Those views are found by their layout tags,
        // which the constructor then clears, and they are exactly the views that receive click
        // listeners in executeBindings.
        sViewsWithIds.put(com.skt.tlife.R.id.titlebar, 6);
        sViewsWithIds.put(com.skt.tlife.R.id.descriptionTV, 7);
        sViewsWithIds.put(com.skt.tlife.R.id.nicknameEditEV, 8);
        sViewsWithIds.put(com.skt.tlife.R.id.guideTV1, 9);
        sViewsWithIds.put(com.skt.tlife.R.id.guideTV2, 10);
        sViewsWithIds.put(com.skt.tlife.R.id.guideTV3, 11);
        sViewsWithIds.put(com.skt.tlife.R.id.recommendedCodeRL, 12);
        sViewsWithIds.put(com.skt.tlife.R.id.recommendedCodeTV, 13);
    }
    // views
    public final android.widget.RelativeLayout nicknameRL;
    public final android.widget.Button cancelBT;
    public final android.widget.Button checkBT;
    public final android.widget.TextView descriptionTV;
    public final android.widget.TextView guideTV1;
    public final android.widget.TextView guideTV2;
    public final android.widget.TextView guideTV3;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout recommendedCodeLL;
    public final android.widget.EditText nicknameET;
    public final android.widget.RelativeLayout recommendedCodeRL;
    public final android.widget.TextView recommendedCodeTV;
    public final android.widget.Button submitBT;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    // variables
    private com.skt.tlife.ui.fragment.member.NickNameFragment fragment;
    // listeners
    private com.skt.tlife.databinding.NickNameBinding.BackClickListener backListener;
    /**
     * Listener holders stay null until the first rebind with a non-null fragment, and are then
     * kept, so later rebinds only swap the fragment inside them.
     */
    private com.skt.tlife.databinding.NickNameBinding.CancelClickListener cancelListener;
    private com.skt.tlife.databinding.NickNameBinding.CheckClickListener checkListener;
    private com.skt.tlife.databinding.NickNameBinding.SubmitClickListener submitListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public NickNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0, five tagged views at 1 to 5, and the eight id-mapped views at 6
        // to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.nicknameRL = (android.widget.RelativeLayout) bindings[3];
        // Tags on tagged views are cleared once the views are found, so the binding markers do not
        // stay on them.
        this.nicknameRL.setTag(null);
        this.cancelBT = (android.widget.Button) bindings[4];
        this.cancelBT.setTag(null);
        this.checkBT = (android.widget.Button) bindings[1];
        this.checkBT.setTag(null);
        this.descriptionTV = (android.widget.TextView) bindings[7];
        this.guideTV1 = (android.widget.TextView) bindings[9];
        this.guideTV2 = (android.widget.TextView) bindings[10];
        this.guideTV3 = (android.widget.TextView) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recommendedCodeLL = (android.widget.LinearLayout) bindings[2];
        this.recommendedCodeLL.setTag(null);
        this.nicknameET = (android.widget.EditText) bindings[8];
        this.recommendedCodeRL = (android.widget.RelativeLayout) bindings[12];
        this.recommendedCodeTV = (android.widget.TextView) bindings[13];
        this.submitBT = (android.widget.Button) bindings[5];
        this.submitBT.setTag(null);
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit. Assigning it drops a pending 0x1, which is harmless
                // because executeBindings tests both bits together through the mask 0x3.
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
        // Only id 1 is accepted; passing a non-NickNameFragment throws ClassCastException, and any
        // other id returns false with no side effect.
        switch(variableId) {
            case 1 :
                setFragment((com.skt.tlife.ui.fragment.member.NickNameFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.skt.tlife.ui.fragment.member.NickNameFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // ORed under the lock so it cannot be lost to a concurrent snapshot; with 0x2 already
            // pending the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Registered callbacks are told that property 1 changed before the rebind is requested.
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
        // The field is read once into a local, so one rebind pass uses a single fragment reference
        // throughout.
        com.skt.tlife.ui.fragment.member.NickNameFragment fragment = this.fragment;
        com.skt.tlife.databinding.NickNameBinding.BackClickListener fragmentOnClearClickCom = null;
        com.skt.tlife.databinding.NickNameBinding.CancelClickListener fragmentOnConfirmClickCom = null;
        com.skt.tlife.databinding.NickNameBinding.SubmitClickListener fragmentHideKeyboardCom = null;
        com.skt.tlife.databinding.NickNameBinding.CheckClickListener fragmentOnReferralCodeClickCom = null;

        // Fires when the fragment changed (0x1) or on a full refresh (0x2); for example, flags 0x2
        // give 0x2 & 0x3 = 2, which is non-zero. With a null fragment all four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fragment != null) {
                    // read fragment::onClearClick
                    fragmentOnClearClickCom = (((backListener == null) ? (backListener = new com.skt.tlife.databinding.NickNameBinding.BackClickListener()) : backListener).setFragment(fragment));
                    // read fragment::onConfirmClick
                    fragmentOnConfirmClickCom = (((cancelListener == null) ? (cancelListener = new com.skt.tlife.databinding.NickNameBinding.CancelClickListener()) : cancelListener).setFragment(fragment));
                    // read fragment::hideKeyboard
                    fragmentHideKeyboardCom = (((submitListener == null) ? (submitListener = new com.skt.tlife.databinding.NickNameBinding.SubmitClickListener()) : submitListener).setFragment(fragment));
                    // read fragment::onReferralCodeClick
                    fragmentOnReferralCodeClickCom = (((checkListener == null) ? (checkListener = new com.skt.tlife.databinding.NickNameBinding.CheckClickListener()) : checkListener).setFragment(fragment));
                }
        }
        // Runs under the same mask, so a null fragment sets null listeners and detaches any
        // listeners set by an earlier rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            this.nicknameRL.setOnClickListener(fragmentOnClearClickCom);
            // cancelBT and checkBT share one CancelClickListener instance, so a click on either
            // calls onConfirmClick.
            this.cancelBT.setOnClickListener(fragmentOnConfirmClickCom);
            this.checkBT.setOnClickListener(fragmentOnConfirmClickCom);
            // recommendedCodeLL calls hideKeyboard and submitBT calls onReferralCodeClick, through
            // the listener each is given here.
            this.recommendedCodeLL.setOnClickListener(fragmentHideKeyboardCom);
            this.submitBT.setOnClickListener(fragmentOnReferralCodeClickCom);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * The fragment the listener forwards to; each rebind with a non-null fragment replaces it.
         */
        private com.skt.tlife.ui.fragment.member.NickNameFragment fragment;

        /**
         * Returns null for a null fragment so the caller attaches nothing, instead of a listener
         * that would dereference null in onClick; otherwise it returns itself so it can be
         * assigned in one expression.
         */
        public com.skt.tlife.databinding.NickNameBinding.BackClickListener setFragment(com.skt.tlife.ui.fragment.member.NickNameFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onClearClick; nicknameRL is the view wired to this
            // listener.
            this.fragment.onClearClick(arg0);
        }
    }
    /**
     * Forwards clicks to onConfirmClick; the one instance is attached to both cancelBT and
     * checkBT.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private com.skt.tlife.ui.fragment.member.NickNameFragment fragment;

        public com.skt.tlife.databinding.NickNameBinding.CancelClickListener setFragment(com.skt.tlife.ui.fragment.member.NickNameFragment fragment) {
            this.fragment = fragment;
            // A null fragment yields null, so no listener gets attached.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onConfirmClick(arg0);
        }
    }
    /**
     * Forwards clicks to onReferralCodeClick; executeBindings attaches it to submitBT.
     */
    public static class CheckClickListener implements android.view.View.OnClickListener{
        private com.skt.tlife.ui.fragment.member.NickNameFragment fragment;

        public com.skt.tlife.databinding.NickNameBinding.CheckClickListener setFragment(com.skt.tlife.ui.fragment.member.NickNameFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onReferralCodeClick(arg0);
        }
    }
    /**
     * Forwards clicks to hideKeyboard; executeBindings attaches it to recommendedCodeLL.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.skt.tlife.ui.fragment.member.NickNameFragment fragment;

        public com.skt.tlife.databinding.NickNameBinding.SubmitClickListener setFragment(com.skt.tlife.ui.fragment.member.NickNameFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The field is only dereferenced at click time, so it reflects the fragment from the
            // most recent rebind.
            this.fragment.hideKeyboard(arg0);
        }
    }

    public static NickNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Confirms the view came from the nickname layout before mapping slots; a mismatch or a
        // null tag throws.
        if (!"layout/fragment_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NickNameBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
