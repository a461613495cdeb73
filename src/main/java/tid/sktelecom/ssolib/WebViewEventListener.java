/*
 * Turns web-view events into the activity's result: a login result, close, SSL failure or
 * connection error sets resultCode and resultData, and every event, even an unmatched one, then
 * marks the result ready and closes the activity.
 */
package tid.sktelecom.ssolib;

import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.http.SSOWebView;

class WebViewEventListener implements SSOWebView.Callback {

    final SSOActivity activity;

    WebViewEventListener(SSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getResponse(SsoConstants.WebViewEvent event) {
        if (event == SsoConstants.WebViewEvent.WEBVIEW_MAIN_GET_GOOGLE_ACCOUNT) {
            // Only the Google account name request is answered; other events get null.
            return CommonUtil.getGoogleAccountName(activity.context);
        }
        return null;
    }

    @Override
    public void onEvent(SsoConstants.WebViewEvent event, String data) {
        SsoLogger.logDebug(String.valueOf(event));

        if (event == SsoConstants.WebViewEvent.WEBVIEW_MAIN_LOGIN_RESULT) {
            // Without a resultListener the login result is not recorded, though the activity still
            // closes below.
            if (activity.resultListener != null) {
                // The query string is turned into JSON; a value wrapped in braces after trimming
                // counts as OK, anything else as FAIL.
                activity.resultData = CommonUtil.queryToJson(data);

                if (activity.resultData.trim().startsWith("{") && activity.resultData.trim().endsWith("}")) {
                    activity.resultCode = "OK";
                } else {
                    activity.resultCode = "FAIL";
                }
            }
        } else if (event == SsoConstants.WebViewEvent.WEBVIEW_MAIN_CLOSE) {
            activity.resultCode = "CANCEL";
        } else if (event == SsoConstants.WebViewEvent.WEBVIEW_MAIN_SSL_VERIFY_FAIL) {
            activity.resultCode = "SSL_VERIFY_FAIL";
            activity.resultData = "SSL Verify failed";
        } else if (event == SsoConstants.WebViewEvent.WEBVIEW_MAIN_CONNECTION_ERROR) {
            activity.resultCode = "FAIL";
            activity.resultData = "Connection fail";
        }

        activity.markResultReady();
        activity.finishSafely();
    }
}
