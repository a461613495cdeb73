/*
 * Wraps the attendance-check screen layout. The constructor pulls every view out of the inflated
 * tree into final fields, and the presenter set through setViewModel receives clicks from the
 * check button and the two side layouts. Pending work is kept as bits in dirtyFlags under the
 * object lock: 0x1 means the presenter changed and 0x2 means everything must be rebound. A later
 * rebind runs executeBindings, which takes and clears those bits and then reattaches or clears all
 * three click listeners; either bit alone is enough to trigger that.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.mission.MissionDetailPresenter;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class ActivityAttendanceCheckBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slots 4 to 19 come from here,
     * while slots 0 to 3 hold the root and the three views that get click listeners.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 4);
        viewsWithIds.put(R.id.checkPannelSV, 5);
        viewsWithIds.put(R.id.topInfoAreaRL, 6);
        viewsWithIds.put(R.id.checkTopInfoTitleTV, 7);
        viewsWithIds.put(R.id.checkTopInfoYearTV, 8);
        viewsWithIds.put(R.id.topInfoMonthGuideAreaLL, 9);
        viewsWithIds.put(R.id.checkYearTV, 10);
        viewsWithIds.put(R.id.checkPannelLL, 11);
        viewsWithIds.put(R.id.gridWeekGV, 12);
        viewsWithIds.put(R.id.gridviewGV, 13);
        viewsWithIds.put(R.id.checkTicketMonthTV, 14);
        viewsWithIds.put(R.id.checkTicketIV, 15);
        viewsWithIds.put(R.id.checkTicketValueTV, 16);
        viewsWithIds.put(R.id.checkTicketTextTV, 17);
        viewsWithIds.put(R.id.checkPannelUseGuidLL, 18);
        viewsWithIds.put(R.id.checkPannelUseGuidTV, 19);
    }

    public final Button checkButton;

    public final LinearLayout checkPanelLayout;

    public final ScrollView checkPanelScroll;

    public final RelativeLayout checkPanelUseGuideLayout;

    public final TextView checkPanelUseGuideText;

    public final ImageView checkTicketImage;

    public final TextView checkTicketMonthText;

    public final TextView checkTicketTextText;

    public final TextView checkTicketValueText;

    public final TextView checkTopInfoTitleText;

    public final TextView checkTopInfoYearText;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final TextView checkYearText;

    public final GridView gridView;

    public final GridView weekGridView;

    private final RelativeLayout rootLayout;

    private MissionDetailPresenter viewModel;

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2 before
     * the constructor returns.
     */
    private long dirtyFlags = -1;

    public final CustomTitleBar titleBar;

    public final RelativeLayout topInfoAreaLayout;

    public final LinearLayout topInfoMonthGuideLayout;

    /**
     * Created on the first pass that has a non-null presenter. It holds the presenter that clicks
     * on the side layouts are sent to.
     */
    private CheckClickListener viewModelCheckClickListener;

    private MonthClickListener viewModelMonthAndroidViewViewOnClickListener;

    public ActivityAttendanceCheckBinding(DataBindingComponent bindingComponent, View view) {
        // The 0 tells the base class that this binding watches no observable fields, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, view, 0);
        // mapBindings fills a 20-slot array. Slot 0 is the root, slots 1 to 3 are the check button
        // and the left and right layouts, and the rest follow viewsWithIds, so each cast below
        // must match the view type at that slot in the layout.
        Object[] bindings = mapBindings(bindingComponent, view, 20,
                includedLayouts, viewsWithIds);
        this.checkButton = (Button) bindings[1];
        // Clears the binding tag that the layout placed on the view once the view has been found;
        // the other setTag(null) calls do the same.
        this.checkButton.setTag(null);
        this.checkPanelLayout = (LinearLayout) bindings[11];
        this.checkPanelScroll = (ScrollView) bindings[5];
        this.checkPanelUseGuideLayout = (RelativeLayout) bindings[18];
        this.checkPanelUseGuideText = (TextView) bindings[19];
        this.checkTicketImage = (ImageView) bindings[15];
        this.checkTicketMonthText = (TextView) bindings[14];
        this.checkTicketTextText = (TextView) bindings[17];
        this.checkTicketValueText = (TextView) bindings[16];
        this.checkTopInfoTitleText = (TextView) bindings[7];
        this.checkTopInfoYearText = (TextView) bindings[8];
        this.leftLayout = (RelativeLayout) bindings[2];
        this.leftLayout.setTag(null);
        this.rightLayout = (RelativeLayout) bindings[3];
        this.rightLayout.setTag(null);
        this.checkYearText = (TextView) bindings[10];
        this.weekGridView = (GridView) bindings[12];
        this.gridView = (GridView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[4];
        this.topInfoAreaLayout = (RelativeLayout) bindings[6];
        this.topInfoMonthGuideLayout = (LinearLayout) bindings[9];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Forces a first bind pass so the listeners are set even before any presenter exists; with
        // no presenter they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending presenter bit is replaced. Nothing is lost,
            // because 0x2 alone makes executeBindings rebind everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still queued, so the views may not yet reflect the
            // current presenter.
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
            // Variable id 1 is the only one this layout accepts; any other id returns false so the
            // caller knows it was not applied here.
            case 1:
                setViewModel((MissionDetailPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null presenter is accepted, and the next rebind then clears the click listeners on all
     * three views.
     */
    public void setViewModel(MissionDetailPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs in 0x1 so that a pending 0x2 survives. Calling this twice before the rebind
            // still produces one pass, using the latest presenter.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setViewModel that arrives while the
        // views are being updated therefore sets fresh bits and gets its own pass instead of being
        // wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ActivityAttendanceCheckBinding.CheckClickListener modelCheckClickListener = null;
        ActivityAttendanceCheckBinding.MonthClickListener monthAndroidViewViewOnClickListener = null;
        // Read once into a local so the whole pass uses a single presenter even if the field
        // changes meanwhile.
        MissionDetailPresenter viewModel = this.viewModel;

        // Mask 0x3 covers both the presenter bit and the invalidate-all bit. For example, flags of
        // 0x2 from the constructor with no presenter still enter here and leave both listeners
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // listeners are cached and reused across rebinds
                if (this.viewModelCheckClickListener == null) {
                    this.viewModelCheckClickListener = new CheckClickListener();
                }
                // setViewModel returns the listener itself for a non-null presenter, and the
                // presenter is always non-null inside this branch.
                modelCheckClickListener = this.viewModelCheckClickListener.setViewModel(viewModel);
                if (this.viewModelMonthAndroidViewViewOnClickListener == null) {
                    this.viewModelMonthAndroidViewViewOnClickListener = new MonthClickListener();
                }
                monthAndroidViewViewOnClickListener = this.viewModelMonthAndroidViewViewOnClickListener.setViewModel(viewModel);
            }
        }
        // The check button uses MonthClickListener, which calls onConfirmClick. Both side
        // layouts share CheckClickListener, which calls onArrowClick, so that handler has to
        // distinguish left from right by the view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkButton.setOnClickListener(monthAndroidViewViewOnClickListener);
            this.leftLayout.setOnClickListener(modelCheckClickListener);
            this.rightLayout.setOnClickListener(modelCheckClickListener);
        }
    }

    public static ActivityAttendanceCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag identifies which layout the view came from. Any other tag, including null, ends
        // in a RuntimeException that names the tag found.
        if ("layout/activity_attendance_check_0".equals(view.getTag())) {
            return new ActivityAttendanceCheckBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /**
     * Sends clicks to the presenter's onArrowClick. The presenter is stored in a field so one
     * instance can be repointed on each rebind.
     */
    public static class CheckClickListener implements View.OnClickListener {
        private MissionDetailPresenter viewModel;

        /**
         * Returns null for a null presenter, so the caller ends up setting no listener rather than
         * one that has no presenter to call.
         */
        public CheckClickListener setViewModel(MissionDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            viewModel.onArrowClick(view);
        }
    }

    /**
     * Sends clicks to the presenter's onConfirmClick and holds the presenter the same way
     * CheckClickListener does.
     */
    public static class MonthClickListener implements View.OnClickListener {
        private MissionDetailPresenter viewModel;

        public MonthClickListener setViewModel(MissionDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            viewModel.onConfirmClick(view);
        }
    }
}
