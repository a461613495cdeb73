/*
 * Declares the view callbacks of the mission screen: progress, showing mission detail with its
 * mission id, clickable views, confirm button state, errors, title text and back navigation.
 */
package com.skt.tlife.ui.activity.mission;

import android.view.View;

import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.mission.MissionDetailViewData;
import com.skt.tlife.ui.base.BaseView;

public interface MissionActivityView extends BaseView {
    void hideProgress();

    void showDetail(MissionDetailViewData missionData, String msId);

    void setClickableViews(View[] views);

    void setConfirmEnabled(boolean enabled);

    void showError(ServiceResult error);
    void setTitleText(int textResId);

    void onBackPressed();

}
