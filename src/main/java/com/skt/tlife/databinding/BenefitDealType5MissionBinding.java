/*
 * Gives typed access to the three texts of a mission row: the goal count, the invite count and the
 * remaining-goal guide. The constructor collects them with one mapBindings call and then
 * invalidates itself. Because the binding declares no variables and observes no fields, a rebind
 * clears the dirty flag and touches no view; callers set the texts directly through the public
 * fields.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for a mission deal: the goal, the friends invited so far and how many are still needed.
 */
public class BenefitDealType5MissionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot its view takes in the bindings array, counting from 1 after the
        // root.
        sViewsWithIds.put(R.id.tryMissionGoalTotalCntTV, 1);
        sViewsWithIds.put(R.id.tryMissionInviteCntTV, 2);
        sViewsWithIds.put(R.id.tryMissionSuccessGoalCntTV, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView goalCountText;
    public final android.widget.TextView inviteCountText;
    public final android.widget.TextView remainGuideText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BenefitDealType5MissionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goalCountText = (android.widget.TextView) bindings[1];
        this.inviteCountText = (android.widget.TextView) bindings[2];
        this.remainGuideText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR, because 1 is the only flag bit this
                // binding has.
                mDirtyFlags = 0x1L;
        }
        // Hands off to the base class, which runs executeBindings later instead of at once.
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
        // No field is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside one synchronized block keeps another thread from seeing
            // a half-finished reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BenefitDealType5MissionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Raises a RuntimeException that carries the actual tag, which helps spot a view inflated
        // from another layout.
        if (!"layout/view_benefit_deal_type5_mission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitDealType5MissionBinding(bindingComponent, view);
    }
}
