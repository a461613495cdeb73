/*
 * Binds the main info layout: a root linear layout with two view stubs,
 * benefitMainInfoTableIncTitleVS and benefitMainInfoTableVS. With no variables, observed fields or
 * includes, the dirty state is a single bit set by invalidateAll and cleared by executeBindings,
 * and a rebind changes no view.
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

public class BenefitLayerMainInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.benefitMainInfoTableIncTitleVS, 1);
        viewIds.put(R.id.benefitMainInfoTableVS, 2);
    }

    @NonNull
    public final ViewStubCompat benefitMainInfoTableIncTitleVS;
    @NonNull
    public final ViewStubCompat benefitMainInfoTableVS;

    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so the binding reads as pending from the moment its fields exist; the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public BenefitLayerMainInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two stubs at 1 and 2 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        benefitMainInfoTableIncTitleVS = (ViewStubCompat) bindings[1];
        benefitMainInfoTableVS = (ViewStubCompat) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x1 is the only bit this binding uses.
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
        // No variable ids are known here, so every id gets false and nothing is stored.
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
            // Clearing the bits under the lock leaves hasPendingBindings false until the next
            // invalidation.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BenefitLayerMainInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout exactly; a mismatch throws with the tag found.
        if (!"layout/view_benefit_layer_main_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitLayerMainInfoBinding(bindingComponent, view);
    }
}
