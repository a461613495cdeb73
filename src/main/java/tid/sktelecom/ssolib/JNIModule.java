package tid.sktelecom.ssolib;

import android.content.Context;

import tid.sktelecom.ssolib.common.CommonUtil;

public class JNIModule {

    private static Context mContext;

    /**
     * 이 메소드를 통해 인증함.
     * @return 인증 결과
     */
    public static int AuthCheck(Context context, String sClientId) {
        // getFingerprint reads mContext, so it has to be set before the native check runs.
        mContext = context;
        return AuthCheck(sClientId);
    }

    private static native int AuthCheck(String sClientId);

    static {
        // The native library is loaded once, when the class initialises, before any native method
        // can run.
        System.loadLibrary("SSO");
        mContext = null;
    }

    public static native String getPackageName(int i);

    public static native String getPackageList();

    public static native String getPackageListVersion();

    public static byte[] getFingerprint (String sPackageName) {

        return CommonUtil.getSignatureHash(mContext, sPackageName);
    }
}
