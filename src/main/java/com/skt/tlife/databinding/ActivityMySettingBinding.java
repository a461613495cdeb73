/*
 * Holds typed references to the views of the activity_my_setting layout, and sends clicks on one
 * layout to a SettingPresenter's onPasswordClick. The constructor resolves every view once through
 * mapBindings, using the static id-to-slot table, and then marks the binding dirty. setHandler, or
 * setVariable with id 1, stores the presenter and sets a dirty bit. The data binding runtime later
 * calls executeBindings, which takes and clears the dirty bits under the object's lock, then
 * attaches or clears the click listener on clickableLayout. One SettingClickListener is created
 * lazily and reused across rebinds; only its target presenter changes.
 */
package com.skt.tlife.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.skt.tlife.R;

public class ActivityMySettingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number must match the index the constructor reads back; for example,
        // R.id.titlebar goes to slot 2, and bindings[2] is cast to CustomTitleBar for titleBar.
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.mSettingSV, 3);
        sViewsWithIds.put(R.id.mMyNoitceCB, 4);
        sViewsWithIds.put(R.id.mMyNoitcTV, 5);
        sViewsWithIds.put(R.id.mMyNoticeContents, 6);
        sViewsWithIds.put(R.id.mCuponLL, 7);
        sViewsWithIds.put(R.id.mNOTIIDAPPROACHUSETV, 8);
        sViewsWithIds.put(R.id.mNOTIIDAPPROACHUSE, 9);
        sViewsWithIds.put(R.id.mTicketLL, 10);
        sViewsWithIds.put(R.id.mNOTIIDAPPROACHREMOVE, 11);
        sViewsWithIds.put(R.id.mMissionLL, 12);
        sViewsWithIds.put(R.id.mNOTIIDMISSIONSUCCESS, 13);
        sViewsWithIds.put(R.id.mParticpatesuccessLL, 14);
        sViewsWithIds.put(R.id.mparticpatesuccessCB, 15);
        sViewsWithIds.put(R.id.minquireLL, 16);
        sViewsWithIds.put(R.id.mNOTIIDQUESTIONANSWER, 17);
        sViewsWithIds.put(R.id.mNOTIIDSERVICENOTICE, 18);
        sViewsWithIds.put(R.id.mdigitalcontentsalarmLL, 19);
        sViewsWithIds.put(R.id.mNOTI_ID_EXPIRED, 20);
        sViewsWithIds.put(R.id.mBenefitRL, 21);
        sViewsWithIds.put(R.id.mBenefitCB, 22);
        sViewsWithIds.put(R.id.mBenefitTV, 23);
        sViewsWithIds.put(R.id.mMybenefitPassCB, 24);
        sViewsWithIds.put(R.id.mBenefitPassTV, 25);
        sViewsWithIds.put(R.id.passwordTV, 26);
        sViewsWithIds.put(R.id.passwordStateTV, 27);
        sViewsWithIds.put(R.id.passwordV, 28);
        sViewsWithIds.put(R.id.storageLL, 29);
        sViewsWithIds.put(R.id.storageRL, 30);
        sViewsWithIds.put(R.id.mmtest, 31);
        sViewsWithIds.put(R.id.mUseingSpaceTV, 32);
        sViewsWithIds.put(R.id.mMemoryIV, 33);
        sViewsWithIds.put(R.id.mMemoryLL, 34);
        sViewsWithIds.put(R.id.mMemoryV, 35);
        sViewsWithIds.put(R.id.mMyOutMemoryLL, 36);
        sViewsWithIds.put(R.id.mMyOutMemoryTV, 37);
        sViewsWithIds.put(R.id.rag, 38);
        sViewsWithIds.put(R.id.mMyInMemoryRB, 39);
        sViewsWithIds.put(R.id.mMyOutMemoryRB, 40);
        sViewsWithIds.put(R.id.mMyInMemoryLL, 41);
        sViewsWithIds.put(R.id.mMyInMemoryTV, 42);
    }
    // views
    public final android.widget.CheckBox benefitCheckBox;
    public final android.widget.TextView benefitPassText;
    public final android.widget.RelativeLayout benefitLayout;
    public final android.widget.TextView benefitText;
    public final android.widget.LinearLayout couponLayout;
    public final android.widget.LinearLayout digitalContentsLayout;
    public final android.widget.CheckBox memoryCheckBox;
    public final android.widget.RelativeLayout memoryLayout;
    public final android.view.View memoryView;
    public final android.widget.LinearLayout missionLayout;
    public final android.widget.LinearLayout inMemoryLayout;
    public final android.widget.RadioButton inMemoryRadio;
    public final android.widget.TextView inMemoryText;
    public final android.widget.LinearLayout inquireLayout;
    public final android.widget.TextView testText;
    public final android.widget.TextView noticeText;
    public final android.widget.CheckBox noticeCheckBox;
    public final android.widget.LinearLayout noticeContents;
    public final android.widget.LinearLayout outMemoryLayout;
    public final android.widget.RadioButton outMemoryRadio;
    public final android.widget.TextView outMemoryText;
    public final android.widget.CheckBox benefitPassCheckBox;
    public final android.widget.CheckBox approachRemoveCheckBox;
    public final android.widget.CheckBox approachUseCheckBox;
    public final android.widget.TextView approachUseText;
    public final android.widget.CheckBox expiredCheckBox;
    public final android.widget.CheckBox missionSuccessCheckBox;
    public final android.widget.CheckBox participateCheckBox;
    public final android.widget.LinearLayout participateLayout;
    public final android.widget.CheckBox questionAnswerCheckBox;
    public final android.widget.CheckBox serviceNoticeCheckBox;
    public final android.widget.RelativeLayout clickableLayout;
    public final android.widget.ScrollView settingScrollView;
    public final android.widget.TextView passwordStateText;
    public final android.widget.TextView passwordText;
    public final android.view.View passwordView;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.LinearLayout storageLayout;
    public final android.widget.RelativeLayout storageRelLayout;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    public final android.widget.LinearLayout ticketLayout;
    public final android.widget.TextView usingSpaceText;
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.skt.tlife.ui.activity.my.setting.SettingPresenter handler;
    // Listeners, observers and callbacks
    @Nullable
    private ActivityMySettingBinding.SettingClickListener clickListener;
    /**
     * Dirty bits: 0x1 means the handler changed and 0x2 means a full invalidate. The initial -1
     * has every bit set, but the constructor's invalidateAll overwrites it with 0x2 at once.
     */
    private long dirtyFlags = -1;

    /**
     * The root must be the inflated activity_my_setting tree. The 0 passed to super is the number
     * of observable fields, so no field is ever watched.
     */
    public ActivityMySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 43 is the slot count, one more than the highest index (42) in sViewsWithIds. Each cast
        // below throws ClassCastException if the view found in that slot isn't of the declared
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.benefitCheckBox = (android.widget.CheckBox) bindings[22];
        this.benefitPassText = (android.widget.TextView) bindings[25];
        this.benefitLayout = (android.widget.RelativeLayout) bindings[21];
        this.benefitText = (android.widget.TextView) bindings[23];
        this.couponLayout = (android.widget.LinearLayout) bindings[7];
        this.memoryCheckBox = (android.widget.CheckBox) bindings[33];
        this.memoryLayout = (android.widget.RelativeLayout) bindings[34];
        this.memoryView = (android.view.View) bindings[35];
        this.missionLayout = (android.widget.LinearLayout) bindings[12];
        this.inMemoryLayout = (android.widget.LinearLayout) bindings[41];
        this.inMemoryRadio = (android.widget.RadioButton) bindings[39];
        this.inMemoryText = (android.widget.TextView) bindings[42];
        this.noticeText = (android.widget.TextView) bindings[5];
        this.noticeCheckBox = (android.widget.CheckBox) bindings[4];
        this.noticeContents = (android.widget.LinearLayout) bindings[6];
        this.outMemoryLayout = (android.widget.LinearLayout) bindings[36];
        this.outMemoryRadio = (android.widget.RadioButton) bindings[40];
        this.outMemoryText = (android.widget.TextView) bindings[37];
        this.benefitPassCheckBox = (android.widget.CheckBox) bindings[24];
        this.approachRemoveCheckBox = (android.widget.CheckBox) bindings[11];
        this.approachUseCheckBox = (android.widget.CheckBox) bindings[9];
        this.approachUseText = (android.widget.TextView) bindings[8];
        this.expiredCheckBox = (android.widget.CheckBox) bindings[20];
        this.missionSuccessCheckBox = (android.widget.CheckBox) bindings[13];
        this.questionAnswerCheckBox = (android.widget.CheckBox) bindings[17];
        this.serviceNoticeCheckBox = (android.widget.CheckBox) bindings[18];
        this.participateLayout = (android.widget.LinearLayout) bindings[14];
        this.settingScrollView = (android.widget.ScrollView) bindings[3];
        this.ticketLayout = (android.widget.LinearLayout) bindings[10];
        this.usingSpaceText = (android.widget.TextView) bindings[32];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed so that mapBindings could locate this view; clearing it leaves
        // getTag free for other uses. clickableLayout gets the same treatment below.
        this.mboundView0.setTag(null);
        this.digitalContentsLayout = (android.widget.LinearLayout) bindings[19];
        this.inquireLayout = (android.widget.LinearLayout) bindings[16];
        this.testText = (android.widget.TextView) bindings[31];
        this.participateCheckBox = (android.widget.CheckBox) bindings[15];
        // The only view whose state this binding changes; executeBindings sets or removes its
        // click listener.
        this.clickableLayout = (android.widget.RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.passwordStateText = (android.widget.TextView) bindings[27];
        this.passwordText = (android.widget.TextView) bindings[26];
        this.passwordView = (android.view.View) bindings[28];
        this.radioGroup = (android.widget.RadioGroup) bindings[38];
        this.storageLayout = (android.widget.LinearLayout) bindings[29];
        this.storageRelLayout = (android.widget.RelativeLayout) bindings[30];
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        // invalidateAll then requests the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x2, which drops a pending 0x1. That loses nothing, because 0x2
     * alone passes the 0x3 mask in executeBindings and reapplies the listener from the current
     * handler.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, that is, between a setHandler or invalidateAll call and
     * the executeBindings pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the handler variable and any other id returns false. For id 1, null is accepted and
     * later clears the listener, while a value that isn't a SettingPresenter fails the cast with
     * ClassCastException.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case 1 :
                setHandler((com.skt.tlife.ui.activity.my.setting.SettingPresenter) variable);
        
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is allowed: the next executeBindings then installs a null listener, which removes click
     * handling from clickableLayout.
     */
    public void setHandler(@Nullable com.skt.tlife.ui.activity.my.setting.SettingPresenter handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x1 is OR-ed in under the lock, so it can't be lost to a concurrent
            // snapshot-and-clear in executeBindings.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 and then asks for a rebind. The listener is only
        // swapped when executeBindings runs, not during this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked trace: after construction the flags are 0x2, and a setHandler call makes them 0x2 |
     * 0x1 = 0x3. This pass reads 0x3, sees that 0x3 & 0x3 != 0, resets the stored flags to 0 and
     * applies the listener, after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means that bits set by a setHandler call after this
        // point survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            com.skt.tlife.ui.activity.my.setting.SettingPresenter handlerJavaLangObjectNull = null;
            com.skt.tlife.ui.activity.my.setting.SettingPresenter handler = this.handler;
            ActivityMySettingBinding.SettingClickListener handlerOnPasswordClickAndroidDatabindingCollectionsDynamicListenerUtilListenerSetterNull = null;

            // Either bit triggers the listener update. With a null handler the local listener
            // stays null.
            if ((dirtyFlags & 0x3L) != 0) {
                    handlerJavaLangObjectNull = handler;
                // For a non-null handler, the cached listener is created on first use, pointed at
                // the current handler and returned by its own setHandler.
                if (handlerJavaLangObjectNull != null) {
                    // read handler::onPasswordClick
                    handlerOnPasswordClickAndroidDatabindingCollectionsDynamicListenerUtilListenerSetterNull = (((clickListener == null) ? (clickListener = new ActivityMySettingBinding.SettingClickListener()) : clickListener).setHandler(handlerJavaLangObjectNull));
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here detaches any earlier listener, so clearing the handler disables
            // clicks on clickableLayout.
            this.clickableLayout.setOnClickListener(handlerOnPasswordClickAndroidDatabindingCollectionsDynamicListenerUtilListenerSetterNull);
        }
    }
    // Listener Stub Implementations
    public static class SettingClickListener implements android.view.View.OnClickListener {
        /**
         * The presenter that receives every click; replaced on each rebind that has a non-null
         * handler.
         */
        private com.skt.tlife.ui.activity.my.setting.SettingPresenter value;
        /**
         * Returns this only for a non-null value, so the caller gets null rather than a listener
         * with no target.
         */
        public SettingClickListener setHandler(com.skt.tlife.ui.activity.my.setting.SettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view unchanged to the presenter's onPasswordClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPasswordClick(arg0);
        }
    }
    /**
     * Accepts only a root tagged layout/activity_my_setting_0. Any other tag, including null,
     * throws a RuntimeException whose message includes the tag found.
     */
    @NonNull
    public static ActivityMySettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_setting_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
        }
        return new ActivityMySettingBinding(bindingComponent, view);
    }
}
