package tid.sktelecom.ssolib;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;

import tid.sktelecom.ssolib.common.AesCipher;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.ResultCode;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.http.ResultDispatcher;
import tid.sktelecom.ssolib.model.AuthResponse;

class SsoLoginListener
implements ResultDispatcher.ResultListener {
    final SsoLoginRequestHandler loginContext;
    final String aesKey;
    final long startTime;

    SsoLoginListener(SsoLoginRequestHandler loginContext, String aesKey, long l) {
        this.loginContext = loginContext;
        this.aesKey = aesKey;
        this.startTime = l;
    }

    @Override
    public void onResult(String serviceMode, String responseBody) {
        // Only "OK" parses the body. "SSL_VERIFY_FAIL" maps to its own code. Any other mode
        // retries by account, except in debug mode.
        if ("OK".equals(serviceMode)) {
            if (responseBody != null || !"".equals(responseBody)) {
                Gson gson = new Gson();
                AuthResponse authResponse = null;
                try {
                    authResponse = gson.fromJson(responseBody, AuthResponse.class);
                } catch (JsonSyntaxException jsonSyntaxException) {
                    SSOInterface.lastResult = ResultCode.COMMON_ERROR_JSON_PARSE;
                }
                // Relies on lastResult still holding COMMON_SUCCESS on entry, and a JSON parse
                // failure clears it. A null parse result is reported as a type error.
                if (SSOInterface.lastResult == ResultCode.COMMON_SUCCESS && authResponse != null) {
                    if (authResponse.getError() != null && !"".equals(authResponse.getError())) {
                        // For these error codes the stored token is deleted, then the request is
                        // retried with the session and flag true. Once the retry starts, the return
                        // skips the logging and delivery below, so the retried request delivers it.
                        for (String serviceCode : SsoConstants.serviceCodes) {
                            if (!serviceCode.equals(authResponse.getError())) continue;
                            SSOInterface.getDBHandler(SSOInterface.context).deleteToken(this.loginContext.serviceId, this.loginContext.localAutoLogin);
                            if (!this.loginContext.localAutoLogin) {
                                SSOInterface.getManager(SSOInterface.context).startSync(new Object[]{2, this.loginContext.serviceId});
                            }
                            SSOInterface.lastResult = this.loginContext.ssoInterface.requestWithSession(this.loginContext.extraParams, this.loginContext.request.getBodyData().getServiceType(), true, this.loginContext.serviceId, this.loginContext.extraParam, this.loginContext.secure, this.loginContext.localAutoLogin, this.loginContext.callback);
                            if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
                                SSOInterface.sendPendingResult(this.loginContext.callback);
                            }
                            return;
                        }
                        // These codes retry with flag false and keep the stored token.
                        for (String otherServiceCode : SsoConstants.otherServiceCodes) {
                            if (!otherServiceCode.equals(authResponse.getError())) continue;
                            SSOInterface.lastResult = this.loginContext.ssoInterface.requestWithSession(this.loginContext.extraParams, this.loginContext.request.getBodyData().getServiceType(), false, this.loginContext.serviceId, this.loginContext.extraParam, this.loginContext.secure, this.loginContext.localAutoLogin, this.loginContext.callback);
                            if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
                                SSOInterface.sendPendingResult(this.loginContext.callback);
                            }
                            return;
                        }
                        // Any other server error is passed back in the channel data, with its
                        // error and description added.
                        SSOInterface.lastResult = ResultCode.COMMON_ERROR_SERVER_RESULT_ERROR;
                        authResponse.getChannelData().put("error", authResponse.getError());
                        authResponse.getChannelData().put("error_description", authResponse.getErrorDescription());
                        SSOInterface.resultMap = authResponse.getChannelData();
                    } else if (authResponse.getSsoTokenSet() == null) {
                        SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_NON_STANDARD;
                    } else {
                        String encryptedSsotoken = null;
                        try {
                            encryptedSsotoken = new AesCipher(this.aesKey).decrypt(authResponse.getSsoTokenSet().getSsoToken());
                        } catch (Exception e) {
                            SSOInterface.lastResult = ResultCode.COMMON_ERROR_DECRYPT_FAIL;
                        }
                        String accountId = authResponse.getSsoTokenSet().getSsoLoginId();
                        String accountType = authResponse.getSsoTokenSet().getSsoSessionId();
                        String lifeTicket = authResponse.getSsoTokenSet().getSsoRealYn();
                        String expiryDate = authResponse.getSsoTokenSet().getSsoCreateDate();
                        if (expiryDate == null) {
                            expiryDate = authResponse.getSsoTokenSet().getCreateDate();
                        }
                        String saveFlag = authResponse.getSsoTokenSet().getSsoRefreshYn();
                        if (saveFlag == null) {
                            // A missing save flag means store. Only an explicit "N" turns storing
                            // off.
                            saveFlag = "Y";
                        }
                        if (SSOInterface.lastResult == ResultCode.COMMON_SUCCESS) {
                            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "success", SSOInterface.packageName, "/sso/api/v1/ssologin.do," + (System.currentTimeMillis() - this.startTime));
                            boolean storeTokenFlag = !"N".equalsIgnoreCase(saveFlag);
                            boolean isLifeTicketSupported = "Y".equalsIgnoreCase(authResponse.getSsoTokenSet().getLocalAutoLoginYn());
                            // Nothing is stored when there is no decrypted token, or when storing
                            // is off and life tickets are unsupported. The channel data is still
                            // returned as success.
                            if (encryptedSsotoken == null || !storeTokenFlag && !isLifeTicketSupported) {
                                SSOInterface.resultMap = authResponse.getChannelData();
                            } else if (accountId == null || accountType == null || lifeTicket == null || expiryDate == null) {
                                SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_NON_STANDARD;
                            } else {
                                long validTime;
                                try {
                                    // The expiry is 14 digits in yyyyMMddHHmmss form.
                                    validTime = CommonUtil.parseTimeMillis("yyyyMMddHHmmss", expiryDate);
                                } catch (ParseException e2) {
                                    SsoLogger.logError(e2.getMessage());
                                    // An unparsable expiry is stored as the current time instead
                                    // of failing the login.
                                    validTime = System.currentTimeMillis();
                                }
                                SSOInterface.getDBHandler(SSOInterface.context).saveToken(accountId, accountType, encryptedSsotoken, lifeTicket, validTime, isLifeTicketSupported);
                                if (!isLifeTicketSupported) {
                                    // The fields are joined with ':' in this fixed order, ending
                                    // with validTime in milliseconds.
                                    SSOInterface.getManager(SSOInterface.context).startSync(new Object[]{1, accountId + ":" + accountType + ":" + encryptedSsotoken + ":" + lifeTicket + ":" + String.valueOf(validTime)});
                                }
                                SSOInterface.lastResult = ResultCode.COMMON_SUCCESS;
                                SSOInterface.resultMap = authResponse.getChannelData();
                            }
                        }
                        // The visible type is saved whenever the response carried no error,
                        // whatever the outcome of storing.
                        if (authResponse.getVisibleType() != null) {
                            this.loginContext.preferences.putEncrypted("PREF_VISIBLE_TYPE", authResponse.getVisibleType());
                        }
                    }
                } else if (SSOInterface.lastResult != ResultCode.COMMON_ERROR_JSON_PARSE) {
                    SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
                }
            } else {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
            }
        } else if ("SSL_VERIFY_FAIL".equals(serviceMode)) {
            SSOInterface.lastResult = ResultCode.COMMON_ERROR_SSL_VERIFY_ERROR;
        } else {
            if (this.loginContext.debugMode) {
                SSOInterface.lastResult = ResultCode.COMMON_ERROR_NETWORK_ERROR;
            } else {
                SSOInterface.lastResult = this.loginContext.ssoInterface.requestWithAccount(this.loginContext.extraParams, this.loginContext.serviceId, this.loginContext.loginType, this.loginContext.extraParam, true, this.loginContext.realNameFlag, this.loginContext.secure, this.loginContext.localAutoLogin, this.loginContext.refreshFlag, this.loginContext.callback);
                if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
                    SSOInterface.sendPendingResult(this.loginContext.callback);
                }
                return;
            }
        }
        if (SSOInterface.lastResult != ResultCode.COMMON_SUCCESS) {
            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "fail", SSOInterface.packageName, "/sso/api/v1/ssologin.do [" + SSOInterface.lastResult.getCode() + "]," + (System.currentTimeMillis() - this.startTime));
        }
        // Every path that did not start a retry delivers the result exactly once here.
        SSOInterface.sendPendingResult(this.loginContext.callback);
    }
}
