/*
 * Finishes a logout when the server replies: it clears the shared httpClient, sets lastResult to
 * success whatever the outcome type, logs the duration and, when an account was given, deletes its
 * token from the database. For a single-account logout the removed session token is also passed to
 * the sync manager with the leading 2. The result then goes out through sendPendingResult or
 * sendResult, depending on the parent's closeOnFinish.
 */
package tid.sktelecom.ssolib;

import tid.sktelecom.ssolib.common.ResultCode;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.http.ResultDispatcher.ResultListener;

class LogoutResponseCallback implements ResultListener {

    final LogoutPrepCallback parent;
    /**
     * Start time in millis, used for the logged duration.
     */
    final long requestStart;

    LogoutResponseCallback(LogoutPrepCallback prep, long l) {
        this.parent = prep;
        this.requestStart = l;
    }

    @Override
    public void onResult(String type, String body) {
        SSOInterface.httpClient = null;
        SSOInterface.lastResult = ResultCode.COMMON_SUCCESS;

        SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "success", SSOInterface.packageName,
                "/sso/api/v1/ssologout.do," + (System.currentTimeMillis() - requestStart));

        if (parent.account != null) {
            SSOInterface.getDBHandler(SSOInterface.context).deleteToken(parent.userId, parent.logoutAll);
            if (!parent.logoutAll) {
                SSOInterface.getManager(SSOInterface.context).startSync(new Object[]{2, parent.account.getSessionToken()});
            }
        }

        if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "fail", SSOInterface.packageName,
                    "/sso/api/v1/ssologout.do [" + SSOInterface.lastResult.getCode() + "]," + (System.currentTimeMillis() - requestStart));
        }

        SsoLogger.logDebug("logout isClose : " + parent.closeOnFinish);
        if (parent.closeOnFinish) {
            SSOInterface.sendPendingResult(parent.callback);
        } else {
            SSOInterface.sendResult(parent.context, parent.callback, SSOInterface.lastResult);
        }
    }
}
