/*
 * Handles the server reply to the authorize request and reports the outcome to the waiting caller.
 * It maps the transport status to a result code in the shared SSOInterface statics. On an OK reply
 * it parses the JSON body, decrypts the token with this request's AES key and reads the session
 * fields. When a token is present and refresh or local auto-login is on, it saves the session
 * through the DB handler, and it also starts a sync unless local auto-login is set. Every path
 * resets and then fills SSOInterface.resultMap and lastResult before the final sendPendingResult
 * call, which reads them.
 */
package tid.sktelecom.ssolib;

import java.text.ParseException;
import java.util.HashMap;

import tid.sktelecom.ssolib.common.AesCipher;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.JsonUtil;
import tid.sktelecom.ssolib.common.ResultCode;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;

class AuthorizeResultHandler implements SSOInterface.AuthListener {
    /**
     * Base64url AES key generated for this request; the server encrypts sso_token under it, so
     * decryption fails with any other key.
     */
    final String key;
    final AuthorizeKeyCallback owner;
    /**
     * Taken when the request was sent; the elapsed milliseconds go into the success or fail
     * performance log line.
     */
    final long requestStartTime;

    AuthorizeResultHandler(AuthorizeKeyCallback owner, String aesKey, long requestStartTime) {
        this.owner = owner;
        this.key = aesKey;
        this.requestStartTime = requestStartTime;
    }

    @Override
    public void onAuthResult(String status, String responseBody) {
        // Clears the shared statics first, so a map or code left by an earlier call is never
        // delivered with this result.
        SSOInterface.resultMap = null;
        SSOInterface.lastResult = ResultCode.COMMON_SUCCESS;
        if ("OK".equals(status)) {
            HashMap result;
            try {
                // A parse exception and a null parse result both end up as the same result-type
                // error below.
                result = (HashMap) JsonUtil.fromJson(responseBody, HashMap.class);
            } catch (Exception e) {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
                result = null;
            }

            if (result == null) {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
            } else if (!result.containsKey("error") || "".equals(result.get("error"))) {
                String loginId = null;
                String sessionId = null;
                String token = null;
                String realYn = null;
                String createTimeString = null;
                String refreshYn = null;
                String visibleType = null;
                String localAutoLoginYn = null;
                if (result.containsKey("sso_login_id")) {
                    // Each field is trimmed, and a blank value becomes null, so the completeness
                    // check below treats blank and missing alike.
                    loginId = ((String) result.get("sso_login_id")).trim();
                    if (loginId.length() == 0) {
                        loginId = null;
                    }
                }
                if (result.containsKey("sso_session_id")) {
                    sessionId = ((String) result.get("sso_session_id")).trim();
                    if (sessionId.length() == 0) {
                        sessionId = null;
                    }
                }
                if (result.containsKey("sso_token")) {
                    try {
                        // If decryption fails, token stays null and lastResult becomes
                        // decrypt-fail, which skips the save block below.
                        token = new AesCipher(key).decrypt((String) result.get("sso_token")).trim();
                    } catch (Exception e2) {
                        SSOInterface.lastResult = ResultCode.COMMON_ERROR_DECRYPT_FAIL;
                    }
                    // The encrypted token is removed either way, so the map handed back never
                    // carries it; realYn, create date, refresh flag and visible type are removed
                    // the same way.
                    result.remove("sso_token");
                }
                if (result.containsKey("sso_real_yn")) {
                    realYn = ((String) result.get("sso_real_yn")).trim();
                    result.remove("sso_real_yn");
                    if (realYn.length() == 0) {
                        realYn = null;
                    }
                }
                if (result.containsKey("sso_create_date")) {
                    createTimeString = ((String) result.get("sso_create_date")).trim();
                    result.remove("sso_create_date");
                    if (createTimeString.length() == 0) {
                        createTimeString = null;
                    }
                }
                if (result.containsKey("sso_refresh_yn")) {
                    refreshYn = ((String) result.get("sso_refresh_yn")).trim();
                    result.remove("sso_refresh_yn");
                    if (refreshYn.length() == 0) {
                        refreshYn = null;
                    }
                }
                // A missing or blank refresh flag defaults to "Y", so only an explicit "N" in any
                // case disables refresh.
                if (refreshYn == null) {
                    refreshYn = "Y";
                }
                if (result.containsKey("visible_type")) {
                    visibleType = ((String) result.get("visible_type")).trim();
                    result.remove("visible_type");
                }
                if (result.containsKey("local_auto_login_yn")) {
                    localAutoLoginYn = ((String) result.get("local_auto_login_yn")).trim();
                }
                if (SSOInterface.lastResult == ResultCode.COMMON_SUCCESS) {
                    SsoLogger.logPerformance(
                            SsoConstants.perfLogTag,
                            "API Call",
                            "success",
                            SSOInterface.packageName,
                            "/auth/authorize.do," + (System.currentTimeMillis() - this.requestStartTime));
                    boolean isRefreshYn = !"N".equalsIgnoreCase(refreshYn);
                    // Local auto-login is on only for "Y" in any case; an absent field leaves it
                    // off.
                    boolean isLocalAutoLoginYn = "Y".equalsIgnoreCase(localAutoLoginYn);
                    // Nothing is saved when there is no token, or when refresh is "N" and local
                    // auto-login is not "Y"; the map is still returned as a success.
                    if (token == null || !(isRefreshYn || isLocalAutoLoginYn)) {
                        SSOInterface.resultMap = result;
                    } else if (loginId == null || sessionId == null || realYn == null || createTimeString == null) {
                        SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_NON_STANDARD;
                    } else {
                        long createTime;
                        try {
                            // The date must be fourteen digits, year down to second; if parsing
                            // fails, the current time is used instead of failing the login.
                            createTime = CommonUtil.parseTimeMillis("yyyyMMddHHmmss", createTimeString);
                        } catch (ParseException e3) {
                            SsoLogger.logError(e3.getMessage());
                            createTime = System.currentTimeMillis();
                        }
                        SSOInterface.getDBHandler(SSOInterface.context).saveToken(loginId, sessionId, token, realYn, createTime, isLocalAutoLoginYn);
                        if (!isLocalAutoLoginYn) {
                            // The sync argument is the integer 1 plus one colon-joined string:
                            // loginId:sessionId:token:realYn:createTimeMillis.
                            SSOInterface.getManager(SSOInterface.context).startSync(new Object[]{Integer.valueOf(1),
                                    (((((loginId + ":") + sessionId) + ":") + token) + ":") + realYn + ":" + String.valueOf(createTime)});
                        }
                        SSOInterface.lastResult = ResultCode.COMMON_SUCCESS;
                        SSOInterface.resultMap = result;
                    }
                }
                // Runs whenever the no-error branch was taken, even after a decrypt failure or a
                // non-standard result.
                if (visibleType != null) {
                    this.owner.prefs.putEncrypted("PREF_VISIBLE_TYPE", visibleType);
                }
            } else {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_SERVER_RESULT_ERROR;
                SSOInterface.resultMap = result;
            }
        } else if ("CANCEL".equals(status)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_USER_CANCEL;
        } else if ("SSL_VERIFY_FAIL".equals(status)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_SSL_VERIFY_ERROR;
        } else if ("FAIL".equals(status)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_NETWORK_ERROR;
        } else {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
        }
        // Every non-success outcome, transport errors included, logs a "fail" line with the result
        // code and the elapsed time.
        if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
            SsoLogger.logPerformance(
                    SsoConstants.perfLogTag,
                    "API Call",
                    "fail",
                    SSOInterface.packageName,
                    "/auth/authorize.do [" + SSOInterface.lastResult.getCode() + "]," + (System.currentTimeMillis() - this.requestStartTime));
        }
        // Delivers the result on every path, including cancel, SSL and network errors.
        SSOInterface.sendPendingResult(this.owner.callback);
    }
}
