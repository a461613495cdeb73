/*
 * Sets up the attendance card views and keeps a MissionListPresenter, tracking its arrival with
 * dirty bits. Setting the presenter raises bit 0x1 and asks for a rebind. The next executeBindings
 * reads and clears the flags, then gives the attendance button a ClickListener holding the
 * presenter, or no listener when the presenter is null. The ClickListener instance is created once
 * and reused across presenters.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.mission.MissionListPresenter;

/**
 * Binding for view_mission_zone_attendance_item. It routes attendance button clicks to the bound
 * MissionListPresenter.
 */
public class MissionZoneAttendanceItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button attendanceButton;
    public final ImageView attendanceBackground;
    public final RelativeLayout attendanceButtonRL;
    public final LinearLayout attendanceInfoLL;
    public final RelativeLayout attendanceStateRL;
    public final TextView dateTV;
    public final TextView descriptionTV;
    public final TextView loginDescriptionTV;
    public final TextView titleTV;
    private MissionListPresenter mission;
    /**
     * Bits: 0x1 means a presenter was set and 0x2 means the whole binding was invalidated. The
     * initial -1 is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;
    private ClickListener clickListener;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attendanceBackgroundIV, 2);
        sViewsWithIds.put(R.id.attendanceInfoLL, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.descriptionTV, 5);
        sViewsWithIds.put(R.id.attendanceStateRL, 6);
        sViewsWithIds.put(R.id.dateTV, 7);
        sViewsWithIds.put(R.id.loginDescriptionTV, 8);
        sViewsWithIds.put(R.id.attendanceButtonRL, 9);
    }
    public MissionZoneAttendanceItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the root and 1 is the attendance button, both found by tag; 2 to 9 come
        // from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.attendanceButton = (Button) bindings[1];
        // The button's tag is cleared because it was matched by tag; views found by id keep their
        // tags.
        this.attendanceButton.setTag(null);
        this.attendanceBackground = (ImageView) bindings[2];
        this.attendanceButtonRL = (RelativeLayout) bindings[9];
        this.attendanceInfoLL = (LinearLayout) bindings[3];
        this.attendanceStateRL = (RelativeLayout) bindings[6];
        this.dateTV = (TextView) bindings[7];
        this.descriptionTV = (TextView) bindings[5];
        this.loginDescriptionTV = (TextView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTV = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, which drops bit 0x1; both lie within the
                // 0x3 mask, so the next pass still resets the listener.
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
     * Variable id 1 is the only one taken and is cast to MissionListPresenter; any other id
     * returns false and changes nothing.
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
        // Notifies observers of property 1 before scheduling the rebind on the base class.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Taking and zeroing the flags under the lock means a presenter set during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionListPresenter mission = this.mission;
        ClickListener missionOnAttendanceClickAndroi = null;
        // Mask 0x3 matches either bit. For example, after only setMission the flags are 0x1, and
        // 0x1 & 0x3 is 0x1, so the listener is recomputed; with no bits set nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mission leaves the listener null, and the setOnClickListener below clears any
            // earlier one.
            if (mission != null) {
                if (clickListener == null) {
                    clickListener = new ClickListener();
                }
                missionOnAttendanceClickAndroi = clickListener.setMission(mission);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.attendanceButton.setOnClickListener(missionOnAttendanceClickAndroi);
        }
    }
    public static MissionZoneAttendanceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_mission_zone_attendance_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MissionZoneAttendanceItemBinding(bindingComponent, view);
    }
    /**
     * Forwards each click, with the clicked view, to onAttendanceClick of the presenter it was
     * last given.
     */
    public static class ClickListener implements View.OnClickListener{
        private MissionListPresenter mission;
        public ClickListener setMission(MissionListPresenter mission) {
            this.mission = mission;
            // Null in gives null out, so the caller can pass the result straight to
            // setOnClickListener.
            return (mission == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mission.onAttendanceClick(arg0);
        }
    }
}
