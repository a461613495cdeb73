/*
 * Holds typed references to the image views and plain views of the layout tagged
 * layout/fragment_intro_0. No variables or expressions are bound: setVariable rejects every id,
 * onFieldChange reports no change, and executeBindings only clears the dirty flags.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.skt.tlife.R;

public class IntroBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the seven view ids to slots 1 to 7, not in name order: starV3 sits in slot 2 and starV2
     * in slot 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.starV1, 1);
        sViewsWithIds.put(R.id.starV3, 2);
        sViewsWithIds.put(R.id.titleIV, 3);
        sViewsWithIds.put(R.id.padV, 4);
        sViewsWithIds.put(R.id.descIV, 5);
        sViewsWithIds.put(R.id.imgIV, 6);
        sViewsWithIds.put(R.id.starV2, 7);
    }
    // views
    public final android.widget.ImageView descImage;
    public final android.widget.ImageView productImage;
    private final android.widget.RelativeLayout rootLayout;
    public final android.view.View star1View;
    public final android.view.View star2View;
    public final android.view.View star3View;
    public final android.widget.ImageView titleImage;
    public final android.view.View padView;
    // runtime
    private long mDirtyFlags = -1L;
    public IntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.descImage = (android.widget.ImageView) bindings[5];
        this.productImage = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's binding tag is cleared; the other views were found by id.
        this.rootLayout.setTag(null);
        this.padView = (android.view.View) bindings[4];
        this.star1View = (android.view.View) bindings[1];
        // star2View comes from slot 7 and star3View from slot 2, following sViewsWithIds rather
        // than the numbers in the names.
        this.star2View = (android.view.View) bindings[7];
        this.star3View = (android.view.View) bindings[2];
        this.titleImage = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so every id is rejected.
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
        // Clearing the flags is all the pass does; afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IntroBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root tag is layout/fragment_intro_0.
        if (!"layout/fragment_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroBinding(bindingComponent, view);
    }
}
