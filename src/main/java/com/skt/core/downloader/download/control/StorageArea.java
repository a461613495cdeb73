/*
 * Reads the download storage area from the settings preference content_box_type: a value of 2 maps
 * to area 2 (SD card), and anything else maps to area 1. A null context also gives 1.
 * isAvailableDownloadToSDCard builds on this and returns false only when area 2 is configured and
 * DeviceInfo reports no external memory support. getMultimediaStorageArea is an instance wrapper
 * around the static lookup using the stored context.
 */
package com.skt.core.downloader.download.control;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DeviceInfo;

public class StorageArea {

    private int areaType = 0;
    private int defaultArea = -1;
    private Context context = null;

    public StorageArea(Context context) {
        this.context = context;
    }

    public int getMultimediaStorageArea() {
        Logger.verbose(">> getMultimediaStorageArea()");
        int nArea = -1;
        nArea = loadMultimediaStorageArea(context);
        return nArea;
    }

    // 설정된 저장 영역 (1: 내장, 2: SD카드)
    public static int loadMultimediaStorageArea(Context context) {
        Logger.verbose(">> loadMultimediaStorageArea()");
        int nArea = 1;

        Context oContext = context;
        // With no context the preference cannot be read, so the default area 1 is returned.
        if (oContext == null) {
            Logger.info("-- loadMultimediaStorageArea() oContext is null");
        } else {
            int contentBoxType = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_SETTINGS").getInt("content_box_type", 1);
            if(contentBoxType == 2) {
                nArea = 2;
            } else {
                nArea = 1;
            }
        }
        return nArea;
    }

    public static boolean isAvailableDownloadToSDCard(Context context) {
        Logger.verbose(">> isAvailableDownloadToSDCard()");
        boolean bAvailable = false;

        // A null context is treated as available.
        if (context == null) {
            Logger.info("-- isAvailableDownloadToSDCard() oContext is null");
            bAvailable = true;
        } else {
            int nArea = loadMultimediaStorageArea(context);

            // Any area other than 2 never depends on external memory, so it is always available.
            if (2 != nArea) {
                bAvailable = true;
            } else {
                if (DeviceInfo.isSupportExternalMemory(context)) {
                    bAvailable = true;
                } else {
                    bAvailable = false;
                }
            }
        }
        return bAvailable;
    }
}
