/*
 * Asks the server for the points balance and logs the reply. A Points request is built with no
 * arguments, given this object as listener and passed to the sender singleton. The reply reaches
 * onData, which casts it to PointsData and logs the common result fields plus the remaining
 * amount. A failure reaches onError, which logs the server result, code and message.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.etc.PointsData;
import com.skt.core.serverinterface.a.d.etc.Points;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

/**
 * @brief 서버 연동 Points Test 클래스
 */
public class PointsTest implements ResultListener<ServiceResult>, DataListener {

	private RequestStateListener requestSender;

	/**
	 * Sends the points request on construction; the reply arrives later through onData or
	 * onError.
	 */
	public PointsTest(Context context) {

		Logger.verbose("TlifePointsTest()");
		this.requestSender = ServerRequestSender.getInstance();
		
		Points PointsRequest = new Points(); 
		PointsRequest.setContext(context);
		PointsRequest.setListener(this);
        this.requestSender.send(PointsRequest);
	}

    @Override
    public void onData(Object data) {

        // The cast assumes the reply is PointsData; any other reply type throws
        // ClassCastException.
        handlePoints((PointsData)data);
    }

    public void handlePoints(PointsData data) {

        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        // The remaining amount is the only field this check logs beyond the three common result
        // fields.
        Logger.info("getRemainAmt: " + data.getRemainAmt());
    }

	@Override
	public void onError(ServiceResult errorResult) {

	    Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
	}

}
