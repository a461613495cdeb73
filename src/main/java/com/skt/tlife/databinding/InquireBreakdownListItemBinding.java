/*
 * Routes taps on an inquiry list row to a QuestionListPresenter's onQuestionClick, passing the
 * tapped view. The content, date, title and inquireView fields are only found by id and exposed,
 * and nothing here writes text to them. setItem stores the presenter, marks bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags and installs a reused ClickHandler on
 * inquireLayout. invalidateAll sets full-rebind bit 0x2, so the listener is written on the first
 * pass even with no presenter set.
 */
package com.skt.tlife.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.skt.tlife.R;

public class InquireBreakdownListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four ids fill slots 2 to 5. Slot 0 (root) and slot 1 (inquireLayout) have no entry, and
        // the array size 6 in the constructor must stay above the highest slot.
        sViewsWithIds.put(R.id.mInquireContentTV, 2);
        sViewsWithIds.put(R.id.mTitleTV, 3);
        sViewsWithIds.put(R.id.mInquireDateTV, 4);
        sViewsWithIds.put(R.id.mInquireV, 5);
    }
    // views
    public final android.widget.TextView content;
    public final android.widget.TextView date;
    public final android.widget.LinearLayout inquireLayout;
    public final android.view.View inquireView;
    public final android.widget.TextView title;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.skt.tlife.ui.activity.my.customercenter.presenter.QuestionListPresenter mItem;
    // listeners
    private ClickHandler mItemOnQuestionClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a presenter change and 0x2 a full rebind. The starting value of -1 keeps
     * hasPendingBindings true until invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public InquireBreakdownListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.content = (android.widget.TextView) bindings[2];
        this.date = (android.widget.TextView) bindings[4];
        this.inquireLayout = (android.widget.LinearLayout) bindings[1];
        // inquireLayout is the one view that gets a listener from this binding.
        this.inquireLayout.setTag(null);
        this.inquireView = (android.view.View) bindings[5];
        this.title = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag means bind on this view a second time throws.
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
        // Id 1 is the only variable. The value is cast to QuestionListPresenter, so a wrong type
        // throws ClassCastException. Other ids return false so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        switch (variableId) {
        case 1 :
            setItem((com.skt.tlife.ui.activity.my.customercenter.presenter.QuestionListPresenter) variable);
            variableSet= true;
            break;
        default:
            variableSet=false;
            break;
        }
        return variableSet;
    }

    public void setItem(com.skt.tlife.ui.activity.my.customercenter.presenter.QuestionListPresenter Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting rather than OR-ing would drop a pending full-rebind bit 0x2 and leave the
            // first pass to rely on 0x1 alone.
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
        com.skt.tlife.ui.activity.my.customercenter.presenter.QuestionListPresenter item = mItem;
        ClickHandler itemOnQuestionClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the update: 0x2 on the first pass, 0x1 after setItem, since 0x2 &
        // 0x3 and 0x1 & 0x3 are both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves the local null, which clears inquireLayout's listener
                // below.
                if (item != null) {
                    // read item::onQuestionClick
                    itemOnQuestionClickAndroidViewViewOnClickListener = (((mItemOnQuestionClickAndroidViewViewOnClickListener == null) ? (mItemOnQuestionClickAndroidViewViewOnClickListener = new ClickHandler()) : mItemOnQuestionClickAndroidViewViewOnClickListener).setItem(item));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener goes on inquireLayout, not on the root row, so taps on the root outside
            // it are not routed.
            this.inquireLayout.setOnClickListener(itemOnQuestionClickAndroidViewViewOnClickListener);
        }
    }
    public static InquireBreakdownListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_inquirebreakdown_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InquireBreakdownListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private com.skt.tlife.ui.activity.my.customercenter.presenter.QuestionListPresenter item;
        /**
         * Returns null for a null presenter, so no listener is installed. Otherwise the same
         * handler instance is reused across rebinds.
         */
        public ClickHandler setItem(com.skt.tlife.ui.activity.my.customercenter.presenter.QuestionListPresenter item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is safe to call only because the handler is installed only after receiving a
            // non-null presenter.
            this.item.onQuestionClick(arg0);
        }
    }
}
