/*
 * Holds the views of one list row whose body contains two included child bindings, and sends
 * clicks on the card view to a HomeActivity. Setting a HomeActivity through setHomeActivity or
 * setVariable sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits, attaches or removes the shared ClickListener, and then flushes both child bindings. The
 * children report their own changes back through onFieldChange, which sets separate bits, and
 * every read or write of mDirtyFlags happens while holding this binding's monitor.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.main.HomeActivity;

public class MainListItemBinding extends ViewDataBinding {
    /**
     * Marks the view at slot 1 as holding two includes, whose bindings are stored in slots 3 and 4
     * of the mapped array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CardButtonLayerBinding buttonLayer;
    public final View cardView;
    public final BenefitLayerCardBinding cardLayer;
    public final RelativeLayout backgroundLayout;
    public final View lineView;
    private HomeActivity homeActivity;
    /**
     * Bits: 0x1 button layer changed, 0x2 card layer changed, 0x4 activity set, 0x8 full
     * invalidation. It starts with all bits set until the constructor's invalidateAll replaces it
     * with 0x8.
     */
    private long mDirtyFlags = -1;
    private ClickListener clickListener;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"view_benefit_layer_card", "view_card_button_layer"},
                new int[] {3, 4},
                new int[] {R.layout.view_benefit_layer_card,
                        R.layout.view_card_button_layer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineV, 5);
    }
    public MainListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Six slots: 0 to 2 are found by binding tag, 3 and 4 are the included bindings, and 5 is
        // the view with id lineV.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonLayer = (CardButtonLayerBinding) bindings[4];
        this.cardView = (View) bindings[2];
        // Views found by tag have their tag reset to null once mapped; lineView, found by id,
        // keeps its tag.
        this.cardView.setTag(null);
        this.cardLayer = (BenefitLayerCardBinding) bindings[3];
        this.backgroundLayout = (RelativeLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.lineView = (View) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Assigns 0x8 instead of OR-ing it in, and the 0xc mask in executeBindings treats that like a
     * new activity. It also invalidates both children so the whole row is redrawn.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        cardLayer.invalidateAll();
        buttonLayer.invalidateAll();
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardLayer.hasPendingBindings()) {
            return true;
        }
        if (buttonLayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Variable id 1 is the only one taken and is cast to HomeActivity; any other id changes
     * nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setHomeActivity((HomeActivity) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setHomeActivity(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardButtonLayer((CardButtonLayerBinding) object, fieldId);
            case 1 :
                return onChangeBenefitLayerCard((BenefitLayerCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardButtonLayer(CardButtonLayerBinding CardButtonLayer, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the child counts as a change; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBenefitLayerCard(BenefitLayerCardBinding BenefitLayerCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the flags under the lock keeps any change that arrives
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeActivity homeActivity = this.homeActivity;
        ClickListener homeActivityOnClickToCardBannerAndroi = null;
        // Mask 0xc covers bits 0x4 and 0x8. For example, a child change alone leaves 0x1, and 0x1
        // & 0xc is 0, so the listener is kept and only the children rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null activity the listener stays null, and the setOnClickListener below
            // removes any earlier listener.
            if (homeActivity != null) {
                // One ClickListener is created on first need and reused; a later activity only
                // replaces the one it holds.
                if (clickListener == null) {
                    clickListener = new ClickListener();
                }
                homeActivityOnClickToCardBannerAndroi = clickListener.setHomeActivity(homeActivity);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardView.setOnClickListener(homeActivityOnClickToCardBannerAndroi);
        }
        // Children are flushed on every pass whatever the flags, and each one checks its own
        // pending state.
        cardLayer.executePendingBindings();
        buttonLayer.executePendingBindings();
    }
    public static MainListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; any other tag, including null,
        // throws.
        if (!"layout/view_main_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainListItemBinding(bindingComponent, view);
    }
    public static class ClickListener implements View.OnClickListener{
        private HomeActivity homeActivity;
        public ClickListener setHomeActivity(HomeActivity homeActivity) {
            this.homeActivity = homeActivity;
            // Returns null for a null activity, so the caller's setOnClickListener removes the
            // listener instead of attaching one with nothing to call.
            return (homeActivity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.homeActivity.onClickToCardBanner(arg0);
        }
    }
}
