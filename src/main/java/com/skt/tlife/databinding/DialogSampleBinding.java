/*
 * Gives typed access to a sample dialog screen's title bar and fifteen buttons, with no bound
 * variables or listeners of its own. The constructor maps the view tree into seventeen slots by
 * view id, assigns each slot to its field, tags the root with this binding and marks everything
 * dirty. A rebind then only clears that mark. Any click handling must be wired by whoever holds
 * the fields. bind() is the checked way in and rejects a view whose tag does not match this
 * layout's marker.
 */
package com.skt.tlife.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class DialogSampleBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child reached here is found through this id table; only slot 0, the root, is not
     * listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.oneBtnDefaultMsgBT, 2);
        sViewsWithIds.put(R.id.twoBtnDefaultMsgBT, 3);
        sViewsWithIds.put(R.id.defaultListBT, 4);
        sViewsWithIds.put(R.id.alertAndSubMsgBT, 5);
        sViewsWithIds.put(R.id.confirmAndSubMsgBT, 6);
        sViewsWithIds.put(R.id.logoutBT, 7);
        sViewsWithIds.put(R.id.mdnLoginBT, 8);
        sViewsWithIds.put(R.id.ticketChargBT, 9);
        sViewsWithIds.put(R.id.shareServiceBT, 10);
        sViewsWithIds.put(R.id.missionChallengeBT, 11);
        sViewsWithIds.put(R.id.ticketandMissionChallengeBT, 12);
        sViewsWithIds.put(R.id.referralCodeBT, 13);
        sViewsWithIds.put(R.id.whetherNotiBT, 14);
        sViewsWithIds.put(R.id.paymentCancelBT, 15);
        // Slots 1 to 16 are each used once. The constructor must cast each one to the type its
        // view has in the layout, or a ClassCastException is thrown.
        sViewsWithIds.put(R.id.paymentRefundBT, 16);
    }

    @NonNull
    public final Button alertAndSubMsgButton;
    @NonNull
    public final Button confirmAndSubMsgButton;
    @NonNull
    public final Button defaultListButton;
    @NonNull
    public final Button logoutButton;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    public final Button mdnLoginButton;
    @NonNull
    public final Button missionChallengeButton;
    @NonNull
    public final Button oneBtnDefaultMsgButton;
    @NonNull
    public final Button paymentCancelButton;
    @NonNull
    public final Button paymentRefundButton;
    @NonNull
    public final Button referralCodeButton;
    @NonNull
    public final Button shareServiceButton;
    @NonNull
    public final Button ticketChargButton;
    @NonNull
    public final Button ticketandMissionChallengeButton;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final Button twoBtnDefaultMsgButton;
    @NonNull
    public final Button whetherNotiButton;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSampleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.alertAndSubMsgButton = (Button) bindings[5];
        this.confirmAndSubMsgButton = (Button) bindings[6];
        this.defaultListButton = (Button) bindings[4];
        this.logoutButton = (Button) bindings[7];
        this.mRoot = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker it was found by.
        this.mRoot.setTag(null);
        this.mdnLoginButton = (Button) bindings[8];
        this.missionChallengeButton = (Button) bindings[11];
        this.oneBtnDefaultMsgButton = (Button) bindings[2];
        this.paymentCancelButton = (Button) bindings[15];
        this.paymentRefundButton = (Button) bindings[16];
        this.referralCodeButton = (Button) bindings[13];
        this.shareServiceButton = (Button) bindings[10];
        this.ticketChargButton = (Button) bindings[9];
        this.ticketandMissionChallengeButton = (Button) bindings[12];
        this.titleBar = (CustomTitleBar) bindings[1];
        this.twoBtnDefaultMsgButton = (Button) bindings[3];
        this.whetherNotiButton = (Button) bindings[14];
        setRootTag(root);
        // Leaves flag 0x1 pending, so hasPendingBindings is true until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock is what lets hasPendingBindings drop to
        // false after a rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSampleBinding bind(@NonNull android.view.View view,
                                           @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails the check, and the message shows "null".
        if (!"layout/activity_dialog_sample_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSampleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
