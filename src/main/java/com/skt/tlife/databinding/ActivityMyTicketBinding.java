/*
 * Holds typed references to the views of the activity_my_ticket layout, and sends clicks on the
 * button in slot 1 to a TicketActivity's onSavingClick. setActivity, or setVariable with id 1,
 * stores the activity and raises dirty bit 0x1. executeBindings later takes and clears the bits
 * under the lock. When 0x1 or the invalidate bit 0x2 is set, it attaches a reused
 * TicketClickListener, or clears the listener if the activity is null.
 */
package com.skt.tlife.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.skt.tlife.R;

public class ActivityMyTicketBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBarCV, 2);
        sViewsWithIds.put(R.id.TICKETBAR, 3);
        sViewsWithIds.put(R.id.remainTicketLabelTV, 4);
        sViewsWithIds.put(R.id.mTotalTicketCnt, 5);
        sViewsWithIds.put(R.id.mTablayout, 6);
        sViewsWithIds.put(R.id.mPager, 7);
    }
    // views
    public final android.widget.RelativeLayout ticketBar;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.widget.TextView remainTicketLabelText;
    public final com.skt.tlife.ui.customview.ViewPagerNoSwipe pager;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    public final android.widget.TextView totalTicketCountText;
    // variables
    @Nullable
    private com.skt.tlife.ui.activity.my.ticket.TicketActivity activity;
    // listeners
    @Nullable
    private ActivityMyTicketBinding.TicketClickListener clickListener;
    /**
     * Private, unlike the other views; executeBindings sets or removes its click listener.
     */
    private final android.widget.Button savingButton;
    /**
     * 0x1 means the activity changed and 0x2 means a full invalidate. The initial -1 is replaced
     * by 0x2 in the constructor.
     */
    private long dirtyFlags = -1;

    public ActivityMyTicketBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ticketBar = (android.widget.RelativeLayout) bindings[3];
        this.pager = (com.skt.tlife.ui.customview.ViewPagerNoSwipe) bindings[7];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[6];
        this.totalTicketCountText = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.savingButton = (android.widget.Button) bindings[1];
        // The tags on slots 0 and 1 served only to let mapBindings locate these views, so both are
        // cleared.
        this.savingButton.setTag(null);
        this.remainTicketLabelText = (android.widget.TextView) bindings[4];
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with 0x2 drops a pending 0x1, yet 0x2 alone still passes
                // the 0x3 check and rebinds from the current activity.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case 1 :
                setActivity((com.skt.tlife.ui.activity.my.ticket.TicketActivity) variable);
        
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is allowed; the next pass then sets a null listener on savingButton.
     */
    public void setActivity(@Nullable com.skt.tlife.ui.activity.my.ticket.TicketActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // Example: construction leaves 0x2, and setActivity makes it 0x3. This block copies 0x3
        // and stores 0, so hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            com.skt.tlife.ui.activity.my.ticket.TicketActivity activity = this.activity;
            com.skt.tlife.ui.activity.my.ticket.TicketActivity activityJavaLangObjectNull = null;
            ActivityMyTicketBinding.TicketClickListener activityOnSavingClickAndroidDatabindingCollectionsDynamicListenerUtilListenerSetterNull = null;

            if ((dirtyFlags & 0x3L) != 0) {
                    activityJavaLangObjectNull = activity;
                // The listener object is created once and only retargeted on later rebinds.
                if (activityJavaLangObjectNull != null) {
                    // read activity::onSavingClick
                    activityOnSavingClickAndroidDatabindingCollectionsDynamicListenerUtilListenerSetterNull = (((clickListener == null) ? (clickListener = new ActivityMyTicketBinding.TicketClickListener()) : clickListener).setActivity(activityJavaLangObjectNull));
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null value removes the click handler from savingButton.
            this.savingButton.setOnClickListener(activityOnSavingClickAndroidDatabindingCollectionsDynamicListenerUtilListenerSetterNull);
        }
    }
    // Listener Stub Implementations
    public static class TicketClickListener implements android.view.View.OnClickListener {
        private com.skt.tlife.ui.activity.my.ticket.TicketActivity value;
        public TicketClickListener setActivity(com.skt.tlife.ui.activity.my.ticket.TicketActivity value) {
            this.value = value;
            // A null target yields null, so no listener without a target gets attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSavingClick(arg0);
        }
    }
    @NonNull
    public static ActivityMyTicketBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag is exactly the activity_my_ticket layout
        // marker; a null tag also fails.
        if (!"layout/activity_my_ticket_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
        }
        return new ActivityMyTicketBinding(bindingComponent, view);
    }
}
