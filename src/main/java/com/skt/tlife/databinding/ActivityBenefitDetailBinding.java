/*
 * Keeps direct references to the benefit detail layout's views, so callers reach them through
 * fields instead of lookups. The constructor has mapBindings walk the root and fill an array
 * indexed by the numbers in sViewsWithIds, with slot 0 for the root, then casts each slot into its
 * field. The layout declares no variables, so setVariable rejects every id and executeBindings
 * only clears the dirty flags. bind checks the root's tag first, so a binding is created only for
 * the matching layout.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the benefit detail screen: the title bar, the detail list, and stubs for the deal
 * buttons, the payment buttons and the empty page that are inflated when the data arrives.
 */
public class ActivityBenefitDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so null is passed through to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the numbers
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.benefitListRV, 2);
        sViewsWithIds.put(R.id.bottomButtonLayerLL, 3);
        sViewsWithIds.put(R.id.buttonLayerVS, 4);
        sViewsWithIds.put(R.id.paymentButtonLayerVS, 5);
        sViewsWithIds.put(R.id.emptyLayerVS, 6);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    public final android.support.v7.widget.RecyclerView benefitList;
    public final android.widget.LinearLayout bottomButtonLayer;
    public final android.support.v7.widget.ViewStubCompat buttonLayerStub;
    public final android.support.v7.widget.ViewStubCompat paymentButtonLayerStub;
    public final android.support.v7.widget.ViewStubCompat emptyStub;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBenefitDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots = the root plus the six ids above; this count must grow whenever an id is added
        // to sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, which carried the layout name that bind checked.
        this.rootLayout.setTag(null);
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[1];
        this.benefitList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.bottomButtonLayer = (android.widget.LinearLayout) bindings[3];
        this.buttonLayerStub = (android.support.v7.widget.ViewStubCompat) bindings[4];
        this.paymentButtonLayerStub = (android.support.v7.widget.ViewStubCompat) bindings[5];
        this.emptyStub = (android.support.v7.widget.ViewStubCompat) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit this binding uses; with no variables it stands for a full
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still pending; the initial -1 also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll uses, so a flag set after
        // this block is kept for the next pass; nothing is bound afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBenefitDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here with a RuntimeException instead of a
        // wrong cast later.
        if (!"layout/activity_benefit_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBenefitDetailBinding(bindingComponent, view);
    }
}
