/*
 * Drives the member-info screen: it styles rows by TID login state, routes row taps, and runs
 * logout and TID account checks. The color, arrow and id getters all branch on isTidLoggedIn, so
 * without a TID login the rows use the dimmed resources and the id is empty. onItemClick gates
 * most rows on that same state, then opens a landing page or starts a request. Logout passes
 * through a confirmation dialog to loadLoginTidData. The TID row goes through loadTidManage and,
 * when its conditions hold, checkTidSso, which logs out unless validation returns "Y".
 */
package com.skt.tlife.ui.activity.my.mymembermanage.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.login.LogoutRequest;
import com.skt.core.serverinterface.login.tid.TidMemberSearchRequest;
import com.skt.core.session.SessionState;
import com.skt.core.sso.SsoManager;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.dialog.CommonDialog;

import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

/**
 * <pre>
 * 내 정보 - 회원정보 관리
 * </pre>
 */
public class MemberInfoPresenter extends BasePresenter<BaseView> {


    /**
     * Set by setView and cleared by detachView; getView returns it.
     */
    private BaseView view;

    public void setView(BaseView view) {
        this.view = view;
        AnalyticsTracker.trackPageView(getActivityId());
        // A second action event is recorded on every attach, after the page view.
        AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "-", "");
    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\uc774\uc804", "-");
        view = null;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Returns a resolved color value rather than a resource id: color_000000 with a TID login,
     * color_999999 without one.
     */
    public int getNameColor() {
        if (isTidLoggedIn()) {
            return getBaseActivity().getResources().getColor(R.color.color_000000);
        } else {
            return getBaseActivity().getResources().getColor(R.color.color_999999);
        }
    }

    /**
     * With a TID login the sub text uses color_999999, the same color getNameColor gives the
     * logged-out name; without one it uses color_d6d6d6.
     */
    public int getSubColor() {
        if (isTidLoggedIn()) {
            return getBaseActivity().getResources().getColor(R.color.color_999999);
        } else {
            return getBaseActivity().getResources().getColor(R.color.color_d6d6d6);
        }
    }

    /**
     * Unlike the color getters, this returns a drawable resource id for the caller to load.
     */
    public int getArrowIcon() {
        if (isTidLoggedIn()) {
            return R.drawable.co_btn_arrow_01;
        } else {
            return R.drawable.co_btn_arrow_dimmed;
        }
    }

    public String getTidId() {
        // Returns an empty string rather than null when there is no TID login, so the caller can
        // display the result directly.
        return isTidLoggedIn() ? SessionState.getInstance().getTidLoginId() : "";
    }


    /**
     * 버튼 클릭 이벤트 처리
     *
     * @param view 클릭 된 Object
     */

    public void onItemClick(View view) {
        // A quick repeat tap returns before any row is examined, so no event or request follows
        // it.
        if (UiUtil.isDoubleClick())
            return;
        switch (view.getId()) {
            // Without a TID login the tap is ignored; with one it records an event and starts
            // loadTidManage.
            case R.id.tidManageLL: //tid 계졍관리
                if (isTidLoggedIn()) {
                    Logger.verbose(">> onItemClick(TID_MANAGE)");
                    AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "T\uc544\uc774\ub514_\uad00\ub9ac", "-");
                    loadTidManage();
                }
                break;
            case R.id.nickNameRL: //닉네임
                if (isTidLoggedIn()) {
                    Logger.verbose(">> onItemClick(NICK_NAME)");
                    AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\ub2c9\ub124\uc784", "-");
                    goPage(LaunchArgs.createLandingArgs(20501));
                }
                break;
            case R.id.mAddinfoRL: //추가 정보입력
                if (isTidLoggedIn()) {

                    Logger.verbose(">> onItemClick(ADD_INFO)");
                    AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\ucd94\uac00\uc815\ubcf4_\uc785\ub825", "-");
                    goPage(LaunchArgs.createLandingArgs(20502));
                }
                break;
            case R.id.recommendedCodeRL: //추천인 코드 등록
                // The stored code is read through getRecomCode. The registration page opens
                // only with a TID login and no stored code, so a registered code cannot be entered
                // again from here.
                String recomCode = SessionState.getInstance().getRecomCode();
                Logger.verbose(">> onItemClick(RECOM_CODE) recomCode=" + recomCode);

                if (isTidLoggedIn() && TextUtils.isEmpty(recomCode)) {
                    // Because this branch runs only when recomCode is null or empty, the event
                    // value recorded here is always null or empty.
                    AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\ucd94\ucc9c\uc778_\ucf54\ub4dc", recomCode);
                    goPage(LaunchArgs.createLandingArgs(20505));
                }
                break;
            case R.id.logoutRL: //로그아웃
                Logger.verbose(">> onItemClick(LOG_OUT)");
                AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\ub85c\uadf8\uc544\uc6c3", "-");

                // The plain yes/no dialog is used when isAutoLoginAvailable is true, or when there
                // is a TID login and isAutoLogin is false; that path always requests logout with
                // kind false.
                if(isAutoLoginAvailable() || (isTidLoggedIn() && !isAutoLogin())) {
                    DialogUtils.showYesNoWithTitleById(getBaseActivity(), R.string.popup_logout_title, R.string.popup_logout_msg,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        AnalyticsTracker.trackActionEvent("\ub85c\uadf8\uc544\uc6c3_\ud655\uc778_\uc54c\ub9bc", "\ud655\uc778", "-");
                                        loadLoginTidData(false);
                                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                        AnalyticsTracker.trackActionEvent("\ub85c\uadf8\uc544\uc6c3_\ud655\uc778_\uc54c\ub9bc", "\ucde8\uc18c", "-");
                                    }
                                }
                            });
                } else {
                    // In every other case this dialog offers a check box, and its state arrives as
                    // isChecked and is forwarded unchanged as the logout kind.
                    DialogUtils.showLogout(getBaseActivity(), new CommonDialog.CheckClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                AnalyticsTracker.trackActionEvent("\ub85c\uadf8\uc544\uc6c3_\ud655\uc778_\uc54c\ub9bc", "\ud655\uc778", "-");
                                loadLoginTidData(isChecked);
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                AnalyticsTracker.trackActionEvent("\ub85c\uadf8\uc544\uc6c3_\ud655\uc778_\uc54c\ub9bc", "\ucde8\uc18c", "-");
                            }
                        }
                    });
                }
                break;
            // Withdrawal opens its page without any TID login check, unlike the rows above it.
            case R.id.memberOutRL: //서비스 탈퇴
                Logger.verbose(">> onItemClick(MEMBER_OUT)");
                AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\uc11c\ube44\uc2a4\ud0c8\ud1f4", "-");
                goPage(LaunchArgs.createLandingArgs(20503));
                break;
            default:
                break;
        }
    }

    /**
     * 로그아웃을 요청한다.
     */

    public void loadLoginTidData(boolean kind) {
        Logger.verbose(">> onLoadData()");

        // kind goes to LogoutRequest as given: this screen passes false from the yes/no dialog and
        // the check box state from showLogout.
        LogoutRequest request = new LogoutRequest(kind);
        request.setActivity(getBaseActivity());
        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.TRUE,
                new RequestHandler.SuccessCallback<TlifeInterfaceData>() {
                    @Override
                    public void onSuccess(TlifeInterfaceData resultData) {
                        Logger.verbose(">> onLoadData() onSuccess()");
                        // Only after the server accepts the logout does the user leave for the
                        // logout landing, built from this activity's id and true.
                        goPage(LaunchArgs.createLogoutArgs(getActivityId(), true));
                    }
                });
    }


    /**
     * Sends a TID member search without the request popup (PopupMode.FALSE); the response body is
     * not read, and its success only triggers the session re-check.
     */
    public void loadTidManage() {
        Logger.verbose(">> onLoadTidManageData()");

        TidMemberSearchRequest request = new TidMemberSearchRequest();
        request.setActivity(getBaseActivity());

        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.FALSE,
                new RequestHandler.SuccessCallback<OidcResponseData>() {
                    @Override
                    public void onSuccess(OidcResponseData resultData) {
                        Logger.verbose(">> onLoadTidManageData() onSuccess()");
                        String tidId = SessionState.getInstance().getTidLoginId();
                        // The SSO check runs only when all three conditions hold: a TID login, a
                        // non-empty stored TID id, and isAutoLoginTid for the host activity.
                        // Otherwise success does nothing more.
                        if (isTidLoggedIn() && !TextUtils.isEmpty(tidId) && isAutoLoginTid(getBaseActivity())) {
                            checkTidSso();
                        }
                    }
                });
    }

    private void checkTidSso() {
        Logger.verbose(">> checkTidSsoValidate()");

        // Defaults to false when no OIDC response is stored; the stored flag is matched against
        // "Y" ignoring case, so "y" counts too.
        boolean isLocalAutoLogin = false;
        if (SessionState.getInstance().getOidcResponseData() != null) {
            isLocalAutoLogin = "Y".equalsIgnoreCase(SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn());
        }

        // Built from the stored TID session value, login type and auth value with the SSO validate
        // type, then turned into a map for SsoManager.
        OidcRequestData oidcRequestData = new OidcRequestData(SessionState.getInstance().getTidSessionValue(),
                SessionState.getInstance().getTidLoginType(), SessionState.getInstance().getTidAuthValue(),
                OidcRequestData.EOidcRequestType.OIDC_REQ_SSO_VALIDATE);
        SsoManager ssoManager = new SsoManager();
        ssoManager.ssoValidate(getBaseActivity(), oidcRequestData.getHashMapOidcRequestData(),
                SessionState.getInstance().getTidLoginId(), isLocalAutoLogin, new SSOInterface.ResultCallback() {
                    @Override
                    public void onResult(HashMap<String, String> hashMap) {
                        Logger.verbose(">> onLoadTidSsoValidateData() hashMap=" + hashMap);

                        // Any value other than exactly "Y" ends in logoutAndGoLogin, including
                        // null from a missing key; unlike the local auto-login flag above, this
                        // comparison is case-sensitive.
                        String validateYn = hashMap.get("validate_yn");
                        if (!"Y".equals(validateYn)) {
                            logoutAndGoLogin(getBaseActivity());
                        }
                    }
                });
    }
}
