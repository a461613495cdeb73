/*
 * Deletes a download's files from storage through a lazily created singleton that keeps the
 * Context from its first creation. requestDelete looks up the DownloadData for a pid in
 * DownloadDataManager and goes on only when StoragePathChecker returns 0 for its save path. It
 * then picks files by maxCount: 14 and 16 also remove .cov and .xml siblings, while every other
 * value removes only the save path. Exceptions are logged and swallowed, so callers get no failure
 * signal.
 */
package com.skt.core.downloader.download.control;

import android.content.Context;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.core.benefit.StoragePathChecker;
import com.skt.core.downloader.download.DownloadDataManager;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.installer.SeedServiceComponent;

import java.io.File;

public class DownloadFileDeleter {
    private static DownloadFileDeleter instance = null;

    private SeedServiceComponent installer = null;
    private Context context = null;

    private DownloadFileDeleter(Context context) {
        this.context = context;
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static DownloadFileDeleter getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadFileDeleter(context);
        }
        return instance;
    }

    // 저장소에 접근 가능할 때 다운로드 파일과 부가 파일을 삭제한다.
    public void requestDelete(String strPid) {
        Logger.verbose(">> requestDelete()");

        // An unknown pid yields null and the method does nothing.
        DownloadData oItem = DownloadDataManager.getInstance().get(strPid);
        if (oItem != null) {
            try {
                // Any code other than 0 skips deletion silently, so nothing is removed while
                // storage is unavailable.
                int checkCode = StoragePathChecker.validateStoragePath(context, "", oItem.getSavePath(), -1);
                if(checkCode == 0) {
                    switch (oItem.getMaxCount()) {
                        case 1:
                        case 6:
                            deleteFile(oItem.getSavePath());
                            break;
                        case 14:
                        case 16:
                            if ((oItem != null) && (TextUtils.isEmpty(oItem.getSavePath()) == false)) {
                                String strExtChange = "";
                                if (oItem.getMaxCount() == 14) {
                                    strExtChange = ".zip";
                                } else if (oItem.getMaxCount() == 16) {
                                    strExtChange = ".epub";
                                }
                                // The last characters are cut by the extension's length without
                                // checking the suffix, e.g. "/x/A1.epub" minus 5 gives "/x/A1",
                                // then "/x/A1.cov" and "/x/A1.xml".
                                int nIndex = ((oItem.getSavePath().length()) - (strExtChange.length()));
                                String strFileNmExceptExt = oItem.getSavePath().substring(0, nIndex);
                                String strCovFilePath = strFileNmExceptExt + ".cov";
                                String strXmlFilePath = strFileNmExceptExt + ".xml";

                                deleteFile(strCovFilePath);
                                deleteFile(strXmlFilePath);
                                deleteFile(oItem.getSavePath());
                            }
                            break;
                        default:
                            deleteFile(oItem.getSavePath());
                            break;
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing file is a no-op; a failed delete is only logged, never thrown.
     */
    private void deleteFile(String realpath) {
        Logger.info("++ delete progress file path : " + realpath);
        try {
            File file1 = new File(realpath);
            if (file1.exists()) {
                Logger.info("++ delete progress file is Exist");
                boolean result = file1.delete();
                if (result == false) {
                    Logger.info("removed Failed..!! Path = [%s]", file1.getPath());
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

}
