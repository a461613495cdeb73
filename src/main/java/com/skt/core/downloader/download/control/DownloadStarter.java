/*
 * Starts a comic or ebook download and reports the outcome through a StateListener. startDownload
 * checks that the viewer app is installed and the request type is supported, then sends two server
 * requests. The contents request writes the server's metadata to a .json file beside the download.
 * The download-URL request fills the DownloadData already held in DownloadDataManager, picks the
 * storage area, sets the save path and resume size, stores the item and its database row, and
 * hands it to ContentsDownloadClient. Both callbacks read the fields set by startDownload and look
 * the item up by product id. Every failure marks the queued item FAILED before calling the
 * listener.
 */
package com.skt.core.downloader.download.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.FileUtil;
import com.skt.core.Resources2;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.DownloadDataManager;
import com.skt.core.downloader.download.broadcast.DownloadBroadcastManager;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.downloader.download.request.Request;
import com.skt.core.downloader.download.request.RequestState;
import com.skt.core.downloader.download.request.RequestType;
import com.skt.core.downloader.download.service.ContentsDownloadClient;
import com.skt.core.downloader.download.service.DownloadServiceClient;
import com.skt.core.downloader.error.DownloadException;
import com.skt.core.downloader.install.InstallUtils;
import com.skt.core.downloader.listener.ProgressListener;
import com.skt.core.downloader.listener.StateListener;
import com.skt.core.downloader.worker.SimpleDownloadTask;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.benefit.BenefitDownloadRequest;
import com.skt.core.serverinterface.a.d.etc.ContentsList;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.share.RuntimeFlags;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadStarter {
    protected Context context = null;
    protected StateListener resultCallback;
    protected ProgressListener statusListener;
    protected ContentsDownloadClient downloadTask = null;
    protected Request request;


    // 다운로드 요청
    public final void startDownload(Request request, StateListener stateListener, ProgressListener progressListener) {
        Logger.verbose(">> [API] doStartDownload()");

        // These fields are read later by the server callbacks, so they must be set before any
        // request is sent.
        this.statusListener = progressListener;
        this.resultCallback = stateListener;
        this.request = request;
        this.context = request.getContext();

        // A fresh client is created per call and receives the same listeners, so progress and
        // state events go to the caller directly.
        downloadTask = new ContentsDownloadClient(context).setListeners(resultCallback, statusListener);

        // Failure code 58434 means the viewer package is missing, and 58433 means the request is
        // neither comic nor ebook; both fail before any server call.
        if (!isViewerInstalled(context)) {
            responseFailed(58434, request.getProductId());
        } else if (this.request.getRequestType() != RequestType.REQ_DOWNLOAD_COMIC && this.request.getRequestType() != RequestType.REQ_DOWNLOAD_EBOOK) {
            responseFailed(58433, request.getProductId());
        } else {
            // 메타 정보 요청
            requestMetaMakeData(context, request.getProductId(), request.getRequestType());
            // 다운로드 URL 요청
            requestDownloadData(context, request.getProductId(), request.getItem().getPath(), request.getItem().getPaused());
        }
    }

    // 다운로드 URL API요청
    private void requestDownloadData(final Context context, final String contentId, final String upContentId, final boolean isSeries) {
        Logger.verbose(">> requestDownloadData()");
        Logger.debug(">> strContentId : " + contentId + " strUpContentId : " + upContentId + " isSeries : " + isSeries);

        BenefitDownloadRequest downloadRequest = new BenefitDownloadRequest(contentId, upContentId, isSeries);
        downloadRequest.setContext(context);

        downloadRequest.setListener(new DataListener<DownloadUrlListData>() {
            @Override
            public void onData(DownloadUrlListData data) {
                Logger.verbose(">> requestDownloadData - onSuccess()");
                // A response counts as an error unless the result code is 0 and the error code is
                // SUC_PROC_0000 (case-insensitive).
                if (isError(data.getResultCode(), data.getErrorCode())) {
                    //통신 에러
                    responseErrorWithMessage(data.getErrorCode(), data.getResultMsg(), contentId);
                } else {
                    if (data != null && data.getDownUrlListOb() != null && data.getDownUrlListOb().size() > 0) {
                        // 다운로드 URL 데이터가 있을 경우
                        DownloadData oItem = fillDownloadData(data);

                        oItem.setActive(isSeries);

                        // A matching entry without a URL is reported as ERR_CUS_0101 with a
                        // localized message.
                        if (TextUtils.isEmpty(oItem.getDownUrl())) {
                            responseErrorWithMessage("ERR_CUS_0101", context.getString(Resources2.StringResources.error_cus_0101), contentId);
                        } else {
                            Logger.debug(">> requestDownloadData - getJsonObj() : " + data.getJsonObj());
                            settingStorageArea(request.getContext(), oItem);
                            DownloadBroadcastManager.getInstance(context).broadcastDownloadState(DownloadState.BOOK_ADD, oItem, -1);
                            // prepareDownloadFile must run before replaceDownloadList so that the
                            // save path written to the database column key_down_path is already
                            // set, and the contents request comes last.
                            prepareDownloadFile(oItem); //컨텐츠 다운로드 준비
                            replaceDownloadList(oItem); //Data 테이블에 저장
                            requestDownloadContents(oItem); //컨텐츠 다운로드 요청
                        }
                    } else {
                        // 콘텐츠 정보내 다운로드 URL이 없을경우
                        responseErrorWithMessage("ERR_CUS_0100", context.getString(Resources2.StringResources.error_cus_0100), contentId);
                    }
                }
            }
        });
        downloadRequest.setResponse(new ResultListener<ServiceResult>() {
            @Override
            public void onError(ServiceResult resultVO) {
                if (resultVO != null) {
                    Logger.verbose(">> requestDownloadData - onError() ErrorCode=" + resultVO.getCode());
                    // The product id here is the same value passed in as contentId, since
                    // startDownload supplied it from the request.
                    responseErrorWithMessage(resultVO.getCode(), resultVO.getMessage(), request.getProductId());
                }
            }
        });
        ServerRequestSender.getInstance().send(downloadRequest);
    }

    // 콘텐츠 메타 정보를 요청하여 Meta 정보 파일을 만든다.
    private void requestMetaMakeData(final Context context, final String productId, final RequestType requestType) {
        // The contents API takes a list, so the single product id is wrapped in one.
        List<String> productIds = new ArrayList<>();
        productIds.add(productId);
        ContentsList contentsList = new ContentsList(productIds);
        contentsList.setContext(context);
        contentsList.setListener(new DataListener<DownloadUrlListData>() {
            @Override
            public void onData(DownloadUrlListData data) {
                Logger.verbose(">> requestMetaMakeData - onSuccess()");
                if (isError(data.getResultCode(), data.getErrorCode())) {
                    //통신 에러
                    responseErrorWithMessage(data.getErrorCode(), data.getResultMsg(), productId);
                } else {
                    Logger.debug(">> requestMetaMakeData - getJsonObj() : " + data.getJsonObj());

                    // Comic maps to 14 and every other type to 16, which decides whether
                    // makeEbookMetaFile builds a meta path at all.
                    int iRequestType = requestType == RequestType.REQ_DOWNLOAD_COMIC ? 14 : 16;
                    // The file path follows the stored item's maxCount rather than iRequestType,
                    // so its extension depends on what the item holds when this response arrives.
                    DownloadData downloadData = getDownloadData(request.getProductId());
                    makeEbookMetaFile(data.getJsonObj(), makeDownloadFilePath(downloadData), iRequestType);
                }
            }
        });
        contentsList.setResponse(new ResultListener<ServiceResult>() {
            @Override
            public void onError(ServiceResult resultVO) {
                if (resultVO != null) {
                    Logger.verbose(">> requestMetaMakeData - onError() ErrorCode=" + resultVO.getCode());
                    responseErrorWithMessage(resultVO.getCode(), resultVO.getMessage(), request.getProductId());
                }
            }
        });
        ServerRequestSender.getInstance().send(contentsList);
    }

    // 다운로드 파일 경로 생성 (실패 시 빈 문자열)
    private String makeDownloadFilePath(DownloadData item) {
        // An empty string is returned when makeFilePath throws, and makeEbookMetaFile then works
        // on an empty path.
        String strSavePath = "";

        String strFilePath = "";
        // The extension follows maxCount: 14 gives "A1.zip", 16 gives "A1.epub", and anything else
        // falls back to .zip.
        if (item.getMaxCount() == 14) {
            strFilePath = item.getContentId() + ".zip";
        } else if (item.getMaxCount() == 16) {
            strFilePath = item.getContentId() + ".epub";
        } else {
            strFilePath = item.getContentId() + ".zip";
        }

        try {
            strSavePath = makeFilePath(item, strFilePath);
        } catch (DownloadException e) {
            e.printStackTrace();
        }

        return strSavePath;

    }

    // Meta 정보 파일(.json) 생성
    private boolean makeEbookMetaFile(JsonObject oJsonobj, String strSavePath, int iMaxCount) {
        // The meta path is the save path with a .json extension, e.g. ".../A1.epub" becomes
        // ".../A1.json", and is set only for maxCount 14 or 16. If a meta file already exists it
        // is removed and rewritten; otherwise only the meta path is cleared. The
        // caller ignores the return value.
        Logger.verbose(">> makeEbookMetaFile( )");
        Logger.debug(">> strFilePath : " + strSavePath);

        //Meta 정보가 담길 파일 경로
        String strFilePath = "";
        if (iMaxCount == 14 || iMaxCount == 16) {
            strFilePath = FileUtil.changeExtFilePath(strSavePath, ".json");
        }

        if (isExistMetaFile(strFilePath)) {
            //Meta 정보 파일이 이미 있는경우
            Logger.debug("-- return ( Meta Files already Exist! )");
            FileUtil.removeFile(context, strFilePath);
        } else {
            FileUtil.removeFile(context, strFilePath);
        }

        // The interrupt flag is checked only after the old file is removed, so a cancelled run
        // leaves no meta file behind.
        if (RuntimeFlags.getFlag(RuntimeFlags.Flag.DOWNLOAD_INTERRUPT)) {
            // 다운로드를 모두 취소한 경우에는
            // Meta 정보 파일을 생성하지 않고 빠져 나옴
            return false;
        }

        Thread.yield();

        //서버에서 받은 Meta 정보를 파일에 기록함
        FileUtil.writeStringByChangeMode(strFilePath, oJsonobj.toString());

        return true;
    }

    /**
     * Returns true only when the file exists; when it is absent, removeFile is still called on the
     * path, and an exception yields false.
     */
    private boolean isExistMetaFile(String strSavePath) {
        Logger.verbose(">> isExistMetaFile()");
        boolean bExist = false;

        try {
            boolean bResult = false;
            bResult = FileUtil.isExist(strSavePath);
            if (bResult) {
                bExist = true;
            } else {
                FileUtil.removeFile(context, strSavePath);
            }
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }

        Logger.debug("-- return ( %b ) : ", bExist);
        return bExist;
    }

    // 다운로드 URL데이터 에러 체크
    protected boolean isError(int iResultCode, String strErrorCode) {
        Logger.verbose(">> isError()");
        boolean bResult = false;

        if (iResultCode != 0) {
            bResult = true;
        } else if (!"SUC_PROC_0000".equalsIgnoreCase(strErrorCode)) {
            bResult = true;
        }
        return bResult;
    }

    // 다운로드 URL 조회 에러
    private void responseErrorWithMessage(String strResultCode, String strResultMsg, String strContentId) {
        Logger.verbose(">> responseError()");
        SimpleDownloadTask oItem = new SimpleDownloadTask();
        oItem.setUrl(strContentId);
        oItem.setRequestPair(strResultCode, strResultMsg);
        // The queue item is marked FAILED before the listener is called, so listeners see the
        // updated state.
        performQueueItemStateChange(strContentId);

        resultCallback.onStateChanged(oItem, DownloadState.FAILED, 58432);
    }

    /**
     * Same reporting path as responseErrorWithMessage, but with a caller-chosen code and no server
     * message.
     */
    private void responseFailed(int errorCode, String contentId) {
        Logger.verbose(">> responseError()");
        SimpleDownloadTask oItem = new SimpleDownloadTask();
        oItem.setUrl(contentId);

        performQueueItemStateChange(contentId);

        resultCallback.onStateChanged(oItem, DownloadState.FAILED, errorCode);
    }

    // 다운로드 정보 셋팅
    private DownloadData fillDownloadData(DownloadUrlListData oData) {
        Logger.verbose(">> fillDownloadData()");

        DownloadData oItem = null;

        // The item must already be registered in DownloadDataManager; this method does not create
        // it.
        oItem = getDownloadData(request.getProductId());

        if (oItem.getContentId().equalsIgnoreCase(oData.getDownUrlListOb().get(0).getContentId())) { // 첫번째 리스트와 동일한지 확인하여 넣어준다.
            CommonSeriesListInfo oSub = oData.getDownUrlListOb().get(0);

            oItem.setContentNm(oSub.getContentNm());
            if (oSub.getCategoryId() == EMainCategory.COMIC) {
                // COMIC sets maxCount 14 and EBOOK sets 16; any other category leaves maxCount
                // unchanged, which then drives the extension and folder choices.
                oItem.setMaxCount(14);
            } else if (oSub.getCategoryId() == EMainCategory.EBOOK) {
                oItem.setMaxCount(16);
            }
            oItem.setUpContentId(oSub.getUpContentId());
            oItem.setUpContentNm(oSub.getUpContentNm());
            oItem.setThumImg(oSub.getThumImg());
            oItem.setUnitDivCd(oSub.getUnitDivCd());
            oItem.setTime(oSub.getTime());
            oItem.setAdultYn(oSub.getAdultYn());
            oItem.setTakenDt(oSub.getTakenDt());
            oItem.setValadDt(oSub.getValadDt());
            // The pid field is reused to hold the expiry date derived from the taken and valid
            // dates.
            oItem.setPid(DateUtil.getExpiredDate(oSub.getTakenDt(), oSub.getValadDt()));
            oItem.setDownUrl(oSub.getDownUrl());
            oItem.setProduceDt(oSub.getProduceDt());
            oItem.setPublisher(oSub.getPublisher());
            oItem.setAuthor(oSub.getAuthor());
            oItem.setHidden(true);
        }
        return oItem;
    }

    private DownloadData getDownloadData(String pid) {
        Logger.verbose(">> [API] getDownloadList()");
        return DownloadDataManager.getInstance().get(pid);
    }

    // 다운로드 할 리스트 추가 및 DataBase 저장
    private void replaceDownloadList(DownloadData item) {
        Logger.verbose(">> [API] replaceDownloadList()");
        // The in-memory list is replaced first, then the database row is updated by content id
        // through DownloadDbWriter.
        DownloadDataManager.getInstance().replaceItem(item);

        DownloadDbWriter downDBW = new DownloadDbWriter(context);
        downDBW.requestUpdateToDb(item);
    }


    // 다운로드 저장 영역 설정
    protected void settingStorageArea(Context oContex, DownloadData oItem) {
        Logger.verbose(">> [API] settingStorageArea()");

        if (oItem == null) {
            Logger.info("-- [API] settingStorageArea() oItem is null");
            return;
        }

        StorageArea oSet = new StorageArea(oContex);
        oItem.setStateCode(oSet.getMultimediaStorageArea());
    }

    // 오류 발생 시 큐 항목 상태 변경
    private void performQueueItemStateChange(String strPid) {
        Logger.verbose(">> [API] performQueueItemStateChange()");

        DownloadData oItem = null;

        DownloadDataManager manager = DownloadDataManager.getInstance();
        if (manager != null) {
            Logger.debug("++ [API] performQueueItemStateChange(), strPid : " + strPid);
            oItem = manager.get(strPid);
            if ((oItem) != null) {
                // 오류가 발생 하였으므로 다운로드 Failed 상태로 변경한다.
                oItem.setStatus(DownloadState.FAILED);
                manager.replaceItem(oItem);
                Logger.debug("++ [API] performQueueItemStateChange(), oItem is replaced....");
            } else {
                Logger.debug("++ [API] performQueueItemStateChange(), oItem is null....");
            }
        }
    }

    // 다운로드 요청 중지 체크
    //  - 다운로드 임시 정지
    //  - 다운로드 완전 취소
    protected boolean isDownloadStopAndCancel(String strPid) {
        boolean bResult = false;

        if (TextUtils.isEmpty(strPid)) {
            Logger.verbose("-- isDownloadStopAndCancel() strPid is null");
        } else {
            DownloadData oItem = DownloadDataManager.getInstance().get(strPid);
            if ((oItem) == null) {
                Logger.verbose("-- isDownloadStopAndCancel() oItem\uc774 null\uc774\ub77c\uc11c \ub2e4\uc6b4\ub85c\ub4dc Stop\ud55c\ub2e4. PID: " + strPid);
                bResult = true;
            } else {
                int iPriority = oItem.getPriority();

                if (RequestState.STOP.getCode() == iPriority || RequestState.CANCEL.getCode() == iPriority) {
                    Logger.verbose("-- isDownloadStopAndCancel() oItemn.nRequestAction Stop/Cancel\uc774\ub77c\uc11c \ub2e4\uc6b4\ub85c\ub4dc Stop\ud55c\ub2e4. PID: " + strPid);
                    bResult = true;
                }
            }
        }

        return bResult;
    }

    // 다운로드 Stop 상태 통보
    protected void updateDownloadStateWhenStopAndCancel(String strPid) {
        Logger.verbose(">> updateDownloadStateWhenStopAndCancel() \ub2e4\uc6b4\ub85c\ub4dc Stop\ud55c\ub2e4. PID: " + strPid);

        SimpleDownloadTask oItem = new SimpleDownloadTask();
        oItem.setUrl(strPid);

        resultCallback.onStateChanged(oItem, DownloadState.STOPPED, 0);
    }

    public void stopDownloadTask(String strPid, String strStopType) {
        Logger.verbose(">> stopDownloadTask()");
        if (downloadTask != null) {
            ((DownloadServiceClient)downloadTask).requestStop(strPid, strStopType);
        }
    }

    public void stopAllDownloadTask() {
        Logger.verbose(">> stopAllDownloadTask()");
        if (downloadTask != null) {
            downloadTask.requestStopAll();
        }
    }

    /**
     * The stop/cancel state is checked right before starting, so a stop or cancel issued while the
     * URL request was pending is honoured.
     */
    protected void requestDownloadContents(DownloadData oItem) {
        Logger.verbose(">> requestDownloadContents()");

        if (isDownloadStopAndCancel(oItem.getContentId())) {
            //다운로드 취소하는 경우
            updateDownloadStateWhenStopAndCancel(oItem.getContentId());
        } else {
            downloadTask.startContentsDownload(oItem);
        }
    }

    // 저장 경로와 이어받을 크기 설정
    protected void prepareDownloadFile(DownloadData item) {
        // A current size of 0 is replaced with -99; checkDownloadFile only logs this value as the
        // total size.
        if (0L == item.getCurrentSize()) {
            item.setCurrentSize(-99L);
        }

        String strFilePath = "";
        if (item.getMaxCount() == 14) {
            strFilePath = item.getContentId() + ".zip";
        } else if (item.getMaxCount() == 16) {
            strFilePath = item.getContentId() + ".epub";
        } else {
            strFilePath = item.getContentId() + ".zip";
        }

        String strSavePath = "";
        try {
            // If makeFilePath throws, the item keeps its previous save path.
            strSavePath = makeFilePath(item, strFilePath);
            item.setSavePath(strSavePath);
        } catch (DownloadException e) {
            e.printStackTrace();
        }
        Logger.info("-- Download File Path : %s Total Size : %d", item.getSavePath(), item.getCurrentSize());

        long lTotalSize = 0;
        // The completed flag acts as the resume switch, and the returned on-disk size becomes the
        // item's total size.
        lTotalSize = checkDownloadFile(item.getSavePath(), item.getCurrentSize(), item.getCompleted());
        item.setTotalSize(lTotalSize);
    }

    @TargetApi(8)
    protected String makeFilePath(DownloadData oItem, String strFilename) throws DownloadException {
        Logger.verbose(">> makeFilePath()");

        String strFilePath = "";
        Logger.debug("++ item.nContentType : " + oItem.getMaxCount());
        if (!TextUtils.isEmpty(strFilename)) {
            // Slash, colon, asterisk, question mark, double quote, angle brackets and pipe become
            // underscores, e.g. "A:1.zip" becomes "A_1.zip".
            strFilename = strFilename.replaceAll("[\\/:*?\"<>|]", "_");
        }

        Logger.debug("++ filename : " + strFilename);

        // content_box_type 2 selects SD-card placement; the default of 1 uses primary external
        // storage.
        int contentBoxType = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_SETTINGS").getInt("content_box_type", 1);
        if (InstallUtils.isInstallState(oItem.getMaxCount())) {
            // 앱 전용 외부 저장소
            strFilePath = context.getExternalFilesDir(null) + "/" + strFilename;
            Logger.info(" T store private path :  " + strFilePath);
        } else {
            String strCategoryType = null;
            if (oItem.getMaxCount() == 16) {
                strCategoryType = "/Tlife/eBook/" + strFilename;
            } else if (oItem.getMaxCount() == 14 || oItem.getMaxCount() == 101) {
                strCategoryType = "/Tlife/Comic/" + strFilename;
            } else {
                strCategoryType = "";
            }

            if (contentBoxType == 2) {
                // In SD-card mode the root is chosen by probing candidate roots for existing
                // files, falling back to DeviceInfo.getExternalMemoryPath.
                if (DeviceInfo.hasInvalidSDCardPath(context) && FileUtil.isExist(context, "/mnt/sdcard/external_sd" + strCategoryType + "mp4")) {
                    strFilePath = "/mnt/sdcard/external_sd";
                } else if (DeviceInfo.hasInvalidSDCardPath(context) && FileUtil.isExist(context, "/mnt/sdcard/external_sd" + strCategoryType + "dcf")) {
                    strFilePath = "/mnt/sdcard/external_sd";
                } else if (DeviceInfo.getUACode(context).equalsIgnoreCase("SSOG")
                        && FileUtil.isExist(context, Environment.getExternalStorageDirectory().getPath() + strCategoryType + "mp4")) {
                    strFilePath = Environment.getExternalStorageDirectory().getPath();
                } else if (DeviceInfo.getUACode(context).equalsIgnoreCase("SSOG")
                        && FileUtil.isExist(context, Environment.getExternalStorageDirectory().getPath() + strCategoryType + "dcf")) {
                    strFilePath = Environment.getExternalStorageDirectory().getPath();
                } else {
                    strFilePath = DeviceInfo.getExternalMemoryPath(context);
                }
            } else {
                strFilePath = Environment.getExternalStorageDirectory().getPath();
            }
            // The category suffix already includes the file name, e.g. root +
            // "/Tlife/eBook/A1.epub".
            strFilePath += strCategoryType;
        }

        if (strFilePath != null) {
            File newDir = null;
            File oldFile = null;
            oldFile = new File(strFilePath);

            // Parent directories are created so the downloader can open the file; a failed mkdirs
            // is only logged.
            newDir = new File(oldFile.getParent());
            if ((newDir) != null) {
                if (newDir.exists() == false) {
                    boolean result = newDir.mkdirs();
                    if (result == false) {
                        Logger.info("make directory Failed..!! Path = [%s]", newDir.getPath());
                    }
                }
            }
        }

        Logger.info("-- makeFilePath() Path = [%s]", strFilePath);
        return strFilePath;
    }


    /**
     * A size of 0 or more counts as an existing file. Without resume it is deleted and 0 is
     * returned; with resume its size is kept as the offset. For example, a 1000-byte partial file
     * returns 1000 when resuming and 0 otherwise, and a negative size returns 0.
     */
    protected long checkDownloadFile(String strSavePath, long lTotalSize, boolean bResumeDownload) {
        Logger.verbose(">> checkDownloadFile()");

        Logger.info("++ checkDownloadFile() bResumeDownload: " + bResumeDownload);

        long lDownloadedFileSize = 0;
        lDownloadedFileSize = FileUtil.getFileSize(context, strSavePath);

        Logger.info("++ checkDownloadFile() lTotalSize %s", lTotalSize);
        Logger.info("++ checkDownloadFile() lDownloadedFileSize : %s", lDownloadedFileSize);

        if (lDownloadedFileSize >= 0) {
            Logger.info("++ checkDownloadFile() \ud30c\uc77c\uc774 \uc874\uc7ac. %s", strSavePath);
            if (bResumeDownload == false) {
                Logger.info("++ checkDownloadFile() \uc874\uc7ac\ud558\ub294 \ud30c\uc77c\uc744 \uc0ad\uc81c\ud55c\ub2e4. %s", strSavePath);
                Logger.warn("STANDARD DELETE ROUTINE" + "local file size : " + lDownloadedFileSize + ", total file size : " + lTotalSize);
                FileUtil.removeFile(context, strSavePath);
                Logger.info("++ checkDownloadFile() \uc874\uc7ac\ud558\ub294 \ud30c\uc77c\uc744 \uc0ad\uc81c\uc644\ub8cc\ud588\ub2e4. %s", strSavePath);
                lDownloadedFileSize = 0;
            }
        } else {
            lDownloadedFileSize = 0;
        }

        Logger.info("-- checkDownloadFile() lDownloadedFileSize : %s", lDownloadedFileSize);
        return lDownloadedFileSize;
    }

    private boolean isViewerInstalled(Context context) {
        Logger.verbose(">> isViewerInstalled()");
        Context oContext = context;
        // The viewer counts as installed only when its version code is above 0.
        if (AppUtils.getAppVersionCode(oContext, "com.sktechx.xviewer") <= 0) {
            return false;
        }
        return true;
    }
}
