/*
 * Binds a sort option row, a RelativeLayout around one TextView, to a MissionListPresenter for
 * click handling. Neither view has an id entry, so both are found by binding tag and have that tag
 * cleared. A presenter given through setMission or setVariable raises bit 0x1 and requests a
 * rebind. executeBindings then puts a ClickListener on the text, or removes it when the presenter
 * is null.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.ui.activity.mission.MissionListPresenter;

/**
 * Binding for view_mission_zone_sortbox_item. Clicks on the text go to
 * MissionListPresenter.onSortClick.
 */
public class MissionZoneSortboxItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView textView;
    private MissionListPresenter mission;
    /**
     * Bit 0x1 tracks setMission and 0x2 tracks invalidateAll; all bits start set through -1 until
     * the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1;
    private ClickListener clickListener;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // Both lookup tables are null because every mapped view is found by tag.
        sViewsWithIds = null;
    }
    public MissionZoneSortboxItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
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
     * Only id 1 is recognised, and its value must be a MissionListPresenter; any other id gives
     * false.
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
        // Property 1 is announced to listeners, then a rebind is queued on the base class.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionListPresenter mission = this.mission;
        ClickListener missionOnSortClickAndroi = null;
        // Mask 0x3 matches a new presenter (0x1) or a full invalidation (0x2); with neither set,
        // the text keeps its current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mission leaves the listener null, and the setOnClickListener below clears any
            // earlier one.
            if (mission != null) {
                if (clickListener == null) {
                    clickListener = new ClickListener();
                }
                missionOnSortClickAndroi = clickListener.setMission(mission);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setOnClickListener(missionOnSortClickAndroi);
        }
    }
    public static MissionZoneSortboxItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_mission_zone_sortbox_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MissionZoneSortboxItemBinding(bindingComponent, view);
    }
    /**
     * Created once and then retargeted by setMission; onClick passes the clicked view on to the
     * stored presenter.
     */
    public static class ClickListener implements View.OnClickListener{
        private MissionListPresenter mission;
        public ClickListener setMission(MissionListPresenter mission) {
            this.mission = mission;
            return (mission == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mission.onSortClick(arg0);
        }
    }
}
