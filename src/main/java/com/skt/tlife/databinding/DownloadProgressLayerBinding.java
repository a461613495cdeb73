/*
 * Keeps direct references to the download layer's views, found once by id when the binding is
 * built from an inflated layout. The layout has no binding expressions, so the dirty flag is only
 * bookkeeping. Construction sets the flag, and executeBindings clears it without writing to any
 * view. Callers get an instance through bind, which first checks the root's layout tag.
 */
package com.skt.tlife.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.skt.tlife.R;

/**
 * Binds the download progress layer. It has no variables, so this class only finds the six views;
 * status, buttons and progress are driven from outside.
 */
public class DownloadProgressLayerBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor casts
     * slots by these same numbers, so a number changed here must also change there.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.downloadStatusTV, 1);
        sViewsWithIds.put(R.id.downloadStartButtonIV, 2);
        sViewsWithIds.put(R.id.downloadProgressBarPB, 3);
        sViewsWithIds.put(R.id.downloadControllerV, 4);
        sViewsWithIds.put(R.id.downloadInfoLL, 5);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to the single full-rebind bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.view.View downloadController;
    public final android.widget.LinearLayout downloadInfoLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.FrameLayout progressLayer;
    public final android.widget.ImageView startButton;
    public final android.widget.TextView status;

    public DownloadProgressLayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 and the five id'd views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.downloadController = (android.view.View) bindings[4];
        this.downloadInfoLayout = (android.widget.LinearLayout) bindings[5];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressLayer = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped. Calling bind again on the same
        // root then fails its tag check, because getTag() now returns null.
        this.progressLayer.setTag(null);
        this.startButton = (android.widget.ImageView) bindings[2];
        this.status = (android.widget.TextView) bindings[1];
        setRootTag(root);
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes the flags. With no expressions nothing is written, and hasPendingBindings
        // turns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DownloadProgressLayerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout throws here, and so does a root already bound once,
        // whose tag the constructor cleared.
        if (!"layout/view_download_progress_layer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownloadProgressLayerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
