/*
 * Binds a mission item layout and routes clicks on contentLayout to the fragment's
 * onMissionItemClick. setItem stores the fragment, sets dirty bit 0x1 and schedules a pass.
 * executeBindings then reuses a single MissionClickListener, points it at the fragment and
 * installs it on contentLayout, or installs null when no fragment is set. The remaining views are
 * only exposed as public fields for callers to fill.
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
import com.skt.tlife.ui.fragment.recommend.RecommendFragment;

/**
 * Binds one mission item. Its only variable is item (id 1), the fragment that receives clicks on
 * contentLayout.
 */
public class SpecialTodayMissionItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final RelativeLayout mboundView0;
    public final RelativeLayout contentLayout;
    // variables
    private RecommendFragment mItem;
    // listeners
    private MissionClickListener mItemContentLayoutAndroidViewViewOnClickListener;
    public final TextView date;
    public final TextView description;
    public final RelativeLayout dimmedLayout;
    public final View lineView;
    public final TextView newTag;
    public final TextView skyOnlyTag;
    public final ImageView thumbnail;
    public final TextView ticket;
    public final TextView title;

    static {
        // Slot 1 has no id entry. contentLayout is located by its layout tag, which is why the
        // constructor clears that tag.
        sViewsWithIds.put(R.id.lineV, 2);
        sViewsWithIds.put(R.id.thumnailIV, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.descriptionTV, 5);
        sViewsWithIds.put(R.id.dateTV, 6);
        sViewsWithIds.put(R.id.ticketTV, 7);
        sViewsWithIds.put(R.id.dimmedV, 8);
        sViewsWithIds.put(R.id.newTagTV, 9);
        sViewsWithIds.put(R.id.skyOnlyTagTV, 10);
    }

    private long mDirtyFlags;

    public SpecialTodayMissionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // -1 sets every bit until invalidateAll below narrows the flags to 2.
        mDirtyFlags = -1;
        // Eleven slots: the root in slot 0, contentLayout in slot 1 and nine id-mapped views in
        // slots 2 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        // initialize components
        date = (TextView) bindings[6];
        description = (TextView) bindings[5];
        dimmedLayout = (RelativeLayout) bindings[8];
        lineView = (View) bindings[2];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag. setRootTag then stores this binding there.
        mboundView0.setTag(null);
        newTag = (TextView) bindings[9];
        contentLayout = (RelativeLayout) bindings[1];
        contentLayout.setTag(null);
        skyOnlyTag = (TextView) bindings[10];
        thumbnail = (ImageView) bindings[3];
        ticket = (TextView) bindings[7];
        title = (TextView) bindings[4];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh. Because executeBindings tests 0x3, the click listener
            // is set on the first pass even if setItem was never called.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null unless a fragment is set, in which case the pass below removes any click
        // listener.
        MissionClickListener javaUtilObjectsNullItemMItemMissionClickListenerNull = null;
        RecommendFragment item = mItem;

        // Mask 0x3 covers the setItem bit 0x1 and the refresh bit 0x2. Example: right after
        // construction the flags are 2, and 2 & 3 is nonzero, so with no item contentLayout gets a
        // null listener.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // One listener is created on first need and then reused, so each pass only repoints it
            // at the current fragment.
            if (mItemContentLayoutAndroidViewViewOnClickListener == null) {
                mItemContentLayoutAndroidViewViewOnClickListener = new MissionClickListener();
            }
            // item is non-null here, so setItem returns the listener itself.
            javaUtilObjectsNullItemMItemMissionClickListenerNull = mItemContentLayoutAndroidViewViewOnClickListener
                    .setItem(item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setOnClickListener(javaUtilObjectsNullItemMItemMissionClickListenerNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // A variable that is not a RecommendFragment throws ClassCastException. null is
                // accepted and clears the item.
                setItem((RecommendFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(RecommendFragment Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps bits already pending, so 0x2 from invalidateAll becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered callbacks that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static SpecialTodayMissionItemBinding bind(View view,
                                                          DataBindingComponent bindingComponent) {
        if (!"layout/view_special_today_mission_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpecialTodayMissionItemBinding(bindingComponent, view);
    }

    public static class MissionClickListener implements View.OnClickListener {
        private RecommendFragment value;

        public MissionClickListener setItem(RecommendFragment item) {
            this.value = item;
            // Returns null for a null item, so callers install no listener rather than one with no
            // target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever this listener is installed by executeBindings, because
            // installation only follows setItem with a non-null fragment.
            this.value.onMissionItemClick(view);
        }
    }
}
