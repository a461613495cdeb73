/*
 * Wraps the inflated banner layout tagged "layout/view_benefit_card_banner_0" and hands callers
 * direct references to its eleven child views, looked up by id and stored in public final fields.
 * The constructor maps them into a 12-slot array, casts each slot to its field, then tags the root
 * with the binding and marks it dirty. There are no variables, so rebinding only clears the dirty
 * flag. Image loading, cover visibility and rate text are all left to the code that uses the
 * fields.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the banner of a benefit card: the image with its roulette and adult covers, and the
 * marketing tag, sticker, adult badge and discount rate drawn over it.
 */
public class CardBannerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a layout id to its array slot. Slots 1 to 11 follow the order of the fields
     * below, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerImageContainerFL, 1);
        sViewsWithIds.put(R.id.bannerImageIV, 2);
        sViewsWithIds.put(R.id.rouletteFrameV, 3);
        sViewsWithIds.put(R.id.rouletteImageIV, 4);
        sViewsWithIds.put(R.id.adultCoverV, 5);
        sViewsWithIds.put(R.id.imageBorderV, 6);
        sViewsWithIds.put(R.id.marketingTagIV, 7);
        sViewsWithIds.put(R.id.stickerBackgroundV, 8);
        sViewsWithIds.put(R.id.stickerV, 9);
        sViewsWithIds.put(R.id.adultBadgeV, 10);
        sViewsWithIds.put(R.id.bigDealRateTV, 11);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Field names differ from the ids they hold, matched by slot: imageContainer holds
     * bannerImageContainerFL, bannerImage holds bannerImageIV, bigDealRate holds bigDealRateTV,
     * and the rest follow the same pattern.
     */
    public final android.widget.FrameLayout imageContainer;
    public final android.widget.ImageView bannerImage;
    public final android.view.View rouletteFrame;
    public final android.widget.ImageView rouletteImage;
    public final android.view.View adultCover;
    public final android.view.View imageBorder;
    public final android.widget.ImageView marketingTag;
    public final android.view.View stickerBackground;
    public final android.view.View sticker;
    public final android.view.View adultBadge;
    public final android.widget.TextView bigDealRate;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CardBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 12 is one more than the highest slot, 11. Adding a view needs a new id
        // entry, a larger count and a matching cast; otherwise the cast reads past the array or
        // picks up the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageContainer = (android.widget.FrameLayout) bindings[1];
        this.bannerImage = (android.widget.ImageView) bindings[2];
        this.rouletteFrame = (android.view.View) bindings[3];
        this.rouletteImage = (android.widget.ImageView) bindings[4];
        this.adultCover = (android.view.View) bindings[5];
        this.imageBorder = (android.view.View) bindings[6];
        this.marketingTag = (android.widget.ImageView) bindings[7];
        this.stickerBackground = (android.view.View) bindings[8];
        this.sticker = (android.view.View) bindings[9];
        this.adultBadge = (android.view.View) bindings[10];
        this.bigDealRate = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CardBannerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_benefit_card_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardBannerBinding(bindingComponent, view);
    }
}
