/*
 * Exposes the views of the view_benefit_main_info layout as typed public fields, with no data
 * variables and no view values set by the binding itself. The constructor walks the inflated tree
 * once through mapBindings, which uses the static id table to fill an array slot per view, then
 * copies the slots into fields and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings share bindingFlags under the instance lock: the first sets a bit and schedules a
 * rebind, the last reads and clears it, the middle reports whether it is still set.
 */
package com.skt.tlife.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class BenefitMainInfoBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Maps a view id to its slot in the array mapBindings fills; slot 0 is always the root, so
     * these ten ids take slots 1 to 10 and the array needs 11 entries.
     */
    private static final android.util.SparseIntArray idToIndex = new android.util.SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView infoValueText;
    public final TextView infoLabelText;
    public final LinearLayout subInfoLayout;
    public final TextView benefitNameText;
    public final TextView periodLabelText;
    public final TextView mainInfo2RowDescTV;
    public final TextView mainInfo2RowLabelTV;
    public final TextView brandNameText;
    public final TextView mainInfo3RowLabelTV;
    public final LinearLayout imageListLayout;
    private long bindingFlags = -1L;

    static {
        // Field names follow slots, not these ids: slot 1 (mainInfo0RowLayoutLL) becomes
        // subInfoLayout, slot 5 (mainInfo1RowDescTV) becomes benefitNameText, slot 6
        // (takenMethodLL) becomes imageListLayout and slot 10 (mainInfo3RowDescTV) becomes
        // brandNameText.
        idToIndex.put(R.id.mainInfo0RowLayoutLL, 1);
        idToIndex.put(R.id.mainInfo0RowLabelTV, 2);
        idToIndex.put(R.id.mainInfo0RowDescTV, 3);
        idToIndex.put(R.id.mainInfo1RowLabelTV, 4);
        idToIndex.put(R.id.mainInfo1RowDescTV, 5);
        idToIndex.put(R.id.takenMethodLL, 6);
        idToIndex.put(R.id.mainInfo2RowLabelTV, 7);
        idToIndex.put(R.id.mainInfo2RowDescTV, 8);
        idToIndex.put(R.id.mainInfo3RowLabelTV, 9);
        idToIndex.put(R.id.mainInfo3RowDescTV, 10);
    }

    public BenefitMainInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includeLayouts, idToIndex);
        this.infoValueText = (TextView) bindings[3];
        this.infoLabelText = (TextView) bindings[2];
        this.subInfoLayout = (LinearLayout) bindings[1];
        this.benefitNameText = (TextView) bindings[5];
        this.periodLabelText = (TextView) bindings[4];
        this.mainInfo2RowDescTV = (TextView) bindings[8];
        this.mainInfo2RowLabelTV = (TextView) bindings[7];
        this.brandNameText = (TextView) bindings[10];
        this.mainInfo3RowLabelTV = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapping relied on; setRootTag then records this binding on
        // the root.
        this.rootLayout.setTag(null);
        this.imageListLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag bit here; the field starts at -1L, so the binding already
                // counts as pending before this runs.
                bindingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            // Resetting to zero under the lock is what lets hasPendingBindings report false after
            // a rebind.
            bindingFlags = 0;
        }
    }
    public static BenefitMainInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too, because equals on the literal returns false, and the message then
        // prints "null".
        if (!"layout/view_benefit_main_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitMainInfoBinding(bindingComponent, view);
    }
}
