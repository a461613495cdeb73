/*
 * Starts the XViewer app by broadcasting its LAUNCH action rather than starting an activity,
 * passing along the episode product id held as String info when one is set. The app counts as
 * installed for any positive version code, and install opens its market page only when the
 * activity is alive.
 */
package com.skt.tlife.linkage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.downloader.install.InstallUtils;
import com.skt.tlife.dialog.UiUtil;

public class XViewerLinkage extends AppLinkage<String> {

    @Override
    public boolean isInstalled(Context oContext) {
        // A version code of 0 or below counts as not installed.
        return AppUtils.getAppVersionCode(oContext, "com.sktechx.xviewer") > 0;
    }

    @Override
    public void install(Activity oContext) {
        final Activity oActivity = oContext;
        if (UiUtil.isActivityAlive(oActivity)) {
            try {
                openUrl(oActivity.getApplicationContext(), "market://details?id=com.sktechx.xviewer");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public void launch(Context oContext) {
        Logger.verbose(">> runApp()");
        Logger.info("++ runApp() PID: %s, ATION: %s, EXTRA_NAME: %s", getInfo(), "com.sktechx.xviewer.LAUNCH", "episodeProductId");

        Intent oIntent = new Intent("com.sktechx.xviewer.LAUNCH");

        String strPid = getInfo();
        // A null or empty id sends the launch action without the episodeProductId extra.
        if (!TextUtils.isEmpty(strPid)) {
            oIntent.putExtra("episodeProductId", strPid);
        }

        // Same flag rule as MusicMateLinkage: above API level 11 stopped packages are included as
        // well.
        int nFlag = (DeviceInfo.getApiLevelNumber() > 11) ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_INCLUDE_STOPPED_PACKAGES : Intent.FLAG_ACTIVITY_NEW_TASK;
        oIntent.setFlags(nFlag);

        // Because this is sent as a broadcast through InstallUtils rather than through
        // startIntent, a missing receiver produces no not-active toast.
        InstallUtils.sendBroadcastWithLog(oContext, oIntent);

    }

}
