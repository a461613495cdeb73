/*
 * Runs the login sequence for a LoginVerifyRequest: device checks, the app version check, then TID
 * SSO, TID auto login, ID/password login, MDN login or a login without authentication. onSuccess
 * checks rooting and network and asks DeviceInfo for the phone state, which comes back in
 * onResult(int). onFailure resumes later, at the version check or the login decision. Server
 * answers arrive in onResult(InterfaceData) and are routed by request ID, while SSO library
 * answers reach responseTidSuccess or responseTidError through anonymous callbacks. Each path ends
 * by delivering a LoginOidcVerifyData to the command or by calling its listener's onError.
 */
package com.skt.core.serverinterface.login.process;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.callback.ResultCallback;
import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.R;
import com.skt.core.benefit.AppHelper;
import com.skt.core.experttest.ExpertModule;
import com.skt.core.errorcode.ErrorCodeCollector;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.errorcode.ServiceResult.ErrorCategory;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.LoginVerifyRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.etc.LatestAppVersionData;
import com.skt.core.serverinterface.data.service.LoginOidcIssueData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData.EOidcRequestType;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.login.oidc.BaseOidcHandler;
import com.skt.core.session.SessionState;
import com.skt.core.sso.SsoManager;

import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

public class TidLoginProcessor extends BaseOidcHandler implements ResultCallback
{
    /**
     * The request in progress. It is set by onSuccess or onFailure and read by every later
     * callback to reach its listener and deliver results.
     */
    private LoginVerifyRequest command = null;
    private Context context = null;
    private Activity activity = null;
    /**
     * The OIDC request type of the latest issue call. It stays null until requestOidcLogin runs,
     * so responseTidError treats that case like any non-SSO type.
     */
    private EOidcRequestType requestType;

    @Override
    public void onSuccess(Request<?> request)
    {
        Logger.verbose(">> doStart()");
        this.command = (LoginVerifyRequest) request;
        
        // isValidCommandSet only checks for null; a request of another type has already failed
        // with ClassCastException on the cast above.
        if(isValidCommandSet() == false)
        {
            throw new NullPointerException("명령셋의 파라미터 설정을 다시 한번 점검해주시기 바랍니다.");
        }
        
        this.context = this.command.getContext();
        this.activity = this.command.getActivity();
        
        // Device checks run only for a request that is neither blocking nor initialized. Otherwise
        // the method only logs, and nothing else is started here.
        if(this.command.isBlocking() == false && this.command.getInitialized() == false)
        {
            String strResult = DeviceInfo.getRootingStatus(this.context); 
            
            // A non-empty rooting status ends the login with ERR_CUS_0002, and that status string
            // is placed into the error message.
            if (TextUtils.isEmpty(strResult) == false)
            {
                Logger.verbose("-- doStart() invalid Phone State (Rooting Device)");
                
                responseCustomPhoneStateError(strResult);
                
                return;
            }
            else
            {
                if (DeviceInfo.isValidNetworkState(this.context) == false)
                {
                    Logger.verbose("-- doStart() invalid Network State (Disconnect Notwork)");                
                    
                    responsePhoneStateError("ERR_CUS_0005");
                    
                    return;
                }
                
                try
                {
                    // The phone state answer comes back asynchronously through onResult(int),
                    // which continues with the version check.
                    DeviceInfo.requestPhoneState(this.context, this);
                }
                catch(NullPointerException nullPointerException)
                {
                    // A NullPointerException from the phone state request is rethrown with the
                    // same parameter-check message used above.
                    throw new NullPointerException("명령셋의 파라미터 설정을 다시 한번 점검해주시기 바랍니다.");
                }
            }
        }
        
        Logger.verbose("-- doStart()");
    }

    @Override
    public void onStart()
    {
        Logger.verbose(">> responseDummyData()");
        
        // initGson must run before gson is used below.
        initGson();
        
        LoginOidcVerifyData test = new LoginOidcVerifyData();
        
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append("{\n");
        sbBuilder.append("        \"code\": \"SUC_PROC_0000\",\n");
        sbBuilder.append("        \"message\": \"요청이 정상적으로 처리되었습니다.\",\n");
        sbBuilder.append("        \"response\": {\n");
        sbBuilder.append("                \"key\": \"f2vf09vdTqjGtbXdFCJ58p8WabEaaLQlLQoPrQU3E7aRBHll63TOUS4jYQ8baJXpaEbkRIewWzB/bCh28oT0JxHZxeeQq3wo2VL1SuQ+lSdSi8uhV+K0BwM5LLrYYyfo2fCoeMQUQy+Jm+M8XSndXX5VsL5Gu2Rw3OITnL3hvO0hhra/VWADt/2+3NvJ3JH3iAKUXjA/CDXBGvAS1VxhX2G+chDtch0KumerQDPsZ0vB/2/xwh7iNXgvJJoLp3WR1Mdj9RSUkzh79QBkDsIad3tpjoRsH03JE1wwr/HWKFZVKpl0uBMZwAopuNUJnFOkXH4JN6H10LdZI1Io/cPSZQ==\",\n");
        sbBuilder.append("                \"keyIndex\": \"2\",\n");
        sbBuilder.append("                \"custNm\": \"홍길동\",\n");
        sbBuilder.append("                \"svcMdn\": \"01012341234\",\n");
        sbBuilder.append("                \"tcardIssueYn\": \"Y\",\n");
        sbBuilder.append("                \"tcardNo\": \"4119057000514893\",\n");
        sbBuilder.append("                \"typeCd\": \"3\",\n");
        sbBuilder.append("                \"gradeCd\": \"S\",\n");
        sbBuilder.append("                \"remainAmt\": \"2000\",\n");
        sbBuilder.append("                \"signupYn\": \"Y\",\n");
        sbBuilder.append("                \"loginYn\": \"Y\",\n");
        sbBuilder.append("                \"mdnLoginYn\": \"N\"\n");
        sbBuilder.append("        }\n");
        sbBuilder.append("}");
        
        // Parses a fixed JSON literal. Only its "response" object is mapped onto
        // LoginOidcVerifyData and its "message" becomes the result message; "code" is not read.
        JsonObject keyElement = new JsonParser().parse(sbBuilder.toString()).getAsJsonObject(); // 더미 데이터
        
        LoginOidcVerifyData testData = gson.fromJson(keyElement.get("response").toString(), LoginOidcVerifyData.class);
        testData.setResultMsg(keyElement.get("message").getAsString());
        
        // The result is delivered directly, with no server call and no session update.
        this.command.deliverResult(testData);
    }

    @Override
    public void onResult(int nSubscriptionId)
    {
        Logger.verbose(">> onPhoneStateChange()");
        
        // ExpertModule turns the subscription ID into a phone state number; only 0 lets the login
        // continue.
        int nPhoneState = ExpertModule.checkRoamingState(nSubscriptionId);
        
        Logger.info("++ nPhoneState : " + nPhoneState);
        
        // States 3 and 7 are overridden to 0 when Wi-Fi is enabled. For example, state 7 with
        // Wi-Fi on continues to the version check, while state 7 without Wi-Fi is reported as an
        // error.
        if((nPhoneState == 3 || nPhoneState == 7)
                && DeviceInfo.isEnableWifi(this.context))
        {
            nPhoneState = 0;
        }
        
        if(nPhoneState == 0)
        {
            // Version Check
            requestLatestAppVersion();
        }
        else
        {
            // The collector is obtained with the context first; the static getErrorCodeName then
            // turns the phone state number into the code sent as a phone-state error.
            ErrorCodeCollector.getInstance(this.context);
            
            String strErrorCode = ErrorCodeCollector.getErrorCodeName(nPhoneState); 
            
            responsePhoneStateError(strErrorCode);
        }
    }

    @Override
    public void onResult(InterfaceData interfaceData, int nServiceType)
    {
        Logger.verbose(">> onChangeData()");
        
        Logger.verbose("++ RequestID : " + interfaceData.getRequestID());
        Logger.verbose("++ getResultCode : " + interfaceData.getResultCode());
        
        try
        {
            // Routing is by request ID, not by nServiceType, and an ID matching none of the five
            // commands is ignored. Each cast assumes the data class that the matching request
            // produces.
            if (interfaceData.getRequestID() == Command.TLIFE_MY_LATESTAPPVERSION.getCommandId())
            {
                responseLatestVersionCheck((LatestAppVersionData) interfaceData);
            }
            else if(interfaceData.getRequestID() == Command.TLIFE_USR_OIDC_ISSUE.getCommandId())
            {
                responseOidcIssue((LoginOidcIssueData) interfaceData);
            }
            else if (interfaceData.getRequestID() == Command.TLIFE_USR_OIDC_VERIFY.getCommandId())
            {
                responseOidcVerify((LoginOidcVerifyData) interfaceData);
            }
            else if (interfaceData.getRequestID() == Command.TLIFE_USR_ACCOUNT_CHECK_MDN.getCommandId()) 
            {
                responseCheckMdn((LoginOidcVerifyData) interfaceData);
            }
            else if(interfaceData.getRequestID() == Command.TLIFE_USR_ACCOUNT_LOGIN_MDN.getCommandId())
            {
                responseLoginMdn((LoginOidcVerifyData) interfaceData);
            }
        }
        catch(NullPointerException exception)
        {
            // 응답 처리 중 발생한 null 오류는 무시한다.
        }
    }

    @Override
    public void onProgress(int nInterfaceDataID, int nNetworkError)
    {
        Logger.verbose(">> onChangeError()");
        Logger.verbose("++ nInterfaceDataID : " + nInterfaceDataID);
        Logger.verbose("++ nNetworkError : " + nNetworkError);
        
        ServiceResult result = new ServiceResult();

        // Network errors use the server-interface category with status 1, unlike the phone-state
        // errors below, which use 0. The error number becomes the code as text, for example 5
        // becomes "5". Without a listener nothing is reported.
        ResultListener response = this.command.getResponse();
        
        if (response != null)
        {
            result.setServerResult(this.command.getCommand());
            result.setCategory(ErrorCategory.SERVER_INTERFACE);
            result.setStatusCode(1);
            result.setCode(String.valueOf(nNetworkError));
            
            response.onError(result);
        }
    }

    @Override
    protected void responseTidSuccess(OidcResponseData oidcResponse, Command requestCommand)
    {
        Logger.verbose(">> responseTidSuccess()");
        
        String localLoginYn = oidcResponse.getAutoLoginYn();
        String strLoginType;
        
        // An auto-login flag of "Y" in any letter case is saved as login type "TID"; any other
        // value, such as "N", is saved unchanged.
        if("Y".equalsIgnoreCase(localLoginYn))
        {
            strLoginType = "TID";
        }
        else
        {
            strLoginType = localLoginYn;
        }
        
        // The OIDC response and login type are saved before verification starts.
        // verifyOidcInformation receives this processor, so its server answer comes back through
        // onResult.
        saveOidcInformation(oidcResponse);
        saveSharedPref(strLoginType, oidcResponse.getSsoLoginId());
        
        verifyOidcInformation(this);
    }
    @Override
    protected void responseTidError(OidcResponseData oidcResponse, Command requestCommand)
    {
        Logger.verbose(">> responseTidError()");
        
        // Only an SSO attempt can fall back. When its error qualifies, a new issue request of type
        // ID_PASS starts and nothing is reported yet.
        if(this.requestType == EOidcRequestType.OIDC_REQ_SSO
                && isNextActionIdPassLogin(oidcResponse.getError()))
        {
            startIdPassLogin();
        }
        else
        {
            // In this branch the stored auto-login data is cleared and an empty verify result is
            // delivered first. The listener's onError then follows, so the listener receives both.
            // For example, SSO error "access_denied" becomes code "ERR_TID_access_denied".
            removeAutoLoginData(true);
            
            completeLoginWithoutAuth();
            
            ServiceResult result = new ServiceResult();

            ResultListener response = this.command.getResponse();
            
            if (response != null)
            {
                result.setServerResult(this.command.getCommand());
                result.setCategory(ErrorCategory.SERVER_INTERFACE);
                result.setStatusCode(1);
                result.setCode("ERR_TID_" + oidcResponse.getError());
                result.setMessage(oidcResponse.getErrorDescription());
                
                response.onError(result);
            }
        }
    }

    @Override
    public void onFailure(Request<?> request)
    {
        this.command = (LoginVerifyRequest) request;
        
        if(isValidCommandSet() == false)
        {
            throw new NullPointerException("명령셋의 파라미터 설정을 다시 한번 점검해주시기 바랍니다.");            
        }
        
        this.context = this.command.getContext();
        this.activity = this.command.getActivity();
        
        // A second entry point that skips the device checks. A missing USIM runs the version
        // check, while a minor-update or TID auto-login reply goes straight to the login decision.
        // Any other reply command does nothing.
        if(this.command.getReplyCommand() == Commands.Command.TLIFE_RELAY_INITIALDRIVEN_NO_USIM)
        {
            // TID 자동로그인이 아니면 자동로그인 데이터를 제거해준다.
            
            if(checkAutoLogin() != 2)
            {
                // Reached for checkAutoLogin results 1 and 3; a TID auto login (2) keeps its
                // stored data.
                removeAutoLoginData(true);
            }
            
            requestLatestAppVersion();            
        }
        else if(this.command.getReplyCommand() == Commands.Command.TLIFE_RELAY_INITIALDRIVEN_NO_MINOR_UPDATE
                || this.command.getReplyCommand() == Commands.Command.TLIFE_RELAY_INITIALDRIVEN_TID_AUTO_LOGIN)
        {
            // 버젼 체크 에러, 자동로그인 에러는 그대로 로그인 단계를 진행해준다.
            
            doLoginCheckAndProcess(checkAutoLogin());
        }
    }

    private void requestLatestAppVersion()
    {
        
        Logger.verbose(">> requestLatestAppVersion()");
        
        // The data manager is created from the command's context. Its answer returns through
        // onResult, which routes TLIFE_MY_LATESTAPPVERSION to responseLatestVersionCheck.
        makeInterfaceDataManager(this.command.getContext());
        
        dataManager.requestMyLatestAppVersion(this);
    }

    private void responseLatestVersionCheck(LatestAppVersionData versionData)
    {
        Logger.verbose(">> responseLatestVersionCheck()");

        int resultCode = versionData.getResultCode();
        String errorCode = versionData.getErrorCode();

        // These two success-prefixed codes are checked before isError and passed to
        // notifyRequestError, so they end the login here instead of continuing.
        if ("SUC_PROC_4000".equalsIgnoreCase(errorCode)
                || "SUC_PROC_2000".equalsIgnoreCase(errorCode))
        {
        	notifyRequestError(this.command,versionData);
            return;
        }
        else
        {
            if(isError(resultCode, errorCode))
            {
                responsePhoneStateError(errorCode);
            }
            else
            {
                // The server version name is converted by ExpertModule.checkUpgrade but compared
                // only when AppConfig.checkAppVersion is set. When that flag is off, the login
                // proceeds whatever the version.
                String checkUp = ExpertModule.checkUpgrade(versionData.getAppVerNm());
                
                if (AppConfig.checkAppVersion)
                {
                    // Any comparison result other than 1 stops the login: ERR_CUS_0000 if the
                    // server marks the update as required, otherwise ERR_CUS_0001.
                    if (AppHelper.checkVersion(
                            this.command.getContext(),
                            checkUp) != 1)
                    {
                        if (versionData.isRequiredUpdate())
                        {                        
                            responsePhoneStateError("ERR_CUS_0000");
                        }
                        else
                        {
                            responsePhoneStateError("ERR_CUS_0001");
                        }
                        
                        return;
                    }
                }
                
                // Passing the version check leads to the login decision based on the stored
                // auto-login settings.
                doLoginCheckAndProcess(checkAutoLogin());                
            }
        }
    }

    private void requestOidcLogin(EOidcRequestType requestType)
    {
        // The request type is stored before the issue request. responseOidcIssue and
        // responseTidError2 read it to pick the next step.
        this.requestType = requestType;
        
        // The issue answer is expected back in onResult, which routes TLIFE_USR_OIDC_ISSUE to
        // responseOidcIssue.
        makeInterfaceDataManager(this.context);
        
        dataManager.requestOidcIssue(this, requestType);
    }
    
    private void responseOidcIssue(LoginOidcIssueData data)
    {
        Logger.verbose(">> responseOidcIssue()");
        
        // An issue error is reported unchanged and the login ends without any SSO call.
        if(isError(data.getResultCode(), data.getErrorCode()))
        {
            notifyRequestError(this.command,data);
        }
        else
        {
            // 정상적으로 키 발급 완료시 Authorise 요청
            
            SessionState.getInstance().setTidLoginInfo(data.getState(), data.getClientSecret(), data.getNonce());
            
            // A type other than SSO or ID_PASS, which here can only be AUTO_SSO, goes to
            // requestTidLogin.
            if(this.requestType == EOidcRequestType.OIDC_REQ_SSO)
            {
                requestTidSsoLogin();
            }
            else if(this.requestType == EOidcRequestType.OIDC_REQ_ID_PASS)
            {
                requestIdPassLogin();
            }
            else
            {
                requestTidLogin();
            }
        }
    }
    
    private void startIdPassLogin()
    {
        // Restarts from the issue step, so a new state, client secret and nonce are obtained
        // before the ID/password login.
        requestOidcLogin(EOidcRequestType.OIDC_REQ_ID_PASS);
    }
    
    private void requestIdPassLogin()
    {
        SsoManager manager = new SsoManager();

        HashMap<String, String> requestData = buildOidcRequestData(EOidcRequestType.OIDC_REQ_ID_PASS);

        // The SSO library answers on this callback. Both handlers receive the command's own
        // Command value, not the issue command.
        manager.loginIdPass(this.command.getActivity(), requestData, new SSOInterface.ResultCallback()
        {
            @Override
            public void onResult(HashMap<String, String> resultData)
            {
                if(isResultOk(resultData))
                {
                    responseTidSuccess(parseResultData(resultData), command.getCommand());
                }
                else
                {
                    responseTidError(parseErrorData(resultData), command.getCommand());
                }
            }
        });
    }
    
    private void requestMdnCheck()
    {
        Logger.verbose(">> requestMdnCheck()");
        
	    // The MDN saved at the last login is compared with the current one; an empty saved MDN
	    // skips the comparison. When they differ, auto-login data is cleared and onSuccess reruns
	    // the sequence from the device checks instead of the server check.
	    String strBeforeLoginMdn = getBeforeLoginMdn(this.context);
	    
	    if(TextUtils.isEmpty(strBeforeLoginMdn) == false && isBeforeLoginMdnSame(this.context, strBeforeLoginMdn) == false)
	    {
    	    Logger.verbose(">> isBeforeLoginMdnSame : false");
    	    
            removeAutoLoginData(true);
            
            onSuccess(this.command);
            
            return;
	    }
        
        // Otherwise the server MDN check is requested, and its answer comes back through onResult
        // to responseCheckMdn.
        makeInterfaceDataManager(this.context);

        dataManager.requestCheckMdn(this);
    }
    
    private void responseCheckMdn(LoginOidcVerifyData oidcData)
    {
        Logger.verbose(">> responseCheckMdn()");
        
        if(isError(oidcData.getResultCode(), oidcData.getErrorCode()))
        {
            // A failed MDN check clears the stored auto-login data before the error is reported.
            removeAutoLoginData(true);
            
            notifyRequestError(this.command,oidcData);
        }
        else
        {
            // 정상적으로 MDN Check가 완료되었을때

            super.saveAesKeyAndKeyIndex(this.context, oidcData.getKeyIndex(), oidcData.getKey());
            
            oidcData.setMdnUser(true);
            
            // Only the key index is copied into an otherwise empty OidcResponseData, as its state,
            // before it is saved.
            OidcResponseData responseData = new OidcResponseData();
            responseData.setState(oidcData.getKeyIndex());
            
            saveOidcInformation(responseData);
            
            // This is stored here because responseLoginMdn later reads mdnLoginTargetYn back from
            // this session value.
            SessionState.getInstance().setOidcVerifyData(oidcData);
            
            // For example, signupYn true with mdnLoginTargetYn false starts the MDN auto login. A
            // non-member, or a user who is a login target, receives the check result directly.
            if(oidcData.getSignupYn() == true && oidcData.isMdnLoginTargetYn() == false)
            {
                requestMdnAutoLogin();
            }
            else
            {
                this.command.deliverResult(oidcData);
            }
        }
    }
    
    private void requestMdnAutoLogin()
    {
        Logger.verbose(">> requestMdnAutoLogin()");
        
        makeInterfaceDataManager(this.context);
        
        // The answer comes back through onResult as TLIFE_USR_ACCOUNT_LOGIN_MDN and is handled by
        // responseLoginMdn.
        dataManager.requestLoginMdn(this, "L", false);
    }
    
    private void responseLoginMdn(LoginOidcVerifyData oidcData)
    {
        Logger.verbose(">> responseLoginMdn()");
        
        if(isError(oidcData.getResultCode(), oidcData.getErrorCode()))
        {
            notifyRequestError(this.command,oidcData);
        }
        else
        {
            // 정상적으로 MDN 자동로그인까지 완료되었을때

            if(super.isAutoLogin(this.context) == false)
            {
                super.saveSharedPrefData(this.context, "MDN", "");
                super.saveBeforeLoginMdn(this.context, SessionState.getInstance().getLastSubscriberId());
            }
            
            oidcData.setMdnUser(true);
            // The login response replaces the session data, so mdnLoginTargetYn is carried over
            // from the check result. That result was stored in responseCheckMdn, which must have
            // run first.
            oidcData.setMdnLoginTargetYn(SessionState.getInstance().getOidcVerifyData().isMdnLoginTargetYn());
           
            SessionState.getInstance().setOidcVerifyData(oidcData);
            
            // This is saved after the session update, so the saved data and the session hold the
            // same object.
            saveLoginOidcVerifyData(oidcData);
            
            this.command.deliverResult(oidcData);
        }        
    }
    
    private void requestTidLogin()
    {
        Logger.verbose(">> requestTidLogin()");
        
        PrefsStore prefStore = PrefsStore.getNamedInstance(this.context, "member");        
        // An empty stored auto-login ID cannot be used for SSO auto login, so the stored data is
        // cleared and a result without authentication is delivered.
        String strLoginID = getAutoLoginId();
        
        if(TextUtils.isEmpty(strLoginID) == true)
        {
            Logger.error(new Object[]{">> ID 자동 로그인으로 설정 되어 있는데 Login ID가 존재 하지 않음"});
            
            removeAutoLoginData(true);
            
            completeLoginWithoutAuth();
        }
        else
        {
            SsoManager manager = new SsoManager();

            boolean isLocalAutoLogin = false;
            
            // Local auto login is requested only when the session holds an OIDC response whose
            // localAutoLoginYn is "Y" in any case. A missing response or any other value gives
            // false.
            if(SessionState.getInstance().getOidcResponseData() != null)
            {
                isLocalAutoLogin = "Y".equalsIgnoreCase(SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn()) ? true : false; 
            }
            
            HashMap<String, String> requestData = buildOidcRequestData(EOidcRequestType.OIDC_REQ_AUTO_SSO);
            
            manager.ssoAutoLogin(this.activity, requestData, strLoginID, isLocalAutoLogin, new SSOInterface.ResultCallback()
            {
                @Override
                public void onResult(HashMap<String, String> resultData)
                {
                    if(isResultOk(resultData))
                    {
                        responseTidSuccess(parseResultData(resultData), command.getCommand());
                    }
                    else
                    {
                        responseTidError(parseErrorData(resultData), command.getCommand());
                    }
                }
            });
        }
    }    
    
    private void requestTidSsoLogin()
    {
        Logger.verbose(">> requestTidSsoLogin()");
        
        SsoManager manager = new SsoManager();
        
        HashMap<String, String> requestData = buildOidcRequestData(EOidcRequestType.OIDC_REQ_SSO);

        // This uses the same callback handling as the ID/password and auto-login paths. A failure
        // here may fall back to ID/password login in responseTidError, because requestType is
        // OIDC_REQ_SSO.
        manager.ssoLogin(this.command.getActivity(), requestData, new SSOInterface.ResultCallback()
        {
            @Override
            public void onResult(HashMap<String, String> resultData)
            {
                if(isResultOk(resultData))
                {
                    responseTidSuccess(parseResultData(resultData), command.getCommand());
                }
                else
                {
                    responseTidError(parseErrorData(resultData), command.getCommand());
                }
            }
        });        
    }
    
    private void responsePhoneStateError(String errorCode)
    {
        Logger.verbose(">> responsePhoneStateError()");
                
        // Phone-state errors use status 0 and pass the given code unchanged; with no listener
        // nothing is reported.
        ServiceResult result = new ServiceResult();

        ResultListener response = this.command.getResponse();
        
        if (response != null)
        {
            result.setServerResult(this.command.getCommand());
            result.setCategory(ErrorCategory.PHONE_STATE);
            result.setStatusCode(0);
            result.setCode(errorCode);
            
            response.onError(result);
        }
    }
    
    private void responseCustomPhoneStateError(String nErrorCode)
    {
        Logger.verbose(">> responsePhoneStateError()");
                
        ServiceResult result = new ServiceResult();

        ResultListener response = this.command.getResponse();
        
        if (response != null)
        {
            result.setServerResult(this.command.getCommand());
            result.setCategory(ErrorCategory.PHONE_STATE);
            result.setStatusCode(0);
            // The code is always ERR_CUS_0002 whatever argument is passed. The argument only fills
            // the formatted message from R.string.error_cus_0002.
            result.setCode("ERR_CUS_0002");
            result.setMessage(context.getString(R.string.error_cus_0002, nErrorCode));
            
            response.onError(result);
        }
    }

    private void responseOidcVerify(LoginOidcVerifyData oidcData)
    {
        Logger.verbose(">> responseOidcVerify()");
        
        String strErrorCode = oidcData.getErrorCode();
        
        if(isError(oidcData.getResultCode(), strErrorCode))
        {
            // Verification errors go to the listener under the TPASS_LOGIN category, together with
            // the server's message.
            responseServiceCheckError(strErrorCode, oidcData.getResultMsg());
        }
        else
        {
            // The last-login MDN, the session verify data and the AES key with its index are
            // stored before the verify data is persisted.
            super.saveBeforeLoginMdn(this.context, SessionState.getInstance().getLastSubscriberId());
            
            SessionState.getInstance().setOidcVerifyData(oidcData);
            
            super.saveAesKeyAndKeyIndex(this.context, oidcData.getKeyIndex(), oidcData.getKey());
            
            try
            {
                // A failure while persisting the verify data is printed and ignored, so the login
                // still completes.
                saveLoginOidcVerifyData(oidcData);    
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            
            boolean bSignupUser = oidcData.getSignupYn();
            
            // A verified user who has not signed up gets SUC_PROC_1000 through onError, with an
            // empty message, instead of a delivered result.
            if(bSignupUser == false)
            {
                responseServiceCheckError("SUC_PROC_1000", "");
            }
            else
            {
                this.command.deliverResult(oidcData);
            }
        }        
    }
    
    private boolean isValidCommandSet()
    {
        Logger.verbose(">> isValidCommandSet()");
        
        boolean bValid = true;
        
        if(this.command == null)
        {
            bValid = false;
        }
        
        Logger.verbose("-- isValidCommandSet() : " + bValid);
        
        return bValid;
    }

    private void doLoginCheckAndProcess(int autoLoginState)
    {        
        Logger.verbose(">> doLoginCheckAndProcess() : " + autoLoginState);

        // State 2 starts the TID auto login and state 3 the MDN check. For any other value, the
        // request's verified flag chooses between SSO login and finishing without authentication.
        // For example, state 1 with getVerified false delivers an empty LoginOidcVerifyData at
        // once.
        if(autoLoginState == 2)
        {
            requestOidcLogin(EOidcRequestType.OIDC_REQ_AUTO_SSO);
        }
        else if(autoLoginState == 3)
        {
            requestMdnCheck();
        }
        else
        {
            boolean isVerified = this.command.getVerified();
            
            if(isVerified == true)
            {
                requestOidcLogin(EOidcRequestType.OIDC_REQ_SSO);
            }
            else
            {
                completeLoginWithoutAuth();
            }            
        }
    }
    
    private void completeLoginWithoutAuth()
    {
        // An empty LoginOidcVerifyData replaces the session's verify data and is saved before
        // delivery, so the session no longer holds an earlier verify result.
        LoginOidcVerifyData oidcData = new LoginOidcVerifyData();
        
        SessionState.getInstance().setOidcVerifyData(oidcData);
        
        saveLoginOidcVerifyData(oidcData);
        
        this.command.deliverResult(oidcData);
    }
    
    // 1: 자동로그인 아님, 2: TID 자동로그인, 3: MDN 자동로그인
    private int checkAutoLogin()
    {
        Logger.verbose(">> checkAutoLogin()");
        
        PrefsStore storeService = PrefsStore.getNamedInstance(this.context, "member");
        // The type is read only when the "auto_login" flag in the "member" store is true. "MDN" in
        // any case gives 3, and any other type, including a missing one read as "", gives 2.
        boolean isAutoLogin = storeService.getBoolean("auto_login", false);
        
        int autoLoginState = 1;
        
        if(isAutoLogin)
        {
            String loginType = storeService.getString("auto_login_type", "");
            
            if("MDN".equalsIgnoreCase(loginType))
            {
                autoLoginState = 3;
            }
            else
            {
                autoLoginState = 2;
            }
        }

        return autoLoginState;
    }
    
    private void responseServiceCheckError(String errorCode, String errorMessage)
    {
        Logger.verbose(">> responseServiceCheckError()");
        
        ServiceResult result = new ServiceResult();

        ResultListener response = this.command.getResponse();
        
        if (response != null)
        {
            result.setServerResult(this.command.getCommand());
            // Service-check errors use the TPASS_LOGIN category and status 1, and carry the
            // caller's code and message.
            result.setCategory(ErrorCategory.TPASS_LOGIN);
            result.setStatusCode(1);
            result.setCode(errorCode);
            result.setMessage(errorMessage);
            response.onError(result);
        }
    }

}
