/*
 * Maps the views of a mission list row and attaches a click handler to the row itself. The
 * presenter comes in through setMission or setVariable, raises bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags and, when bit 0x1 or 0x2 is set, sets or clears the
 * root's listener. rootLayout is public, so callers can reach the clickable row directly.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.mission.MissionListPresenter;

/**
 * Binding for view_mission_zone_list_item. A click anywhere on the root row goes to
 * MissionListPresenter.onMissionItemClick.
 */
public class MissionZoneListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView dateTV;
    public final TextView descriptionTV;
    public final RelativeLayout dimmedView;
    public final TextView newTagTV;
    public final TextView skyOnlyTagTV;
    public final ImageView thumbnailIV;
    public final TextView ticketTV;
    public final TextView titleTV;
    private MissionListPresenter mission;
    /**
     * 0x1 is set by setMission and 0x2 by invalidateAll; the starting -1 is overwritten by the
     * constructor.
     */
    private long mDirtyFlags = -1;
    private ClickListener clickListener;
    /**
     * Slot 0, found by tag rather than by id; this is the view that receives the ClickListener.
     */
    public final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow these puts, and the constructor casts each slot to the widget type
        // of its field.
        sViewsWithIds.put(R.id.thumnailIV, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.descriptionTV, 3);
        sViewsWithIds.put(R.id.dateTV, 4);
        sViewsWithIds.put(R.id.ticketTV, 5);
        sViewsWithIds.put(R.id.dimmedV, 6);
        sViewsWithIds.put(R.id.newTagTV, 7);
        sViewsWithIds.put(R.id.skyOnlyTagTV, 8);
    }
    public MissionZoneListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots; only slot 0, the root, is found by tag, so only its tag is reset.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dateTV = (TextView) bindings[4];
        this.descriptionTV = (TextView) bindings[3];
        this.dimmedView = (RelativeLayout) bindings[6];
        this.newTagTV = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skyOnlyTagTV = (TextView) bindings[8];
        this.thumbnailIV = (ImageView) bindings[1];
        this.ticketTV = (TextView) bindings[5];
        this.titleTV = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which lies within the 0x3 mask, so the listener is
                // reapplied on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts variable id 1 as a MissionListPresenter and returns false for any other id without
     * storing it.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setMission((MissionListPresenter) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setMission(MissionListPresenter mission) {
        this.mission = mission;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so there is never a change to report.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a later setMission sets its bit again
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        MissionListPresenter mission = this.mission;
        ClickListener missionOnMissionItemClickAndroi = null;
        // Mask 0x3: for example, flags of 0x2 after invalidateAll give 0x2 & 0x3 = 0x2, so the
        // current presenter, even an unchanged one, is attached again.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mission leaves the listener null, and the setOnClickListener below clears the
            // row's earlier listener.
            if (mission != null) {
                if (clickListener == null) {
                    clickListener = new ClickListener();
                }
                missionOnMissionItemClickAndroi = clickListener.setMission(mission);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(missionOnMissionItemClickAndroi);
        }
    }
    public static MissionZoneListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_mission_zone_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MissionZoneListItemBinding(bindingComponent, view);
    }
    /**
     * One instance per binding, created on first need; onClick hands the clicked view to
     * onMissionItemClick of the stored presenter.
     */
    public static class ClickListener implements View.OnClickListener{
        private MissionListPresenter mission;
        public ClickListener setMission(MissionListPresenter mission) {
            this.mission = mission;
            return (mission == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mission.onMissionItemClick(arg0);
        }
    }
}
