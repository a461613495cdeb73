/*
 * Binds the view_benefit_main_info_inc_title layout, whose root holds two included
 * view_benefit_main_info layouts, each getting its own BenefitMainInfoBinding, plus two title text
 * views. Invalidation, pending checks and rebinds are forwarded to both child bindings, so one
 * call on this object covers the whole nested tree. bindingFlags uses three bits under the
 * instance lock: 0x1 and 0x2 mark a change reported for local field 0 or 1, and 0x4 marks a full
 * invalidation. The constructor must assign both child fields before it calls invalidateAll, since
 * that method calls into them.
 */
package com.skt.tlife.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class BenefitMainInfoTitleBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includeLayouts;
    private static final android.util.SparseIntArray idToIndex;
    static {
        // Five slots: root 0, the two includes 1 and 2, and the two title views 3 and 4.
        includeLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Index 0 means both includes are children of the root view; each is inflated from the
        // same layout but lands in its own slot, 1 or 2.
        includeLayouts.setIncludes(0,
                new String[]{"view_benefit_main_info", "view_benefit_main_info"},
                new int[]{1, 2},
                new int[]{R.layout.view_benefit_main_info, R.layout.view_benefit_main_info});
        idToIndex = new android.util.SparseIntArray();
        idToIndex.put(R.id.benefitMainInfoTitleDefaultTV, 3);
        idToIndex.put(R.id.benefitMainInfoTitleAddedTV, 4);
    }

    public final TextView benefitMainInfoTitleAddedTV;
    public final TextView benefitMainInfoTitleDefaultTV;
    private final LinearLayout rootLayout;
    public final BenefitMainInfoBinding firstMainInfo;
    public final BenefitMainInfoBinding secondMainInfo;
    private long bindingFlags = -1L;

    public BenefitMainInfoTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observable fields, matching the two included bindings
        // handled in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includeLayouts, idToIndex);
        this.benefitMainInfoTitleAddedTV = (TextView) bindings[4];
        this.benefitMainInfoTitleDefaultTV = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstMainInfo = (BenefitMainInfoBinding) bindings[1];
        this.secondMainInfo = (BenefitMainInfoBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-invalidate bit, kept apart from the per-include bits 0x1 and
                // 0x2.
                bindingFlags = 0x4L;
        }
        // Children are invalidated before requestRebind so the scheduled pass also finds them
        // dirty.
        firstMainInfo.invalidateAll();
        secondMainInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each child in turn; any one pending makes the whole
        // tree pending.
        synchronized (this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        if (firstMainInfo.hasPendingBindings()) {
            return true;
        }
        if (secondMainInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which include changed; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onMainInfoAChanged((BenefitMainInfoBinding) object, fieldId);
            case 1 :
                return onMainInfoBChanged((BenefitMainInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMainInfoAChanged(BenefitMainInfoBinding MainInfoA, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Only fieldId 0 sets a bit. Example: after invalidateAll the flags are 0x4; a
                    // change on local field 1 then ORs in 0x2, giving 0x6.
                    bindingFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onMainInfoBChanged(BenefitMainInfoBinding MainInfoB, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    bindingFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        // Flushing the children here updates the nested views in the same pass instead of waiting
        // for their own scheduled rebinds.
        firstMainInfo.executePendingBindings();
        secondMainInfo.executePendingBindings();
    }
    public static BenefitMainInfoTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_benefit_main_info_inc_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitMainInfoTitleBinding(bindingComponent, view);
    }
}
