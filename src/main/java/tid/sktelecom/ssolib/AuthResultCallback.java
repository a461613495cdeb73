/*
 * Maps the outcome of an authentication screen onto the shared static lastResult and resultMap of
 * SSOInterface, then hands them to the caller through sendPendingResult. An OK reply is parsed as
 * a JSON map, and a non-empty "error" entry makes it a server error with the map kept for the
 * caller. The other result codes map one to one to cancel, SSL, network or result-type errors.
 */
package tid.sktelecom.ssolib;

import java.util.HashMap;

import tid.sktelecom.ssolib.common.JsonUtil;
import tid.sktelecom.ssolib.common.ResultCode;

class AuthResultCallback implements SSOInterface.AuthListener {
    final SSOInterface owner;
    final SSOInterface.ResultCallback callback;

    AuthResultCallback(SSOInterface owner, SSOInterface.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAuthResult(String resultCode, String resultData) {
        // Both shared fields are reset first, so a value from an earlier call cannot leak into
        // this report.
        SSOInterface.resultMap = null;
        SSOInterface.lastResult = ResultCode.COMMON_SUCCESS;
        if ("OK".equals(resultCode)) {
            HashMap result = null;
            try {
                result = JsonUtil.fromJson(resultData, HashMap.class);
            } catch (Exception e) {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
            }
            if (result != null) {
                // A missing or empty "error" entry counts as success, and in that case the parsed
                // map is not passed on.
                if (result.containsKey("error") && !"".equals(result.get("error"))) {
                    SSOInterface.lastResult = ResultCode.COMMON_ERROR_SERVER_RESULT_ERROR;
                    SSOInterface.resultMap = result;
                } else {
                    SSOInterface.lastResult = ResultCode.COMMON_SUCCESS;
                }
            } else {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
            }
        } else if ("CANCEL".equals(resultCode)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_USER_CANCEL;
        } else if ("SSL_VERIFY_FAIL".equals(resultCode)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_SSL_VERIFY_ERROR;
        } else if ("FAIL".equals(resultCode)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_NETWORK_ERROR;
        } else {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
        }
        SSOInterface.sendPendingResult(callback);
    }
}
