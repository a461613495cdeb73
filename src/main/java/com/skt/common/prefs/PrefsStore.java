/*
 * Wraps one SharedPreferences file behind typed get and put calls that never throw. Each read
 * falls back to the caller's default, and each write returns false when the key is blank, no
 * preferences are bound, or an exception occurs. Instances come from getInstance, which binds the
 * app's default file through SharedPrefsManager, or from getNamedInstance, which binds a named
 * file. Writes use commit, so each put blocks until the value is stored and returns that outcome.
 */
package com.skt.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 접근시에 사용가능한 인터페이스. putXX, getXX 의 joint point를 
 * 이 클래스로 제한한다.
 *
 */
public class PrefsStore {
	private SharedPreferences prefs;
	
	/**
	 * Creates a new store on every call. Only the underlying SharedPreferences object is shared,
	 * through SharedPrefsManager.
	 */
	public static synchronized PrefsStore getInstance(Context _context) {
		PrefsStore store = new PrefsStore();
		store.setPrefs(SharedPrefsManager.getDefaultPreferences(_context));
		return store;
	}
	
	/**
	 * A null context returns null. A null, empty or whitespace-only name, for example "  ", falls
	 * back to the default file.
	 */
	public static synchronized PrefsStore getNamedInstance(Context _context, String _prefsName) {
		if(_context == null) {
			return null;
		} else if(_prefsName == null || _prefsName.trim().length() < 1) {
			return getInstance(_context);
		} else {
			PrefsStore store = new PrefsStore();
			store.setPrefs(SharedPrefsManager.getPreferences(_context, _prefsName));
			return store;
		}
	}
	
	/**
	 * 모든 SharedPreferences 데이타 삭제
	 * 
	 * @return 삭제 성공 여부
	 */
	public boolean clear() {
		boolean result = false;
		// With no preferences bound, clear returns false and changes nothing.
		if(prefs != null) {
			try {
				SharedPreferences.Editor edit = prefs.edit();
				edit.clear();
				result = edit.commit();
			} catch(Exception e) {
				
			}
		}
		return result;
	}
	
	/**
	 * SharedPreferences 데이타 읽기.
	 * 
	 * @param _key
	 * @param _defValue
	 * @return 저장된 값, 없으면 _defValue
	 */
	public boolean getBoolean(String _key, boolean _defValue) {
		// The result starts as the default, so a blank key or a thrown exception still yields
		// _defValue. One such exception is the ClassCastException raised when the key holds a
		// value of another type.
		boolean result = _defValue;
		if(isValidKey(_key)) {
			try {
				result = prefs.getBoolean(_key, _defValue);
			} catch(Exception e) {
				
			}
		}
		return result;
	}
	
	public int getInt(String _key, int _defValue) {
		int result = _defValue;
		if(isValidKey(_key)) {
			try {
				result = prefs.getInt(_key, _defValue);
			} catch(Exception e) {
				
			}
		}
		return result;
	}
	
	public long getLong(String _key, long _defValue) {
		long result = _defValue;
		if(isValidKey(_key)) {
			try {
				result = prefs.getLong(_key, _defValue);
			} catch(Exception e) {
				
			}
		}
		return result;
	}
	
	public String getString(String _key, String _defValue) {
		String result = _defValue;
		if(isValidKey(_key)) {
			try {
				result = prefs.getString(_key, _defValue);
			} catch(Exception e) {
				
			}
		}
		return result;
	}

	/**
	 * SharedPreferences 데이타 쓰기.
	 * 
	 * @param _key
	 * @param _value
	 * @return 저장 성공 여부
	 */
	public boolean putBoolean(String _key, boolean _value) {
		boolean result = false;
		if(isValidKey(_key)) {
			try {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean(_key, _value);
				result = editor.commit();
			} catch(Exception e) {
				
			}
		}
		return result;
	}

	public boolean putInt(String _key, int _value) {
		boolean result = false;
		if(isValidKey(_key)) {
			try {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt(_key, _value);
				result = editor.commit();
			} catch(Exception e) {
				
			}
		}
		return result;
	}
	
	public boolean putLong(String _key, long _value) {
		boolean result = false;
		if(isValidKey(_key)) {
			try {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong(_key, _value);
				result = editor.commit();
			} catch(Exception e) {
				
			}
		}
		return result;
	}
	
	public boolean putString(String _key, String _value) {
		boolean result = false;
		if(isValidKey(_key)) {
			try {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(_key, _value);
				result = editor.commit();
			} catch(Exception e) {
				
			}
		}
		return result;
	}
	
	private boolean isValidKey(String _key) {
		// Before any read or write runs, the key must contain at least one non-space character and
		// prefs must be bound.
		return _key != null && _key.trim().length() >= 1 && prefs != null;
	}
	
	private void setPrefs(SharedPreferences _prefs) {
		prefs = _prefs;
	}
}
