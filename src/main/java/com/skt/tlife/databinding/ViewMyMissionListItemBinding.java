/*
 * Binds one mission list row: the constructor maps 13 views into fields and schedules a first
 * bind, and setModel stores the presenter and flags bit 0. executeBindings then snapshots and
 * clears the dirty bits under the object lock and sets or removes the row's click listener. One
 * MissionListItemClickHandler instance is reused across model changes. Only itemLayout (slot 1)
 * and the root (slot 0) have their tags cleared; the other views are only exposed for callers to
 * fill.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for one mission list row. Only itemLayout reacts to clicks, and it forwards them to
 * MissionSituationPresenter.onMissionClick.
 */
public class ViewMyMissionListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 2 to 12 of the bindings array from id keys; slots 0 and 1 are the root and
     * itemLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumnailIV, 2);
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.descriptionTV, 4);
        sViewsWithIds.put(R.id.priceTV, 5);
        sViewsWithIds.put(R.id.dateTV, 6);
        sViewsWithIds.put(R.id.dimmedV, 7);
        sViewsWithIds.put(R.id.StateIV, 8);
        sViewsWithIds.put(R.id.newTagTV, 9);
        sViewsWithIds.put(R.id.skyOnlyTagTV, 10);
        sViewsWithIds.put(R.id.mTopV, 11);
        sViewsWithIds.put(R.id.mBottomV, 12);
    }
    // views

    public final android.view.View bottomView;
    public final android.widget.RelativeLayout dimmedLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView newTagText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView skyOnlyTagText;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.TextView titleText;
    public final android.view.View topView;
    public final android.view.View stateView;
    /**
     * Presenter from the last setModel call; a null value makes the next bind pass remove
     * itemLayout's listener.
     */
    private com.skt.tlife.ui.activity.my.missionsituation.MissionSituationPresenter mModel;
    /**
     * Made lazily on the first bind with a non-null model and kept, so rows bound again reuse it.
     */
    private MissionListItemClickHandler mModelClickHandler;

    public ViewMyMissionListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots, indexes 0 to 12, matching the highest index 12 used by the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.stateView = (android.view.View) bindings[8];
        this.dateText = (android.widget.TextView) bindings[6];
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.dimmedLayout = (android.widget.RelativeLayout) bindings[7];
        this.bottomView = (android.view.View) bindings[12];
        this.topView = (android.view.View) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared only for slot 0 (the root) and slot 1 (itemLayout).
        this.rootLayout.setTag(null);
        this.newTagText = (android.widget.TextView) bindings[9];
        this.priceText = (android.widget.TextView) bindings[5];
        this.itemLayout = (android.widget.RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.skyOnlyTagText = (android.widget.TextView) bindings[10];
        this.thumbnailImage = (android.widget.ImageView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // The binding is stored on the root first, then bit 1 is set so the listener state is
        // applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2; this still passes the 0x3 test in executeBindings,
                // so the listener is set again even with no model change.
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

    /**
     * Accepts only variable id 1; for any other id nothing changes and false is returned.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 1 is the binding variable id of the model
            case 1 :
                // Throws ClassCastException for a non-presenter object; null is accepted and
                // clears the listener on the next bind.
                setModel((com.skt.tlife.ui.activity.my.missionsituation.MissionSituationPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.skt.tlife.ui.activity.my.missionsituation.MissionSituationPresenter Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is raised under the lock before the rebind request, so the pending pass is
            // guaranteed to see it.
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
            // Reading and zeroing in one locked step means bits set later trigger a new pass
            // rather than being wiped by this one.
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.activity.my.missionsituation.MissionSituationPresenter model = mModel;
        MissionListItemClickHandler modelClickHandler = null;

        // Example: after setModel(p) flags are 0x1; 0x1 & 0x3 is non-zero and p is non-null, so
        // the handler is retargeted to p.
        if (((dirtyFlags & 0x3L) != 0) && (model != null)) {

                if (mModelClickHandler == null) {
                    mModelClickHandler = new MissionListItemClickHandler();
                }
                modelClickHandler = mModelClickHandler.setValue(model);
        }
        // When the model is null, modelClickHandler stays null and itemLayout loses its listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemLayout.setOnClickListener(modelClickHandler);
        }
    }

    public static ViewMyMissionListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged with any other string, or untagged, throws before a binding is built.
        if (!"layout/view_my_mission_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyMissionListItemBinding(bindingComponent, view);
    }

    public static class MissionListItemClickHandler implements View.OnClickListener {
        private com.skt.tlife.ui.activity.my.missionsituation.MissionSituationPresenter value;

        public MissionListItemClickHandler setValue(com.skt.tlife.ui.activity.my.missionsituation.MissionSituationPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Never reached with a null value: the handler is installed only after setValue
            // received a non-null presenter.
            this.value.onMissionClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
