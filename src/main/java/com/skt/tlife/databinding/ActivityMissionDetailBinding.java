/*
 * Binds the mission detail screen and wires its action button to a MissionDetailPresenter2.
 * setMission stores the presenter, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the lock. When either bit is set,
 * it hands the button a cached MissionClickHandler pointed at the presenter, or no listener if the
 * presenter is null.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.mission.MissionDetailPresenter2;
import com.skt.tlife.ui.customview.CustomTitleBar;

/**
 * Binding for the mission detail layout. Its one variable is a MissionDetailPresenter2, whose
 * onClick handles taps on the action button.
 */
public class ActivityMissionDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final CustomTitleBar titleBar;
    /**
     * Created on the first pass that has a presenter and reused afterwards; later passes only
     * change its presenter.
     */
    private MissionClickHandler clickHandler;
    private long dirtyFlags = -1L;
    private MissionDetailPresenter2 mission;

    static {
        viewsWithIds = new SparseIntArray();
        // IDs take slots 2 to 4; slot 1 holds the action button, which is not in this map.
        viewsWithIds.put(R.id.titlebar, 2);
        viewsWithIds.put(R.id.missionDetailSV, 3);
        viewsWithIds.put(R.id.missionDetailContentLL, 4);
    }

    public ActivityMissionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button)bindings[1];
        // Clears the button's tag once mapping has placed it in slot 1.
        this.actionButton.setTag(null);
        this.contentLayout = (LinearLayout)bindings[4];
        this.scrollView = (ScrollView)bindings[3];
        this.titleBar = (CustomTitleBar)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit value 2 means refresh everything; bit value 1 is reserved for the presenter
            // variable.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 1 is accepted, and its value must be a MissionDetailPresenter2 or the
        // cast throws ClassCastException; other ids return false.
        switch(variableId) {
            case 1:
                this.setMission((MissionDetailPresenter2)variable);
                variableSet = true;
                return variableSet;
            default:
                variableSet = false;
                return variableSet;
        }
    }

    /**
     * The field is written before bit 1 is set, so the pass requested below reads the new
     * presenter; null is allowed.
     */
    public void setMission(MissionDetailPresenter2 Mission) {
        this.mission = Mission;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MissionDetailPresenter2 Mission = this.mission;
        MissionClickHandler handler = null;
        // Mask 3 covers both bits. For example, flags 1 after setMission and flags 2 after
        // invalidateAll both pass. With a null presenter, handler stays null.
        if((dirtyFlags & 3L) != 0L && Mission != null) {
            if(this.clickHandler == null) {
                this.clickHandler = new MissionClickHandler();
                handler = this.clickHandler;
            } else {
                handler = this.clickHandler;
            }

            handler = handler.withMission(Mission);
        }

        // Also runs when handler is null, which removes the button's listener.
        if((dirtyFlags & 3L) != 0L) {
            this.actionButton.setOnClickListener(handler);
        }

    }

    public static ActivityMissionDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/activity_mission_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMissionDetailBinding(bindingComponent, view);
        }
    }

    public static class MissionClickHandler implements View.OnClickListener {
        private MissionDetailPresenter2 mission;

        /**
         * Returns this for a non-null presenter and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public MissionClickHandler withMission(MissionDetailPresenter2 value) {
            this.mission = value;
            return value == null?null:this;
        }

        /**
         * Forwards the tapped view to the presenter stored by the last withMission call.
         */
        public void onClick(View arg0) {
            this.mission.onClick(arg0);
        }
    }
}
