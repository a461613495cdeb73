/*
 * Binds one service list row: nine mapped views become typed fields, and one item variable drives
 * the click listener on mItemLayout. setItem stores the item, sets flag 0x1 and requests a rebind.
 * executeBindings takes a snapshot of the flags. When either that flag or the full-invalidate flag
 * 0x2 is set, it points a cached listener at the item and attaches it to mItemLayout. A tap on
 * that layout calls the item's onBannerArrowClick, and a null item leaves the layout with no
 * listener.
 */
package com.skt.tlife.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.tservice.BannerArrowListener;

public class TserviceItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1, mItemLayout, is not listed; mapBindings finds it by its view tag, which the
     * constructor clears after reading.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.homeDividerV, 2);
        sViewsWithIds.put(R.id.appIconIV, 3);
        sViewsWithIds.put(R.id.appInstallV, 4);
        sViewsWithIds.put(R.id.skyOnlyTagTV, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.descriptionTV, 7);
        sViewsWithIds.put(R.id.rewardTicketTV, 8);
    }

    @NonNull
    public final ImageView appIconView;
    @NonNull
    public final View appInstallView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final View homeDividerView;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    public final TextView rewardTicketView;
    @NonNull
    public final TextView skyOnlyTagView;
    // variables
    private BannerArrowListener mItem;
    @NonNull
    public final RelativeLayout mItemLayout;
    /**
     * Created lazily once and reused; each rebind only swaps the item it forwards to.
     */
    private TserviceItemBinding.ItemClickListener mItemClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the listener built in this pass targets a single item.
        BannerArrowListener item = mItem;
        TserviceItemBinding.ItemClickListener itemClickListener = null;

        // 0x3 accepts either cause: 0x1 from setItem (0x1 & 0x3 = 1) or 0x2 from invalidateAll
        // (0x2 & 0x3 = 2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                itemClickListener = (
                        mItemClickListener == null) ? (mItemClickListener = new
                        TserviceItemBinding.ItemClickListener()) : mItemClickListener;
                // The argument is non-null, so the cached listener comes back rather than null.
                itemClickListener = itemClickListener.setItem(item);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs for a null item, replacing any previous listener with null.
            this.mItemLayout.setOnClickListener(itemClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final TextView titleView;

    public TserviceItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appIconView = (ImageView) bindings[3];
        this.appInstallView = (View) bindings[4];
        this.descriptionView = (TextView) bindings[7];
        this.homeDividerView = (View) bindings[2];
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.rewardTicketView = (TextView) bindings[8];
        this.mItemLayout = (RelativeLayout) bindings[1];
        this.mItemLayout.setTag(null);
        this.skyOnlyTagView = (TextView) bindings[5];
        this.titleView = (TextView) bindings[6];
        setRootTag(root);
        // Sets 0x2 and schedules the first rebind, which leaves the row without a listener until
        // an item is set.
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
            // Anything that is not a BannerArrowListener makes this cast throw ClassCastException.
            setItem((BannerArrowListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BannerArrowListener Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR preserves a pending 0x2, so a full rebind requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The listener on mItemLayout changes only when executeBindings runs, not during this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static TserviceItemBinding bind(@NonNull android.view.View view,
                                           @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_tservice_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TserviceItemBinding(bindingComponent, view);
    }
    public static class ItemClickListener implements android.view.View.OnClickListener {
        private BannerArrowListener value;

        public TserviceItemBinding.ItemClickListener setItem(BannerArrowListener value) {
            this.value = value;
            // Returning null for a null item lets the result go straight to setOnClickListener and
            // clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since it is attached only
            // after setItem with a non-null item.
            this.value.onBannerArrowClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
