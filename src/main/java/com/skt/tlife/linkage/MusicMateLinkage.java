package com.skt.tlife.linkage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DeviceInfo;
import com.skt.tlife.dialog.UiUtil;

public class MusicMateLinkage extends AppLinkage<String> {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public void launch(Context oContext) {
        Logger.verbose(">> runApp()");

        String strChannelId = getInfo();
        Uri uri = null;
        // A null or empty channel id opens the base tlife link; otherwise "123" gives
        // "...tlife?channel_id=123&action=false", with the id concatenated as is, without
        // encoding.
        if (TextUtils.isEmpty(strChannelId)) {
            uri = Uri.parse("musicmate://kr.co.musicmates.radio/tlife");
        } else {
            Logger.info("++ runApp() strChannelId: " + strChannelId);
            uri = Uri.parse("musicmate://kr.co.musicmates.radio/tlife?channel_id=" + strChannelId + "&action=false");
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Above API level 11 FLAG_INCLUDE_STOPPED_PACKAGES is added as well; setFlags replaces any
        // flags set earlier.
        int nFlag = (DeviceInfo.getApiLevelNumber() > 11) ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_INCLUDE_STOPPED_PACKAGES : Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.setFlags(nFlag);
        startIntent(oContext, intent);
    }

    @Override
    public boolean isInstalled(Context oContext) {
        // Any version code below 21, including a negative one, counts as not installed.
        return AppUtils.getAppVersionCode(oContext, "skplanet.musicmate") >= 21;
    }

    @Override
    public void install(Activity oContext) {
        Logger.verbose(">> installApp()");

        final Activity oActivity = oContext;
        if (UiUtil.isActivityAlive(oActivity)) {
            try {
                openUrl(oActivity.getApplicationContext(), "https://goo.gl/6PrP1u");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

}
