/*
 * Wires the main deal screen: an app bar with a title bar and tab layout, a ViewPager, and a top
 * button whose clicks go to HomeActivity.onClickToTop. setTabListener is the setter for variable
 * id 1; it stores the activity, marks bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags, then wraps the activity in a reused ClickHandler set on topButton. Nothing
 * here attaches the tabs to the pager; only the views are exposed for that.
 */
package com.skt.tlife.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.skt.tlife.R;

public class MainDealBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four ids fill slots 2 to 5. topButton (slot 1) and the coordinator root (slot 0) come
        // back from mapBindings without an entry here.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.panelTab, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.CoordinatorLayout coordinator;
    public final android.widget.Button topButton;
    public final android.support.design.widget.TabLayout tabLayout;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private com.skt.tlife.ui.activity.main.HomeActivity mActivity;
    // listeners
    private ClickHandler mActivityOnClickToTopAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the activity changed and 0x2 means a full rebind. The field starts at -1, so
     * it is pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MainDealBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[3];
        this.topButton = (android.widget.Button) bindings[1];
        // topButton is the only child whose tag is cleared, and it is the one view given a
        // listener here.
        this.topButton.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It makes the button's listener be set even if
                // setTabListener is never called.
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
        // Variable id 1 takes a HomeActivity through setTabListener, and another type throws
        // ClassCastException on the cast. Other ids return false.
        boolean variableSet = true;
        switch (variableId) {
        case 1 :
            setTabListener((com.skt.tlife.ui.activity.main.HomeActivity) variable);
            variableSet= true;
            break;
        default:
            variableSet=false;
            break;
        }
        return variableSet;
    }

    /**
     * The setter's name differs from the stored field and the activity method it ends up calling.
     * Only the click on topButton uses the activity.
     */
    public void setTabListener(com.skt.tlife.ui.activity.main.HomeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps the 0x2 bit if the activity is set before the first pass, so that pass
            // still runs once with the new activity.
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
        // Reading and zeroing the flags in one locked step means a setTabListener made during binding
        // leaves the binding dirty for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.activity.main.HomeActivity activity = mActivity;
        ClickHandler activityOnClickToTopAndroidViewViewOnClickListener = null;

        // Example: the flags after construction are 0x2, and 0x2 & 0x3 = 0x2, so the first pass
        // sets the listener, null if no activity has been set.
        if ((dirtyFlags & 0x3L) != 0) {

                // Without an activity the local stays null, so the top button loses any listener.
                if (activity != null) {
                    // read activity::onClickToTop
                    activityOnClickToTopAndroidViewViewOnClickListener = (((mActivityOnClickToTopAndroidViewViewOnClickListener == null) ? (mActivityOnClickToTopAndroidViewViewOnClickListener = new ClickHandler()) : mActivityOnClickToTopAndroidViewViewOnClickListener).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.topButton.setOnClickListener(activityOnClickToTopAndroidViewViewOnClickListener);
        }
    }
    public static MainDealBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_main_deal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainDealBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private com.skt.tlife.ui.activity.main.HomeActivity activity;
        /**
         * Returns null for a null activity so that no listener is installed. Otherwise one handler
         * is reused for the binding's lifetime.
         */
        public ClickHandler setActivity(com.skt.tlife.ui.activity.main.HomeActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The handler is only set on the button after receiving a non-null activity, so this
            // call has a target.
            this.activity.onClickToTop(arg0);
        }
    }
}
