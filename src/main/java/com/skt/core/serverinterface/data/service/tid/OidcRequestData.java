/*
 * Carries the values for one OpenID Connect request and turns them into a parameter map. Fixed
 * client constants and the per-request client secret, state and nonce are combined by
 * getHashMapOidcRequestData. That method picks the client id from AppConfig.isStaging on every
 * call and, in debug builds, logs the entries with the secret masked. The request type is kept
 * alongside as an EOidcRequestType.
 */
package com.skt.core.serverinterface.data.service.tid;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;

import java.util.HashMap;

public class OidcRequestData {

    /**
     * Each constant carries its own int code, which getRequestType returns. The codes skip
     * numbers, so they differ from ordinal(): OIDC_REQ_SSO has code 11 but ordinal 2.
     */
    public enum EOidcRequestType {
        OIDC_REQ_NONE(0),
        OIDC_REQ_ID_PASS(10),
        OIDC_REQ_SSO(11),
        OIDC_REQ_AUTO_SSO(12),
        OIDC_REQ_MEMBER_JOIN(20),
        OIDC_REQ_MEMBER_SEARCH(21),
        OIDC_REQ_LOGOUT(30),
        OIDC_REQ_SSO_VALIDATE(40);

        private int nRequestType;

        private EOidcRequestType(int nRequestType) {
            this.nRequestType = nRequestType;
        }

        public int getRequestType() {
            return nRequestType;
        }
    }

    public final static String TID_CLIENT_ID_STG = "YOUR_TID_CLIENT_ID_STG";
    public final static String TID_CLIENT_ID = "YOUR_TID_CLIENT_ID";
    /**
     * id_token and openid are the standard OIDC response_type and scope values, and every request
     * sends them.
     */
    public final static String TID_RESPONSE_TYPE = "id_token";
    public final static String TID_SCOPE = "openid";
    public final static String TID_REDIRECT_URL = "http://app.example/";
    public final static String TID_CLIENT_NAME = "T-Life";

    private String mClientSecret = "";
    private String mState = "";
    private String mNonce = "";
    private EOidcRequestType mRequestType = null;

    /**
     * Arguments are stored as given without checks, so a null here becomes a null value in the map
     * built later.
     */
    public OidcRequestData(String mClientSecret, String mState, String mNonce, EOidcRequestType clsRequestType) {
        this.mClientSecret = mClientSecret;
        this.mState = mState;
        this.mNonce = mNonce;
        this.mRequestType = clsRequestType;
    }

    public String getClientSecret()                                                                     { return mClientSecret; }
    public void setClientSecret(final String clientSecret)                                              { mClientSecret = clientSecret; }

    public String getState()                                                                            { return mState; }
    public void setState(final String state)                                                            { mState = state; }

    public String getNonce()                                                                            { return mNonce; }
    public void setNonce(final String nonce)                                                            { mNonce = nonce; }

    /**
     * A new map is built on each call, so callers may change it without affecting this object. The
     * keys are the OIDC parameter names. If anything in the try block throws, the stack trace is
     * printed and the map is returned with only the entries added so far.
     */
    public HashMap<String, String> getHashMapOidcRequestData() {

        HashMap<String, String> hashMapOidcRequestData = new HashMap<>();

        try {

            if(AppConfig.isStaging) {
                hashMapOidcRequestData.put("client_id", TID_CLIENT_ID_STG);
            } else {
                hashMapOidcRequestData.put("client_id", TID_CLIENT_ID);
            }
            hashMapOidcRequestData.put("client_secret", mClientSecret);
            hashMapOidcRequestData.put("redirect_uri", TID_REDIRECT_URL);
            hashMapOidcRequestData.put("scope", TID_SCOPE);
            hashMapOidcRequestData.put("response_type", TID_RESPONSE_TYPE);
            hashMapOidcRequestData.put("state", mState);
            hashMapOidcRequestData.put("nonce", mNonce);

        } catch(Exception e) { e.printStackTrace(); }

        if(AppConfig.isDebug) {
            Logger.verbose(">> onChangeData() - client_id : " + hashMapOidcRequestData.get("client_id"));
            // the client secret is never written to the log
            Logger.verbose(">> onChangeData() - client_secret : ****");
            Logger.verbose(">> onChangeData() - redirect_uri : " + hashMapOidcRequestData.get("redirect_uri"));
            Logger.verbose(">> onChangeData() - scope : " + hashMapOidcRequestData.get("scope"));
            Logger.verbose(">> onChangeData() - response_type : " + hashMapOidcRequestData.get("response_type"));
            Logger.verbose(">> onChangeData() - state : " + hashMapOidcRequestData.get("state"));
            Logger.verbose(">> onChangeData() - nonce : " + hashMapOidcRequestData.get("nonce"));
        }

        return hashMapOidcRequestData;
    }
}
