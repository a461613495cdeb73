/*
 * Holds references to a thumbnail box's views (the root layout, a thumbnail image, a tag text, a
 * status icon and a badge image) so that callers can set them directly. It takes no variables,
 * observes nothing and attaches no listeners; its only state is mDirtyFlags, which invalidateAll
 * sets and executeBindings clears.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ViewBenefitBoxThumbnailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four child views are looked up by id into slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.benefitBoxThumbIV, 1);
        sViewsWithIds.put(R.id.benefitBoxCouponTagTV, 2);
        sViewsWithIds.put(R.id.benefitBoxStickerIV, 3);
        sViewsWithIds.put(R.id.benefitBox19IconIV, 4);
    }
    // views
    public final android.widget.ImageView adultBadge;
    public final android.widget.TextView tagText;
    public final android.widget.ImageView statusIcon;
    public final android.widget.ImageView thumbnailImage;
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewBenefitBoxThumbnailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 covers the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adultBadge = (android.widget.ImageView) bindings[4];
        this.tagText = (android.widget.TextView) bindings[2];
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.thumbnailImage = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this binding uses.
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
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags is the whole pass; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public static ViewBenefitBoxThumbnailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag is exactly this layout string.
        if (!"layout/view_benefitbox_thumbnail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBenefitBoxThumbnailBinding(bindingComponent, view);
    }
}
