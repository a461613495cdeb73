/*
 * Shared base for the OIDC login handlers. It turns the SSO library's string-map results into
 * OidcResponseData, builds the request map for that library from TID values held in the session,
 * and starts the server verify call. Subclasses call isResultOk on each library callback, then
 * parseResultData or parseErrorData, and pass the outcome to their responseTidSuccess or
 * responseTidError. The error-code helpers let a subclass choose between falling back to
 * ID/password login, treating the error as a cancellation, or reporting it.
 */
package com.skt.core.serverinterface.login.oidc;

import android.content.Context;
import android.text.TextUtils;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.core.app.ApplicationCore;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

import java.util.HashMap;

public abstract class BaseOidcHandler extends InterfaceSequence {


    /**
     * Replaced on each parse call, so it holds only the most recently parsed library result.
     */
    protected OidcResponseData responseData;


    /**
     * Set by subclasses from their request; verifyOidcInformation builds its data manager from it.
     */
    protected Context context = null;


    protected boolean isResultOk(HashMap<String, String> dataMap) {
        Logger.verbose(">> isResultOk()");
        // A null map counts as failure; otherwise the "error" entry decides, so {"error":"0"}
        // succeeds and {"error":"1007"} does not.
        return dataMap != null ? isResultCodeOk(dataMap.get("error")) : false;
    }

    // The SSO library reports success as error code "0"
    protected boolean isResultCodeOk(String error) {
        Logger.verbose(">> isResultOk()");
        // compareToIgnoreCase against "0" matches only the exact string "0"; null, "", "00" and "
        // 0" all count as failure.
        if (TextUtils.isEmpty(error) || error.compareToIgnoreCase("0") != 0) {
            return false;
        }
        return true;
    }

    protected OidcResponseData parseErrorData(HashMap<String, String> dataMap) {
        Logger.verbose(">> parseErrorData()");
        // A fresh object on each call, so no field from an earlier result carries over.
        this.responseData = new OidcResponseData();
        if (dataMap == null) {
            return this.responseData;
        }
        // A missing or non-numeric "error" leaves the error code unset.
        try {
            this.responseData.setError(Integer.parseInt(dataMap.get("error")));
        } catch (NumberFormatException e) {
            Logger.info(">> parseErrorData() - non-numeric error : " + dataMap.get("error"));
        }
        // The description is copied as given; a map without it yields a null description.
        this.responseData.setErrorDescription(dataMap.get("error_description"));
        return this.responseData;
    }

    protected OidcResponseData parseResultData(HashMap<String, String> dataMap) {
        Logger.verbose(">> parseResultData()");
        // Callers reach this only after isResultOk has rejected a null map; keys absent from the
        // map leave their fields null.
        this.responseData = new OidcResponseData();
        this.responseData.setSsoLoginId(dataMap.get("sso_login_id"));
        this.responseData.setSsoSessionId(dataMap.get("sso_session_id"));
        this.responseData.setLoginId(dataMap.get("login_id"));
        this.responseData.setAutoLoginYn(dataMap.get("auto_login_yn"));
        this.responseData.setLocalAutoLoginYn(dataMap.get("local_auto_login_yn"));
        this.responseData.setTokenType(dataMap.get("token_type"));
        this.responseData.setIdToken(dataMap.get("id_token"));
        this.responseData.setIst(dataMap.get("ist"));
        this.responseData.setState(dataMap.get("state"));
        this.responseData.setRedirectUrl(dataMap.get("redirect_uri"));
        this.responseData.setValidateYn(dataMap.get("validate_yn"));
        // Debug builds only; the logged values include the ID token.
        if (AppConfig.DEBUG) {
            Logger.info(">> OIDC Response Data getError : " + this.responseData.getError());
            Logger.info(">> OIDC Response Data getIst : " + this.responseData.getIst());
            Logger.info(">> OIDC Response Data getState : " + this.responseData.getState());
            Logger.info(">> OIDC Response Data getLoginId : " + this.responseData.getLoginId());
            Logger.info(">> OIDC Response Data getAutoLoginYn : " + this.responseData.getAutoLoginYn());
            Logger.info(">> OIDC Response Data getIdToken : " + this.responseData.getIdToken());
            Logger.info(">> OIDC Response Data getLocalAutoLoginYn : " + this.responseData.getLocalAutoLoginYn());
            Logger.info(">> OIDC Response Data getSsoLoginId : " + this.responseData.getSsoLoginId());
            Logger.info(">> OIDC Response Data getSsoSessionId : " + this.responseData.getSsoSessionId());
            Logger.info(">> OIDC Response Data getTokenType : " + this.responseData.getTokenType());
            Logger.info(">> OIDC Response Data getValidateYn : " + this.responseData.getValidateYn());
        }
        return this.responseData;
    }

    protected HashMap<String, String> buildOidcRequestData(OidcRequestData.EOidcRequestType requestType) {
        Logger.verbose(">> getOidcRequestData()");
        // Values are read from the session at call time, so the map carries whatever TID session
        // value, login type and auth value are stored when the SSO call starts.
        return new OidcRequestData(SessionState.getInstance().getTidSessionValue(),
                SessionState.getInstance().getTidLoginType(),
                SessionState.getInstance().getTidAuthValue(), requestType).getHashMapOidcRequestData();
    }

    protected void saveSharedPref(String loginType, String loginId) {
        Logger.verbose(">> saveSherdPrefData() - mContext : " + this.context);
        // Writes through the application context rather than the context field, which is only
        // logged.
        super.saveSharedPrefData(ApplicationCore.getContext(), loginType, loginId);
    }

    protected void verifyOidcInformation(ResultListener listener) {
        Logger.verbose(">> verifyOidcInformation()");
        // A new data manager is made for each verify call, and the reply goes to the given
        // listener.
        makeInterfaceDataManager(this.context);
        this.dataManager.requestOidcVerify(listener);
    }

    // Error codes after which the flow falls back to ID/password login
    protected boolean isNextActionIdPassLogin(int errCode) {
        Logger.verbose(">> isNextActionIdPassLogin()");
        // For example 1201 gives true and 1006 gives false.
        return errCode == 1007 || errCode == 1201;
    }

    protected boolean isLoginCancel(int errCode) {
        Logger.verbose(">> isLoginCancel()");
        // No code is in both this list and isNextActionIdPassLogin's, so the ID/password fallback
        // and the cancellation handling never apply to the same error.
        return errCode == 1005 || errCode == 1006 || errCode == 1500 || errCode == 3101 || errCode == 3114;
    }

    /**
     * Called from a library callback when isResultOk fails, with the output of parseErrorData.
     */
    protected abstract void responseTidError(OidcResponseData oidcResponseData, Commands.Command command);

    /**
     * Called with the output of parseResultData after isResultOk succeeds.
     */
    protected abstract void responseTidSuccess(OidcResponseData oidcResponseData, Commands.Command command);
}
