/*
 * Wraps the SMS one-time-password fragment layout. The constructor maps the views into fields, and
 * the fragment set through setViewModel receives clicks from the resend and request buttons.
 * dirtyFlags records pending work under the object lock, with bit 0x1 for a new fragment and 0x2
 * for a full rebind. executeBindings takes and clears those bits, then attaches or clears both
 * listeners; a null fragment leaves both buttons with no click listener.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.skt.tlife.ui.fragment.password.SmsOtpFragment;

public class SmsOtpFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Id-to-slot map for the views found by id: the title bar goes to slot 3, the phone field to
     * 4, the code field to 5 and the remaining-time text to 6.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 3);
        viewsWithIds.put(R.id.phoneET, 4);
        viewsWithIds.put(R.id.otpNumET, 5);
        viewsWithIds.put(R.id.remainTimeTV, 6);
    }

    private final RelativeLayout rootLayout;

    public final EditText otpNumberEditText;

    public final EditText phoneEditText;

    public final TextView remainTimeText;

    public final CustomTitleBar titleBar;

    private SmsOtpFragment viewModel;

    private ResendClickListener resendClickListener;

    private VerifyClickListener verifyClickListener;

    /**
     * Replaced by 0x2 through invalidateAll before the constructor finishes.
     */
    private long dirtyFlags = -1;

    public final Button resendButton;

    public final Button requestButton;

    public SmsOtpFragmentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Seven slots: 0 is the root, 1 and 2 are the resend and request buttons that get
        // listeners, and 3 to 6 come from viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 7,
                includedLayouts, viewsWithIds);
        this.resendButton = (Button) bindings[1];
        // Removes the layout's binding tag from the view once it has been found.
        this.resendButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.otpNumberEditText = (EditText) bindings[5];
        this.phoneEditText = (EditText) bindings[4];
        this.remainTimeText = (TextView) bindings[6];
        this.requestButton = (Button) bindings[2];
        this.requestButton.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[3];
        setRootTag(view);
        // The first pass wires the buttons; with no fragment set yet, their listeners are set to
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits, since 0x2 alone already makes executeBindings rebuild both
            // listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 1 is handled; every other id returns false.
            case 1:
                setViewModel((SmsOtpFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SmsOtpFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps any pending full-rebind bit. Repeated calls before the pass collapse
            // into one rebind that uses the last fragment.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so changes made during the pass
        // schedule another pass rather than vanish.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SmsOtpFragmentBinding.ResendClickListener resendListener = null;
        SmsOtpFragmentBinding.VerifyClickListener verifyListener = null;
        SmsOtpFragment viewModel = this.viewModel;

        // Either bit leads here. For example, flags of 0x3 after invalidateAll followed by
        // setViewModel run this block once with the current fragment.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // listeners are cached and reused across rebinds
                if (this.resendClickListener == null) {
                    this.resendClickListener = new ResendClickListener();
                }
                // The fragment is non-null inside this branch, so the listener itself comes back.
                resendListener = this.resendClickListener.setViewModel(viewModel);
                if (this.verifyClickListener == null) {
                    this.verifyClickListener = new VerifyClickListener();
                }
                verifyListener = this.verifyClickListener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The resend button goes to onSendClick and the request button to onConfirmClick; null
            // listeners here detach them.
            this.resendButton.setOnClickListener(resendListener);
            this.requestButton.setOnClickListener(verifyListener);
        }
    }

    public static SmsOtpFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws, and the message reports the tag actually found.
        if ("layout/fragment_sms_otp_0".equals(view.getTag())) {
            return new SmsOtpFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    public static class ResendClickListener implements View.OnClickListener {
        private SmsOtpFragment viewModel;

        /**
         * A null fragment gives a null result, so clearing the fragment also clears the button's
         * listener.
         */
        public ResendClickListener setViewModel(SmsOtpFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            viewModel.onSendClick(view);
        }
    }

    public static class VerifyClickListener implements View.OnClickListener {
        private SmsOtpFragment viewModel;

        /**
         * Follows the same null rule as ResendClickListener.
         */
        public VerifyClickListener setViewModel(SmsOtpFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            viewModel.onConfirmClick(view);
        }
    }
}
