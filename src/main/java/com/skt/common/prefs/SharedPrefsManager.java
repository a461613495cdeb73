/*
 * Caches the app's default SharedPreferences in a static field on first use; that file is private
 * and named after the package. Other named files are opened on demand.
 */
package com.skt.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences를 싱글톤으로 관리
 *
 */
public class SharedPrefsManager {
	
	private static SharedPrefsManager instance;
	
	private static SharedPreferences defaultPrefs;
	
	private SharedPrefsManager(Context _context) {
		if(defaultPrefs == null) {
			defaultPrefs = _context.getSharedPreferences(_context.getApplicationInfo().packageName,
					Context.MODE_PRIVATE);
		}
	}
	
	public static SharedPreferences getDefaultPreferences(Context _context) {
		if(instance == null) {
			// Only the first call builds the instance. Later calls return the cached preferences,
			// whatever context they pass.
			instance = new SharedPrefsManager(_context.getApplicationContext());
		}
		return defaultPrefs;
	}
	
	public static SharedPreferences getPreferences(Context _context, String _name) {
		return _context == null ? null :
			_context.getSharedPreferences(_name == null || _name.trim().length() < 1 ?
					_context.getApplicationInfo().packageName : _name,
					Context.MODE_PRIVATE);
	}
}
