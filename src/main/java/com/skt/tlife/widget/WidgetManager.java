/*
 * Forwards app widget enable, delete and update broadcasts to WidgetService by retargeting the
 * received intent, and drops every other action as well as an empty one; the size-specific
 * subclasses share this routing.
 */
package com.skt.tlife.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.skt.common.log.Logger;

public abstract class WidgetManager extends AppWidgetProvider implements WidgetConstants {

	/**
	 * 
	 * <pre>
	 * Receive Intent
	 * </pre>
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.verbose(">> onReceive()");

		// Intent/Action null-check
		if (null == intent || TextUtils.isEmpty(intent.getAction())) {
			Logger.info("-- onReceive() Intent/Action is null");
			return;
		}

		String strAction = intent.getAction();
		Logger.info("++ strAction : " + strAction);

		// -1 marks an action that is not forwarded; codes 0 to 2 all lead to the same service
		// start, so the mapping only filters.
		int actionCode = -1;
		switch (strAction) {
		// 위젯 추가
		case AppWidgetManager.ACTION_APPWIDGET_ENABLED:
			actionCode = 2;
			break;
		// 위젯 삭제
		case AppWidgetManager.ACTION_APPWIDGET_DELETED:
			actionCode = 0;
			break;
		// 위젯 갱신
		case AppWidgetManager.ACTION_APPWIDGET_UPDATE:
			actionCode = 1;
			break;
		}

		switch (actionCode) {
		case 0:
		case 1:
		case 2:
			this.startWidgetService(context, intent);
			break;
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
			// setClass changes only the target component, so the service still receives the
			// original action and extras, such as the widget ids of an update.
			oIntent.setClass(oContext, WidgetService.class);
			oContext.startService(oIntent);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
