/*
 * Holds SDK-wide constants and mutable flags: webview event names, the performance log tag, host
 * lists and service codes. getHostUrl returns hostUrlOverride when it is set and the fixed default
 * host otherwise, and logs which one it picked.
 */
package tid.sktelecom.ssolib.common;

public class SsoConstants {
    public static enum WebViewEvent {
        WEBVIEW_MAIN_PROCSS,
        WEBVIEW_MAIN_LOGIN_RESULT,
        WEBVIEW_MAIN_CLOSE,
        WEBVIEW_MAIN_CONNECTION_ERROR,
        WEBVIEW_MAIN_GET_GOOGLE_ACCOUNT,
        WEBVIEW_MAIN_SSL_VERIFY_FAIL,
        WEBVIEW_DIALOG_POPUP_OPEN,
        WEBVIEW_POPUP_OPEN,
        WEBVIEW_POPUP_CLOSE,
        WEBVIEW_POPUP_RESULT
    }

    /**
     * Null means the fixed default host is used.
     */
    public static String hostUrlOverride;
    public static String sdkVersion = "1.1.15813";
    /**
     * SsoLogger writes to the log file only for lines whose tag equals this value, ignoring case.
     */
    public static String perfLogTag = "_SSOPER_";
    public static boolean debugEnabled = false;
    public static final String[] hostUrls = new String[]{"https://stg.login.example", "https://auth-stg.login.example", "https://dev-cloud.login.example", "https://dev-cloud.auth.login.example", null};
    public static final String[] serviceCodes = new String[]{"5301"};
    public static final String[] otherServiceCodes = new String[]{"3301"};

    public static String getHostUrl() {
        if (hostUrlOverride != null) {
            SsoLogger.logDebug("current host url : " + hostUrlOverride);
            return hostUrlOverride;
        }
        SsoLogger.logDebug("current host url : " + "https://auth.login.example");
        return "https://auth.login.example";
    }
}
