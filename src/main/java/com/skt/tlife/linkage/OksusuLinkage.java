package com.skt.tlife.linkage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.core.serverinterface.data.common.TvChannelListInfo;

public class OksusuLinkage extends AppLinkage<TvChannelListInfo> {


    @Override
    public void launch(Context oContext) {
        Logger.verbose(">> runApp()");

        String strUrl = "";
        TvChannelListInfo oData = getInfo();
        // URL choice in order: null info gives the benefit menu; a non-empty menu gives menu plus
        // an optional gcode from the sub-menu; otherwise a non-empty programId gives the s
        // parameter; if none applies the URL stays empty and nothing is launched.
        if (oData == null) {
            strUrl = "btvmobile://www.btvmobile.com?menu=benefit";
        } else if (!TextUtils.isEmpty(oData.getMenu())) {
            strUrl = "btvmobile://www.btvmobile.com?menu=" + oData.getMenu();
            if (!TextUtils.isEmpty(oData.getSubMenu())) {
                strUrl += "&gcode=" + oData.getSubMenu();
            }
        } else if (!TextUtils.isEmpty(oData.getProgramId())) {
            strUrl = "btvmobile://www.btvmobile.com?s=" + oData.getProgramId();
        }

        if (TextUtils.isEmpty(strUrl)) {
            Logger.info("-- runApp() sbUrl is null");
        } else {
            strUrl += "&src=Tlife";

            Intent oIntent = null;
            try {
                Uri uri = Uri.parse(strUrl);
                oIntent = new Intent(Intent.ACTION_VIEW, uri);
                oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.info("-- runApp() Oksusu Move Url : " + strUrl);
            startIntent(oContext, oIntent);
        }
    }

    @Override
    public boolean isInstalled(Context oContext) {
        return 49 <= AppUtils.getAppVersionCode(oContext, "com.skb.btvmobile");
    }

    @Override
    public void install(Activity oContext) {
        // Opens the market page directly, without checking the activity's state first.
        openUrl(oContext.getApplicationContext(), "market://details?id=com.skb.btvmobile");
    }

}
