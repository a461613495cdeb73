/*
 * Holds the fields of a response to an OIDC request, on top of what TlifeInterfaceData provides.
 * Every String field starts as an empty string and mError as 0, so getters return null only if a
 * setter was given null. The class only stores values: it does not validate tokens, compare the
 * state with the one sent in OidcRequestData, or interpret the Yn flags and the error code.
 */
package com.skt.core.serverinterface.data.service.tid;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class OidcResponseData extends TlifeInterfaceData {

    /**
     * Two login ids are kept, mSsoLoginId and mLoginId, as separate fields, and setting one does
     * not change the other.
     */
    private String mSsoLoginId = "";                                                    // SSO Login ID
    private String mSsoSessionId = "";                                                  // SSO Session ID
    private String mLoginId = "";                                                       // Login ID
    /**
     * Yn-suffixed fields are stored as plain text, and this class sets no allowed values for them.
     */
    private String mAutoLoginYn = "";                                                   // 자동 로그인 여부
    private String mLocalAutoLoginYn = "";                                              // 로컬 자동 로그인 여부
    private String mTokenType = "";                                                     // 토큰 타입
    /**
     * The ID token is kept as the raw string; nothing here decodes or checks it.
     */
    private String mIdToken = "";
    private String mIst = "";
    /**
     * State returned with the response; any check against the request's state has to happen in the
     * caller.
     */
    private String mState = "";
    private String mRedirectUrl = "";                                                   // 콜백 URL
    private String mValidateYn = "";                                                    // 유효성 확인 여부
    /**
     * Starts at 0 and the class attaches no meaning to particular codes. mErrorDescription is set
     * independently, so the two can disagree.
     */
    private int mError = 0;                                                             // 에러 유무
    private String mErrorDescription = "";                                              // 에러 메세지

    /**
     * Each setter replaces the field outright with no trimming or null check, so a null argument
     * makes the matching getter return null.
     */
    public String getLocalAutoLoginYn()                                                             { return mLocalAutoLoginYn; }
    public void setLocalAutoLoginYn(final String localAutoLoginYn)                                  { mLocalAutoLoginYn = localAutoLoginYn; }

    public String getSsoLoginId()                                                                   { return mSsoLoginId; }
    public void setSsoLoginId(final String ssoLoginId)                                              { mSsoLoginId = ssoLoginId; }

    public String getSsoSessionId()                                                                 { return mSsoSessionId; }
    public void setSsoSessionId(final String ssoSessionId)                                          { mSsoSessionId = ssoSessionId; }

    public String getLoginId()                                                                      { return mLoginId; }
    public void setLoginId(final String loginId)                                                    { mLoginId = loginId; }

    public String getAutoLoginYn()                                                                  { return mAutoLoginYn; }
    public void setAutoLoginYn(final String autoLoginYn)                                            { mAutoLoginYn = autoLoginYn; }

    public String getTokenType()                                                                    { return mTokenType; }
    public void setTokenType(final String tokenType)                                                { mTokenType = tokenType; }

    public String getIdToken()                                                                      { return mIdToken; }
    public void setIdToken(final String idToken)                                                    { mIdToken = idToken; }

    public String getIst()                                                                          { return mIst; }
    public void setIst(final String ist)                                                            { mIst = ist; }

    public String getState()                                                                        { return mState; }
    public void setState(final String state)                                                        { mState = state; }

    public String getRedirectUrl()                                                                  { return mRedirectUrl; }
    public void setRedirectUrl(final String redirectUrl)                                            { mRedirectUrl = redirectUrl; }

    public String getValidateYn()                                                                   { return mValidateYn; }
    public void setValidateYn(final String validateYn)                                              { mValidateYn = validateYn; }

    /**
     * getError and getErrorDescription return whatever was last set, and neither is cleared when
     * other fields change.
     */
    public int getError()                                                                           { return mError; }
    public void setError(final int error)                                                           { mError = error; }

    public String getErrorDescription()                                                             { return mErrorDescription; }
    public void setErrorDescription(final String errorDescription)                                  { mErrorDescription = errorDescription; }

}
