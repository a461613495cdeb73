/*
 * Binds the fail info text layout: a root linear layout with a message text view and a bottom
 * margin view. No variables or observed fields exist, so the single dirty bit set by invalidateAll
 * is cleared by a rebind without touching any view.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.tlife.R;

public class FailInfoTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // failInfoText below is the failMessageTV view in slot 1, and bottomMarginV is slot 2.
        viewIds.put(R.id.failMessageTV, 1);
        viewIds.put(R.id.bottomMarginV, 2);
    }

    @NonNull
    public final View bottomMarginV;
    @NonNull
    public final TextView failInfoText;

    /**
     * Private root; callers reach it through getRoot.
     */
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public FailInfoTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        bottomMarginV = (View) bindings[2];
        failInfoText = (TextView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, replacing the -1 the field starts with.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
            // No variable ids exist for this layout, so every id gets false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bit under the lock is the whole rebind, since no view depends on an
            // expression.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FailInfoTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for the view_benefit_fail_info_text layout binds here; any other, or
        // an untagged view, throws with its actual tag.
        if (!"layout/view_benefit_fail_info_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FailInfoTextBinding(bindingComponent, view);
    }
}
