package com.skt.tlife.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.skt.common.log.Logger;

/**
 * 
 * <pre>
 * 
 * 위젯 AlarmReceiver
 * 
 * </pre>
 */
public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * 
	 * <pre>
	 * Received Intent
	 * </pre>
	 */
	@Override
	public void onReceive(Context oContext, Intent oIntent) {
		Logger.verbose(">> onReceive()");

		// Only the boot broadcast and the widget alarm action are handled. Any other action is
		// ignored.
		String strAction = oIntent.getAction();
		Logger.info("++ strAction : " + strAction);

		// 단말 부팅 완료 시
		if (Intent.ACTION_BOOT_COMPLETED.equals(strAction)) {

			// 위젯 Alarm 설정
			this.scheduleAlarm(oContext);

			// 위젯 Alarm 수신 시
		} else if ("com.skt.tlife.ALARM_UPDATE".equals(strAction)) {

			// 위젯 UI를 갱신한다.
			this.refreshWidgetUI(oContext, oIntent, true);
		}
	}

	/**
	 * 
	 * <pre>
	 * Widget을 갱신한다.
	 * </pre>
	 * 
	 * @param oContext
	 * @param oIntent
	 * @param updateFromServer
	 *            (true: Alarm을 다시 설정한 뒤 서비스 호출)
	 */
	private void refreshWidgetUI(Context oContext, Intent oIntent, boolean updateFromServer) {
		Logger.verbose(">> refreshWidgetUI()");

		try {
			// 1. Alarm 초기화.
			// 2. 수신된 동작 실행.
			if (updateFromServer) {
				// Cancelling first replaces the repeating alarm, which has the same request code
				// and intent. Each firing then re-aligns the next trigger to the coming noon or
				// midnight.
				this.cancelAlarm(oContext);
				this.scheduleAlarm(oContext);
			}

			// 서비스 호출
			this.startWidgetService(oContext, oIntent);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * 
	 * <pre>
	 * WidgetService 동작
	 * </pre>
	 */
	private void startWidgetService(Context oContext, Intent oIntent) {
		Logger.verbose(">> startService()");
		
		// Intent 체크
		if (null == oIntent) {
			Logger.info("-- startService() oIntent is null");
			return;
		}

		try {
			// The received intent itself is redirected to WidgetService, so the service sees its
			// original action and extras.
			oIntent.setClass(oContext, WidgetService.class);
			oContext.startService(oIntent);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * 
	 * <pre>
	 * 위젯 Alarm을 초기화 한다.
	 * </pre>
	 */
	private void scheduleAlarm(Context oContext) {
		Logger.verbose(">> initAlarm()");

		try {
			AlarmScheduler scheduler = new AlarmScheduler();
			// Failures are logged and not rethrown, so a scheduling error never escapes the
			// broadcast.
			scheduler.scheduleDailyAlarm(oContext);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * 
	 * <pre>
	 * 위젯 Alarm을 중지한다.
	 * </pre>
	 */
	private void cancelAlarm(Context oContext) {
		Logger.verbose(">> cancelAlarm()");

		try {
			AlarmScheduler scheduler = new AlarmScheduler();
			scheduler.cancelDailyAlarm(oContext);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
