/*
 * Holds references to a barcode card's views (title, barcode image, guide text and barcode number)
 * so that callers can fill them directly. It takes no variables, observes nothing and sets no
 * listeners. Its only state is mDirtyFlags: invalidateAll sets bit 0x1 and executeBindings clears
 * it.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class ViewBenefitTlifeBarcodeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four views are looked up by id into slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tLifeBarcodeTitleTV, 1);
        sViewsWithIds.put(R.id.tLifeBardcodeImageIV, 2);
        sViewsWithIds.put(R.id.tLifeBarcodeGuideTV, 3);
        sViewsWithIds.put(R.id.tLifeBarcodeNumberTV, 4);
    }
    // views
    public final android.widget.TextView guideText;
    public final android.widget.TextView barcodeNumberText;
    public final android.widget.TextView barcodeTitleText;
    public final android.widget.ImageView barcodeImage;

    /**
     * Starts at -1 so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root layout is kept private and has its tag cleared in the constructor.
     */
    private final android.widget.RelativeLayout mRootLayout;

    public ViewBenefitTlifeBarcodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 covers the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.guideText = (android.widget.TextView) bindings[3];
        this.barcodeNumberText = (android.widget.TextView) bindings[4];
        this.barcodeTitleText = (android.widget.TextView) bindings[1];
        this.barcodeImage = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every variable id is rejected.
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
            // Resetting the flags is the whole pass; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    public static ViewBenefitTlifeBarcodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag is exactly this layout string.
        if (!"layout/view_benefit_tlife_barcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBenefitTlifeBarcodeBinding(bindingComponent, view);
    }
}
