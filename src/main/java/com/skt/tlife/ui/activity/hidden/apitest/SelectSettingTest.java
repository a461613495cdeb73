/*
 * Builds a list of two select-setting entries, each with a fixed code and a flag of true, and
 * sends them to the server in one request, then logs the outcome. The constructor does all the
 * building, sets this object as listener and sends the request through the sender singleton. The
 * reply is handled as the base TlifeInterfaceData, so only the common result fields are logged.
 * Failures go to onError.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.core.serverinterface.a.d.etc.SelectPut;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 서버 연동 SelectSetting Test 클래스
 */
public class SelectSettingTest implements ResultListener<ServiceResult>, DataListener {

	private RequestStateListener requestSender;

	public SelectSettingTest(Context context) {

		Logger.verbose("TlifeSelectSettingTest()");
		this.requestSender = ServerRequestSender.getInstance();
		// The list keeps insertion order, so the entries go out as the first code and then the
		// second.
		List<SelectListData.SelectListInfo> selectList = new ArrayList<SelectListData.SelectListInfo>();
		// SelectListInfo is an inner class, so each instance needs an enclosing SelectListData; a
		// new one is created just for that purpose and not kept.
		SelectListData.SelectListInfo info = ( (new SelectListData()).new SelectListInfo());

		info.setSelectItemCd("US00601");
		info.setSelectItemYn(true);

		selectList.add(info);

		// A second enclosing SelectListData is created rather than reusing the first one, so each
		// entry has its own outer instance.
		SelectListData.SelectListInfo info2 = ( (new SelectListData()).new SelectListInfo());

		info2.setSelectItemCd("US00602");
		info2.setSelectItemYn(true);

		selectList.add(info2);

		// The second argument is a fixed literal and is passed as it stands.
		SelectPut SelectSettingRequest = new SelectPut(selectList, "I"); 
		SelectSettingRequest.setContext(context);
		SelectSettingRequest.setListener(this);
        this.requestSender.send(SelectSettingRequest);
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
