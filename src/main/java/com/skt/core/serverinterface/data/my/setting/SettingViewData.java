/*
 * Holds the notification-settings response as a list of entries, each pairing an ENotiID with an
 * on/off flag.
 */
package com.skt.core.serverinterface.data.my.setting;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

import java.util.List;

/**
 * <pre>
 * 설    명: [My > 내 정보 > 알림 설정 조회] Response 데이터
 * </pre>
 */
public class SettingViewData extends TlifeInterfaceData {

	protected List<NotificationListInfo> notificationList;

	public List<NotificationListInfo> getNotificationList()        { return notificationList; }
	public void setNotificationList(List<NotificationListInfo> notificationList)   { this.notificationList = notificationList; }

	/**
	 * Non-static inner class: the two-argument constructor builds entries in code and needs an
	 * enclosing SettingViewData, while the no-argument one leaves notiId null and notiYn false.
	 */
	public class NotificationListInfo {
		protected ENotiID notiId;
		/**
		 * Primitive, so an entry whose flag was never set reads as off.
		 */
		protected boolean notiYn;


		public NotificationListInfo() {

		}
		
		public NotificationListInfo(ENotiID notiID, boolean notiYn) {
			super();
			this.notiId = notiID;
			this.notiYn = notiYn;
		}

		public ENotiID getNotiId()        {return notiId; }
		public void setNotiId(ENotiID notiId)  { this.notiId = notiId; }

		public boolean getNotiYn()             { return notiYn; }
		public void setNotiYn(boolean notiYn)  { this.notiYn = notiYn; }

	}
}
