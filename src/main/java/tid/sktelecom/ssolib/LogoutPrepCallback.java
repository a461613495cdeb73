/*
 * Second step of a logout: when the AuthListener result is "OK" it builds and sends the logout
 * request, and any other type is reported as COMMON_ERROR_RSA_KEY_FAIL. It encrypts the account's
 * user key with an AES cipher, when an account is given, and wraps that cipher's key with the RSA
 * public key rebuilt from the modulus and exponent in encrypted preferences. The request is filled
 * with device data, the session ID, these encrypted values and the key ID, validated, then posted
 * as JSON with LogoutResponseCallback handling the reply.
 */
package tid.sktelecom.ssolib;

import android.content.Context;

import java.security.PublicKey;

import tid.sktelecom.ssolib.common.AesCipher;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.ResultCode;
import tid.sktelecom.ssolib.common.RsaUtil;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.http.HttpRequestTask;
import tid.sktelecom.ssolib.http.ResultDispatcher;
import tid.sktelecom.ssolib.model.LoginRequest;
import tid.sktelecom.ssolib.model.SessionData;
import tid.sktelecom.ssolib.repository.PreferenceStore;

final class LogoutPrepCallback implements SSOInterface.AuthListener {

    /**
     * When true, results go through sendPendingResult; when false, the RSA-failure path here and
     * LogoutResponseCallback call sendResult with the context instead.
     */
    final boolean closeOnFinish;
    final SSOInterface.ResultCallback callback;
    final Context context;
    final PreferenceStore repository;
    final SessionData account;
    final LoginRequest request;
    /**
     * Sent as localAutoLoginYn "Y" or "N" and passed on to deleteToken; when false the response
     * step also syncs the removed token.
     */
    final boolean logoutAll;
    final String userId;

    LogoutPrepCallback(boolean z, SSOInterface.ResultCallback callback, Context context,
            PreferenceStore repository, SessionData account,
            LoginRequest request, boolean logoutAll,
            String userId) {
        this.closeOnFinish = z;
        this.callback = callback;
        this.context = context;
        this.repository = repository;
        this.account = account;
        this.request = request;
        this.logoutAll = logoutAll;
        this.userId = userId;
    }

    @Override
    public void onAuthResult(String type, String keyData) {
        if ("OK".equals(type)) {
            String serviceKey = null;
            String encKey;

            // Any exception while building the key or encrypting is logged and reported as
            // COMMON_ERROR_ENCRYPT_FAIL, always through sendPendingResult whatever closeOnFinish
            // says.
            try {
                // The same cipher encrypts the user key and supplies the key that is RSA-wrapped
                // below, so the two values belong together.
                AesCipher cipher = new AesCipher(null);
                PublicKey publicKey = RsaUtil.createPublicKey(
                        repository.getEncrypted("PREF_RSA_MODULUS", ""),
                        repository.getEncrypted("PREF_RSA_EXPONENT", ""));

                // Without an account, ssoToken and ssoSessionId are sent as null.
                if (account != null) {
                    serviceKey = cipher.encrypt(account.getUserKey());
                }
                encKey = RsaUtil.encrypt(cipher.getKey(), publicKey);
            } catch (Exception e) {
                SsoLogger.logError(e.getMessage());
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_ENCRYPT_FAIL;
                SSOInterface.sendPendingResult(callback);
                return;
            }

            request.setClientType("ANDROID");
            request.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(SSOInterface.context));
            request.getDeviceInfo().setAppName(CommonUtil.getAndroidId(SSOInterface.context));
            request.getDeviceInfo().setPackageName(SSOInterface.packageName);

            request.getBodyData().setSsoSessionId(account != null ? account.getSessionKey() : null);
            request.getBodyData().setSsoToken(serviceKey);
            request.getBodyData().setSessionKey(encKey);
            // Key ID read from the same encrypted preferences as the modulus and exponent; null
            // when absent.
            request.getBodyData().setKid(repository.getEncrypted("PREF_RSA_KID", null));
            request.getBodyData().setLocalAutoLoginYn(logoutAll ? "Y" : "N");

            // A false result from validateParams ends the logout with COMMON_ERROR_INVAILD_PARAM
            // through sendPendingResult.
            if (SSOInterface.validateParams(request, "2005")) {
                HttpRequestTask task = new HttpRequestTask(SSOInterface.context);
                task.putParams(request.toJson());

                long requestStart = System.currentTimeMillis();
                task.start("/sso/api/v1/ssologout.do", HttpRequestTask.SendType.SEND_TYPE_JSON,
                        new ResultDispatcher(new LogoutResponseCallback(this, requestStart)));

                // Kept in the shared httpClient field, which LogoutResponseCallback resets to null
                // when the reply arrives.
                SSOInterface.httpClient = task;
            } else {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
                SSOInterface.sendPendingResult(callback);
            }
        } else {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_RSA_KEY_FAIL;
            if (closeOnFinish) {
                SSOInterface.sendPendingResult(callback);
            } else {
                SSOInterface.sendResult(context, callback, SSOInterface.lastResult);
            }
        }
    }
}
