/*
 * Makes a music list row clickable by sending taps on its root to
 * ContentsMainPresenter.onMusicItemClick with the tapped view. The thumbnail, title and
 * description views are only looked up and exposed, not filled here. setItem stores the presenter,
 * marks bit 0x1 and requests a rebind. executeBindings takes and clears the flags and sets a
 * reused ClickHandler on the root. The full-rebind bit 0x2 from invalidateAll makes the first pass
 * run before any presenter is set.
 */
package com.skt.tlife.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.skt.tlife.R;
import com.skt.tlife.ui.fragment.digitalcontent.ContentsMainPresenter;

public class MusicListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 1 to 3 with the root at slot 0, which matches the array size of 4 in the
        // constructor.
        sViewsWithIds.put(R.id.thumnailIV, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.descriptionTV, 3);
    }
    // views
    public final android.widget.TextView description;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView title;
    // variables
    private ContentsMainPresenter mItem;
    // listeners
    private ClickHandler mItemOnMusicItemClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the presenter changed and 0x2 means a full rebind. The field starts at -1 so
     * the binding counts as pending until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public MusicListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.description = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // With its tag cleared, the root cannot be passed to bind again without the tag check
        // throwing.
        this.rootLayout.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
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
        // Only id 1 is handled, cast to ContentsMainPresenter. Any other id returns false with no
        // state change.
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

    /**
     * The same presenter type also drives the TV rows, but this row only ever calls its music
     * click method.
     */
    public void setItem(ContentsMainPresenter Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR preserves a queued full rebind if the presenter arrives before the first pass.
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
        ClickHandler itemOnMusicItemClickAndroidViewViewOnClickListener = null;

        // Example: after a pass, setItem makes the flags 0x1, and 0x1 & 0x3 = 0x1, so the listener
        // is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves the local null, so the root row stops reacting to
                // clicks.
                if (item != null) {
                    // read item::onMusicItemClick
                    itemOnMusicItemClickAndroidViewViewOnClickListener = (((mItemOnMusicItemClickAndroidViewViewOnClickListener == null) ? (mItemOnMusicItemClickAndroidViewViewOnClickListener = new ClickHandler()) : mItemOnMusicItemClickAndroidViewViewOnClickListener).setItem(item));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(itemOnMusicItemClickAndroidViewViewOnClickListener);
        }
    }
    public static MusicListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_digital_content_music_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MusicListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private ContentsMainPresenter item;
        /**
         * The single handler is repointed on each rebind. A null presenter yields null, which
         * means no listener.
         */
        public ClickHandler setItem(ContentsMainPresenter item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The handler is only installed with a non-null presenter, so this call has a target.
            this.item.onMusicItemClick(arg0);
        }
    }
}
