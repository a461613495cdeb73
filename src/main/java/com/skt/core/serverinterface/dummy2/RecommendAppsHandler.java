/*
 * Serves the recommended-apps request. onSuccess keeps the request and, unless it is blocking,
 * registers this handler with a data manager, which later calls onResult with data or onProgress
 * with an error code. onStart skips the data manager: it maps a fixed JSON payload into
 * RecommendAppsData and delivers it at once. Every callback reads the request field, so onSuccess
 * has to run first. Data reaches the caller only through the request's deliverResult, and errors
 * reach it through notifyRequestError or the listener's onError.
 */
package com.skt.core.serverinterface.dummy2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.main.common.RecommendAppsRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.recommend.RecommendAppsData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

/**
 * makeInterfaceDataManager, dataManager, isError, notifyRequestError, initGson and gson are not
 * declared here and come from InterfaceSequence or its supertypes.
 */
public class RecommendAppsHandler extends InterfaceSequence {

    /**
     * Holds the latest request; a later onSuccess call replaces it, so one instance serves one
     * request at a time.
     */
    private RecommendAppsRequest request = null;

    @Override
    public void onSuccess(final Request<?> request) {
        Logger.verbose(">> doStart()");
        // Throws ClassCastException for any other request type; onResult and onProgress both read
        // this field, so it must be set before them.
        this.request = (RecommendAppsRequest) request;

        // Only non-blocking requests are registered; a blocking one gets no result through
        // onResult.
        if (!this.request.isBlocking()) {
            makeInterfaceDataManager(this.request.getContext());
            // Registers this handler as the callback, so the reply for this request comes back
            // through its own onResult or onProgress.
            dataManager.requestRecommendApps(this);
        }
    }

    @Override
    public void onResult(InterfaceData data, int status) {
        Logger.verbose(">> onChangeData()");
        // The base-class handling runs before the outcome is checked, so it applies to failed
        // results as well.
        super.onResult(data, status);
        // Both the result code and the error code go into isError; only a false answer counts as
        // success.
        if (!isError(data.getResultCode(), data.getErrorCode())) {
            // The cast assumes the data manager produced RecommendAppsData; any other
            // InterfaceData subtype throws ClassCastException.
            request.deliverResult((RecommendAppsData) data);
        }
        else {
            // Both the request and the failing data go to the inherited notifier, which reports
            // the error for this request.
            notifyRequestError(request, data);
        }
    }

    /**
     * Reports an error to the request's listener: errorCode becomes the text code of a new
     * ServiceResult that is tagged with the request's command.
     */
    @Override
    public void onProgress(int what, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();
        ResultListener resultListener = request.getResponse();
        // Without a listener, the ServiceResult is built but nothing is reported.
        if (resultListener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // Status 1 is set for every error reported here, whatever errorCode holds.
            errorResult.setStatusCode(1);
            // For example, errorCode -1 becomes the code "-1".
            errorResult.setCode(String.valueOf(errorCode));
            resultListener.onError(errorResult);
        }
    }

    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        // Called before gson is used in the fromJson call below.
        initGson();

        RecommendAppsData data = new RecommendAppsData();

        // The payload holds two categories, two banners and two apps, and each app has two entries
        // in appImgList. Each app's appCategoryId matches one categoryId, CAT01 or CAT02, so the
        // app list refers only to listed categories. The apps carry expoOrder "2" and "1", the
        // reverse of their listed order. Numbers such as appSize and rewardTicketAmt are written
        // as quoted strings.
        String responseData = "{\n" +
                "        \"code\": \"SUC_PROC_0000\",\n" +
                "        \"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "        \"response\": {\n" +
                "                \"categoryList\": [\n" +
                "                        {\n" +
                "                                \"categoryId\": \"CAT01\",\n" +
                "                                \"categoryNm\": \"커피\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"categoryId\": \"CAT02\",\n" +
                "                                \"categoryNm\": \"베이커리\"\n" +
                "                        }\n" +
                "                ],\n" +
                "                \"bannerList\": [\n" +
                "                        {\n" +
                "                                \"bannerTitle\": \"첫번째 배너1\",\n" +
                "                                \"bannerSubTitle\": \"첫번째 서브배너1\",\n" +
                "                                \"bannerImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "                                \"randingAppId\": \"TStore\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"bannerTitle\": \"두번째 배너1\",\n" +
                "                                \"bannerSubTitle\": \"두번째 서브배너1\",\n" +
                "                                \"bannerImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "                                \"randingAppId\": \"Nate\"\n" +
                "                        }\n" +
                "                ],\n" +
                "                \"appList\": [\n" +
                "                        {\n" +
                "                                \"appTitle\": \"TStore\",\n" +
                "                                \"appSubTitle\": \"티스토어\",\n" +
                "                                \"pkgNm\": \"pkg.Tstore\",\n" +
                "                                \"appDwldUrl\": \"store.google.com\",\n" +
                "                                \"appId\": \"TStoreID\",\n" +
                "                                \"appIconUrl\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "                                \"appImgList\": [\n" +
                "                                        {\n" +
                "                                                \"appImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\"\n" +
                "                                        },\n" +
                "                                        {\n" +
                "                                                \"appImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\"\n" +
                "                                        }\n" +
                "                                ],\n" +
                "                                \"appIntroMsg\": \"TStore를 써요\",\n" +
                "                                \"appIntroUrl\": \"http://www.tstore.com\",\n" +
                "                                \"appDesc\": \"티스토어 설명\",\n" +
                "                                \"addUpdDate\": \"2016-11-11 11:11:11\",\n" +
                "                                \"appVer\": \"3.0\",\n" +
                "                                \"appSize\": \"100000\",\n" +
                "                                \"appCategoryId\": \"CAT01\",\n" +
                "                                \"sktOnlyYn\": \"Y\",\n" +
                "                                \"rewardTicketAmt\": \"5\",\n" +
                "                                \"participateYn\": \"Y\",\n" +
                "                                \"expoOrder\": \"2\",\n" +
                "                                \"regDt\": \"2001-01-01 01:01:01\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"appTitle\": \"NATE\",\n" +
                "                                \"appSubTitle\": \"네이트\",\n" +
                "                                \"pkgNm\": \"pkg.Nate\",\n" +
                "                                \"appDwldUrl\": \"store.google.com\",\n" +
                "                                \"appId\": \"NATEID\",\n" +
                "                                \"appIconUrl\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "                                \"appImgList\": [\n" +
                "                                        {\n" +
                "                                                \"appImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\"\n" +
                "                                        },\n" +
                "                                        {\n" +
                "                                                \"appImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\"\n" +
                "                                        }\n" +
                "                                ],\n" +
                "                                \"appIntroMsg\": \"Nate를 써요\",\n" +
                "                                \"appIntroUrl\": \"http://www.nate.com\",\n" +
                "                                \"appDesc\": \"네이트 설명\",\n" +
                "                                \"addUpdDate\": \"2016-08-12 12:12:12\",\n" +
                "                                \"appVer\": \"2.0\",\n" +
                "                                \"appSize\": \"33300000\",\n" +
                "                                \"appCategoryId\": \"CAT02\",\n" +
                "                                \"sktOnlyYn\": \"N\",\n" +
                "                                \"rewardTicketAmt\": \"100\",\n" +
                "                                \"participateYn\": \"N\",\n" +
                "                                \"expoOrder\": \"1\",\n" +
                "                                \"regDt\": \"2001-07-07 07:07:07\"\n" +
                "                        }\n" +
                "                ]\n" +
                "        }\n" +
                "}";

        //Parse the dummy response
        final JsonObject jsonRoot = new JsonParser().parse(responseData).getAsJsonObject();
        // Only the object under "response" is mapped: it is turned back into JSON text with
        // toString and read by Gson into RecommendAppsData, so top-level keys are not part of the
        // mapped data.
        data = gson.fromJson(jsonRoot.get("response").toString(), RecommendAppsData.class);
        // The top-level message is copied into the data by hand, since it lies outside the mapped
        // subtree.
        data.setResultMsg(jsonRoot.get("message").getAsString());
        // The result code is set to 0 directly because "code" is not mapped. Delivery here
        // bypasses onResult, so isError3 never checks this data.
        data.setResultCode(0);

        //notify data
        request.deliverResult(data);
    }
}
