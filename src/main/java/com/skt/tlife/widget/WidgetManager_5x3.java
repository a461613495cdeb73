package com.skt.tlife.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

public class WidgetManager_5x3 extends WidgetManager  {
	/**
	 * 
	 * <pre>
	 * 위젯 갱신
	 * </pre>
	 * 
	 * @param context
	 * @param appWidgetManager
	 * @param appWidgetIds
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Defers to the base provider. This class name is listed in
		// WidgetConstants.widgetClassNames.
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}	
}
