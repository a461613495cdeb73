/*
 * Gives typed access to the views of the activity_recomcode layout: a title bar, two relative
 * layouts, an EditText, three guide text views and a confirm button. No view takes a value or
 * listener from a variable, so the binding only maps the tree once in the constructor. Dirty flags
 * are still set by invalidateAll and cleared by executeBindings, which drives hasPendingBindings.
 * setVariable accepts id 1 and setMemberManageData takes a NicknamePresenter, but neither keeps
 * its argument or marks anything dirty.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class RecomCodeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every non-root view is found by id, in slots 1 to 8; slot 0 is the root.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.mInputRL, 2);
        sViewsWithIds.put(R.id.clearEditRL, 3);
        sViewsWithIds.put(R.id.nicknameEditEV, 4);
        sViewsWithIds.put(R.id.guideTV1, 5);
        sViewsWithIds.put(R.id.guideTV2, 6);
        sViewsWithIds.put(R.id.guideTV3, 7);
        sViewsWithIds.put(R.id.confirmBT1, 8);
    }
    // views
    public final android.widget.RelativeLayout clearEditLayout;
    public final android.widget.Button confirmButton;
    public final android.widget.TextView guideText1;
    public final android.widget.TextView guideText2;
    public final android.widget.TextView guideText3;
    public final android.widget.RelativeLayout inputLayout;
    public final android.widget.EditText nicknameEdit;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    private final android.widget.LinearLayout rootLayout;
    // bit flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public RecomCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 covers the root plus eight views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clearEditLayout = (android.widget.RelativeLayout) bindings[3];
        this.confirmButton = (android.widget.Button) bindings[8];
        this.guideText1 = (android.widget.TextView) bindings[5];
        this.guideText2 = (android.widget.TextView) bindings[6];
        this.guideText3 = (android.widget.TextView) bindings[7];
        this.inputLayout = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is reset to null; views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.nicknameEdit = (android.widget.EditText) bindings[4];
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit is enough, since nothing reads these flags except
                // hasPendingBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1 :
                // the variable is accepted but not used by this layout
                return true;
            default:
                // Any id other than 1 returns false, so a caller setting variables by id can tell
                // this layout does not declare it.
                return false;
        }
    }

    public void setMemberManageData(com.skt.tlife.ui.activity.my.mymembermanage.presenter.NicknamePresenter MemberManageData) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Consuming the flags is all a rebind does here, and it makes hasPendingBindings false until
     * the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RecomCodeBinding bind(View root, android.databinding.DataBindingComponent component) {
        // The root's tag must match this layout's tag exactly; a null or different tag throws
        // before mapping.
        if (!"layout/activity_recomcode_0".equals(root.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new RecomCodeBinding(component, root);
    }
}
