/*
 * Holds direct references to the views of a time offer layout: a theme block with a title TextView
 * and a DayTimerView, a LoopViewPager for offers and a coming soon block. The constructor collects
 * them with mapBindings through the slots in sViewsWithIds, then marks the binding dirty and
 * schedules a pass. Binding passes only clear the dirty flags and no variables are accepted, so
 * callers work with the views through the public fields.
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
import com.skt.tlife.ui.customview.DayTimerView;
import com.skt.tlife.ui.customview.LoopViewPager;

public class SpecialTodayTimeOfferItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots. For example, R.id.timeOfferVP goes to slot 4, which the constructor
     * reads as offerViewPager.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final RelativeLayout mboundView0;
    public final LinearLayout commingSoonLayout;
    public final LinearLayout themeLayout;
    public final DayTimerView themeTimer;
    public final TextView title;
    public final LoopViewPager offerViewPager;

    static {
        sViewsWithIds.put(R.id.timeOfferThemeLL, 1);
        sViewsWithIds.put(R.id.timeOfferTitleTV, 2);
        sViewsWithIds.put(R.id.timeOfferThemeTimeCV, 3);
        sViewsWithIds.put(R.id.timeOfferVP, 4);
        sViewsWithIds.put(R.id.timeOfferCommingSoonLL, 5);
    }

    private long mDirtyFlags;

    public SpecialTodayTimeOfferItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // -1 sets every bit until invalidateAll below narrows the flags to 1.
        mDirtyFlags = -1;
        // Six slots: the root in slot 0 and five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        // initialize components
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag. setRootTag then stores this binding there.
        mboundView0.setTag(null);
        commingSoonLayout = (LinearLayout) bindings[5];
        themeLayout = (LinearLayout) bindings[1];
        themeTimer = (DayTimerView) bindings[3];
        title = (TextView) bindings[2];
        offerViewPager = (LoopViewPager) bindings[4];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings once the flag is set.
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
            // Cleared under the lock shared with invalidateAll, so flags set later wait for the
            // next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // Zero observed fields were registered, so no change is handled.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                // Every variable id is rejected.
                variableSet = false;
        }
        return variableSet;
    }

    public static SpecialTodayTimeOfferItemBinding bind(View view,
                                                            DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/view_special_today_time_offer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpecialTodayTimeOfferItemBinding(bindingComponent, view);
    }
}
