/*
 * Fetches a purchase box list for a PurchaseboxList request, either from the server or from an
 * embedded reply. onSuccess keeps the request in the shared field and, unless the request is
 * blocking, prepares the data manager and asks it for the list. The server reply comes back into
 * onResult, which sends errors to the error notifier and data to the request. onProgress turns a
 * bare error code into a ServiceResult for the request's listener. The no-argument onStart parses
 * fixed JSON and delivers it, so onSuccess must have stored the request before any of the other
 * three run.
 */
package com.skt.core.serverinterface.dummy.response;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.mybox.PurchaseboxList;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.box.PurchaseboxListData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

/**
 * Runs a PurchaseboxList request. The normal path starts a server call keyed by the inquire type
 * code and routes the reply through onResult. The no-argument onStart skips the server and hands
 * over a fixed reply.
 */
public class PurchaseboxDummyHandler extends InterfaceSequence  {

    /**
     * Stays null until onStart(Request) runs. onResult, onProgress and onStart() all dereference
     * it, so they must not run before it is set.
     */
    private PurchaseboxList request = null;

    /**
     * Casting here throws ClassCastException for any request that is not a PurchaseboxList. The
     * field is stored before the blocking test, so a blocking request is kept for later callbacks
     * even though no call is started for it.
     */
    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");

        this.request = (PurchaseboxList)request;

        // Only a non-blocking request starts a server call; for a blocking one this method does
        // nothing more after storing it.
        if (this.request.isBlocking() == false){
        	
            // Runs with the request's context ahead of the dataManager call on the next line,
            // which depends on it.
            makeInterfaceDataManager(this.request.getContext());

            dataManager.requestPurchaseboxList(this, this.request.getInquireTypeCode());
        }
    }

    /**
     * The base class sees every reply, error or not, before it is routed to the request.
     */
    @Override
    public void onResult(InterfaceData interfaceData, int foregroundColor) {
        Logger.verbose(">> onChangeData()");

        super.onResult(interfaceData,foregroundColor);

        // Both the result code and the error code feed the error test. Only the success branch
        // casts, so an error reply of any InterfaceData type reaches notifyRequestError without a
        // cast.
        if ( isError( interfaceData.getResultCode(), interfaceData.getErrorCode() )) {
            notifyRequestError( request , interfaceData);
        }
        else{
            // The cast throws ClassCastException if a successful reply is not a
            // PurchaseboxListData.
            request.deliverResult( (PurchaseboxListData) interfaceData );
        }

    }

	/**
	 * Builds a ServiceResult with category SERVER_INTERFACE, status code 1 and the error code as a
	 * decimal string, for example errorCode 503 gives code "503". When the request has no
	 * listener, nothing is built into a report and the error goes nowhere.
	 */
	@SuppressWarnings("unused")
	@Override
    public void onProgress(int progressType, int errorCode) {
        Logger.verbose(">> onChangeError()");

        ServiceResult serviceResult = new ServiceResult();
        ResultListener responseListener = null;

        responseListener = request.getResponse();

        if(responseListener != null){
            // Ties the report to the command of the stored request, so this needs onSuccess to
            // have run first.
            serviceResult.setServerResult( request.getCommand() );
            serviceResult.setCategory( ServiceResult.ErrorCategory.SERVER_INTERFACE );
            serviceResult.setStatusCode(1);
            serviceResult.setCode( String.valueOf(errorCode) );
            responseListener.onError( serviceResult );
        }
    }

    // Delivers a canned purchase box response instead of asking the server
    @Override
    public void onStart( ) {

        // Runs before gson is used below.
        initGson();
        
        // The fixed text has a top-level code, message and response; response holds totPrchsCount
        // and a purchaseList of six entries whose values are all JSON strings, including the
        // numbers. Only message and response are read below.
        String dummyJson = "{\n        \"code\": \"SUC_PROC_0000\",\n" +
                "        \"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "        \"response\": {\n" +
                "                \"totPrchsCount\": \"2\",\n" +
                "                \"purchaseList\": [\n" +
                "                        {\n" +
                "                                \"prchsBoxSeq\": \"1\",\n" +
                "                                \"usrNo\": \"10103\",\n" +
                "                                \"benefitId\": \"BENEFITID12349898\",\n" +
                "                                \"cpnId\": \"TLFCPN20151130123000\",\n" +
                "                                \"selectDealCd\": \"DP20703\",\n" +
                "                                \"orderNo\": \"00416041238442\",\n" +
                "                                \"orderDt\": \"2016-09-01 21:22:00\",\n" +
                "                                \"paymentMeansCd\": \"5000\",\n" +
                "                                \"paymentAmt\": \"5000\",\n" +
                "                                \"useStatusCd\": \"DP21001\",\n" +
                "                                \"paymentStatusCd\": \"PR00101\",\n" +
                "                                \"repImgUrl\": \"\",\n" +
                "                                \"prodNm\": \"상품 명\",\n" +
                "                                \"prodDcTypeCd\": \"CP10201\",\n" +
                "                                \"prodDcPrice\": \"5000\",\n" +
                "                                \"prodUseEndDt\": \"2016-09-31 00:00:00\",\n" +
                "                                \"benefitNm\": \"혜택명\",\n" +
                "                                \"freeYn\": \"N\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"prchsBoxSeq\": \"2\",\n" +
                "                                \"usrNo\": \"10103\",\n" +
                "                                \"benefitId\": \"BENEFITID12349898\",\n" +
                "                                \"cpnId\": \"TLFCPN20151130123000\",\n" +
                "                                \"selectDealCd\": \"DP20703\",\n" +
                "                                \"orderNo\": \"00416041238442\",\n" +
                "                                \"orderDt\": \"2016-09-01 21:22:00\",\n" +
                "                                \"paymentMeansCd\": \"5000\",\n" +
                "                                \"paymentAmt\": \"4000\",\n" +
                "                                \"useStatusCd\": \"DP21001\",\n" +
                "                                \"paymentStatusCd\": \"PR00102\",\n" +
                "                                \"repImgUrl\": \"\",\n" +
                "                                \"prodNm\": \"상품 명\",\n" +
                "                                \"prodDcTypeCd\": \"CP10201\",\n" +
                "                                \"prodDcPrice\": \"4000\",\n" +
                "                                \"prodUseEndDt\": \"2016-09-31 00:00:00\",\n" +
                "                                \"benefitNm\": \"혜택명\",\n" +
                "                                \"freeYn\": \"N\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"prchsBoxSeq\": \"3\",\n" +
                "                                \"usrNo\": \"10103\",\n" +
                "                                \"benefitId\": \"BENEFITID12349898\",\n" +
                "                                \"cpnId\": \"TLFCPN20151130123000\",\n" +
                "                                \"selectDealCd\": \"DP20703\",\n" +
                "                                \"orderNo\": \"00416041238442\",\n" +
                "                                \"orderDt\": \"2016-09-01 21:22:00\",\n" +
                "                                \"paymentMeansCd\": \"5000\",\n" +
                "                                \"paymentAmt\": \"6000\",\n" +
                "                                \"useStatusCd\": \"DP21001\",\n" +
                "                                \"paymentStatusCd\": \"PR00103\",\n" +
                "                                \"repImgUrl\": \"\",\n" +
                "                                \"prodNm\": \"상품 명\",\n" +
                "                                \"prodDcTypeCd\": \"CP10204\",\n" +
                "                                \"prodDcPrice\": \"0\",\n" +
                "                                \"prodUseEndDt\": \"2016-09-31 00:00:00\",\n" +
                "                                \"benefitNm\": \"혜택명\",\n" +
                "                                \"freeYn\": \"N\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"prchsBoxSeq\": \"4\",\n" +
                "                                \"usrNo\": \"10103\",\n" +
                "                                \"benefitId\": \"BENEFITID12349898\",\n" +
                "                                \"cpnId\": \"TLFCPN20151130123000\",\n" +
                "                                \"selectDealCd\": \"DP20703\",\n" +
                "                                \"orderNo\": \"00416041238442\",\n" +
                "                                \"orderDt\": \"2016-09-01 21:22:00\",\n" +
                "                                \"paymentMeansCd\": \"5000\",\n" +
                "                                \"paymentAmt\": \"7000\",\n" +
                "                                \"useStatusCd\": \"DP21001\",\n" +
                "                                \"paymentStatusCd\": \"PR00104\",\n" +
                "                                \"repImgUrl\": \"\",\n" +
                "                                \"prodNm\": \"상품 명\",\n" +
                "                                \"prodDcTypeCd\": \"CP10203\",\n" +
                "                                \"prodDcPrice\": \"4000\",\n" +
                "                                \"prodUseEndDt\": \"2016-09-31 00:00:00\",\n" +
                "                                \"benefitNm\": \"혜택명\",\n" +
                "                                \"freeYn\": \"N\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"prchsBoxSeq\": \"5\",\n" +
                "                                \"usrNo\": \"10103\",\n" +
                "                                \"benefitId\": \"BENEFITID12349898\",\n" +
                "                                \"cpnId\": \"TLFCPN20151130123000\",\n" +
                "                                \"selectDealCd\": \"DP20703\",\n" +
                "                                \"orderNo\": \"00416041238442\",\n" +
                "                                \"orderDt\": \"2016-09-01 21:22:00\",\n" +
                "                                \"paymentMeansCd\": \"5000\",\n" +
                "                                \"paymentAmt\": \"1000\",\n" +
                "                                \"useStatusCd\": \"DP21001\",\n" +
                "                                \"paymentStatusCd\": \"PR00105\",\n" +
                "                                \"repImgUrl\": \"\",\n" +
                "                                \"prodNm\": \"상품 명\",\n" +
                "                                \"prodDcTypeCd\": \"CP10202\",\n" +
                "                                \"prodDcPrice\": \"30\",\n" +
                "                                \"prodUseEndDt\": \"2016-09-31 00:00:00\",\n" +
                "                                \"benefitNm\": \"혜택명\",\n" +
                "                                \"freeYn\": \"N\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"prchsBoxSeq\": \"6\",\n" +
                "                                \"usrNo\": \"10103\",\n" +
                "                                \"benefitId\": \"BENEFITID12349898\",\n" +
                "                                \"cpnId\": \"TLFCPN20151130123000\",\n" +
                "                                \"selectDealCd\": \"DP20703\",\n" +
                "                                \"orderNo\": \"00416041238442\",\n" +
                "                                \"orderDt\": \"2016-09-01 21:22:00\",\n" +
                "                                \"paymentMeansCd\": \"5000\",\n" +
                "                                \"paymentAmt\": \"3000\",\n" +
                "                                \"useStatusCd\": \"DP21001\",\n" +
                "                                \"paymentStatusCd\": \"PR00106\",\n" +
                "                                \"repImgUrl\": \"\",\n" +
                "                                \"prodNm\": \"상품 명\",\n" +
                "                                \"prodDcTypeCd\": \"CP10201\",\n" +
                "                                \"prodDcPrice\": \"2000\",\n" +
                "                                \"prodUseEndDt\": \"2016-09-31 00:00:00\",\n" +
                "                                \"benefitNm\": \"혜택명\",\n" +
                "                                \"freeYn\": \"Y\"\n" +
                "                        }\n" +
                "                ]\n" +
                "        }\n" +
                "}";
        
        
        PurchaseboxListData purchaseboxListData = new PurchaseboxListData();
                 
        //INIT ROOT
        JsonObject root = new JsonParser().parse(dummyJson).getAsJsonObject();
        
        // Turns the response subtree back into text and binds it to PurchaseboxListData with the
        // gson prepared by initGson. Because the embedded text always contains "response",
        // root.get cannot return null here.
        PurchaseboxListData responseData = gson.fromJson( root.get("response").toString() , PurchaseboxListData.class );
        
        // The top-level message becomes the result message on the bound data.
        responseData.setResultMsg(root.get("message").getAsString());
        
        purchaseboxListData = responseData;
        
        // The parsed data goes straight to the request without the isError check that onResult
        // applies to server replies.
        request.deliverResult( purchaseboxListData );
    }
}
