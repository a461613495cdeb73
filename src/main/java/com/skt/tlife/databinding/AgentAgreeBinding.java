/*
 * Holds typed references to the views of the layout whose root is tagged
 * layout/fragment_agent_agree_0, and sends taps on titleText and actionButton to an
 * AgentAgreeFragment. bind checks the tag and builds the binding. The constructor maps the views
 * and calls invalidateAll, which schedules a rebind. setMember, or setVariable with id 1, stores
 * the fragment and sets a dirty bit. executeBindings later reads and clears mDirtyFlags under
 * synchronized(this), then attaches or removes the two click listeners; mDirtyFlags is the state
 * the setters and executeBindings share.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.skt.tlife.R;

public class AgentAgreeBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots in the array mapBindings fills:
     * titlebar goes to slot 3 and labelTV to slot 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.labelTV, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    public final android.widget.TextView titleText;
    public final android.widget.Button actionButton;
    public final android.widget.TextView labelText;
    // variables
    private com.skt.tlife.ui.fragment.member.AgentAgreeFragment mMember;
    // listeners
    private FirstClickListener mBirthdayClickListener;
    private SecondClickListener mCertifyClickListener;
    // runtime
    private long mDirtyFlags = -1L;
    /**
     * Slots 0 to 2 hold the root, actionButton and titleText, found through their binding tags;
     * slots 3 and 4 come from sViewsWithIds.
     */
    public AgentAgreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the total slot count, so every index cast below must be below 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag mapBindings used to find this view; titleBar and labelText were
        // found by id, so their tags are not touched.
        this.rootLayout.setTag(null);
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[3];
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        this.labelText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Makes the first pass set both listeners, to null if no member has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means a full rebind. It replaces any pending bits rather than adding to them,
        // because mask 0x3 in executeBindings already covers it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true until a pass clears the flags; the initial -1L, and then 0x2, keep it true before
     * the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted. Any other id returns false and leaves the binding unchanged,
     * and a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setMember((com.skt.tlife.ui.fragment.member.AgentAgreeFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null member is allowed; the next pass then removes both click listeners.
     */
    public void setMember(com.skt.tlife.ui.fragment.member.AgentAgreeFragment member) {
        this.mMember = member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules executeBindings.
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
        // Reads and resets the flags in one locked step, so a setter that runs during this pass
        // sets its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.fragment.member.AgentAgreeFragment member = mMember;
        FirstClickListener birthdayClickListener = null;
        SecondClickListener certifyClickListener = null;

        // Example: after setMember on a bound view the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // listeners are rebuilt from the new fragment.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null member both listener locals stay null, so the calls below remove any
                // earlier handlers.
                if (member != null) {
                    // read member::onBirthdayClick
                    birthdayClickListener = (((mBirthdayClickListener == null) ? (mBirthdayClickListener = new FirstClickListener()) : mBirthdayClickListener).setValue(member));
                    // read member::onCertifyClick
                    certifyClickListener = (((mCertifyClickListener == null) ? (mCertifyClickListener = new SecondClickListener()) : mCertifyClickListener).setValue(member));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button calls onCertifyClick and the title text calls onBirthdayClick.
            this.actionButton.setOnClickListener(certifyClickListener);
            this.titleText.setOnClickListener(birthdayClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private com.skt.tlife.ui.fragment.member.AgentAgreeFragment value;
        /**
         * Returns this for a fragment and null for null, so setOnClickListener then receives null
         * and the view loses its handler.
         */
        public FirstClickListener setValue(com.skt.tlife.ui.fragment.member.AgentAgreeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view to the fragment last stored by setValue.
            this.value.onBirthdayClick(arg0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.skt.tlife.ui.fragment.member.AgentAgreeFragment value;
        public SecondClickListener setValue(com.skt.tlife.ui.fragment.member.AgentAgreeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCertifyClick(arg0);
        }
    }

    /**
     * Throws RuntimeException when the root tag is not layout/fragment_agent_agree_0, so this
     * binding is never attached to another layout's views.
     */
    public static AgentAgreeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_agent_agree_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgentAgreeBinding(bindingComponent, view);
    }
}
