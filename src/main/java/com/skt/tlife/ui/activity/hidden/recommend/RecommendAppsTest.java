/*
 * Requests the recommended app list when an instance is built, logs the reply and stores the
 * service sequence of its first app in the shared TestState. The constructor attaches the Context
 * and this object as listener and sends the request; onData casts the reply to RecommendAppsData
 * and passes it to showRecommendApps, while onError only logs the ServiceResult. TestState is the
 * only state outside this class that it changes.
 */
package com.skt.tlife.ui.activity.hidden.recommend;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.main.common.RecommendAppsRequest;
import com.skt.core.serverinterface.data.main.recommend.AppListInfo;
import com.skt.core.serverinterface.data.main.recommend.RecommendAppsData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class RecommendAppsTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener serverManager;

    public RecommendAppsTest(Context context) {
        Logger.verbose("TlifeRecommendAppsTest()");

        serverManager = ServerRequestSender.getInstance();

        RecommendAppsRequest request = new RecommendAppsRequest();
        request.setContext(context);
        request.setListener(this);

        serverManager.send(request);
    }

    @Override
    public void onData(Object data) {
        // The cast expects RecommendAppsData; another type throws ClassCastException.
        RecommendAppsData recommendAppsData = (RecommendAppsData) data;

        showRecommendApps(recommendAppsData);
    }

    public void showRecommendApps(RecommendAppsData recommendAppsData) {
        Logger.info("getRequestID: " + recommendAppsData.getRequestID());
        Logger.info("getResultMsg: " + recommendAppsData.getResultMsg());
        Logger.info("getResultCode: " + recommendAppsData.getResultCode());

        // Only the first app is used: its element is cast to AppListInfo and its gettSvcSeq value
        // becomes the extra key. An empty list makes get(0) throw, and an element of another type
        // makes the cast throw, so in either case the extra key is left unchanged.
        TestState.getInstance().setExtraKey(((AppListInfo) recommendAppsData.getAppListInfo().get(0)).gettSvcSeq());
    }

    @Override
    public void onError(ServiceResult result) {
        // On error nothing is written to TestState, so the extra key keeps whatever value it had.
        Logger.info("getRequestID: " + result.getServerResult());
        Logger.info("getErrorCode: " + result.getCode());
        Logger.info("getErrorMsg: " + result.getMessage());
    }
}
