/*
 * Exposes the views of the view_benefit_taken_kakaotalk layout, two spacer views, a text view and
 * a button under a LinearLayout root, as typed public fields. The constructor maps the tree once
 * through mapBindings, assigns each slot and calls invalidateAll. bindingFlags, guarded by the
 * instance lock, is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class BenefitTakenKakaotalkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Root is slot 0 and the four ids take 1 to 4, so the array holds 5 entries.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    public final Button copyButton;
    public final TextView emoticonNumberText;
    public final View marginBottomViewV;
    public final View marginTopViewV;
    private final LinearLayout rootLayout;
    private long bindingFlags = -1L;

    static {
        idToIndex.put(R.id.marginTopViewV, 1);
        // emoticonNumberText comes from emoticonNumberTV (2) and copyButton from
        // emoticonNumberCopyBT (3).
        idToIndex.put(R.id.emoticonNumberTV, 2);
        idToIndex.put(R.id.emoticonNumberCopyBT, 3);
        idToIndex.put(R.id.marginBottomViewV, 4);
    }

    public BenefitTakenKakaotalkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includeLayouts, idToIndex);
        this.copyButton = (Button) bindings[3];
        this.emoticonNumberText = (TextView) bindings[2];
        // The margin views are cast only to View, so any widget type in the layout fits these
        // slots.
        this.marginBottomViewV = (View) bindings[4];
        this.marginTopViewV = (View) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag used for mapping before setRootTag stores this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sole flag bit; -1L at construction already counts as pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            // Clearing here makes hasPendingBindings false until the next invalidateAll.
            bindingFlags = 0;
        }
    }

    public static BenefitTakenKakaotalkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or different tag, naming the tag found.
        if (!"layout/view_benefit_taken_kakaotalk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitTakenKakaotalkBinding(bindingComponent, view);
    }
}
