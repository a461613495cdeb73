/*
 * Binds an image-viewer screen's back, zoom-out and zoom-in buttons to one activity variable and
 * exposes the other views as typed fields. setActivity stores the activity, sets flag 0x1 and
 * requests a rebind. executeBindings later takes a snapshot of the flags. When either the activity
 * flag or the full-invalidate flag 0x2 is set, it builds or reuses one cached listener per button,
 * points each at the current activity and attaches them. Each listener forwards its click to one
 * activity method, so a null activity leaves all three buttons with no listener.
 */
package com.skt.tlife.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.benefit.BenefitDetailInfoImageActivity;

public class CouponInfoViewerBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 3, the three buttons, have no entry here; mapBindings finds them by their
        // view tags, which the constructor clears after reading.
        sViewsWithIds.put(R.id.titleImageViewerLayer, 4);
        sViewsWithIds.put(R.id.lineV, 5);
        sViewsWithIds.put(R.id.imageViewerIV, 6);
        sViewsWithIds.put(R.id.zoomControlButtonLayerLL, 7);
    }

    @Nullable
    private BenefitDetailInfoImageActivity activity;
    /**
     * The three listener fields are created lazily on the first rebind with a non-null activity
     * and then reused; only their target is replaced.
     */
    private ZoomInClickListener mZoomInClickListener;
    private ZoomOutClickListener mZoomOutClickListener;

    @NonNull
    private final RelativeLayout mRoot;
    private CouponInfoViewerBinding.BackClickListener mBackClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every listener built in this pass targets the same activity
        // even if setActivity runs at the same time.
        BenefitDetailInfoImageActivity activity = this.activity;
        CouponInfoViewerBinding.BackClickListener backClickListener = null;
        ZoomOutClickListener zoomOutClickListener = null;
        ZoomInClickListener zoomInClickListener = null;

        // 0x3 covers both flags: after setActivity the snapshot is 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll it is 0x2 and 0x2 & 0x3 = 2. Either cause reattaches the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null activity all three locals stay null, and the block below sets null
            // listeners, which removes click handling.
            if (activity != null) {
                // read activity::onBackPress
                backClickListener = (
                        mBackClickListener == null) ? (mBackClickListener = new
                        CouponInfoViewerBinding.BackClickListener()) : mBackClickListener;
                // setActivity returns null for a null argument, but the argument here is already
                // non-null, so it returns the cached listener itself.
                backClickListener = backClickListener.setActivity(activity);
                // read activity::onImageZoomOut
                zoomOutClickListener = (
                        mZoomOutClickListener == null) ? (mZoomOutClickListener = new ZoomOutClickListener()) : mZoomOutClickListener;
                zoomOutClickListener = zoomOutClickListener.setActivity(activity);
                // read activity::onImageZoomIn
                zoomInClickListener = (
                        mZoomInClickListener == null) ? (mZoomInClickListener = new ZoomInClickListener()) : mZoomInClickListener;
                zoomInClickListener = zoomInClickListener.setActivity(activity);
            }
        }

        // Attaching happens outside the null check, so a switch to a null activity still replaces
        // the old listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.zoomOutButton.setOnClickListener(zoomOutClickListener);
            this.zoomInButton.setOnClickListener(zoomInClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final Button backButton;
    @NonNull
    public final ImageView imageViewer;
    @NonNull
    public final View lineView;
    @NonNull
    private final Button zoomInButton;
    @NonNull
    private final Button zoomOutButton;
    @NonNull
    public final RelativeLayout titleImageViewerLayer;
    @NonNull
    public final LinearLayout zoomControlLayer;

    public CouponInfoViewerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageViewer = (ImageView) bindings[6];
        this.lineView = (View) bindings[5];
        this.mRoot = (RelativeLayout) bindings[0];
        // Clearing the tags of the root and of the tag-located buttons removes the markers they
        // were found by.
        this.mRoot.setTag(null);
        this.backButton = (Button) bindings[1];
        this.backButton.setTag(null);
        this.zoomOutButton = (Button) bindings[2];
        this.zoomOutButton.setTag(null);
        this.zoomInButton = (Button) bindings[3];
        this.zoomInButton.setTag(null);
        this.titleImageViewerLayer = (RelativeLayout) bindings[4];
        this.zoomControlLayer = (LinearLayout) bindings[7];
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first rebind, which attaches null listeners
        // until an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of this layout's only binding variable
        if (1 == variableId) {
            // A variable that is not a BenefitDetailInfoImageActivity makes this cast throw
            // ClassCastException.
            setActivity((BenefitDetailInfoImageActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable BenefitDetailInfoImageActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll, so the next
            // rebind still sees them.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static CouponInfoViewerBinding bind(@NonNull android.view.View view,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_coupon_info_viewer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponInfoViewerBinding(bindingComponent, view);
    }
    public static class BackClickListener implements android.view.View.OnClickListener {
        private BenefitDetailInfoImageActivity value;

        public CouponInfoViewerBinding.BackClickListener setActivity(
                BenefitDetailInfoImageActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener and so clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since executeBindings attaches
            // it only after setActivity with a non-null activity; the same holds for the two zoom
            // listeners below.
            this.value.onBackPress(arg0);
        }
    }
    public static class ZoomInClickListener implements android.view.View.OnClickListener {
        private BenefitDetailInfoImageActivity value;

        public CouponInfoViewerBinding.ZoomInClickListener setActivity(
                BenefitDetailInfoImageActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImageZoomIn(arg0);
        }
    }

    public static class ZoomOutClickListener implements android.view.View.OnClickListener {
        private BenefitDetailInfoImageActivity value;

        public CouponInfoViewerBinding.ZoomOutClickListener setActivity(
                BenefitDetailInfoImageActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImageZoomOut(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
