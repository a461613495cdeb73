/*
 * Gives typed access to the views of the activity_sample layout: an EditText, a TextView and a
 * Button under ids for URL shortening, and an EditText, an ImageView and a Button under ids for a
 * barcode. No view is bound to a variable, so the constructor maps the tree once and rebinds only
 * clear the dirty flags. setVariable refuses every id. bind accepts only a root tagged for this
 * layout.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

public class SampleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All six non-root views are found by id, in slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.SP_ET_URLSHORTENER_INPUT, 1);
        sViewsWithIds.put(R.id.SP_TV_URLSHORTENER_OUTPUT, 2);
        sViewsWithIds.put(R.id.SP_BT_URLSHORTENER_ACTION, 3);
        sViewsWithIds.put(R.id.SP_ET_BARCODE_INPUT, 4);
        sViewsWithIds.put(R.id.SP_IV_BARCODE_IMAGE, 5);
        sViewsWithIds.put(R.id.SP_BT_BARCODE_ACTION, 6);
    }
    // views
    public final android.widget.Button barcodeButton;
    public final android.widget.EditText barcodeInput;
    public final android.widget.ImageView barcodeImage;
    public final android.widget.EditText urlInput;
    public final android.widget.TextView urlOutput;
    public final android.widget.Button urlButton;
    private final android.widget.LinearLayout rootLayout;
    // bit flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public SampleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 covers the root and six views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.barcodeButton = (android.widget.Button) bindings[6];
        this.urlButton = (android.widget.Button) bindings[3];
        this.barcodeInput = (android.widget.EditText) bindings[4];
        this.urlInput = (android.widget.EditText) bindings[1];
        this.barcodeImage = (android.widget.ImageView) bindings[5];
        this.urlOutput = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is reset to null; views found by id keep their tags.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, because hasPendingBindings is the only reader.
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
            // This layout declares no variables, so false is returned for every id and nothing is
            // stored.
            return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound, a rebind only clears the flags so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SampleBinding bind(View root, android.databinding.DataBindingComponent component) {
        // A root without exactly this tag, including a null tag, throws instead of being bound.
        if (!"layout/activity_sample_0".equals(root.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SampleBinding(component, root);
    }
}
