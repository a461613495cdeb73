/*
 * Binds the member-management layout, whose 24 view slots are resolved into fields once in the
 * constructor. A MemberInfoPresenter given through setMemberManageHandler or setVariable is
 * stored, a dirty bit is set under the object's lock, and a rebind is requested. executeBindings
 * then takes and clears the mask. If either tested bit is set, it attaches one cached
 * MemberManageClickListener bound to that presenter, or null when no presenter is set.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.MemberInfoPresenter;
import com.skt.tlife.ui.customview.CustomTitleBar;

/**
 * Binding for layout/activity_my_membermanage_0. One MemberInfoPresenter handles clicks on six
 * views through onItemClick.
 */
public class MyMemberManageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;



    /**
     * Slots 7 to 23 come from these ids. Slots 1 to 6 are the clickable views, found by their
     * binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.titlebar, 7);

        sViewsWithIds.put(R.id.mTidV, 8);

        sViewsWithIds.put(R.id.mTIDtitleTV, 9);

        sViewsWithIds.put(R.id.mTIDTV, 10);

        sViewsWithIds.put(R.id.mTIDsubTV, 11);

        sViewsWithIds.put(R.id.mMemberIDTV, 12);

        sViewsWithIds.put(R.id.mMyNicknameTV, 13);

        sViewsWithIds.put(R.id.mNickV, 14);

        sViewsWithIds.put(R.id.addInfoTV, 15);

        sViewsWithIds.put(R.id.mAddinfoV, 16);

        sViewsWithIds.put(R.id.mMemberCodeTV, 17);

        sViewsWithIds.put(R.id.mCodeTV, 18);

        sViewsWithIds.put(R.id.mCodeV, 19);

        sViewsWithIds.put(R.id.logoutTV, 20);

        sViewsWithIds.put(R.id.logoutV, 21);

        sViewsWithIds.put(R.id.memberOutTV, 22);

        sViewsWithIds.put(R.id.memberOutV, 23);

    }



    // views

    public final TextView addInfoText;
    public final View addInfoDivider;
    public final TextView codeText;
    public final View codeDivider;
    public final TextView memberCodeText;
    public final TextView memberIdText;
    public final RelativeLayout memberRow;
    public final RelativeLayout nicknameRow;
    public final TextView nicknameText;
    public final View nicknameDivider;
    public final TextView tidText;
    public final TextView tidSubText;
    public final TextView tidTitleText;
    public final View tidDivider;
    private final RelativeLayout rootLayout;

    public final RelativeLayout accountRow;
    public final RelativeLayout memberCodeRow;
    public final TextView logoutText;
    public final RelativeLayout logoutRow;
    public final TextView memberOutText;

    public final View logoutDivider;
    public final LinearLayout contentLayout;
    public final View memberOutDivider;
    public final CustomTitleBar titleBar;



    // variables

    private MemberInfoPresenter item;



    // listeners

    private MemberManageClickListener clickListener;



    // runtime

    private long dirtyFlags = -1;



    // constructor

    public MyMemberManageBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Uses 24 slots, one per id entry plus the six tagged views and the root. A wrong widget
        // type in the layout shows up as a ClassCastException in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);

        this.addInfoText = (TextView) bindings[15];

        this.nicknameRow = (RelativeLayout) bindings[5];

        // Each view found by binding tag has that tag cleared after lookup, leaving it free for
        // other code; the id-mapped views keep theirs.
        this.nicknameRow.setTag(null);

        this.logoutText = (TextView) bindings[20];

        this.logoutDivider = (View) bindings[21];

        this.accountRow = (RelativeLayout) bindings[3];

        this.accountRow.setTag(null);

        this.addInfoDivider = (View) bindings[16];

        this.codeText = (TextView) bindings[18];

        this.codeDivider = (View) bindings[19];

        this.memberCodeText = (TextView) bindings[17];

        this.memberIdText = (TextView) bindings[12];

        this.nicknameText = (TextView) bindings[13];

        this.nicknameDivider = (View) bindings[14];

        this.tidText = (TextView) bindings[10];

        this.tidSubText = (TextView) bindings[11];

        this.tidTitleText = (TextView) bindings[9];

        this.tidDivider = (View) bindings[8];

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.memberRow = (RelativeLayout) bindings[6];

        this.memberRow.setTag(null);

        this.memberOutText = (TextView) bindings[22];

        this.memberOutDivider = (View) bindings[23];

        this.logoutRow = (RelativeLayout) bindings[2];

        this.logoutRow.setTag(null);

        this.memberCodeRow = (RelativeLayout) bindings[4];

        this.memberCodeRow.setTag(null);

        this.contentLayout = (LinearLayout) bindings[1];

        this.contentLayout.setTag(null);

        this.titleBar = (CustomTitleBar) bindings[7];

        setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Assigns the full-rebind bit 0x2, dropping any pending 0x1. The 0x3 test in
            // executeBindings still fires, so the presenter is still applied.
            dirtyFlags = 0x2L;

        }

        // Multiple requests made before the scheduled pass share that one pass.
        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // True while either bit is set, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }



    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Id 1 goes through setMemberManageHandler; any other id reports false, so the caller
        // knows it was not taken.
        switch (variableId) {

            case 1:

                setMemberManageHandler((MemberInfoPresenter) variable);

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

            // The local shadows the field. The pass works on this snapshot while the field is
            // reset to collect changes that arrive meanwhile.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        MemberInfoPresenter memberInfoPresenter = item;

        MemberManageClickListener memberManageClickAndroidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null presenter the listener stays null, so all six views lose their click
            // listener.
            if(memberInfoPresenter != null) {

                MemberManageClickListener newMemberManageClickAndroidViewViewOnClickListenerNull = clickListener;

                // Allocated on the first pass that has a presenter and then kept; later passes
                // only rebind its handler.
                if(newMemberManageClickAndroidViewViewOnClickListenerNull == null) {
                    newMemberManageClickAndroidViewViewOnClickListenerNull = new MemberManageClickListener();
                    clickListener = newMemberManageClickAndroidViewViewOnClickListenerNull;
                }

                memberManageClickAndroidViewViewOnClickListenerNull = newMemberManageClickAndroidViewViewOnClickListenerNull.bindHandler(memberInfoPresenter);
            }

        }

        // Example: invalidateAll gives 0x2 and a following setMemberManageHandler ORs in 0x1, so
        // one pass with 0x3 attaches the same listener to all six views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.accountRow.setOnClickListener(memberManageClickAndroidViewViewOnClickListenerNull);

            this.contentLayout.setOnClickListener(memberManageClickAndroidViewViewOnClickListenerNull);

            this.memberCodeRow.setOnClickListener(memberManageClickAndroidViewViewOnClickListenerNull);

            this.memberRow.setOnClickListener(memberManageClickAndroidViewViewOnClickListenerNull);

            this.nicknameRow.setOnClickListener(memberManageClickAndroidViewViewOnClickListenerNull);

            this.logoutRow.setOnClickListener(memberManageClickAndroidViewViewOnClickListenerNull);

        }

    }



    // non override functions

    public void setMemberManageHandler(MemberInfoPresenter memberInforPresenter) {

        this.item = memberInforPresenter;

        synchronized(this) {

            // Sets only the presenter bit; the full-rebind bit is left to invalidateAll.
            dirtyFlags |= 0x1L;

        }

        // Tells observers of this binding that property id 1 changed; the view update itself waits
        // for the scheduled pass.
        notifyPropertyChanged(1);

        super.requestRebind();

    }



    public static MyMemberManageBinding bind(View view, DataBindingComponent bindingComponent) {

        // The root must still carry this layout's tag. The constructor clears it, so a root can be
        // bound this way only once.
        if (!"layout/activity_my_membermanage_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new MyMemberManageBinding(bindingComponent, view);

    }
    /**
     * Sends clicks from any of the bound views to onItemClick along with the clicked view, leaving
     * the presenter to branch on it.
     */
    public static class MemberManageClickListener implements View.OnClickListener {

        private MemberInfoPresenter handler;

        public MemberManageClickListener bindHandler(MemberInfoPresenter value) {

            this.handler = value;

            // Null in gives null out, so a missing presenter clears the views' listeners.
            return (value == null) ? null : this;

        }



        @Override

        public void onClick(View v) {

            this.handler.onItemClick(v);

        }

    }

}
