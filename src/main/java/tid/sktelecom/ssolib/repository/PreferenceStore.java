/*
 * Reads and writes string values in one private SharedPreferences file, either as given or passed
 * through an AesCipher keyed by the device hash. Every call reaches that file through the static
 * appContext, so a PreferenceStore must be constructed before any call, and each new instance
 * replaces the context that all instances use. Failures are logged and swallowed: the writers
 * return nothing and the readers fall back to defValue.
 */
package tid.sktelecom.ssolib.repository;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.NoSuchAlgorithmException;

import tid.sktelecom.ssolib.common.AesCipher;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.SsoLogger;

/**
 * <pre>
 * Preference 정보를 편하게 쓰기 위한 유틸
 * - putPlain       : 일반적인 값을 저장
 * - getPlain       : 일반적인 값을 가져옴
 * - putEncrypted   : 암호화되어 저장할 값일때 사용
 * - getEncrypted   : 암호화된 값을 가져옴
 * </pre>
 */
public class PreferenceStore {
    private final String prefName = "com.sktelecom.pref";
    /**
     * Static, so it is shared by every instance; the most recent constructor call decides which
     * context all of them use.
     */
    static Context       appContext;

    public PreferenceStore(Context context) {
        appContext = context;
    }

    /**
     * Builds a new cipher on each call. It returns null when the algorithm is unavailable, and
     * callers treat null as a reason to skip the encrypted path entirely.
     */
    private AesCipher getCipher() {
        AesCipher en = null;
        try {
            en = new AesCipher(CommonUtil.getDeviceHash(appContext));
        } catch (NoSuchAlgorithmException e) {
            SsoLogger.logError(e.getMessage());
        }
        return en;
    }

    /**
     * 값을 암호화해서 저장
     */
    public void putEncrypted(String name, String value) {
        AesCipher en = getCipher();
        if (en != null) {
            try {
                SharedPreferences.Editor editor = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
                editor.putString(name, en.encrypt(value));
                // commit writes synchronously, so a getEncrypted or getPlain call that follows
                // sees the new value.
                editor.commit();
            } catch (Exception e) {
                SsoLogger.logError(e.getMessage());
            }
        }
    }

    /**
     * 암호화한 값 가져오기
     */
    public String getEncrypted(String name, String defValue) {
        AesCipher en = getCipher();
        if (en != null) {
            SharedPreferences sp = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            String ret;
            try {
                // When name is absent, defValue itself is passed to decrypt; if that throws, the
                // catch below logs it and the method ends by returning defValue.
                ret = sp.getString(name, defValue);
                ret = en.decrypt(ret);
                return ret;
            } catch (Exception e) {
                SsoLogger.logError(e.getMessage());
            }
        }
        return defValue;
    }

    /**
     * 평문으로 저장
     */
    public void putPlain(String name, String value) {
        try {
            SharedPreferences.Editor editor = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            editor.putString(name, value);
            editor.commit();
        } catch (Exception e) {
            SsoLogger.logError(e.getMessage());
        }
    }

    /**
     * 일반적인 값 가져오기
     */
    public String getPlain(String name, String defValue) {
        SharedPreferences sp = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        try {
            // The value comes back exactly as it was stored by putPlain; a value stored by
            // putEncrypted is returned still in its encrypted form.
            return sp.getString(name, defValue);
        } catch (Exception e) {
            SsoLogger.logError(e.getMessage());
        }
        return defValue;
    }

}
