/*
 * Runs the sign-up flow as a chain of fragments in one container. loadLoginTidData stores the
 * newUser flag and shows NickNameFragment; its join callback sends a SignupRequest carrying that
 * flag, and success shows SignupCompleteFragment. The start button there fires an OIDC verify
 * request whose result is posted on the event bus, after which GNB and notification-setting loads
 * are started and the activity finishes. setFragmentManager must be called before the screen
 * methods, because without a manager they quietly show nothing.
 */
package com.skt.tlife.ui.activity.member;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.login.SignupRequest;
import com.skt.core.serverinterface.login.tid.OidcVerifyRequest;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.member.NickNameFragment;
import com.skt.tlife.ui.fragment.member.SignupCompleteFragment;

/**
 * 회원 로그인 입력단위 화면 전환을 위한 Presenter
 */
public class SignUpPresenter extends BasePresenter {

    /**
     * Set by attachView and cleared by detachView; getView returns it, so it is null outside that
     * window.
     */
    private TidSignUpView signUpView;
    /**
     * Written by loadLoginTidData and later read by requestTidSignUp, so it stays false unless
     * that screen step ran first.
     */
    private boolean newUser;
    /**
     * When null, loadLoginTidData and goSignUpComplete skip their fragment transactions without
     * any error.
     */
    private FragmentManager fragmentManager;

    /**
     * Attached to each NickNameFragment; it records the confirm action for analytics and then
     * sends the sign-up request with the entered id and referral code.
     */
    private NickNameFragment.NickNameListener nickNameListener = new NickNameFragment.NickNameListener() {
        @Override
        public void onJoin(String userId, String referralCode) {
            Logger.verbose(">> onClickToConfirm( nickName=%s, referralCode=%s )", userId, referralCode);
            AnalyticsTracker.trackActionEvent("회원정보_입력","확인", "-");
            requestTidSignUp(userId, referralCode);
        }
    };

    /**
     * Attached to the completion fragment; the start button records analytics and then starts the
     * OIDC verification that closes the flow.
     */
    private SignupCompleteFragment.StartTlifeListener startListener = new SignupCompleteFragment.StartTlifeListener() {
        @Override
        public void onStartTlifeClick() {
            Logger.verbose(">> onClickToStartTlife()");
            AnalyticsTracker.trackActionEvent("회원가입_완료","T_life_시작하기", "-");
            loadOidcVerifyData();
        }
    };

    @Override
    public BaseView getView() {
        return getTidSignUpView();
    }

    public void attachView(TidSignUpView view) {
        this.signUpView = view;
        // A page view is tracked on every attach, so re-attaching counts the page again.
        AnalyticsTracker.trackPageView(getActivityId());
    }

    public void detachView() {
        signUpView = null;
    }

    public TidSignUpView getTidSignUpView() {
        return signUpView;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /*
    *  회원정보 입력
    */
    public void loadLoginTidData(boolean newUser) {
        this.newUser = newUser;

        Logger.verbose(">> goInputMemberInfo()");
        if(fragmentManager != null) {
            NickNameFragment nickNameFragment = NickNameFragment.newInstance(true);
            nickNameFragment.setListener(nickNameListener);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.conteinerFL, nickNameFragment);
            // Each screen goes on the back stack under its class name, so Back returns to the
            // previous step.
            transaction.addToBackStack(nickNameFragment.getClass().getName());
            transaction.commit();
        }
    }

    /*
    *  가입완료 화면
    */
    public void goSignUpComplete(String userId) {
        Logger.verbose(">> goSignUpComplete()");

        if(fragmentManager != null) {
            SignupCompleteFragment completeFragment = SignupCompleteFragment.newInstance();
            completeFragment.setStartTlifeListener(startListener);
            // The id confirmed on the nickname screen is shown as the user name on the completion
            // screen.
            completeFragment.setUserName(userId);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.conteinerFL, completeFragment);
            transaction.addToBackStack(completeFragment.getClass().getName());
            transaction.commit();
        }
    }

    /*
     * 회원가입 처리
     */
    public void requestTidSignUp(final String ntknId, String ntknInviteCd) {
        Logger.verbose(">> onLoadTidSignUpData()");

        // The request carries the newUser flag that loadLoginTidData stored earlier.
        final SignupRequest request = new SignupRequest(ntknId, ntknInviteCd, newUser);

        RequestHandler handler = new RequestHandler(getBaseActivity());
        handler.request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<TlifeInterfaceData>() {
            @Override
            public void onSuccess(TlifeInterfaceData resultData) {
                Logger.verbose(">> onLoadTidSignUpData() onSuccess()");
                goSignUpComplete(ntknId);
            }

            @Override
            public void onError(ServiceResult serviceResult) {
                // This one error code shows a toast and leaves the user on the nickname screen to
                // try again; every other code opens the server error dialog.
                if ("TLS_MNM_0103".equals(serviceResult.getCode())) {
                    ViewUtil.showToast(getContext(), getContext().getResources().getString(R.string.toast_input_nickname_dont_use));
                } else {
                    DialogUtils.showServerError(getBaseActivity(), serviceResult);
                }
            }
        });
    }

    /*
    *  OIDCI 데이터 조회
    */
    public void loadOidcVerifyData() {
        OidcVerifyRequest request = new OidcVerifyRequest();

        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        requestHandler.request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<LoginOidcVerifyData>() {
            @Override
            public void onSuccess(LoginOidcVerifyData resultData) {
                Logger.verbose(">> onLoadMainData() onSuccess()");
                Logger.info("getSignupYn: " + resultData.getSignupYn());
                Logger.info("getCustNm: " + resultData.getCustNm());
                Logger.info("getKeyIndex: " + resultData.getKeyIndex());
                // The key itself is never logged; only "***" or null shows whether it was present.
                Logger.info("getKey: " + (resultData.getKey() != null ? "***" : null));
                Logger.info("isMdnLoginTargetYn: " + resultData.isMdnLoginTargetYn());
                Logger.info("isLoginYn: " + resultData.isLoginYn());

                // Posts the verify result to the app-wide bus so subscribers elsewhere can pick up
                // the new login state.
                BusProvider.getBus().post(resultData);

                loadGnbData();
                loadNotiSettingData();

                // The activity closes right after the follow-up loads are started, so it does not
                // wait for their results.
                getBaseActivity().finish();
            }

            @Override
            public void onError(ServiceResult result) {
                Logger.verbose(">> onLoadListData() onError()");
                DialogUtils.showResponseErrorMsg(getBaseActivity(), result, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // On error the activity closes only after the user presses the dialog
                        // button.
                        getBaseActivity().finish();
                    }
                });
            }
        });
    }

}
