/*
 * Holds typed references to the nine id-bearing views of a layout with a header bar, a ticket
 * ListView and a no-list panel. Nothing is bound to these views here; the class only lets callers
 * reach them through fields. Each rebind just clears the dirty flag.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class MissionSituationBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout ticketBar;
    public final ListView ticketList;
    public final TextView missionCountTV;
    public final RelativeLayout missionRL;
    public final TextView filterTV;
    public final TextView noListTV;
    public final TextView textView;
    public final View topView;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final LinearLayout ticketNoList;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot in the mapped array, and the constructor reads slots by
        // these numbers, so the two must change together.
        sViewsWithIds.put(R.id.TICKETBAR, 1);
        sViewsWithIds.put(R.id.mMissionTV, 2);
        sViewsWithIds.put(R.id.mMissionCountTV, 3);
        sViewsWithIds.put(R.id.mTextv, 4);
        sViewsWithIds.put(R.id.mTopV, 5);
        sViewsWithIds.put(R.id.mMissionRL, 6);
        sViewsWithIds.put(R.id.ticketnolist, 7);
        sViewsWithIds.put(R.id.mNoListTV, 8);
        sViewsWithIds.put(R.id.TICKETLIST, 9);
    }
    public MissionSituationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the root, located by tag, and 1 to 9 come from the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ticketBar = (LinearLayout) bindings[1];
        this.ticketList = (ListView) bindings[9];
        this.missionCountTV = (TextView) bindings[3];
        this.missionRL = (RelativeLayout) bindings[6];
        // Field names do not follow the ids one to one: filterTV is the view with id mMissionTV
        // and textView is the one with id mTextv, so match fields to views by slot number.
        this.filterTV = (TextView) bindings[2];
        this.noListTV = (TextView) bindings[8];
        this.textView = (TextView) bindings[4];
        this.topView = (View) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root was found by tag, so only its tag is reset; the nine id views keep theirs.
        this.rootLayout.setTag(null);
        this.ticketNoList = (LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
     * No variables exist for this layout, so every call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            variableSet = false;
        return variableSet;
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
    }
    public static MissionSituationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag string is refused with a RuntimeException that names
        // the tag it found.
        if (!"layout/view_missionsituation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MissionSituationBinding(bindingComponent, view);
    }
}
