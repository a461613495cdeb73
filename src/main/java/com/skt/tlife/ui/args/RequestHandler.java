/*
 * Sends server requests for a screen, wrapping each one with connectivity and TID session checks,
 * progress display and shared handling of server error codes. request first checks that the screen
 * is still alive and may divert to an SSO validation that re-issues the same request afterwards.
 * It then shows progress according to PopupMode and attaches a data listener and an error listener
 * before handing the request to ServerRequestSender. Success and unhandled errors end in
 * notifySuccess or notifyError, which close progress and call the caller's callback only while the
 * activity is not finishing. Two static flags shared by all instances keep SSO validation and
 * automatic re-login from running twice at once.
 */
package com.skt.tlife.ui.args;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.app.ApplicationCore;
import com.skt.core.benefit.AppHelper;
import com.skt.core.errorcode.ErrorInfo;
import com.skt.core.errorcode.ErrorUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.experttest.ExpertModule;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.login.tid.TidAutoLoginRequest;
import com.skt.core.serverinterface.data.DataController;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.session.SessionState;
import com.skt.core.sso.SsoManager;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.activity.member.TidAutoLoginActivity;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BasePresenter;

import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

public class RequestHandler {
    protected Context context;
    protected BaseActivity activity;
    /**
     * Set while an SSO validation is in flight and cleared when its result arrives. Because it is
     * static, every handler skips the TID check meanwhile and sends directly.
     */
    public static boolean ssoValidating = false;
    /**
     * Guards the automatic re-login triggered by ERR_AUTH_0003 across all instances, so a second
     * such error during the attempt starts no new login.
     */
    public static boolean autoLoginRunning = false;

    /**
     * Callbacks that implement this receive failures through onError; plain SuccessCallback users
     * get a generic server error dialog instead, see notifyError.
     */
    public interface ErrorCallback<T> extends SuccessCallback<T> {

        void onError(ServiceResult error);
    }

    /**
     * Chooses the progress dialog. FALSE shows none; TRUE and CANCEL_BACK pass true to
     * showProgress, and NOT_CANCEL_BACK passes false. Only CANCEL_BACK adds a cancel listener,
     * which runs onBackPressed.
     */
    public enum PopupMode {
        FALSE, TRUE, CANCEL_BACK, NOT_CANCEL_BACK
    }

    /**
     * Activity인 경우 사용
     *
     * @param activity <code>BaseActivity</code>
     */
    public RequestHandler(BaseActivity activity) {
        // The context is taken from the activity, so the activity must be non-null here.
        this.activity = activity;
        this.context = this.activity.getContext();
    }

    /**
     * Activity가 아닌 Context를 가지는 경우 Tid 체크 및 이에 대한 후속처리를 하지 않는다.
     *
     * @param context 컨텍스트
     */
    public RequestHandler(Context context) {
        // With no activity, the connectivity and TID checks, the progress dialogs and the
        // code-specific error dialogs are all skipped, and every error goes straight to
        // notifyError.
        this.context = context;
    }

    /**
     * Returns false only when an activity exists and is finishing. With no activity it returns
     * true, so context-only handlers always deliver callbacks.
     */
    private boolean isActivityAlive() {
        boolean isInterrupt = false;

        if (activity != null && activity.isFinishing()) {
            isInterrupt = false;
            Logger.verbose("-- Activity isFinishing = true");
        } else {
            isInterrupt = true;
        }
        return isInterrupt;
    }

    /**
     * Tid 유효성 체크를 포함하여 요청한다.
     *
     * @param request       request 객체
     * @param popupMode     PopupMode
     * @param successAction 콜백
     * @param <T>           응답 데이터 타입
     */
    public <T> void request(final BaseRequest<T> request, final PopupMode popupMode, final SuccessCallback<T> successAction) {
        // Uses strict mode, so a logged-in TID session is validated before sending.
        request(request, popupMode, successAction, true);
    }

    /**
     * A strictMode of false skips the TID SSO validation; requestTidSsoValidate passes false when
     * it re-issues the request, so the validation does not loop.
     */
    public <T> void request(final BaseRequest<T> request, final PopupMode popupMode, final SuccessCallback<T> successAction, final boolean strictMode) {
        Logger.verbose(">> request()");

        // 액티비티가 파괴(finishing)된 경우 요청을 전송하지 않는다.
        boolean isInterrupt = isActivityAlive();
        // Nothing is sent and no callback fires for a finishing activity.
        if (!isInterrupt) {
            return;
        }

        Logger.debug("++ RequestID=" + request.getCommand());

        if (activity != null) {
            // 와이파이 및 모바일 네트워크 사용가능 여부 체크
            if (request.getCommand() != Command.TLIFE_INITIALDRIVEN) {
                boolean bIsEnableWifi = DeviceInfo.isEnableWifi(activity);
                boolean isUsingMobile = DeviceInfo.isUsingMobile(activity);
                Logger.verbose(">> bIsEnableWifi : " + bIsEnableWifi + " isUsingMobile : " + isUsingMobile + " request.getRequestID() : " + request.getCommand());
                // With neither Wi-Fi nor mobile data the request is not sent; the network dialog
                // can re-issue it later.
                if (!bIsEnableWifi && !isUsingMobile) {
                    showNetworkError(request, popupMode, successAction, "ERR_CUS_0012");
                    return;
                }

                // TID 자동로그인 체크
                try {
                    boolean isLoggedIn = PolicyManager.getExistingInstance().isLoggedIn();
                    String tidLoginId = SessionState.getInstance().getTidLoginId();
                    // All five conditions must hold. The request is then held back and re-sent
                    // only after SSO validation succeeds.
                    if (isLoggedIn && !TextUtils.isEmpty(tidLoginId) && strictMode && !ssoValidating && BasePresenter.isAutoLoginTid(activity)) {
                        requestTidSsoValidate(request, popupMode, successAction, strictMode);
                        return;
                    }
                } catch (Exception e) {
                    // A failure while reading login state is logged, and the request proceeds
                    // without validation.
                    Logger.error(e);
                }
            }

            // The dialog shown here is closed again in notifySuccess or notifyError.
            if (popupMode == PopupMode.TRUE) {
                activity.showProgress(true, null);
            } else if (popupMode == PopupMode.NOT_CANCEL_BACK) {
                activity.showProgress(false, null);
            } else if (popupMode == PopupMode.CANCEL_BACK) {
                activity.showProgress(true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        activity.onBackPressed();
                    }
                });
            }
        }

        // Both the activity and the context are handed to the request; the activity may be null
        // for context-only handlers.
        request.setActivity(activity);
        request.setContext(context);
        // The data listener gets the success data and the response listener the ServiceResult of
        // an error.
        request.setListener(new DataListener<T>() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void onData(T data) {
                Logger.verbose(">> onSuccess()");
                notifySuccess(data, successAction);
            }
        });

        request.setResponse(new ResultListener<ServiceResult>() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void onError(ServiceResult info) {

                if (info != null) {
                    Logger.verbose(">> onError() ErrorCode=" + info.getCode());
                }

                // The code-specific handling below needs an activity for its dialogs, so
                // context-only handlers hand every error to notifyError. The branches are checked
                // in order, and the first match wins.
                if (activity == null) {
                    notifyError(info, successAction);
                } else if ("ERR_AUTH_0201".equalsIgnoreCase(info.getCode())) {
                    // Confirming logs out and goes to login; this branch does not reach the
                    // caller's callback.
                    DialogUtils.showConfirmWithNegative(activity, "알림", "다른 기기에서 동일한 계정으로 로그인 되었습니다.", "※ 회원정보 보호를 위해 현재 접속 중인 기기에서 자동 로그아웃됩니다.",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    BasePresenter.logoutAndGoLogin(activity);
                                    AnalyticsTracker.trackActionEvent("멀티_로그인_안내", "확인", "-");
                                }
                            });
                } else if ("ERR_AUTH_0003".equals(info.getCode())) {
                    Logger.debug(">> ERROR_TLIFE_RESPONSE_CODE_ERR_AUTH_0003");
                    // Whether re-login is attempted depends on the auto_login flag in the member
                    // preferences, which is false when unset.
                    final boolean autoLogin = PrefsStore.getNamedInstance(ApplicationCore.getContext(), "member").getBoolean("auto_login", false);
                    // When auto-login is on but an attempt is already running, this error is
                    // neither shown nor passed to the callback.
                    if (autoLogin && !autoLoginRunning) {
                        autoLoginRunning = true;
                        // The re-login runs through a new handler with no progress dialog; either
                        // outcome clears autoLoginRunning first.
                        RequestHandler handler = new RequestHandler(activity);
                        BaseRequest<LoginOidcVerifyData> loginAutoTidCommandSet = new TidAutoLoginRequest();
                        handler.request(loginAutoTidCommandSet, PopupMode.FALSE, new ErrorCallback<LoginOidcVerifyData>() {
                            @Override
                            public void onSuccess(LoginOidcVerifyData data) {
                                autoLoginRunning = false;
                                Logger.debug(">> LoginAutoTidCommandSet onSuccess()");
                                if (activity != null) {
                                    // HomeActivity is told through the shared bus with an empty
                                    // LoginOidcVerifyData before TidAutoLoginActivity starts in a
                                    // new task.
                                    if (activity instanceof HomeActivity)
                                        BusProvider.getBus().post(new LoginOidcVerifyData());
                                    Intent intent = new Intent(activity, TidAutoLoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                            }

                            @Override
                            public void onError(ServiceResult error) {
                                autoLoginRunning = false;
                                Logger.debug(">> LoginAutoTidCommandSet onError()");
                                BasePresenter.logoutAndGoLogin(activity);
                            }
                        });
                    } else if (!autoLogin) {
                        DialogUtils.showResponseErrorMsg(activity, info, new DialogInterface.OnClickListener() {
                            @SuppressWarnings("synthetic-access")
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Logger.debug(">> Not Auto Login");
                                BasePresenter.logoutAndGoLogin(activity);
                            }
                        });
                    }
                } else if ("ERR_TID_1201".equals(info.getCode())) {
                    Logger.debug("Error : " + info.getCode() + " getRequestID : " + info.getServerResult() + " Msg : " + info.getMessage());
                    DialogUtils.showConfirmById(activity, R.string.popup_message_co_er_p05, new DialogInterface.OnClickListener() {
                        @SuppressWarnings("synthetic-access")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 로그아웃 후 로그인으로 이동
                            BasePresenter.logoutAndGoLogin(activity);
                            AnalyticsTracker.trackActionEvent("회원정보_변경_안내", "확인", "-");
                        }
                    });
                } else if ("SUC_PROC_4000".equalsIgnoreCase(info.getCode()) //
                        || "ERR_SEC_0001".equalsIgnoreCase(info.getCode()) //
                        || "ERR_SYS_0001".equalsIgnoreCase(info.getCode()) //
                        || "ERR_SYS_0002".equalsIgnoreCase(info.getCode()) //
                        || "ERR_SYS_9999".equalsIgnoreCase(info.getCode())) {
                    // These codes open the error page with 502 plus the server code and message.
                    // For the initial-driven command the current activity is finished as well.
                    PageRegistry.getInstance().launchPage(activity, LaunchArgs.createErrorArgs(502, info.getCode(), info.getMessage()));
                    if (request.getCommand() == Command.TLIFE_INITIALDRIVEN) {
                        activity.finishActivity();
                    }
                } else if (isAuthError(info)) {
                    // The remaining ERR_AUTH codes show the server message and then log out to the
                    // login screen.
                    DialogUtils.showResponseErrorMsg(activity, info, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BasePresenter.logoutAndGoLogin(activity);
                        }
                    });
                } else if (String.valueOf(57345).equals(info.getCode()) //
                        || String.valueOf(57346).equals(info.getCode()) //
                        || String.valueOf(57347).equals(info.getCode()) //
                        || String.valueOf(57350).equals(info.getCode()) //
                        || String.valueOf(57348).equals(info.getCode())) {
                    // These numeric codes arrive as decimal strings. Since the code has just
                    // matched one of them, Integer.parseInt cannot fail, and the mapped text
                    // becomes the bracketed suffix in the network dialog.
                    String message = ErrorUtil.getErrorCodeString(Integer.parseInt(info.getCode()));
                    showNetworkError(request, popupMode, successAction, message);
                } else if (String.valueOf(58625).equalsIgnoreCase(info.getCode())) {
                    String message = ErrorUtil.getErrorCodeString(58625);
                    String title = activity.getString(R.string.popup_default_title);
                    // Code 58625 shows the mandatory-parameter text followed by the mapped code
                    // text in brackets, then logs out on confirm.
                    message = activity.getString(R.string.error_user_mandatory_param_no_exist) + " [" + message + "]";
                    DialogUtils.showConfirmWithTitle(activity, title, message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BasePresenter.logoutAndGoLogin(activity);
                            AnalyticsTracker.trackActionEvent("회원정보_변경_안내", "확인", "-");
                        }
                    });
                } else if ("SUC_PROC_2000".equalsIgnoreCase(info.getCode())) {
                    final ErrorInfo errInfo = ErrorUtil.getErrorInfoByName(info.getCode());
                    // Both buttons end with exitApp; only the positive one calls AppHelper.upgrade
                    // first.
                    DialogUtils.showChoice(activity, errInfo.getCode(), errInfo.getMessage(), //
                            activity.getString(R.string.popup_tlife_update_sub_msg), //
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {// 예
                                        AnalyticsTracker.trackActionEvent("Major_Update_안내", "예", "-");
                                        AppHelper.upgrade(activity);
                                    } else {
                                        AnalyticsTracker.trackActionEvent("Major_Update_안내", "아니요", "-");
                                    }
                                    activity.exitApp();
                                }
                            });
                } else {
                    // Any code not matched above goes through the normal error path to the caller.
                    notifyError(info, successAction);
                }
            }
        });

        // When ExpertModule enables it, the current data channel name is shown as a toast before
        // sending; context-only handlers skip the toast.
        if (ExpertModule.isShowToastChannel()) {
            String dataChannel = DataController.getInstance().getChannelType().name();
            if (activity != null)
                activity.showToast(dataChannel);
        }

        // Requests with a reply command go through dispatch, and all others through send.
        if (request.getReplyCommand() != null) {
            ServerRequestSender.getInstance().dispatch(request);
        } else {
            ServerRequestSender.getInstance().send(request);
        }
    }

    /**
     * Builds an OIDC validate request from the stored TID session values. Once the SSO library
     * answers, it either re-sends the original request in non-strict mode or sends the user to
     * login through a dialog.
     */
    private <T> void requestTidSsoValidate(final BaseRequest<T> request, final PopupMode popupMode, final SuccessCallback<T> successAction,
                                           final boolean strictMode) {
        ssoValidating = true;
        Logger.verbose(">> onLoadTidSsoValidateData() mIsCheckingTidSsoValidate=" + ssoValidating);
        // localAutoLoginYn is true only when a stored OIDC response exists and its flag equals Y,
        // ignoring case.
        boolean localAutoLoginYn = false;
        if (SessionState.getInstance().getOidcResponseData() != null)
            localAutoLoginYn = "Y".equalsIgnoreCase(SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn());
        OidcRequestData data = new OidcRequestData(SessionState.getInstance().getTidSessionValue(), SessionState.getInstance().getTidLoginType(),
                SessionState.getInstance().getTidAuthValue(), OidcRequestData.EOidcRequestType.OIDC_REQ_SSO_VALIDATE);
        SsoManager ssoManager = new SsoManager();
        ssoManager.ssoValidate(activity, data.getHashMapOidcRequestData(), SessionState.getInstance().getTidLoginId(), localAutoLoginYn, new SSOInterface.ResultCallback() {
            @Override
            public void onResult(HashMap<String, String> hashMap) {
                Logger.verbose(">> onLoadTidSsoValidateData() hashMap=" + hashMap);
                // Cleared first, so later strict requests can validate again.
                ssoValidating = false;
                String hashErrMessageCode = hashMap.get("validate_yn");
                String ssoHashError = hashMap.get("error");

                Logger.debug("validate_yn : " + hashMap.get("validate_yn") + " error : " + hashMap.get("error") //
                        + " err msg : " + hashMap.get("error_description"));
                // 정상처리
                if ("Y".equals(hashErrMessageCode) //
                        || String.valueOf(1005).equals(ssoHashError)) {
                    // Either a validate_yn of Y or error 1005 is treated as success. The original
                    // request is re-sent with strictMode false, which skips this check.
                    request(request, popupMode, successAction, false);
                } else if (String.valueOf(1003).equals(ssoHashError) //
                        || String.valueOf(1104).equals(ssoHashError)) {
                    // Errors 1003 and 1104 share one dialog text, and confirming logs out.
                    DialogUtils.showConfirmById(activity, R.string.error_tid_code_1003, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BasePresenter.logoutAndGoLogin(activity);
                        }
                    });
                } else {
                    // Any other result, including a missing error value, shows the member-info
                    // dialog, then logs out and goes to login.
                    DialogUtils.showConfirmById(activity, R.string.popup_message_co_er_p05, new DialogInterface.OnClickListener() {
                        @SuppressWarnings("synthetic-access")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 로그아웃 후 로그인으로 이동
                            BasePresenter.logoutAndGoLogin(activity);
                            AnalyticsTracker.trackActionEvent("회원정보_변경_안내", "확인", "-");
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows a retry dialog for connection failures. If ERR_CUS_0012 has no ErrorInfo, nothing is
     * shown and the caller is never notified. The activity must be non-null.
     */
    private <T> void showNetworkError(final BaseRequest<T> request, final PopupMode popupMode, final SuccessCallback<T> successAction, String errorMessage) {
        ErrorInfo info = ErrorUtil.getErrorInfoByName("ERR_CUS_0012");

        if (info != null) {
            String title = activity.getString(R.string.error_title_network_popup);
            // For example, when the connectivity check fails, errorMessage is ERR_CUS_0012, and
            // the message reads the ErrorInfo text followed by [ERR_CUS_0012].
            String message = info.getMessage() + " [" + errorMessage + "]";
            String positive = activity.getString(R.string.popup_button_refresh);
            String negative = activity.getString(R.string.popup_button_popup_finish);
            DialogUtils.showCustomButtonsDefault(activity, title, message, negative, positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The negative button re-runs the full request in strict mode, so the
                    // connectivity and TID checks repeat.
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        request(request, popupMode, successAction);
                        AnalyticsTracker.trackActionEvent("네트워크_오류_안내", "새로고침", "-");
                    } else if (which == DialogInterface.BUTTON_POSITIVE || which == DialogInterface.BUTTON_NEUTRAL) {
                        AnalyticsTracker.trackActionEvent("네트워크_오류_안내", "팝업_종료", "-");
                        // Closing the dialog exits the app for the initial-driven command.
                        // Otherwise the caller gets a synthetic ERR_CUS_0012 error.
                        if (request.getCommand() == Command.TLIFE_INITIALDRIVEN) {
                            activity.exitApp();
                        } else {
                            ServiceResult errorInfo = new ServiceResult();
                            errorInfo.setCode("ERR_CUS_0012");
                            notifyError(errorInfo, successAction);
                        }
                    }
                }
            });
        }
    }

    /**
     * Matches eight ERR_AUTH codes, ignoring case. ERR_AUTH_0003 and ERR_AUTH_0201 are not among
     * them and have their own branches.
     */
    private boolean isAuthError(ServiceResult info) {
        return "ERR_AUTH_0001".equalsIgnoreCase(info.getCode()) //
                || "ERR_AUTH_0002".equalsIgnoreCase(info.getCode()) //
                || "ERR_AUTH_0004".equalsIgnoreCase(info.getCode()) //
                || "ERR_AUTH_0005".equalsIgnoreCase(info.getCode()) //
                || "ERR_AUTH_0006".equalsIgnoreCase(info.getCode()) //
                || "ERR_AUTH_0007".equalsIgnoreCase(info.getCode()) //
                || "ERR_AUTH_0008".equalsIgnoreCase(info.getCode()) //
                || "ERR_AUTH_0009".equalsIgnoreCase(info.getCode());
    }

    @SuppressWarnings("unchecked")
    protected <T> void notifySuccess(T data, SuccessCallback<T> successAction) {
        // Progress is closed even when the activity is finishing, although the callback is then
        // skipped.
        if (activity != null)
            activity.closeProgress();

        if (successAction != null && isActivityAlive()) {
            successAction.onSuccess(data);
        }
    }

    protected <T> void notifyError(ServiceResult info, SuccessCallback<T> successAction) {
        if (activity != null)
            activity.closeProgress();

        if (successAction != null && isActivityAlive()) {
            // An ErrorCallback receives the raw result. Any other callback gets a generic dialog
            // from DialogUtils.showServerError and no onError.
            if (successAction instanceof ErrorCallback)
                ((ErrorCallback) successAction).onError(info);
            else if (successAction instanceof SuccessCallback) {
                if (activity != null)
                    DialogUtils.showServerError(activity, info);
            }
        }
    }

    /**
     * A success-only callback. Use ErrorCallback, which extends it, to receive failures in code.
     */
    public interface SuccessCallback<T> {
        void onSuccess(T data);
    }
}
