/*
 * Exposes the four ViewStubCompat placeholders of the view_benefit_taken_barcode layout as typed
 * public fields under a RelativeLayout root, so callers can inflate each stub on demand. The
 * constructor maps the tree once through mapBindings, assigns the slots and calls invalidateAll.
 * bindingFlags, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports it.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.skt.tlife.R;

public class BenefitTakenBarcodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Root is slot 0 and the four stubs take 1 to 4, giving the array size 5.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    public final ViewStubCompat basicDealANDAddDealLayoutVS;
    private final RelativeLayout rootLayout;
    public final ViewStubCompat membershipLayer;
    public final ViewStubCompat membershipNoticeLayer;
    public final ViewStubCompat barcodeLayer;
    private long bindingFlags = -1L;

    static {
        // Field names differ from ids: membershipNoticeLayer is memberShipTipLayoutVS (2),
        // barcodeLayer is tLifeBarcodeLayoutVS (3) and membershipLayer is memberShipLayoutVS (4).
        idToIndex.put(R.id.basicDealANDAddDealLayoutVS, 1);
        idToIndex.put(R.id.memberShipTipLayoutVS, 2);
        idToIndex.put(R.id.tLifeBarcodeLayoutVS, 3);
        idToIndex.put(R.id.memberShipLayoutVS, 4);
    }

    public BenefitTakenBarcodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includeLayouts, idToIndex);
        this.basicDealANDAddDealLayoutVS = (ViewStubCompat) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        this.membershipLayer = (ViewStubCompat) bindings[4];
        this.membershipNoticeLayer = (ViewStubCompat) bindings[2];
        this.barcodeLayer = (ViewStubCompat) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit; the -1L start value already marks a new binding as pending.
            bindingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return bindingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            // Clearing the flags ends the pending state.
            bindingFlags = 0;
        }
    }

    public static BenefitTakenBarcodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws before any mapping runs.
        if (!"layout/view_benefit_taken_barcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitTakenBarcodeBinding(bindingComponent, view);
    }
}
