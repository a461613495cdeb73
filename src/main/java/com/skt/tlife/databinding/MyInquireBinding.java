/*
 * Binds the inquiry form layout, which has two text inputs, a selector text and a button, to
 * public fields, and keeps only the dirty-flag bookkeeping. bind checks the root tag, and the
 * constructor resolves the views by id through mapBindings and then invalidates everything. No
 * variables or listeners are declared, so setVariable and onFieldChange always return false, and
 * executeBindings just consumes the pending flags. Click handling and input reading therefore have
 * to be attached by whatever code holds the public view fields.
 */
package com.skt.tlife.databinding;

import android.view.View;

public class MyInquireBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 1 to 4 are the form views; slot 0 is the ScrollView root, found without an id, giving
     * the 5 slots requested in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skt.tlife.R.id.mInquireSelectTV, 1);
        sViewsWithIds.put(com.skt.tlife.R.id.mTitleET, 2);
        sViewsWithIds.put(com.skt.tlife.R.id.mContentEV, 3);
        sViewsWithIds.put(com.skt.tlife.R.id.mMyinquireBT, 4);
    }
    // views
    public final android.widget.EditText contentEV;
    public final android.widget.TextView inquireSelectTV;
    public final android.widget.Button myInquireBT;
    public final android.widget.EditText titleET;
    private final android.widget.ScrollView rootScrollView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MyInquireBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The returned array is indexed by the slot numbers registered above, which is why each
        // cast below reads a fixed index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentEV = (android.widget.EditText) bindings[3];
        this.inquireSelectTV = (android.widget.TextView) bindings[1];
        this.myInquireBT = (android.widget.Button) bindings[4];
        this.titleET = (android.widget.EditText) bindings[2];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared after lookup; setRootTag then records this binding on the root
        // view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Always false: no variable id is accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy is never read afterwards because there is nothing to bind, but the
            // field must still be reset so hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MyInquireBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws with the offending tag in the message.
        if (!"layout/fragment_my_inquire_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyInquireBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
