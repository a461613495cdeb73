/*
 * Fetches a ticket box list for a TicketboxList request, from the server or from an embedded
 * reply. onSuccess keeps the request and, unless it is blocking, asks the data manager for the
 * list with inquire type, page and page size. Replies pass through onResult to either the error
 * notifier or the request. onProgress reports a bare error code to the request's listener. The
 * no-argument onStart parses fixed JSON, marks it successful and delivers it, relying on the
 * request that onSuccess stored.
 */
package com.skt.core.serverinterface.dummy.response;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.mybox.TicketboxList;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.etc.TicketboxData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class TicketboxDummyHandler extends InterfaceSequence  {

    /**
     * Null until onSuccess runs; onResult, onProgress and onStart() all dereference it.
     */
    private TicketboxList request = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");

        this.request = (TicketboxList)request;

        if (this.request.isBlocking() == false){
        	
            makeInterfaceDataManager(this.request.getContext());

            // Passes this handler as the callback, along with the paging values read from the
            // request.
            dataManager.requestTicketboxList( this, this.request.getInquireTypeCode() , this.request.getPage() , this.request.getPageSize());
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
            // A successful reply that is not a TicketboxData throws ClassCastException here.
            request.deliverResult( (TicketboxData) interfaceData );
        }

    }

	@SuppressWarnings("unused")
	@Override
    public void onProgress(int progressType, int errorCode) {
        Logger.verbose(">> onChangeError()");

        // Only errorCode reaches the report, as a decimal string with status code 1; when the
        // request has no listener nothing is reported.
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

    // Delivers a canned ticket box response instead of asking the server
    @Override
    public void onStart( ) {

        Logger.verbose(">> responseDummyData()");

        initGson();

                // The response object holds totTicketCount and a ticketList of three entries whose
                // values are all JSON strings.
                String dummyJson = "{\n"+
                "\"code\": \"SUC_PROC_0000\",\n"+
                "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n"+
                "\"response\": {\n"+
                "\"totTicketCount\": \"5\",\n"+
                "\"ticketList\": [\n"+
                "{\n"+
                "\"acmlUseDt\": \"2016.08.11\",\n"+
                "\"acmlUseDscr\": \"T life 200% 즐기는 방법\",\n"+
                "\"acmlUseCaseCd \": \"XX10101\",\n"+
                "\"ticketCnt\": \"15\",\n"+
                "\"benefitId\": \"201608111810\",\n"+
                "\"missionId\": \"201608111810\",\n"+
                "\"prodId\": \"TLFCPN20151130103000\"\n"+
                "},\n"+
                "{\n"+
                "\"acmlUseDt\": \"2016.08.15\",\n"+
                "\"acmlUseDscr\": \"T life 300% 즐기는 방법\",\n"+
                "\"acmlUseCaseCd \": \"XX10101\",\n"+
                "\"ticketCnt\": \"25\",\n"+
                "\"benefitId\": \"201608191810\",\n"+
                "\"missionId\": \"201608191810\",\n"+
                "\"prodId\": \"TLFCPN20151130103001\"\n"+
                "},\n"+
                "{\n"+
                "\"acmlUseDt\": \"2016.08.15\",\n"+
                "\"acmlUseDscr\": \"T life 100% 즐기는 방법\",\n"+
                "\"acmlUseCaseCd \": \"XX10101\",\n"+
                "\"ticketCnt\": \"35\",\n"+
                "\"benefitId\": \"201608191810\",\n"+
                "\"missionId\": \"201608191810\",\n"+
                "\"prodId\": \"TLFCPN20151130103001\"\n"+
                "}\n"+
                "]\n"+
                "}\n"+
                "}\n";        
        
        TicketboxData ticketboxData = new TicketboxData();
        
        //INIT ROOT
        JsonObject root = new JsonParser().parse(dummyJson).getAsJsonObject();
        
        // Binds the response subtree to TicketboxData with the gson from initGson; the embedded
        // text always has "response", so root.get returns an element here.
        TicketboxData responseData = gson.fromJson( root.get("response").toString() , TicketboxData.class );

        responseData.setResultMsg(root.get("message").getAsString());

        ticketboxData = responseData;

        // Result code 0 is set by hand because the embedded reply supplies no numeric result code
        // of its own.
        ticketboxData.setResultCode(0);
        
        // Delivered directly, without passing through isError as replies in onResult do.
        request.deliverResult( ticketboxData );
    }
}
