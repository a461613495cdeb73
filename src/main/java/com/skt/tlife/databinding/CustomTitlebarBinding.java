/*
 * Connects the title bar layout tagged "layout/view_custom_titlebar_0" to a CustomTitleBar, whose
 * onClick receives taps on actionButton and badgeButton. setTitleBar stores the bar, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets 0x2. On either bit, executeBindings installs
 * one cached OnClickListenerImpl pointing at the bar on both buttons, or null on both when no bar
 * is set. The other views are found by id, exposed as public fields, and get no listener from this
 * binding.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the title bar inside CustomTitleBar. Its variable is the CustomTitleBar, which
 * receives taps on the mission and benefit buttons; back and title go to the activity.
 */
public class CustomTitlebarBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are found by id. Slots 1 and 2, the two buttons wired to the title bar,
        // come from layout tags, so the constructor clears their tags.
        sViewsWithIds.put(R.id.backBT, 3);
        sViewsWithIds.put(R.id.menuBT, 4);
        sViewsWithIds.put(R.id.titleTV, 5);
        sViewsWithIds.put(R.id.missionBadgeTV, 6);
        sViewsWithIds.put(R.id.benefitBadgeTV, 7);
        sViewsWithIds.put(R.id.titleLineV, 8);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.Button actionButton;
    public final android.widget.Button badgeButton;
    /**
     * backButton holds backBT, menuButton holds menuBT, title holds titleTV, missionBadge holds
     * missionBadgeTV, benefitBadge holds benefitBadgeTV and line holds titleLineV. None of them is
     * given a listener here.
     */
    public final android.widget.Button backButton;
    public final android.widget.Button menuButton;
    public final android.widget.TextView title;
    public final android.widget.TextView missionBadge;
    public final android.widget.TextView benefitBadge;
    public final android.view.View line;
    // variables
    private com.skt.tlife.ui.customview.CustomTitleBar mTitleBar;
    // listeners
    private OnClickListenerImpl mTitleBarOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CustomTitlebarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 9 covers the root at slot 0, the two tagged buttons at 1 and 2, and the six
        // id slots up to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        this.badgeButton = (android.widget.Button) bindings[2];
        this.badgeButton.setTag(null);
        this.backButton = (android.widget.Button) bindings[3];
        this.menuButton = (android.widget.Button) bindings[4];
        this.title = (android.widget.TextView) bindings[5];
        this.missionBadge = (android.widget.TextView) bindings[6];
        this.benefitBadge = (android.widget.TextView) bindings[7];
        this.line = (android.view.View) bindings[8];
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
        switch (variableId) {
            case 1 :
                setTitleBar((com.skt.tlife.ui.customview.CustomTitleBar) variable);
                return true;
        }
        return false;
    }

    /**
     * Makes no equality check. Passing the same bar again still sets the bit and rebinds,
     * reinstalling the same listener.
     */
    public void setTitleBar(com.skt.tlife.ui.customview.CustomTitleBar TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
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
        com.skt.tlife.ui.customview.CustomTitleBar titleBar = mTitleBar;
        OnClickListenerImpl titleBarOnClickListener = null;

        // Example: right after construction the flags are 0x2, so a rebind that runs before any
        // bar is set installs null on both buttons. After setTitleBar(bar) the flags become 0x1,
        // and the next rebind installs the listener pointing at bar. If setTitleBar comes before
        // that first rebind runs, the flags are 0x3 and one pass installs the listener directly.
        if ((dirtyFlags & 0x3L) != 0) {
            if (titleBar != null) {
                // read titleBar::onClick
                titleBarOnClickListener = ((mTitleBarOnClickListener == null) ? (mTitleBarOnClickListener = new OnClickListenerImpl()) : mTitleBarOnClickListener).setValue(titleBar);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(titleBarOnClickListener);
            this.badgeButton.setOnClickListener(titleBarOnClickListener);
        }
    }

    public static CustomTitlebarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_custom_titlebar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomTitlebarBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.skt.tlife.ui.customview.CustomTitleBar value;
        public OnClickListenerImpl setValue(com.skt.tlife.ui.customview.CustomTitleBar value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Both buttons reach the same onClick, and the tapped view passed here is the only
            // thing that tells them apart.
            this.value.onClick(arg0);
        }
    }
}
