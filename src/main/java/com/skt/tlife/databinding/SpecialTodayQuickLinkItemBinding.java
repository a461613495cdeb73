/*
 * Binds a quick link row of five item layouts and routes clicks on any of them to the fragment's
 * onCategoryClick, passing the clicked view. setItem stores the fragment, sets dirty bit 0x1 and
 * schedules a pass. executeBindings then repoints one shared QuickLinkClickListener at the
 * fragment and installs it on all five items, or installs null on all five when no fragment is
 * set. The new marks, ticket texts and other views are exposed only as public fields for callers
 * to fill.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.fragment.recommend.RecommendFragment;

public class SpecialTodayQuickLinkItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 have no id entries: the five item layouts are found by their layout tags, which
     * the constructor clears. The id-mapped views start at slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final RelativeLayout mboundView0;
    // variables
    private RecommendFragment mItem;
    // listeners
    private QuickLinkClickListener mItemQuickLinkFirstItemAndroidViewViewOnClickListener;
    public final RelativeLayout firstItem;
    public final View appNewMark;
    public final RelativeLayout secondItem;
    public final RelativeLayout thirdItem;
    public final View eventNewMark;
    public final View lineView;
    public final RelativeLayout fourthItem;
    public final View missionNewMark;
    public final LinearLayout quickLinkLayout;
    public final TextView remainTicketAmount;
    public final RelativeLayout fifthItem;
    public final TextView ticketText;

    static {
        sViewsWithIds.put(R.id.lineV, 6);
        sViewsWithIds.put(R.id.quickLinkLL, 7);
        sViewsWithIds.put(R.id.missionNewV, 8);
        sViewsWithIds.put(R.id.appNewV, 9);
        sViewsWithIds.put(R.id.eventNewV, 10);
        sViewsWithIds.put(R.id.ticketTV, 11);
        sViewsWithIds.put(R.id.remainTicketAmtTV, 12);
    }

    private long mDirtyFlags;

    public SpecialTodayQuickLinkItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // -1 sets every bit until invalidateAll narrows the flags to 2.
        mDirtyFlags = -1;
        // Thirteen slots: the root, five tagged item layouts and seven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);

        // initialize components
        firstItem = (RelativeLayout) bindings[3];
        // Clears this item's layout marker tag, as is done for the other four items and the root.
        firstItem.setTag(null);
        appNewMark = (View) bindings[9];
        secondItem = (RelativeLayout) bindings[1];
        secondItem.setTag(null);
        thirdItem = (RelativeLayout) bindings[4];
        thirdItem.setTag(null);
        eventNewMark = (View) bindings[10];
        lineView = (View) bindings[6];
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        fourthItem = (RelativeLayout) bindings[2];
        fourthItem.setTag(null);
        missionNewMark = (View) bindings[8];
        quickLinkLayout = (LinearLayout) bindings[7];
        remainTicketAmount = (TextView) bindings[12];
        fifthItem = (RelativeLayout) bindings[5];
        fifthItem.setTag(null);
        ticketText = (TextView) bindings[11];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh. Because executeBindings tests 0x3, the five listeners
            // are set on the first pass even without setItem.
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
        // Stays null unless a fragment is set, in which case the pass below removes the click
        // listeners from all five items.
        QuickLinkClickListener javaUtilObjectsNullItemMItemQuickLinkClickListenerNull = null;
        RecommendFragment item = mItem;

        // Mask 0x3 covers the setItem bit 0x1 and the invalidateAll bit 0x2. Example:
        // setItem(fragment) before the first pass gives flags 2 | 1 = 3, so the listener is
        // created and pointed at the fragment.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // A single listener instance serves all five items. onCategoryClick receives whichever
            // item view was clicked.
            if (mItemQuickLinkFirstItemAndroidViewViewOnClickListener == null) {
                mItemQuickLinkFirstItemAndroidViewViewOnClickListener = new QuickLinkClickListener();
            }
            javaUtilObjectsNullItemMItemQuickLinkClickListenerNull = mItemQuickLinkFirstItemAndroidViewViewOnClickListener
                    .setItem(item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five items get the same listener, or all five get null.
            this.firstItem.setOnClickListener(javaUtilObjectsNullItemMItemQuickLinkClickListenerNull);
            this.secondItem.setOnClickListener(javaUtilObjectsNullItemMItemQuickLinkClickListenerNull);
            this.thirdItem.setOnClickListener(javaUtilObjectsNullItemMItemQuickLinkClickListenerNull);
            this.fourthItem.setOnClickListener(javaUtilObjectsNullItemMItemQuickLinkClickListenerNull);
            this.fifthItem.setOnClickListener(javaUtilObjectsNullItemMItemQuickLinkClickListenerNull);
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

    public static SpecialTodayQuickLinkItemBinding bind(View view,
                                                            DataBindingComponent bindingComponent) {
        if (!"layout/view_special_today_quick_link_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpecialTodayQuickLinkItemBinding(bindingComponent, view);
    }

    public static class QuickLinkClickListener implements View.OnClickListener {
        private RecommendFragment value;

        public QuickLinkClickListener setItem(RecommendFragment item) {
            this.value = item;
            // Returns null for a null item, so callers install no listener rather than one with no
            // target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever this listener is installed by executeBindings, because
            // installation only follows setItem with a non-null fragment.
            this.value.onCategoryClick(view);
        }
    }
}
