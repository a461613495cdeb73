/*
 * Drives the phone-number sign-up screens. Each go method replaces the activity's container with a
 * new fragment and pushes it on the back stack under its class name, and does nothing until
 * setFragmentManager has been called. From terms, the under-age button opens agent agreement and
 * the over-age button sends the login check at once; a valid parent certification sends that check
 * marked as verified. A successful check shows the completion screen, whose start button, like
 * back on that screen, runs finishSignUp.
 */
package com.skt.tlife.ui.activity.member;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.login.mdn.CheckMdnRequest;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.member.AgentAgreeFragment;
import com.skt.tlife.ui.fragment.member.CertificationFragment;
import com.skt.tlife.ui.fragment.member.SignupCompleteFragment;
import com.skt.tlife.ui.fragment.member.TermsDetailFragment;
import com.skt.tlife.ui.fragment.member.TermsFragment;

public class MdnSignUpPresenter extends BasePresenter {

    private MdnSignUpView view;

    private FragmentManager fragmentManager;

    public BaseView getBaseView() {
        return this.getView();
    }

    public void attach(MdnSignUpView view) {
        this.view = view;
        AnalyticsTracker.trackPageView(this.getActivityId());
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The flag passed here becomes the request's verified flag: false from the over-age terms
     * button, true after a valid certification.
     */
    public void loadLoginTidData(boolean isCertificatedMdn) {
        Logger.verbose(">> onLoadMdnSignUpData()");
        final RequestHandler requestHandler = new RequestHandler(this.getBaseActivity());
        CheckMdnRequest request = new CheckMdnRequest(true);
        request.setVerified(isCertificatedMdn);
        requestHandler.request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<LoginOidcVerifyData>() {
            @Override
            public void onSuccess(LoginOidcVerifyData data) {
                Logger.verbose(">> onLoadMdnSignUpData() onSuccess()");
                goSignUpComplete();
            }

            @Override
            public void onError(ServiceResult error) {
                Logger.verbose(">> onLoadMdnSignUpData() onError()");
                // Dismissing the error runs the activity's back handling, so what follows depends
                // on the top entry: from terms the activity finishes, from certification one
                // screen is popped.
                DialogUtils.showResponseErrorMsg(getBaseActivity(), error, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getBaseActivity().onBackPressed();
                    }
                });
            }
        });
    }

    public void detachView() {
        view = null;
    }

    public MdnSignUpView getView() {
        return view;
    }

    public void goTermsAgree() {
        Logger.verbose(">> goTermsAgree()");
        if (fragmentManager != null) {
            TermsFragment fragment = TermsFragment.newInstance();
            fragment.setTermsListener(termsListener);
            fragmentManager.beginTransaction()
                    .replace(R.id.conteinerFL, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    public void goTermsDetail(int termsType) {
        Logger.verbose(">> goTermsDetail()");
        if (fragmentManager != null) {
            TermsDetailFragment fragment = TermsDetailFragment.newInstance(termsType);
            fragmentManager.beginTransaction()
                    .replace(R.id.conteinerFL, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    public void goAgentAgree() {
        Logger.verbose(">> goAgentAgree()");
        if (fragmentManager != null) {
            AgentAgreeFragment fragment = AgentAgreeFragment.newInstance();
            // The presenter itself is passed as the listener, whereas the other screens get
            // dedicated listener fields.
            fragment.setListener(this);
            fragmentManager.beginTransaction()
                    .replace(R.id.conteinerFL, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    public void goCertification() {
        Logger.verbose(">> goCertification()");
        if (fragmentManager != null) {
            // Uses the PARENT type; the confirm listener below sends the verified login check when
            // it reports success.
            CertificationFragment fragment = CertificationFragment.newInstance(CertificationFragment.CertificationType.PARENT);
            fragment.setOnConfirmListener(certificationListener);
            fragmentManager.beginTransaction()
                    .replace(R.id.conteinerFL, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    public void goSignUpComplete() {
        Logger.verbose(">> goSignUpComplete()");
        if (fragmentManager != null) {
            SignupCompleteFragment fragment = SignupCompleteFragment.newInstance();
            fragment.setStartTlifeListener(startListener);
            fragmentManager.beginTransaction()
                    .replace(R.id.conteinerFL, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    public void finishSignUp() {
       // A new, empty LoginOidcVerifyData is posted; any registered subscriber for that type, such
       // as MainPresenter's login-result handler, refreshes its view before this activity
       // finishes.
       BusProvider.getBus().post(new LoginOidcVerifyData());

       loadGnbData();
       loadNotiSettingData();
       getBaseActivity().finish();
    }

    private TermsFragment.TermsListener termsListener = new TermsFragment.TermsListener() {
        @Override
        public void onTermsAction(int resId) {
            // Keyed on the clicked view's resource id; ids not listed are ignored.
            switch (resId) {
                case R.id.underAgeBT: {
                    Logger.verbose(">> onClickToTerms(UNDER_AGE_SIGNUP)");
                    AnalyticsTracker.trackActionEvent("간편로그인_약관_동의", "14세_미만_회원_가입", "-");
                    goAgentAgree();
                    break;
                }

                case R.id.overAgeBT: {
                    Logger.verbose(">> onClickToTerms(OVER_AGE_SIGNUP)");
                    AnalyticsTracker.trackActionEvent("간편로그인_약관_동의", "14세_이상_회원_가입", "-");
                    loadLoginTidData(false);
                    break;
                }

                case R.id.oneTermsMoreBT: {
                    Logger.verbose(">> onClickToMore(ONE_TERMS_MORE)");
                    // oneTermsMoreBT passes 1 and twoTermsMoreBT passes 2 as the termsType for the
                    // detail screen.
                    goTermsDetail(1);
                    break;
                }

                case R.id.twoTermsMoreBT: {
                    Logger.verbose(">> onClickToMore(TWO_TERMS_MORE)");
                    goTermsDetail(2);
                    break;
                }
            }
        }
    };

    private SignupCompleteFragment.StartTlifeListener startListener = new SignupCompleteFragment.StartTlifeListener() {
        @Override
        public void onStartTlifeClick() {
            Logger.verbose(">> onClickToStartTlife()");
            // Same path as back on the completion screen.
            finishSignUp();
        }
    };

    private CertificationFragment.OnConfirmListener certificationListener = new CertificationFragment.OnConfirmListener() {
        @Override
        public void onConfirm(boolean isValid) {
            Logger.verbose(">> onResultCertification()");
            // An invalid result is ignored here: no request is sent and, unlike the adult
            // certification presenter, the activity is not finished.
            if (isValid) {
                loadLoginTidData(true);
            }
        }
    };
}
