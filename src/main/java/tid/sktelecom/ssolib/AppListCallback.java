/*
 * Handles the reply to the app-list request by parsing the JSON body into an AuthResponse. When
 * the reply has no error and at least one package, it stores today's date with the package list in
 * the local database. It then marks the first-time flag as done and saves any visible type in
 * encrypted preferences. Timing is logged from the start time passed in. Whatever the result code,
 * it ends by starting the token list sync, so that step follows every app-list reply.
 */
package tid.sktelecom.ssolib;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;

import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.http.ResultDispatcher;
import tid.sktelecom.ssolib.model.AuthResponse;
import tid.sktelecom.ssolib.repository.PreferenceStore;

final class AppListCallback implements ResultDispatcher.ResultListener {
    final PreferenceStore prefs;
    final long startTime;

    AppListCallback(PreferenceStore prefs, long startTime) {
        this.prefs = prefs;
        this.startTime = startTime;
    }

    @Override
    public void onResult(String resultCode, String resultData) {
        if ("OK".equals(resultCode)) {
            Gson gson = new Gson();
            AuthResponse resp = null;
            try {
                resp = gson.fromJson(resultData, AuthResponse.class);
            } catch (JsonSyntaxException e) {
                SsoLogger.logError(e.getMessage());
            }

            if (resp != null) {
                // An empty error string counts as no error. A reply with an error, or with an
                // empty package list, writes nothing and logs no timing at all.
                if ((resp.getError() == null || "".equals(resp.getError()))
                        && resp.getAppPkgList().length > 0) {
                    String today = "";
                    try {
                        // The date is year, month and day digits run together. If formatting
                        // throws, the packages are still stored with today left at its initial
                        // value.
                        today = CommonUtil.formatDate("yyyyMMdd", System.currentTimeMillis());
                    } catch (ParseException e) {
                        SsoLogger.logError(e.getMessage());
                    }
                    SSOInterface.getDBHandler(SSOInterface.context).updatePackages(today, resp.getAppPkgList());
                    prefs.putPlain("PREF_IS_FIRST_TIME_V3", "false");
                    if (resp.getVisibleType() != null) {
                        prefs.putEncrypted("PREF_VISIBLE_TYPE", resp.getVisibleType());
                    }
                    SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call",
                            "success", SSOInterface.packageName, "/sso/api/v1/applist.do,"
                                    + (System.currentTimeMillis() - startTime));
                }
            } else {
                // The fail entry is logged only when parsing gave no object. A non-OK result code
                // logs nothing.
                SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call",
                        "fail", SSOInterface.packageName, "/sso/api/v1/applist.do,"
                                + (System.currentTimeMillis() - startTime));
            }
        }
        // Runs on every path, including a non-OK result code and a reply that carried an error.
        SSOInterface.syncTokenList();
    }
}
