/*
 * Logs the user out for a LogoutRequest. When a token clear is requested and the session holds an
 * OIDC response, it goes through the TID SSO library first and then the server; otherwise it calls
 * the server only. A TID success calls the server logout, whose answer arrives in onResult. There,
 * on success, auto-login data, the session's OIDC response and the saved verify data are cleared
 * before the result is delivered. A TID error ends the logout with an onError report and no server
 * call, and network errors from the server call are reported through onProgress. The command field
 * set in onSuccess is read by every later callback.
 */
package com.skt.core.serverinterface.login.process;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.errorcode.ServiceResult.ErrorCategory;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.LogoutRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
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

public class TidLogoutProcessor extends BaseOidcHandler {

    /**
     * The request being served; it is set in onSuccess and read by every callback to reach its
     * listener or deliver the result.
     */
    private LogoutRequest command = null;
    
    @Override
    public void onSuccess(Request<?> request)
    {
        Logger.verbose(">> doStart()");

        this.command = (LogoutRequest) request;
        
        // A blocking request stops before any logout call, so no callback is expected for it.
        if(this.command.isBlocking())
        {
            return;
        }
        
        // This assigns the inherited context field, which onResult later uses.
        this.context = this.command.getContext();
        
        makeInterfaceDataManager(this.context);
        
        // Without the clear-token flag, or with no OIDC response in the session, only the server
        // logout is made.
        if(this.command.getClearToken() == true
                && SessionState.getInstance().getOidcResponseData() != null)
        {
            requestTidLogout();
        }
        else
        {
            dataManager.requestAccountLogout(this);
        }
    }

    @Override
    protected void responseTidSuccess(OidcResponseData data, Command requestCommand)
    {
        // A successful TID logout is followed by the server logout, whose answer arrives in
        // onResult.
        dataManager.requestAccountLogout(this);
    }
    
    @Override
    protected void responseTidError(OidcResponseData oidcResponse, Command requestCommand)
    {
        Logger.verbose(">> responseTidError() : " + oidcResponse.getErrorDescription());
        
        ServiceResult result = new ServiceResult();

        ResultListener response = this.command.getResponse();
        if (response != null)
        {
            result.setServerResult(this.command.getCommand());
            result.setCategory(ErrorCategory.SERVER_INTERFACE);
            result.setStatusCode(1);
            // The code is "ERR_TID_" plus the SSO error, and the message is its description. The
            // logout stops here: no server call is made and the session data stays.
            result.setCode("ERR_TID_" + oidcResponse.getError());
            result.setMessage(oidcResponse.getErrorDescription());
            response.onError(result);
        }
    }
    
    @Override
    public void onResult(InterfaceData interfaceData, int nServiceType)
    {
        super.onResult(interfaceData, nServiceType);
        
        Logger.verbose(">> onChangeData()");
        
        if (isError(interfaceData.getResultCode(), interfaceData.getErrorCode()))
        {
            // Server errors are reported, and local login data is kept.
            notifyRequestError(this.command,interfaceData);
        }
        else
        {
            PrefsStore storeService = PrefsStore.getNamedInstance(this.context, "member");
            
            // Local data is cleared only after the server confirms the logout. The empty
            // LoginOidcVerifyData overwrites the stored verify data.
            removeAutoLoginData(true);

            SessionState.getInstance().clearOidcResponseData();
            saveLoginOidcVerifyData(new LoginOidcVerifyData());
            
            // The cast assumes the server logout answer is a TlifeInterfaceData.
            this.command.deliverResult((TlifeInterfaceData) interfaceData);
        }
    }

    @Override
    public void onProgress(int nInterfaceDataID, int nNetworkError)
    {
        Logger.verbose(">> onChangeError()");
        
        ServiceResult result = new ServiceResult();
        
        ResultListener response = this.command.getResponse();
        if (response != null)
        {
            result.setServerResult(this.command.getCommand());
            result.setCategory(ErrorCategory.SERVER_INTERFACE);
            result.setStatusCode(1);
            // The network error number becomes the code as text, with status 1; with no listener
            // nothing is reported.
            result.setCode(String.valueOf(nNetworkError));
            response.onError(result);
        }
    }

    @Override
    public void onStart()
    {

    }
    
    private void requestTidLogout()
    {
        Logger.verbose(">> requestTidLogout()");
        
        Logger.info(">> Login ID : " + SessionState.getInstance().getTidLoginId());
        
        boolean isLocalAutoLogin = false;
        
        if(SessionState.getInstance().getOidcResponseData() != null)
        {
            // A session OIDC response without a localAutoLoginYn value skips the SSO logout and
            // goes straight to the server logout.
            if(SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn() == null)
            {
                 dataManager.requestAccountLogout(this);
                 
                 return;  
            }
            
            isLocalAutoLogin = "Y".equalsIgnoreCase(SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn()) ? true : false; 
        }
        
        SsoManager manager = new SsoManager();
        
        HashMap<String, String> requestData = buildOidcRequestData(EOidcRequestType.OIDC_REQ_LOGOUT);
        
        // The SSO logout uses the session's TID login ID. Its answer returns on this callback into
        // responseTidSuccess or responseTidError.
        manager.ssoLogout(this.command.getActivity(), requestData, SessionState.getInstance().getTidLoginId(), isLocalAutoLogin, new SSOInterface.ResultCallback()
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
