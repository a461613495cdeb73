/*
 * Binds the interest-selection layout: the constructor resolves six views into fields, and a
 * CategorySavePresenter set through setInterestItem or setVariable becomes the save button's click
 * handler. setInterestItem and invalidateAll set bits in a mask under the object's lock and
 * request a rebind. executeBindings takes and clears the mask. When either tested bit is set, it
 * points one cached InterestClickListener at the current presenter and attaches it, or attaches a
 * null listener when there is no presenter.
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

public class MyInterestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;



    /**
     * Slots 2 to 5 come from these ids. Slot 1, the save button, comes from its binding tag, and
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.titlebar, 2);

        sViewsWithIds.put(R.id.mcategorySV, 3);

        sViewsWithIds.put(R.id.MinterestLL, 4);

        sViewsWithIds.put(R.id.MinterestGV, 5);

    }

    // views

    public final ExpandableHeightGridView interestGridView;
    public final LinearLayout interestLayout;

    public final Button saveButton;
    private final RelativeLayout rootLayout;

    public final ScrollView categoryScrollView;
    public final CustomTitleBar titleBar;



    // variables

    private CategorySavePresenter interest;



    // listeners

    private InterestClickListener clickListener;



    // runtime

    private long dirtyFlags = -1;



    // constructor

    public MyInterestBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Uses six slots; each cast below must match the widget type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.interestGridView = (ExpandableHeightGridView) bindings[5];

        this.interestLayout = (LinearLayout) bindings[4];

        this.saveButton = (Button) bindings[1];

        // The save button and the root were found by tag, so their tags are cleared and left free
        // for other use.
        this.saveButton.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.categoryScrollView = (ScrollView) bindings[3];

        this.titleBar = (CustomTitleBar) bindings[2];

        setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x2 is the full-rebind bit. Together with 0x1 from setInterestItem, the tested mask
            // 0x3 covers both causes of a rebind.
            dirtyFlags = 0x2L;

        }

        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }



    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Id 1 is routed through setInterestItem, so the presenter bit and the rebind request come
        // with it; any other id gives false.
        switch (variableId) {

            case 1:

                setInterestItem((CategorySavePresenter) variable);

                variableSet = true;

                break;

            default:

                variableSet = false;

                break;

        }

        return variableSet;

    }



    // override functions

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            default: {

                return false;

            }

        }

    }



    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Snapshots and clears the mask under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        CategorySavePresenter interestPresenter = interest;

        InterestClickListener interestItem3SaveClickHandlerAndR = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no presenter the listener stays null, which removes click handling from the
            // save button.
            if(interestPresenter != null) {

                InterestClickListener newInterestItem3SaveClickHandlerAndR = clickListener;

                // Created once and cached, so later passes reuse it and only swap the presenter.
                if(newInterestItem3SaveClickHandlerAndR == null) {
                    newInterestItem3SaveClickHandlerAndR = new InterestClickListener();
                    clickListener = newInterestItem3SaveClickHandlerAndR;
                }

                interestItem3SaveClickHandlerAndR = newInterestItem3SaveClickHandlerAndR.bindItem(interestPresenter);
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: calling setInterestItem(p) after construction gives a mask of 0x3, so this
            // runs with the cached listener now holding p.
            this.saveButton.setOnClickListener(interestItem3SaveClickHandlerAndR);

        }

    }



    // non override functions

    public void setInterestItem(CategorySavePresenter interest) {

        this.interest = interest;

        synchronized(this) {

            // Sets only the presenter bit, which is enough to pass the 0x3 test.
            dirtyFlags |= 0x1L;

        }

        // Tells observers of this binding that property id 1 changed.
        notifyPropertyChanged(1);

        super.requestRebind();

    }



    public static MyInterestBinding bind(View view, DataBindingComponent bindingComponent) {

        // Rejects a root without this layout's tag. The constructor clears the root's tag, so
        // binding the same root a second time also fails.
        if (!"layout/activity_my_interest_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new MyInterestBinding(bindingComponent, view);

    }
    /**
     * Sends every save-button click to onInterestClick along with the clicked view.
     */
    public static class InterestClickListener implements View.OnClickListener {

        private CategorySavePresenter item;

        public InterestClickListener bindItem(CategorySavePresenter value) {

            this.item = value;

            // Null in gives null out, so the result can go straight to setOnClickListener.
            return (value == null) ? null : this;

        }



        @Override

        public void onClick(View v) {

            this.item.onInterestClick(v);

        }

    }

}
