/*
 * Binds a scrolling "my home" screen: the constructor looks up 27 views into one array, stores
 * them in public fields and schedules a first bind. setModel stores a MyHomePresenter, marks bit 0
 * dirty and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * object lock, then installs one shared MyHomeClickHandler on 14 of the views. Every click on
 * those 14 views reaches the presenter's single onClick(View) method, which gets the clicked view
 * to tell them apart. mDirtyFlags is the only state shared between the setter and the bind pass.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.skt.tlife.R;

public class ViewMyHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id key to a slot in the array returned by mapBindings; these entries fill slots 15
     * to 26, and the other 15 slots (0 to 14) are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mLogoutLL, 15);
        sViewsWithIds.put(R.id.mLoginLL, 16);
        sViewsWithIds.put(R.id.mMyInfo, 17);
        sViewsWithIds.put(R.id.mChargeGroupLL, 18);
        sViewsWithIds.put(R.id.textView4, 19);
        sViewsWithIds.put(R.id.mMyTicketTV, 20);
        sViewsWithIds.put(R.id.mLogoutMybenefitLL, 21);
        sViewsWithIds.put(R.id.mLoginMybenefitLL, 22);
        sViewsWithIds.put(R.id.mMyCouponTV, 23);
        sViewsWithIds.put(R.id.mMyContentsTV, 24);
        sViewsWithIds.put(R.id.mMyBuyTV, 25);
        sViewsWithIds.put(R.id.mMyFooter, 26);
    }
    // views
    public final android.widget.LinearLayout accountLayout;
    public final android.widget.TextView benefitText;
    public final android.widget.LinearLayout chargeGroupLayout;
    public final android.widget.TextView couponText;
    public final android.widget.TextView emailText;
    public final android.widget.TextView faqText;
    private final android.widget.ScrollView mboundView0;
    public final android.widget.Button loginButton;
    public final android.widget.RelativeLayout loginLayout;
    public final android.widget.LinearLayout loginBenefitLayout;
    public final android.widget.LinearLayout logoutLayout;
    public final android.widget.RelativeLayout logoutBenefitLayout;
    public final android.widget.TextView myBuyText;
    public final android.widget.TextView myContentsText;
    public final android.widget.LinearLayout myFooterLayout;
    public final android.widget.TextView myCouponText;
    public final android.widget.LinearLayout myInfoLayout;
    public final android.widget.TextView myTicketText;
    public final android.widget.LinearLayout noticeLayout;
    public final android.widget.LinearLayout inquiryLayout;
    public final android.widget.TextView nameText;
    public final android.widget.LinearLayout ticketLayout;
    public final android.widget.TextView helpText;
    /**
     * Presenter last passed to setModel; may be null, in which case the next bind pass removes all
     * click listeners.
     */
    private com.skt.tlife.ui.activity.my.MyHomePresenter mModel;
    /**
     * Created on the first bind pass that sees a non-null model and reused afterwards, so all 14
     * views share this one instance.
     */
    private MyHomeClickHandler mModelClickHandler;
    public final android.widget.TextView logoutText;
    public final android.widget.TextView versionText;
    public final android.widget.TextView settingText;
    public final android.widget.TextView headerText;

    public ViewMyHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 27 is the slot count, indexes 0 to 26; a cast below fails if a slot holds a view of
        // another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.chargeGroupLayout = (android.widget.LinearLayout) bindings[18];
        this.accountLayout = (android.widget.LinearLayout) bindings[5];
        // Slots 0 to 14 are each followed by setTag(null); slots 15 to 26 (for example
        // chargeGroupLayout at 18) are only stored.
        this.accountLayout.setTag(null);
        this.benefitText = (android.widget.TextView) bindings[11];
        this.benefitText.setTag(null);
        this.couponText = (android.widget.TextView) bindings[9];
        this.couponText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[14];
        this.emailText.setTag(null);
        this.faqText = (android.widget.TextView) bindings[8];
        this.faqText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.loginButton = (android.widget.Button) bindings[3];
        this.loginButton.setTag(null);
        this.loginLayout = (android.widget.RelativeLayout) bindings[16];
        this.loginBenefitLayout = (android.widget.LinearLayout) bindings[22];
        this.logoutLayout = (android.widget.LinearLayout) bindings[15];
        this.logoutBenefitLayout = (android.widget.RelativeLayout) bindings[21];
        this.myBuyText = (android.widget.TextView) bindings[25];
        this.myContentsText = (android.widget.TextView) bindings[24];
        this.myFooterLayout = (android.widget.LinearLayout) bindings[26];
        this.myCouponText = (android.widget.TextView) bindings[23];
        this.myInfoLayout = (android.widget.LinearLayout) bindings[17];
        this.myTicketText = (android.widget.TextView) bindings[20];
        this.noticeLayout = (android.widget.LinearLayout) bindings[6];
        this.noticeLayout.setTag(null);
        this.inquiryLayout = (android.widget.LinearLayout) bindings[2];
        this.inquiryLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[13];
        this.nameText.setTag(null);
        this.ticketLayout = (android.widget.LinearLayout) bindings[4];
        this.ticketLayout.setTag(null);
        this.helpText = (android.widget.TextView) bindings[12];
        this.helpText.setTag(null);
        this.logoutText = (android.widget.TextView) bindings[7];
        this.logoutText.setTag(null);
        this.versionText = (android.widget.TextView) bindings[1];
        this.versionText.setTag(null);
        this.settingText = (android.widget.TextView) bindings[10];
        this.settingText.setTag(null);
        this.headerText = (android.widget.TextView) bindings[19];
        // The root is tagged with this binding before invalidateAll, so the first pending bind
        // runs with bit 1 set even if no model has been given yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: this replaces the all-ones initial value and any
                // pending bit 0, but 0x2 still passes the 0x3 test in executeBindings, so the
                // listeners are bound again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setModel or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 1; any other id is ignored and reported as not set.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 1 is the binding variable id of the model
            case 1 :
                // A value that is not a MyHomePresenter throws ClassCastException here; null
                // passes the cast and clears the listeners on the next bind.
                setModel((com.skt.tlife.ui.activity.my.MyHomePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.skt.tlife.ui.activity.my.MyHomePresenter Model) {
        // The field is written outside the lock and only the flag bit inside it, so
        // executeBindings may read a model newer than the bit it sees.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set before the rebind request, so the pass that runs always sees bit 0.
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
            // Snapshot-and-clear under the lock: a setModel arriving after this point sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.activity.my.MyHomePresenter model = mModel;
        MyHomeClickHandler modelClickHandler = null;

        // Example: a first setModel gives flags 0x1, and 0x1 & 0x3 = 1 with a non-null model, so
        // the shared handler is pointed at that presenter.
        if (((dirtyFlags & 0x3L) != 0) && (model != null)) {

                if (mModelClickHandler == null) {
                    mModelClickHandler = new MyHomeClickHandler();
                }
                // setValue returns the handler itself for a non-null model, so modelClickHandler
                // is non-null only on this path.
                modelClickHandler = mModelClickHandler.setValue(model);
        }
        // With a null model the handler stays null here, so each setOnClickListener below removes
        // the view's listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.accountLayout.setOnClickListener(modelClickHandler);
            this.loginButton.setOnClickListener(modelClickHandler);
            this.nameText.setOnClickListener(modelClickHandler);
            this.emailText.setOnClickListener(modelClickHandler);
            this.ticketLayout.setOnClickListener(modelClickHandler);
            this.benefitText.setOnClickListener(modelClickHandler);
            this.couponText.setOnClickListener(modelClickHandler);
            this.noticeLayout.setOnClickListener(modelClickHandler);
            this.inquiryLayout.setOnClickListener(modelClickHandler);
            this.helpText.setOnClickListener(modelClickHandler);
            this.faqText.setOnClickListener(modelClickHandler);
            this.settingText.setOnClickListener(modelClickHandler);
            this.logoutText.setOnClickListener(modelClickHandler);
            this.versionText.setOnClickListener(modelClickHandler);
        }
    }

    public static ViewMyHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewMyHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout string is accepted; a null tag fails equals and
        // throws, with "null" in the message.
        if (!"layout/view_my_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyHomeBinding(bindingComponent, view);
    }

    /**
     * Holds one presenter and forwards every click to it; setValue returns null for a null
     * presenter so callers can install "no listener" directly.
     */
    public static class MyHomeClickHandler implements View.OnClickListener {
        private com.skt.tlife.ui.activity.my.MyHomePresenter value;

        public MyHomeClickHandler setValue(com.skt.tlife.ui.activity.my.MyHomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever this handler is installed, because executeBindings only
            // calls setValue when the model is non-null.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
