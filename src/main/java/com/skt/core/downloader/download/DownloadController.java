/*
 * Runs a one-at-a-time download pipeline through the singleton DownloadController. UI requests
 * enter through requestAction, which checks storage and dispatches start, resume, stop, cancel and
 * their batch forms. Pending requests wait in DownloadQueue while currentRequest marks the one
 * running download. requestDownload, reached only through a Handler message, pops the next request
 * and hands it to DownloadStarter with the controller as both progress and state listener. Task
 * reports return through onStateChanged, which updates the in-memory DownloadDataManager entry and
 * the DB, broadcasts, notifies listeners, clears currentRequest on final states and posts the next
 * start; each item's priority field holds the code of the last requested action.
 */
package com.skt.core.downloader.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.FileUtil;
import com.skt.common.utility.StringUtil;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.broadcast.DownloadBroadcastManager;
import com.skt.core.downloader.download.control.DownloadDbWriter;
import com.skt.core.downloader.download.control.DownloadFileDeleter;
import com.skt.core.downloader.download.control.DownloadStarter;
import com.skt.core.downloader.download.control.StorageArea;
import com.skt.core.downloader.download.data.BaseDownloadItem;
import com.skt.core.downloader.download.data.DefaultDownloadItem;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.downloader.download.data.DownloadDataHandler;
import com.skt.core.downloader.download.data.DownloadItem;
import com.skt.core.downloader.download.data.DownloadItemFactory;
import com.skt.core.downloader.download.request.ItemRequest;
import com.skt.core.downloader.download.request.Request;
import com.skt.core.downloader.download.request.RequestState;
import com.skt.core.downloader.download.request.RequestType;
import com.skt.core.downloader.listener.ProgressListener;
import com.skt.core.downloader.listener.StateListener;
import com.skt.core.downloader.worker.DownloadTask;
import com.skt.core.downloader.worker.SimpleDownloadTask;
import com.skt.core.receivers.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * Handles internal download tasks.
 * ex)start, stop, cancel, pause, resume, download queue, triggering downloads based on media type
 */
public class DownloadController implements ProgressListener, StateListener {
    private static final int processorCount = Runtime.getRuntime().availableProcessors(); //cpu core count
    /**
     * Filled by the loadDb background thread from dbManager.loadItems() and then read by
     * putDbDataToList and the file-size check in that same thread.
     */
    private static Vector<DownloadData> downloadDbList = null;
    /**
     * Starts the next queued download when a message arrives
     */
    private static Handler.Callback queueCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message tries to start the head of the queue. Extra messages are harmless,
            // because requestDownload returns early while a request is current or the queue is
            // empty.
            DownloadController.getInstance().requestDownload();
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // for a plain Handler, so this callback is the only work done per message.
            return false;
        }
    };
    /**
     * Built during class initialisation with no explicit Looper, so it is bound to the Looper of
     * the thread that first loads this class, and requestDownload runs on that thread.
     */
    private static Handler requestDownloadHandler = new Handler(queueCallback);
    private static final TimeUnit timeUnit = TimeUnit.SECONDS;
    /**
     * Singleton instance of DownloadController
     */
    private static DownloadController instance = new DownloadController();
    /** Context */
    private Context context = null;
    /** Store state and request data related to currently running downloads */
    private Request currentRequest; // 현재다운로드중인 Item
    /**
     * Holds the requests waiting to start; the running request is taken out by pop and kept in
     * currentRequest instead, so a pid is found either here or there.
     */
    private DownloadQueue downloadQueue = null;
    /**
     * Created only in init; updateListAndDB, deleteDownloadDB2, deleteDownloadContent and loadDb
     * use it, so init must have run before any of them.
     */
    private DownloadDataHandler dbManager = null;
    /**
     * In-memory map of DownloadData by pid. In it currentSize holds the full file size (set by
     * checkTotalSizeAndFilePath) and totalSize holds the bytes downloaded so far (set by
     * updateCurrentSize and loadDb).
     */
    private DownloadDataManager downloadList = null;
    /**
     * Created lazily where needed and set to null by initDownloadStateAndReq, so each download
     * after a reset runs on a fresh DownloadStarter.
     */
    private DownloadStarter downloadSequence; // 다운로드 시작
    /**
     * Created on the first progress report in broadcastProgress and reused afterwards.
     */
    private DownloadBroadcastManager broadcaster;
    /**
     * Snapshot of the waiting requests taken on a FAILED report; restartContinueDownload re-queues
     * them and sets this back to null so they are not queued twice.
     */
    private List<Request> continueList = null;
    /** DownloadController download state */
    private DownloadState controllerState = DownloadState.IDLE;
    /** Download Callback State Listener */
    private StateListener stateListener = null;
    /** Download Callback Progress Listener */
    private ProgressListener progressListener = null;
    /** Download Callback State Listener beside the UI's */
    private StateListener extraStateListener = null;
    /**
     * True while a part or batch operation is running; the next task is not started meanwhile.
     */
    private boolean partProcessing = false;
    /**
     * When true, requestDownload compares the current network type with lastNetworkType and fails
     * the head request if they differ; the FAILED handling in onStateChanged also reads it to
     * choose between its two branches.
     */
    private boolean networkErrorHandled = false;
    /**
     * immediately before Network state
     */
    private int lastNetworkType = -1;
    private boolean debugLog = false; // enables the forced logs written by logIfDebug

    /**
     * Private so getInstance is the only way in; context, dbManager and downloadSequence stay null
     * until init supplies a context.
     */
    private DownloadController() {
        Logger.verbose(">> [API] DownloadController() 생성자");
        downloadQueue = DownloadQueue.getInstance();
        downloadList = DownloadDataManager.getInstance();
    }

    /**
     * Returns an instance of DownloadController.
     *
     * @return the instance
     */
    public static DownloadController getInstance() {
        return instance;
    }

    /**
     * Initializes the instance with the application context.
     *
     * @param oContext context
     */
    public void init(Context oContext) {
        Logger.verbose(">> [API] initInstance()");

        Logger.debug("++ [API] oContext : " + oContext);
        // A null context leaves context, dbManager and downloadSequence unset, so a later init
        // call with a real context is still needed.
        if (oContext != null) {
            Logger.debug("++ [API] oContext.getApplicationContext() : " + oContext.getApplicationContext());
            // Keeps the application context, which lives as long as the process, rather than the
            // one passed in.
            this.context = oContext.getApplicationContext();

            // Only the first successful init creates the DB handler; later calls keep the existing
            // one even when given another context.
            if (dbManager == null)
                dbManager = DownloadDataHandler.getInstance(oContext);

            if (downloadSequence == null) {
                downloadSequence = new DownloadStarter();
            }
        }
    }

    /**
     * Updates the downloaded size of the item in the download list.
     *
     * @param pid   ProductId
     * @param nSize savesize
     */
    public void updateCurrentSize(String pid, long nSize) {
        Logger.verbose(">> [API] updateCurrentSizeInDownloadItem() PID: %s CurrentSize: %s", pid, nSize);
        logIfDebug(">> [API] updateCurrentSizeInDownloadItem() PID: %s CurrentSize: %s", pid, nSize);

        // Unknown pids and an empty pid only log, so progress for an item removed from the list is
        // dropped.
        if (downloadList != null && !TextUtils.isEmpty(pid)) {
            DownloadData oItem = downloadList.get(pid);

            if (oItem == null) {
                Logger.info("-- [API] updateCurrentSizeInDownloadItem() PID: %s, DownloadItem is null", pid);
            } else {
                // The downloaded byte count is kept in totalSize; updateListAndDB later writes
                // that field to the DB as the size.
                oItem.setTotalSize(nSize);
                downloadList.replaceItem(oItem);
            }
        } else {
            Logger.info("-- [API] updateCurrentSizeInDownloadItem() PID: %s, m_oDownloadList is null", pid);
        }
    }

    /**
     * Action to be taken based on the parameters called from the UI.
     *
     * @param oDownloadRequestCommandSet Action information
     */
    public void requestAction(Request oDownloadRequestCommandSet) {
        Logger.verbose(">> [API] requestAction()");

        // Only a null request is rejected here; a request with a null item passes and is handled
        // by each action.
        if (!isValidRequest(oDownloadRequestCommandSet)) {
            Logger.error("requestAction parameter is NULL!!!!!");
            return;
        } else {
            // A request without a context gets the controller's; otherwise the controller adopts
            // the request's application context, so the latest caller's context is the one used
            // afterwards.
            if (oDownloadRequestCommandSet.getContext() == null) {
                oDownloadRequestCommandSet.setContext(this.context);
            } else {
                context = oDownloadRequestCommandSet.getContext().getApplicationContext();
            }
        }

        RequestState eAction = oDownloadRequestCommandSet.getState();

        logRequestAction(oDownloadRequestCommandSet, eAction);

        // NONE carries no action, so it is dropped before the storage check and the switch.
        if (RequestState.NONE == eAction) {
            Logger.error(" [API]Invalid Action..........requestAction is NONE");
            return;
        } else {
            // The storage check blocks only START and RESUME of comic or ebook content. For
            // example, a STOP for an ebook with no usable SD card still goes ahead, and PARTRESUME
            // is not checked.
            if (!canDownload(context, oDownloadRequestCommandSet.getRequestType()) &&
                    isStartOrResume(eAction)) {
                Logger.error("-- [API] Error ..........다운로드 받아야할 SDCard가 유효하지 않다.");
                // The item must be non-null here, because its channel id is read for the error
                // report.
                sendErrorWhenEmptySDCard(oDownloadRequestCommandSet.getProductId(), oDownloadRequestCommandSet.getItem().getUpContentId());
                return;
            }
        }

        // States without a case, such as the default branch, are ignored without any callback.
        switch (eAction) {
            case START:
                doStartDownload(oDownloadRequestCommandSet);
                break;
            case RESUME:
                doResumeDownload(oDownloadRequestCommandSet);
                break;
            case STOP:
                doStopDownload(oDownloadRequestCommandSet);
                break;
            case CANCEL:
                doCancelDownload(oDownloadRequestCommandSet);
                break;
            case ALLSTOP:
                doAllStopDownload();
                break;
            case PARTRESUME:
                doPartResumeDownload(oDownloadRequestCommandSet);
                break;
            case PARTSTOP:
                doPartStopDownload(oDownloadRequestCommandSet);
                break;
            case PARTCANCEL:
                doPartCancelDownload(oDownloadRequestCommandSet);
                break;
            case WITHDRAWCANCEL:
                cancelUnstartedItems();
                break;
            default:
                break;
        }
    }

    private void logRequestAction(Request oDownloadRequestCommandSet, RequestState eAction) {
        Logger.verbose("++ [API] +++++++++++++++++++++++++++++++++++requestAction START");

        Logger.verbose("++ [API] requestAction Action : " + eAction);
        Logger.verbose("++ [API] requestAction PID: " + oDownloadRequestCommandSet.getProductId());
        Logger.verbose("++ [API] requestAction ContentType: " + oDownloadRequestCommandSet.getRequestType());
        Logger.verbose("++ [API] requestAction STATE: " + oDownloadRequestCommandSet.getDataItem());

        if (oDownloadRequestCommandSet.getItem() != null) {
            Logger.verbose("++ [API] requestAction getPid: " + oDownloadRequestCommandSet.getItem().getPid());
        }

        Logger.verbose("++ [API] +++++++++++++++++++++++++++++++++++requestAction END");
    }

    /**
     * Only the single-item START and RESUME count; PARTRESUME is not included.
     */
    private boolean isStartOrResume(RequestState eAction) {
        return RequestState.START == eAction || RequestState.RESUME == eAction;
    }

    /**
     * Sets the listener that receives download state callbacks.
     *
     * @param oDownloadStateListener state listener
     */
    public void setStateListener(StateListener oDownloadStateListener) {
        Logger.verbose(">> [API] setDownloadStateListener()");
        this.stateListener = oDownloadStateListener;
    }

    /**
     * Sets a second listener that receives the same state callbacks as the UI's.
     *
     * @param oDownloadStateListener state listener, or null for none
     */
    public void setExtraStateListener(StateListener oDownloadStateListener) {
        this.extraStateListener = oDownloadStateListener;
    }

    /**
     * Sets the listener that receives download progress callbacks.
     *
     * @param oDownloadProgressListener progress listener
     */
    public void setProgressListener(ProgressListener oDownloadProgressListener) {
        Logger.verbose(">> [API] setDownloadProgressListener()");
        this.progressListener = oDownloadProgressListener;
    }

    /**
     * Queues a new start once: a pid already queued or currently downloading is ignored, a pid
     * missing from the download list is first created in the list and DB, and the request is then
     * pushed. If a download is running, the UI gets READY for this item; otherwise a start message
     * is posted.
     */
    private void doStartDownload(Request oDownloadRequestCommandSet) {
        Logger.verbose(">> [API] doStartDownload()");

        Logger.debug("++ [API] doStartDownload() Queue size : " + downloadQueue.size());
        Logger.debug("++ [API] doStartDownload() m_eDownloadControllerState : " + controllerState);

        if (oDownloadRequestCommandSet == null) {
            Logger.info("-- [API] doStartDownload() IDownloadRequestCommandSet is null");

            return;
        }

        // indexOfPid returns -1 when the pid is not queued.
        int index = downloadQueue.indexOfPid(oDownloadRequestCommandSet.getProductId());
        // Check whether there is the content saved in download Queue
        boolean bExistInQueue = -1 == index ? false : true;
        String strPid = oDownloadRequestCommandSet.getProductId();

        // Already queued: do not request it again.
        if (bExistInQueue) {
            Logger.info("-- [API] doStartDownload() %s 콘텐츠가 다운로드 Queue에 존재한다. 다시 다운로드를 요청하지 않음",
                    oDownloadRequestCommandSet.getProductId());
            return;
        }

        // Return if a request comes in while downloading the content
        if (currentRequest != null && (strPid).equals(currentRequest.getProductId())) {
            Logger.info("-- [API] doStartDownload() %s 콘텐츠가 현재 다운로드 중이라서. 다시 다운로드를 요청하지 않음", strPid);
            return;
        }

        // Set the request state to READY.
        oDownloadRequestCommandSet.setDataItem(DownloadState.READY);

        // The stored list entry decides between creating a new item and updating the existing one.
        DownloadData oStartDownloadItem = downloadList.get(strPid);

        if (oStartDownloadItem == null) {
            Logger.info("++ [API] doStartDownload() %s 콘텐츠가 다운로드리스트에 존재하지 않아 추가한다.", strPid);

            // Add the new item to the download list and DB.
            putDownloadItem(oDownloadRequestCommandSet);
        } else {
            DownloadItem oCompHadDuItem = oDownloadRequestCommandSet.getItem();

            if (oCompHadDuItem != null) {
                // Compares the request item's running flag with the stored completed flag; only
                // when they differ is the stored active flag replaced by the running flag and the
                // entry written back.
                boolean isDeleted = oCompHadDuItem.getRunning();
                boolean isCompleted = oStartDownloadItem.getCompleted();

                // oCompHadDuItem은 완료한 파일을 모르고 있기 때문에
                // oStartDownloadItem의 완료한 파일 상태값으로 설정하고
                // 완료한 파일이 삭제했는지를 판단하기 위에선 oCompHadDuItem의 삭제상태값으로 oStartDownloadItem의 완료값에 설정한다.
                if (isDeleted != isCompleted) {
                    oStartDownloadItem.setActive(oCompHadDuItem.getRunning());
                    downloadList.replaceItem(oStartDownloadItem);
                }
            }

            // Records START as the last action, so a later FAILED report for this item is not
            // treated as caused by a stop.
            oStartDownloadItem.setPriority(RequestState.START.getCode());
        }

        // Queued in every case that gets this far, whether or not something is already
        // downloading.
        downloadQueue.push(oDownloadRequestCommandSet);

        if (isDownloading()) {
            Logger.verbose("++ [API] doStartDownload() 다운로드 대기 PID: %s", oDownloadRequestCommandSet.getProductId());

            DownloadData oItem = downloadList.get(strPid);

            if (oItem != null) {
                logIfDebug("++ [API] doStartDownload() 다운로드 대기 PID: %s", oDownloadRequestCommandSet.getProductId());
                // Waiting items get READY through the listeners only; nothing is broadcast for
                // them here.
                updateDownloadStateToUi(oItem, oDownloadRequestCommandSet.getDataItem());
            }
        } else {
            Logger.verbose("++ [API] doStartDownload() 다운로드 요청 PID: %s", oDownloadRequestCommandSet.getProductId());
            logIfDebug("++ [API] doStartDownload() 다운로드 요청 PID: %s", oDownloadRequestCommandSet.getProductId());

            // The start is posted instead of called directly, so requestDownload runs later from
            // the Handler.
            postRequestDownload();
        }
    }

    /**
     * Send waiting messages in case of waiting
     *
     * @param oDataItem  download information
     * @param eDLDataItem state to send
     */
    private void updateDownloadStateToUi(DownloadData oDataItem, DownloadState eDLDataItem) {
        Logger.verbose(">> [API] updateDownloadStateToUi()");

        if (oDataItem == null) {
            Logger.info("-- [API] updateDownloadStateToUi() oItem is null");
            return;
        } else {
            // A throwaway task carries the item's data so listeners receive the same DownloadTask
            // shape as a real download report.
            SimpleDownloadTask oDownloadTask = new SimpleDownloadTask();
            // oDataItem에서 필요한 정보만 뽑아서 넣어라
            DownloadRequestInfo oInfo = makeDownloadRequestInfo(oDataItem);
            oDownloadTask.setRequestInfo(oInfo);
            oDownloadTask.setUrl(oDataItem.getContentId());

            // Result code 0 goes with these UI-only reports; there is no broadcast and no change
            // to the list.
            callbackToUI2(oDownloadTask, eDLDataItem, 0);
        }
    }

    /**
     * Copies a stored item into a DownloadRequestInfo. The sizes swap sides because DownloadData
     * keeps the full size in currentSize and the downloaded bytes in totalSize, while the request
     * info names them the other way.
     */
    private DownloadRequestInfo makeDownloadRequestInfo(DownloadData oDataItem) {
        Logger.verbose(">> [API] makeDownloadRequestInfo()");

        DownloadRequestInfo oInfo = new DownloadRequestInfo();

        oInfo.setTitle(oDataItem.getContentNm());
        oInfo.setPid(oDataItem.getContentId());
        oInfo.setTotalSize(oDataItem.getCurrentSize());
        // maxCount holds the content-type code, for example 14 for a comic or 16 for an ebook.
        oInfo.setContentType(oDataItem.getMaxCount());
        // The item's stateCode is what fills the request info's storage area.
        oInfo.setStorageArea(oDataItem.getStateCode());
        oInfo.setFilePath(oDataItem.getSavePath());
        oInfo.setCurrentSize(oDataItem.getTotalSize());
        oInfo.setDownloadUrl(oDataItem.getDownUrl());
        oInfo.setChannelId(oDataItem.getUpContentId());

        return oInfo;
    }

    /**
     * Creates the list entry for a new request: the DB row is written from the request's item, and
     * the list entry is built by makeContentsDownloadData with the request's state code as its
     * priority.
     */
    private void putDownloadItem(Request oDownloadRequestCommandSet) {
        Logger.verbose(">> [API] putDownloadItem()");

        DownloadData oPutItem = makeContentsDownloadData(oDownloadRequestCommandSet);

        // The DB insert uses the request's own item, not the DownloadData built above.
        insertDownloadItemToDB2(oDownloadRequestCommandSet);

        if (oPutItem != null) {
            // For a START request this stores START's code, the same value doStartDownload sets on
            // existing items.
            oPutItem.setPriority(oDownloadRequestCommandSet.getState().getCode());

            Logger.info("++ [API] putDownloadItem() --> printLog() PID: %s", oPutItem.getContentId());

            printDownloadItem("putDownloadItem()", oPutItem);

            downloadList.put(oPutItem);
        }
    }

    /**
     * Builds a READY DownloadData from the request's item. The item must be a DefaultDownloadItem
     * or null, or the cast throws ClassCastException.
     */
    private DownloadData makeContentsDownloadData(Request oDownloadRequestCommandSet) {
        Logger.verbose(">> [API] makeContentsDownloadData()");

        DefaultDownloadItem oDUItem = (DefaultDownloadItem) oDownloadRequestCommandSet.getItem();
        DownloadData oDownloadData = new DownloadData();

        if (oDUItem != null) {
            oDownloadData.setContentId(oDUItem.getPid());
            oDownloadData.setUpContentId(oDUItem.getUpContentId());
            oDownloadData.setActive(oDUItem.getPaused());
            oDownloadData.setStatus(DownloadState.READY);

            RequestType contentTypeEnum = oDownloadRequestCommandSet.getRequestType();

            // maxCount carries the content type code: 16 for ebooks and 14 for comics, matching
            // convertContentsType. Other request types keep the default.
            if (contentTypeEnum == RequestType.REQ_DOWNLOAD_EBOOK) {
                oDownloadData.setMaxCount(16);
            } else if (contentTypeEnum == RequestType.REQ_DOWNLOAD_COMIC) {
                oDownloadData.setMaxCount(14);
            }

            oDownloadData.setStateCode(oDUItem.getStateCode());
            // active ends as the item's running flag, because this call replaces the paused flag
            // set a few lines above.
            oDownloadData.setActive(oDUItem.getRunning());
            oDownloadData.setContentNm(oDUItem.getTitle());
        }

        // Copies the content-type code into the request item's progress, for example 16 for an
        // ebook request.
        oDownloadRequestCommandSet.getItem().setProgress(oDownloadData.getMaxCount());

        return oDownloadData;
    }

    /**
     * A new DownloadDbWriter is made for each insert, using the controller's current context.
     */
    private void insertDownloadItemToDB2(Request oRequestCommand) {
        Logger.verbose(">> [API] insertDownloadItemToDB()");

        DownloadDbWriter oDBWriter = new DownloadDbWriter(context);

        oDBWriter.requestInsertToDb(oRequestCommand.getItem());
    }

    /**
     * A download counts as running exactly while currentRequest is set; controllerState is not
     * consulted.
     */
    private boolean isDownloading() {
        Logger.verbose(">> [API] isDownloading()");

        boolean bDownloading = currentRequest != null;
        Logger.info("-- [API] isDownloading() bDownloading: " + bDownloading);

        return bDownloading;
    }

    /**
     * Queues an empty message with what 0; the callback ignores the message content, so several
     * posts only cause repeated checks in requestDownload.
     */
    private synchronized void postRequestDownload() {
        Logger.verbose(">> [API] postRequestDownload()");
        logIfDebug(">> [API] postRequestDownload()");

        if (requestDownloadHandler == null) {
            Logger.info("-- [API] postRequestDownload() m_oRequestDownloadHandler is null");
            return;
        }

        // The start is posted rather than called. requestDownload then runs after the current
        // call, for example a state callback that is still cleaning up, has returned.
        requestDownloadHandler.sendEmptyMessage(0);
    }

    // Download the first priority content of the list.
    private synchronized void requestDownload() {
        Logger.verbose(">> [API] requestDownload()");

        // With nothing queued there is nothing to start; no callback is sent.
        if (downloadQueue == null || downloadQueue.size() == 0) {
            Logger.info("-- [API] requestDownload() m_oQueue에 다운로드할 콘텐츠가 없음. ");

            return;
        }

        // Only one download runs at a time; the posted message is simply spent and the next one
        // arrives from a later state report.
        if (isDownloading()) {
            Logger.info("-- [API] requestDownload() 다운로드 중인 상품이 있다.  ");
            return;
        }

        // The head is removed before any checks below, so a request that fails here does not stay
        // queued.
        Request oTopQueue = downloadQueue.pop();

        if (oTopQueue == null) {
            Logger.error("-- [API] requestDownload() req is null");
            return;
        }

        // controllerState goes to READY as soon as a request is taken; it returns to IDLE in
        // initDownloadStateAndReq or on an IDLE report.
        controllerState = DownloadState.READY;
        // From here isDownloading is true, and new START requests only queue and report READY.
        currentRequest = oTopQueue;

        Logger.info("++ [API] requestDownload() 다운로드를 시작한다. PID: %s", oTopQueue.getProductId());

        // After a network error, the request fails if the network type has changed since.
        if (this.networkErrorHandled) {
            // A changed network type fails the request with result code 57664. networkErrorHandled
            // and lastNetworkType are left as they are on this path, so the next request is
            // compared again.
            if (this.lastNetworkType != NetworkChangeReceiver.getNetworkType(context)) {
                SimpleDownloadTask oDownloadTask = new SimpleDownloadTask();

                oDownloadTask.setState(DownloadState.FAILED);
                oDownloadTask.setUrl(oTopQueue.getProductId());
                oDownloadTask.getRequestInfo().setChannelId(oTopQueue.getItem().getUpContentId());

                // The failure goes through onStateChanged like a task report, so the FAILED
                // handling there, including the backup into continueList, applies.
                onStateChanged(oDownloadTask, DownloadState.FAILED, 57664);

                return;
            }

            // Matching network type clears the error flag and forgets the recorded type.
            this.lastNetworkType = -1;
            this.networkErrorHandled = false;
        } else {
            this.lastNetworkType = -1;
        }

        String pid = oTopQueue.getProductId();
        DownloadData oDownLoadData = downloadList.get(pid);

        // A queued pid that has no list entry cannot be started and is reported as FAILED with
        // result code 57667.
        if (oDownLoadData == null) {
            SimpleDownloadTask oDownloadTask = new SimpleDownloadTask();

            oDownloadTask.setState(DownloadState.FAILED);
            oDownloadTask.setUrl(oTopQueue.getProductId());
            oDownloadTask.getRequestInfo().setChannelId(oTopQueue.getItem().getUpContentId());

            onStateChanged(oDownloadTask, DownloadState.FAILED, 57667);

        } else {
            logIfDebug("++ [API] requestDownload() 다운로드를 시작한다. PID: %s", oTopQueue.getProductId());

            // Recreated here because initDownloadStateAndReq drops the previous starter after each
            // finished download.
            if (downloadSequence == null) {
                downloadSequence = new DownloadStarter();
            }

            SimpleDownloadTask oDownloadTask = new SimpleDownloadTask();

            oDownloadTask.setState(DownloadState.PREPARING);
            oDownloadTask.setUrl(oTopQueue.getProductId());
            oDownloadTask.getRequestInfo().setChannelId(oTopQueue.getItem().getUpContentId());

            // PREPARING is reported before the start call; onStateChanged updates the list and
            // listeners for it and returns early without looking for a next task.
            onStateChanged(oDownloadTask, DownloadState.PREPARING, 0);

            // The controller is passed as both listeners, so progress goes to onProgress and state
            // changes to onStateChanged.
            downloadSequence.startDownload(oTopQueue, this, this);
        }
    }

    /**
     * Puts the resumed request with pushTop. If a download is running, that download is stopped
     * instead of started, and the queued resume starts from the stop's state callback.
     */
    private void doResumeDownload(Request oRestartDownloadRequest) {
        Logger.verbose(">> [API] doResumeDownload()");
        logIfDebug(">> [API] doResumeDownload()");

        String pid = oRestartDownloadRequest.getProductId();
        DownloadData oContentDownloadData = downloadList.get(pid);

        // Items found in the list are marked active with RESUME as their last action, so later
        // reports are not taken as a stop or cancel.
        if (oContentDownloadData != null) {
            Logger.info("++ [API] doResumeDownload() %s 콘텐츠가 다운로드리스트에 해당 아이템은 이어받기로 상태값을 변경한다. ", pid);

            oContentDownloadData.setActive(true);
            oContentDownloadData.setPriority(RequestState.RESUME.getCode());
            downloadList.replaceItem(oContentDownloadData);
        }

        // The resume is queued before anything is stopped, so it is waiting when the stop report
        // triggers the next start.
        downloadQueue.pushTop(oRestartDownloadRequest);

        // With a download running, this method only stops it; the queued resume is started later
        // by postNextAction from the stop's report.
        if (isDownloading()) {
            String pid2 = currentRequest.getProductId();

            // Leave the current item alone while it is being installed.
            if (DownloadState.INSTALL_STARTED == currentRequest.getDataItem())
                return;

            // Looks up the running item to read its channel and content type, which choose between
            // stopping one item and stopping the whole channel.
            DownloadData oAluDunInfo = downloadList.get(pid2);

            String aluParentID = oAluDunInfo.getUpContentId();
            int aluDunContentType = oAluDunInfo.getMaxCount();

            // For content types 14, 101 or 16, a resume from a different channel stops every list
            // item of the running item's channel. For example, running comic A1 in channel A and
            // resuming B2 in channel B stops all of channel A; same channel or another type stops
            // only the running item.
            if ((aluDunContentType == 14 || aluDunContentType == 101 || aluDunContentType == 16)
                    && oContentDownloadData != null && aluParentID != null &&
                    !aluParentID.equals(oContentDownloadData.getUpContentId())) {
                Logger.info("++ [API] doResumeDownload() %s 채널의 시리즈물 리스트 모두 일시 정지 한다.", aluParentID);
                logIfDebug("++ [API] doResumeDownload() ChannelId(%s) 채널의 시리즈물 리스트 모두 일시 정지 한다.", aluParentID);

                RequestType eDLContentType = RequestType.REQ_NONE;
                DownloadItem oCompDownloadItem = DownloadItemFactory.getInstance().createItem(eDLContentType, RequestState.PARTSTOP);
                oCompDownloadItem.setItems(getSeriesListInChannelId(aluParentID));

                Request oChannelRequestCommand = new ItemRequest(oCompDownloadItem);
                // The batch stop is built with REQ_NONE and PARTSTOP and carries the pid list;
                // doPartStopDownload removes queued ones and stops the running one.
                doPartStopDownload(oChannelRequestCommand);
            } else {
                logIfDebug("++ [API] doResumeDownload() PID(%s) 다운로드 1개 항목을 일시정지 한다.", pid2);
                // Stops only the current request; the STOP priority set there turns the
                // interrupted task's FAILED report into STOPPED.
                doStopDownload(currentRequest);
            }

            // Returns without posting; nothing is started until the stopped task reports back.
            return;
        }

        // Nothing was running, so the resumed request can be started right away.
        postRequestDownload();
    }

    /**
     * Returns the pids of all list items whose upContentId equals the given channel id, completed
     * ones included, in the list's iteration order.
     */
    private ArrayList<String> getSeriesListInChannelId(String aluParentID) {
        Logger.verbose(">> [API] getSeriesListInChannelId()");

        ArrayList<String> aChannelList = new ArrayList<String>();
        ArrayList<DownloadData> list = new ArrayList<DownloadData>();
        // Iterates a new ArrayList filled from the values, not the values view itself.
        list.addAll(downloadList.values());

        for (DownloadData oItem : list) {

            if (aluParentID.equals(oItem.getUpContentId())) {
                Logger.verbose("++ [API] getSeriesListInChannelId() PID: %s", oItem.getContentId());
                aChannelList.add(oItem.getContentId());
            }
        }

        return aChannelList;
    }

    /**
     * Records the action's code in the item's priority. Empty pid, null action or unknown item
     * change nothing; onStateChanged and isCancelRequestOfDownloadingItem read this value later.
     */
    private void updateDownloadAction(String pid, RequestState action) {
        if (downloadList == null || TextUtils.isEmpty(pid)) {
            return;
        }

        DownloadData oItem = downloadList.get(pid);

        if (action == null || oItem == null) {
            return;
        }

        oItem.setPriority(action.getCode());

        downloadList.replaceItem(oItem);
    }

    /**
     * Only null is treated as invalid.
     */
    private boolean isValidRequest(Request oRequest) {
        if (oRequest == null) {
            return false;
        }

        return true;
    }

    private boolean isMultimediaContent(RequestType contentTypeEnum) {
        Logger.verbose(">> [API] isMultimediaContent()");

        // Only comic and ebook requests count here; any other type, including seed apps, passes
        // the storage check.
        switch (contentTypeEnum) {
            case REQ_DOWNLOAD_COMIC:
            case REQ_DOWNLOAD_EBOOK:
                return true;
            default:
                return false;
        }
    }

    /**
     * Refuses only when both hold: the SD card is not available and the content is a comic or
     * ebook.
     */
    private boolean canDownload(Context cx, RequestType contentTypeEnum) {
        if (!StorageArea.isAvailableDownloadToSDCard(cx) && isMultimediaContent(contentTypeEnum)) {
            return false;
        }

        return true;
    }

    /**
     * Records STOP as the last action before asking for the stop, so a FAILED report caused by the
     * interruption is turned into STOPPED.
     */
    private void doStopDownload(Request oRequest) {
        Logger.verbose(">> [API] doStopDownload()");

        String pid = oRequest.getProductId();

        // updateDownloadAction does nothing for pids missing from the list; the stop request
        // itself is still made.
        updateDownloadAction(oRequest.getProductId(), RequestState.STOP);

        requestStopDownload(pid);
    }

    /**
     * A queued pid is left as it is. If a download is running, stopDownloadTask is asked to stop
     * this pid. With nothing running, a STOPPED report is sent at once.
     */
    private void requestStopDownload(String strPid) {
        Logger.verbose(">> [API] requestStopDownload()");
        logIfDebug(">> [API] requestStopDownload() strPid: " + strPid);

        if (TextUtils.isEmpty(strPid)) {
            Logger.info("-- [API] requestStopDownload() strPid is null");
            return;
        }

        // A request still waiting in the queue stays there; only the log lines below run for it.
        Request stopRequest = downloadQueue.findByPid(strPid);

        if (stopRequest != null) {
            Logger.verbose("++ [API] requestStopDownload()  QUEUE & LiST 확인 바람.....");
            logIfDebug("++ [API] requestStopDownload()  QUEUE & LiST 확인 바람.....");
        } else {
            // The stop goes to the starter with the given pid even when that pid is not the
            // current request's.
            if (isDownloading()) {
                // 다운로드가 진행중이엇으면 다운로드 Hold걸어
                if (downloadSequence == null) {
                    downloadSequence = new DownloadStarter();
                }

                Logger.debug("++ [API] requestStopDownload() m_oDownloadSequence : " + downloadSequence);
                // The second argument is passed as an empty string.
                downloadSequence.stopDownloadTask(strPid, "");
            } else {
                logIfDebug("++ [API] requestStopDownload() 현재 다운로드 중인것이 없어서 sendStoppedDownloadItems() 한다.");
                DownloadData oItem = downloadList.get(strPid);
                String strChennelID = "";

                if (oItem != null) {
                    strChennelID = oItem.getUpContentId();
                }

                // With nothing running, the STOPPED report with result code 185 is produced here
                // and passed through onStateChanged.
                sendStoppedDownloadItems(strPid, strChennelID);
            }
        }

        Logger.verbose("-- [API] requestStopDownload()");
    }

    /**
     * Reports that a comic or ebook cannot be started for lack of SD storage.
     */
    private void sendErrorWhenEmptySDCard(String strPid, String strChannelId) {
        Logger.verbose(">> [API] sendErrorWhenEmptySDCard()");

        SimpleDownloadTask oDLTask = new SimpleDownloadTask();

        oDLTask.setState(DownloadState.STOPPED);
        oDLTask.setUrl(strPid);
        oDLTask.getRequestInfo().setChannelId(strChannelId);

        // The task's own state is STOPPED while the reported state is FAILED with result code
        // 58385; onStateChanged uses the reported state for list updates and callbacks.
        onStateChanged(oDLTask, DownloadState.FAILED, 58385);
    }

    /**
     * Reports a single stop for a pid that is neither queued nor running.
     */
    private void sendStoppedDownloadItems(String strPid, String strChennelID) {
        Logger.verbose(">> [API] sendStoppedDownloadItems()");

        SimpleDownloadTask oDLTask = new SimpleDownloadTask();

        oDLTask.setState(DownloadState.STOPPED);
        oDLTask.setUrl(strPid);
        oDLTask.getRequestInfo().setChannelId(strChennelID);

        onStateChanged(oDLTask, DownloadState.STOPPED, 185);
    }

    /**
     * Cancels one item: the running one is stopped and deleted when its STOPPED report arrives,
     * anything else is cancelled at once through requestCancelSequence.
     */
    private void doCancelDownload(Request oDownloadRequestCommandSet) {
        Logger.verbose(">> [API] doCancelDownload()");

        String pid = oDownloadRequestCommandSet.getProductId();
        if (StringUtil.isBlank(pid)) {
            return;
        }

        // The state is read only for the log line below.
        DownloadState eDatalItem = getDownloadState(pid);

        // CANCEL must be stored before the stop; on the STOPPED report
        // isCancelRequestOfDownloadingItem sees it and sends the item to processCancelRequest for
        // deletion.
        updateDownloadAction(pid, RequestState.CANCEL);

        Logger.verbose("++ [API] doCancelDownload STATE: " + eDatalItem);

        // Only the current request is stopped first; queued or idle items are cancelled without a
        // stop.
        if ((currentRequest != null) && pid.equals(currentRequest.getProductId())) {

            requestStopDownload(pid);
        } else {
            DownloadData pItem = downloadList.get(pid);

            // A pid missing from the list gives a null item here, which requestCancel handles by
            // only logging.
            requestCancelSequence(pItem);
        }
    }

    /**
     * Single-item entry to requestCancel; the CANCELED report goes through onStateChanged instead
     * of deleting directly.
     */
    private void requestCancelSequence(DownloadData pItem) {
        Logger.verbose(">> [API] requestCancelSequence()");

        requestCancel(pItem, false);
    }

    /**
     * Builds a CANCELED task for the item. With isList true it deletes and notifies at once
     * through processCancelRequest; otherwise it reports through onStateChanged, whose cancel
     * check deletes the item when its priority is CANCEL.
     */
    private void requestCancel(DownloadData oItem, boolean isList) {
        Logger.verbose(">> [API] requestCancel()");
        logIfDebug(">> [API] requestCancel() DownloadItem: " + oItem);

        String strPid = "";
        String strChannelId = "";
        int nContentType = 0;

        // A null item throws NullPointerException on the first getter, which is caught and leaves
        // pid and channel empty and the content type 0.
        try {
            strPid = oItem.getContentId();
            strChannelId = oItem.getUpContentId();
            nContentType = oItem.getMaxCount();
        } catch (Exception e) {
            Logger.error(e);
        }

        SimpleDownloadTask oCanceledTask = new SimpleDownloadTask();
        oCanceledTask.setState(DownloadState.CANCELED);
        oCanceledTask.setUrl(strPid);

        oCanceledTask.getRequestInfo().setChannelId(strChannelId);
        oCanceledTask.getRequestInfo().setContentType(nContentType);

        // The batch path in cancelDownloadItems deletes directly and skips onStateChanged, so no
        // next task is posted from it.
        if (isList) {
            processCancelRequest(oCanceledTask, oItem);
        } else if (!TextUtils.isEmpty(strPid)) {
            // An empty pid, such as after a null item, sends nothing.
            onStateChanged(oCanceledTask, DownloadState.CANCELED, 0);
        } else {
            logIfDebug("-- [API] requestCancel() DownloadItem is null PID: " + strPid);
        }
    }

    /**
     * Stops everything. With a running item that is not also queued and a starter present, every
     * task is stopped and STOPPED is broadcast for that item; in every other case an ALLSTOPPED
     * report goes through onStateChanged.
     */
    private void doAllStopDownload() {
        Logger.verbose(">> [API] doAllStopDownload()");

        String strPid = null;

        // The item comes from the list's own record of which item is downloading, not from
        // currentRequest.
        DownloadData oItem = downloadList.getDownloadingItem();

        Request stopRequest = null;

        if (oItem != null) {
            strPid = oItem.getContentId();

            if (!StringUtil.isBlank(strPid)) {
                // ALLSTOP becomes the running item's last action.
                updateDownloadAction(strPid, RequestState.ALLSTOP);

                RequestState priority = RequestState.fromCode(oItem.getPriority());
                Logger.verbose("++ [API] doAllCancelDownload STATE: " + priority);

                // A running item that is also queued counts as not running, and the ALLSTOPPED
                // path is taken.
                stopRequest = downloadQueue.findByPid(strPid);
            }

            if (stopRequest == null) {
                // Exceptions from stopping the tasks are logged so the broadcast below still goes
                // out.
                if (downloadSequence != null) {
                    try {
                        downloadSequence.stopAllDownloadTask();
                    } catch (Exception e) {
                        Logger.error(e);
                    }

                    // Only a broadcast with result code 185; the UI listeners are not called on
                    // this branch, and the tasks' own reports follow through onStateChanged.
                    DownloadBroadcastManager.getInstance(context).broadcastDownloadState(DownloadState.STOPPED, oItem, 185);
                } else {
                    sendAllStoppedDownloadItems();
                }
            } else {
                // The running item was also queued, so the ALLSTOPPED report resets the queue and
                // list instead.
                sendAllStoppedDownloadItems();
            }
        } else {
            // Nothing is downloading, so the ALLSTOPPED report is sent at once.
            sendAllStoppedDownloadItems();
        }
    }

    /**
     * Non-completed items are marked READY/RESUME and re-queued in list order. The last one built
     * is then passed to doResumeDownload, which starts it or preempts the running download.
     */
    private void doPartResumeDownload(Request oDownloadRequestCommandSet) {
        Logger.verbose(">> [API] doPartResumeDownload()");
        logIfDebug(">> [API] doPartResumeDownload()");

        // The request must carry an item; an empty or missing pid list ends the call with only a
        // log.
        ArrayList<String> oResumeItemList = oDownloadRequestCommandSet.getItem().getItems();
        if (oResumeItemList == null || oResumeItemList.size() <= 0) {
            Logger.info("-- [API] doPartResumeDownload() 다운로드 요청 받은 PID 정보가 없다. ");
            return;
        }

        String pid;
        int nSize = oResumeItemList.size();

        DownloadData oPauseItem = null;

        Request oViewRefreshRequesteCcommand = null;
        // While true, default-state reports in isPerformNextTask do not start the next request.
        partProcessing = true;

        for (int i = 0; i < nSize; i++) {
            pid = oResumeItemList.get(i);
            DownloadData oItem = downloadList.get(pid);

            // Completed items and pids missing from the list are skipped.
            if (oItem != null && DownloadState.COMPLETED != oItem.getStatus()) {
                String strChannelId = null;

                try {
                    String strPid = null;

                    // Finds the channel of the running download; a running pid missing from the
                    // list throws, is caught, and leaves the channel null.
                    if (currentRequest != null)
                        strPid = currentRequest.getProductId();

                    if (strPid != null)
                        strChannelId = downloadList.get(strPid).getUpContentId();
                } catch (Exception e) {
                    Logger.error(e);
                }

                // One requested item in the running download's channel ends the whole call:
                // remaining pids are not processed, items already re-queued in this loop stay
                // queued, and no PARTREADY is sent.
                if (!TextUtils.isEmpty(oItem.getUpContentId()) &&
                        oItem.getUpContentId().equals(strChannelId)) {
                    logIfDebug(">> [API] doPartResumeDownload() 현재 다운로드 진행 항목과 동일해서 진행하지 않는다. ChannelID: " +
                            strChannelId);
                    partProcessing = false;
                    return;
                }

                // The list entry becomes READY and active with RESUME as its last action before
                // its new request is built.
                oItem.setStatus(DownloadState.READY);
                oItem.setActive(true);
                oItem.setPriority(RequestState.RESUME.getCode());

                // The type comes from the stored maxCount, for example 14 gives REQ_DOWNLOAD_COMIC
                // and 101 gives REQ_NONE.
                RequestType dlContentType = convertContentsType(oItem.getMaxCount());
                DownloadItem oCompDownloadItem = DownloadItemFactory.getInstance().createItem(
                        dlContentType, RequestState.RESUME);

                oCompDownloadItem.setPid(oItem.getContentId());
                // Channel id, request type and paused flag come from the batch request's item, not
                // from the stored entry.
                oCompDownloadItem.setUpContentId(oDownloadRequestCommandSet.getItem().getUpContentId());
                oCompDownloadItem.setRequestType(oDownloadRequestCommandSet.getItem().getRequestType());
                oCompDownloadItem.setPaused(oDownloadRequestCommandSet.getItem().getPaused());
                oCompDownloadItem.setState(DownloadState.READY);

                oViewRefreshRequesteCcommand = new ItemRequest(oCompDownloadItem);
                oViewRefreshRequesteCcommand.setProductId(pid);
                oViewRefreshRequesteCcommand.setItem(oCompDownloadItem);
                oViewRefreshRequesteCcommand.setState(RequestState.RESUME);
                oViewRefreshRequesteCcommand.setContext(this.context);

                // An existing queue entry for the pid is removed so the pid is not queued twice.
                int index = downloadQueue.indexOfPid(pid);

                if (-1 != index) {
                    downloadQueue.removeByPid(pid);
                }

                Logger.info("++ [API] doPartResumeDownload() 다운로드 Queue에 쌓아 둔다. 요청한 순서 - %d, PID: %s", i, pid);

                // pushTop is used here, the same call doResumeDownload uses.
                downloadQueue.pushTop(oViewRefreshRequesteCcommand);

                // The last item re-queued is the one the final PARTREADY report names.
                oPauseItem = oItem;
            }
        }

        if (oViewRefreshRequesteCcommand != null) {
            Logger.info("++ [API] doPartResumeDownload() 재다운로드 요청한다. 요청한 PID: %s", oViewRefreshRequesteCcommand.getItem().getPid());
            logIfDebug("++ [API] doPartResumeDownload() 재다운로드 요청한다. 요청한 순서 PID: %s", oViewRefreshRequesteCcommand.getItem().getPid());

            // The last request is taken back out because doResumeDownload pushes it again; without
            // this it would be queued twice.
            int index = downloadQueue.indexOfPid(oViewRefreshRequesteCcommand.getProductId());

            if (-1 != index) {
                downloadQueue.removeByPid(oViewRefreshRequesteCcommand.getProductId());
            }

            // Starts the last request, or stops the running download so the queue advances from
            // its report.
            doResumeDownload(oViewRefreshRequesteCcommand);
        }

        partProcessing = false;

        // With no item re-queued, oPauseItem is null and updateDownloadStateToUi only logs.
        updateDownloadStateToUi(oPauseItem, DownloadState.PARTREADY);
    }

    private RequestType convertContentsType(int nContentType) {
        Logger.verbose(">> convertContentsType()");

        // Maps the stored content code: 14 comic, 16 ebook, 7 or 8 seed app, anything else
        // REQ_NONE.
        RequestType eDLContentType = RequestType.REQ_NONE;

        if (14 == nContentType)
            eDLContentType = RequestType.REQ_DOWNLOAD_COMIC;
        else if (16 == nContentType)
            eDLContentType = RequestType.REQ_DOWNLOAD_EBOOK;
        else if (7 == nContentType || 8 == nContentType)
            eDLContentType = RequestType.REQ_DOWNLOAD_SEED_APP;

        return eDLContentType;
    }

    /**
     * Stops a batch: queued pids are removed from the queue and marked STOPPED in memory; of the
     * pids that were not queued, only one matching the current request is stopped. The UI gets
     * PARTSTOP for one affected item.
     */
    private void doPartStopDownload(Request oDownloadRequestCommandSet) {
        Logger.verbose(">> [API] doPartStopDownload()");
        logIfDebug(">> [API] doPartStopDownload()");

        if (oDownloadRequestCommandSet == null || oDownloadRequestCommandSet.getItem() == null) {
            Logger.verbose("-- [API] doPartStopDownload() req is null");
            return;
        }

        // The pid list comes from the request's item; an empty or missing list ends the call.
        ArrayList<String> idList = oDownloadRequestCommandSet.getItem().getItems();

        if (idList == null || idList.size() == 0) {
            Logger.verbose("-- [API] doPartStopDownload() oStopItemList is null");
            return;
        }

        ArrayList<String> delList = new ArrayList<String>();
        String strID = null;
        partProcessing = true;

        for (String id : idList) {

            // Queue membership decides the path: queued pids are dropped from the queue, all
            // others are checked against the running download below.
            if (-1 != downloadQueue.indexOfPid(id)) {
                Logger.info("++ [API] doPartStopDownload() %s 콘텐츠가 다운로드 Queue에 존재한다. Queue에서 제거한다.", id);
                logIfDebug("++ [API] doPartStopDownload() %s 콘텐츠가 다운로드 Queue에 존재한다. Queue에서 제거한다.", id);

                downloadQueue.removeByPid(id);

                DownloadData oPauseItem = downloadList.get(id);

                if (oPauseItem != null) {
                    // The status changes only on the in-memory object; the list's replaceItem and
                    // the DB are not called here.
                    oPauseItem.setStatus(DownloadState.STOPPED);
                    Logger.info("++ [API] doPartStopDownload() %s 콘텐츠가 다운로드리스트 상태를 STOP으로 변경한다.", id);
                    strID = id;
                }
            } else {
                logIfDebug("++ [API] doPartStopDownload() PID: %s 큐에 존재하지 않는다.", id);
                // Pids that were not queued may be the running one or simply idle; idle ones get
                // no report.
                delList.add(id);
            }
        }

        partProcessing = false;

        // Stop the currently downloading item if it was among the requested ones.
        if (currentRequest != null) {
            // The running request is stopped at most once; the first matching pid ends the search.
            for (String strWaitPid : delList) {
                Logger.debug("++ [API] doPartStopDownload() 요청한 PID(%s), 다운로드중인 PID(%s)", strWaitPid,
                        currentRequest.getProductId());

                // STOP is recorded through doStopDownload, so the interrupted task's report comes
                // back as STOPPED.
                if (strWaitPid.equals(currentRequest.getProductId())) {
                    Logger.debug("++ [API] doPartStopDownload() %s 콘텐츠가 다운로드 진행중이라 중지 요청한다.", strWaitPid);
                    logIfDebug("++ [API] doPartStopDownload() %s 콘텐츠가 다운로드 진행중이라 중지 요청한다.", strWaitPid);
                    doStopDownload(currentRequest);
                    strID = strWaitPid;
                    break;
                }
            }
        }

        Logger.debug("++ [API] doPartStopDownload() PID(%s) 일괄정지를 위한 UI업데이트 알림 =>> updateDownloadStateToUi()",
                strID);

        // strID is the last queued pid removed, replaced by the running pid if that one was
        // stopped; a list miss makes this only log.
        updateDownloadStateToUi(downloadList.get(strID), DownloadState.PARTSTOP);
    }

    /**
     * Hands the request item's pid list to cancelDownloadItems; a null item ends the call.
     */
    private void doPartCancelDownload(Request oDownloadRequestCommandSet) {
        Logger.verbose(">> [API] doPartCancelDownload()");
        logIfDebug(">> [API] doPartCancelDownload()");

        DownloadItem oCompDownloadItem = oDownloadRequestCommandSet.getItem();
        if (oCompDownloadItem == null) {
            Logger.info("-- [API] doPartCancelDownload() IDownloadItem is null");
            return;
        }

        ArrayList<String> aDeletl2Cancel = oCompDownloadItem.getItems();

        // The returned list of cancelled pids is not used here.
        cancelDownloadItems(aDeletl2Cancel);

        Logger.verbose("-- [API] doPartCancelDownload()");
    }

    /**
     * The task has no pid, so onStateChanged handles it through its ALLSTOPPED branch and not
     * through any list item.
     */
    private void sendAllStoppedDownloadItems() {
        Logger.verbose(">> [API] sendAllStoppedDownloadItems()");

        // Send a response to the UI because there's no download
        SimpleDownloadTask oDLTask = new SimpleDownloadTask();
        // The task's own state is set to ALLSTOPPED because onStateChanged tests the task's state,
        // not only the reported one, before resetting everything.
        oDLTask.setState(DownloadState.ALLSTOPPED);

        // Result code 185 matches the single-item stop report.
        onStateChanged(oDLTask, DownloadState.ALLSTOPPED, 185);
    }

    /**
     * Runs from onStateChanged's ALLSTOPPED branch; currentRequest is not touched here.
     */
    private void stopAllDownloadItems() {
        Logger.verbose(">> [API] stopAllDownloadItems()");

        // Empty the download queue and mark all items in the download list as stopped.
        DownloadQueue.getInstance().reset();
        // Every list item becomes stopped in one call, so queued-but-not-started items also show
        // as stopped.
        DownloadDataManager.getInstance().changeDownloadStateOfAllItemsToStopped();
    }

    /**
     * Returns the download state of the given product.
     *
     * @param pid ProductId
     */
    public DownloadState getDownloadState(String pid) {
        Logger.verbose(">> [API] getDownloadState()");

        DownloadState eStatus;

        // A blank pid or an unknown pid both answer IDLE instead of null.
        if (StringUtil.isBlank(pid))
            eStatus = DownloadState.IDLE;
        else {
            DownloadData oContent = downloadList.get(pid);

            if (oContent == null)
                eStatus = DownloadState.IDLE;
            else
                eStatus = oContent.getStatus();
        }

        return eStatus;
    }

    /**
     * Restarts after a failure: the given pid is resumed through requestAction, then the requests
     * saved in continueList are queued again as READY resumes. A null pid throws at pid.equals.
     */
    public void restartContinueDownload(String pid) {
        Logger.verbose(">> [API] restartContinueDownload()");
        logIfDebug(">> [API] restartContinueDownload() 이어받을 PID: " + pid);

        // Resume the requested item first, then re-queue the backed-up requests.
        requestContinueDownload(downloadList.get(pid));

        // Without a saved backup only the single resume above happens.
        if (continueList != null) {
            int nSize = continueList.size();

            for (int i = 0; i < nSize; i++) {
                Request req = continueList.get(i);

                // The given pid is skipped because it was already resumed above.
                if (!pid.equals(req.getProductId())) {
                    DownloadData oItem = downloadList.get(req.getProductId());
                    Logger.verbose(">> [API] req.getPid() : " + req.getProductId());
                    // Backed-up requests whose item has left the list are dropped.
                    if (oItem == null) {
                        continue;
                    }
                    oItem.setStatus(DownloadState.READY);
                    req.setDataItem(DownloadState.READY);
                    req.setState(RequestState.RESUME);
                    // Plain push, not pushTop; these requests wait until the next task is started.
                    downloadQueue.push(req);
                }
            }

            // Cleared so a second call does not queue the same backup again.
            continueList = null;
        }
    }

    /**
     * Builds a RESUME request from a stored item and sends it through requestAction, so the
     * context, storage and RESUME handling apply as for a UI request.
     */
    private void requestContinueDownload(DownloadData oDownLoadData) {
        if (oDownLoadData == null) {
            Logger.info("-- request() DownloadData is null");
            return;
        }

        DefaultDownloadItem oCompDownloadItem = new DefaultDownloadItem(RequestState.RESUME);
        // Only code 14 maps to comic; any other value, for example 7, becomes an ebook request.
        oCompDownloadItem.setRequestType((14 == oDownLoadData.getMaxCount()) ?
                RequestType.REQ_DOWNLOAD_COMIC : RequestType.REQ_DOWNLOAD_EBOOK);
        oCompDownloadItem.setUpContentId(oDownLoadData.getUpContentId());
        oCompDownloadItem.setPid(oDownLoadData.getContentId());
        oCompDownloadItem.setTitle(oDownLoadData.getContentNm());
        // The stored active flag becomes the new item's paused flag.
        oCompDownloadItem.setPaused(oDownLoadData.getActive());

        Request oRequestCommand = new ItemRequest(oCompDownloadItem);

        requestAction(oRequestCommand);
    }

    /**
     * Sends progress through DownloadBroadcastManager, creating it on first use with the current
     * context.
     */
    protected void broadcastProgress(
            DownloadTask downloadTask, long downloadedSize, long totalSize) {
        Logger.verbose(">> broadcastProgress()");

        if (broadcaster == null) {
            broadcaster = DownloadBroadcastManager.getInstance(context);
        }

        // The last argument is always an empty string.
        broadcaster.broadcastProgress(downloadTask, downloadedSize, totalSize, "");
    }

    /**
     * Handles each progress report from the running task: the downloaded size is stored,
     * broadcast, then forwarded.
     */
    @Override
    public void onProgress(
            DownloadTask downloadTask, long downloadedSize, long totalSize) {

        if (downloadTask != null && downloadTask.getRequestInfo() != null) {
            // Stores the bytes downloaded so far in the list entry's totalSize; unknown pids only
            // log.
            updateCurrentSize(downloadTask.getRequestInfo().getPid(), downloadedSize);
        }

        if (downloadTask != null) {
            broadcastProgress(downloadTask, downloadedSize, totalSize);
        }

        if (progressListener != null) {
            // The progress listener is called even when the task is null, unlike the two steps
            // above.
            progressListener.onProgress(downloadTask, downloadedSize, totalSize);
        }
    }

    @Override
    public void onStateChanged(DownloadTask downloadTask, DownloadState downloadState, int resultCode) {
        Logger.verbose(">> [API] handleDownloadState() State: %s, Code: %s", downloadState, resultCode);
        logIfDebug(">> [API] handleDownloadState() State: %s, Code: %s", downloadState, resultCode);

        if (downloadTask != null && downloadTask.getRequestInfo() != null) {
            Logger.verbose("++ [API] handleDownloadState() PID: %s", downloadTask.getRequestInfo().getPid());
            Logger.verbose("++ [API] handleDownloadState() ChannelID: %s", downloadTask.getRequestInfo().getChannelId());
        }

        // IDLE only resets controllerState; no listener is called and currentRequest stays as it
        // is.
        if (DownloadState.IDLE == downloadState) {
            controllerState = DownloadState.IDLE;
            Logger.debug("-- [API] handleDownloadState() state is IDLE!!!");
            return;
        } else if (downloadTask == null) {
            Logger.debug("-- [API] handleDownloadState() downloadTask is Null!!!");
            return;
        }

        // This switch only has side effects; every state continues to the handling below.
        switch (downloadState) {
            case STARTED:
                Logger.debug("++ [API] handleDownloadState() FilePath(): " + downloadTask.getFileName());
                break;
            case FAILED:
                Logger.debug("++ [API] handleDownloadState() Queue 보관중인 데이터를 Backup해 둔다.");
                // The queued requests are kept in continueList, so restartContinueDownload can
                // re-queue them after the failure.
                this.continueList = downloadQueue.getBackupList();
                break;
            case INSTALL_STARTED:
                if (currentRequest != null) {
                    Logger.verbose("++ [API] handleDownloadState() 앱 설치 시작되면, REQ 상태값을 바꿔 준다.");
                    // Marking the request INSTALL_STARTED keeps doResumeDownload from stopping the
                    // download while it is being installed.
                    currentRequest.setDataItem(DownloadState.INSTALL_STARTED);
                }

                break;
            default:
                break;
        }

        logDownloadTask(downloadTask, downloadState, resultCode);

        // Release the task's thread once it has stopped.
        clearTaskInfo(downloadTask, downloadState);

        // Needs both the task's own state and the reported state. This path empties the queue,
        // marks items stopped, tells the UI ALLSTOPPED and returns without resetting
        // currentRequest or starting anything.
        if (DownloadState.ALLSTOPPED == downloadTask.getState() && DownloadState.isStoppedState(downloadState)) {
            logIfDebug("++ [API] handleDownloadState() 다운로드 AllStopped");
            stopAllDownloadItems();
            downloadTask.setState(DownloadState.ALLSTOPPED);
            // Result code 185 goes to the UI regardless of the code reported.
            callbackToUI2(downloadTask, DownloadState.ALLSTOPPED, 185);

            return;
        }

        DownloadRequestInfo oInfo = downloadTask.getRequestInfo();
        if (oInfo == null) {
            Logger.debug("-- [API] handleDownloadState() return: oInfo is null..... state : " + downloadState);
            return;
        }

        // Reports with content type -1 stop here, before any list, DB or UI update.
        if (oInfo.getContentType() == -1) {
            Logger.debug("-- [API] handleDownloadState() return: PRODUCT_TYPE_NONE state: " + downloadState);
            return;
        }

        String strPid = oInfo.getPid();
        Logger.verbose("++ [API] handleDownloadState() Title: %s", oInfo.getTitle());
        Logger.verbose("++ [API] handleDownloadState() PID: %s", strPid);

        DownloadData oItem = downloadList.get(strPid);

        // PREPARING updates the list status and the UI listeners only; there is no broadcast, no
        // DB write and no next task.
        if (downloadState == DownloadState.PREPARING) {
            Logger.debug("-- [API] handleDownloadState() return state: " + downloadState);
            updateDownloadStateInDownloadList(downloadState, oItem);
            callbackToUI2(downloadTask, downloadState, resultCode);
            return;
        }

        if (oItem != null) {
            // A FAILED report for an item whose last action was STOP or CANCEL came from that
            // request. For example, after doStopDownload stores STOP, the interrupted task's
            // FAILED becomes STOPPED and the failure branch below is skipped.
            boolean isTobeStopped = (DownloadState.FAILED == downloadState) &&
                    (RequestState.STOP.getCode() == oItem.getPriority() ||
                            RequestState.CANCEL.getCode() == oItem.getPriority());

            if (isTobeStopped) {
                // A failure caused by a stop or cancel request is reported as stopped.
                logIfDebug("++ [API] handleDownloadState() Fail이 났지만, Stop에 의해서 Fail이 나서 Stop으로 상태를 변경한다. PID: " +
                        oItem.getContentId());
                downloadState = DownloadState.STOPPED;
            }

            // Only PATH_TOTALSIZE carries the final size and path, which are copied onto the
            // stored item.
            if (DownloadState.PATH_TOTALSIZE == downloadState) {
                Logger.info("++ [API] handleDownloadState() FilePath And TotalSize 알림.");
                checkTotalSizeAndFilePath(oInfo, oItem);
            }

            // Updates the in-memory status; for INSTALL_COMPLETED this deletes the item entirely
            // instead.
            updateDownloadStateInDownloadList(downloadState, oItem);
            Logger.debug("++ [API] handleDownloadState() broadcastDownloadState");

            // Only these four states reach the DB; others, such as STARTED, stay in memory.
            if (downloadState == DownloadState.FAILED || downloadState == DownloadState.STOPPED ||
                    downloadState == DownloadState.COMPLETED || downloadState == DownloadState.PATH_TOTALSIZE) {
                updateListAndDB(oItem);
            }
        }

        // A STOPPED or CANCELED report for an item whose last action is CANCEL deletes it and
        // reports CANCELED instead of the received state.
        if (isCancelRequestOfDownloadingItem(downloadState, oItem)) {
            // sent a response after clearing list and DB
            processCancelRequest(downloadTask, oItem);
        } else {
            // Broadcasts for the stored item, when found, then calls the UI listeners with the
            // received state.
            notifyDownloadState(downloadTask, oItem, downloadState, resultCode);
        }

        // On failure, stop the running tasks and reset the current request.
        if (downloadState == DownloadState.FAILED) {
            Logger.debug("++ [API] handleDownloadState() 응답상태: FAILED, 다운로드큐: 존재, " +
                    "실패이유가 WiFi OFF or Data OFF 인가.?");

            // Network availability chooses between the two FAILED branches below.
            boolean bAvailableNetwork = DeviceInfo
                    .isNetworkAvailable(context);

            // With no starter the failure falls through to the normal reset and next-task
            // handling.
            if (downloadSequence != null) {
                downloadSequence.stopAllDownloadTask();

                // With network available and no recorded network error, the failure is treated as
                // fatal for everything: all tasks stop, the current request is cleared and nothing
                // further is started.
                if (bAvailableNetwork && !networkErrorHandled) {
                    Logger.debug(">> Network 오류 이외의 실패 케이스에도 다운로드 ALL Stop 처리");
                    doAllStopDownload();
                    initDownloadStateAndReq();
                    return;
                } else {
                    // Network loss: the flag is cleared and the current request reset, and the
                    // task is marked ALLSTOPPED; the queue is left as it is.
                    networkErrorHandled = false;
                    Logger.debug("++ [API] handleDownloadState() WiFi OFF or Data OFF 상태이다.");
                    initDownloadStateAndReq();
                    downloadTask.setState(DownloadState.ALLSTOPPED);
                    return;
                }
            }
        }

        // True only for a final state reported for the current pid, or for any pid when nothing is
        // current.
        boolean bInitStateInDownloading = isInitialState(downloadState, strPid);

        if (bInitStateInDownloading && oItem != null) {
            // Resetting the last action to NONE keeps a later report from being taken as caused by
            // this stop or cancel.
            oItem.setPriority(RequestState.NONE.getCode());
        }

        // Reset the current download when it has reached a final state
        initDownloadStateIfNeeded(downloadState, strPid, bInitStateInDownloading);

        // Perform Next Task ?
        boolean bNextTask = isPerformNextTask(downloadState);

        // Even when true, postNextAction starts nothing while a download is still current.
        if (bNextTask) {
            handleNextTask(downloadTask, downloadState, oItem);
        }

        logHandleState(oInfo, oItem);
    }

    /**
     * Decides whether a report should lead to starting the next queued request.
     */
    private boolean isPerformNextTask(DownloadState style) {
        Logger.verbose(">> [API] isPerformNextTask()");

        boolean bPerformNextTask;

        switch (style) {
            // A failure moves on only while the device reports a network.
            case FAILED:
                if (!(DeviceInfo.isNetworkAvailable(context)))
                    bPerformNextTask = false;
                else
                    bPerformNextTask = true;
                break;
            // These states come from a task that is still running, so no next request is looked
            // for.
            case PREPARED:
            case PREPARING:
            case PATH_TOTALSIZE:
                bPerformNextTask = false;
                break;
            // Every other state moves on unless a batch operation is running; for STARTED,
            // postNextAction then finds the download still current and does nothing.
            default:
                if (partProcessing)
                    bPerformNextTask = false;
                else
                    bPerformNextTask = true;
        }

        Logger.info("-- [API] isPerformNextTask() 다음 다운로드할 아이템 찾을지 여부 값 bPerformNextTask: " + bPerformNextTask);

        return bPerformNextTask;
    }

    /**
     * Copies the reported full size into currentSize and the reported path into savePath when they
     * differ.
     */
    private void checkTotalSizeAndFilePath(DownloadRequestInfo oInfo, DownloadData oDownloadItem) {
        Logger.verbose(">> [API] checkTotalSizeAndFilePath()");

        Logger.verbose("++ [API] checkTotalSizeAndFilePath() PID: " + oInfo.getPid());
        Logger.verbose("++ [API] checkTotalSizeAndFilePath() TotalSize: " + oInfo.getTotalSize());
        Logger.verbose("++ [API] checkTotalSizeAndFilePath() FilePath" + oInfo.getFilePath());

        // For example, a stored currentSize of 0 and a reported size of 5242880 leave 5242880 in
        // currentSize.
        if (oInfo.getTotalSize() != oDownloadItem.getCurrentSize()) {
            oDownloadItem.setCurrentSize(oInfo.getTotalSize());
        }

        // The reported file path must be non-null, or equalsIgnoreCase throws.
        if (!oInfo.getFilePath().equalsIgnoreCase(oDownloadItem.getSavePath())) {
            Logger.error("++ [API] checkTotalSizeAndFilePath() FilePath 다르다.. Item: %s, 저장위치: %s",
                    oDownloadItem.getSavePath(), oInfo.getFilePath());
            oDownloadItem.setSavePath(oInfo.getFilePath());
        }
    }

    /**
     * Chooses whether to post the next start. The only case that posts nothing is a FAILED report
     * for an item missing from the list while the queue is empty.
     */
    private void handleNextTask(DownloadTask pDownloadTask, DownloadState eDownloadState, DownloadData oItem) {
        Logger.verbose(">> [API] handleNextTask()");

        // Another item is still the current request and exists in the download list.
        if (currentRequest != null &&
                currentRequest.getProductId() != null &&
                !currentRequest.getProductId().equals(pDownloadTask.getRequestInfo().getPid()) &&
                downloadList.get(currentRequest.getProductId()) != null) {
            Logger.debug("++ [API] handleNextTask() m_oDownloadRequestCommandSet = " + currentRequest.getProductId());
            // The report was for another pid while the current one still exists, so postNextAction
            // sees the running download and returns.
            postNextAction(eDownloadState);
        } else if (eDownloadState == DownloadState.FAILED && oItem == null) {
            Logger.info("++ [API] handleNextTask() failed and oItem is null");
            if (downloadQueue != null) {
                // peek looks at the head without removing it; pop happens later in
                // requestDownload.
                Request r = downloadQueue.peek();
                String pid = (r != null) ? r.getProductId() : null;
                if (!TextUtils.isEmpty(pid)) {
                    Logger.info("++ [API] handleNextTask() failed and oItem is null pop pid = " + pid);
                    postNextAction(eDownloadState);
                }
            }
        } else {
            Logger.debug("++ [API] handleNextTask() other postNextAction");
            postNextAction(eDownloadState);
        }
    }

    /**
     * Deletes a cancelled item and reports CANCELED; the item must be non-null because its pid is
     * read at once.
     */
    private void processCancelRequest(DownloadTask downloadTask, DownloadData oItem) {
        Logger.verbose(">> [API] processCancelRequest() 응답상태: STOPPED, 요청액션: CANCEL ==> requestCancelSequence()");
        logIfDebug(">> [API] processCancelRequest() PID: " + oItem.getContentId());

        // Channel id and content type are refreshed from the list before the item is deleted,
        // since the lookup fails afterwards.
        DownloadTask oDownloadTask = checkChannelId(downloadTask);
        oDownloadTask.setState(DownloadState.CANCELED);

        String pid = oItem.getContentId();

        // Deletion covers files, DB row, queue entry and list entry.
        boolean bSuccessDelete = deleteDownloadContent(pid);

        // Result code 0 for a full delete, -611 when any step threw.
        int delete_result = bSuccessDelete ? 0 : -611;

        notifyDownloadState(oDownloadTask, oItem, DownloadState.CANCELED, delete_result);
    }

    /**
     * Deletes in order: files, DB row, queue entry, list entry. An exception at any step skips the
     * later ones and returns false, so a DB failure leaves the queue and list entries in place.
     */
    private boolean deleteDownloadContent(String contentId) {
        Logger.verbose(">> [API] deleteDownloadContent()");

        boolean bSuccessDelete = false;
        // dbManager is null before init, and the resulting exception is caught here like any other
        // failure.
        try {
            DownloadFileDeleter.getInstance(context).requestDelete(contentId);
            dbManager.deleteItem(contentId);

            downloadQueue.removeByPid(contentId);
            downloadList.remove(contentId);

            bSuccessDelete = true;

        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.verbose("-- [API] deleteDownloadContent() bSuccessDelete: %d", bSuccessDelete);

        return bSuccessDelete;
    }

    private boolean isCancelRequestOfDownloadingItem(DownloadState eDownloadState, DownloadData oItem) {
        Logger.verbose(">> [API] isCancelRequestOfDownloadingItem() state: " + eDownloadState);
        boolean bRequestCancel = false;

        if (oItem != null) {
            Logger.verbose(">> [API] action: " + RequestState.fromCode(oItem.getPriority()));
            boolean isCancelAction = RequestState.fromCode(oItem.getPriority()) == RequestState.CANCEL;
            logIfDebug("++ [API] isCancelRequestOfDownloadingItem() Action: " + oItem.getPriority());
            boolean isState = eDownloadState == DownloadState.STOPPED || eDownloadState == DownloadState.CANCELED;

            // Both must hold: CANCEL stored as the last action and a STOPPED or CANCELED report.
            bRequestCancel = isCancelAction && isState;
        }

        return bRequestCancel;
    }

    /**
     * Clears the current download only when isInitialState accepted the report.
     */
    private void initDownloadStateIfNeeded(DownloadState downloadState, String strPid, boolean bInitStateInDownloading) {
        if (bInitStateInDownloading) {
            Logger.info("++ [API] handleDownloadState() State(%s) 최종적으로 다운로드 진행 상품 변수를 초기화 한다. PID: %s",
                    downloadState, strPid);
            logIfDebug("++ [API] handleDownloadState() State(%s) 최종적으로 다운로드 진행 상품 변수를 초기화 한다. PID: %s",
                    downloadState, strPid);
            initDownloadStateAndReq();
        } else {
            Logger.info("++ [API] handleDownloadState() State(%s) 최종적으로 다운로드 진행 상품 변수를 초기화 하지 않았음.",
                    downloadState);
        }
    }

    /**
     * Decides whether a report ends the current download: the listed states do, COMPLETED does
     * unless the current request is a seed app, which still has install steps to report.
     */
    private boolean isInitialState(DownloadState downloadResultCode, String strPid) {
        boolean initialState = false;

        switch (downloadResultCode) {
            case FAILED:
            case ALLSTOPPED:
            case STOPPED:
            case INSTALL_STOPED:
            case INSTALL_COMPLETED:
            case CANCELED:
                initialState = true;
                break;
            // For a seed app, INSTALL_COMPLETED or INSTALL_STOPED ends the download instead of
            // COMPLETED.
            case COMPLETED:
                if (currentRequest != null &&
                        currentRequest.getRequestType() == RequestType.REQ_DOWNLOAD_SEED_APP) {
                    initialState = false;
                } else {
                    initialState = true;
                }
                break;
            default:
                break;
        }

        Logger.info("++ [API] isInitialState() State(%s) 1차적으로 다운로드 중인 아이템 초기화 여부: %s", downloadResultCode, initialState);

        // A report for another pid never ends the current download. For example, a STOPPED sent by
        // sendStoppedDownloadItems for an idle item leaves the running download in place.
        if (currentRequest != null && !currentRequest.getProductId().equals(strPid)) {
            Logger.info("++ [API] isInitialState() State(%s) 2차적으로 다운로드 중이 아이템과 PID(%s)가 달라서 초기화 할 수 없음", downloadResultCode, strPid);
            initialState = false;
        }

        return initialState;
    }

    private void logHandleState(DownloadRequestInfo oInfo, DownloadData oItem) {
        if (oItem != null) {
            Logger.debug("-- [API] handleDownloadState() getPID(): " + oInfo.getPid() + " Title: " + oInfo.getFilePath());
        } else {
            Logger.warn("-- [API] handleDownloadState() oItem is null..............");
        }
    }

    /**
     * Runs only when AppConfig.debug is set.
     */
    private void printDownloadItem(String message, DownloadData oItem) {
        if (AppConfig.debug) {
            Logger.debug("++ [API] DownloadItem  == "
                    + message
                    + " =============================================================");

            Logger.debug("++ [API] DownloadItem PID : " + oItem.getContentId()
                    + "");
            Logger.debug("++ [API] DownloadItem ChannelID : "
                    + oItem.getUpContentId() + "");
            Logger.debug("++ [API] DownloadItem Title : " + oItem.getContentNm()
                    + "");
            Logger.debug("++ [API] DownloadItem eState : " + oItem.getStatus()
                    + "");
            Logger.debug("++ [API] DownloadItem RentEndDate : " + oItem.getPid()
                    + "");
            Logger.debug("++ [API] DownloadItem Chapter : " + oItem.getTime()
                    + "");
            Logger.debug("++ [API] DownloadItem RequestAction : " + oItem.getPriority());
        }
    }

    /**
     * After this isDownloading is false and the next requestDownload builds a new DownloadStarter.
     */
    private void initDownloadStateAndReq() {
        Logger.verbose(">> [API] initDownloadStateAndReq()");
        logIfDebug(">> [API] initDownloadStateAndReq()");

        controllerState = DownloadState.IDLE;
        currentRequest = null;
        downloadSequence = null;

        Logger.verbose("-- [API] initDownloadStateAndReq()");
    }

    /**
     * Writes a reported state into the list entry. Unknown items or a missing list change nothing.
     */
    private void updateDownloadStateInDownloadList(DownloadState downloadResultCode, DownloadData oItem) {
        Logger.verbose(">> [API] updateDownloadStateInDownloadList()");

        if (downloadList == null || oItem == null) {
            Logger.info("-- [API] updateDownloadStateInDownloadList() m_oDownloadList is null or oItem is null");
            return;
        }

        Logger.info("++ [API] updateDownloadStateInDownloadList() PID: %s", oItem.getContentId());

        switch (downloadResultCode) {
            // No break here: INSTALL_STOPED falls into default and is stored as COMPLETED.
            case INSTALL_STOPED:
                Logger.info("++ [API] updateDownlaodStateInDownloadList() INSTALLSTOPED는 COMPLETED로 변경함");
                downloadResultCode = DownloadState.COMPLETED;
            default:
                // PATH_TOTALSIZE is not a status, so the stored status is kept while the entry is
                // still written back.
                if (DownloadState.PATH_TOTALSIZE != downloadResultCode)
                    oItem.setStatus(downloadResultCode);

                downloadList.replaceItem(oItem);
                break;
            // A finished install removes the item from files, DB, queue and list instead of
            // storing a status.
            case INSTALL_COMPLETED: {

                Logger.info("++ [API] updateDownlaodStateInDownloadList() " +
                        "설치완료된 콘텐츠(%s) 정보를 삭제합니다.", oItem.getContentId());
                deleteDownloadContent(oItem.getContentId());
                break;
            }
        }

        Logger.verbose("-- [API] updateDownlaodStateInDownloadList()");
    }

    /**
     * Drops the task's thread reference only for states DownloadState.isStoppedState accepts.
     */
    private void clearTaskInfo(DownloadTask downloadTask, DownloadState eDownloadState) {
        if (downloadTask != null && DownloadState.isStoppedState(eDownloadState)) {
            downloadTask.setThread(null);
        }
    }

    private void logDownloadTask(DownloadTask downloadTask, DownloadState downloadResultCode, int downloadResultCode2) {
        if (downloadTask.getRequestInfo() != null) {
            Logger.verbose("++ [API] -----------------------------------------------------------------");
            Logger.verbose("++ [API] " + "DownloadUrl: " + downloadTask.getRequestInfo().getDownloadUrl());
            Logger.verbose("++ [API] State: " + downloadResultCode + " Code: " + downloadResultCode2);
            Logger.verbose("++ [API] " + "Task of State : " + downloadTask.getState());
            Logger.verbose("++ [API] -----------------------------------------------------------------");
        }
    }

    /**
     * Posts the next start unless something is still current. An empty MDN first triggers
     * doAllStopDownload. The argument is returned unchanged.
     */
    private DownloadState postNextAction(DownloadState eDownloadState) {
        Logger.verbose(">> [API] postNextAction");
        Logger.debug("++ [API] postNextAction State: %s", eDownloadState);

        // Resume 다운로드 중에 네트워크 끊어 진 경우에는 Cancel Or 중지
        if (isNetworkUnavailable()) {
            doAllStopDownload();
        }

        // The current request set by requestDownload blocks the post; it is cleared only on a
        // final report for its pid.
        if (isDownloading()) {
            Logger.info("-- [API] postNextAction 다운로드 중인 상품이 존재한다. PID: %s",
                    currentRequest != null ? currentRequest.getProductId() : null);
            logIfDebug("-- [API] postNextAction 다운로드 중인 상품이 존재한다. PID: %s",
                    currentRequest != null ? currentRequest.getProductId() : null);
            return eDownloadState;
        }

        logIfDebug("++ [API] postNextAction 현재 다운로드 상품이 없어서 큐의 아이템을 다운로드 요청한다. ==> postRequestDownload");
        postRequestDownload();

        return eDownloadState;
    }

    /**
     * Broadcasts and calls the listeners with the same state and result code.
     */
    private void notifyDownloadState(DownloadTask downloadTask, DownloadData oItem, DownloadState eDownloadState, int downloadResultCode) {
        Logger.verbose(">> [API] notifyDownloadState()");

        printDownloadTaskInfo("notifyDownloadState", downloadTask, eDownloadState);

        // The broadcast is skipped for a null item while the listeners below are still called.
        broadcastDownloadState(oItem, eDownloadState, downloadResultCode);
        callbackToUI2(downloadTask, eDownloadState, downloadResultCode);
    }

    /**
     * Sends the state through DownloadBroadcastManager with the item's stored data.
     */
    private void broadcastDownloadState(DownloadData oItem, DownloadState eDownloadState, int downloadResultCode) {
        Logger.verbose(">> [API] broadcastDownloadState() " + eDownloadState);

        if (oItem == null) {
            Logger.error("++ [API] broadcastDownloadState() oItem is NULL.....!!!");
            return;
        }

        Logger.verbose("++ [API] broadcastDownloadState() Title: %s", oItem.getContentNm());
        Logger.verbose("++ [API] broadcastDownloadState() PID: %s", oItem.getContentId());

        DownloadBroadcastManager oManager = DownloadBroadcastManager.getInstance(context);

        oManager.broadcastDownloadState(eDownloadState, oItem, downloadResultCode);
    }

    /**
     * With no stateListener the extra listener is not called either.
     */
    private void callbackToUI2(DownloadTask downloadTask, DownloadState eDownloadState, int downloadResultCode) {
        Logger.verbose(">> [API] callbackToUI()");

        if (stateListener == null) {
            Logger.info("-- [API] m_iDownloadState is NULL!!!!!!!!!!: ");
            return;
        }

        Logger.info("++ [API] callbackToUI() UI TO SEND: " + eDownloadState);

        downloadTask = checkChannelId(downloadTask);
        stateListener.onStateChanged(downloadTask, eDownloadState, downloadResultCode);
        // The extra listener receives the same task object after checkChannelId changed it.
        if (extraStateListener != null) {
            extraStateListener.onStateChanged(downloadTask, eDownloadState, downloadResultCode);
        }
    }

    /**
     * Overwrites the task's channel id and content type in place with the stored item's values;
     * tasks without request info, pid or list entry are returned untouched.
     */
    private DownloadTask checkChannelId(DownloadTask downloadTask) {
        Logger.verbose(">> [API] checkChannelId()");

        if (downloadTask == null || downloadTask.getRequestInfo() == null) {
            Logger.info("-- [API] checkChannelId() downloadTask is null");

            return downloadTask;
        }

        String strPid = downloadTask.getRequestInfo().getPid();
        if (TextUtils.isEmpty(strPid)) {
            Logger.info("-- [API] checkChannelId() strPid is null");

            return downloadTask;
        }

        DownloadData oItem = downloadList.get(strPid);

        if (oItem == null) {
            Logger.info("-- [API] checkChannelId() oItem is null");
            return downloadTask;
        }

        downloadTask.getRequestInfo().setChannelId(oItem.getUpContentId());
        downloadTask.getRequestInfo().setContentType(oItem.getMaxCount());

        return downloadTask;
    }

    /**
     * Runs only when AppConfig.debug is set; a task without request info prints nothing after the
     * first line.
     */
    private void printDownloadTaskInfo(String strTaskType, DownloadTask downloadTask, DownloadState eDownloadState) {
        if (AppConfig.debug) {
            Logger.verbose(">> [API] printDownloadTaskInfo()");

            DownloadRequestInfo oReqInfo = downloadTask.getRequestInfo();

            if (oReqInfo == null) {
                return;
            }

            Logger.debug("++ [API] +++++++++++++++++++++++++++++++++++..%s..[START]", strTaskType);

            Logger.debug("++ [API] " + "PID: " + oReqInfo.getPid());
            Logger.debug("++ [API] " + "TITLE: " + oReqInfo.getTitle());
            Logger.debug("++ [API] " + "ContentType: " + oReqInfo.getContentType());

            Logger.debug("++ [API] " + "DC Callback STATE: " + eDownloadState);
            Logger.debug("++ [API] " + "TASK STATE2: " + downloadTask.getState());
            Logger.debug("++ [API] +++++++++++++++++++++++++++++++++++..%s..[END]", strTaskType);
        }
    }

    /**
     * Writes the entry back to the list and then status code and totalSize, the downloaded bytes,
     * to the DB.
     */
    private void updateListAndDB(DownloadData oItem) {
        Logger.verbose(">> [API] updateListAndDB");

        downloadList.replaceItem(oItem);

        dbManager.updateStateAndSize(oItem.getContentId(),
                oItem.getStatus().getCode(), oItem.getTotalSize());
    }

    /**
     * Removes only the DB row; list, queue and files are left alone.
     */
    private void deleteDownloadDB2(String pid) {
        Logger.verbose(">> [API] deleteDownloadDB()");

        dbManager.deleteItem(pid);
    }

    /**
     * Loads the download items from the DB in the background, then notifies the listener.
     *
     * @param oStateListener listener notified when loading is done
     */
    public synchronized void loadDb(final StateListener oStateListener) {
        Logger.verbose(">> [API] loadDB()");

        // The list's suspended flag marks an earlier finished load; then the listener is told at
        // once and the DB is not read again.
        if (downloadList.isSuspended()) {
            Logger.verbose("-- [API] loadDB::run() CheckFileSize");
            notifyCompleted(oStateListener);
        } else {
            // The DB read and file checks run on a new thread, so the listener is called from that
            // thread.
            Thread oLoadDBTaskThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    Logger.verbose(">> [API] loadDB::run() check File Size");

                    // Retrieving list from DB
                    downloadDbList = dbManager.loadItems();

                    putDbDataToList();

                    for (DownloadData oItem : downloadDbList) {
                        if (oItem == null || StringUtil.isBlank(oItem.getSavePath())) {
                            continue;
                        }

                        // Measures the file at the stored save path; items without a path were
                        // skipped above.
                        long nFileSize = FileUtil.getFileSize(context, oItem
                                .getSavePath());
                        // A negative size means the file could not be measured, and the item keeps
                        // its stored values.
                        if (nFileSize < 0)
                            continue;

                        // READY and PREPARED items from the DB are shown as STOPPED; the change is
                        // made in memory only.
                        if (oItem.getStatus() == DownloadState.READY
                                || oItem.getStatus() == DownloadState.PREPARED) {
                            oItem.setStatus(DownloadState.STOPPED);
                            downloadList.replaceItem(oItem);
                        }

                        Logger.debug("++ [API] CheckFileSize DB Size : "
                                + oItem.getTotalSize() + " File Size : "
                                + nFileSize);

                        // The on-disk size wins. For example, a DB size of 500 with a 300-byte
                        // file leaves totalSize at 300.
                        if (oItem.getTotalSize() != nFileSize) {
                            oItem.setTotalSize(nFileSize);
                            downloadList.replaceItem(oItem);
                        }
                    }

                    // Set after all items are checked, so later loadDb calls return at once.
                    downloadList.setSuspended(true);

                    Logger.verbose("-- [API] loadDB::run() CheckFileSize");

                    // COMPLETED with a null task and code 0 signals that loading finished.
                    notifyCompleted(oStateListener);
                }

            });

            oLoadDBTaskThread.start();
        }
    }

    /**
     * Null listeners are ignored; the callback carries a null task.
     */
    public void notifyCompleted(StateListener oStateListener) {
        Logger.verbose(">> [API] notiCompleted()");

        if (oStateListener != null)
            oStateListener.onStateChanged(null, DownloadState.COMPLETED, 0);
    }

    /**
     * Puts every DB item into the list; the loop below only logs them when AppConfig.debug is set.
     */
    private void putDbDataToList() {
        Logger.verbose(">> [API] putDBDataToList()");

        for (int i = 0; i < downloadDbList.size(); i++) {
            downloadList.put(downloadDbList.get(i));
        }

        if (AppConfig.debug) {
            for (int i = 0; i < downloadDbList.size(); i++) {
                Logger.info("++ [API] DB Data ===============================================================");
                Logger.info("++ [API] DB Data getContentId : "
                        + downloadDbList.get(i).getContentId());
                Logger.info("++ [API] DB Data getRentEndDate : "
                        + downloadDbList.get(i).getPid());
                Logger.info("++ [API] DB Data strTitle : "
                        + downloadDbList.get(i).getContentNm());
                Logger.info("++ [API] DB Data strFilepath : "
                        + downloadDbList.get(i).getSavePath());
                Logger.info("++ [API] DB Data nContentType : "
                        + downloadDbList.get(i).getMaxCount());
                Logger.info("++ [API] DB Data nState : "
                        + downloadDbList.get(i).getStatus());
                Logger.info("++ [API] DB Data getTotalSize : "
                        + downloadDbList.get(i).getCurrentSize());
                Logger.info("++ [API] DB Data lCurrentSize : "
                        + downloadDbList.get(i).getTotalSize());
                Logger.info("++ [API] DB Data getUpContentId : "
                        + downloadDbList.get(i).getUpContentId());
                Logger.info("++ [API] DB Data getDownReqTime : "
                        + downloadDbList.get(i).getLastUpdateTime());
                Logger.info("++ [API] DB Data getValadDt : "
                        + downloadDbList.get(i).getValadDt());
                Logger.info("++ [API] DB Data getErrCode : "
                        + downloadDbList.get(i).getRetryCount());
                Logger.info("++ [API] DB Data isSeries : "
                        + downloadDbList.get(i).getActive());
            }
        }
    }

    // 일괄 삭제 - 항목별 DB의 컨텐츠 정보를 삭제한다.
    // 리스트에 포함된 상품의 DB 삭제 요청한 후 해당 상품 정보는 메모리상에서 제거 한다.
    private ArrayList<String> cancelDownloadItems(ArrayList<?> aDataList) {
        Logger.verbose(">> [API] cancelDownloadItems()");
        logIfDebug(">> [API] cancelDownloadItems()");

        ArrayList<String> aCanceledIList = new ArrayList<String>();

        // A missing queue, null list or empty list returns an empty result without setting
        // partProcessing.
        if (downloadQueue == null || aDataList == null || aDataList.size() == 0) {
            logIfDebug("-- [API] cancelDownloadItems() m_oQueue, aDataList is null or aDataList is 0");
            return aCanceledIList;
        }

        logBatchDeletePids(aDataList);

        // Set for the whole loop so stop reports caused here do not start the next request.
        partProcessing = true;
        DownloadData oItem;
        Object obj;
        String pid;
        int nSize = aDataList.size();

        for (int i = 0; i < nSize; i++) {
            obj = aDataList.get(i);
            if (obj == null) {
                continue;
            }

            // Accepts pid strings or BaseDownloadItem objects, whose getTitle value is used as the
            // pid; any other type throws ClassCastException.
            pid = (obj instanceof BaseDownloadItem) ? ((BaseDownloadItem) obj).getTitle() : (String) obj;

            if (TextUtils.isEmpty(pid)) {
                Logger.info("++ [API] cancelDownloadItems() PID(%s) 값이 Null이라서 다음것을 찾는다. ", pid);
                continue;
            }

            Logger.verbose("++ [API] cancelDownloadItems() 전달된 데이터 PID: %s", pid);

            // Pids missing from the list are skipped and left out of the result.
            if (downloadList.containsPid(pid)) {
                oItem = downloadList.get(pid);

                if (oItem == null) {
                    Logger.info("++ [API] cancelDownloadItems() PID(%s)에 해당하는 oDownloadItem이  Null이다. 다음것을 찾는다.",
                            pid);
                    continue;
                }

                Logger.debug("++ [API] cancelDownloadItems() 리스트 대기중인 상품 PID: %s", oItem.getContentId());

                if (pid.equals(oItem.getContentId())) {
                    // The running item is stopped with CANCEL as its last action; its STOPPED
                    // report later deletes it through processCancelRequest.
                    if ((currentRequest != null) && pid.equals(currentRequest.getProductId())) {
                        // 다운로드 상품을 삭제하려 했는데 현재 삭제 할 상품이 다운로드 상품이라면
                        Logger.info("++ [API] cancelDownloadItems() 다운로드 상품 삭제. strPid: %s", pid);

                        updateDownloadAction(pid, RequestState.CANCEL);

                        requestStopDownload(pid);
                    } else if (DownloadState.COMPLETED == oItem.getStatus()) {
                        // 완료 상품은 리스트와 DB에서만 삭제한다.
                        Logger.info("++ [API] cancelDownloadItems() 완료 상품으로 리스트에서(DB포함)만 삭제. strPid: %s", pid);

                        // Completed items lose only their DB row and list entry; their files stay
                        // and no report is sent.
                        deleteDownloadDB2(pid);
                        downloadList.remove(pid);
                    } else {
                        // 준비 상품 또는 리스트에 존재하는 상품 삭제
                        Logger.info("++ [API] cancelDownloadItems() 준비 상품 또는 리스트에 존재하는 상품 삭제. strPid: %s", pid);
                        // Other items are deleted at once and reported CANCELED through
                        // processCancelRequest.
                        requestCancel(oItem, true);
                    }

                    // The result lists every pid acted on in one of the three ways, including the
                    // running one whose deletion happens later.
                    aCanceledIList.add(pid);
                }
            }
        }

        if (AppConfig.verbose) {
            if (aCanceledIList.size() > 0) {

                for (Iterator<String> iterator = aCanceledIList.iterator(); iterator.hasNext(); ) {
                    String pid1 = iterator.next();
                    Logger.info("++ [API] cancelDownloadItems() 취소한 상품 PID: %s", pid1);

                }
            } else {
                Logger.info("++ [API] cancelDownloadItems() 취소한 상품은 없다. ");
            }
        }

        Logger.verbose("-- [API] cancelDownloadItems()");
        logIfDebug("-- [API] cancelDownloadItems()");
        // Cleared only at the end; reports arriving after this may start the next request again.
        partProcessing = false;

        return aCanceledIList;
    }

    /**
     * An empty value from DeviceInfo.getMdn counts as no network; actual connectivity is not
     * checked here.
     */
    private boolean isNetworkUnavailable() {
        return TextUtils.isEmpty(DeviceInfo.getMdn(context));
    }

    /**
     * Writes through Logger.forceLog only while debugLog is set.
     */
    private void logIfDebug(Object... log) {
        if (debugLog) {
            Logger.forceLog(log);
        }
    }

    /**
     * Logs each pid of a batch delete, using getTitle for BaseDownloadItem entries and an empty
     * string for other types.
     */
    private void logBatchDeletePids(ArrayList<?> items) {
        if (!debugLog) {
            return;
        }

        Object obj;
        String pid;

        for (Object items1 : items) {
            obj = items1;

            pid = "";

            if (obj instanceof String) {
                pid = (String) obj;
            } else if (obj instanceof BaseDownloadItem) {
                pid = ((BaseDownloadItem) obj).getTitle();
            }

            logIfDebug("++ 일괄삭제 PID: " + pid);
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * 다운로드 큐에 지정한 pid의 상품이 존재하는지 여부 반환
     */
    public boolean isInQueue(String pid) {
        // False for an empty queue without searching it.
        return downloadQueue != null && downloadQueue.size() != 0 && downloadQueue.indexOfPid(pid) >= 0;
    }

    /**
     * 지정한 ProductId에 해당하는 다운로드 Item 데이터 반환.
     */
    public DownloadData getDownloadData(String productId) {
        // Null for empty or unknown pids.
        return (downloadList != null && !TextUtils.isEmpty(productId) && downloadList.containsPid(productId)) ?
                downloadList.get(productId) : null;
    }

    /**
     * Collects every list item in STARTED, PREPARED, PREPARING, FAILED or STOPPED and cancels them
     * as one batch; READY and COMPLETED items stay.
     */
    private void cancelUnstartedItems() {
        Iterator<DownloadData> iterator = downloadList.values().iterator();

        ArrayList<String> cancelCandidateList = new ArrayList<>();

        DownloadData oDownloadItem;

        while (iterator.hasNext()) {
            oDownloadItem = iterator.next();

            Logger.info("item state is : " + oDownloadItem.getStatus()
                    + " title is : " + oDownloadItem.getContentNm() + " Pid is : " + oDownloadItem.getContentId());

            // A running item among these is stopped first and deleted on its report, as in
            // cancelDownloadItems.
            if (oDownloadItem.getStatus() == DownloadState.STARTED ||
                    oDownloadItem.getStatus() == DownloadState.PREPARED ||
                    oDownloadItem.getStatus() == DownloadState.PREPARING ||
                    oDownloadItem.getStatus() == DownloadState.FAILED ||
                    oDownloadItem.getStatus() == DownloadState.STOPPED) {

                Logger.info("STARTED item is : " + oDownloadItem.getStatus()
                        + " title is : " + oDownloadItem.getContentNm() + " Pid is : " + oDownloadItem.getContentId());

                cancelCandidateList.add(oDownloadItem.getContentId());
            }
        }

        // cancel multiple item
        cancelDownloadItems(cancelCandidateList);
    }
}
