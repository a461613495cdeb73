/*
 * Binds one clause row of the layout tagged "layout/view_clause_item_0" to a ClausePresenter, so
 * taps on the row's text call the presenter's onItemClick with the tapped view. setClause stores
 * the presenter, sets dirty bit 0x1 and requests a rebind. executeBindings then sets or clears the
 * listener on clauseText, reusing the same listener object across presenters.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for one clause of the terms list. Its variable is the ClausePresenter, which receives
 * taps on the clause.
 */
public class ClauseItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, both slots come from tags in the layout, so the constructor clears the tag
     * on each.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView clauseText;
    // variables
    private com.skt.tlife.ui.activity.my.clause.ClausePresenter mClause;
    // listeners
    private OnClickListenerImpl mClauseOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ClauseItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clauseText = (android.widget.TextView) bindings[1];
        this.clauseText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation and the setter's bit is 0x1;
                // executeBindings checks both together with 0x3.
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
                setClause((com.skt.tlife.ui.activity.my.clause.ClausePresenter) variable);
                return true;
        }
        return false;
    }

    /**
     * Accepts null. The next rebind then installs a null listener on clauseText, so taps stop
     * reaching the old presenter.
     */
    public void setClause(com.skt.tlife.ui.activity.my.clause.ClausePresenter Clause) {
        this.mClause = Clause;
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
        com.skt.tlife.ui.activity.my.clause.ClausePresenter clause = mClause;
        OnClickListenerImpl clauseOnClickListener = null;

        // Example: invalidateAll leaves the flags at 0x2 and setClause(p) adds 0x1, giving 0x3.
        // One executeBindings handles both, points the cached listener at p and installs it, and
        // the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clause != null) {
                // read clause::onItemClick
                clauseOnClickListener = ((mClauseOnClickListener == null) ? (mClauseOnClickListener = new OnClickListenerImpl()) : mClauseOnClickListener).setValue(clause);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.clauseText.setOnClickListener(clauseOnClickListener);
        }
    }

    public static ClauseItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_clause_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClauseItemBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.skt.tlife.ui.activity.my.clause.ClausePresenter value;
        /**
         * Returns itself only for a non-null presenter. As a result, any listener this binding
         * installs always has a value when onClick runs.
         */
        public OnClickListenerImpl setValue(com.skt.tlife.ui.activity.my.clause.ClausePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }
}
