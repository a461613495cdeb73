package com.telriza.nswitch.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * The user and device part of a track line: the udid (the advertising id when there is one, else
 * the device's ANDROID_ID) and the device parameters appended to every line.
 */
final class UserInfoBuilder {

	private UserInfoBuilder() {
	}

	public static String getUdid(Context context, String adId) {
		if (adId != null && adId.length() > 0) {
			return adId;
		}
		String androidId = null;
		if (context != null) {
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return androidId == null ? "" : androidId;
	}

	/** A ready query fragment: os, os version, model, language and app version, each encoded. */
	public static String getDeviceParams(Context context) {
		String appVersion = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersion = info.versionName;
		} catch (Exception e) {
			appVersion = "";
		}
		return "os=android"
				+ "&os_version=" + ReferrerDecoder.encode(Build.VERSION.RELEASE)
				+ "&model=" + ReferrerDecoder.encode(Build.MODEL)
				+ "&lang=" + ReferrerDecoder.encode(Locale.getDefault().toString())
				+ "&app_version=" + ReferrerDecoder.encode(appVersion);
	}
}
