/*
 * Runs after the RSA key fetch and builds the authorize request for the login screen. It loads any
 * stored session for the account and makes a fresh AES key. With that key it encrypts the stored
 * user key, the user id and the password, then wraps the AES key itself with the stored RSA public
 * key. The service type decides which body fields are filled, whether a stored token is required,
 * and which type goes to the server: tokenOnly turns 11 and 12 into 10, and 31 into 30. After
 * validation it opens the web view with an AuthorizeResultHandler holding the AES key text. Each
 * early failure sets lastResult and reports through sendPendingResult.
 */
package tid.sktelecom.ssolib;

import java.security.PublicKey;
import java.util.HashMap;

import tid.sktelecom.ssolib.common.AesCipher;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.ResultCode;
import tid.sktelecom.ssolib.common.RsaUtil;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.model.LoginRequest;
import tid.sktelecom.ssolib.model.SessionData;
import tid.sktelecom.ssolib.repository.PreferenceStore;

class AuthorizeKeyCallback implements SSOInterface.AuthListener {
    final SSOInterface owner;
    final SSOInterface.ResultCallback callback;
    final String accountId;
    /**
     * Selects which stored token is read, and is sent as the local auto-login flag Y or N.
     */
    final boolean rememberId;
    final PreferenceStore prefs;
    final HashMap params;
    final LoginRequest request;
    final String serviceType;
    /**
     * When set, types 11, 12 and 31 may proceed without a stored token, and are sent as 10 or 30.
     */
    final boolean tokenOnly;
    /**
     * Sent as the SSO login id, for types 30 and 31 only.
     */
    final String extraParam;

    AuthorizeKeyCallback(SSOInterface owner, SSOInterface.ResultCallback callback,
                         String accountId, boolean rememberId, PreferenceStore prefs,
                         HashMap params, LoginRequest request, String serviceType,
                         boolean tokenOnly, String extraParam) {
        this.owner = owner;
        this.callback = callback;
        this.accountId = accountId;
        this.rememberId = rememberId;
        this.prefs = prefs;
        this.params = params;
        this.request = request;
        this.serviceType = serviceType;
        this.tokenOnly = tokenOnly;
        this.extraParam = extraParam;
    }

    @Override
    public void onAuthResult(String resultCode, String resultData) {
        // Any key-fetch result other than OK ends the flow with an RSA key error before anything
        // is built.
        if (!"OK".equals(resultCode)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_RSA_KEY_FAIL;
            SSOInterface.sendPendingResult(callback);
            return;
        }
        SessionData sessionData = null;
        // With no account id, no session is looked up, so no SSO session id or token is sent.
        if (accountId != null && !"".equals(accountId)) {
            sessionData = SSOInterface.getDBHandler(SSOInterface.context).getTokenInfo(accountId, rememberId);
        }

        AesCipher aes;
        String encUserKey;
        String encAesKey;
        try {
            // A new AES key is made for each request, and the same object encrypts every field
            // here. Its key text is later handed to AuthorizeResultHandler.
            aes = new AesCipher(null);
            String modulus = prefs.getEncrypted("PREF_RSA_MODULUS", "");
            String exponent = prefs.getEncrypted("PREF_RSA_EXPONENT", "");
            PublicKey pubKey = RsaUtil.createPublicKey(modulus, exponent);
            encUserKey = null;
            if (sessionData != null) {
                encUserKey = aes.encrypt(sessionData.getUserKey());
            }
            encAesKey = RsaUtil.encrypt(aes.getKey(), pubKey);
            String userId = (String) params.get("id");
            String password = (String) params.get("pw");
            if (userId != null && userId.length() > 0) {
                // The plain id and password are removed from params, so only their encrypted forms
                // go into the request body.
                params.remove("id");
                request.getBodyData().setUserId(aes.encrypt(userId));
            }
            if (password != null && password.length() > 0) {
                params.remove("pw");
                request.getBodyData().setPw(aes.encrypt(password));
            }
        } catch (Exception e) {
            SsoLogger.logError(e.getMessage());
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_ENCRYPT_FAIL;
            SSOInterface.sendPendingResult(callback);
            return;
        }
        String aesKeyText = aes.getKey();

        request.setClientType("ANDROID");
        request.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(SSOInterface.context));
        request.getDeviceInfo().setAppName(CommonUtil.getAndroidId(SSOInterface.context));
        request.getDeviceInfo().setPackageName(SSOInterface.packageName);
        request.getBodyData().setSsoTokenCount(
                String.valueOf(SSOInterface.getDBHandler(SSOInterface.context).getTokenCount()));
        request.getBodyData().setLocalAutoLoginYn(rememberId ? "Y" : "N");
        // Only these types may carry the stored session id and token. Any other type has both
        // cleared.
        if (serviceType.equals("11") || serviceType.equals("12")
                || serviceType.equals("31") || serviceType.equals("21")
                || serviceType.equals("40") || serviceType.equals("24")) {
            // Types 11, 12 and 31 need a stored session unless tokenOnly is set. For example, 11
            // with no stored token and tokenOnly false stops here with a no-tokens error.
            if ((serviceType.equals("11") || serviceType.equals("12") || serviceType
                    .equals("31")) && sessionData == null && !tokenOnly) {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_NO_TOKENS;
                SSOInterface.sendPendingResult(callback);
                return;
            }
            if (sessionData != null) {
                request.getBodyData().setSsoSessionId(sessionData.getSessionKey());
                request.getBodyData().setSsoToken(encUserKey);
            }
        } else {
            request.getBodyData().setSsoSessionId(null);
            request.getBodyData().setSsoToken(null);
        }
        if (serviceType.equals("10") || serviceType.equals("11")
                || serviceType.equals("12") || serviceType.equals("13")
                || serviceType.equals("30") || serviceType.equals("31")
                || serviceType.equals("21") || serviceType.equals("40")
                || serviceType.equals("24") || serviceType.equals("20")) {
            // The RSA-wrapped AES key is sent only with the listed types. Type 23 is accepted
            // below but gets no session key.
            request.getBodyData().setSessionKey(encAesKey);
        } else {
            request.getBodyData().setSessionKey(null);
        }
        // Types outside this list are rejected as an invalid parameter before anything is sent.
        // For example, 31 with tokenOnly becomes 30, 12 with tokenOnly becomes 10, and 23 passes
        // through unchanged.
        if (serviceType.equals("10") || serviceType.equals("11")
                || serviceType.equals("12") || serviceType.equals("13")
                || serviceType.equals("20") || serviceType.equals("21")
                || serviceType.equals("30") || serviceType.equals("31")
                || serviceType.equals("40") || serviceType.equals("23")
                || serviceType.equals("24")) {
            if (serviceType.equals("11") || serviceType.equals("12")) {
                if (tokenOnly) {
                    request.getBodyData().setServiceType("10");
                } else {
                    request.getBodyData().setServiceType(serviceType);
                }
            } else if (serviceType.equals("31")) {
                if (tokenOnly) {
                    request.getBodyData().setServiceType("30");
                } else {
                    request.getBodyData().setServiceType(serviceType);
                }
            } else {
                request.getBodyData().setServiceType(serviceType);
            }
        } else {
            request.getBodyData().setServiceType(null);
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
            SSOInterface.sendPendingResult(callback);
            return;
        }
        // From here on, the checks use the type actually sent, so 11 with tokenOnly is treated as
        // 10 and gets the device name.
        if (request.getBodyData().getServiceType().equals("10") || request.getBodyData().getServiceType().equals("30")) {
            request.getBodyData().setUserDeviceName(CommonUtil.getDeviceName(SSOInterface.context));
        } else {
            request.getBodyData().setUserDeviceName(null);
        }
        if (request.getBodyData().getServiceType().equals("10")
                || request.getBodyData().getServiceType().equals("11")
                || request.getBodyData().getServiceType().equals("12")
                || request.getBodyData().getServiceType().equals("13")
                || request.getBodyData().getServiceType().equals("30")
                || request.getBodyData().getServiceType().equals("31")
                || request.getBodyData().getServiceType().equals("21")
                || request.getBodyData().getServiceType().equals("40")
                || request.getBodyData().getServiceType().equals("24")
                || request.getBodyData().getServiceType().equals("20")) {
            // Type 23 is the only accepted type missing from this list, so it is sent with no kid.
            request.getBodyData().setKid(prefs.getEncrypted("PREF_RSA_KID", null));
        } else {
            request.getBodyData().setKid(null);
        }
        if (request.getBodyData().getServiceType().equals("10")
                || request.getBodyData().getServiceType().equals("21")
                || request.getBodyData().getServiceType().equals("40")
                || request.getBodyData().getServiceType().equals("24")
                || request.getBodyData().getServiceType().equals("30")
                || request.getBodyData().getServiceType().equals("31")) {
            // Types 30 and 31 send extraParam as the SSO login id and add the account id only when
            // it is non-empty. Types 10, 21, 40 and 24 send the account id as given, and all other
            // types clear it.
            if (request.getBodyData().getServiceType().equals("30")
                    || request.getBodyData().getServiceType().equals("31")) {
                request.getBodyData().setSsoLoginId(extraParam);
                if (accountId != null && accountId.length() > 0) {
                    request.getBodyData().setLoginId(accountId);
                }
            } else {
                request.getBodyData().setLoginId(accountId);
            }
        } else {
            request.getBodyData().setLoginId(null);
        }

        // A final check of the assembled request against the type that will actually be sent.
        if (!SSOInterface.validateParams(request, request.getBodyData().getServiceType())) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
            SSOInterface.sendPendingResult(callback);
            return;
        }

        // Start of the authorize timing. It is passed to the handler and also used for the failure
        // log below.
        long startTime = System.currentTimeMillis();
        SSOInterface.lastResult = owner.openWebView(request, "/auth/authorize.do",
                new AuthorizeResultHandler(this, aesKeyText, startTime));
        // On success the handler reports later. Only a failure to open is logged and sent here;
        // a screen already open (busy refusal) keeps its listener.
        if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call",
                    "fail", SSOInterface.packageName, "/auth/authorize.do ["
                            + SSOInterface.lastResult.getCode() + "]"
                            + "," + (System.currentTimeMillis() - startTime));
            // The pending listener is saved around sendPendingResult and restored afterwards, so
            // whatever that call does to it, the field ends as it was.
            SSOInterface.AuthListener openScreen = SSOInterface.pendingListener;
            SSOInterface.sendPendingResult(callback);
            SSOInterface.pendingListener = openScreen;
        }
    }
}
