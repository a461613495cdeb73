/*
 * Receives Intents from a content viewer plug-in and acts on each one according to its action
 * string. A file-delete request is checked against the allowed folders, carried out, and answered
 * with a FILE_DELETE_ACK broadcast. A book-list request scans the Tlife Comic and eBook folders on
 * a worker thread and sends the titles it finds to the server. Download start and stop requests
 * are forwarded to DownloadController, and failures on the download and list paths are reported
 * through DownloadBroadcastManager with numeric codes. The handler holds no fields, so create can
 * return a fresh instance for every request.
 */
package com.skt.tlife.linkage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.FileUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.broadcast.DownloadBroadcastManager;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.downloader.install.InstallUtils;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.a.d.etc.ContentsList;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.tlife.R;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.args.RequestHandler;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 컨텐츠 플러그인에서 요청(REQUEST) 을 다루는 매니저 이다.
 * 수신한 action 에 따라 각 구현 메소드로 분기한다.
 *
 */
public class ContentRequestHandler {

    public static ContentRequestHandler create() {
        return new ContentRequestHandler();
    }

    // =======================================================================
    // -->  Global Interface
    // =======================================================================

    /**
     * 수신한 메시지의 cmd 에 따라서 컨텐츠 플러그인에 요구되는 동작(함수) 을 호출한다.
     * @param oContext Context
     * @param oIntent 메시지 수신시 같이 받았던 객체(Intent)
     */
    public void handleIntent(Context oContext, Intent oIntent) {
        // Passes bCancel as false, so a delete request received here is actually carried out.
        handleIntent(oContext, oIntent, false);
    }

    /**
     * 수신한 메시지의 cmd 에 따라서 컨텐츠 플러그인에 요구되는 동작(함수) 을 호출한다.
     * @param oContext Context
     * @param oIntent 메시지 수신시 같이 받았던 객체(Intent)
     * @param bCancel 삭제 취소 여부
     */
    public void handleIntent(Context oContext, Intent oIntent, boolean bCancel) {
        // Actions are compared in this order, and any other action is ignored without a reply;
        // bCancel only affects the delete action.
        if ("com.skt.tlife.REQUEST_FILE_DELETED".equals(oIntent.getAction())) {
            performDeleteFile(oContext, oIntent, bCancel);
        } else if ("com.skt.tlife.REQUEST_BOOK_LIST".equals(oIntent.getAction())) {
            requestBookList(oContext, oIntent);
        } else if ("com.skt.tlife.DOWNLOAD.START".equals(oIntent.getAction())) {
            // getExtras can be null, and both download handlers return early in that case without
            // any broadcast.
            restartDownload(oContext, oIntent.getExtras());
        } else if ("com.skt.tlife.DOWNLOAD.STOP".equals(oIntent.getAction())) {
            stopDownload(oContext, oIntent.getExtras());
        }
    }

    /**
     * 뷰어 다운로드 일시중지 수행.
     */
    private void stopDownload(Context oContext, Bundle oBundle) {
        Logger.verbose(">> doStopDownload()");

        if (oBundle == null) {
            Logger.info("-- doStopDownload() oBundle is null");
            return;
        }

        // For missing keys, storageArea defaults to 1 while the id and path come back null.
        String strContentId = oBundle.getString("episodeProductId");
        final int nStorageArea = oBundle.getInt("storageArea", 1);
        String strPath = oBundle.getString("path");

        Logger.info("strContentId : " + strContentId + " nStorageArea : " + nStorageArea + " strPath : " + strPath);
        // An empty id cannot be stopped, so a FAILED state with code 57622 is broadcast carrying
        // that empty id; only a non-empty id reaches DownloadController.
        if (TextUtils.isEmpty(strContentId)) {
            DownloadData oDownloadData = new DownloadData();
            oDownloadData.setContentId(strContentId);
            DownloadBroadcastManager.getInstance(oContext).broadcastDownloadState(DownloadState.FAILED, oDownloadData, 57622);
        } else {
            DownloadController.getInstance().doStopViewerDownload(oContext, strContentId, nStorageArea, strPath);
        }
    }

    /**
     * 뷰어 다운로드 시작 수행.
     */
    private void restartDownload(Context oContext, Bundle oBundle) {
        Logger.verbose(">> restartDownload()");
        if (oBundle == null) {
            Logger.info("-- restartDownload() oBundle is null");
            return;
        }

        // getInt returns 0 for a missing key, so a missing channelPublishType makes isSeries false
        // and a missing contentType never equals 14.
        String strContentId = oBundle.getString("episodeProductId");
        int nContentType = oBundle.getInt("contentType");
        String strUpContentId = oBundle.getString("channelId");
        boolean isSeries = 1 == oBundle.getInt("channelPublishType");

        Logger.info("strContentId : " + strContentId + " nContentType : " + nContentType + " (16 - EBOOK, 14 - COMIC)");
        Logger.info("strUpContentId : " + strUpContentId + " isSeries : " + isSeries);
        // Checks run in this order: an empty episode or channel id fails with 57622, then a false
        // isRestricted result fails with 58417, and only after both does the download start.
        if (TextUtils.isEmpty(strContentId) || TextUtils.isEmpty(strUpContentId)) {
            DownloadData oDownloadData = new DownloadData();
            oDownloadData.setContentId(strContentId);
            DownloadBroadcastManager.getInstance(oContext).broadcastDownloadState(DownloadState.FAILED, oDownloadData, 57622);
        } else if (!isRestricted()) {
            DownloadData oDownloadData = new DownloadData();
            oDownloadData.setContentId(strContentId);
            DownloadBroadcastManager.getInstance(oContext).broadcastDownloadState(DownloadState.FAILED, oDownloadData, 58417);
        } else {
            // The fourth argument is true only when contentType is 14, which the log above labels
            // comic.
            DownloadController.getInstance().doStartDownload(oContext, strContentId, strUpContentId, 14 == nContentType, isSeries);
        }
    }


    /**
     * 보유상품 조회 수행.
     */
    public void requestBookList(final Context oContext, Intent oIntent) {
        // Uses the same isRestricted gate as restartDownload; on a false result it reports command
        // 103 with 58417 and the logout message, and no worker thread is started.
        if (!isRestricted()) {
            DownloadBroadcastManager.getInstance(oContext).handleCommand(103, String.valueOf(58417), "", oContext.getString(R.string.my_logoutmsg));
            return;
        }

        // The file-system scan runs off the calling thread, and its outcome is delivered from this
        // worker thread, either through requestSeriesList or through DownloadBroadcastManager.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> arrTitles = null;

                try {
                    // Only the suffix is tested, so a name like "bookzip" passes the filter;
                    // removeExtension then returns null for it and the title is dropped.
                    FilenameFilter oFileFilter = new FilenameFilter() {
                        @Override
                        public boolean accept(File oDir, String strFileName) {
                            if (strFileName.endsWith("zip") || strFileName.endsWith("epub")) {
                                return true;
                            }
                            return false;
                        }
                    };

                    File externalDir = Environment.getExternalStorageDirectory();
                    List<String> arrFileName = new ArrayList<String>();

                    // 파일 리스트를 받아야 할 path 들..
                    arrFileName.add(externalDir.getPath() + "/Tlife/Comic/");
                    arrFileName.add(externalDir.getPath() + "/Tlife/eBook/");
                    // The second pair of folders is added only when DeviceInfo reports a non-empty
                    // external memory path; titles are not de-duplicated, so the same file name in
                    // both storages appears twice.
                    String strExternalMemoryFilePath = DeviceInfo.getExternalMemoryPath(oContext);
                    Logger.debug(">> strExternalMemoryFilePath : " + strExternalMemoryFilePath);
                    if (TextUtils.isEmpty(strExternalMemoryFilePath) == false) {
                        arrFileName.add(strExternalMemoryFilePath + "/Tlife/Comic/");
                        arrFileName.add(strExternalMemoryFilePath + "/Tlife/eBook/");
                    }

                    // The list is created before the loop, so an exception partway through keeps
                    // the titles already collected and still sends them; an exception before this
                    // line leaves the list null and reports no saved file.
                    arrTitles = new ArrayList<String>();
                    for (int i = 0; i < arrFileName.size(); i++) {
                        File files = new File(arrFileName.get(i));
                        // listFiles returns null when the folder is missing or cannot be read.
                        File[] arrFiles = files.listFiles(oFileFilter);
                        // 폴더가 없으면 건너뛴다.
                        if (arrFiles == null) {
                            continue;
                        }
                        for (int j = 0; j < arrFiles.length; j++) {  //파일 개수만큼 로그를 찍어 결과 확인
                            // 파일 이름에서 확장자를 제거한다.
                            String strTitle = removeExtension(arrFiles[j].getName());
                            if (!TextUtils.isEmpty(strTitle)) {
                                arrTitles.add(strTitle);
                            }
                            Logger.debug(">> titleList : " + strTitle);
                        }
                    }
                } catch (Exception e) {
                    Logger.error(">> File Name Exception");
                }

                // An empty or null result is reported as command 103 with code 58416 and the
                // no-saved-file message.
                if (arrTitles != null && arrTitles.size() > 0) {
                    requestSeriesList(oContext, arrTitles);
                } else {
                    DownloadBroadcastManager.getInstance(oContext).handleCommand(103, String.valueOf(58416), "", oContext.getString(R.string.error_viewer_request_no_saved_file));
                }
            }
        }).start();
    }


    // =======================================================================
    // -->  Local Interface
    // =======================================================================


    private boolean isRestricted() {

        // Returns true only when a PolicyManager instance exists and the user is not a guest; an
        // IllegalAccessException from getExistingInstance yields false, which callers treat as a
        // refusal.
        PolicyManager policyManager = null;
        try {
            policyManager = PolicyManager.getExistingInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Logger.verbose("-- policyManager is Null!");
            return false;
        }
        return policyManager.isGuest() == false;
    }

    /**
     * Uses lastIndexOf, so only the last extension is removed: "Vol.1.epub" becomes "Vol.1", a
     * name with no dot gives null, and ".zip" gives "", which the caller drops as empty.
     */
    private String removeExtension(String strName) {

        try {
            int nLastLocOfDot = strName.lastIndexOf(".");
            if (nLastLocOfDot != -1) {
                return strName.substring(0, nLastLocOfDot);
            }
        } catch (Exception e) {
            Logger.error(">> removeExt Exception");
        }

        return null;
    }

    /**
     * Sends every collected title in one ContentsList request through RequestHandler with
     * PopupMode.TRUE.
     */
    private void requestSeriesList(final Context oContext, List<String> arrTitles) {

        Logger.verbose(">> requstDataWithCategoryType()");

        new RequestHandler(oContext).request(new ContentsList(arrTitles), RequestHandler.PopupMode.TRUE,
                new RequestHandler.ErrorCallback<DownloadUrlListData>() {
                    @Override
                    public void onSuccess(DownloadUrlListData oData) {
                        Logger.verbose(">> requstDataWithCategoryType() onSuccess()");

                        // On success the returned names and ids are only logged, and only in debug
                        // mode; nothing is broadcast.
                        if (AppConfig.debugMode) {
                            List<CommonSeriesListInfo> oDownUrlList = oData.getDownUrlListOb();
                            if (oDownUrlList != null) {
                                Logger.info(">> List Size : " + oDownUrlList.size());

                                for (int i = 0; i < oDownUrlList.size(); i++) {
                                    Logger.info(">> getContentNm : " + oDownUrlList.get(i).getContentNm());
                                    Logger.info(">> getContentId : " + oDownUrlList.get(i).getContentId());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ServiceResult oError) {
                        // Server errors are relayed as command 103 with the server's code and
                        // message, the same channel used for the local failures above.
                        Logger.info(">> onError() ErrorCode: " + oError.getCode());
                        // 콘텐츠 플러그인 목록 조회(보유상품 목록 조회)
                        DownloadBroadcastManager.getInstance(oContext).handleCommand(103, oError.getCode(), "", oError.getMessage());
                    }
                }
        );
    }


    /**
     * tpass 삭제 요청 처리.
     */
    private void performDeleteFile(Context oContext, Intent oIntent, boolean bCancel) {
        // Each call sends exactly one FILE_DELETE_ACK, either the empty result or the result for
        // the requested path.
        Logger.verbose(">> performDeleteFile() bCancel: " + bCancel);
        /**
         * 삭제 요청 수신.
         * 삭제 취소 여부에 따라서 삭제 처리와 비 삭제 처리를 수행 및 결과를 반환한다.
         */
        if (oIntent.getExtras() == null) {
            // A request with no extras is answered with result 3, an empty package and path, and
            // storage area -1.
            Logger.error(">> getExtras is Null");
            sendEmptyResult(oContext);
        } else {
            String strPackageName = oIntent.getExtras().getString("PACKAGE_NAME");
            String strRequestPath = oIntent.getExtras().getString("FILE_PATH");
            int nStorageArea = oIntent.getExtras().getInt("STORAGE_AREA");
            Logger.debug("++ actionFileDeleteTpassDelete() strRequestPath : " + strRequestPath + ", strPackageName : " + strPackageName);

            // Preset to 1, so a cancelled request reports 1 without touching any file;
            // getDeleteResult also returns 1 for paths it refuses.
            int nDeleteResult = 1;
            if (!bCancel) {
                // 지정된 경로 외의 파일은 삭제를 불허함.
                nDeleteResult = getDeleteResult(oContext, strPackageName, strRequestPath);
            }
            sendResultBroadcast(oContext, strPackageName, strRequestPath, nDeleteResult, nStorageArea);
        }
    }

    /**
     * Returns 0 when the file was deleted, 1 when the path is refused, 2 when the file is not
     * found, and 3 when deletion fails or throws.
     */
    private int getDeleteResult(Context oContext, String strPackageName, String strRequestPath) {
        Logger.verbose(">> onDeleteResultReceive()");

        int nDeleteResult = 3;
        int nCategoryType = 0;
        // Any ".." segment is refused first, so "/sdcard/Tlife/eBook/../x.epub" returns 1 even
        // though it would pass the prefix test.
        if (hasParentSegment(strRequestPath)) {
            Logger.info("-- onDeleteResultReceive() 상위 경로 참조가 포함된 경로.");
            return 1;
        }
        // The category comes from the first folder name that matches, in the order Video, eBook,
        // Comic; for example "/x/eBook/Comic/a.zip" becomes 16. A path matching none of them is
        // refused with 1.
        if (strRequestPath.contains("/Video/")) {
            nCategoryType = 1;
        } else if (strRequestPath.contains("/eBook/")) {
            nCategoryType = 16;
        } else if (strRequestPath.contains("/Comic/")) {
            nCategoryType = 14;
        } else {
            Logger.info("-- onDeleteResultReceive() 해당하는 콘텐츠 타입이 없음.");
            return 1;
        }
        // Only eBook and Comic paths must lie under the matching Tlife folder on primary storage
        // or external memory; category 1 goes straight on to deletion.
        if (nCategoryType != 1 && !isAllowedBookPath(oContext, strRequestPath, 16 == nCategoryType ? "/Tlife/eBook/" : "/Tlife/Comic/")) {
            Logger.info("-- onDeleteResultReceive() 지정된 경로 외의 파일.");
            return 1;
        }

        try {
            // InstallUtils.isFailureCode chooses, per category, between removing the book and its
            // metadata using the derived id, and removing a single file through removeFile; an
            // exception leaves the result at 3.
            if (InstallUtils.isFailureCode(nCategoryType)) {
                String strPid = getSpid(oContext, nCategoryType, strRequestPath);
                nDeleteResult = deleteEbookFiles(strPid, strRequestPath);
            } else {
                nDeleteResult = removeFile(oContext, strRequestPath);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.info("[FILE_DELETED] nDeleteResult = " + nDeleteResult);
        return nDeleteResult;
    }

    private static boolean isAllowedBookPath(Context oContext, String strPath, String strFolder) {
        // This is a plain string prefix test with no path normalisation; getDeleteResult runs
        // hasParentSegment before calling it.
        if (strPath.startsWith(Environment.getExternalStorageDirectory().getPath() + strFolder)) {
            return true;
        }
        String strMemoryPath = DeviceInfo.getExternalMemoryPath(oContext);
        // External memory is checked only when DeviceInfo returns a non-empty path for it.
        return !TextUtils.isEmpty(strMemoryPath) && strPath.startsWith(strMemoryPath + strFolder);
    }

    private static boolean hasParentSegment(String strPath) {
        // Splits on both slash and backslash, and a segment must equal ".." exactly, so "a..b"
        // does not count.
        for (String strSegment : strPath.split("[/\\\\]")) {
            if ("..".equals(strSegment)) {
                return true;
            }
        }
        return false;
    }

    private String getSpid(Context oContext, int nCategoryType, String strPath) {

        // Stays "" for categories other than 14 and 16, and also when the substring call throws.
        String strPid = "";
        switch (nCategoryType) {
            case 14: // comic
            case 16: // ebook
                try {
                    // Example: "/sdcard/Tlife/eBook/ABC123.epub" gives the last segment
                    // "ABC123.epub", and removing the 5 characters of ".epub" leaves "ABC123"; a
                    // comic removes the 4 characters of ".zip" instead.
                    String[] arrStrPath = strPath.split("/");
                    String strFileName = "";
                    if (arrStrPath != null && arrStrPath.length > 0) {
                        strFileName = arrStrPath[arrStrPath.length - 1];
                    }
                    int nExtLenth = 16 == nCategoryType ? ".epub".length() : ".zip".length();
                    strPid = strFileName.substring(0, strFileName.length() - nExtLenth);
                } catch (Exception e) {
                    Logger.error(">> getSpid Exception");
                }
                break;
        }

        return strPid;
    }

    private int removeFile(Context oContext, String strRequestPath) {
        Logger.verbose(">> removeFile()");
        int nDeleteResult = 3;
        // Existence and deletion are both checked on the path that FileUtil.getDefaultPath returns
        // for the request.
        String strPath = FileUtil.getDefaultPath(oContext, strRequestPath);
        try {
            File file = new File(strPath);
            // Gives 0 when the file is deleted and 2 when it does not exist; it stays 3 when
            // delete returns false or an exception is thrown.
            if (file.exists()) {
                if (file.delete()) {
                    nDeleteResult = 0;
                } else {
                    Logger.error("++ [ERROR] Delete File Fail....--;;" + strPath);
                }
            } else {
                nDeleteResult = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nDeleteResult;
    }

    private int deleteEbookFiles(String strPid, String strPath) {

        int nDeleteResult = 3;
        Logger.verbose(">> fileDeleteEbook()");
        Logger.debug("++ strPid : " + strPid);
        Logger.debug("++ strPath : " + strPath);

        File ebookFile = null;
        File metaFile = null;
        File saveFile = new File(strPath);
        String strPathEbook = saveFile.getParent();
        Logger.debug("++ strParentPath : " + strPathEbook);

        // The metadata file sits beside the book and is named after the id plus ".json"; for
        // example, id ABC123 gives parent/ABC123.json.
        metaFile = new File(strPathEbook + "/" + strPid + ".json");

        ebookFile = new File(strPath);

        try {
            // The result of deleting the metadata file is ignored; only the book file's deletion
            // decides the returned code.
            if (metaFile.exists()) {
                Logger.debug("++ metaFile is Exist");
                metaFile.delete();
            }

            if (ebookFile.exists()) {
                Logger.debug("++ ebookFile is Exist");
                if (ebookFile.delete()) {
                    nDeleteResult = 0;
                } else {
                    Logger.info("removed Failed..!! Path = [%s]", ebookFile.getPath());
                }
            } else {
                nDeleteResult = 2; // not found file
            }

        } catch (Exception e) {
            Logger.error(e);
        }

        return nDeleteResult;
    }

    private void sendEmptyResult(Context oContext) {
        // Result 3 with storage area -1 marks a reply to a request that had no extras.
        sendResultBroadcast(oContext, "", "", 3, -1);
    }

    private void sendResultBroadcast(Context oContext, String strPackageName, String strRequestPath, int nDeleteResult, int nStorageArea) {
        Logger.verbose(">> actionBroadcast()");
        Logger.verbose("++ actionBroadcast() PackageName: " + strPackageName);
        Logger.verbose("++ actionBroadcast() RequestPath: " + strRequestPath);
        Logger.verbose("++ actionBroadcast() ResultValue: " + nDeleteResult);

        Intent oIntent = new Intent();
        // Echoes the request's path, storage area and package name alongside DELETE_RESULT.
        oIntent.setAction("com.skt.tlife.FILE_DELETE_ACK");
        oIntent.putExtra("FILE_PATH", strRequestPath);
        oIntent.putExtra("STORAGE_AREA", nStorageArea);
        oIntent.putExtra("PACKAGE_NAME", strPackageName);
        oIntent.putExtra("DELETE_RESULT", nDeleteResult);

        // setFlags replaces any existing flags; FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast
        // reach apps in the stopped state, and it is set only when
        // DeviceInfo.isOSVersionUpper("3.1") holds.
        if (DeviceInfo.isOSVersionUpper("3.1")) {
            oIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }

        oContext.sendBroadcast(oIntent);
    }

}
