/*
 * Binds the category screen, which has a title bar, a scroll view with a category layout, two
 * ExpandableHeightGridView grids and an action button, plus one CategorySavePresenter variable.
 * setCategory stores the presenter, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes the flags under the lock. If either bit is set, it gives the
 * button a reused CategoryClickHandler aimed at the presenter, or clears the listener when there
 * is no presenter. A tap then reaches the presenter's onPreferClick.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.my.mymembermanage.ExpandableHeightGridView;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.CategorySavePresenter;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class ActivityMyCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final Button actionButton;
    public final LinearLayout categoryLayout;
    public final ExpandableHeightGridView dCategoryGrid;
    public final ScrollView interestScrollView;
    public final ExpandableHeightGridView lCategoryGrid;
    public final CustomTitleBar titleBar;
    private final RelativeLayout rootLayout;
    /**
     * Built on the first pass that has a presenter and kept for later passes, which only retarget
     * it.
     */
    private CategoryClickHandler clickHandler;
    private long dirtyFlags = -1L;
    /**
     * Set only through setCategory, directly or through setVariable with id 1, and read by
     * executeBindings.
     */
    private CategorySavePresenter category;

    static {
        viewsWithIds = new SparseIntArray();
        // IDs take slots 2 to 6; slot 1 belongs to the action button, which is not in this map,
        // and slot 0 to the root.
        viewsWithIds.put(R.id.titlebar, 2);
        viewsWithIds.put(R.id.mInterestSV, 3);
        viewsWithIds.put(R.id.mCategoryLL, 4);
        viewsWithIds.put(R.id.mLCategoryGV, 5);
        viewsWithIds.put(R.id.mDCategoryGV, 6);
    }

    public ActivityMyCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.actionButton = (Button)bindings[1];
        // Clears the button's tag once mapping has placed it in slot 1.
        this.actionButton.setTag(null);
        this.categoryLayout = (LinearLayout)bindings[4];
        this.dCategoryGrid = (ExpandableHeightGridView)bindings[6];
        this.interestScrollView = (ScrollView)bindings[3];
        this.lCategoryGrid = (ExpandableHeightGridView)bindings[5];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit value 2 makes the next pass reapply the listener even if no presenter was ever
            // set.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 1 takes a CategorySavePresenter, and a value of another type throws
        // ClassCastException; any other id returns false without storing anything.
        switch(variableId) {
            case 1:
                this.setCategory((CategorySavePresenter)variable);
                variableSet = true;
                return variableSet;
            default:
                variableSet = false;
                return variableSet;
        }
    }

    public void setCategory(CategorySavePresenter Category) {
        // The field is written before the flag is set, so the pass requested below sees the new
        // presenter; null is accepted.
        this.category = Category;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CategorySavePresenter category = this.category;
        CategoryClickHandler handler = null;
        // With mask 3, flags 1 after setCategory and flags 2 after invalidateAll both pass; a null
        // presenter leaves handler null.
        if((dirtyFlags & 3L) != 0L && category != null) {
            if(this.clickHandler == null) {
                this.clickHandler = new CategoryClickHandler();
                handler = this.clickHandler;
            } else {
                handler = this.clickHandler;
            }

            handler = handler.withCategory(category);
        }

        // Also runs with a null handler, which removes the button's listener.
        if((dirtyFlags & 3L) != 0L) {
            this.actionButton.setOnClickListener(handler);
        }

    }

    public static ActivityMyCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/activity_my_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMyCategoryBinding(bindingComponent, view);
        }
    }

    public static class CategoryClickHandler implements View.OnClickListener {
        private CategorySavePresenter category;

        public CategoryClickHandler withCategory(CategorySavePresenter value) {
            this.category = value;
            // Null in means null out, which lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null?null:this;
        }

        public void onClick(View arg0) {
            // Uses the presenter from the most recent withCategory call.
            this.category.onPreferClick(arg0);
        }
    }
}
