/*
 * Binds a screen that holds a title bar and a list view, giving typed references and nothing else.
 * The constructor maps three slots, assigns them, tags the root with this binding and schedules
 * one rebind that only clears the pending flag. List contents and handlers must be supplied
 * through eventListView. bind() rejects any view whose tag is not this layout's marker.
 */
package com.skt.tlife.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class EventActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 1 and 2; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.mEventLV, 2);
    }

    // views
    @NonNull
    public final ListView eventListView;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final CustomTitleBar titleBar;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // No view takes a bound value, so the snapshot is unused and the rebind only clears
            // the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EventActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.eventListView = (ListView) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        setRootTag(root);
        // Leaves flag 0x1 pending until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static EventActivityBinding bind(@NonNull android.view.View view,
                                            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag fails the equals check too.
        if (!"layout/activity_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
