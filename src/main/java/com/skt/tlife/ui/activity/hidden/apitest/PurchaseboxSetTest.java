/*
 * Sends one purchase box set request with fixed arguments and logs the outcome. The constructor
 * builds the request, sets this object as listener and sends it through the sender singleton. The
 * reply is handled as the base TlifeInterfaceData, because only the request ID, result message and
 * result code are logged. Errors are logged by onError.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.box.EPurchaseType;
import com.skt.core.serverinterface.a.d.mybox.PurchaseboxSet;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

/**
 * @brief 서버 연동 PurchaseboxSet Test 클래스
 */
public class PurchaseboxSetTest implements ResultListener<ServiceResult>, DataListener {

	private RequestStateListener requestSender;

	public PurchaseboxSetTest(Context context) {

		Logger.verbose("TlifePurchaseboxSetTest()");
		this.requestSender = ServerRequestSender.getInstance();
		
		// EPurchaseType.E and the two string arguments are fixed literals, so every run sends an
		// identical request.
		PurchaseboxSet PurchaseboxRequest = new PurchaseboxSet(EPurchaseType.E, "", ""); 
		PurchaseboxRequest.setContext(context);
		PurchaseboxRequest.setListener(this);
        this.requestSender.send(PurchaseboxRequest);
	}

    @Override
    public void onData(Object data) {

        // The cast targets the base TlifeInterfaceData, so any reply type derived from it is
        // accepted.
        handleResult((TlifeInterfaceData)data);
    }

	public void handleResult(TlifeInterfaceData data) {

		Logger.info("getRequestID: " + data.getRequestID());
		Logger.info("getResultMsg: " + data.getResultMsg());
		Logger.info("getResultCode: " + data.getResultCode());
	}

	@Override
	public void onError(ServiceResult errorResult) {

	    Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
	}

}
