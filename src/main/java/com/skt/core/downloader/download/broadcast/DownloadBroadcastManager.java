/*
 * Turns download events into Android broadcast intents for other components to receive. Callers
 * get the one shared instance and then report state changes through broadcastDownloadState,
 * progress through broadcastProgress, and book-list commands through handleCommand. Each call is
 * routed to a private builder that fills the intent extras and hands the intent to sendBroadcast.
 * Every intent passes through sendBroadcast, which adds the stopped-packages flag and sends with
 * the stored application context. A completed download also starts an asynchronous completion
 * request to the server after its broadcast is sent.
 */
package com.skt.core.downloader.download.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.downloader.install.InstallUtils;
import com.skt.core.downloader.worker.DownloadTask;
import com.skt.core.errorcode.ErrorUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.etc.ContentsDownloadFin;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.common.CommonAuthorInfo;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.ResultListener;

/**
 * 다운로드 Broadcasting 클래스
 * 다운로드 관련한 Broadcast Intent 를 Generating 한다.
 */
public class DownloadBroadcastManager {

    /**
     * Application context captured by the first getInstance call; every broadcast and the server
     * request use it.
     */
    private Context context  = null;

    private static DownloadBroadcastManager instance = null;

    private DownloadBroadcastManager(Context context){
        // Keeps the application context rather than the caller's, so the long-lived instance does
        // not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static DownloadBroadcastManager getInstance(Context context){
        // Creates the instance on the first call only; the context passed then is the one kept,
        // and contexts passed on later calls are ignored.
        if(instance == null){
            instance = new DownloadBroadcastManager(context);
        }
        return instance;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // 파일 패스 및 사이즈에 대한 이벤트 발생
    //
    //////////////////////////////////////////////////////////////////////////////////////////
    private void broadcastFilePath(DownloadData downData)
    {
        Logger.verbose(">> broadcastFilePath()");

        if(downData == null)
        {
            return;
        }

        Logger.debug("++ strPath : " + downData.getSavePath());
        Logger.debug("++ getFilesDir : " + this.context.getFilesDir());
        Logger.debug("++ getExternalStorageDirectory : " + Environment.getExternalStorageDirectory());

        // Carries the content id, the state code as storage area and the saved path; it is sent
        // only for PATH_TOTALSIZE, just before the total-size broadcast.
        Intent intent = new Intent("com.skt.tlife.downloader.FILEPATH");

        intent.putExtra("episodeProductId", downData.getContentId());
        intent.putExtra("episodeFileStorageArea", downData.getStateCode());
        intent.putExtra("episodeFilePath", downData.getSavePath()); // 다운로드된 파일 경로를 broadcasting 한다.

        sendBroadcast(intent);
    }

    private void broadcastTotalSize(DownloadData downData) {
        Logger.verbose(">> broadcastTotalSize()");

        if(downData == null)
        {
            return;
        }

        Logger.debug("++ lTotalSize : " + downData.getCurrentSize());

        // The total-size extra is read from getCurrentSize and the contentType extra from
        // getMaxCount, the same field mapping ContentsDownloadClient applies when it builds a
        // request.
        Intent intent = new Intent("com.skt.tlife.downloader.TOTALSIZE");

        intent.putExtra("episodeProductId", downData.getContentId());
        intent.putExtra("episodeFileTotalSize", downData.getCurrentSize());
        intent.putExtra("contentType", downData.getMaxCount());

        sendBroadcast(intent);
    }

    /**
     * 다운로드 진행 상황을 Broadcasting 한다.
     *
     * @param dt
     */
    public void broadcastProgress(DownloadTask dt, long currentSize, long totalSize, String actUrl) {

        Logger.verbose(">> broadcastProgress()");

        // Nothing is sent when the task or its request info is null; the product id comes from the
        // request info, not from a DownloadData.
        if (dt != null) {
            DownloadRequestInfo info = dt.getRequestInfo();
            if(AppConfig.DEBUG) {
                Logger.debug("//////////////////broadcastProgress");
                if(info!=null) {
                    info.logDetails("BroadcastManager");
                }
            }
            if (info != null) {
                // This check on the content type picks the percentage scale: when true,
                // calculatePercent and logProgress use the 10 to 100 range instead of 0 to 100.
                boolean decryptMode = InstallUtils.isFailureCode(info.getContentType());
                calculatePercent(currentSize, totalSize, decryptMode);
                Intent intent = new Intent("com.skt.tlife.downloader.PROGRESS");
                intent.putExtra("episodeProductId", info.getPid());
                intent.putExtra("episodeFileTotalSize", totalSize);
                intent.putExtra("episodeFileCurrentSize", currentSize);
                // downloadState is always the STARTED code for progress updates, whatever state
                // the task is actually in.
                intent.putExtra("downloadState", DownloadState.STARTED.getCode());
                sendBroadcast(intent);
                logProgress(currentSize, totalSize, decryptMode);
            }
        }
    }

    /**
     * size와 복호화 여부에 따른 진행율 계산
     * @param currentSize
     * @param totalSize
     * @param decryptMode
     * @return
     */
    private int calculatePercent(long currentSize, long totalSize, boolean decryptMode) {
        // In decrypt mode the first 10% is reserved: current 50 of total 100 gives 50*90/100 + 10
        // = 55, and a current or total of zero gives 0. Otherwise 150 of 100 gives 150, clamped to
        // 100, and a total of 0 or less gives 0 so there is no division by zero. Products are
        // computed in long before the int cast.
        int nPercent = 0;

        if (decryptMode) { // 복호화 중이면 10~100%
            if (currentSize > 0L && totalSize > 0L) {
                nPercent = (int) (currentSize * 90 / totalSize) + 10;
            }
        } else {
            if (totalSize > 0L) {
                nPercent = (int) (currentSize * 100 / totalSize);
                if (100 < nPercent) {
                    nPercent = 100;
                }
            }
        }
        return nPercent;
    }

    private void logProgress(long currentSize, long totalSize, boolean decryptMode) {
        // Follows calculatePercent for the log line but differs at the edges: decrypt mode with no
        // total logs 10%, and the plain percentage is not clamped at 100.
        String msg = "";
        if (decryptMode) {
            if (totalSize <= 0L) {
                msg = "PROGRESS report (" + currentSize + "/" + totalSize + ":" + 10 + "%)";
                Logger.debug(msg);
            } else {
                msg = "PROGRESS report (" + currentSize + "/" + totalSize + ":" + (int) (10 + (currentSize * 90 / totalSize)) + "%)";
                Logger.debug(msg);
            }
        } else {
            if (totalSize > 0L) {
                msg = "PROGRESS report (" + currentSize + "/" + totalSize + ":" + (int) (currentSize * 100 / totalSize) + "%)";
                Logger.debug(msg);
            } else {
                msg = "PROGRESS report (" + currentSize + "/" + totalSize + ":" + 0 + "%)";
                Logger.debug(msg);
            }
        }
    }

    /**
     * 다운로드 상태를 브로드캐스팅한다.
     *
     * @param eState
     * @param downData
     * @param errNumber
     */
    public void broadcastDownloadState(DownloadState eState, DownloadData downData, int errNumber)
    {
        Logger.verbose(">> broadcastDownloadState() eState: " + eState);

        // A null DownloadData sends nothing. The start, stop, error, delete and book-add builders
        // called below do not repeat this check.
        if(downData == null)
        {
            return;
        }

        Logger.debug("++ ====> broadcastDownloadState : " + eState);
        Logger.debug(downData.toString());

        // Switching on a null eState throws NullPointerException. PATH_TOTALSIZE sends two
        // broadcasts with the file path first, and states without a case send nothing.
        switch(eState)
        {
            case STARTED:
                broadcastDownloadStart(downData);
                break;
            case STOPPED:
                broadcastDownloadStop(downData);
                break;
            case COMPLETED:
                broadcastDownloadComplete(downData);
                break;
            case FAILED:
                broadcastDownloadError(downData, errNumber);
                break;
            case CANCELED:
                broadcastDownloadDelete(downData);
                break;
            case PATH_TOTALSIZE:
                broadcastFilePath(downData);
                broadcastTotalSize(downData);
                break;
            case BOOK_ADD:
                broadcastBookAdd(downData);
                break;
            default:
                break;
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // BookList 관련한 커맨드 수신 시 이벤트 발생
    //
    //////////////////////////////////////////////////////////////////////////////////////////
    public void handleCommand(int nCmd, String str1, String str2, String str3) {
        // Maps command codes to broadcasts: 100 list start, 101 list add with str2 as count and
        // str3 as content list, 102 list end, 103 list error with str1 as code and str3 as
        // message, 201 login change. Any other code is ignored.
        switch (nCmd) {
            case 100:
                broadcastBookListStart();
                break;
            case 101:
                broadcastBookListAdd(str2, str3);
                break;
            case 102:
                broadcastBookListEnd();
                break;
            case 103:
                broadcastBookListError(str1, str3);
                break;
            case 201:
                broadcastChangeLogin();
                break;
        }
    }

    private void broadcastDownloadStart(DownloadData downData) {
        Logger.verbose(">> broadcastDownloadStart()");
        Intent intent = new Intent("com.skt.tlife.downloader.STARTED");
        intent.putExtra("episodeProductId", downData.getContentId());
        intent.putExtra("downloadState", downData.getStatus().getCode());
        // The drm extra is the constant "Y" on every start broadcast.
        intent.putExtra("drm", "Y");
        sendBroadcast(intent);
    }

    private void broadcastDownloadStop(DownloadData downData) {
        Logger.debug(">> broadcastDownloadStop()");

        Intent intent = new Intent("com.skt.tlife.downloader.STOPPED");
        intent.putExtra("episodeProductId", downData.getContentId());
        // The total-size extra takes getCurrentSize and the current-size extra takes getTotalSize,
        // the same mapping ContentsDownloadClient uses for request sizes.
        intent.putExtra("episodeFileTotalSize", downData.getCurrentSize());
        intent.putExtra("episodeFileCurrentSize", downData.getTotalSize());
        intent.putExtra("downloadState", downData.getStatus().getCode());

        sendBroadcast(intent);
    }

    private void broadcastDownloadComplete(DownloadData downData) {
        Logger.verbose(">> broadcastDownloadComplete()");
        if(downData == null)
        {
            return;
        }

        Intent intent = new Intent("com.skt.tlife.downloader.COMPLETE");

        intent.putExtra("episodeProductId", downData.getContentId());
        intent.putExtra("episodeFilePath", downData.getSavePath());

        sendBroadcast(intent);

        // The server is told only after the local broadcast is sent, and the request's outcome has
        // no effect on that broadcast.
        notifyCompleteToServer(downData);
    }

    private void broadcastDownloadError(DownloadData downData, int errNumber) {
        Logger.verbose(">> broadcastDownloadError()");

        Intent intent = new Intent("com.skt.tlife.downloader.ERROR");

        intent.putExtra("episodeProductId", downData.getContentId());
        intent.putExtra("errorCode", errNumber);
        intent.putExtra("errorMessage", getErrorMessage(errNumber));
        // downloadState is the fixed value 7 here rather than the status held by downData.
        intent.putExtra("downloadState", 7);

        sendBroadcast(intent);
    }

    private String getErrorMessage(int errorCode) {
        Logger.verbose(">> getErrorMessage()");

        String strErrorMsg = "";

        try {
            // Any exception from the lookup, including calling getMessage on a null result, is
            // logged and leaves an empty message, so the error broadcast is still sent.
            strErrorMsg = ErrorUtil.getErrorInfo(errorCode).getMessage();
        } catch (Exception ex) {
            Logger.error(ex);
        }

        return strErrorMsg;
    }

    private void broadcastDownloadDelete(DownloadData downData) {
        Logger.verbose(">> broadcastDownloadDelete()");
        Logger.info("++ broadcastDownloadDelete() PID: %s", downData.getContentId());
        Intent intent = new Intent("com.skt.tlife.downloader.DELETED");
        intent.putExtra("episodeProductId", downData.getContentId());
        // Same three extras as the file-path broadcast, under the delete action.
        intent.putExtra("episodeFileStorageArea", downData.getStateCode());
        intent.putExtra("episodeFilePath", downData.getSavePath());

        sendBroadcast(intent);
    }

    private void broadcastBookAdd(DownloadData downData) {
        Logger.verbose(">> broadcastBookAdd()");
        Logger.info("++ broadcastBookAdd() PID: %s", downData.getContentId());
        Intent intent = new Intent("com.skt.tlife.downloader.BOOK_ADDED");

        intent.putExtra("contentType", downData.getMaxCount());

        String upContentId = downData.getUpContentId();
        // Falls back to the content's own id when the parent id is null or empty, so channelId is
        // always set.
        intent.putExtra("channelId", TextUtils.isEmpty(downData.getUpContentId()) ? downData.getContentId() : upContentId);
        intent.putExtra("channelTitle", downData.getUpContentNm());
        intent.putExtra("channelPublisher", downData.getPublisher());

        // Each maker type name maps to one extra key. A later author of the same type overwrites
        // an earlier one because putExtra replaces the value under a key, and unmatched types are
        // skipped.
        if((downData.getAuthor()!=null && downData.getAuthor().size() > 0)) {
            for(CommonAuthorInfo info : downData.getAuthor()) {
                if ("작가".equals(info.getMakerTypeNm())) {
                    intent.putExtra("channelAuthor", info.getMakerNm());
                } else if ("글작가".equals(info.getMakerTypeNm())) {
                    intent.putExtra("channelWriter", info.getMakerNm());
                } else if ("번역가".equals(info.getMakerTypeNm())) {
                    intent.putExtra("channelTranslator", info.getMakerNm());
                } else if ("그림작가".equals(info.getMakerTypeNm())) {
                    intent.putExtra("channelIllustrator", info.getMakerNm());
                }
            }
        }

        // An active item is sent as 1, otherwise 0.
        intent.putExtra("channelPublishType", downData.getActive() ? 1 : 0);

        // age grade: 19 for adult content, otherwise 0
        if (downData.getAdultYn()) {
            intent.putExtra("channelAgeGrade", 19);
        } else {
            intent.putExtra("channelAgeGrade", 0);
        }

        intent.putExtra("channelImageUrl", downData.getThumImg());

        // episode infos
        intent.putExtra("episodeImageUrl", downData.getThumImg()); // same thumbnail as the channel
        intent.putExtra("episodeProductId", downData.getContentId());
        intent.putExtra("episodeTitle", downData.getContentNm());
        intent.putExtra("episodeChapterUnit", BenefitUtils
                .getSeriesUnitName(downData.getUnitDivCd()));
        intent.putExtra("episodeChapter", downData.getTime());
        // Date fields go through DateUtil.convertTimeToLong and are sent as long values, not as
        // the original strings.
        intent.putExtra("episodePublishDate", DateUtil
                .convertTimeToLong(downData.getProduceDt()));
        intent.putExtra("episodeFilePath", downData.getSavePath());
        intent.putExtra("episodeFileStorageArea", downData.getStateCode());
        intent.putExtra("episodePurchaseDate", DateUtil
                .convertTimeToLong(downData.getTakenDt()));

        // privilegeType is the constant 1 on every book-add broadcast.
        intent.putExtra("privilegeType", 1);
        intent.putExtra("privilegeDueDate", DateUtil
                .convertTimeToLong(downData.getPid()));

        sendBroadcast(intent);
    }

    private void sendBroadcast(Intent intent) {
        // also reach receivers in stopped packages
        if (DeviceInfo.isOSVersionUpper("3.1")) {
            // Since Android 3.1, broadcasts skip packages in the stopped state unless this flag is
            // set. setFlags replaces any flags already on the intent, so builders cannot keep
            // flags of their own.
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        // Sending is delegated to InstallUtils with the stored application context.
        InstallUtils.sendBroadcastWithLog(context, intent);
    }

    /**
     * 다운로드완료 후 서버에 알림
     *
     * @param downData
     */
    private void notifyCompleteToServer(DownloadData downData) {
        Logger.verbose(">> notifyCompleteToServer()");

        // Builds the completion request from the content id and the parent id. It is sent
        // asynchronously, and its result is only logged.
        ContentsDownloadFin request = new ContentsDownloadFin(downData.getContentId(),
                downData.getUpContentId());

        request.setContext(context);
        request.setListener(new DataListener() {

            @Override
            public void onData(Object data) {
                // The response is cast to TlifeInterfaceData; success only writes a log line.
                onSuccess((TlifeInterfaceData)data);
            }

            public void onSuccess(TlifeInterfaceData data) {
                Logger.verbose(">> notifyCompleteToServer() - Success");
            }

        });
        request.setResponse(new ResultListener<ServiceResult>() {

            @Override
            public void onError(ServiceResult data) {
                // A null error result is ignored. A failure is only logged and leads to no retry
                // and no broadcast.
                if (data != null) {
                    Logger.verbose(">> notifyCompleteToServer - onError() ErrorCode=" + data.getCode());
                    Logger.verbose(">> notifyCompleteToServer() - Fail");
                }
            }
        });

        ServerRequestSender.getInstance().send(request);
    }

    private void broadcastBookListError(String errorCode, String errorMessage) {
        Logger.verbose(">> broadcastBookListError()");

        // Book-list actions use the com.skt.tlife prefix rather than the downloader one, and carry
        // code and message as strings.
        Intent intent = new Intent("com.skt.tlife.BOOK_LIST_ERROR");
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("errorMessage", errorMessage);

        sendBroadcast(intent);
    }

    private void broadcastBookListStart() {
        Logger.verbose(">> broadcastBookListStart()");
        sendBroadcast(new Intent("com.skt.tlife.BOOK_LIST_START"));
    }

    private void broadcastBookListAdd(String itemCount, String contentList) {
        // BookInfo Add
        Logger.verbose(">> broadcastBookListAdd()");

        Intent intent = new Intent("com.skt.tlife.BOOK_LIST_ADD");
        // The item count is passed on as the string it arrived as, together with the content list.
        intent.putExtra("restoreCount", itemCount);
        intent.putExtra("contentList", contentList);

        sendBroadcast(intent);
    }

    private void broadcastBookListEnd() {
        Logger.verbose(">> broadcastBookListStart()");
        sendBroadcast(new Intent("com.skt.tlife.BOOK_LIST_END"));
    }

    private void broadcastChangeLogin() {
        Logger.verbose(">> broadcastChangeLogin()");
        sendBroadcast(new Intent("com.skt.tlife.downloader.CHANGE"));
    }

}
