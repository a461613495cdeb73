/*
 * Reads the user's select settings from the server and logs the code and flag of the first two
 * entries. The constructor builds the request, sets this object as listener and sends it through
 * the sender singleton. The reply reaches onData, which casts it to SelectListData, or onError,
 * which logs the failure. SelectSettingTest writes the same kind of entries through the same
 * SelectListInfo type.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.core.serverinterface.a.d.etc.SelectList;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

/**
 * @brief 서버 연동 SelectList Test 클래스.<br>
 *        나의 정보 설정 값을 조회하는 것.
 */
public class SelectListTest implements ResultListener<ServiceResult>, DataListener {
    
    private RequestStateListener requestSender;

    /**
     * Sends the select list request on construction with true as its only argument; the reply
     * comes back through onData or onError.
     */
    public SelectListTest(Context context) {

        Logger.verbose("TlifeSelectListTest()");
        this.requestSender = ServerRequestSender.getInstance();    

        SelectList SelectListRequest = new SelectList(true); 
        SelectListRequest.setContext(context);
        SelectListRequest.setListener(this);
        this.requestSender.send(SelectListRequest);
    }

    @Override
    public void onData(Object data) {

        // The cast assumes a SelectListData reply; any other type throws ClassCastException.
        handleSelectList((SelectListData)data);
    }

    public void handleSelectList(SelectListData data) {

        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        // Entries 0 and 1 are read by fixed index, so the reply must hold at least two items.
        Logger.info("0 : getSelectItemCd: " + data.getSelectList().get(0).getSelectItemCd());
        // The flag is read as a boolean through isSelectItemYn; SelectSettingTest sets the same
        // field with setSelectItemYn.
        Logger.info("0 : isSelectItemYn: " + data.getSelectList().get(0).isSelectItemYn());
        Logger.info("1 : getSelectItemCd: " + data.getSelectList().get(1).getSelectItemCd());
        Logger.info("1 : isSelectItemYn: " + data.getSelectList().get(1).isSelectItemYn());
    }

    @Override
    public void onError(ServiceResult errorResult) {
        
        // The failure is logged as three lines: server result, code and message.
        Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
    }
}
