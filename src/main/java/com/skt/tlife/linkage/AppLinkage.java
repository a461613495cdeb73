/*
 * Base class for linkages that hand work to another installed app. Subclasses keep a data object
 * of type T, set through setInfo and read back with getInfo, and build an Intent from it in
 * launch. That Intent goes to startIntent, and store pages go to the static openUrl. Both start
 * paths catch launch failures, so a missing target app shows a toast instead of ending the caller
 * with an exception.
 */
package com.skt.tlife.linkage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.tlife.R;

public abstract class AppLinkage<T> implements Linkage<T> {

    /**
     * Set only through setInfo; each subclass decides for itself what a null value means when it
     * launches.
     */
    protected T info;

    @Override
    public void setInfo(T info) {
        this.info = info;
        if (null != this.info) {
            Logger.info(">> ExtLinkage DataInfo=" + this.info.toString());
        }
    }

    protected T getInfo() {
        return info;
    }

    /**
     * 지정된 URL 리소스를 시스템 기본 Action 요청으로 수행한다.
     * 단말에 설치된 해당 App에 위임처리한다.
     */
    public static void openUrl(Context oContext, String strUrl) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the install methods pass an application
        // context, which cannot start an activity inside an existing task.
        final Intent oIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
        oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            oContext.startActivity(oIntent);
        } catch (SecurityException se) {
            se.printStackTrace();
            ViewUtil.showToastWithDuration(oContext, "SecurityException", false);
        } catch (ActivityNotFoundException oE) {
            oE.printStackTrace();
            showNotActiveToast(oContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //============================================================================
    //  --> Local Interface
    //============================================================================

    /**
     * 외부 App 호출을 Intent 를 이용해 수행한다.
     * 지정된 Intent에 연결된 App 이 단말에 설치되어 있지 않을 경우 오류 메세지
     * 출력을 처리한다.
     */
    protected void startIntent(Context oContext, Intent oIntent) {
        Logger.verbose(">> startIntent()");

        // A null Intent is skipped without a message, so a caller whose Intent failed to build
        // simply launches nothing.
        if (oIntent != null) {
            try {
                oContext.startActivity(oIntent);
            } catch (ActivityNotFoundException oE) {
                oE.printStackTrace();
                showNotActiveToast(oContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 비활성화 토스트 메세지를 출력한다.
     */
    private static void showNotActiveToast(Context oContext) {
        // Shared by openUrl and startIntent for the case where no installed app can handle the
        // Intent.
        ViewUtil.showToast(oContext, oContext.getResources().getString(R.string.toast_not_active_application));
    }

}
