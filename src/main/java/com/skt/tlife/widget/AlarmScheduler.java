package com.skt.tlife.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;

import com.skt.common.log.Logger;

import java.util.Calendar;

public class AlarmScheduler {

	/**
	 * 
	 * <pre>
	 * 위젯 Alarm을 설정 한다.
	 * </pre>
	 */
	public void scheduleDailyAlarm(Context context) {
		Logger.verbose(">> initAlarm()");

		try {
			Calendar oCalendar = Calendar.getInstance();
			oCalendar.setTimeInMillis(System.currentTimeMillis());

			int nCurrentHour = oCalendar.get(Calendar.HOUR_OF_DAY);
			Logger.info("++ nCurrentHour : " + nCurrentHour);

			int nNextTime = 0;
			// From noon onward the first trigger is tomorrow's midnight; before noon it is today's
			// noon. At 14:30 it is 00:00 the next day, and at 09:10 it is 12:00 the same day.
			if (nCurrentHour >= 12) {
				Logger.info("++ 오전(정오) 12시가 지났다. (+ 1일)");
				nNextTime = 0;
				oCalendar.add(Calendar.DATE, 1);
			} else {
				nNextTime = 12;
			}

			// AlarmManager에 의해 PendingIntent 등록시 Request code가 동일해야 한다.
			final int REQUEST_CODE = 49425;
			oCalendar.set(Calendar.HOUR_OF_DAY, nNextTime);
			oCalendar.set(Calendar.MINUTE, 0);
			oCalendar.set(Calendar.SECOND, 0);
			oCalendar.set(Calendar.MILLISECOND, 0);

			// 12시간 간격으로 AlarmReceiver에 전달되는 Alarm을 등록한다.
			Intent oIntent = new Intent(context, AlarmReceiver.class); // AlarmReceiver로 인텐트를 날린다.
			oIntent.setAction("com.skt.tlife.ALARM_UPDATE");
			PendingIntent oPendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, oIntent, 0);

			AlarmManager oAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// RTC does not wake the device. An inexact repeating alarm may be batched and fire
			// late, then repeats roughly every 12 hours.
			oAlarmManager.setInexactRepeating(AlarmManager.RTC, // 알람이 동작할 시스템 시간 (UTC 기준)
					oCalendar.getTimeInMillis(), // 알람이 발생 할 시간을 ms로 입력
					AlarmManager.INTERVAL_HALF_DAY, // 알람이 발생할 간격 ms AlarmManager.INTERVAL_HALF_DAY
					oPendingIntent); // 보류인텐트 인스턴스
		} catch (ParseException e) {
			Logger.error(e);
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
	public void cancelDailyAlarm(Context oContext) {
		Logger.verbose(">>cancelAlarm()");

		final int REQUEST_CODE = 49425;
		Intent oIntent = new Intent(oContext, AlarmReceiver.class);
		oIntent.setAction("com.skt.tlife.ALARM_UPDATE");

		AlarmManager oAlarmManager = (AlarmManager) oContext.getSystemService(Context.ALARM_SERVICE);
		PendingIntent oSender = PendingIntent.getBroadcast(oContext, REQUEST_CODE, oIntent, 0);

		if (oSender == null) {
			Logger.info("sender is null");
		} else {
			// Cancelling the PendingIntent as well as the alarm leaves no matching PendingIntent
			// behind for the next registration.
			oAlarmManager.cancel(oSender);
			oSender.cancel();
		}
	}
}
