/*
 * Binds one ticket row: the constructor maps eight views into fields and schedules a first bind,
 * and setModel stores a TicketPresenter and flags bit 0. executeBindings reads and clears the
 * dirty bits under the object lock and, if bit 0 or 1 was set, installs or removes the click
 * listener on ticketLayout. The listener is one TicketItemClickHandler kept across passes that
 * forwards clicks to the presenter's onItemClick. ticketUseButton gets no listener from this
 * class.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ViewMyTicketItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 2 to 7 from id keys; slot 0 is the root and slot 1 is ticketLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTicketTitleTV, 2);
        sViewsWithIds.put(R.id.mTicketDateTV, 3);
        sViewsWithIds.put(R.id.mTicketUse, 4);
        sViewsWithIds.put(R.id.mTicketIV, 5);
        sViewsWithIds.put(R.id.mTicketCountTV, 6);
        sViewsWithIds.put(R.id.mTicketTV, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView ticketCountText;
    public final android.widget.TextView ticketDateText;
    public final android.widget.ImageView ticketImage;
    public final android.widget.LinearLayout ticketLayout;
    public final android.widget.TextView ticketText;
    public final android.widget.Button ticketUseButton;
    public final android.widget.TextView ticketTitleText;
    /**
     * Set by setModel; read without the lock in executeBindings.
     */
    private com.skt.tlife.ui.activity.my.ticket.TicketPresenter mModel;
    /**
     * Lazily created and reused; pointed at the current presenter on each bind pass that has one.
     */
    private TicketItemClickHandler mModelClickHandler;

    public ViewMyTicketItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indexes 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ticketCountText = (android.widget.TextView) bindings[6];
        this.ticketDateText = (android.widget.TextView) bindings[3];
        this.ticketImage = (android.widget.ImageView) bindings[5];
        this.ticketLayout = (android.widget.LinearLayout) bindings[1];
        // Only ticketLayout and the root get their tags cleared; the views in slots 2 to 7 are
        // only stored.
        this.ticketLayout.setTag(null);
        this.ticketText = (android.widget.TextView) bindings[7];
        this.ticketTitleText = (android.widget.TextView) bindings[2];
        this.ticketUseButton = (android.widget.Button) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which passes the 0x3 test, so the first pass runs even before
                // any model is given.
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
     * Returns true only for id 1.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 1 is the binding variable id of the model
            case 1 :
                // A wrong type throws ClassCastException; null clears the row listener on the next
                // bind.
                setModel((com.skt.tlife.ui.activity.my.ticket.TicketPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.skt.tlife.ui.activity.my.ticket.TicketPresenter Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit goes up before requestRebind so the scheduled pass finds work to do.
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
            // Read and reset together under the lock, so bits raised after this point lead to
            // another pass.
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.activity.my.ticket.TicketPresenter model = mModel;
        TicketItemClickHandler modelClickHandler = null;

        // Example: invalidateAll alone leaves flags 0x2 and 0x2 & 0x3 = 2, but with a null model
        // this block is skipped and the listener is cleared below.
        if (((dirtyFlags & 0x3L) != 0) && (model != null)) {

                if (mModelClickHandler == null) {
                    mModelClickHandler = new TicketItemClickHandler();
                }
                modelClickHandler = mModelClickHandler.setValue(model);
        }
        // modelClickHandler is null unless the block above ran, so a null model removes
        // ticketLayout's listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ticketLayout.setOnClickListener(modelClickHandler);
        }
    }

    public static ViewMyTicketItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without exactly this tag string causes a RuntimeException.
        if (!"layout/view_my_ticket_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyTicketItemBinding(bindingComponent, view);
    }

    public static class TicketItemClickHandler implements View.OnClickListener {
        private com.skt.tlife.ui.activity.my.ticket.TicketPresenter value;

        public TicketItemClickHandler setValue(com.skt.tlife.ui.activity.my.ticket.TicketPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the caller can clear the listener with the same
            // call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value cannot be null here, since setValue is only called with a non-null model.
            this.value.onItemClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
