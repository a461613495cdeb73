/*
 * Connects the views of the activity_addinfo layout to an InterestPresenter so that taps on either
 * of its two text views reach the presenter's onClick. The constructor maps the inflated tree into
 * the view fields, then calls invalidateAll to mark the binding dirty and schedule a rebind.
 * setMemberItem stores the presenter, sets its own dirty bit and schedules another rebind.
 * executeBindings takes and clears the dirty bits under the object lock, wraps the presenter in a
 * reused AddInfoClickListener and installs it on both text views, or installs null when no
 * presenter is set.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.InterestPresenter;

public class AddInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title bar's view id to slot 3 of the array that mapBindings fills; slot 0 is the
     * root and slots 1 and 2 hold the two text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
    }
    // views
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.skt.tlife.ui.activity.my.mymembermanage.presenter.InterestPresenter memberItem;
    private com.skt.tlife.databinding.AddInfoBinding.AddInfoClickListener clickListener;
    // bit flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public AddInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers slots 0 through 3, one past the highest index used.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.firstText = (android.widget.TextView) bindings[1];
        // The root's and text views' tags are reset to null once mapped; the title bar, found by
        // id, keeps its tag.
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setMemberItem is dropped, but
                // executeBindings still rebinds because its mask 0x3 includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable accepted; a value of another type fails the cast with
        // ClassCastException, and false tells the caller this layout has no such variable.
        switch (variableId) {
            case 1 :
                setMemberItem((com.skt.tlife.ui.activity.my.mymembermanage.presenter.InterestPresenter) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMemberItem(com.skt.tlife.ui.activity.my.mymembermanage.presenter.InterestPresenter MemberItem) {
        this.memberItem = MemberItem;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so if both happen before a rebind the
            // flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The constructor registers 0 observed fields, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setter running during binding sets
        // fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the null check and setValue on the same presenter even if
        // setMemberItem runs meanwhile.
        com.skt.tlife.ui.activity.my.mymembermanage.presenter.InterestPresenter memberItem = this.memberItem;
        com.skt.tlife.databinding.AddInfoBinding.AddInfoClickListener clickListenerMemberItemOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no presenter the listener variable stays null, so both text views lose
                // their click listener.
                if (memberItem != null) {
                    // read memberItem::onClick(android.view.View)
                    if (clickListener == null) { clickListener = new com.skt.tlife.databinding.AddInfoBinding.AddInfoClickListener();}
                    // One listener instance is reused across rebinds; setValue swaps in the
                    // presenter and returns the listener itself.
                    clickListenerMemberItemOnClickAndroidViewViewOnClickListener = clickListener.setValue(memberItem);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share the listener, so a tap on either calls the presenter's onClick with
            // the tapped view.
            this.firstText.setOnClickListener(clickListenerMemberItemOnClickAndroidViewViewOnClickListener);
            this.secondText.setOnClickListener(clickListenerMemberItemOnClickAndroidViewViewOnClickListener);
        }
    }

    public static AddInfoBinding bind(View root, android.databinding.DataBindingComponent component) {
        // The root's tag must equal this layout's tag exactly; a null or different tag throws
        // before any view is mapped.
        if (!"layout/activity_addinfo_0".equals(root.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AddInfoBinding(component, root);
    }

    public static class AddInfoClickListener implements android.view.View.OnClickListener{
        private InterestPresenter value;
        public AddInfoClickListener setValue(InterestPresenter value) {
            this.value = value;
            // Returning null for a null presenter yields setOnClickListener(null) rather than a
            // listener whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
