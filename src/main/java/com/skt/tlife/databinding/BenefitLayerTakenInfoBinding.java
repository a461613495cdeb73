/*
 * Wraps the taken info layout so its stubs and root can be reached as typed fields after
 * inflation. The constructor fills a five-slot array, clears the root's binding tag, stores itself
 * as the root's binding and marks itself dirty; a rebind then only clears that mark, since there
 * is nothing to evaluate.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.skt.tlife.R;

/**
 * Holds four view stubs for the taken info layers. takenLayer, the root, is public. There are no variables or
 * expressions.
 */
public class BenefitLayerTakenInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 4 in this order; each field below takes its stub by slot, so emoticonLayer is
        // the stub at slot 2 and barcodeLayer the one at slot 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.takenMultiMediaVS, 1);
        viewIds.put(R.id.takenkakaoTalkVS, 2);
        viewIds.put(R.id.takenPurchaseGuideVS, 3);
        viewIds.put(R.id.takenCouponBarcodeVS, 4);
    }

    @NonNull
    public final ViewStubCompat barcodeLayer;
    @NonNull
    public final ViewStubCompat multimediaLayer;
    @NonNull
    public final ViewStubCompat purchaseGuideLayer;
    @NonNull
    public final ViewStubCompat emoticonLayer;

    @NonNull
    public final RelativeLayout takenLayer;

    /**
     * Any nonzero value means pending; -1 covers the time before invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    public BenefitLayerTakenInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching an onFieldChange that always answers false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        takenLayer = (RelativeLayout) bindings[0];
        takenLayer.setTag(null);
        barcodeLayer = (ViewStubCompat) bindings[4];
        multimediaLayer = (ViewStubCompat) bindings[1];
        purchaseGuideLayer = (ViewStubCompat) bindings[3];
        emoticonLayer = (ViewStubCompat) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child bindings, this bit alone decides whether work is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the same lock invalidateAll writes under means an invalidation made
            // after this point keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BenefitLayerTakenInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The equals check fails for a null tag too, so an untagged view throws here.
        if (!"layout/view_benefit_layer_taken_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitLayerTakenInfoBinding(bindingComponent, view);
    }
}
