/*
 * Exposes the single RadioButton of a survey choice row as a public field over a RelativeLayout
 * root. No variables are declared and no expressions are bound. A binding pass only clears the
 * dirty flag, so this class never changes the RadioButton's state.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.skt.tlife.R;

public class MissionDetailSurveySelectListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.missionDetailSurveySelectListItemRB, 1);
    }
    public final RadioButton surveySelectRB;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public MissionDetailSurveySelectListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root, found by tag, whose tag is then cleared; 1 is the RadioButton
        // found by id missionDetailSurveySelectListItemRB.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.surveySelectRB = (RadioButton) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; hasPendingBindings stays true until executeBindings
                // resets it to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Always false, since no variables exist for this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags is all a pass does here; afterwards hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static MissionDetailSurveySelectListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_mission_detail_survey_select_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MissionDetailSurveySelectListItemBinding(bindingComponent, view);
    }
}
