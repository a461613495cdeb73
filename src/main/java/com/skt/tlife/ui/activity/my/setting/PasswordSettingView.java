/*
 * Callbacks the settings presenter calls after options load and after each switch update.
 */
package com.skt.tlife.ui.activity.my.setting;

import com.skt.tlife.ui.base.BaseView;

public interface PasswordSettingView extends BaseView {

    void onSettingDataLoaded();

    void onSettingUpdated();

}
