/*
 * Turns the validate reply into the shared lastResult and resultMap, then reports both to the
 * original caller through sendPendingResult. An error in the reply makes it a server error, with
 * the error text added to the channel data. Otherwise validate_yn is added, and when it is N the
 * local token for the user is deleted and, unless local auto-login was set, a sync is started.
 * Timing is logged as success whenever the HTTP call returned OK, and again as fail if the final
 * result is not success.
 */
package tid.sktelecom.ssolib;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import tid.sktelecom.ssolib.common.ResultCode;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.http.ResultDispatcher;
import tid.sktelecom.ssolib.model.AuthResponse;

class ValidateResponseCallback implements ResultDispatcher.ResultListener {
    final ValidateKeyCallback parent;

    ValidateResponseCallback(ValidateKeyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(String resultCode, String resultData) {
        if ("OK".equals(resultCode)) {
            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call",
                    "success", SSOInterface.packageName, "/sso/api/v1/ssovalidate.do,"
                            + (System.currentTimeMillis() - parent.startTime));
            Gson gson = new Gson();
            // An empty or missing body is treated as a result-type error, not a parse error.
            if (resultData == null || "".equals(resultData)) {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
            } else {
                try {
                    AuthResponse resp = gson.fromJson(resultData, AuthResponse.class);
                    // The error and its description are added to the channel data map, so the
                    // caller receives them under the keys error and error_description.
                    if (resp.getError() != null && !"".equals(resp.getError())) {
                        SSOInterface.lastResult = ResultCode.COMMON_ERROR_SERVER_RESULT_ERROR;
                        resp.getChannelData().put("error", resp.getError());
                        resp.getChannelData().put("error_description",
                                resp.getErrorDescription());
                        SSOInterface.resultMap = resp.getChannelData();
                    } else {
                        resp.getChannelData().put("validate_yn", resp.getValidateYn());
                        if ("N".equalsIgnoreCase(resp.getValidateYn())) {
                            // The reply's local auto-login flag decides both how the token is
                            // deleted and whether a sync is started. For example, Y deletes with
                            // locked true and starts no sync.
                            boolean locked = "Y".equalsIgnoreCase(resp.getSsoTokenSet().getLocalAutoLoginYn());
                            SSOInterface.getDBHandler(SSOInterface.context).deleteToken(parent.userId, locked);
                            if (!locked) {
                                // The sync receives an Object array holding the int 2 and the user
                                // id.
                                SSOInterface.getManager(SSOInterface.context).startSync(new Object[]{0x02, parent.userId});
                            }
                        }
                        // Success is set whether or not the token was valid; validate_yn tells the
                        // caller which.
                        SSOInterface.lastResult = ResultCode.COMMON_SUCCESS;
                        SSOInterface.resultMap = resp.getChannelData();
                        if (resp.getVisibleType() != null) {
                            parent.prefs.putEncrypted("PREF_VISIBLE_TYPE",
                                    resp.getVisibleType());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    SsoLogger.logError(e.getMessage());
                    SSOInterface.lastResult = ResultCode.COMMON_ERROR_JSON_PARSE;
                }
            }
        } else if ("SSL_VERIFY_FAIL".equals(resultCode)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_SSL_VERIFY_ERROR;
        } else {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_NETWORK_ERROR;
        }
        // An OK call whose body held an error therefore gets both a success and a fail timing
        // entry.
        if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "fail",
                    SSOInterface.packageName, "/sso/api/v1/ssovalidate.do ["
                            + SSOInterface.lastResult.getCode() + "]," + (System.currentTimeMillis() - parent.startTime));
        }
        // Runs on every path and reports to the callback of the ValidateKeyCallback that started
        // the request.
        SSOInterface.sendPendingResult(parent.callback);
    }
}
