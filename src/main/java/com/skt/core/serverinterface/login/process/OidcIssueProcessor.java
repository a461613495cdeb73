/*
 * Requests OIDC issue values from the server for an OidcIssueTestRequest and hands the parsed
 * result back to that request. onSuccess starts the call through the inherited data manager. The
 * answer then arrives in one of two places: onResult stores the state, client secret and nonce in
 * SessionState before delivering, and onProgress turns a network error into a ServiceResult for
 * the listener. The command field is set in onSuccess and read by both callbacks, so onSuccess
 * must run first.
 */
package com.skt.core.serverinterface.login.process;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.errorcode.ServiceResult.ErrorCategory;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.OidcIssueTestRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcIssueData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

public class OidcIssueProcessor extends InterfaceSequence
{
    /**
     * The request being served; it is set on each onSuccess and used afterwards to deliver the
     * result or reach its response listener.
     */
    private OidcIssueTestRequest command = null;
    private Context context = null;
    
    @Override
    public void onSuccess(Request<?> request)
    {
        Logger.verbose(">> doStart()");
        
        this.command = (OidcIssueTestRequest) request;
        
        // A blocking request stops here, so no server call is made and neither onResult nor
        // onProgress is expected for it.
        if(this.command.isBlocking())
        {
            return;
        }
        
        this.context = this.command.getContext();
        
        makeInterfaceDataManager(this.context);
        
        dataManager.requestOidcIssue(this, this.command.getRequestType());
    }
    
    @Override
    public void onResult(InterfaceData interfaceData, int nServiceType)
    {
        Logger.verbose(">> onChangeData()");
        
        super.onResult(interfaceData, nServiceType);
        
        if(isError(interfaceData.getResultCode(), interfaceData.getErrorCode()))
        {
            notifyRequestError(this.command,interfaceData);
        }
        else
        {
            LoginOidcIssueData oidcData = (LoginOidcIssueData) interfaceData;
            
            // The session values are stored before delivery, so code that reacts to the delivered
            // result already finds them in SessionState.
            SessionState.getInstance().setTidLoginInfo(oidcData.getState(), oidcData.getClientSecret(), oidcData.getNonce());
            
            this.command.deliverResult(((LoginOidcIssueData) interfaceData));
        }
    }
    
    @Override
    public void onProgress(int nInterfaceDataID, int nNetworkError)
    {
        Logger.verbose(">> onChangeError()");
        
        ServiceResult result = new ServiceResult();
        
        ResultListener response = this.command.getResponse();
        // With no listener the network error is dropped. Otherwise the error number becomes the
        // code as text (for example 12 becomes "12"), with status 1 and the server-interface
        // category.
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
    public void onStart()
    {

    }
}
