/*
 * Builds and sends the SSO login request once the preceding RSA key step reports its status. On
 * "OK" it creates a fresh AES key and encrypts the stored user key with it. It wraps that AES key
 * with the RSA public key kept in preferences, fills the request with device info and flags, and
 * posts it as JSON to the login endpoint. The reply goes to SsoLoginListener together with the
 * plain AES key and the send time. A non-OK status, an encryption failure or a failed parameter
 * check sets lastResult and delivers it at once through sendPendingResult, and then no request is
 * sent.
 */
package tid.sktelecom.ssolib;

import java.security.PublicKey;
import java.util.HashMap;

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

class SsoLoginRequestHandler implements SSOInterface.AuthListener {
    final boolean localAutoLogin;
    final String loginType;
    final String extraParam;
    final HashMap extraParams;
    /**
     * Gets the result directly only on the early exits in this class; otherwise the listener chain
     * handles the result.
     */
    final SSOInterface.ResultCallback callback;
    final boolean debugMode;
    final boolean secure;
    final String serviceId;
    final boolean realNameFlag;
    final boolean refreshFlag;
    /**
     * May be null, in which case the request carries no session id and no encrypted token.
     */
    final SessionData userInfo;
    final PreferenceStore preferences;
    final LoginRequest request;
    final SSOInterface ssoInterface;

    SsoLoginRequestHandler(SSOInterface ssoInterface, SSOInterface.ResultCallback callback, PreferenceStore preferences, SessionData userInfo, LoginRequest request, boolean localAutoLogin, boolean realNameFlag, boolean refreshFlag, String loginType, String extraParam, boolean secure, String serviceId, HashMap extraParams, boolean debugMode) {
        this.ssoInterface = ssoInterface;
        this.callback = callback;
        this.preferences = preferences;
        this.userInfo = userInfo;
        this.request = request;
        this.localAutoLogin = localAutoLogin;
        this.realNameFlag = realNameFlag;
        this.refreshFlag = refreshFlag;
        this.loginType = loginType;
        this.extraParam = extraParam;
        this.secure = secure;
        this.serviceId = serviceId;
        this.extraParams = extraParams;
        this.debugMode = debugMode;
    }

    @Override
    public void onAuthResult(String backend, String message) {
        String key = "";
        String userKey = null;
        String encryptedAesKey = "";
        if ("OK".equals(backend)) {
            try {
                // A null key makes AesCipher generate a new 256-bit key, so each login attempt
                // uses its own key.
                AesCipher aesCipher = new AesCipher(null);
                // Modulus and exponent come from encrypted preferences, with empty strings as
                // defaults.
                PublicKey rsaPublicKey = RsaUtil.createPublicKey(this.preferences.getEncrypted("PREF_RSA_MODULUS", ""), this.preferences.getEncrypted("PREF_RSA_EXPONENT", ""));
                if (this.userInfo != null) {
                    userKey = aesCipher.encrypt(this.userInfo.getUserKey());
                }
                // Only the RSA-wrapped key goes into the request; the plain key is kept in key so
                // the listener can decrypt the reply.
                encryptedAesKey = RsaUtil.encrypt(aesCipher.getKey(), rsaPublicKey);
                key = aesCipher.getKey();
            } catch (Exception exception) {
                SsoLogger.logError(exception.getMessage());
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_ENCRYPT_FAIL;
                SSOInterface.sendPendingResult(this.callback);
                return;
            }
            this.request.setClientType("ANDROID");
            this.request.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(SSOInterface.context));
            this.request.getDeviceInfo().setAppName(CommonUtil.getAndroidId(SSOInterface.context));
            this.request.getDeviceInfo().setPackageName(SSOInterface.packageName);
            this.request.getBodyData().setSsoSessionId(this.userInfo != null ? this.userInfo.getSessionKey() : null);
            this.request.getBodyData().setSsoToken(userKey);
            this.request.getBodyData().setSessionKey(encryptedAesKey);
            this.request.getBodyData().setKid(this.preferences.getEncrypted("PREF_RSA_KID", null));
            this.request.getBodyData().setLocalAutoLoginYn(this.localAutoLogin ? "Y" : "N");
            // The real-name and refresh fields are set only when their flags are true; otherwise
            // the request keeps whatever values it already had.
            if (this.realNameFlag) {
                this.request.getBodyData().setRealNameYn("Y");
            }
            if (this.refreshFlag) {
                this.request.getBodyData().setRefreshYn("Y");
            }
            // Only these four login type codes are forwarded as the service type; any other value
            // clears it.
            if (this.loginType.equals("11") || this.loginType.equals("12") || this.loginType.equals("13") || this.loginType.equals("31")) {
                this.request.getBodyData().setServiceType(this.loginType);
            } else {
                this.request.getBodyData().setServiceType(null);
            }
            // For type "31", the extra parameter is sent as the SSO login id.
            if ("31".equals(this.request.getBodyData().getServiceType())) {
                this.request.getBodyData().setSsoLoginId(this.extraParam);
            }
            // The check runs on the fully filled request, so it sees the device info, keys and
            // service type set above.
            if (!SSOInterface.validateParams(this.request, this.loginType)) {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
                SSOInterface.sendPendingResult(this.callback);
                return;
            }
            HttpRequestTask task = new HttpRequestTask(SSOInterface.context);
            // The secure flag also decides whether the loading indicator is shown during the call.
            task.setShowLoading(this.secure);
            task.putParams(this.request.toJson());
            // The timestamp is taken just before sending, so the elapsed time logged later covers
            // only this HTTP call.
            long currentTimeMillis = System.currentTimeMillis();
            task.start("/sso/api/v1/ssologin.do", HttpRequestTask.SendType.SEND_TYPE_JSON, new ResultDispatcher(new SsoLoginListener(this, key, currentTimeMillis)));
            return;
        }
        // Any status other than "OK" from the previous step is reported as an RSA key failure.
        SSOInterface.lastResult = ResultCode.COMMON_ERROR_RSA_KEY_FAIL;
        SSOInterface.sendPendingResult(this.callback);
    }
}
