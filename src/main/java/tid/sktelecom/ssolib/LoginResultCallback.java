/*
 * Turns the account-picker activity's result string into the next login step. ID/password and
 * account-selection results start a new request through SSOInterface, with the request type code
 * chosen by whether the flow came from a saved ID; every other string maps to a fixed error code
 * in the shared SSOInterface.lastResult. When lastResult is not success the pending result is sent
 * to the callback at once.
 */
package tid.sktelecom.ssolib;

import java.util.HashMap;

import tid.sktelecom.ssolib.common.ResultCode;

class LoginResultCallback implements SSOInterface.AuthListener {

    final SSOInterface ssoInterface;
    final boolean isIdSavedFlow;
    final HashMap params;
    final String callerId;
    final SSOInterface.ResultCallback callback;

    LoginResultCallback(SSOInterface ssoi, boolean z, HashMap map, String s, SSOInterface.ResultCallback callback) {
        this.ssoInterface = ssoi;
        this.isIdSavedFlow = z;
        this.params = map;
        this.callerId = s;
        this.callback = callback;
    }

    @Override
    public void onAuthResult(String type, String id) {
        SSOInterface.pendingListener = null;

        if ("NEWID".equals(type)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_NEW_ID_LOGIN;
        } else if ("ID_PW_LOGIN".equals(type)) {
            String idType = isIdSavedFlow ? "30" : "10";
            SSOInterface.lastResult = ssoInterface.requestWithSession(params, idType, false, null, callerId, true, false, callback);
        } else if ("SELECTID".equals(type)) {
            String idType = isIdSavedFlow ? "31" : "11";
            SSOInterface.lastResult = ssoInterface.requestWithAccount(params, id, idType, callerId, false, false, false, false, false, callback);
        } else if ("NO TOKENS".equals(type)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_NO_TOKENS;
        } else if ("CANCEL".equals(type)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_USER_CANCEL;
        } else if ("CHANNEL_ID_LOGIN".equals(type)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_CHANNEL_ID_LOGIN;
        } else {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_UNKNOWN;
        }

        // Success here means a follow-up request was started, so reporting the result is left to
        // that request.
        if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
            SSOInterface.sendPendingResult(callback);
        }
    }
}
