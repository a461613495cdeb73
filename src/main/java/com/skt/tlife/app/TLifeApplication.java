package com.skt.tlife.app;

import com.skt.common.log.Logger;
import com.skt.core.app.ApplicationCore;
import com.skt.core.policy.PolicyManager;
import com.skt.core.session.SessionState;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.receiver.MediaMountMonitor;
import com.skt.tlife.receiver.SimStateMonitor;
import com.urbanairship.UAirship;

/**
 * 앱 Application.
 * ApplicationCore(로거, 에러코드, SSO 초기화) 다음에 푸시(채널 ID)와 애널리틱스를 준비하고,
 * 앱 실행/홈 실행 상태를 관리한다.
 */
public class TLifeApplication extends ApplicationCore {

    private long startTime;
    // MainActivity 가 스플래시를 시작했는지
    private boolean runApp = false;
    // HomeActivity 가 떠 있는지
    private boolean runHome = false;
    private boolean initialized = false;

    @Override
    public void onCreate() {
        startTime = System.currentTimeMillis();
        super.onCreate();

        // 푸시: 프로토콜이 tlf2-auth-app-id 로 보내는 채널 ID 를 만든다.
        UAirship.takeOff(this);

        // 애널리틱스
        AnalyticsTracker.init(this);
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isRunApp() {
        return runApp;
    }

    public void setRunApp(boolean runApp) {
        this.runApp = runApp;
    }

    public boolean isRunHome() {
        return runHome;
    }

    /**
     * HomeActivity 가 onCreate 에서 true, onDestroy 에서 false 로 알린다: 홈 실행 상태.
     */
    public void setCrashReported(boolean runHome) {
        this.runHome = runHome;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * 앱 실행시 초기화: SIM 상태와 외부 저장소 마운트 감시를 시작한다 (앱 종료시 BaseActivity 가 해제).
     */
    public void initApp() {
        Logger.verbose(">> initApp()");

        SimStateMonitor.getInstance().register(this);
        MediaMountMonitor.getInstance().register(this);
        setInitialized(true);
    }

    /**
     * 앱 종료시 실행 상태와 세션, 로그인 정책 정보를 지운다.
     */
    public void clearAllData() {
        Logger.verbose(">> clearAllData()");

        runApp = false;
        runHome = false;
        SessionState.getInstance().reset();
        PolicyManager.release();
    }
}
