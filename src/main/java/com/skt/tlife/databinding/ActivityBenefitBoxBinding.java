/*
 * Binds the benefit box activity layout, giving typed access to its title bar, tab strip,
 * non-swiping pager and an included list-header binding. The constructor maps the inflated views
 * into a six-slot array, then calls invalidateAll, which marks this binding dirty, cascades to the
 * header binding and schedules a rebind. There are no variables or expressions, so a rebind only
 * clears the dirty bits and flushes the header's own pending bindings.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.skt.tlife.ui.customview.ViewPagerNoSwipe;

public class ActivityBenefitBoxBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Six slots: 0 is the root, 1 the app bar, 2 the included header binding, and 3 to 5 the
        // id-only views below; declaring the include on slot 1 places the header layout inside the
        // app bar view.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"view_benefitbox_list_header"}, new int[]{2}, new int[]{R.layout.view_benefitbox_list_header});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titleBarCV, 3);
        viewIds.put(R.id.tabHeaderTL, 4);
        viewIds.put(R.id.benefitBoxVP, 5);
    }

    @NonNull
    public final ViewPagerNoSwipe benefitBoxVP;
    @NonNull
    public final ViewBenefitBoxListHeaderBinding headerLayer;
    @NonNull
    public final TabLayout tabHeaderTL;
    @NonNull
    public final CustomTitleBar titleBarCV;

    private final RelativeLayout rootLayout;

    private final AppBarLayout appBarLayout;

    /**
     * Bit 0x1 records a header change and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, so the binding reads as pending until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityBenefitBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        benefitBoxVP = (ViewPagerNoSwipe) bindings[5];
        headerLayer = (ViewBenefitBoxListHeaderBinding) bindings[2];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        appBarLayout = (AppBarLayout) bindings[1];
        appBarLayout.setTag(null);
        tabHeaderTL = (TabLayout) bindings[4];
        titleBarCV = (CustomTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending header bit is dropped, e.g. 0x3 becomes 0x2;
            // both values still read as pending.
            dirtyFlags = 0x2L;
        }
        headerLayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayer((ViewBenefitBoxListHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayer(ViewBenefitBoxListHeaderBinding HeaderLayer, int fieldId) {
        // Only field 0 of the header binding sets bit 0x1 and returns true, which asks the library
        // for a rebind; any other field id changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under one lock means a change flagged after this point sets
            // fresh bits that the next pass handles.
            this.dirtyFlags = 0;
        }
        headerLayer.executePendingBindings();
    }

    @NonNull
    public static ActivityBenefitBoxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws with the actual tag, before
        // the constructor's casts can fail.
        if (!"layout/activity_benefit_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBenefitBoxBinding(bindingComponent, view);
    }
}
