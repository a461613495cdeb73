/*
 * Makes a TV list row clickable by sending taps on its root to ContentsMainPresenter.onTvItemClick
 * with the tapped view. The thumbnail, on-air, channel, full-HD, title and date views are looked
 * up by id and exposed but not filled here. setItem stores the presenter, marks bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags and installs a reused ClickHandler
 * on the root. invalidateAll's full-rebind bit 0x2 makes the first pass run even with no presenter
 * set.
 */
package com.skt.tlife.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.skt.tlife.R;
import com.skt.tlife.ui.fragment.digitalcontent.ContentsMainPresenter;

public class TvListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Six ids fill slots 1 to 6 and the root takes slot 0, hence the array size of 7. A new
        // slot needs the size raised too.
        sViewsWithIds.put(R.id.thumnailIV, 1);
        sViewsWithIds.put(R.id.onAirTV, 2);
        sViewsWithIds.put(R.id.channelTV, 3);
        sViewsWithIds.put(R.id.fullHdTV, 4);
        sViewsWithIds.put(R.id.titleTV, 5);
        sViewsWithIds.put(R.id.dateTV, 6);
    }
    // views
    public final android.widget.TextView channel;
    public final android.widget.TextView date;
    public final android.widget.TextView fullHd;
    public final android.widget.TextView onAir;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView title;
    // variables
    private ContentsMainPresenter mItem;
    // listeners
    private ClickHandler mItemOnTvItemClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the presenter changed and 0x2 means a full rebind. The starting value of -1
     * keeps the binding pending until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public TvListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.channel = (android.widget.TextView) bindings[3];
        this.date = (android.widget.TextView) bindings[6];
        this.fullHd = (android.widget.TextView) bindings[4];
        this.onAir = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag makes a repeated bind on the same view fail the tag check.
        this.rootLayout.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.title = (android.widget.TextView) bindings[5];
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
        // Only id 1 is accepted, and it is cast to ContentsMainPresenter, so another type throws
        // ClassCastException. Other ids return false and leave the binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
        case 1 :
            setItem((ContentsMainPresenter) variable);
            variableSet= true;
            break;
        default:
            variableSet=false;
            break;
        }
        return variableSet;
    }

    public void setItem(ContentsMainPresenter Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so setting the presenter before the first pass still leads
            // to one pass with both bits.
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
        ContentsMainPresenter item = mItem;
        ClickHandler itemOnTvItemClickAndroidViewViewOnClickListener = null;

        // Example: the first pass sees flags 0x2, or 0x3 if setItem came first, and either value
        // masked with 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local stays null, so the root's click listener is
                // cleared below.
                if (item != null) {
                    // read item::onTvItemClick
                    itemOnTvItemClickAndroidViewViewOnClickListener = (((mItemOnTvItemClickAndroidViewViewOnClickListener == null) ? (mItemOnTvItemClickAndroidViewViewOnClickListener = new ClickHandler()) : mItemOnTvItemClickAndroidViewViewOnClickListener).setItem(item));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole row is the click target, because the listener goes on rootLayout rather
            // than on a child view.
            this.rootLayout.setOnClickListener(itemOnTvItemClickAndroidViewViewOnClickListener);
        }
    }
    public static TvListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_digital_content_tv_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TvListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private ContentsMainPresenter item;
        /**
         * Returns this handler for a non-null presenter and null otherwise, so one instance is
         * reused and a null presenter installs nothing.
         */
        public ClickHandler setItem(ContentsMainPresenter item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe from null only because the handler is installed just after getting a non-null
            // presenter.
            this.item.onTvItemClick(arg0);
        }
    }
}
