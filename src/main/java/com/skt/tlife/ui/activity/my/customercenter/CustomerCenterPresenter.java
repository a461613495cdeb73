/*
 * Backs the customer-center screen by fetching the latest published app version, remembering
 * whether an update is offered and routing taps on the guide, one-to-one inquiry and update rows.
 * The view registers through setListener, which also logs a page view. loadLatestVersion calls the
 * listener's onVersionChecked once the server answers, and the view reports its verdict back
 * through loadLoginTidData so handleClick knows whether the update row may start an upgrade.
 * detachView clears the listener.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.benefit.AppHelper;
import com.skt.core.serverinterface.a.d.etc.LatestAppVersion;
import com.skt.core.serverinterface.data.my.etc.LatestAppVersionData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

public class CustomerCenterPresenter extends BasePresenter {
    /**
     * Receives onVersionChecked and also serves as this presenter's view; null after detachView.
     */
    private VersionCheckListener listener;
    private LatestAppVersionData latestVersion = new LatestAppVersionData();
    /**
     * Set only by loadLoginTidData and false until the view reports a verdict; it gates the update
     * row in handleClick.
     */
    private boolean appUpdateAvailable;


    public CustomerCenterPresenter() {
        super();
    }

    @Override
    public BaseView getView() {
        return getListener();
    }

    public void setListener(VersionCheckListener listener) {
        this.listener = listener;
        AnalyticsTracker.trackPageView(getActivityId());
        AnalyticsTracker.trackActionEvent("고객센터", "-", "");
    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("고객센터", "이전", "-");
        listener = null;
    }

    public VersionCheckListener getListener() {
        return listener;
    }

    /**
     * The lookup is asynchronous; on success the result replaces latestVersion before the listener
     * is told, so getLatestVersionName already returns the new name inside onVersionChecked.
     */
    public void loadLatestVersion() {
        RequestHandler handler = new RequestHandler(getBaseActivity());

        handler.request(new LatestAppVersion(), RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<LatestAppVersionData>() {
            @Override
            public void onSuccess(LatestAppVersionData data) {
                Logger.verbose(">> onLoadData() onSuccess()");
                latestVersion = data;
                listener.onVersionChecked();
            }
        });
    }

    /**
     * Falls back to an empty string when there is no data or no version name, so callers never get
     * null.
     */
    public String getLatestVersionName() {
        if (latestVersion != null && latestVersion.getAppVerNm() != null) {
            return latestVersion.getAppVerNm();
        }
        return "";
    }

    public void loadLoginTidData(boolean avail) {
     appUpdateAvailable = avail;
    }

    public void handleClick(View v) { //클릭이벤트 처리함수

        Logger.verbose(">> onClick()");
        // Repeated taps caught by UiUtil.isDoubleClick are dropped before any branch runs.
        if (UiUtil.isDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.mMyMperationGuideTV: {
                AnalyticsTracker.trackActionEvent("고객센터", "이용안내", "-");
                goPage(LaunchArgs.createLandingArgs(208));
            }
            break;
            case R.id.mInquireTV: {
                // With neither an MDN login nor auto login available the user is sent to log in;
                // when auto login is available doTransTid runs instead; only a logged-in user
                // without auto login opens the inquiry landing page.
                if (isMdnLoggedIn() == false && isAutoLoginAvailable() == false) {
                    doLogin();
                } else {
                    if(isAutoLoginAvailable()) {
                        doTransTid();
                    } else {
                        AnalyticsTracker.trackActionEvent("고객센터", "1:1문의하기", "-");
                        goPage(LaunchArgs.createLandingArgs(20702));

                    }
                }

            }
            break;
            case R.id.updateRL: {//앱 업데이트
                // Without a reported update the tap does nothing.
                if (appUpdateAvailable) {
                    AnalyticsTracker.trackActionEvent("고객센터", "App_업데이트", "-");
                    AppHelper.upgrade(getBaseActivity());
                }
            }
            break;
            default: {
                return;
            }
        }
    }
}
