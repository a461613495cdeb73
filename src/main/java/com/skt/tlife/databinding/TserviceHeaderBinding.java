/*
 * Exposes nine mapped views as typed fields and ties one presenter variable to clicks on
 * titleText. setHeader stores the presenter, sets flag 0x1 and requests a rebind. executeBindings
 * then takes a snapshot of the flags. When either that flag or the full-invalidate flag 0x2 is
 * set, it points a cached click listener at the presenter and attaches it to titleText. A click on
 * the title is forwarded to the presenter's onSortClick, and a null presenter leaves the title
 * with no listener.
 */
package com.skt.tlife.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.tservice.TServiceMainPresenter;
import com.skt.tlife.ui.customview.ViewPagerNoSwipe;

/**
 * Binding for the layout whose root is tagged "layout/view_tservice_header_0". Only
 * titleText reacts to the bound presenter; the other views are plain references.
 */
public class TserviceHeaderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1, titleText, has no entry here; mapBindings finds it by its view tag, which the
     * constructor clears after reading.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bannerRL, 2);
        sViewsWithIds.put(R.id.bannerVP, 3);
        sViewsWithIds.put(R.id.preBT, 4);
        sViewsWithIds.put(R.id.netBT, 5);
        sViewsWithIds.put(R.id.categoryLL, 6);
        sViewsWithIds.put(R.id.mNoListLL, 7);
        sViewsWithIds.put(R.id.mNoListTV, 8);
    }

    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final ViewPagerNoSwipe bannerViewPager;
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final TextView mNoListTV;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final RelativeLayout netBT;
    @NonNull
    public final RelativeLayout preBT;
    // variables
    private TServiceMainPresenter mHeader;
    /**
     * Created on the first rebind with a non-null presenter and reused after that; only its target
     * changes.
     */
    private TserviceHeaderBinding.HeaderClickListener mHeaderClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field means the listener and this pass agree on the presenter even
        // if setHeader runs in the meantime.
        TServiceMainPresenter header = mHeader;
        TserviceHeaderBinding.HeaderClickListener headerClickListener = null;

        // 0x3 matches both causes: setHeader leaves 0x1 (0x1 & 0x3 = 1) and invalidateAll leaves
        // 0x2 (0x2 & 0x3 = 2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (header != null) {
                headerClickListener = (
                        mHeaderClickListener == null) ? (mHeaderClickListener = new
                        TserviceHeaderBinding.HeaderClickListener()) : mHeaderClickListener;
                // The argument is non-null here, so setHeader returns the cached listener rather
                // than null.
                headerClickListener = headerClickListener.setHeader(header);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when the presenter is null, so the old listener is replaced by null and
            // title clicks stop.
            this.titleText.setOnClickListener(headerClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final TextView titleText;

    public TserviceHeaderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bannerLayout = (RelativeLayout) bindings[2];
        this.bannerViewPager = (ViewPagerNoSwipe) bindings[3];
        this.categoryLayout = (LinearLayout) bindings[6];
        this.emptyView = (LinearLayout) bindings[7];
        this.mNoListTV = (TextView) bindings[8];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.netBT = (RelativeLayout) bindings[5];
        this.preBT = (RelativeLayout) bindings[4];
        this.titleText = (TextView) bindings[1];
        // Clears the tag mapBindings used to find the title, just as for the root above.
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first rebind sets the title's listener, which stays null until a
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of this layout's only binding variable
        if (1 == variableId) {
            setHeader((TServiceMainPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeader(@Nullable TServiceMainPresenter Header) {
        this.mHeader = Header;
        synchronized (this) {
            // OR keeps other pending bits such as 0x2, so nothing owed to the next rebind is
            // dropped.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static TserviceHeaderBinding bind(@NonNull android.view.View view,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_tservice_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TserviceHeaderBinding(bindingComponent, view);
    }
    public static class HeaderClickListener implements android.view.View.OnClickListener {
        private TServiceMainPresenter value;

        public TserviceHeaderBinding.HeaderClickListener setHeader(TServiceMainPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings calls
            // setHeader only with a non-null presenter before attaching it.
            this.value.onSortClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
