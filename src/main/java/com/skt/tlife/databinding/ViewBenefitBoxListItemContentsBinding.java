/*
 * Binds a list-item layout that nests a thumbnail binding and a download-progress binding, and
 * exposes those bindings along with plain text views, a button and containers as fields. It takes
 * no variables and attaches no listeners. Its own state is mDirtyFlags: bit 0x1 is set when the
 * progress binding reports field 0, bit 0x2 when the thumbnail binding does, and bit 0x4 by
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings each pass on to both child
 * bindings, so this binding is the single entry point for refreshing the whole item.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ViewBenefitBoxListItemContentsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Sized for 11 binding slots; the two setIncludes calls below mark which slots hold included
     * layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container at slot 1 (frameContainer) holds the thumbnail layout, whose binding goes
        // in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_benefitbox_thumbnail"},
            new int[] {3},
            new int[] {com.skt.tlife.R.layout.view_benefitbox_thumbnail});
        // The container at slot 2 (overlayLayout) holds the download-progress layout, whose
        // binding goes in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"view_download_progress_layer"},
            new int[] {4},
            new int[] {com.skt.tlife.R.layout.view_download_progress_layer});
        // The plain views are looked up by id into slots 5 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentInfoLayerLL, 5);
        sViewsWithIds.put(R.id.benefitBoxViewerTV, 6);
        sViewsWithIds.put(R.id.benefitBoxDigitalContentTitleTV, 7);
        sViewsWithIds.put(R.id.benefitBoxDigitalContentTypeTV, 8);
        sViewsWithIds.put(R.id.benefitBoxDigitalPeriodDateTV, 9);
        sViewsWithIds.put(R.id.benefitBoxUseButtonIB, 10);
    }
    // views
    public final android.widget.TextView titleText;
    public final android.widget.TextView typeText;
    public final android.widget.TextView periodText;
    public final android.widget.Button useButton;
    public final android.widget.TextView categoryText;
    public final android.widget.LinearLayout contentInfoLayout;
    public final android.widget.RelativeLayout itemBaseLayer;
    public final com.skt.tlife.databinding.DownloadProgressLayerBinding downloadProgressLayer;
    public final com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding thumbnailLayer;
    public final android.widget.FrameLayout frameContainer;
    private final android.widget.RelativeLayout overlayLayout;

    /**
     * Starts at -1 so every bit is set and the item reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewBenefitBoxListItemContentsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two localFieldId cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[7];
        this.typeText = (android.widget.TextView) bindings[8];
        this.periodText = (android.widget.TextView) bindings[9];
        this.useButton = (android.widget.Button) bindings[10];
        this.categoryText = (android.widget.TextView) bindings[6];
        this.contentInfoLayout = (android.widget.LinearLayout) bindings[5];
        this.itemBaseLayer = (android.widget.RelativeLayout) bindings[0];
        this.itemBaseLayer.setTag(null);
        // Slots for included layouts hold binding objects, not views, so these casts target
        // binding classes.
        this.downloadProgressLayer = (com.skt.tlife.databinding.DownloadProgressLayerBinding) bindings[4];
        this.thumbnailLayer = (com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding) bindings[3];
        this.frameContainer = (android.widget.FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.overlayLayout = (android.widget.RelativeLayout) bindings[2];
        this.overlayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child bindings are invalidated as well, so a full refresh also redraws the thumbnail
        // and the progress layer.
        thumbnailLayer.invalidateAll();
        downloadProgressLayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either child has pending work; the own flags are checked
        // first.
        if (thumbnailLayer.hasPendingBindings()) {
            return true;
        }
        if (downloadProgressLayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Every variable id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the progress binding and 1 is the thumbnail binding; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onDownloadProgressChanged((com.skt.tlife.databinding.DownloadProgressLayerBinding) object, fieldId);
            case 1 :
                return onThumbnailChanged((com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDownloadProgressChanged(com.skt.tlife.databinding.DownloadProgressLayerBinding downloadProgressLayer, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the child marks this binding dirty and returns true; any other field
            // id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThumbnailChanged(com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding thumbnailLayer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The thumbnail's bit is 0x2, separate from the progress bit 0x1 and the
                        // invalidate bit 0x4.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared here, and the only work that follows is handing off to the two
            // child bindings in a fixed order: thumbnail first, then progress.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        thumbnailLayer.executePendingBindings();
        downloadProgressLayer.executePendingBindings();
    }
    public static ViewBenefitBoxListItemContentsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this exact layout string by throwing a
        // RuntimeException.
        if (!"layout/view_benefitbox_list_item_contents_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBenefitBoxListItemContentsBinding(bindingComponent, view);
    }
}
