/*
 * Makes a main-screen category cell clickable by routing taps on its root layout to
 * CategoryDataSource.bindView with the tapped view. The icon and name views are only looked up by
 * id and exposed. setItem stores the data source, marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, reuses or creates one ClickHandler and sets it as
 * the root's click listener. The full-rebind bit 0x2 from invalidateAll makes the first pass run
 * even with no item.
 */
package com.skt.tlife.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.skt.tlife.R;
import com.skt.tlife.ui.fragment.main.CategoryDataSource;

public class MainCategoryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // icon and name take slots 1 and 2, and slot 0 is the root, which fits the array size of 3
        // passed to mapBindings.
        sViewsWithIds.put(R.id.iconIV, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
    }
    // views
    public final android.view.View icon;
    public final android.widget.TextView name;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    private CategoryDataSource mItem;
    // listeners
    private ClickHandler mItemBindViewAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is the item and 0x2 is a full rebind. The starting value of -1 keeps the binding
     * pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MainCategoryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (android.view.View) bindings[1];
        this.name = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root, so a second bind on the same view throws.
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
        // Only id 1 maps to setItem, with a cast to CategoryDataSource. Any other id returns false
        // untouched.
        boolean variableSet = true;
        switch (variableId) {
        case 1 :
            setItem((CategoryDataSource) variable);
            variableSet= true;
            break;
        default:
            variableSet=false;
            break;
        }
        return variableSet;
    }

    public void setItem(CategoryDataSource Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR, so a full rebind already queued is not lost when the item is set before the
            // first pass.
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
        CategoryDataSource item = mItem;
        ClickHandler itemBindViewAndroidViewViewOnClickListener = null;

        // Example: setItem after a completed pass leaves flags at 0x1, and 0x1 & 0x3 != 0, so the
        // listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null item the local stays null, and the root's listener is cleared below.
                if (item != null) {
                    // read item::bindView
                    itemBindViewAndroidViewViewOnClickListener = (((mItemBindViewAndroidViewViewOnClickListener == null) ? (mItemBindViewAndroidViewViewOnClickListener = new ClickHandler()) : mItemBindViewAndroidViewViewOnClickListener).setItem(item));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole cell is the click target, because the listener goes on rootLayout.
            this.rootLayout.setOnClickListener(itemBindViewAndroidViewViewOnClickListener);
        }
    }
    public static MainCategoryItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_main_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainCategoryItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private CategoryDataSource item;
        /**
         * Repoints the shared handler and returns it, or returns null when given null, so that no
         * listener is set.
         */
        public ClickHandler setItem(CategoryDataSource item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The handler is only installed while holding a non-null data source, so this call has
            // a target.
            this.item.bindView(arg0);
        }
    }
}
