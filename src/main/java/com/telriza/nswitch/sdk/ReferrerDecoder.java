package com.telriza.nswitch.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers of the tracker: the install referrer arrives URL-encoded and is decoded once before
 * it is kept; every value put in a track line is URL-encoded.
 */
final class ReferrerDecoder {

	private ReferrerDecoder() {
	}

	/** Decodes a URL-encoded referrer; text that is not validly encoded is returned as it is. */
	public static String decode(String referrer) {
		if (referrer == null) {
			return "";
		}
		try {
			return URLDecoder.decode(referrer, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			return referrer;
		}
	}

	/** URL-encodes a value for a track line; null gives "". */
	public static String encode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/** The current local time in the given pattern, e.g. yyyyMMddHHmmss. */
	public static String getTime(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}

	/** "wifi", "mobile", another connected network's type name in lower case, or "none". */
	public static String getNetworkType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return "mobile";
		}
		return String.valueOf(info.getTypeName()).toLowerCase(Locale.US);
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		if (context == null) {
			return null;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
}
