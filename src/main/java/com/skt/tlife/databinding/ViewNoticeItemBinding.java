/*
 * Binds one notice row: four views (the root, noticeLayout, and title and date text) go into
 * fields, and a first bind is scheduled. setModel stores a NoticeListPresenter and raises bit 0.
 * executeBindings then takes and clears the dirty bits under the object lock and sets or removes
 * noticeLayout's click listener. The listener is a single reused NoticeItemClickHandler.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for one notice row. Clicks on noticeLayout go to NoticeListPresenter.onNoticeClick.
 */
public class ViewNoticeItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 2 and 3; slot 0 is the root and slot 1 is noticeLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mNoticeTitleTV, 2);
        sViewsWithIds.put(R.id.mNoticeDateTV, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView noticeDateText;
    public final android.widget.TextView noticeTitleText;
    public final android.widget.LinearLayout noticeLayout;
    /**
     * Presenter from setModel; null makes the next bind remove the row listener.
     */
    private com.skt.tlife.ui.activity.my.notice.NoticeListPresenter mModel;
    /**
     * Built on the first bind with a model and reused afterwards.
     */
    private NoticeItemClickHandler mModelClickHandler;

    public ViewNoticeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, indexes 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.noticeDateText = (android.widget.TextView) bindings[3];
        this.noticeLayout = (android.widget.LinearLayout) bindings[1];
        // Only slots 0 and 1 have their tags cleared; the title and date text are only stored.
        this.noticeLayout.setTag(null);
        this.noticeTitleText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with 0x2, which still triggers the listener update because
                // it passes the 0x3 mask.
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

    /**
     * Any id other than 1 leaves the binding unchanged and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 1 is the binding variable id of the model
            case 1 :
                // Casting a non-presenter throws ClassCastException; null is allowed.
                setModel((com.skt.tlife.ui.activity.my.notice.NoticeListPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.skt.tlife.ui.activity.my.notice.NoticeListPresenter Model) {
        this.mModel = Model;
        synchronized(this) {
            // Raised under the lock before the rebind request, so the pass sees the change.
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
            // Zeroed in the same locked block as the read, so a concurrent setModel gets its own
            // later pass.
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.activity.my.notice.NoticeListPresenter model = mModel;
        NoticeItemClickHandler modelClickHandler = null;

        // Example: setModel(p) gives flags 0x1, and 0x1 & 0x3 = 1 with p non-null, so the handler
        // now forwards to p.
        if (((dirtyFlags & 0x3L) != 0) && (model != null)) {

                if (mModelClickHandler == null) {
                    mModelClickHandler = new NoticeItemClickHandler();
                }
                modelClickHandler = mModelClickHandler.setValue(model);
        }
        // Runs whenever bit 0 or 1 was set, including with a null model, where it removes the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.noticeLayout.setOnClickListener(modelClickHandler);
        }
    }

    public static ViewNoticeItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // An untagged or wrongly tagged root throws instead of being bound.
        if (!"layout/view_notice_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNoticeItemBinding(bindingComponent, view);
    }

    public static class NoticeItemClickHandler implements View.OnClickListener {
        private com.skt.tlife.ui.activity.my.notice.NoticeListPresenter value;

        public NoticeItemClickHandler setValue(com.skt.tlife.ui.activity.my.notice.NoticeListPresenter value) {
            this.value = value;
            // A null result lets executeBindings pass "no listener" straight through.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // An installed handler always holds a non-null presenter, because setValue is only
            // called with a non-null model.
            this.value.onNoticeClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
