/*
 * Fetches the question categories from the server, logs details of the first one and stores the
 * whole reply for later use. The constructor builds an argument-free request, sets this object as
 * listener and sends it through the sender singleton. handleQuestionCategories writes the reply
 * into the shared TestState singleton after logging. Failures go to onError, which only logs them
 * and leaves TestState untouched.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.noti.QuestionCategoriesData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.support.QuestionCategoriesRequest;
import com.skt.tlife.ui.activity.hidden.test.TestState;

/**
 * @brief 서버 연동 QuestionCategories 문의 카테고리 TEST 클래스
 */
public class QuestionCategoriesTest implements ResultListener<ServiceResult>, DataListener {

	private RequestStateListener requestSender;

	/**
	 * Sends the question category request on construction; the reply arrives later through
	 * onData or onError.
	 */
	public QuestionCategoriesTest(Context context) {

		Logger.verbose("TlifeQuestionCategoriesTest()");
		this.requestSender = ServerRequestSender.getInstance();
		
		QuestionCategoriesRequest QuestionCategoriesRequest = new QuestionCategoriesRequest(); 
		QuestionCategoriesRequest.setContext(context);
		QuestionCategoriesRequest.setListener(this);
		this.requestSender.send(QuestionCategoriesRequest);
	}

	@Override
	public void onData(Object data) {

		// A reply that is not QuestionCategoriesData throws ClassCastException at this cast.
		handleQuestionCategories((QuestionCategoriesData)data);
	}

	public void handleQuestionCategories(QuestionCategoriesData data) {

	    Logger.info("getRequestID: " + data.getRequestID());
	    Logger.info("getResultMsg: " + data.getResultMsg());
	    Logger.info("getResultCode: " + data.getResultCode());
	    // Only entry 0 is read, here and in the next two calls, so the category list must be
	    // non-empty.
	    Logger.info("getCategoryNm: " + data.getCategoryList().get(0).getCategoryNm());
	    Logger.info("getCategoryCd: " + data.getCategoryList().get(0).getCategoryCd());
	    
	    // Logs the question code taken from the first entry's category code object.
	    Logger.info("getCategoryCd QuestionCode Enum : " + data.getCategoryList().get(0).getCategoryCd().getQuestionCode());
	    
	    // Stored only after the logging, so an exception in the lines above leaves whatever
	    // TestState held before in place.
	    TestState.getInstance().setQuestionCategories(data);
	}

	@Override
	public void onError(ServiceResult errorResult) {

	    Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
	}

}
