/*
 * Connects an event list row to an EventItemClickListener, so that clicks on the row's image go to
 * its onItemClick with the clicked view. setItem stores the listener, sets dirty bit 0x1 and asks
 * for a rebind. executeBindings later takes and clears the flags, wraps the listener in a reused
 * ClickHandler and installs it on the image. Bit 0x2 is the full-rebind bit set by invalidateAll,
 * so the first pass writes the image's listener even if setItem was never called, in which case it
 * writes null.
 */
package com.skt.tlife.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.skt.tlife.R;

public class EventItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the divider is looked up by id here; the root (slot 0) and the image (slot 1) still
        // come back from mapBindings in a 3-slot array.
        sViewsWithIds.put(R.id.homeDividerV, 2);
    }
    // views
    public final android.widget.ImageView image;
    private final android.widget.RelativeLayout rootLayout;
    public final android.view.View divider;
    // variables
    private com.skt.tlife.ui.activity.event.EventItemClickListener mItem;
    // listeners
    private ClickHandler mItemOnItemClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind. The field starts at -1, so the
     * binding reads as pending until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public EventItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // With the root's tag cleared, a later bind on this same view fails the tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted, and it is cast to EventItemClickListener, so any other
        // type throws ClassCastException. Every other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
        case 1 :
            setItem((com.skt.tlife.ui.activity.event.EventItemClickListener) variable);
            variableSet= true;
            break;
        default:
            variableSet=false;
            break;
        }
        return variableSet;
    }

    public void setItem(com.skt.tlife.ui.activity.event.EventItemClickListener Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending full-rebind bit. Two setItem calls before one rebind still give
            // a single pass that reads the latest item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
        com.skt.tlife.ui.activity.event.EventItemClickListener item = mItem;
        ClickHandler itemOnItemClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 tests both bits. After setItem alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so
        // the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the local stays null, so the image's click listener is removed
                // below.
                if (item != null) {
                    // read item::onItemClick
                    itemOnItemClickAndroidViewViewOnClickListener = (((mItemOnItemClickAndroidViewViewOnClickListener == null) ? (mItemOnItemClickAndroidViewViewOnClickListener = new ClickHandler()) : mItemOnItemClickAndroidViewViewOnClickListener).setItem(item));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setOnClickListener(itemOnItemClickAndroidViewViewOnClickListener);
        }
    }
    public static EventItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_event_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private com.skt.tlife.ui.activity.event.EventItemClickListener item;
        /**
         * One handler per binding is repointed on each rebind instead of being recreated. It
         * returns null for a null item, so the caller installs no listener.
         */
        public ClickHandler setItem(com.skt.tlife.ui.activity.event.EventItemClickListener item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here because the handler is only installed right after being
            // given a non-null item.
            this.item.onItemClick(arg0);
        }
    }
}
