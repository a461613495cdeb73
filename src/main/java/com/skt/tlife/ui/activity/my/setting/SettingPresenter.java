/*
 * Backs the settings screen. loadSettingData fetches the notification options, stores the
 * box-password entry in the session and the other non-null entries in notificationStates, then
 * tells the view to redraw. isNotificationOn reads from those same two places. A tap on the
 * password row opens the password screen in CHANGE or SETTING mode depending on the session flag.
 * Switch toggles are recorded locally and sent to the server one by one. Server callbacks call the
 * attached PasswordSettingView directly, so attachView must come before loadSettingData or
 * updateNotification.
 */
package com.skt.tlife.ui.activity.my.setting;

import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.setting.ENotiID;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;
import com.skt.core.serverinterface.setting.SettingUpdateNotifRequest;
import com.skt.core.serverinterface.setting.SettingViewRequest;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.password.PasswordFragment.UiType;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.dialog.UiUtil;

import java.util.HashMap;
import java.util.List;

public class SettingPresenter extends BasePresenter {

    /**
     * Set by attachView, cleared by detachView, and returned by both getView and getSettingView.
     */
    private PasswordSettingView settingView;
    /**
     * Filled by loadSettingData and kept up to date by updateNotification. The box-password entry
     * is kept in the session instead of here.
     */
    private HashMap<ENotiID, Boolean> notificationStates = new HashMap<>();

    @Override
    public BaseView getView() {
        return getSettingView();
    }

    public void attachView(PasswordSettingView view) {
        this.settingView = view;
        AnalyticsTracker.trackPageView(getActivityId());
        AnalyticsTracker.trackActionEvent("설정", "-", "");
    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("설정", "이전", "-");
        this.settingView = null;
    }

    public PasswordSettingView getSettingView() {
        return settingView;
    }

    /**
     * The box-password state comes from the session rather than the map, so it reflects changes
     * made by PasswordSettingPresenter without a reload.
     */
    public boolean isNotificationOn(ENotiID notiID) {
        if(notiID == ENotiID.NOTI_ID_BENEFIT_BOX_PASSWORD) {
            // 혜택함 비밀번호 여부
            return SessionState.getInstance().getOidcVerifyData().isBoxPwYn();
        } else {
            // 그외에 notification data
            return notificationStates.get(notiID);
        }
    }

    /**
     * Double clicks are ignored. For passwordRL, a set password (flag true) opens the CHANGE
     * screen and an unset one opens the SETTING screen, each with its own analytics label.
     */
    public void onPasswordClick(View view) {
        if( !UiUtil.isDoubleClick() ) {
            Logger.verbose(">> onClickToPassword()");

            switch(view.getId()) {
                case R.id.passwordRL:
                    if (isNotificationOn(ENotiID.NOTI_ID_BENEFIT_BOX_PASSWORD)) {
                        goPage(LaunchArgs.createPasswordArgs(getActivityId(), UiType.CHANGE));
                        AnalyticsTracker.trackActionEvent("설정", "혜택함_비밀번호_변경하기", "");
                    } else {
                        goPage(LaunchArgs.createPasswordArgs(getActivityId(), UiType.SETTING));
                        AnalyticsTracker.trackActionEvent("설정", "혜택함_비밀번호_설정하기", "");
                    }
                    break;
            }
        }
    }

    public void loadSettingData() {

        Logger.verbose(">> onLoadData()");

        // 환경설정 > 옵션 조회 Request
        final RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        // Loads with PopupMode.FALSE and only a success callback. On success, each non-null entry
        // is routed by id: box password to the session, all others to the map.
        requestHandler.request(new SettingViewRequest(), RequestHandler.PopupMode.FALSE,
                new RequestHandler.SuccessCallback<SettingViewData>() {
                    @Override
                    public void onSuccess(SettingViewData data) {

                        // 설정 값 저장
                        final List<SettingViewData.NotificationListInfo> notifies = data.getNotificationList();
                        // Null entries are skipped; if an id appears twice, the later entry's
                        // value is kept.
                        for (int i = 0; i < notifies.size(); i++) {
                            SettingViewData.NotificationListInfo setting = notifies.get(i);

                            if (setting != null) {
                                if (setting.getNotiId() == ENotiID.NOTI_ID_BENEFIT_BOX_PASSWORD) {
                                    SessionState.getInstance().getOidcVerifyData().setBoxPwYn(setting.getNotiYn());
                                } else {
                                    notificationStates.put(setting.getNotiId(), setting.getNotiYn());
                                }
                            }
                        }

                        // 설정 데이터 변경
                        settingView.onSettingDataLoaded();

                        Logger.verbose(">> onLoadSettingData() onSuccess()");
                    }
                });
    }

    /**
     * The new state is recorded at once, so a later syncNotiSwitches keeps the boxes as the user
     * set them.
     */
    public void updateNotification(ENotiID notiID, boolean isOn) {
        Logger.verbose(">> onLoadData()");
        // The map is written before the request and is not restored on error, and both outcomes
        // call onSettingUpdated, so the view redraws from the requested state either way.
        notificationStates.put(notiID, isOn);

        final RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        final SettingUpdateNotifRequest request = new SettingUpdateNotifRequest(notiID, isOn);
        requestHandler.request(request, RequestHandler.PopupMode.TRUE,
                new RequestHandler.ErrorCallback<TlifeInterfaceData>() {
                    @Override
                    public void onError(ServiceResult result) {
                        settingView.onSettingUpdated();
                    }

                    @Override
                    public void onSuccess(TlifeInterfaceData data) {
                        settingView.onSettingUpdated();
                    }
                });
    }
}
