/*
 * Wires the password screen's layout to a PasswordFragment held in the viewModel field, exposing
 * text views, a hidden EditText and a title bar as fields. setViewModel (or setVariable with id 1)
 * stores the fragment, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * When either bit is pending, executeBindings attaches two reusable listeners: confirmLL calls
 * onInputClick and confirmBT calls onResetClick, each receiving the clicked view. A null viewModel
 * leaves both views without a listener.
 */
package com.skt.tlife.databinding;

import android.view.View;

public class PasswordBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, confirmLL and confirmBT, are not listed because they are found by layout
        // tag; ids take slots 3 to 10.
        sViewsWithIds.put(com.skt.tlife.R.id.titlebar, 3);
        sViewsWithIds.put(com.skt.tlife.R.id.titleTV, 4);
        sViewsWithIds.put(com.skt.tlife.R.id.descriptionTV, 5);
        sViewsWithIds.put(com.skt.tlife.R.id.firstTV, 6);
        sViewsWithIds.put(com.skt.tlife.R.id.secondTV, 7);
        sViewsWithIds.put(com.skt.tlife.R.id.thirdTV, 8);
        sViewsWithIds.put(com.skt.tlife.R.id.forthTV, 9);
        sViewsWithIds.put(com.skt.tlife.R.id.hiddenET, 10);
    }
    // views
    public final android.widget.TextView descriptionTV;
    public final android.widget.TextView firstTV;
    public final android.widget.TextView forthTV;
    public final android.widget.EditText hiddenET;
    public final android.widget.LinearLayout confirmLL;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.Button confirmBT;
    public final android.widget.TextView secondTV;
    public final android.widget.TextView thirdTV;
    public final android.widget.TextView titleTV;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    // variables
    private com.skt.tlife.ui.fragment.password.PasswordFragment viewModel;
    // listeners
    private com.skt.tlife.databinding.PasswordBinding.BackClickListener backListener;
    /**
     * Created on the first rebind that has a non-null viewModel and reused afterwards.
     */
    private com.skt.tlife.databinding.PasswordBinding.ConfirmClickListener confirmListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root, two tagged clickable views and eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.descriptionTV = (android.widget.TextView) bindings[5];
        this.firstTV = (android.widget.TextView) bindings[6];
        this.forthTV = (android.widget.TextView) bindings[9];
        this.hiddenET = (android.widget.EditText) bindings[10];
        this.confirmLL = (android.widget.LinearLayout) bindings[1];
        // Only tagged views have their tags cleared; id-mapped views keep theirs.
        this.confirmLL.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmBT = (android.widget.Button) bindings[2];
        this.confirmBT.setTag(null);
        this.secondTV = (android.widget.TextView) bindings[7];
        this.thirdTV = (android.widget.TextView) bindings[8];
        this.titleTV = (android.widget.TextView) bindings[4];
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh: covered by the 0x3 mask just as a viewModel change is.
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
                // A value that is not a PasswordFragment makes this cast throw ClassCastException.
                setViewModel((com.skt.tlife.ui.fragment.password.PasswordFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.skt.tlife.ui.fragment.password.PasswordFragment viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets the viewModel bit without losing a pending 0x2, for example 0x2 | 0x1 = 0x3.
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
        // A local copy keeps the pass on one reference even if setViewModel runs again before the
        // pass ends.
        com.skt.tlife.ui.fragment.password.PasswordFragment viewModel = this.viewModel;
        com.skt.tlife.databinding.PasswordBinding.BackClickListener viewModelOnInputClickCom = null;
        com.skt.tlife.databinding.PasswordBinding.ConfirmClickListener viewModelOnResetClickCom = null;

        // When viewModel is null the two locals remain null, and the next block then detaches both
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onInputClick
                    viewModelOnInputClickCom = (((backListener == null) ? (backListener = new com.skt.tlife.databinding.PasswordBinding.BackClickListener()) : backListener).setHandler(viewModel));
                    // read viewModel::onResetClick
                    viewModelOnResetClickCom = (((confirmListener == null) ? (confirmListener = new com.skt.tlife.databinding.PasswordBinding.ConfirmClickListener()) : confirmListener).setHandler(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // confirmLL goes to onInputClick through BackClickListener, and confirmBT goes to
            // onResetClick through ConfirmClickListener.
            this.confirmLL.setOnClickListener(viewModelOnInputClickCom);
            this.confirmBT.setOnClickListener(viewModelOnResetClickCom);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * Set by setHandler on each rebind; onClick relies on it being non-null, which holds
         * whenever this listener is attached.
         */
        private com.skt.tlife.ui.fragment.password.PasswordFragment handler;

        public com.skt.tlife.databinding.PasswordBinding.BackClickListener setHandler(com.skt.tlife.ui.fragment.password.PasswordFragment handler) {
            this.handler = handler;
            // Returns null for a null handler so the view gets no listener; otherwise returns
            // itself.
            return handler == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onInputClick.
            this.handler.onInputClick(arg0);
        }
    }
    /**
     * Paired with confirmBT; each click calls onResetClick.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.skt.tlife.ui.fragment.password.PasswordFragment handler;

        public com.skt.tlife.databinding.PasswordBinding.ConfirmClickListener setHandler(com.skt.tlife.ui.fragment.password.PasswordFragment handler) {
            this.handler = handler;
            // Same null rule as the other listener: a null handler means nothing is attached.
            return handler == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view argument is the button that was clicked.
            this.handler.onResetClick(arg0);
        }
    }

    public static PasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout tag must match the password layout exactly; otherwise a RuntimeException
        // reports the actual tag.
        if (!"layout/fragment_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
