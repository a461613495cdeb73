/*
 * Wraps the layout tagged "layout/view_counter_timer_animation_0" and exposes its hour, minute and
 * second TextViews for callers to update. The constructor maps them by id into slots 1 to 3, with
 * the root at slot 0, then tags the root with the binding and marks it dirty. No variable feeds
 * the views, so rebinding clears the dirty flag and leaves their text to the caller.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the clock part of a DayTimerView: hours, minutes and seconds.
 */
public class CounterTimerAnimationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slots must stay in step with the casts in the constructor and with the count of 4
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hourTV, 1);
        sViewsWithIds.put(R.id.minuteTV, 2);
        sViewsWithIds.put(R.id.secondTV, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView hourTV;
    public final android.widget.TextView minuteTV;
    public final android.widget.TextView secondTV;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CounterTimerAnimationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 4 is one more than the highest slot, secondTV at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hourTV = (android.widget.TextView) bindings[1];
        this.minuteTV = (android.widget.TextView) bindings[2];
        this.secondTV = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. Since nothing is bound, its only effect is to reset
        // mDirtyFlags.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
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
            mDirtyFlags = 0;
        }
    }

    public static CounterTimerAnimationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found, which is null for an untagged view.
        if (!"layout/view_counter_timer_animation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CounterTimerAnimationBinding(bindingComponent, view);
    }
}
