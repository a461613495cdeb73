/*
 * Wraps the terms-agreement fragment layout. The constructor maps views into fields, and the
 * fragment set through setViewModel receives clicks from four buttons through two shared listener
 * objects. Pending work is kept as bits in dirtyFlags under the object lock, 0x1 for a new
 * fragment and 0x2 for a full rebind. executeBindings takes and clears the bits, then attaches or
 * clears all four listeners. The check boxes and their row layouts are only exposed as fields; no
 * state is bound to them.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.skt.tlife.ui.fragment.member.TermsFragment;

public class TermsFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 5 to 13 come from this map. Slots 1 to 4 are the confirm, all-terms, one-terms and
     * two-terms buttons, and slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 5);
        viewsWithIds.put(R.id.btnLL, 6);
        viewsWithIds.put(R.id.guideTV, 7);
        viewsWithIds.put(R.id.allTermsRL, 8);
        viewsWithIds.put(R.id.allTermsCB, 9);
        viewsWithIds.put(R.id.oneTermsRL, 10);
        viewsWithIds.put(R.id.oneTermsCB, 11);
        viewsWithIds.put(R.id.twoTermsRL, 12);
        viewsWithIds.put(R.id.twoTermsCB, 13);
    }

    public final CheckBox allTermsCheckBox;

    public final RelativeLayout allTermsLayout;

    public final LinearLayout buttonLayout;

    public final TextView guideText;

    public final CheckBox oneTermsCheckBox;

    public final RelativeLayout oneTermsLayout;

    public final CustomTitleBar titleBar;

    public final CheckBox twoTermsCheckBox;

    public final RelativeLayout twoTermsLayout;

    private final RelativeLayout rootLayout;

    private TermsFragment viewModel;

    /**
     * Replaced by 0x2 through invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1;

    public final Button allTermsButton;

    /**
     * Created on the first pass that has a non-null fragment and repointed to each new fragment
     * afterwards. It serves both the one-terms and two-terms buttons.
     */
    private FirstTermsClickListener viewModelFirstAndroidViewViewOnClickListener;

    /**
     * Shared in the same way by the all-terms and confirm buttons.
     */
    private SecondTermsClickListener viewModelSecondAndroidViewViewOnClickListener;

    public final Button confirmButton;

    public final Button oneTermsButton;

    public final Button twoTermsButton;

    public TermsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Fourteen slots, indices 0 to 13; each cast must match the view type at its slot.
        Object[] bindings = mapBindings(bindingComponent, view, 14,
                includedLayouts, viewsWithIds);
        this.allTermsCheckBox = (CheckBox) bindings[9];
        this.allTermsLayout = (RelativeLayout) bindings[8];
        this.buttonLayout = (LinearLayout) bindings[6];
        this.guideText = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout's binding tag from each view found by tag; the four buttons get the
        // same treatment.
        this.rootLayout.setTag(null);
        this.oneTermsCheckBox = (CheckBox) bindings[11];
        this.oneTermsButton = (Button) bindings[3];
        this.oneTermsButton.setTag(null);
        this.oneTermsLayout = (RelativeLayout) bindings[10];
        this.allTermsButton = (Button) bindings[2];
        this.allTermsButton.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[5];
        this.twoTermsCheckBox = (CheckBox) bindings[13];
        this.twoTermsButton = (Button) bindings[4];
        this.twoTermsButton.setTag(null);
        this.twoTermsLayout = (RelativeLayout) bindings[12];
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        setRootTag(view);
        // The first pass sets all four listeners, to null while no fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x2 alone already rebuilds every listener.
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
            // Id 1 is the only accepted variable; every other id returns false.
            case 1:
                setViewModel((TermsFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Passing null is allowed, and the next pass then detaches all four button listeners.
     */
    public void setViewModel(TermsFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps a pending 0x2. Two calls before the pass give one rebind with the
            // latest fragment.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a field change to act on.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under one lock, so a change arriving mid-pass sets new bits
        // and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TermsFragmentBinding.FirstTermsClickListener firstListener = null;
        TermsFragmentBinding.SecondTermsClickListener secondListener = null;
        TermsFragment viewModel = this.viewModel;

        // Either bit leads here. For example, flags of 0x2 with a null fragment skip the inner
        // block and leave both locals null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // listeners are cached and reused across rebinds
                if (this.viewModelFirstAndroidViewViewOnClickListener == null) {
                    this.viewModelFirstAndroidViewViewOnClickListener = new FirstTermsClickListener();
                }
                // The fragment is non-null inside this branch, so the listener object is returned.
                firstListener = this.viewModelFirstAndroidViewViewOnClickListener.setViewModel(viewModel);
                if (this.viewModelSecondAndroidViewViewOnClickListener == null) {
                    this.viewModelSecondAndroidViewViewOnClickListener = new SecondTermsClickListener();
                }
                secondListener = this.viewModelSecondAndroidViewViewOnClickListener.setViewModel(viewModel);
            }
        }
        // oneTerms and twoTerms both call onTermClick; allTerms and confirm both call
        // onConfirmClick. The handler has to tell them apart by the clicked view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.oneTermsButton.setOnClickListener(firstListener);
            this.allTermsButton.setOnClickListener(secondListener);
            this.twoTermsButton.setOnClickListener(firstListener);
            this.confirmButton.setOnClickListener(secondListener);
        }
    }

    public static TermsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws a RuntimeException naming the tag found.
        if ("layout/fragment_terms_0".equals(view.getTag())) {
            return new TermsFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /**
     * Sends clicks to onTermClick of the stored fragment.
     */
    public static class FirstTermsClickListener implements View.OnClickListener {
        private TermsFragment viewModel;

        /**
         * Returns null for a null fragment, so the buttons end up with no listener at all.
         */
        public FirstTermsClickListener setViewModel(TermsFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            viewModel.onTermClick(view);
        }
    }

    /**
     * Sends clicks to onConfirmClick and applies the same null rule in setViewModel.
     */
    public static class SecondTermsClickListener implements View.OnClickListener {
        private TermsFragment viewModel;

        public SecondTermsClickListener setViewModel(TermsFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            viewModel.onConfirmClick(view);
        }
    }
}
