/*
 * Holds typed references to the views of the layout tagged layout/activity_tservice_detail_0,
 * including a nested TserviceItemBinding for an included layout, and sends taps on button to a
 * TServiceDetailPresenter's onDownloadClick. Dirty bit 0x1 marks a change reported by the included
 * binding, 0x2 a new presenter from setViewModel, and 0x4 a full rebind from invalidateAll.
 * executeBindings takes and clears these bits under synchronized(this), resets the button's
 * listener when 0x2 or 0x4 is set, and then always runs the included binding's pending work.
 * invalidateAll and hasPendingBindings also pass through to the included binding.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.tservice.TServiceDetailPresenter;

public class TserviceDetailBinding extends ViewDataBinding {
    /**
     * 19 is the total slot count later given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 1 contains an include tagged view_tservice_item, whose
        // own binding, built from the view_tservice_item layout, goes into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_tservice_item"},
            new int[] {3},
            new int[] {com.skt.tlife.R.layout.view_tservice_item});
        // Maps the views found by id to slots 4 to 18; slots 0 to 3 are the root, contentLayout,
        // button and the included item.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.mTserviceIconSV, 5);
        sViewsWithIds.put(R.id.mViewPagerRL, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.indicatorRG, 8);
        sViewsWithIds.put(R.id.mTserviceIntroTV, 9);
        sViewsWithIds.put(R.id.expandableTextView, 10);
        sViewsWithIds.put(R.id.button_toggle, 11);
        sViewsWithIds.put(R.id.mButtonV, 12);
        sViewsWithIds.put(R.id.buttontoggleTV, 13);
        sViewsWithIds.put(R.id.mTserviceUpdDateTV, 14);
        sViewsWithIds.put(R.id.mTserviceAppVerTv, 15);
        sViewsWithIds.put(R.id.mTserviceAppSizeTV, 16);
        sViewsWithIds.put(R.id.mIntroLL, 17);
        sViewsWithIds.put(R.id.mTserviceWv, 18);
    }
    // views
    public final android.widget.Button button;
    public final android.widget.LinearLayout buttonToggle;
    public final android.widget.TextView buttonToggleText;
    private final android.widget.LinearLayout contentLayout;
    public final com.skt.tlife.databinding.TserviceItemBinding includedItem;
    public final android.widget.TextView expandableText;
    public final android.widget.LinearLayout introLayout;
    public final android.widget.TextView introText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView updateDateText;
    public final android.widget.TextView appVersionText;
    public final android.widget.TextView appSizeText;
    public final android.view.View buttonView;
    public final android.widget.RelativeLayout viewPagerLayout;
    public final android.widget.ScrollView iconScrollView;
    public final android.webkit.WebView serviceWebView;
    public final android.support.v4.view.ViewPager viewPager;
    public final com.skt.tlife.ui.customview.CustomTitleBar toolbar;
    public final android.widget.RadioGroup indicatorGroup;
    // variables
    private TServiceDetailPresenter mViewModel;
    // listeners
    private IncludeItemClickListener mDownloadClickListener;
    // runtime
    private long mDirtyFlags = -1L;
    public TserviceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange uses for
        // includedItem.
        super(bindingComponent, root, 1);
        // sIncludes must be passed so that slot 3 holds a TserviceItemBinding rather than a plain
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[2];
        this.button.setTag(null);
        this.buttonToggle = (android.widget.LinearLayout) bindings[11];
        this.buttonToggleText = (android.widget.TextView) bindings[13];
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 3 holds the included layout's binding, not a View, as declared in sIncludes.
        this.includedItem = (com.skt.tlife.databinding.TserviceItemBinding) bindings[3];
        this.expandableText = (android.widget.TextView) bindings[10];
        this.introLayout = (android.widget.LinearLayout) bindings[17];
        this.introText = (android.widget.TextView) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateDateText = (android.widget.TextView) bindings[14];
        this.appVersionText = (android.widget.TextView) bindings[15];
        this.appSizeText = (android.widget.TextView) bindings[16];
        this.buttonView = (android.view.View) bindings[12];
        this.viewPagerLayout = (android.widget.RelativeLayout) bindings[6];
        this.iconScrollView = (android.widget.ScrollView) bindings[5];
        this.serviceWebView = (android.webkit.WebView) bindings[18];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[7];
        this.toolbar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[4];
        this.indicatorGroup = (android.widget.RadioGroup) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the included binding keeps its own flags, so it is
                // invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        // Without this call a full rebind would not refresh the included layout.
        includedItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or includedItem still has work, since executeBindings
     * drives both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1 is accepted, and its value must be a TServiceDetailPresenter or the
        // cast throws.
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setViewModel((TServiceDetailPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null presenter is allowed; the next pass then removes button's click listener.
     */
    public void setViewModel(TServiceDetailPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 marks a new presenter; it falls inside mask 0x6 in executeBindings, so the
            // listener is reset.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includedItem; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedItem((com.skt.tlife.databinding.TserviceItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which makes the base class request a rebind; other
     * field ids are ignored.
     */
    private boolean onChangeIncludedItem(com.skt.tlife.databinding.TserviceItemBinding IncludedItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside mask 0x6, so such a pass leaves the button listener
                        // alone and only runs the included binding.
                        mDirtyFlags |= 0x1L;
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
            // Reads and clears the flags together, so a change that arrives during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TServiceDetailPresenter viewModel = mViewModel;
        IncludeItemClickListener downloadClickListener = null;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is 2, so the listener is
        // rebuilt; after only an included-item change they are 0x1, and 0x1 & 0x6 is 0, so it is
        // not.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onDownloadClick
                    downloadClickListener = (((mDownloadClickListener == null) ? (mDownloadClickListener = new IncludeItemClickListener()) : mDownloadClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // downloadClickListener is null without a presenter, which removes any earlier
            // handler.
            this.button.setOnClickListener(downloadClickListener);
        }
        // Runs on every pass, whatever the flags, so the included layout's own bindings are
        // applied along with this one's.
        includedItem.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class IncludeItemClickListener implements android.view.View.OnClickListener{
        private TServiceDetailPresenter value;
        public IncludeItemClickListener setValue(TServiceDetailPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the button ends up with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDownloadClick(arg0);
        }
    }

    public static TserviceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root tag is layout/activity_tservice_detail_0.
        if (!"layout/activity_tservice_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TserviceDetailBinding(bindingComponent, view);
    }
}
