/*
 * Launches KakaoTalk through a view Intent built from an EmoticonInfo's invoke URL, checks whether
 * the app is installed, and opens its market page for installation. isBackwardCompatible adds a
 * minimum version-code test that callers can apply on its own.
 */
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
import com.skt.core.serverinterface.data.common.EmoticonInfo;
import com.skt.tlife.dialog.UiUtil;

public class KakaoTalkLinkage extends AppLinkage<EmoticonInfo> {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public void launch(Context oContext) {
        Logger.verbose(">> runApp()");

        EmoticonInfo oData = getInfo();
        // Without an info object launch does nothing, so setInfo has to be called first.
        if (null != oData) {

            try {
                String strInvokeUrl = oData.getInvokeUrl();
                Logger.info("++  KakaoTalk landing URL : " + strInvokeUrl);
                // A null or empty invoke URL falls back to the fixed coupon-store deep link.
                strInvokeUrl = TextUtils.isEmpty(strInvokeUrl) ? "kakaotalk://store/coupon" : strInvokeUrl;
                final Uri uri = Uri.parse(strInvokeUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startIntent turns a missing handler into a toast, while the surrounding catch
                // covers failures in parsing the URI and building the Intent.
                startIntent(oContext, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isInstalled(Context oContext) {
        Logger.verbose(">> checkInstalled()");

        return AppUtils.isAppInstalled(oContext, "com.kakao.talk");
    }

    @Override
    public void install(Activity oContext) {
        Logger.verbose(">> installApp()");

        final Activity oActivity = oContext;
        // The market page opens only for a live activity, and the activity's application context
        // is passed on; openUrl's NEW_TASK flag is what allows launching from that context.
        if (UiUtil.isActivityAlive(oActivity)) {
            try {
                openUrl(oActivity.getApplicationContext(), "market://details?id=com.kakao.talk");
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }


    public static boolean isBackwardCompatible(Context oContext) {
        Logger.verbose(">> isCheckBackwardCompatibility()");

        int strAppVersion = AppUtils.getAppVersionCode(oContext, "com.kakao.talk");
        // A negative version code returns false, and so does any code below 139: 138 gives false,
        // 139 gives true.
        if (strAppVersion < 0) {
            Logger.debug("strAppVersion is Null!!!");
            return false;
        } else if (strAppVersion < 139) {
            return false;
        }
        return true;
    }

}
