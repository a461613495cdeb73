/*
 * Binds the ticket list layout: the constructor maps five views (the root, ticketView,
 * ticketNoList, myTicketText and the ticketList RecyclerView) into fields and schedules a bind. It
 * has no variables and no listeners, so executeBindings only clears the dirty bit. Callers use the
 * exposed views directly.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ViewMyTicketBreakdownBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 1 to 4 from id keys; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTicketV, 1);
        sViewsWithIds.put(R.id.ticketnolist, 2);
        sViewsWithIds.put(R.id.myTicketTV, 3);
        sViewsWithIds.put(R.id.TICKETLIST, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView ticketList;
    public final android.widget.TextView myTicketText;
    public final android.widget.LinearLayout ticketNoList;
    public final android.view.View ticketView;

    public ViewMyTicketBreakdownBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, indexes 0 to 4, one for each view field.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ticketList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.ticketView = (android.view.View) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myTicketText = (android.widget.TextView) bindings[3];
        this.ticketNoList = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit, 0x1, is set; executeBindings clears it and hasPendingBindings then
                // returns false.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
            // No variables exist here, so every id is rejected and nothing is stored.
            return false;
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
            // Clearing the bits is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }

    public static ViewMyTicketBreakdownBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is exactly this layout string.
        if (!"layout/view_my_ticketbreakdown_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyTicketBreakdownBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
