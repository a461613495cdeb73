/*
 * Binds the intro screen and exposes its ViewPager, RadioGroup and start Button once the
 * constructor has mapped them from the view tree. No variables are bound, so the dirty flag only
 * records whether invalidateAll has run since the last executeBindings.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.skt.tlife.R;

public class ActivityIntroBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    public final RadioGroup indicatorGroup;
    public final ViewPager introPager;
    public final Button startButton;
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 3 of the four-slot array go to the pager, radio group and button; slot 0 is
        // the root RelativeLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.introVP, 1);
        viewsWithIds.put(R.id.indicatorRG, 2);
        viewsWithIds.put(R.id.startTlifeBT, 3);
    }

    public ActivityIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 must stay above the highest slot used in viewsWithIds, or the array would
        // have no room for it.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.indicatorGroup = (RadioGroup)bindings[2];
        this.introPager = (ViewPager)bindings[1];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.startButton = (Button)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static ActivityIntroBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this string, including a null tag; the exception
        // message shows the tag found.
        if(!"layout/activity_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityIntroBinding(bindingComponent, view);
        }
    }
}
