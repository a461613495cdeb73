/*
 * Sends a PurchaseboxSet request to the server, or answers it with an embedded success reply.
 * onSuccess keeps the request and, unless it is blocking, passes purchase type, id, key and
 * confirm number to the data manager with this handler as the callback. onResult routes the reply
 * to the error notifier or the request, and onProgress reports a bare error code to the request's
 * listener. The no-argument onStart builds a success result without a server call, so onSuccess
 * must have stored the request first.
 */
package com.skt.core.serverinterface.dummy.response;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.mybox.PurchaseboxSet;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class TlifeDummyHandler extends InterfaceSequence  {

    /**
     * Null until onSuccess runs; every other callback dereferences it.
     */
    private PurchaseboxSet request = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");

        this.request = (PurchaseboxSet)request;

        if (this.request.isBlocking() == false){
        	
            makeInterfaceDataManager(this.request.getContext());

            dataManager.requestPurchaseboxSet( this, this.request.getPurchaseType() , this.request.getPurchaseId() , this.request.getPurchaseKey() , this.request.getConfirmNumber());
        }
    }

    @Override
    public void onResult(InterfaceData interfaceData, int foregroundColor) {
        Logger.verbose(">> onChangeData()");

        super.onResult(interfaceData,foregroundColor);

        if ( isError( interfaceData.getResultCode(), interfaceData.getErrorCode() )) {
            notifyRequestError( request , interfaceData);
        }
        else{
            // A successful reply that is not a TlifeInterfaceData throws ClassCastException here.
            request.deliverResult( (TlifeInterfaceData) interfaceData );
        }

    }

	@SuppressWarnings("unused")
	@Override
    public void onProgress(int progressType, int errorCode) {
        Logger.verbose(">> onChangeError()");

        // The report carries status code 1 and errorCode as a decimal string; with no listener on
        // the request nothing is reported.
        ServiceResult serviceResult = new ServiceResult();
        ResultListener responseListener = null;

        responseListener = request.getResponse();

        if(responseListener != null){
            serviceResult.setServerResult( request.getCommand() );
            serviceResult.setCategory( ServiceResult.ErrorCategory.SERVER_INTERFACE );
            serviceResult.setStatusCode(1);
            serviceResult.setCode( String.valueOf(errorCode) );
            responseListener.onError( serviceResult );
        }
    }

    // Delivers a canned success response instead of asking the server
    @Override
    public void onStart( ) {

        Logger.verbose(">> responseDummyData()");

        // The embedded reply has only code and message, with no response body, so no Gson binding
        // or initGson call is needed.
        String dummyJson =
                "{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n" +
                "}\n";

        TlifeInterfaceData tlifeInterfaceData = new TlifeInterfaceData();
        
        //CREATE JSON ROOT
        JsonObject docRoot = new JsonParser().parse(dummyJson).getAsJsonObject();
        
        //RESPONSE MESSAGE
        tlifeInterfaceData.setResultMsg(docRoot.get("message").getAsString());
        
        //SET RESPONSE CODE
        tlifeInterfaceData.setResultCode(0);

        // Delivered directly, without the isError check used in onResult.
        request.deliverResult( tlifeInterfaceData );
    }
}
