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
import tid.sktelecom.ssolib.repository.PreferenceStore;

class WorldLoginKeyListener implements SSOInterface.AuthListener {
    final SSOInterface ssoInterface;
    final SSOInterface.ResultCallback resultCallback;
    final PreferenceStore preferences;
    final String userId;
    final String secret;
    final LoginRequest request;
    final boolean autoAccept;
    final HashMap extraParams;
    final boolean isRetry;

    WorldLoginKeyListener(SSOInterface ssoInterface, SSOInterface.ResultCallback resultCallback, PreferenceStore preferenceStore, String userId, String loginType, LoginRequest loginRequest, boolean autoAccept, HashMap extraParam, boolean refreshFlag) {
        this.ssoInterface = ssoInterface;
        this.resultCallback = resultCallback;
        this.preferences = preferenceStore;
        this.userId = userId;
        // Stores the loginType argument.
        this.secret = loginType;
        this.request = loginRequest;
        this.autoAccept = autoAccept;
        this.extraParams = extraParam;
        this.isRetry = refreshFlag;
    }

    @Override
    public void onAuthResult(String resultCode, String authDataMap) {
        // Any result other than "OK" ends the login with an RSA key failure.
        if (!"OK".equals(resultCode)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_RSA_KEY_FAIL;
            SSOInterface.sendPendingResult(this.resultCallback);
        } else {
            PublicKey rsaPublicKey;
            String encryptedUserInfo = null;
            String encryptedLoginType = null;
            String encryptedKey = null;
            AesCipher aesCipher;
            try {
                aesCipher = new AesCipher(null);
                // Built from the stored modulus and exponent. Any failure here or in the
                // encryptions below is reported as an encrypt failure.
                rsaPublicKey = RsaUtil.createPublicKey(this.preferences.getEncrypted("PREF_RSA_MODULUS", ""), this.preferences.getEncrypted("PREF_RSA_EXPONENT", ""));
                encryptedUserInfo = aesCipher.encrypt(this.userId);
                encryptedLoginType = aesCipher.encrypt(this.secret);
                // The AES key travels RSA-encrypted next to the AES-encrypted user id and login
                // type.
                encryptedKey = RsaUtil.encrypt(aesCipher.getKey(), rsaPublicKey);
            } catch (Exception e) {
                SsoLogger.logError(e.getMessage());
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_ENCRYPT_FAIL;
                SSOInterface.sendPendingResult(this.resultCallback);
                return;
            }
            // The same key is handed to the response callback, which receives the encrypted
            // response.
            String aesKey = aesCipher.getKey();
            this.request.setClientType("ANDROID");
            this.request.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(SSOInterface.context));
            this.request.getDeviceInfo().setAppName(CommonUtil.getAndroidId(SSOInterface.context));
            this.request.getDeviceInfo().setPackageName(SSOInterface.packageName);
            this.request.getBodyData().setUserId(encryptedUserInfo);
            this.request.getBodyData().setPw(encryptedLoginType);
            this.request.getBodyData().setSessionKey(encryptedKey);
            // Names the stored RSA key that was used. It is null when none is stored.
            this.request.getBodyData().setKid(this.preferences.getEncrypted("PREF_RSA_KID", null));
            this.request.getBodyData().setUserDeviceName(CommonUtil.getEncodedDeviceName(SSOInterface.context));
            if (this.autoAccept) {
                this.request.getBodyData().setAutoAccept("Y");
            }
            // Invalid parameters end the login before any network call is made.
            if (!SSOInterface.validateParams(this.request, "13")) {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
                SSOInterface.sendPendingResult(this.resultCallback);
            } else {
                HttpRequestTask httpRequestTask = new HttpRequestTask(SSOInterface.context);
                httpRequestTask.putParams(this.request.toJson());
                // Kept so the response callback can measure how long the call took.
                long startTime = System.currentTimeMillis();
                httpRequestTask.start("/sso/api/v1/ssologintworld.do", HttpRequestTask.SendType.SEND_TYPE_JSON, new ResultDispatcher(new LoginWorldResponseCallback(this, aesKey, startTime)));
            }
        }
    }
}
