/*
 * Binds the taken main info layout: a root linear layout whose content is an included main info
 * layout, exposed as the mainInfo binding. That child is observed as local field 0; a change there
 * sets bit 0x1, invalidateAll sets bit 0x2 and cascades into the child, and a rebind clears both
 * bits and flushes the child at once.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.skt.tlife.R;

public class BenefitLayerTakenMainInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Two slots: the root at 0 and the included binding at 1, placed directly under the root.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"view_benefit_main_info"}, new int[]{1}, new int[]{R.layout.view_benefit_main_info});
        // No views are looked up by id; every slot is filled by tag or include.
        viewIds = null;
    }

    @NonNull
    public final BenefitMainInfoBinding mainInfo;

    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a child change and 0x2 a full invalidation; -1 keeps the binding pending until
     * the constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public BenefitLayerTakenMainInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        mainInfo = (BenefitMainInfoBinding) bindings[1];
        setRootTag(root);
        // Must come after mainInfo is assigned, because invalidateAll reaches into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: a pending child change leaves 0x1; this call replaces it with 0x2, which
            // still reads as pending.
            dirtyFlags = 0x2L;
        }
        mainInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only after this binding's own bits are found clear.
        if (mainInfo.hasPendingBindings()) {
            return true;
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
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainInfo((BenefitMainInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainInfo(BenefitMainInfoBinding MainInfo, int fieldId) {
        // Only field 0 of the child counts; other field ids leave the bits alone and return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flushes the child synchronously so its views are current when this pass returns.
        mainInfo.executePendingBindings();
    }

    @NonNull
    public static BenefitLayerTakenMainInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout exactly; otherwise this throws with the tag found.
        if (!"layout/view_benefit_layer_taken_main_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitLayerTakenMainInfoBinding(bindingComponent, view);
    }
}
