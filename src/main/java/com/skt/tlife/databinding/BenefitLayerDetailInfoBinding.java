/*
 * Binds the detail info layout, a root linear layout with three view stubs for the coupon, digital
 * and target tag layers. No variables or observed fields exist, so the dirty state is one bit that
 * invalidateAll sets and executeBindings clears, with no view updated in between. The stubs are
 * exposed as they are; nothing here inflates them.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.skt.tlife.R;

public class BenefitLayerDetailInfoBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings fills slots only from the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Stubs take slots 1 to 3; with the root at slot 0, mapBindings is asked for four slots.
        viewIds.put(R.id.couponDetailInfoLayerVS, 1);
        viewIds.put(R.id.digitalDetailInfoLayerVS, 2);
        viewIds.put(R.id.targetTagLayerVS, 3);
    }

    @NonNull
    public final ViewStubCompat targetTagLayerVS;
    @NonNull
    public final ViewStubCompat digitalDetailInfoLayerVS;
    @NonNull
    public final ViewStubCompat couponDetailInfoLayerVS;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public BenefitLayerDetailInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch and
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        targetTagLayerVS = (ViewStubCompat) bindings[3];
        digitalDetailInfoLayerVS = (ViewStubCompat) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        couponDetailInfoLayerVS = (ViewStubCompat) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is the whole dirty state; the -1 from the field initializer is
            // replaced here during construction.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Clearing the bits under the lock is the only effect of a rebind; hasPendingBindings then
        // reports false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BenefitLayerDetailInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the constructor's casts; an untagged view throws as well.
        if (!"layout/view_benefit_layer_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitLayerDetailInfoBinding(bindingComponent, view);
    }
}
