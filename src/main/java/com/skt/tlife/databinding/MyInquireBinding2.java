/*
 * Binds the inquiry layout: the constructor resolves the title bar, tab layout and pager into
 * fields once, and there are no variables or listeners to bind. The dirty mask is still kept so
 * the library's rebind cycle works. invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.skt.tlife.ui.customview.ViewPagerNoSwipe;

public class MyInquireBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;



    /**
     * Slots 1 to 3 all come from view ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.titlebar, 1);

        sViewsWithIds.put(R.id.mTabLayout, 2);

        sViewsWithIds.put(R.id.mPager, 3);

    }



    // views

    public final TabLayout tabLayout;
    public final ViewPagerNoSwipe viewPager;
    private final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;



    // runtime

    private long dirtyFlags = -1;



    // constructor

    public MyInquireBinding2(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Uses four slots: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.viewPager = (ViewPagerNoSwipe) bindings[3];

        this.tabLayout = (TabLayout) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];

        // Only the root was found by tag, so only its tag is cleared, which also makes bind reject
        // this root a second time.
        this.rootLayout.setTag(null);

        this.titleBar = (CustomTitleBar) bindings[1];

        setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Uses 0x1 as the full-rebind bit, since this layout has no variable that needs a bit
            // of its own.
            dirtyFlags = 0x1L;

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

        // There are no variables, so every id is rejected.
        switch (variableId) {

            default:

                return false;

        }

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

            // Clearing the mask is the whole pass, since no view depends on it; it makes
            // hasPendingBindings return false again.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }



    }



    public static MyInquireBinding2 bind(View view, DataBindingComponent bindingComponent) {

        // Fails with the view's actual tag in the message when the root does not come from this
        // layout.
        if (!"layout/activity_my_inquire_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new MyInquireBinding2(bindingComponent, view);

    }



}
