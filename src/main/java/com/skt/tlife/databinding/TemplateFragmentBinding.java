/*
 * Binds the template fragment layout, which holds a root layout and one text view. No variables
 * are bound, so a rebind pass only clears the pending bit.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class TemplateFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The text view takes slot 1; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.templateTV, 1);
    }

    public final TextView templateText;

    private final RelativeLayout rootLayout;

    /**
     * Replaced by 0x1 through invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public TemplateFragmentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Two slots: the root at 0 and the text view at 1.
        Object[] bindings = mapBindings(bindingComponent, view, 2,
                includedLayouts, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag, after which setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.templateText = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id returns false, since none are declared.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound, so taking and zeroing the flags is the whole pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static TemplateFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here, with its tag in the message.
        if ("layout/fragment_template_0".equals(view.getTag())) {
            return new TemplateFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
