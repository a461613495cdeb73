/*
 * Registers a question on the server with a fixed category, title and description, then logs the
 * outcome. The constructor fills both text fields first, builds the request from them, sets this
 * object as listener and sends it through the sender singleton. The reply is handled as the base
 * TlifeInterfaceData, so only the request ID, result message and result code are logged. Failures
 * are logged by onError.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.support.QuestionRequest;

/**
 * @brief 서버 연동 QuestionRegister Test 클래스
 */
public class QuestionRegisterTest implements ResultListener<ServiceResult>, DataListener {

	private RequestStateListener requestSender;

	/**
	 * The title and description are set once in the constructor and read only when the request is
	 * built.
	 */
	private String title;
	private String description;
	
	/**
	 * Sends the question register request on construction; the reply comes back through onData
	 * or onError.
	 */
	public QuestionRegisterTest(Context context) {

		// These fields must be assigned before the request is built, because the request takes
		// their values.
		this.title = "Question Register Test Title";
        this.description = "Question Register Test Description";
		
		Logger.verbose("TlifeQuestionTest()");
		this.requestSender = ServerRequestSender.getInstance();
		
		// The category is fixed at QUESTION_CODE_ETC, so every run sends the same category, title
		// and description.
		QuestionRequest QuestionRegisterRequest = new QuestionRequest(EQuestionCategoryCode.QUESTION_CODE_ETC, this.title, this.description); 
		QuestionRegisterRequest.setContext(context);
		QuestionRegisterRequest.setListener(this);
        this.requestSender.send(QuestionRegisterRequest);
	}

	@Override
	public void onData(Object data) {

		// The cast to the base type accepts any reply derived from TlifeInterfaceData.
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
