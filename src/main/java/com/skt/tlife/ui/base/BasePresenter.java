/*
 * Shared presenter logic that reaches the hosting activity, its context and its page id through
 * the view the subclass returns from getView. It also covers login-state checks, login and logout
 * flows, page navigation and server requests. Every login check asks PolicyManager's existing
 * instance and counts its IllegalAccessException as false. The MDN and T ID login requests run
 * through RequestHandler. On success they reset the session, post the result on the shared bus,
 * and then refresh the navigation data and the notification settings. Coupon use reports back
 * through handleResponse and handleFailResponse, which subclasses can override.
 */
package com.skt.tlife.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.core.app.ApplicationCore;
import com.skt.core.policy.PolicyManager;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.login.mdn.CheckMdnRequest;
import com.skt.core.serverinterface.login.tid.OidcIssueRequest;
import com.skt.core.serverinterface.command.main.common.GnbRequest;
import com.skt.core.serverinterface.a.d.mybox.CouponboxUse;
import com.skt.core.serverinterface.setting.SettingViewRequest;
import com.skt.core.serverinterface.data.main.gnb.GnbData;
import com.skt.core.serverinterface.data.my.box.CouponboxUseData;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ua.UAHelper;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.dialog.CommonDialog;

import java.util.List;

/**
 * Base for presenters. The subclass supplies the view through getView, and most helpers reach the
 * activity, context and page id through it.
 */
public abstract class BasePresenter<T extends BaseView> implements ViewProvider<T> {

    /**
     * Back presses counted by checkExitApp within its 3000 ms window. It is set back to 0 only by
     * the delayed runnable that the first press schedules.
     */
    private int exitPressCount = 0;

    /**
     * Delegates to the view, so getView must return a non-null view whenever any helper here is
     * called.
     */
    public Context getContext() {
        return getView().getContext();
    }

    /**
     * Requires the host activity to be a BaseActivity or else the cast fails. A null host passes
     * the cast as null, which finishActivity checks for.
     */
    public BaseActivity getBaseActivity() {
       return (BaseActivity) getView().getHostActivity();
    }

    /**
     * Needs an attached host activity, because unlike finishActivity there is no null check before
     * getPageId.
     */
    public int getActivityId() {
        return getBaseActivity().getPageId();
    }

    /**
     * With no host activity this only logs and returns, so calling it after detachment does
     * nothing.
     */
    public void finishActivity() {
        if (getBaseActivity() == null) {
            Logger.info("-- activityFinish() 액티비티가 존재하지 않는다. ");
            return;
        }
        getBaseActivity().finish();
    }

    /**
     * 모든 Activity 종료
     */
    public void clearSession() {
        // Finishes every activity that ActivityStack tracks, not only the current one.
        ActivityStack.getInstance().finishAll();
    }

    /**
     * 두 번 눌러 앱종료 처리
     * @return true : 앱 종료
     */
    public boolean checkExitApp() {
        Logger.verbose(">> checkExitApp()");

        // Trace: the first press raises the count to 1, shows the toast and returns false. A
        // second press within 3000 ms makes the count 2 and returns true. Any later press before
        // the reset also returns true, because the count only grows until the runnable zeroes it.
        boolean isExit = false;
        exitPressCount++;
        if (exitPressCount == 1) {
            getBaseActivity().showToastById(R.string.toast_finish_app);
            // A Handler built without arguments binds to the calling thread's Looper, so this must
            // run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPressCount = 0;
                }
            }, 3000);
        } else {
            isExit = true;
        }

        return isExit;
    }

    public void goPage(@NonNull Bundle args) {
        Logger.verbose(">> goPage()");

        // Launches with the current BaseActivity as the origin, so the host activity must still be
        // attached.
        PageRegistry.getInstance().launchPage(getBaseActivity(), args);
    }

    /**
     * 자동로그인 가능한 계정인지 체크한다.
     * @return true : 자동로그인 가능한 계정
     */
    public boolean isAutoLoginAvailable() {
        // Needs both the global auto-login config flag and an MDN user in the policy. With no
        // PolicyManager instance the user counts as non-MDN, so the result is false.
        boolean isMdnUser = false;
        try {
            isMdnUser = PolicyManager.getExistingInstance().isMdnUser();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return AppConfig.autoLoginEnabled && isMdnUser;
    }

    /**
     * MDN 로그인인지 여부
     * @return true : MDN 로그인
     */
    public boolean isMdnLoggedIn() {
        // False whenever no PolicyManager instance exists yet, because the exception is swallowed.
        boolean isLoggedIn = false;
        try {
            isLoggedIn = PolicyManager.getExistingInstance().isLoggedIn();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return isLoggedIn;
    }

    /**
     * T아이디 로그인인지 여부
     * @return true : T아이디 로그인
     */
    public boolean isTidLoggedIn() {
        // Reports the policy's isSkt value, so T ID login state comes from the policy and not from
        // the session.
        boolean isSkt = false;
        try {
            isSkt = PolicyManager.getExistingInstance().isSkt();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return isSkt;
    }

    /**
     * 성인계정 여부
     * @return true : 성인계정
     */
    public boolean isAdultAccount() {
        // False when no policy exists, so an unknown account is treated as non-adult.
        boolean isAdult = false;
        try {
            isAdult = PolicyManager.getExistingInstance().isAdult();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return isAdult;
    }

    /**
     * 로그인중 여부 및 비성인 체크
     * @return true : 유효한 계정
     */
    protected boolean isLoginValid(boolean isLoggedIn) {
        // Example: isLoggedIn true with an adult account gives false, while isLoggedIn true with a
        // non-adult account gives true.
        return isLoggedIn && !isAdultAccount();
    }

    /**
     * The member's ticket count.
     */
    public int getTicketCount() {
        // Read from the SessionState singleton, so it reflects whatever the last session update
        // stored and is cleared by reset.
        return SessionState.getInstance().getTicketCount();
    }

    /**
     * 로그인이 가능한 계정(MDN로그인중이거나 자동로그인 가능한 계정)인지 여부
     * @return true : MDN로그인중이거나 로그인 가능한 계정
     */
    public boolean isLoggedIn() {
        // True even when nobody is logged in yet, as long as an auto-login is possible, so callers
        // cannot treat it as an active session.
        return isMdnLoggedIn() || isAutoLoginAvailable();
    }

    /**
     * 자동로그인 여부 (현재 MDN유저와 상관없이 저장된 값을 가져온다.)
     * @return true : 자동로그인 실행
     */
    public boolean isAutoLogin() {
        // Reads the stored flag from the "member" preferences and defaults to false when it was
        // never written.
        return PrefsStore.getNamedInstance(getContext(), "member").getBoolean("auto_login", false);
    }

    /**
     * 로그아웃 처리후 페이지 이동
     */
    public static void logoutAndGoLogin(BaseActivity activity) {

        // Static and built on the application context, so it works without a presenter. It turns
        // auto-login off and empties the type, id, encrypted id and previous MDN keys.
        PrefsStore prefs = PrefsStore.getNamedInstance(ApplicationCore.getContext(), "member");
        prefs.putBoolean("auto_login", false);
        prefs.putString("auto_login_type", "");
        prefs.putString("auto_login_id", "");
        prefs.putString("encrypted_auto_login_id", "");
        prefs.putString("before_login_mdn", "");

        // This empty verify data object seeds both the session and the replacement PolicyManager
        // below.
        LoginOidcVerifyData data = new LoginOidcVerifyData();

        // 세션 및 정책을 초기화 한다.
        SessionState.getInstance().setOidcVerifyData(data);
        SessionState.getInstance().reset();

        // 로그아웃 처리
        PolicyManager policyManager = null;
        // Either path ends with one fresh PolicyManager built from the empty data. With no
        // existing instance the catch block creates it, and otherwise the existing one is released
        // and then recreated.
        try {
            policyManager = PolicyManager.getExistingInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            PolicyManager.getInstance(data);
        }

        if (policyManager != null) {
            PolicyManager.release();
            PolicyManager.getInstance(data);
        }

        // The logout launch arguments carry the caller's page id, so the activity must still be
        // valid here.
        PageRegistry.getInstance().launchPage(activity, LaunchArgs.createLogoutArgs(activity.getPageId(), true));
    }

    /**
     * 자동 로그인으로 T아이디 재로그인할 계정인지 체크 한다.
     * @param pBaseActivity activity
     * @return true : T아이디 재로그인 셋팅된 계정
     */
    public static boolean isAutoLoginTid(BaseActivity pBaseActivity) {
        // The login type is read only while auto_login is true. Otherwise it stays empty and the
        // result is false.
        PrefsStore prefs = PrefsStore.getNamedInstance(pBaseActivity.getContext(), "member");
        String autoLoginType = "";
        if (prefs.getBoolean("auto_login", false)) {
            autoLoginType = prefs.getString("auto_login_type", "");
        }

        // Case-insensitive, so a stored "tid" or "y" also returns true, while any other type
        // returns false.
        return "TID".equalsIgnoreCase(autoLoginType) || "Y".equalsIgnoreCase(autoLoginType);
    }

    /**
     * 간편로그인 및 T아이디 로그인 처리
     */
    public void doLogin() {
        Logger.verbose(">> doLogin()");

        // The click listener receives the id of the clicked view as which, not a dialog button
        // constant, which is why it is compared with R.id values.
        DialogUtils.showTlifeLogin(getBaseActivity(), new CommonDialog.CheckClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The MDN button starts MDN login through onLoadLoginMdnData, and the T ID button
                // starts T ID login without the issued flag. The terms link and the checkbox are
                // only tracked.
                if (which == R.id.mdnLoginBT) {
                    AnalyticsTracker.trackActionEvent("간편_로그인_안내_알림", "간편_로그인", "-");
                    onLoadLoginMdnData();

                } else if (which == R.id.tidLoginBT) {
                    AnalyticsTracker.trackActionEvent("간편_로그인_안내_알림", "T아이디_로그인", "-");
                    onLoadLoginTidData(false);

                } else if (which == R.id.termsCTV) {
                    AnalyticsTracker.trackActionEvent("간편_로그인_안내_알림",
                            "개인정보_수집_동의_여부_안내_더보기", "-");

                } else if (which == R.id.checkbox) {
                    AnalyticsTracker.trackActionEvent("간편_로그인_안내_알림",
                            "개인정보_수집_및_이용_동의_체크", "-");

                }

            }
        });
    }

    /**
     * T아이디 전환 처리
     */
    public void doTransTid() {
        Logger.verbose(">> doTransTid()");

        // Positive starts T ID login with the issued flag set and negative is only tracked. Any
        // other button value does nothing.
        DialogUtils.showChoiceById(getBaseActivity(), R.string.popup_tid_transform_title, R.string.popup_tid_transform_msg, R.string.popup_tid_transform_sub_msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    AnalyticsTracker.trackActionEvent("T아이디_전환_안내_알림", "예", "-");
                    onLoadLoginTidData(true);

                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    AnalyticsTracker.trackActionEvent("T아이디_전환_안내_알림", "아니요", "-");
                }
            }
        });
    }

    /**
     * 성인인증 처리
     */
    public void doAdultCertification(final boolean isFinish) {
        Logger.verbose(">> doAdultCertification()");

        DialogUtils.showCustomButtonsById(getBaseActivity(), R.string.popup_default_title, R.string.popup_message_be_de_p02,
                R.string.popup_button_adult, R.string.popup_button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any non-positive button counts as cancel. That path closes the screen only when
                // the caller passed isFinish true.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    AnalyticsTracker.trackActionEvent("성인_인증_요청_알림", "성인인증", "-");

                    // Opens the landing page built from 700 through goPage, using the current
                    // activity as the origin.
                    goPage(LaunchArgs.createLandingArgs(700));

                } else {
                    AnalyticsTracker.trackActionEvent("성인_인증_요청_알림", "취소", "-");
                    Logger.info("-- doAdultCertification::onClick() 성인인증안내 팝업에서 취소했다.");
                    if (isFinish) {
                        finishActivity();
                    }
                }
            }
        });
    }

    /**
     * MDN로그인 요청
     */
    protected void onLoadLoginMdnData() {
        Logger.verbose(">> onLoadLoginMdnData()");

        // A new RequestHandler is built for each request, bound to the current BaseActivity.
        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        requestHandler.request(new CheckMdnRequest(false), RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<LoginOidcVerifyData>() {
            @Override
            public void onSuccess(LoginOidcVerifyData data) {
                // The session is reset before the result is posted, so bus subscribers start from
                // a cleared session. loadGnbData rechecks login state and skips its request if
                // neither check passes.
                Logger.verbose(">> onLoadLoginMdnData() onSuccess()");

                // 세션 및 정책을 초기화 한다.
                SessionState.getInstance().reset();

                // 해당 결과로 초기화 한다.
                BusProvider.getBus().post(data);

                // GNB 정보 갱신
                loadGnbData();

                // 알림설정 갱신
                loadNotiSettingData();
            }

            @Override
            public void onError(ServiceResult result) {
                Logger.verbose(">> onLoadLoginMdnData() onError()");

                // Error mapping: ERR_CUS_0014 opens the landing page built from 600. ERR_CUS_0015,
                // ERR_AUTH_0204 and TLS_MNM_1021 each show the same yes/no dialog, where yes
                // starts T ID login without the issued flag. Any other code shows the server error
                // dialog.
                if ("ERR_CUS_0014".equals(result.getCode())) {
                    goPage(LaunchArgs.createLandingArgs(600));

                } else if ("ERR_CUS_0015".equals(result.getCode()) || "ERR_AUTH_0204".equals(result.getCode())) {
                    DialogUtils.showCustomButtonsById(getBaseActivity(), R.string.popup_default_title, R.string.popup_no_tfp_member_msg,
                            R.string.button_yes, R.string.button_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) { // T아이디 로그인 진행
                                        onLoadLoginTidData(false);
                                    }
                                }
                            });
                } else if ("TLS_MNM_1021".equals(result.getCode())) {
                    DialogUtils.showCustomButtonsById(getBaseActivity(), R.string.popup_default_title, R.string.popup_no_tfp_member_msg,
                            R.string.button_yes, R.string.button_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) { // T아이디 로그인 진행
                                        onLoadLoginTidData(false);
                                    }
                                }
                            });

                } else {
                    DialogUtils.showServerError(getBaseActivity(), result);
                }
            }
        });
    }

    /**
     * T아이디 로그인 요청
     * @param isIssued 요청에 전달되는 발급 여부
     */
    protected void onLoadLoginTidData(final boolean isIssued) {
        Logger.verbose(">> onLoadLoginTidData()");

        // The issued flag and the activity are set on the request before it is sent, and the same
        // flag is reused for the transfer page.
        OidcIssueRequest oidcVerifyRequest = new OidcIssueRequest();
        oidcVerifyRequest.setIssued(isIssued);
        oidcVerifyRequest.setActivity(getBaseActivity());

        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        requestHandler.request(oidcVerifyRequest, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<LoginOidcVerifyData>() {
            @Override
            public void onSuccess(LoginOidcVerifyData data) {
                Logger.verbose(">> onLoadLoginTidData() onSuccess() : " + data.getSignupYn());

                // A member gets the same reset, post and refresh sequence as MDN login. A
                // non-member is sent to the transfer page with this page id and the issued flag.
                if(data.getSignupYn()) { //회원인 경우
                    // 세션 및 정책을 초기화 한다.
                    SessionState.getInstance().reset();

                    // 해당 결과로 초기화 한다.
                    BusProvider.getBus().post(data);

                    // GNB 정보 갱신
                    loadGnbData();

                    // 알림설정 갱신
                    loadNotiSettingData();

                } else { //회원가입 이동
                    goPage(LaunchArgs.createTranArgs(getActivityId(), isIssued));
                }
            }

            @Override
            public void onError(ServiceResult result) {
                String code = result.getCode();
                Logger.verbose(">> onLoadLoginTidData() onError() : " + code);

                // SUC_PROC_1000 arrives through onError yet leads to the transfer page, as for a
                // non-member. ERR_AUTH_0014 shows nothing, and other codes show the server error
                // dialog.
                if ("SUC_PROC_1000".equals(code)) {
                    goPage(LaunchArgs.createTranArgs(getActivityId(), isIssued));

                } else if (!"ERR_AUTH_0014".equals(code)) {
                    DialogUtils.showServerError(getBaseActivity(), result);
                }
            }
        });
    }

    /**
     * 네비게이션 화면 정보를 갱신한다.
     */
    public void loadGnbData() {
        Logger.verbose(">> onLoadGnbData()");
        // 로그인 상태가 아니면 요청하지 않는다.
        if (!isAutoLoginAvailable() && !isMdnLoggedIn()) return;

        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        // Errors are only logged, so a failed refresh leaves the title bars with their previous
        // counts.
        requestHandler.request(new GnbRequest(), RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<GnbData>() {
            @Override
            public void onSuccess(GnbData data) {
                Logger.verbose(">> onLoadGnbData() onSuccess()");

                // kept for title bars not attached yet, then posted to those attached
                CustomTitleBar.keepCounts(data);
                // 해당 결과로 초기화 한다.
                BusProvider.getBus().post(data);
            }

            @Override
            public void onError(ServiceResult result) {
                Logger.verbose(">> onLoadGnbData() onError()");
            }
        });
    }

    /**
     * 쿠폰 사용한다.
     * @param requestArgs 쿠폰 사용 요청
     */
    protected void loadCouponUse(CouponboxUse requestArgs) {
        Logger.verbose(">> onLoadDataUseCoupon()");

        // A null request is logged and dropped, so neither response handler runs.
        if (requestArgs == null) {
            Logger.info("-- onLoadDataUseCoupon() CouponboxUseCommandSet is null");
            return;
        }

        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        // Success goes to handleResponse, which does nothing unless a subclass overrides it.
        // Failure goes to handleFailResponse.
        requestHandler.request(requestArgs, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<CouponboxUseData>() {
            @Override
            public void onSuccess(CouponboxUseData data) {
                Logger.verbose(">> onLoadDataUseCoupon::onSuccess()");
                handleResponse(data);
            }

            @Override
            public void onError(ServiceResult result) {
                Logger.verbose(">> onLoadDataUseCoupon::onError()");
                handleFailResponse(result);
            }
        });
    }

    /**
     * 알림 설정 정보를 요청한다.
     */
    protected void loadNotiSettingData() {
        Logger.verbose(">> onLoadNotiSettingData()");

        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        // Both outcomes are only logged, and the returned setting data is not stored here.
        requestHandler.request(new SettingViewRequest(), RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<SettingViewData>() {
            @Override
            public void onSuccess(SettingViewData data) {
                Logger.verbose(">> onLoadNotiSettingData() onSuccess()");
            }

            @Override
            public void onError(ServiceResult result) {
                Logger.verbose(">> onLoadNotiSettingData() onError()");
            }
        });
    }

    /**
     * Empty by default. Subclasses override it to act on a successful coupon response.
     */
    protected void handleResponse(Object responseArgs) {

    }

    /**
     * Only a ServiceResult gets the server error dialog. Any other object, including null, is just
     * logged.
     */
    protected void handleFailResponse(Object responseArgs) {
        Logger.info(">> onFailApiResponse() " + responseArgs);
        if (responseArgs instanceof ServiceResult) {
            DialogUtils.showServerError(getBaseActivity(), (ServiceResult) responseArgs);
        }
    }

    /**
     * UserAction TAG전송
     * @param label action
     * @param tag 설명
     */
    public void sendUATag(final String label, String tag, List<String> contents) {
        // The tag appears only in the log line. UAHelper receives just the label and the contents
        // list.
        Logger.verbose(">> sendUATag() action: %s, 설명: UA-%s", label, tag);
        UAHelper.getInstance().uaAddTags(label, contents);
    }
}
