/*
 * Parameterless request whose constructor selects TLIFE_MY_SETTING_VIEW and whose result is typed
 * as SettingViewData.
 */
package com.skt.core.serverinterface.setting;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;

public class SettingViewRequest extends BaseRequest<SettingViewData> {

    public SettingViewRequest() {
        this.command = Commands.Command.TLIFE_MY_SETTING_VIEW;
    }
}
