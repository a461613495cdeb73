/*
 * Sends a recommendation code from a Recomcode request to the server and delivers the plain
 * TlifeInterfaceData reply. onSuccess stores the request and, unless it is blocking, passes
 * getRecomCode() to the data manager with this task as the callback. onResult reports errors or
 * delivers the data. onStart instead builds a result from a message-only JSON literal with result
 * code 0.
 */
package com.skt.core.serverinterface.terms;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.member.Recomcode;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class TlifeAgreementTask extends InterfaceSequence {

    /**
     * Set in onSuccess; onResult, onProgress and onStart all dereference it without a null check.
     */
    private Recomcode request = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        this.request = (Recomcode) request;

        if (!this.request.isBlocking()) {
            // 데이터 매니저 생성
            makeInterfaceDataManager(this.request.getContext());

            // 서버 요청
            dataManager.requestRecommendCode(TlifeAgreementTask.this, this.request.getRecomCode());
        }
    }

    @Override
    public void onResult(InterfaceData data, int actionSID) {
        Logger.verbose(">> onChangeData()");
        super.onResult(data, actionSID);

        TlifeInterfaceData resultData = null;

        if(isError(data.getResultCode(), data.getErrorCode())) {
            notifyRequestError(request, data);
        } else {
            resultData =(TlifeInterfaceData)data;
            request.deliverResult(resultData);
        }
    }

    /**
     * Error report with status code 1 and the action id as code text; it is skipped when no
     * listener is set.
     */
    @Override
    public void onProgress(int progress, int actionSID) {
        Logger.verbose(">> onChangeError()");

        ServiceResult serviceResult = new ServiceResult();
        ResultListener responseListener = request.getResponse();

        if (responseListener != null) {
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            serviceResult.setStatusCode(1);
            serviceResult.setCode(String.valueOf(actionSID));
            responseListener.onError(serviceResult);
        }
    }

    /**
     * gson is never used here, so initGson is not called. The literal has no response object, so
     * the result carries only the message and a result code of 0.
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        TlifeInterfaceData resultData = new TlifeInterfaceData();

        String rawData = "{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n" +
                "}\n";

        JsonParser jsonParser = new JsonParser();
        JsonObject jsonResult = jsonParser.parse(rawData).getAsJsonObject();

        resultData.setResultMsg(jsonResult.get("message").getAsString());
        resultData.setResultCode(0);

        request.deliverResult(resultData);
    }
}
