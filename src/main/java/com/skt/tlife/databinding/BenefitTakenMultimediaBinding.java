/*
 * Binds the view_benefit_taken_multimedia layout: a FrameLayout root, a LinearLayout container and
 * a nested DownloadProgressLayerBinding for the included layer. Invalidation, pending checks and
 * rebinds are forwarded to the nested binding, so one call covers both. bindingFlags holds two
 * bits under the instance lock: 0x1 marks a change on local field 0, the include, and 0x2 marks a
 * full invalidation. downloadButton must be assigned before the constructor calls invalidateAll,
 * which calls into it.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;

/**
 * Frame root holding a container that includes view_download_progress_layer, plus
 * serviceEndDateText. The include has its own binding.
 */
public class BenefitTakenMultimediaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts;
    private static final SparseIntArray idToIndex;
    public final TextView serviceEndDateText;
    public final LinearLayout downloadLayout;
    public final DownloadProgressLayerBinding downloadButton;
    private final FrameLayout rootLayout;
    private long bindingFlags = -1L;

    static {
        // Four slots: root 0, container 1, include 2, text view 3.
        includeLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Index 1 places the include inside the container view, not the root, and its binding goes
        // to slot 2.
        includeLayouts.setIncludes(1,
                new String[]{"view_download_progress_layer"},
                new int[]{2},
                new int[]{R.layout.view_download_progress_layer});
        idToIndex = new SparseIntArray();
        // Only serviceEndDateText is found by id, from benefitAfterViewerTV; the container is
        // found through its layout tag.
        idToIndex.put(R.id.benefitAfterViewerTV, 3);
    }

    public BenefitTakenMultimediaBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable field, the include, handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includeLayouts, idToIndex);
        this.downloadLayout = (LinearLayout) bindings[1];
        // The container was located by tag, so that tag is cleared like the root's.
        this.downloadLayout.setTag(null);
        this.downloadButton = (DownloadProgressLayerBinding) bindings[2];
        this.serviceEndDateText = (TextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, separate from 0x1 for the include.
            bindingFlags = 0x2L;
        }
        // The nested binding is invalidated too, so the next pass refreshes it.
        downloadButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        // Reports pending if either this binding or the nested one still has work.
        if (downloadButton.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                return onDownloadProgressChanged((DownloadProgressLayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDownloadProgressChanged(DownloadProgressLayerBinding DownloadProgress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Only fieldId 0 sets a bit. Example: flags 0x2 after invalidateAll become 0x3
                    // after such a change.
                    bindingFlags |= 0x1L;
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
        // Flushes the nested binding in the same pass after clearing this one's flags.
        downloadButton.executePendingBindings();
    }

    public static BenefitTakenMultimediaBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_benefit_taken_multimedia_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitTakenMultimediaBinding(bindingComponent, view);
    }
}
