/*
 * Gives the inquiry detail screen typed access to its title bar and to the question's title, date
 * and content texts. It also exposes a description text and the answer block with its image, date,
 * id and description views. All views are located in one mapBindings pass in the constructor and
 * assigned from fixed array slots. There are no variables or observed fields, so the only state is
 * the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class ActivityInquireDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    public final TextView ansDescriptionText;
    public final TextView ansDateText;
    public final TextView ansIdText;
    public final View ansImage;
    public final LinearLayout ansLayout;
    public final TextView descriptionText;
    public final TextView inquireContentText;
    public final TextView inquireDateText;
    public final TextView inquireTitleText;
    public final CustomTitleBar titleBar;
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Ten IDs fill slots 1 to 10 of the eleven-slot array. Each cast below must use the same
        // slot number as its ID here, or it would pick the wrong view or throw ClassCastException.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 1);
        viewsWithIds.put(R.id.mInquireContentTV, 2);
        viewsWithIds.put(R.id.mInquireTitleTV, 3);
        viewsWithIds.put(R.id.mInquireDateTV, 4);
        viewsWithIds.put(R.id.mDscrTV, 5);
        viewsWithIds.put(R.id.mAnsLL, 6);
        viewsWithIds.put(R.id.mAnsIV, 7);
        viewsWithIds.put(R.id.mAnsDtTV, 8);
        viewsWithIds.put(R.id.mAnsIDTV, 9);
        viewsWithIds.put(R.id.mAnsDscrTV, 10);
    }

    public ActivityInquireDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.ansDescriptionText = (TextView)bindings[10];
        this.ansDateText = (TextView)bindings[8];
        this.ansIdText = (TextView)bindings[9];
        // Slot 7 is kept as a plain View, so callers need their own cast for any type-specific
        // call.
        this.ansImage = (View)bindings[7];
        this.ansLayout = (LinearLayout)bindings[6];
        this.descriptionText = (TextView)bindings[5];
        this.inquireContentText = (TextView)bindings[2];
        this.inquireDateText = (TextView)bindings[4];
        this.inquireTitleText = (TextView)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's tag after mapping, before setRootTag ties this binding to the root.
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * This layout has no variables, so every id, with any value, returns false and nothing is
     * stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static ActivityInquireDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must equal this exact string; otherwise a RuntimeException quoting the
        // actual tag is thrown.
        if(!"layout/activity_inquredetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityInquireDetailBinding(bindingComponent, view);
        }
    }
}
