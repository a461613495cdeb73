/*
 * Holds typed references to the views of the layout tagged layout/fragment_inipay_0, and sends
 * taps on payButton to an InipayFragment's onClickToComplete. setMember stores the fragment and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under synchronized(this), then sets or removes the button's listener. The title bar and WebView
 * are found by id and left for callers to use directly.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.skt.tlife.R;

public class InipayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * titlebar goes to slot 2 and contentsWV to slot 3; slots 0 and 1, the root and payButton, are
     * found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.contentsWV, 3);
    }
    // views
    public final android.widget.Button payButton;
    public final android.webkit.WebView contentsWebView;
    private final android.widget.RelativeLayout rootLayout;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    // variables
    private com.skt.tlife.ui.fragment.member.InipayFragment mMember;
    // listeners
    private InipayClickListener mCompleteClickListener;
    // runtime
    private long mDirtyFlags = -1L;
    public InipayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots in all, so indexes 0 to 3 are valid below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.payButton = (android.widget.Button) bindings[1];
        // Clears the binding tag once the view has been found.
        this.payButton.setTag(null);
        this.contentsWebView = (android.webkit.WebView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because every update in executeBindings tests mask
                // 0x3.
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
        // Only variable id 1 is accepted, and its value must be an InipayFragment or the cast
        // throws.
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setMember((com.skt.tlife.ui.fragment.member.InipayFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Passing null is allowed; the next pass then removes payButton's click listener.
     */
    public void setMember(com.skt.tlife.ui.fragment.member.InipayFragment member) {
        this.mMember = member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that variable 1 changed, then schedules the rebind.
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
        // Reads and resets the flags together, so a setMember during this pass sets its bit again
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.skt.tlife.ui.fragment.member.InipayFragment member = mMember;
        InipayClickListener completeClickListener = null;

        // Example: after setMember the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is
        // rebuilt from the new fragment.
        if ((dirtyFlags & 0x3L) != 0) {

                if (member != null) {
                    // read member::onClickToComplete
                    completeClickListener = (((mCompleteClickListener == null) ? (mCompleteClickListener = new InipayClickListener()) : mCompleteClickListener).setValue(member));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // completeClickListener is null when no fragment is set, which removes any earlier
            // handler.
            this.payButton.setOnClickListener(completeClickListener);
        }
    }
    // Listener Stub Implementations
    public static class InipayClickListener implements android.view.View.OnClickListener{
        private com.skt.tlife.ui.fragment.member.InipayFragment value;
        public InipayClickListener setValue(com.skt.tlife.ui.fragment.member.InipayFragment value) {
            this.value = value;
            // Returns null for a null fragment, so setOnClickListener receives null rather than a
            // listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickToComplete(arg0);
        }
    }

    public static InipayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag is not layout/fragment_inipay_0.
        if (!"layout/fragment_inipay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InipayBinding(bindingComponent, view);
    }
}
