/*
 * Binds the deal layer layout: a public root linear layout and three view stubs. No variables or
 * observed fields exist, so invalidateAll only sets bit 0x1 and requests a rebind, and a rebind
 * only clears that bit.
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

public class BenefitLayerDisDealBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots in order: 1 benefitFailInfoTextVS, 2 benefitBaseDealVS, 3 dealType3GuideVS.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.benefitFailInfoTextVS, 1);
        viewIds.put(R.id.benefitBaseDealVS, 2);
        viewIds.put(R.id.dealType3GuideVS, 3);
    }

    @NonNull
    public final ViewStubCompat dealInfoStub;
    @NonNull
    public final ViewStubCompat altDealInfoStub;
    @NonNull
    public final ViewStubCompat extraDealStub;

    /**
     * Public here, so the root linear layout can be reached without getRoot and a cast.
     */
    @NonNull
    public final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public BenefitLayerDisDealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        // dealInfoStub takes slot 2, the benefitBaseDealVS stub, and altDealInfoStub below takes
        // slot 1, benefitFailInfoTextVS; pick a field by its id, not by its position.
        dealInfoStub = (ViewStubCompat) bindings[2];
        altDealInfoStub = (ViewStubCompat) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        extraDealStub = (ViewStubCompat) bindings[3];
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, this binding's own bit alone decides whether work is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification is declined with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BenefitLayerDisDealBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged for this exact layout, including an untagged one, throws here.
        if (!"layout/view_benefit_layer_dis_deal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitLayerDisDealBinding(bindingComponent, view);
    }
}
