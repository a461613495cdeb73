package com.skt.tlife.widget;

import android.net.Uri;

import com.skt.core.constants.Categories;

/**
 * 
 * <pre>
 * 
 * Widget 상수 Interface.
 * 
 * </pre>
 */
public interface WidgetConstants {

	/** 위젯 ClassName */
	final String[] widgetClassNames = { 
		"com.skt.tlife.widget.WidgetManager_4x3",
		"com.skt.tlife.widget.WidgetManager_5x3" 
	};

	/** 앱 로그인 여부 조회 Provider Uri */
	final Uri appLoginUri = Uri.parse("content://com.skt.tlife.ProviderForWidget.IS_APP_LOGIN/APP_LOGIN_GET");

	/** 런치 URL */
	final String launchUrl ="tlife://launch?channel=" + Categories.AppSource.WIDGET.name() + "&main=" + Categories.MenuCategory.MN;
}
