/*
 * Runs after the RSA key fetch and sends the token validation request. It makes a fresh AES key,
 * encrypts the stored user key with it, and wraps that AES key with the stored RSA public key. It
 * then fills the device and body fields, checks them as type 2004, and posts the JSON to the
 * validate endpoint. The reply goes to ValidateResponseCallback, which reads this object's
 * callback, prefs, userId and startTime. Failures before the send set lastResult and report
 * through sendPendingResult.
 */
package tid.sktelecom.ssolib;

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

class ValidateKeyCallback implements SSOInterface.AuthListener {
    final SSOInterface owner;
    final SSOInterface.ResultCallback callback;
    final PreferenceStore prefs;
    final SessionData session;
    final LoginRequest req;
    final boolean rememberToken;
    /**
     * Read by ValidateResponseCallback to log the elapsed time of the validate call.
     */
    final long startTime;
    /**
     * The account whose stored token is deleted when the server reports the token invalid.
     */
    final String userId;

    ValidateKeyCallback(SSOInterface owner, SSOInterface.ResultCallback callback, PreferenceStore prefs,
                        SessionData session, LoginRequest req, boolean rememberToken,
                        long startTime, String userId) {
        this.owner = owner;
        this.callback = callback;
        this.prefs = prefs;
        this.session = session;
        this.req = req;
        this.rememberToken = rememberToken;
        this.startTime = startTime;
        this.userId = userId;
    }

    @Override
    public void onAuthResult(String resultCode, String resultData) {
        // Any key-fetch result other than OK ends the flow with an RSA key error.
        if (!"OK".equals(resultCode)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_RSA_KEY_FAIL;
            SSOInterface.sendPendingResult(callback);
            return;
        }

        String encUserKey = null;
        String encAesKey = null;
        try {
            // A new AES key is made for each request. The user key is encrypted with it, and only
            // the RSA-wrapped form of the AES key is sent.
            AesCipher aes = new AesCipher(null);
            String modulus = prefs.getEncrypted("PREF_RSA_MODULUS", "");
            String exponent = prefs.getEncrypted("PREF_RSA_EXPONENT", "");
            PublicKey pubKey = RsaUtil.createPublicKey(modulus, exponent);
            // With no session, no SSO token is encrypted, and the session id below is sent as
            // null.
            if (session != null) {
                encUserKey = aes.encrypt(session.getUserKey());
            }
            encAesKey = RsaUtil.encrypt(aes.getKey(), pubKey);
        } catch (Exception e) {
            SsoLogger.logError(e.getMessage());
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_ENCRYPT_FAIL;
            SSOInterface.sendPendingResult(callback);
            return;
        }

        req.setClientType("ANDROID");
        req.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(SSOInterface.context));
        req.getDeviceInfo().setAppName(CommonUtil.getAndroidId(SSOInterface.context));
        req.getDeviceInfo().setPackageName(SSOInterface.packageName);
        req.getBodyData().setSsoSessionId(session != null ? session.getSessionKey() : null);
        req.getBodyData().setSsoToken(encUserKey);
        req.getBodyData().setSessionKey(encAesKey);
        req.getBodyData().setKid(prefs.getEncrypted("PREF_RSA_KID", null));
        req.getBodyData().setLocalAutoLoginYn(rememberToken ? "Y" : "N");

        // Rejected params end the flow before any network call is made.
        if (!SSOInterface.validateParams(req, "2004")) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
            SSOInterface.sendPendingResult(callback);
            return;
        }
        HttpRequestTask task = new HttpRequestTask(SSOInterface.context);
        task.putParams(req.toJson());
        task.start("/sso/api/v1/ssovalidate.do", HttpRequestTask.SendType.SEND_TYPE_JSON,
                new ResultDispatcher(new ValidateResponseCallback(this)));
    }
}
