/*
 * Shows and edits the app settings: notification switches, the benefit-box password switch and
 * where digital content is stored. A SettingPresenter is both the data-binding handler and the
 * presenter for this view. initData asks it to load settings, and its onSettingDataLoaded callback
 * fills every switch and then attaches the check listeners, so the notification switches are first
 * set without firing updates. Switch changes go back through updateNotification, and the storage
 * choice is kept in the SHARED_PREF_NAME_SETTINGS preferences under content_box_type, with 1 for
 * the in-memory radio and 2 for the out-memory radio.
 */
package com.skt.tlife.ui.activity.my.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.serverinterface.data.my.setting.ENotiID;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ActivityMySettingBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.fragment.password.PasswordFragment;

import java.text.DecimalFormat;

/**
 * 환경 설정 Action Activity
 */
public class SettingActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, PasswordSettingView {
    // ###############################################################################################################
    //
    // Attributes
    //
    // ###############################################################################################################
    private ActivityMySettingBinding binding;

    // ###############################################################################################################
    //
    // App Lifecycle
    //
    // ###############################################################################################################
    private SettingPresenter    presenter;
    /**
     * Keeps onSettingDataLoaded from registering the switch listeners twice; onCheckedChanged
     * resets it to false, so the next data load registers them again.
     */
    private boolean 	listenersAttached = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_my_setting);

        // The presenter must be attached before initView, which binds it as the layout handler and
        // asks it about the login state.
        presenter = new SettingPresenter();
        presenter.attachView(this);
        this.initView();
        this.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when isActive() returns false; otherwise the method returns
        // before super.onActivityResult.
        if (isActive()) {
            return;
        }

        Logger.debug("resultCode=" + resultCode + ", requestCode=" + requestCode);

        // For 20401 the password switch, its label and its state text are refreshed from the
        // presenter before resultCode is checked, so a cancelled password flow still puts the
        // switch back to the stored state.
        if (requestCode == 20401) {
            boolean isSetting = presenter.isNotificationOn(ENotiID.NOTI_ID_BENEFIT_BOX_PASSWORD);
            binding.benefitPassCheckBox.setChecked(isSetting);
            binding.passwordText.setText(isSetting ? R.string.setting_password_change : R.string.setting_password_create);
            binding.passwordStateText.setVisibility(isSetting ? View.GONE : View.VISIBLE);

            if (resultCode == RESULT_CANCELED) {
                return;
            }

            if (data != null) {
                // The returned PASSWORD_TYPE must name a UiType constant; it picks the toast for
                // setting, changing or disabling the password.
                PasswordFragment.UiType type = PasswordFragment.UiType.valueOf(data.getStringExtra("PASSWORD_TYPE"));

                Logger.debug("resultCode=" + resultCode + ", uiType=" + type);

                switch (type) {
                    case SETTING:
                        getBaseActivity().showToastById(R.string.toast_benefitbox_password_setting);
                        break;
                    case CHANGE:
                        getBaseActivity().showToastById(R.string.toast_benefitbox_password_change);
                        break;
                    case DISABLE:
                        getBaseActivity().showToastById(R.string.toast_benefitbox_password_reset);
                        break;
                }
            }

            // Reloads settings through the presenter so the other switches and the storage rows
            // match the stored values as well.
            this.initData();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 우선 UI 초기화를 수행하고, 실질적으로 configuration값을 가져오기 담당 Method는 initData() Method이다.
     */
    private void initView() {

        Logger.verbose(">> initView()");

        binding.setHandler(presenter);
        
        // SharedPreferences에서 설정값을 읽어온다.
        int default_content_type = PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_SETTINGS").getInt(
                "content_box_type", 1);
        // The stored value defaults to 1 when nothing is saved, which selects the in-memory radio;
        // any value other than 1 or 2 leaves both radios unchecked and the space label unchanged.
        if (default_content_type == 1) {
            binding.usingSpaceText.setText(this.getString(R.string.setting_inmemory));
            binding.inMemoryRadio.setChecked(true);
        } else if (default_content_type == 2) {
            binding.usingSpaceText.setText(this.getString(R.string.setting_outmemory));
            binding.outMemoryRadio.setChecked(true);
        }
        
        // Only these two boxes get their listener here; the notification switches wait for
        // onSettingDataLoaded.
        binding.benefitPassCheckBox.setOnCheckedChangeListener(this);
        binding.memoryCheckBox.setOnCheckedChangeListener(this);
        
        // 디지털콘텐츠 사용 여부에 따라 리스트가 보여지게 한다.
        binding.digitalContentsLayout.setVisibility(AppConfig.storageEnabled ? View.VISIBLE : View.GONE);

        // Hide unused item
        if (!this.presenter.isMdnLoggedIn()) {
            // Without that login, six benefit and notification rows are hidden.
            this.hideUnusedItems();
        }
    }

    /**
     * Data에 대한 초기화를 수행한다.
     */
    private void initData() {

        Logger.verbose(">> initData()");

        presenter.loadSettingData();

        // The radio listener is set only after initView has checked a radio, so that first check
        // writes nothing back to preferences.
        binding.radioGroup.setOnCheckedChangeListener(this);

        // 디지털콘텐츠 사용 여부에 따라 화면에 보여질 내용을 결정한다.
        if ( AppConfig.storageEnabled == true ) {
            // 메모리 용량표시
            this.showUsedMemory();
            // 외부저장소 용량이 있는 기기만 표시
            this.showExternalMemory();

            // The storage row is shown only when AppConfig.storageEnabled is on, after both size
            // labels are filled.
            binding.storageRelLayout.setVisibility(View.VISIBLE);
        } else {
            binding.storageRelLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    // ###############################################################################################################
    //
    // callback
    //
    // ###############################################################################################################
    @Override
    public void onCheckedChanged(CompoundButton notiCheckBox, boolean isChecked) {
        int visibility;

        if (isChecked) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        // Dispatches by view id. Each notification case saves its new state through
        // updateNotification, and every one but the expired switch logs an analytics action whose
        // label comes from showCompleted.
        switch (notiCheckBox.getId()) {
            case R.id.mMyNoitceCB:
                this.presenter.updateNotification(ENotiID.NOTI_ID_SERVICE_ALL, isChecked);

                // The master service switch also shows or hides the block of detailed notification
                // switches.
                binding.noticeContents.setVisibility(visibility);

                // ON/OFF에 따른 Message 출력
                this.syncNotiSwitches();
                showToast(this.buildSettingMessage(isChecked, binding.noticeText.getText().toString()));
                AnalyticsTracker.trackActionEvent("\uc124\uc815", "\uc11c\ube44\uc2a4_\uc54c\ub9bc", this.showCompleted(isChecked));
                this.listenersAttached = false;
                break;
            case R.id.mNOTIIDAPPROACHUSE:
                this.presenter.updateNotification(ENotiID.NOTI_ID_APPROACH_USE, isChecked);
                AnalyticsTracker.trackActionEvent("\uc124\uc815", "\ucfe0\ud3f0_\uc0ac\uc6a9_\uc784\ubc15_\uc54c\ub9bc", this.showCompleted(isChecked));
                this.listenersAttached = false;
                break;
            case R.id.mNOTIIDAPPROACHREMOVE:
                this.presenter.updateNotification(ENotiID.NOTI_ID_APPROACH_REMOVE, isChecked);
                AnalyticsTracker.trackActionEvent("\uc124\uc815", "\ud2f0\ucf13_\uc18c\uba78_\uc608\uc815_\uc54c\ub9bc", this.showCompleted(isChecked));
                this.listenersAttached = false;
                break;
            case R.id.mNOTIIDMISSIONSUCCESS:
                this.presenter.updateNotification(ENotiID.NOTI_ID_MISSION_SUCCESS, isChecked);
                AnalyticsTracker.trackActionEvent("\uc124\uc815", "\ubbf8\uc158_\uc131\uacf5_\uc54c\ub9bc", this.showCompleted(isChecked));
                this.listenersAttached = false;
                break;
            case R.id.mparticpatesuccessCB:
                this.presenter.updateNotification(ENotiID.NOTI_ID_PARTICIPATE_SUCCESS, isChecked);
                AnalyticsTracker.trackActionEvent("\uc124\uc815", "\uc751\ubaa8_\ub2f9\ucca8_\uc54c\ub9bc", this.showCompleted(isChecked));
                this.listenersAttached = false;
                break;
            case R.id.mNOTIIDQUESTIONANSWER:
                this.presenter.updateNotification(ENotiID.NOTI_ID_QUESTION_ANSWER, isChecked);
                AnalyticsTracker.trackActionEvent("\uc124\uc815", "\ubb38\uc758\ud558\uae30_\ub2f5\ubcc0_\uc54c\ub9bc", this.showCompleted(isChecked));
                this.listenersAttached = false;
                break;
            case R.id.mNOTIIDSERVICENOTICE:
                this.presenter.updateNotification(ENotiID.NOTI_ID_SERVICE_NOTICE, isChecked);
                AnalyticsTracker.trackActionEvent("\uc124\uc815", "\uc11c\ube44\uc2a4_\uacf5\uc9c0_\uc54c\ub9bc", this.showCompleted(isChecked));
                this.listenersAttached = false;
                break;
            case R.id.mNOTI_ID_EXPIRED:
                this.listenersAttached = false;
                this.presenter.updateNotification(ENotiID.NOTI_ID_EXPIRED, isChecked);
                break;
            case R.id.mBenefitCB:
                this.listenersAttached = false;
                this.presenter.updateNotification(ENotiID.NOTI_ID_BENEFIT, isChecked);
                showToast(this.buildSettingMessage(isChecked, binding.benefitText.getText().toString()));
                AnalyticsTracker.trackActionEvent("\uc124\uc815", "\ud61c\ud0dd_\uc54c\ub9bc", this.showCompleted(isChecked));
                break;
            case R.id.mMybenefitPassCB:
                // Turning the password switch on only reveals the password row; nothing is saved
                // until the password screen returns.
                if (isChecked) {
                    AnalyticsTracker.trackActionEvent("\uc124\uc815", "\ud61c\ud0dd\ud568_\ube44\ubc00\ubc88\ud638", "\uc124\uc815On");
                    binding.clickableLayout.setVisibility(View.VISIBLE);
                }else {
                    // Turning it off while a password is stored asks for confirmation, and the
                    // positive button opens the password screen in DISABLE mode.
                    if (presenter.isNotificationOn(ENotiID.NOTI_ID_BENEFIT_BOX_PASSWORD)) {
                        DialogUtils.showYesNoWithTitleById(getBaseActivity(),  R.string.popup_title_confirm, R.string.popup_benefitbox_password_off_msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    presenter.goPage(LaunchArgs.createPasswordArgs(getPageId(), PasswordFragment.UiType.DISABLE));
                                    AnalyticsTracker.trackActionEvent("\ubb38\uc758_\uc885\ub958_\uc785\ub825_\ud655\uc778_\uc54c\ub9bc", "\ud655\uc778", "-");
                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    AnalyticsTracker.trackActionEvent("\ubb38\uc758\ud558\uae30_\ub4f1\ub85d", "\ucde8\uc18c", "-");
                                }
                            }
                        });

                        // The box is put back on at once, so it stays on until the password flow's
                        // result resets it. Because the listener is attached, this re-enters
                        // onCheckedChanged with isChecked true, which shows the password row and
                        // logs an On event.
                        notiCheckBox.setChecked(true);
                    } else {
                        // With no stored password, switching off just hides the password row.
                        binding.clickableLayout.setVisibility(View.GONE);
                    }
                    AnalyticsTracker.trackActionEvent("\uc124\uc815", "\ud61c\ud0dd\ud568_\ube44\ubc00\ubc88\ud638", "\uc124\uc815Off");
                }
                break;
            // The memory box toggles the memory layout with the same VISIBLE or GONE value worked
            // out above.
            case R.id.mMemoryIV:
                binding.memoryLayout.setVisibility(visibility);
                break;
            default:

                break;
        }
    }

    /**
     * Returns one of two fixed analytics labels, chosen by the switch state.
     */
    public String showCompleted(boolean isChecked) {
        String on = "";
        if (isChecked) {
            on = "\uc54c\ub9bcOn";
        } else {
            on = "\uc54c\ub9bcOff";
        }
        return on;
    }

    /**
     * Fills the in-memory label with DeviceInfo.getAvailableSubMemorySize formatted by formatSize,
     * followed by a suffix string resource.
     */
    public void showUsedMemory() {
        Context mContext = this.getContext();
        long usedMemory = DeviceInfo.getAvailableSubMemorySize(mContext);
        binding.inMemoryText.setText(this.formatSize(usedMemory) + this.getString(R.string.my_use_meomry));
    }

    public void showExternalMemory() {
        long availSize = DeviceInfo.getAvailableExternalMemorySize(this.getBaseActivity().getApplicationContext());

        // Zero or negative available external space hides the external option and checks the
        // in-memory radio. When called from initData the radio listener is already set, so that
        // check also writes 1 to content_box_type.
        if (availSize <= 0) {
            binding.outMemoryLayout.setVisibility(View.GONE);
            binding.outMemoryRadio.setVisibility(View.GONE);
            binding.inMemoryRadio.setChecked(true);
        } else {
            binding.outMemoryText.setText(this.formatSize(availSize) + this.getString(R.string.my_use_meomry));
            binding.outMemoryLayout.setVisibility(View.VISIBLE);
            binding.outMemoryRadio.setVisibility(View.VISIBLE);
        }
    }

    public String formatSize(long size) {
        String formatedSize = "";

        if (size <= 0) {
            Logger.debug("-- return( 0 )");
            formatedSize = "0";
        } else {
            final String[] units = new String[] { "B", "KB", "MB", "GB" };
            // The unit index is the integer part of log base 1024. For example, 1536 gives 1.06,
            // so index 1 and "1.5 KB"; 500 gives index 0 and "500 B". Size 0 or less returns "0"
            // above.
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
            // The pattern adds thousands grouping and at most one decimal digit, for example 1.25
            // MB becomes "1.2 MB" or "1.3 MB" depending on DecimalFormat's default half-even
            // rounding.
            formatedSize = new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
            Logger.debug("-- return( %s )",formatedSize);
        }
        
        return formatedSize;
    }

    /**
     * Hides the benefit, coupon, ticket, mission, participate and inquiry rows.
     */
    public void hideUnusedItems() {
        binding.benefitLayout.setVisibility(View.GONE);
        binding.couponLayout.setVisibility(View.GONE);
        binding.ticketLayout.setVisibility(View.GONE);
        binding.missionLayout.setVisibility(View.GONE);
        binding.participateLayout.setVisibility(View.GONE);
        binding.inquireLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the seven child notification switches from the presenter. When listeners are attached,
     * each switch whose state actually changes fires onCheckedChanged and sends its own
     * updateNotification.
     */
    public void syncNotiSwitches() {
        binding.approachUseCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_APPROACH_USE));
        binding.approachRemoveCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_APPROACH_REMOVE));
        binding.missionSuccessCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_MISSION_SUCCESS));
        binding.questionAnswerCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_QUESTION_ANSWER));
        binding.serviceNoticeCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_SERVICE_NOTICE));
        binding.expiredCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_EXPIRED));
        binding.participateCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_PARTICIPATE_SUCCESS));

    }

    /**
     * Appends one of two fixed suffixes to the given label text, chosen by isChecked, to build the
     * toast shown after a switch change.
     */
    public String buildSettingMessage(boolean isChecked, String message) {
        String resultMessage = "";

        if (!isChecked) {
            resultMessage = message + "\uc774 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
        } else {
            resultMessage = message + "\uc774 \uc124\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
        }
        return resultMessage;
    }

    // ###############################################################################################################
    //
    // Presenter callback
    //
    // ###############################################################################################################
    @Override
    public void onSettingDataLoaded() {
        // The detail block follows the master service switch, as it does in onCheckedChanged.
        if (this.presenter.isNotificationOn(ENotiID.NOTI_ID_SERVICE_ALL) == true) {
            binding.noticeContents.setVisibility(View.VISIBLE);
        } else {
            binding.noticeContents.setVisibility(View.GONE);
        }

        // 알림 On/Off
        binding.noticeCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_SERVICE_ALL));
        binding.benefitCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_BENEFIT));
        binding.approachUseCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_APPROACH_USE));
        binding.approachRemoveCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_APPROACH_REMOVE));
        binding.missionSuccessCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_MISSION_SUCCESS));
        binding.questionAnswerCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_QUESTION_ANSWER));
        binding.serviceNoticeCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_SERVICE_NOTICE));
        binding.expiredCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_EXPIRED));
        binding.participateCheckBox.setChecked(this.presenter.isNotificationOn(ENotiID.NOTI_ID_PARTICIPATE_SUCCESS));
        // The stored password state drives four views: the switch, the clickable password row, the
        // change or create label and the state text.
        boolean isSetting = this.presenter.isNotificationOn(ENotiID.NOTI_ID_BENEFIT_BOX_PASSWORD);
        
        binding.benefitPassCheckBox.setChecked(isSetting);
        binding.clickableLayout.setVisibility(isSetting ? View.VISIBLE : View.GONE);
        
        binding.passwordText.setText(isSetting ? R.string.setting_password_change : R.string.setting_password_create);
        binding.passwordStateText.setVisibility(isSetting ? View.GONE : View.VISIBLE);

        // Listener 부착
        if (!this.listenersAttached) {
            this.listenersAttached = true;

            binding.noticeCheckBox.setOnCheckedChangeListener(this);
            binding.approachUseCheckBox.setOnCheckedChangeListener(this);
            binding.approachRemoveCheckBox.setOnCheckedChangeListener(this);
            binding.missionSuccessCheckBox.setOnCheckedChangeListener(this);
            binding.questionAnswerCheckBox.setOnCheckedChangeListener(this);
            binding.serviceNoticeCheckBox.setOnCheckedChangeListener(this);
            binding.expiredCheckBox.setOnCheckedChangeListener(this);
            binding.benefitCheckBox.setOnCheckedChangeListener(this);
            binding.benefitPassCheckBox.setOnCheckedChangeListener(this);
            binding.participateCheckBox.setOnCheckedChangeListener(this);
        }

    }

    @Override
    public void onSettingUpdated() {
        // Presenter callback after an update. It makes the nine notification switches clickable
        // again and leaves the password and memory boxes as they are.
        binding.noticeCheckBox.setClickable(true);
        binding.approachUseCheckBox.setClickable(true);
        binding.approachRemoveCheckBox.setClickable(true);
        binding.missionSuccessCheckBox.setClickable(true);
        binding.questionAnswerCheckBox.setClickable(true);
        binding.serviceNoticeCheckBox.setClickable(true);
        binding.expiredCheckBox.setClickable(true);
        binding.benefitCheckBox.setClickable(true);
        binding.participateCheckBox.setClickable(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Writes 1 or 2 to content_box_type and updates the space label; any other id changes
        // nothing.
        switch (checkedId) {
            case R.id.mMyInMemoryRB:
                // 본체에 저장
                binding.usingSpaceText.setText(this.getString(R.string.setting_inmemory));
                PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_SETTINGS").putInt("content_box_type", 1);
                break;
            case R.id.mMyOutMemoryRB:
                // 외장에 저장
                binding.usingSpaceText.setText(this.getString(R.string.setting_outmemory));
                PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_SETTINGS").putInt("content_box_type", 2);
                break;
        }
    }
}
