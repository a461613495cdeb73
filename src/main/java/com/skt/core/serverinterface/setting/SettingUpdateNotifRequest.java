/*
 * Builds a request that turns one notification setting on or off under
 * TLIFE_MY_SETTING_UPDATE_NOTIF, packing the id and flag into a NotificationListInfo exposed by
 * getNotificationInfo.
 */
package com.skt.core.serverinterface.setting;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.setting.ENotiID;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;

public class SettingUpdateNotifRequest extends BaseRequest<TlifeInterfaceData> {

    protected SettingViewData.NotificationListInfo notificationInfo;


    public SettingUpdateNotifRequest(ENotiID notiId, boolean notiYn) {
        this.command = Commands.Command.TLIFE_MY_SETTING_UPDATE_NOTIF;

        // NotificationListInfo is an inner class, so a throwaway SettingViewData instance is
        // created just to construct it.
        notificationInfo = new SettingViewData().new NotificationListInfo();
        notificationInfo.setNotiId(notiId);
        notificationInfo.setNotiYn(notiYn);
    }

    public SettingViewData.NotificationListInfo getNotificationInfo() {
        return notificationInfo;
    }

}
