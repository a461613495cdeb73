/*
 * Handles the HTTP response of a login made with a stored ID and secret, writing the outcome into
 * SSOInterface's shared static lastResult and resultMap before sending it to the session's
 * callback. An "OK" body is parsed with Gson: server errors listed in
 * SsoConstants.otherServiceCodes switch to a session request with the stored ID and password,
 * other errors are returned with the channel data, and a token set is decrypted with this
 * request's secret key and saved to the database. Other failure types except SSL retry the ID
 * login once through requestWithIds before ending as a network error.
 */
package tid.sktelecom.ssolib;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;

import tid.sktelecom.ssolib.common.AesCipher;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.ResultCode;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.http.ResultDispatcher.ResultListener;
import tid.sktelecom.ssolib.model.AuthResponse;

class LoginWorldResponseCallback implements ResultListener {

    final WorldLoginKeyListener loginSession;
    /**
     * Key given to AesCipher to decrypt the SSO token in the response.
     */
    final String secretKey;
    /**
     * Millisecond timestamp taken when the request started; used only for the duration written to
     * the performance log.
     */
    final long requestStart;

    LoginWorldResponseCallback(WorldLoginKeyListener session, String secret, long start) {
        this.loginSession = session;
        this.secretKey = secret;
        this.requestStart = start;
    }

    @Override
    public void onResult(String type, String body) {
        if ("OK".equals(type)) {
            Gson parser = new Gson();
            AuthResponse response = null;
            String decryptedKey = null;

            // Null or empty bodies skip parsing and fall to the result type error below.
            if (body != null && !"".equals(body)) {
                try {
                    response = parser.fromJson(body, AuthResponse.class);
                } catch (JsonSyntaxException e) {
                    SSOInterface.lastResult = ResultCode.COMMON_ERROR_JSON_PARSE;
                }

                // Handling goes on only while lastResult is still COMMON_SUCCESS, so a parse
                // failure above, or a non-success value already stored there, skips straight to
                // the result dispatch.
                if (SSOInterface.lastResult == ResultCode.COMMON_SUCCESS && response != null) {
                    if (response.getError() != null && !"".equals(response.getError())) {
                        String userId = loginSession.userId;

                        Boolean validMvnoType = true;
                        // these error codes fall back to an ID/password login with the stored credentials
                        for (String code : SsoConstants.otherServiceCodes) {
                            if (code.equals(response.getError())) {
                                loginSession.extraParams.put("id", loginSession.userId);
                                loginSession.extraParams.put("pw", loginSession.secret);

                                SSOInterface.lastResult = loginSession.ssoInterface
                                        .requestWithSession(loginSession.extraParams, "13", false, userId, "", validMvnoType, false,
                                                loginSession.resultCallback);
                                // Once the fallback request starts, returning here skips the result
                                // dispatch at the end, because it reports through the same callback.
                                if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
                                    SSOInterface.sendPendingResult(loginSession.resultCallback);
                                }
                                return;
                            }
                        }
                        // Errors outside the fallback list go back to the caller with the error
                        // code and description merged into the channel data map.
                        SSOInterface.lastResult = ResultCode.COMMON_ERROR_SERVER_RESULT_ERROR;
                        response.getChannelData().put("error", response.getError());
                        response.getChannelData().put("error_description", response.getErrorDescription());
                        SSOInterface.resultMap = response.getChannelData();
                    } else if (response.getSsoTokenSet() == null) {
                        // A response with neither an error nor a token set is treated as
                        // malformed.
                        SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_NON_STANDARD;
                    } else {
                        // A decrypt failure sets COMMON_ERROR_DECRYPT_FAIL, which skips the save
                        // below and leads to a failure report; the token fields are still read.
                        try {
                            AesCipher cipher = new AesCipher(secretKey);
                            decryptedKey = cipher.decrypt(response.getSsoTokenSet().getSsoToken());
                        } catch (Exception e) {
                            SSOInterface.lastResult = ResultCode.COMMON_ERROR_DECRYPT_FAIL;
                        }

                        String sessionToken = response.getSsoTokenSet().getSsoLoginId();
                        String sessionKey = response.getSsoTokenSet().getSsoSessionId();
                        String serviceKey = response.getSsoTokenSet().getSsoRealYn();
                        String dateString = response.getSsoTokenSet().getSsoCreateDate();

                        // Uses the createDate field when ssoCreateDate is absent.
                        if (dateString == null) {
                            dateString = response.getSsoTokenSet().getCreateDate();
                        }

                        String saveYn = response.getSsoTokenSet().getSsoRefreshYn();
                        if (saveYn == null) {
                            // A missing refresh flag defaults to saving the token.
                            saveYn = "Y";
                        }

                        if (SSOInterface.lastResult == ResultCode.COMMON_SUCCESS) {
                            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "success", SSOInterface.packageName,
                                    "/sso/api/v1/ssologintworld.do," + (System.currentTimeMillis() - requestStart));

                            // Only an explicit "N", in any case, turns saving off; "Y", unknown
                            // strings and the default all keep it on.
                            boolean shouldSave = !("N".equalsIgnoreCase(saveYn));
                            // Local auto-login is on only for "Y" in any case; null gives false.
                            boolean autoLogin = "Y".equalsIgnoreCase(response.getSsoTokenSet().getLocalAutoLoginYn());

                            // The token is stored when it was decrypted and either saving or
                            // auto-login is on; otherwise only the channel data is returned and
                            // lastResult stays COMMON_SUCCESS.
                            if (decryptedKey != null && (shouldSave || autoLogin)) {
                                // All four token fields are required; if any is null, nothing is
                                // stored and the result becomes COMMON_ERROR_RESULT_NON_STANDARD.
                                if (sessionToken != null && sessionKey != null && serviceKey != null && dateString != null) {
                                    long timeMillis;
                                    try {
                                        // The creation time uses pattern yyyyMMddHHmmss; an
                                        // unparsable value is logged and replaced by the current
                                        // time instead of failing the login.
                                        timeMillis = CommonUtil.parseTimeMillis("yyyyMMddHHmmss", dateString);
                                    } catch (ParseException e) {
                                        SsoLogger.logError(e.getMessage());
                                        timeMillis = System.currentTimeMillis();
                                    }

                                    SSOInterface.getDBHandler(SSOInterface.context).saveToken(sessionToken, sessionKey, decryptedKey, serviceKey, timeMillis, autoLogin);

                                    // Without auto-login the token is also passed to the sync
                                    // manager with the leading 1, as one colon-joined string of
                                    // session token, session key, decrypted key, service key and
                                    // time in millis.
                                    if (!autoLogin) {
                                        SSOInterface.getManager(SSOInterface.context).startSync(new Object[]{1,
                                                sessionToken + ":" + sessionKey + ":" + decryptedKey + ":" + serviceKey + ":" + timeMillis});
                                    }

                                    SSOInterface.lastResult = ResultCode.COMMON_SUCCESS;
                                    SSOInterface.resultMap = response.getChannelData();
                                } else {
                                    SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_NON_STANDARD;
                                }
                            } else {
                                SSOInterface.resultMap = response.getChannelData();
                            }
                        }

                        // Stored in encrypted preferences whenever a token set was present,
                        // whatever the save decision or lastResult.
                        if (response.getVisibleType() != null) {
                            loginSession.preferences.putEncrypted("PREF_VISIBLE_TYPE", response.getVisibleType());
                        }
                    }
                }
            } else {
                // An OK status with a null or empty body counts as a result type error.
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
            }
        } else if ("SSL_VERIFY_FAIL".equals(type)) {
            // SSL verification failures are reported directly, without a retry.
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_SSL_VERIFY_ERROR;
        } else {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
            // the first failed attempt is retried once before reporting a network error
            if (!loginSession.isRetry) {
                SSOInterface.lastResult = loginSession.ssoInterface.requestWithIds(loginSession.extraParams, loginSession.userId, loginSession.secret, true,
                        loginSession.autoAccept, loginSession.resultCallback);
                // Once the retry starts, returning here leaves result reporting to it.
                if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
                    SSOInterface.sendPendingResult(loginSession.resultCallback);
                }
                return;
            }

            // Reached only when this session was already a retry, so a second failure ends as a
            // network error.
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_NETWORK_ERROR;
        }

        // Only failures are written to the performance log here; successes were logged when the
        // token set was processed.
        if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "fail", SSOInterface.packageName,
                    "/sso/api/v1/ssologintworld.do [" + SSOInterface.lastResult.getCode() + "]," + (System.currentTimeMillis() - requestStart));
        }

        // Sends whatever lastResult and resultMap now hold to the session's callback.
        SSOInterface.sendPendingResult(loginSession.resultCallback);
    }
}
