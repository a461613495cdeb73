/*
 * Shows the detail of one mission. onCreate binds the layout to MissionDetailPresenter2; initView
 * then copies the launch extras (mission, ticket, benefit, coupon, rank, selection, theme, room
 * and launch-source values) into fields, and initData passes them all to the presenter. The
 * presenter calls back through MissionActivityView to set the title, add or clear views, update
 * the action button and report errors. On resume the screen refreshes when isActive() reports
 * false, and Back asks for confirmation whenever the presenter says the mission is actionable.
 */
package com.skt.tlife.ui.activity.mission;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.mission.MissionDetailViewData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ActivityMissionDetailBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BaseActivity;

public class MissionDetailActivity extends BaseActivity implements MissionActivityView {

    private MissionDetailPresenter2 presenter;
    ActivityMissionDetailBinding binding;

    /**
     * Comes from the "LAUNCH_SOURCE" extra; getInt yields 0 when the extra is absent.
     */
    private int launchSource;

    private String missionId;
    private String ticketMissionId;
    private String benefitId;
    private String couponId;
    private String settingRank;
    private String usrSelectSeq;
    private String themeName;
    private String benefitName;
    private String msRoomSeq;
    /**
     * Starts from the "FRIEND_INVITE_MISSION" extra, but initView forces it to true whenever a
     * selection sequence is present.
     */
    private boolean friendInviteMission;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mission_detail);

        // MVP Pattern
        presenter = new MissionDetailPresenter2();
        // The view is registered before the binding is given the presenter, so any callbacks
        // triggered by binding find this activity.
        presenter.setDetailView(this);

        // Binding
        binding.setMission(presenter);

        // initView must run first because initData sends the fields that initView fills.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The mission is reloaded via presenter.refresh only when the inherited isActive() returns
        // false.
        if(!isActive()) {
            presenter.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's view reference is cleared before teardown, so later callbacks do not
        // reach this destroyed activity.
        presenter.clearDetailView();
        super.onDestroy();
    }

    private void initView() {
        Logger.verbose(">> initView()");

        Intent intent = getIntent();
        if (intent == null) {
            Logger.info("--return "+"Intent is Null!!!");
        } else {
            Bundle extras = intent.getExtras();

            missionId = extras.getString("MISSION_ID");
            ticketMissionId = extras.getString("TICKET_MISSION_ID");

            benefitId = extras.getString("beId");
            couponId = extras.getString("cpnId");
            settingRank = extras.getString("SETTING_RANK");
            usrSelectSeq = extras.getString("USR_SELECT_SEQ");
            friendInviteMission = extras.getBoolean("FRIEND_INVITE_MISSION");
            themeName = extras.getString("THEME_NM");
            benefitName = extras.getString("BENEFIT_NM");
            msRoomSeq = extras.getString("MS_ROOM_SEQ");
            launchSource = extras.getInt("LAUNCH_SOURCE");

            // mUsrSelectSeq 값 있는 경우 ...
            if(!TextUtils.isEmpty(usrSelectSeq)) {
                friendInviteMission = true;
            }

            Logger.info("++ "+"mMissionID : " + missionId);
            Logger.info("++ "+"mTicketMissionID : " + ticketMissionId);

            Logger.info("++ "+"mBenefitID : " + benefitId);
            Logger.info("++ "+"mCpnID : " + couponId);

            Logger.info("++ "+"mRank : " + settingRank);
            Logger.info("++ "+"mUsrSelectSeq : " + usrSelectSeq);
            Logger.info("++ "+"is Invite Friend Mission ? : " + friendInviteMission);
            Logger.info("++ "+"mThemeNm : " + themeName);
            Logger.info("++ "+"mBenefitNm : " + benefitName);
            Logger.info("++ "+"mMsRoomSeq : " + msRoomSeq);
            Logger.info("++ "+"mLaunchSource : " + launchSource);
        }
    }

    private void initData() {
        Logger.verbose(">> initData()");
        // All values are passed by position, so this order must match the parameter order of
        // loadMissionDetail.
        presenter.loadMissionDetail(friendInviteMission, missionId, ticketMissionId, benefitId, couponId, settingRank, usrSelectSeq, themeName, benefitName, msRoomSeq, launchSource);
    }

    @Override
    public void setTitleText(int textResId) {
        binding.titleBar.setTitle(textResId);
    }

    /*
     * Handles the button clicks
     */
    public void onClick(View v) {
        Logger.verbose(">> onClick()");

        if (UiUtil.isDoubleClick()) {
            return;
        }
    }

    @Override
    public void setClickableViews(View[] views) {
        // A null or empty array is ignored and null entries are skipped; the rest are added to the
        // end of contentLayout in array order.
        if (views != null && views.length > 0) {
            for (View v : views) {
                if (v != null) {
                    binding.contentLayout.addView(v);
                }
            }
        }
    }

    @Override
    public void hideProgress() {
        if (binding.contentLayout != null) {
            // Removes every child of contentLayout, including views added earlier through
            // setClickableViews.
            binding.contentLayout.removeAllViews();
        }
    }

    @Override
    public void showDetail(MissionDetailViewData data , String strThemeName) {
        MissionDetailViews views = MissionDetailViews.getInstance(getBaseActivity());
        // The shared MissionDetailViews helper sets the action button from the detail data and the
        // theme name.
        views.updateButton(binding.actionButton, data, strThemeName);
    }

    @Override
    public void showError(ServiceResult result) {
        DialogUtils.showServerError(getBaseActivity(), result);
    }

    @Override
    public void onBackPressed() {
        // Exiting needs confirmation only while the mission is actionable; otherwise Back behaves
        // normally.
        if(shouldConfirmExit()) {
            DialogUtils.showCustomButtonsById(getBaseActivity(), R.string.popup_title_confirm, R.string.popup_mission_exit_msg, R.string.button_confirm, R.string.popup_button_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int button) {
                    // Only the positive button closes the screen; cancel just dismisses the
                    // dialog.
                    if (DialogInterface.BUTTON_POSITIVE == button) {
                        finishActivity();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        binding.actionButton.setEnabled(enabled);
    }

    private boolean shouldConfirmExit() {
        return presenter.isActionable();
    }
}
