/*
 * Binds a layout whose root is a single banner ImageView and routes clicks on it to the
 * presenter's onBannerClick. setItem stores the presenter, sets dirty bit 0x1 and schedules a
 * pass. executeBindings then repoints one reused BannerClickListener at the presenter and installs
 * it on the banner, or installs null when no presenter is set.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.skt.tlife.ui.activity.tservice.TServiceMainPresenter;

public class TserviceHeaderBannerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no id-mapped views; the only view is the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private TServiceMainPresenter mItem;
    // listeners
    private BannerClickListener mItemBannerAndroidViewViewOnClickListener;
    public final ImageView banner;

    private long mDirtyFlags;

    public TserviceHeaderBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        mDirtyFlags = -1;
        // One slot: the root, which is the banner itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        // initialize components
        banner = (ImageView) bindings[0];
        // Clears the banner's layout marker tag. setRootTag then stores this binding on it.
        banner.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh. Because executeBindings tests 0x3, the banner's
            // listener is set on the first pass even without setItem.
            mDirtyFlags = 0x2;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TServiceMainPresenter item = mItem;
        // Stays null unless a presenter is set, in which case the banner's click listener is
        // removed below.
        BannerClickListener javaUtilObjectsNullItemMItemBannerClickListenerNull = null;

        // Mask 0x3 covers the setItem bit 0x1 and the refresh bit 0x2. Example: flags of 1 after
        // setItem(null) skip this block because item is null, but still pass the check below, so
        // the banner gets a null listener.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // Created once and reused, so each pass only repoints it at the current presenter.
            if (mItemBannerAndroidViewViewOnClickListener == null) {
                mItemBannerAndroidViewViewOnClickListener = new BannerClickListener();
            }
            javaUtilObjectsNullItemMItemBannerClickListenerNull = mItemBannerAndroidViewViewOnClickListener
                    .setItem(item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.banner.setOnClickListener(javaUtilObjectsNullItemMItemBannerClickListenerNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // A variable that is not a TServiceMainPresenter throws ClassCastException. null
                // is accepted and clears the item.
                setItem((TServiceMainPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(TServiceMainPresenter Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps bits already pending, so 0x2 from invalidateAll becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered callbacks that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static TserviceHeaderBannerItemBinding bind(View view,
                                                           DataBindingComponent bindingComponent) {
        if (!"layout/view_tservice_header_banner_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TserviceHeaderBannerItemBinding(bindingComponent, view);
    }

    public static class BannerClickListener implements View.OnClickListener {
        private TServiceMainPresenter value;

        public BannerClickListener setItem(TServiceMainPresenter item) {
            this.value = item;
            // Returns null for a null item, so callers install no listener rather than one with no
            // target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever this listener is installed by executeBindings, because
            // installation only follows setItem with a non-null presenter.
            this.value.onBannerClick(view);
        }
    }
}
