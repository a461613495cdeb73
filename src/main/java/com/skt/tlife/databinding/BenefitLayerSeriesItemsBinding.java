/*
 * Binds the series item layout: a public root relative layout, a frame container, a title, a
 * period date text, a direct view button, and two included bindings, a thumbnail and a download
 * progress layer. The includes are observed as local fields, progress as 0 and thumbnail as 1,
 * each with its own dirty bit, while invalidateAll sets bit 0x4 and cascades to both. A rebind
 * clears the bits and flushes the thumbnail, then the progress layer.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class BenefitLayerSeriesItemsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Seven slots: 0 root, 1 frame container, 2 thumbnail, 3 progress, 4 to 6 the id-only
        // views. The thumbnail include sits directly in the root, while the progress include sits
        // inside the frame container at slot 1.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[]{"view_download_progress_layer"}, new int[]{3}, new int[]{R.layout.view_download_progress_layer});
        includes.setIncludes(0, new String[]{"view_benefitbox_thumbnail"}, new int[]{2}, new int[]{R.layout.view_benefitbox_thumbnail});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titleTV, 4);
        viewIds.put(R.id.digitalPeriodDateTV, 5);
        viewIds.put(R.id.directViewButtonBT, 6);
    }

    @NonNull
    public final ViewBenefitBoxThumbnailBinding thumbnailLayer;
    @NonNull
    public final TextView digitalPeriodDateTV;
    @NonNull
    public final Button directViewButtonBT;
    @NonNull
    public final DownloadProgressLayerBinding progressLayer;
    @NonNull
    public final TextView titleTV;

    private final FrameLayout containerLayout;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 progress changed, 0x2 thumbnail changed, 0x4 full invalidation. Example: after
     * construction the value is 0x4; a thumbnail change makes it 0x6, a progress change then 0x7,
     * and executeBindings returns it to 0.
     */
    private long dirtyFlags = -1;

    public BenefitLayerSeriesItemsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields; onFieldChange maps id 0 to the progress layer and id 1 to the
        // thumbnail, the reverse of their array slots 3 and 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        thumbnailLayer = (ViewBenefitBoxThumbnailBinding) bindings[2];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        digitalPeriodDateTV = (TextView) bindings[5];
        directViewButtonBT = (Button) bindings[6];
        progressLayer = (DownloadProgressLayerBinding) bindings[3];
        containerLayout = (FrameLayout) bindings[1];
        // The container's binding tag is cleared like the root's, so it carries no stale marker.
        containerLayout.setTag(null);
        titleTV = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        thumbnailLayer.invalidateAll();
        progressLayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The thumbnail is asked before progress; the first pending child ends the check.
        if (thumbnailLayer.hasPendingBindings()) {
            return true;
        }
        if (progressLayer.hasPendingBindings()) {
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
        // Dispatch by local field id; an id other than 0 or 1 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayer((DownloadProgressLayerBinding) object, fieldId);
            case 1 :
                return onChangeThumbnail((ViewBenefitBoxThumbnailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayer(DownloadProgressLayerBinding ProgressLayer, int fieldId) {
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
    private boolean onChangeThumbnail(ViewBenefitBoxThumbnailBinding Thumbnail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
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
        // Thumbnail is flushed before progress, the same order invalidateAll cascades in.
        thumbnailLayer.executePendingBindings();
        progressLayer.executePendingBindings();
    }

    @NonNull
    public static BenefitLayerSeriesItemsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or untagged, throws before any cast is tried.
        if (!"layout/view_benefit_layer_series_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitLayerSeriesItemsBinding(bindingComponent, view);
    }
}
