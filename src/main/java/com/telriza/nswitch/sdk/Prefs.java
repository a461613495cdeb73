/*
 * Reads and writes string values in the private "nswPrefs" preferences file, swallowing every
 * exception, so a failed read returns null and a failed write does nothing.
 */
package com.telriza.nswitch.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * shared preferences handler to fetch referrer times/results
 * 
 */

final class Prefs {
	public static String getPref(Context context, String name) {
		String pref = null;
		try {
			SharedPreferences prefs = null;
			prefs = context.getSharedPreferences("nswPrefs", 0);
			// A missing key yields an empty string, so callers check the length as well as null.
			pref = prefs.getString(name, "");
		} catch (Exception e) {
		}
		return pref;
	}

	public static void putPref(Context context, String name, String value) {
		try {
			SharedPreferences prefs = null;
			prefs = context.getSharedPreferences("nswPrefs", 0);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString(name, value);
			edit.commit();
		} catch (Exception e) {
		}
	}
}
