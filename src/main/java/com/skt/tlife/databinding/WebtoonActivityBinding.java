/*
 * Binds a screen that has a title bar, a custom web view, a bottom area with a time text, two
 * buttons and one presenter variable. setBenefit stores the presenter, sets flag 0x1 and requests
 * a rebind. executeBindings takes a snapshot of the flags. When that flag or the full-invalidate
 * flag 0x2 is set, it points one cached listener at the presenter and attaches the same instance
 * to both buttons. A click on either button reaches the presenter's single onClick with the
 * clicked view, which is the only way to tell the two apart.
 */
package com.skt.tlife.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.my.benefit.BenefitSeriesPresenter;
import com.skt.tlife.ui.activity.my.benefit.CustomWebView;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class WebtoonActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2, the two buttons, are not listed; mapBindings finds them by view tag, and the
     * constructor clears those tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mTitlebar, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.bottomRL, 5);
        sViewsWithIds.put(R.id.mTimeTV, 6);
    }

    @NonNull
    public final RelativeLayout mBottomRL;
    private BenefitSeriesPresenter mBenefit;
    /**
     * Created on the first rebind with a non-null presenter and shared by both buttons afterwards.
     */
    private BenefitClickListener mBenefitClickListener;
    @NonNull
    public final Button mPrimaryButton;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final Button mSecondaryButton;
    @NonNull
    public final TextView mTimeTV;
    @NonNull
    public final CustomWebView webView;
    @NonNull
    public final CustomTitleBar titleBar;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that both buttons get a listener for the same presenter in this pass.
        BenefitSeriesPresenter benefit = mBenefit;
        BenefitClickListener benefitClickListener = null;

        // 0x3 covers 0x1 from setBenefit and 0x2 from invalidateAll; either one reattaches the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the local stays null, and both buttons lose their listener
            // below.
            if (benefit != null) {
                benefitClickListener = (
                        mBenefitClickListener == null) ? (mBenefitClickListener = new
                        BenefitClickListener()) : mBenefitClickListener;
                benefitClickListener = benefitClickListener.setBenefit(benefit);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mPrimaryButton.setOnClickListener(benefitClickListener);
            // Both buttons receive the same instance, so changing its target affects them
            // together.
            this.mSecondaryButton.setOnClickListener(benefitClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WebtoonActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mBottomRL = (RelativeLayout) bindings[5];
        this.mTimeTV = (TextView) bindings[6];
        this.titleBar = (CustomTitleBar) bindings[3];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mPrimaryButton = (Button) bindings[2];
        this.mPrimaryButton.setTag(null);
        // Slot 1 is mSecondaryButton and slot 2 is mPrimaryButton, the reverse of their
        // declaration order.
        this.mSecondaryButton = (Button) bindings[1];
        this.mSecondaryButton.setTag(null);
        this.webView = (CustomWebView) bindings[4];
        setRootTag(root);
        // Sets 0x2 and schedules the first rebind, which leaves both buttons without a listener
        // until a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1 is the id of this layout's only binding variable
        if (1 == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setBenefit((BenefitSeriesPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBenefit(@Nullable BenefitSeriesPresenter Benefit) {
        this.mBenefit = Benefit;
        synchronized (this) {
            // OR keeps a pending 0x2, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static WebtoonActivityBinding bind(@NonNull android.view.View view,
                                              @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/webtoon_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebtoonActivityBinding(bindingComponent, view);
    }
    public static class BenefitClickListener implements android.view.View.OnClickListener {
        private BenefitSeriesPresenter value;

        public BenefitClickListener setBenefit(BenefitSeriesPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the result clear a view's handler when it
            // is passed to setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever the listener is attached, since executeBindings attaches
            // it only after setBenefit with a non-null presenter.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): benefit
        flag 1 (0x2L): null
    flag mapping end*/
}
