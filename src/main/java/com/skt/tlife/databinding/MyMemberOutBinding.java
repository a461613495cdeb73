/*
 * Binds the membership-withdrawal layout: the constructor resolves the title bar, the guide texts,
 * the check box, its label, the button and two layouts into fields once. No variable is stored and
 * no listener is attached, so the dirty mask only drives the library's cycle. invalidateAll sets
 * it, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class MyMemberOutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;



    /**
     * Every slot from 1 to 13 comes from a view id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.titlebar, 1);

        sViewsWithIds.put(R.id.mMemberOutRL, 2);

        sViewsWithIds.put(R.id.guideTV1, 3);

        sViewsWithIds.put(R.id.guideTV2, 4);

        sViewsWithIds.put(R.id.guideTV2_sub, 5);

        sViewsWithIds.put(R.id.guideTV3, 6);

        sViewsWithIds.put(R.id.guideTV4, 7);

        sViewsWithIds.put(R.id.guideTV5, 8);

        sViewsWithIds.put(R.id.guideTV6, 9);

        sViewsWithIds.put(R.id.mMemberRL, 10);

        sViewsWithIds.put(R.id.mMemberoutCB, 11);

        sViewsWithIds.put(R.id.mMemberoutCBTV, 12);

        sViewsWithIds.put(R.id.mMemberoutBT, 13);

    }



    // views

    public final TextView guideText1;
    public final TextView guideText2;
    public final TextView guideText2Sub;
    public final TextView guideText3;
    public final TextView guideText4;
    public final TextView guideText5;
    public final TextView guideText6;
    private final RelativeLayout rootLayout;

    public final RelativeLayout memberOutLayout;
    public final RelativeLayout memberLayout;

    public final Button memberOutButton;
    public final CheckBox memberOutCheckBox;
    public final TextView memberOutCheckText;
    public final CustomTitleBar titleBar;



    // runtime

    private long dirtyFlags = -1;



    // constructor

    public MyMemberOutBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Uses 14 slots: the root plus the 13 id-mapped views. Each cast below must match the
        // layout's widget type.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);

        this.guideText1 = (TextView) bindings[3];

        this.guideText2 = (TextView) bindings[4];

        this.guideText2Sub = (TextView) bindings[5];

        this.guideText3 = (TextView) bindings[6];

        this.guideText4 = (TextView) bindings[7];

        this.guideText5 = (TextView) bindings[8];

        this.guideText6 = (TextView) bindings[9];

        this.rootLayout = (RelativeLayout) bindings[0];

        // Clears the root's layout tag, so bind rejects this root if it is called on it again.
        this.rootLayout.setTag(null);

        this.memberOutLayout = (RelativeLayout) bindings[2];

        this.memberLayout = (RelativeLayout) bindings[10];

        this.memberOutButton = (Button) bindings[13];

        this.memberOutCheckBox = (CheckBox) bindings[11];

        this.memberOutCheckText = (TextView) bindings[12];

        this.titleBar = (CustomTitleBar) bindings[1];

        setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x2 marks a full rebind; with no bound views, the pass that follows only clears it.
            dirtyFlags = 0x2L;

        }

        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Stays true from invalidateAll until the next executeBindings clears the mask.
            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }



    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        switch (variableId) {

            case 1:

                variableSet = true;

                break;

            default:

                variableSet = false;

                break;

        }

        return variableSet;

    }



    // override functions

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            default: {

                return false;

            }

        }

    }



    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Taking and clearing the mask is the whole pass, which lets hasPendingBindings return
            // false again.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }



    }



    public static MyMemberOutBinding bind(View view, DataBindingComponent bindingComponent) {

        // Throws with the found tag in the message when the root is not from this layout or its
        // tag was already cleared.
        if (!"layout/activity_my_memberout_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new MyMemberOutBinding(bindingComponent, view);

    }

}
