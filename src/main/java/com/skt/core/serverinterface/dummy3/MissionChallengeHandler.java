/*
 * Runs the mission challenge exchange for a MissionChallengeRequest. onSuccess stores the request
 * and, for a non-blocking one, forwards the mission type, benefit, rank, mission, ticket mission
 * and product ids to the data manager, registering this handler for the reply. onResult lets the
 * base class see the reply, then calls either notifyRequestError or deliverResult. onProgress
 * turns a bare failure number into a ServiceResult for the request's listener. onStart answers
 * with a fixed success message and makes no server call.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.MissionChallengeRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.common.MissionChallengeData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class MissionChallengeHandler extends InterfaceSequence {

    /**
     * Stays null until onSuccess, so onResult, onProgress or onStart called first would throw
     * NullPointerException.
     */
    private MissionChallengeRequest request = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        this.request = (MissionChallengeRequest) request;

        // When the request is blocking, this method returns after storing it, without creating a
        // manager.
        if (!this.request.isBlocking()) {
            makeInterfaceDataManager(this.request.getContext());
            // Six values pass through unchecked, in this fixed order; null ids reach the manager
            // as given.
            dataManager.requestMissionChallenge(this, this.request.getMissionType(), this.request.getBeId(), this.request.getSetRank(), this.request.getMsId(), this.request.getTicketMsId(), this.request.getProdId());
        }
    }

    @Override
    public void onResult(InterfaceData resultData, int requestId) {
        Logger.verbose(">> onChangeData()");
        super.onResult(resultData, requestId);

        // A reply counts as success only when isError returns false for its result and error codes
        // together.
        if (isError(resultData.getResultCode(), resultData.getErrorCode())) {
            notifyRequestError(request, resultData);

        } else {
            // A reply of any other InterfaceData subtype makes this cast throw ClassCastException.
            request.deliverResult((MissionChallengeData) resultData);
        }
    }

    @Override
    public void onProgress(int requestID, int errorcode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();

        ResultListener listener = request.getResponse();

        if (listener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            errorResult.setCode(String.valueOf(errorcode));
            listener.onError(errorResult);
        }
    }

    /**
     * make dummy response
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
        JsonParser gson = new JsonParser();

        JsonObject origianlJsonElement = gson.parse("{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n" +
                "}\n").getAsJsonObject();

        MissionChallengeData data = new MissionChallengeData();
        data.setResultMsg(origianlJsonElement.get("message").getAsString());
        // Code 0 is set directly, and only the message is copied from the inline JSON.
        data.setResultCode(0);

        request.deliverResult(data);
    }
}
