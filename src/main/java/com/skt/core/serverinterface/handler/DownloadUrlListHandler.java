/*
 * Requests content data for a list of ids in pages of 50, one server request per page, and reports
 * progress through DownloadBroadcastManager. onSuccess copies the ids into urlList, works out the
 * page count and sends the first page. Each successful onResult broadcasts that page's JSON,
 * requests the next page while remainingPage is above zero, and hands the page data to the
 * request. getRequestContentId consumes urlList and decrements remainingPage, so the list and the
 * counters are shared state that must move together.
 */
package com.skt.core.serverinterface.handler;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.app.ApplicationCore;
import com.skt.core.downloader.download.broadcast.DownloadBroadcastManager;
import com.skt.core.serverinterface.a.d.etc.ContentsList;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

import java.util.ArrayList;
import java.util.List;

public class DownloadUrlListHandler extends InterfaceSequence {
    /**
     * Set by onSuccess and read by onResult and onProgress, so those callbacks rely on onSuccess
     * having run first.
     */
    private ContentsList request = null;
    /**
     * remainingPage counts pages not yet requested; it drops when a page is taken off the list,
     * not when its answer arrives.
     */
    private int totalCount = 0, remainingPage = 0, totalPage = 0;
    /**
     * Working copy of the ids, so whole pages can be removed from its front without touching the
     * request's own list.
     */
    private List<String> urlList = new ArrayList<String>();

    @Override
    public void onSuccess(Request<?> cmd) {
        Logger.verbose(">> doStart()");
        request = (ContentsList)cmd;
        // A blocking request sends nothing and leaves the counters at zero.
        if(!request.isBlocking()) {
            Context context = request.getContext();
            // Command 100 goes out once before any page is requested, 101 follows each received
            // page, and 102 follows the last one.
            DownloadBroadcastManager.getInstance(context).handleCommand(100, "", "", "");
            totalCount = request.getUrlList().size();
            // Example: 120 ids give 3 pages, so both counters start at 3.
            this.remainingPage = totalPage = this.getTotalPage(totalCount);
            this.urlList.addAll(request.getUrlList());
            makeInterfaceDataManager(context);
            // With an empty id list remainingPage is 0, so null is passed here as the ids.
            dataManager.requestContentsList(this, getRequestContentId(this.urlList));
        }
    }

    @Override
    public void onResult(InterfaceData response, int requestType) {
        Logger.verbose(">> onChangeData()");
        super.onResult(response, requestType);
        // An error ends the paging: no further page is requested and command 102 is not sent.
        if(isInterfaceError(response.getResultCode(), response.getErrorCode())) notifyRequestError(request, response);
        else {
            DownloadUrlListData downloadUrlListData = (DownloadUrlListData)response;
            // Page info is read before the next request, so it numbers the page just received,
            // such as "1/3" for the first of three.
            DownloadBroadcastManager.getInstance(ApplicationCore.getContext()).handleCommand(101, "", this.getPageInfo(), downloadUrlListData.getJsonObj().toString());
            Logger.debug(">> JsonObj : " + downloadUrlListData.getJsonObj().toString());
            // The next page is requested before this page is delivered to the request.
            if(this.remainingPage > 0) this.requestNextPageData();
            else DownloadBroadcastManager.getInstance(ApplicationCore.getContext()).handleCommand(102, "", "", "");
            request.deliverResult(downloadUrlListData);
        }
    }

    @Override
    public void onProgress(int resultCode, int errorCode) {
        Logger.verbose(">> onChangeError()");
        // errorCode becomes the ServiceResult code with status 1; if the request has no listener,
        // nothing is reported.
        ServiceResult error = new ServiceResult();
        ResultListener response = request.getResponse();
        if(response != null) {
            error.setServerResult(request.getCommand());
            error.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            error.setStatusCode(1);
            error.setCode(String.valueOf(errorCode));
            response.onError(error);
        }
    }

    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
    }

    private boolean isInterfaceError(int resultCode, String errorCode) {
        Logger.verbose(">> isInterfaceError()");
        // && binds tighter than ||, so a nonzero result code is always an error, while with result
        // 0 both SUC_PROC_0000 and ERR_REQ_9999 count as success, compared without regard to case.
        return resultCode != 0 || !"SUC_PROC_0000".equalsIgnoreCase(errorCode) && !"ERR_REQ_9999".equalsIgnoreCase(errorCode);
    }

    // 50 ids per page, a partial page counts as one
    private int getTotalPage(int totalCount) {
        int pageCount = totalCount / 50;
        if(totalCount % 50 != 0) ++pageCount;

        Logger.info(">> getTotalPage() : " + pageCount);
        return pageCount;
    }

    // Takes the next 50 ids off the list; on the last page the whole remaining list is sent
    private List<String> getRequestContentId(List<String> urlList) {
        List subList = urlList;
        ArrayList tempList;
        if(this.remainingPage <= 0) {
            Logger.error(new Object[]{">> 요청할 데이터 없음"});
            subList = null;
        } else {
            tempList = new ArrayList();
            // On the last page no copy is made: urlList itself is returned, holding the at most 50
            // ids left.
            if(this.remainingPage == 1) {
                --this.remainingPage;
                Logger.info(">> getRequestContentId() : " + this.remainingPage);
            } else {
                for(int i = 0; i < 50; ++i) {
                    tempList.add(urlList.get(i));
                }

                // Removal goes by value and drops the first equal id each time; because tempList
                // holds the front ids in order, exactly the first 50 go even when ids repeat.
                for(int i = 0; i < 50; ++i) {
                    urlList.remove(tempList.get(i));
                }

                // Example: with 120 ids the calls return 50, 50 and then the last 20, leaving
                // remainingPage at 2, 1 and 0.
                --this.remainingPage;
                Logger.info(">> getRequestContentId() : " + this.remainingPage);
                subList = tempList;
            }
        }

        return subList;
    }

    private void requestNextPageData() {
        if(this.remainingPage > 0) {
            Logger.verbose(">> requestNextPageData()");
            DownloadUrlListHandler.this.makeInterfaceDataManager(ApplicationCore.getContext());
            dataManager.requestContentsList(DownloadUrlListHandler.this, DownloadUrlListHandler.this.getRequestContentId(DownloadUrlListHandler.this.urlList));
        }
    }

    private String getPageInfo() {
        return String.valueOf(totalPage - remainingPage) + "/" + String.valueOf(totalPage);
    }
}
