/*
 * Binds a header layout of three views (a root RelativeLayout, a title TextView and a count
 * TextView) and routes taps on the title to a presenter. A presenter arrives through setVariable
 * with id 1 or through setSortClickListener. Either path sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits, builds or reuses one
 * BenefitBoxHeaderClickListener and attaches it to the title view. mDirtyFlags is shared between
 * the setters and executeBindings, and every read or write of it happens while synchronized on the
 * binding.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ViewBenefitBoxListHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Only the count view (slot 2)
     * is found by id; slots 0 (root) and 1 (title) have no entry here, and the constructor clears
     * their tags after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.benefitBoxSizeTV, 2);
    }
    // views
    public final android.widget.TextView countText;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleText;
    // variables
    private com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter handler;
    // listeners
    private com.skt.tlife.databinding.ViewBenefitBoxListHeaderBinding.BenefitBoxHeaderClickListener clickListener;

    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means invalidateAll ran. The starting value
     * of -1 sets every bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewBenefitBoxListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the array to slots 0 to 2, matching the three casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.countText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings pass attaches the title click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. That loses nothing,
                // because executeBindings tests the mask 0x3 and 0x2 alone still refreshes the
                // listener.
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
        boolean variableSet = true;
        switch (variableId) {
        
            // Id 1 is the only variable accepted; any other id returns false with nothing stored.
            // A value of the wrong type fails with a ClassCastException in the cast.
            case 1 :
                setSortClickListener((com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setSortClickListener(com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter Handler) {
        this.handler = Handler;
        synchronized(this) {
            // ORs in the presenter bit so that an invalidate bit already waiting is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before requestRebind schedules executeBindings.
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
            // Copies the flags and zeroes them inside one lock. A setter that runs during the pass
            // then sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter handler = this.handler;
        com.skt.tlife.databinding.ViewBenefitBoxListHeaderBinding.BenefitBoxHeaderClickListener androidViewViewOnClickListenerHandler = null;

        // The mask 0x3 covers both bits; for example, after invalidateAll the flags are 0x2 and
        // 0x2 & 0x3 = 2, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the listener stays null, and the title's click listener is
                // then set to null.
                if (handler != null) {
                    // Creates the listener once and reuses it afterwards; only the presenter
                    // inside it is swapped.
                    androidViewViewOnClickListenerHandler = (clickListener == null) ? (clickListener = new BenefitBoxHeaderClickListener()) : clickListener;
                    androidViewViewOnClickListenerHandler = androidViewViewOnClickListenerHandler.setHandler(handler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setOnClickListener(androidViewViewOnClickListenerHandler);
        }
    }
    // Listener Stub Implementations
    public static class BenefitBoxHeaderClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter that clicks are sent to. setHandler returns null when given null, so its
         * result can go straight into setOnClickListener and clear the listener.
         */
        private com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter value;
        public BenefitBoxHeaderClickListener setHandler(com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each tap calls onSortClick on the stored presenter and passes the clicked view.
            this.value.onSortClick(arg0); 
        }
    }
    public static ViewBenefitBoxListHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must match this exact layout string; any other tag, including null,
        // throws a RuntimeException that shows the actual tag.
        if (!"layout/view_benefitbox_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBenefitBoxListHeaderBinding(bindingComponent, view);
    }
}
