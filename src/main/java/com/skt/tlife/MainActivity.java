/*
 * Launcher activity that, on start, either shows the splash screen and runs startup or goes
 * straight to the main screen. onCreate stores any deep-link bundle in PageRegistry for later use
 * and tracks widget launches. It then resumes a running home, starts a login through SplashFlow,
 * or calls initData. initData initializes the application, an expert module and the SSO SDK, after
 * which proceedToMain gets permissions through PermissionChecker and hands off to SplashFlow to
 * load startup data. moveToMainScreen launches a landing page and finishes this activity.
 */
package com.skt.tlife;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.core.constants.Categories;
import com.skt.core.experttest.ExpertModule;
import com.skt.core.sso.SsoManager;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DeepLinkHelper;
import com.skt.tlife.dialog.PermissionHelper;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.permission.PermissionChecker;

import tid.sktelecom.ssolib.SSOInterface;

/**
 * <pre>
 * MainActivity.java - 앱 실행시 default 로 붙는 Activity 이다.
 *  권한받기를 위한 작업을 수행하고, 앱 실행에 필요한 데이터 로딩을 위한 대기화면을 처리한다.
 */
public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, BaseView {

    /**
     * Created only when onCreate takes the splash path; it gets this activity as its view and
     * drives login, data loading and the back-key check.
     */
    private SplashFlow splashFlow;
    /**
     * True only when a recognised deep link asks for login; it is read on the home-running path
     * and passed to SplashFlow data loading.
     */
    private boolean pushLaunch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Logger.info("++ [RUN_APP] isRunApp=" + getTLifeApplication().isRunApp());
        Logger.info("++ [RUN_APP] isRunHome=" + getTLifeApplication().isRunHome());

        // The splash runs on a cold start or when home is running; if the app is already running
        // without home, it goes straight to the main screen.
        if (!getTLifeApplication().isRunApp() || getTLifeApplication().isRunHome()) {
            getTLifeApplication().setRunApp(true); // 앱을 실행하고 있을 경우 값을 변경한다.

            // 로딩화면 layout을 보여준다.
            DataBindingUtil.setContentView(this, R.layout.activity_splash);

            splashFlow = new SplashFlow();
            splashFlow.setView(this);

            Intent intent = getIntent();
            // A relaunch from recents would replay the old deep link; switching to ACTION_VIEW
            // with no data makes it a plain start.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                Logger.info("++ FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(null);
            }

            if (intent.getData() != null) {
                Logger.debug("++ intent.getData() = : " + intent.getData());
                // A null bundle means the URI is not a recognised deep link: nothing is stored and
                // pushLaunch stays false, but widget tracking still runs.
                Bundle bundle = DeepLinkHelper.parseUriToBundle(intent.getData());

                if (bundle != null) {
                    pushLaunch = DeepLinkHelper.isLoginRequested(intent.getData());
                    PageRegistry.getInstance().setPendingBundle(bundle); //PUSH 로 들어오면 들어온 값을 담아두고, 나중에 사용한다.

                    Logger.info("++ [PUSH] bundle=" + bundle);
                }

                // 위젯에서 들어온 값인지 확인 및 트래킹.
                trackWidgetLaunch(intent.getData());
            }

            if (getTLifeApplication().isRunHome()) {
                // Login through SplashFlow runs only when there is a pending bundle, the link asks
                // for login and MDN login is off; in every other case home is resumed directly.
                if (PageRegistry.getInstance().getPendingBundle() != null && pushLaunch && !splashFlow.isMdnLogin()) {  // push 로부터 진입시(로그인 필요한 경우) 처리
                    splashFlow.loadLoginTidData();
                }
                else {
                    moveToMainScreen();
                }
            }
            else {
                // Cold start: run full initialization, then the permission and data flow.
                initData();
            }
        }
        else {
            moveToMainScreen();
        }
    }

    // splashFlow 가 허용할 때만 뒤로가기를 처리한다.
    @Override
    public void onBackPressed() {
        if (splashFlow.canExitApp()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // When isActive() is true this returns before super.onActivityResult, so neither the 601
        // handling below nor the base class sees the result.
        if (isActive())
            return;

        Logger.debug("resultCode=" + resultCode + ", requestCode=" + requestCode);

        // On 601, the app resumes: it opens the main screen if home is running, or moves on to it
        // through the splash flow otherwise.
        if (requestCode == 601) {
            if (getTLifeApplication().isRunHome()) {
                moveToMainScreen();
            }
            else {
                splashFlow.moveToMainScreen();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * initData - 앱 실행시 필요한 초기화를 수행한다.
     */
    private void initData() {
        Logger.verbose(">> initData()");

        getTLifeApplication().initApp();

        // ExpertModule 시작
        try {
            // Failures here and in the SSO setup are caught separately, so proceedToMain is still
            // reached if either throws.
            ExpertModule.startExpertModule(getApplicationContext());
        }
        catch (Exception e) {
            Logger.error(e);
        }

        try {
            // AppConfig.developer comes from the DEVELOPER column read by ConfigLoader; when it is
            // set, SSO uses the staging server and client id with logging on.
            if (AppConfig.developer)
            {
                SSOInterface.setServerURL("https://auth-stg.tid.example");
                SSOInterface.setLogEnable(true);
                new SsoManager().initializeSDK2(this.getContext(), "YOUR_STAGING_CLIENT_ID", "T-Life", false, false);
            } else {
                new SsoManager().initializeSDK2(this.getContext(), "YOUR_CLIENT_ID", "T-Life", false, false);
            }
        }
        catch (Exception e) {
            // Printed rather than logged; startup still continues to proceedToMain.
            e.printStackTrace();
        }

        proceedToMain();
    }

    private void proceedToMain() {

        // Before runtime permissions existed, data loading starts at once with no check.
        if (PermissionHelper.isPreMarshmallow()) {
            splashFlow.loadInitialDrivenData(null, pushLaunch);
        } else {
            // The runnable is registered before checkPermission starts, so it is already in place
            // whenever PermissionChecker runs it.
            PermissionChecker.getInstance().setPendingRunnable(new Runnable() {
                @Override
                public void run() {
                    // If hasNoPermission returns true for code 1, loading starts; otherwise
                    // proceedToMain runs again, registering a fresh runnable and repeating the
                    // request until that call returns true.
                    if(PermissionChecker.getInstance().hasNoPermission(getContext(), 1)){
                        splashFlow.loadInitialDrivenData(null, pushLaunch);
                    }else{
                        proceedToMain();
                    }
                }
            });
            PermissionChecker.getInstance().checkPermission(MainActivity.this, 1);
        }

    }

    /**
     * Opens the first-run guide until it was completed once, and home after that.
     */
    public void moveToMainScreen() {
        Logger.verbose(">> moveToMainScreen()");

        // intro_status defaults to false, so a first run with no stored value lands on page 501,
        // and once it is true the app lands on 100.
        if (PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_STORAGE_INTRO").getBoolean("intro_status", false)) {
            PageRegistry.getInstance().launchPage(this, LaunchArgs.createLandingArgs(100));
        } else {
            PageRegistry.getInstance().launchPage(this, LaunchArgs.createLandingArgs(501));
        }
        // Finishing keeps this splash out of the back stack, so back from the landing page does
        // not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so that PermissionChecker can handle the result of the request started in
        // proceedToMain.
        PermissionChecker.getInstance().handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    private void trackWidgetLaunch(Uri deepLinkUri) {

        try {
            // A null URI skips all tracking.
            if (deepLinkUri != null) {
                // Example: if the query is empty but the decoded path is
                // /open?channel=WIDGET&main=NT, reparsing that path yields the query
                // channel=WIDGET&main=NT.
                if (TextUtils.isEmpty(deepLinkUri.getQuery())) {
                    Logger.debug("++ widgetSendGaTag() uri.getQuery() is null!");

                    // 쿼리가 없으면 path 로 다시 파싱한다.
                    deepLinkUri = Uri.parse(deepLinkUri.getPath());
                }

                Logger.debug("++ widgetSendGaTag() uri.getQuery() = : " + deepLinkUri.getQuery());

                // getQueryParameter throws for non-hierarchical URIs; the outer catch logs that,
                // so tracking never stops the launch.
                final String channelType = deepLinkUri.getQueryParameter("channel");
                final String pageType = deepLinkUri.getQueryParameter("main");

                Logger.debug("++ widgetSendGaTag() channelType = : " + channelType);
                Logger.debug("++ widgetSendGaTag() pageType = : " + pageType);

                // Only the exact WIDGET enum name counts; a missing or differently cased channel
                // ends tracking before any event is sent.
                if (TextUtils.isEmpty(channelType) || !Categories.AppSource.WIDGET.name().equals(channelType)) {
                    Logger.debug("-- widgetSendGaTag() not widget channelType");
                    return;
                }

                // 위젯 진입
                AnalyticsTracker.trackScreenView("Widget");

                // Without a main parameter only the screen view above is sent.
                if (!TextUtils.isEmpty(pageType)) {

                    Categories.MenuCategory category = Categories.MenuCategory.NONE;
                    // An unknown pageType only logs the exception; the string comparisons below
                    // still run.
                    try {
                        Categories.MenuCategory.valueOf(pageType);
                    } 
                    catch (Exception e) {
                        Logger.error(e);
                    }

                    // All parameters are read whatever the type, and each branch uses at most one
                    // as its label; a missing one is passed as null. Types other than AP, EV, CP,
                    // DC, NT and MN send no action event.
                    final String beId = deepLinkUri.getQueryParameter("beId");
                    final String cpnId = deepLinkUri.getQueryParameter("cpnId");
                    final String tsvcSeq = deepLinkUri.getQueryParameter("tSvcSeq");

                    final String noticeSeq = deepLinkUri.getQueryParameter("noticeSeq");

                    final String eventId = deepLinkUri.getQueryParameter("eventId");
                    final String isWidgetNotice = deepLinkUri.getQueryParameter("widgetNotice");

                    final String url = deepLinkUri.getQueryParameter("url");

                    Logger.debug("++ widgetSendGaTag() beId = : " + beId);
                    Logger.debug("++ widgetSendGaTag() cpnId = : " + cpnId);
                    Logger.debug("++ widgetSendGaTag() tsvcSeq = : " + tsvcSeq);

                    Logger.debug("++ widgetSendGaTag() noticeSeq = : " + noticeSeq);

                    Logger.debug("++ widgetSendGaTag() eventId = : " + eventId);
                    Logger.debug("++ widgetSendGaTag() widgetNotice = : " + isWidgetNotice);

                    Logger.debug("++ widgetSendGaTag() url = : " + url);

                    // 위젯 이벤트
                    if ("AP".equals(pageType)) { // AP_APP 선택

                        AnalyticsTracker.trackActionEvent("Content", "웰컴킷_콘텐츠_선택", tsvcSeq);
                    }
                    else if ("EV".equals(pageType)) { // EV(Event) 선택

                        // 위젯 알림으로 진입한 경우
                        if (!TextUtils.isEmpty(isWidgetNotice) && "Y".equals(isWidgetNotice)) {

                            // Only an exact Y in widgetNotice counts as a notice entry; any other
                            // value, or none, uses the content category.
                            AnalyticsTracker.trackActionEvent("Information", "이벤트_선택", eventId);
                        }
                        else {

                            AnalyticsTracker.trackActionEvent("Content", "이벤트_콘텐츠_선택", eventId);
                        }
                    }
                    else if ("CP".equals(pageType) ||  // CP_daydeal 선택
                             "DC".equals(pageType)) { // DC_Zzim  선택

                        AnalyticsTracker.trackActionEvent("Content", "오늘의_추천_콘텐츠_선택", beId);
                    }
                    else if ("NT".equals(pageType)) { // NT_공지사항  선텍

                        AnalyticsTracker.trackActionEvent("Information", "공지사항_선택", noticeSeq);
                    }
                    else if ("MN".equals(pageType)) { // MN_바로가기  선택

                        // MN sends a fixed label because it carries no id.
                        AnalyticsTracker.trackActionEvent("Information", "T_life_바로가기", "-");
                    }
                }
            }
        }
        catch(Exception e) {
            Logger.error(e);
        }
    }
}
