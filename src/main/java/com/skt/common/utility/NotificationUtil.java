package com.skt.common.utility;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;

import com.skt.common.log.Logger;

/**
 * Notification 유틸리티
 */
public class NotificationUtil {
	/**
	 * API level 11 미만에서 사용할 Notification Large Icon 크기.<br/>
	 * API level 11 (3.0) 부터는 아래와 같이 얻을 수 있다.<br/>
	 * <br/>
	 * <code>
	 * int lWidth = (int)context.getResources().getDimension(android.R.dimen.notification_large_icon_width);<br/>
	 * </code>
	 *
	 * @param context Context.
	 * @return width & height
	 */
	private static int getNotificationIconSize(Context context) {
		return (int) ((context.getResources().getDisplayMetrics().density + 2) * 24);
	}

	/**
	 * Notification 을 표시한다.
	 *
	 * @param context Context
	 * @param title Title String
	 * @param message Message Boby String
	 * @param nSmallIconResId Small Icon
	 * @param nLargeIconResId Large Icon Resource Id
	 * @param downloadBitmap	Downloaded Bitmap
	 * @param intentForContent	Notification Click Action Intent
	 */
	public static void showNotification(Context context, String title, String message, int nSmallIconResId, int nLargeIconResId, Bitmap downloadBitmap, Intent intentForContent) {
		Bitmap bmpLargeIcon = null;
		if( downloadBitmap != null ) {
			bmpLargeIcon = scaleLargeIcon(context, downloadBitmap);
		}
		else {
			bmpLargeIcon = loadBitmapResource(context, nLargeIconResId);
		}

		PendingIntent intentForActivity = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), intentForContent, PendingIntent.FLAG_ONE_SHOT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(nSmallIconResId)
				.setLargeIcon(bmpLargeIcon)
				.setTicker(title)
				.setContentTitle(title)
				.setContentText(message)
				.setAutoCancel(true);

		// Set Notification Style. (BigText Style..)
		NotificationCompat.BigTextStyle bigtextStyle = new NotificationCompat.BigTextStyle();
		bigtextStyle.setSummaryText("");		// Second Title
		bigtextStyle.setBigContentTitle(title);	// Big Content Title
		bigtextStyle.bigText(message);
		builder.setStyle(bigtextStyle);

		// Set Notification Priority..!
		builder.setPriority(NotificationCompat.PRIORITY_MAX);

		builder.setContentIntent(intentForActivity);	// Sets the pending intent to send when the notification is clicked

        /*
         * Notify 할 때 마다 다른 ID가 되도록 현재 시간을 ID로 사용한다.
         */
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		try {
			notificationManager.notify((int)System.currentTimeMillis(), builder.build());
		} catch (Exception e) {
			Logger.error(e);
		}
	}



	/**
	 * Notification Large Icon 크기로 줄여주는 함수.
	 *
	 * @param context Context.
	 * @param bmpLargeIcon to scale down.
	 * @return scaled down bitmap.
	 */
	@TargetApi(11)
	public static Bitmap scaleLargeIcon(Context context, Bitmap bmpLargeIcon) {
		int lWidth = 0;

		if (DeviceInfo.getApiLevelNumber() >= 11 ) {
			lWidth = (int)context.getResources().getDimension(android.R.dimen.notification_large_icon_width);
		} else {
			lWidth = getNotificationIconSize(context);
		}

		Bitmap result = null;
		try {
			result = Bitmap.createScaledBitmap(bmpLargeIcon, lWidth, lWidth, true);
		} catch (IllegalArgumentException e) {
			Logger.error("IllegalArgumentException : " + e.getMessage());
		} catch (Exception e) {
			Logger.error("Exception : " + e.getMessage());
		}

		// scaledBitmap != originalBitmap 일 때만 source(original) bitmap 을 recycle 한다.
		if( bmpLargeIcon != result && result != null ) {
			bmpLargeIcon.recycle();
		}

		return result;
	}

	// Resource Id 로 Bitmap 을 가져온다.
	public static Bitmap loadBitmapResource(Context context, int nResId) {
		BitmapDrawable bmpDrawable = (BitmapDrawable) context.getResources().getDrawable(nResId);

		Bitmap bmpResource = bmpDrawable.getBitmap();

		return bmpResource;
	}
}
