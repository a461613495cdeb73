/*
 * Shows the adult certification fragment and handles its answer. goCertification replaces the
 * container with the fragment and wires the confirm listener. On a valid confirmation the policy
 * manager is marked adult and a home refresh is flagged before the activity's result is set to OK
 * and it finishes; an invalid one sets a cancelled result and finishes. attach and detachView also
 * send page-view and action analytics events.
 */
package com.skt.tlife.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.skt.common.log.Logger;
import com.skt.core.policy.PolicyManager;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.member.CertificationFragment;

public class AdultCertificationPresenter extends BasePresenter {

    private AdultCertificationView view;

    private FragmentManager fragmentManager;

    public BaseView getBaseView() {
        return this.getView();
    }

    public void attach(AdultCertificationView view) {
        this.view = view;
        AnalyticsTracker.trackPageView(700);
        AnalyticsTracker.trackActionEvent("성인인증", "-", "");
    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("성인인증", "이전", "-");
        view = null;
    }

    public AdultCertificationView getView() {
        return view;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void goCertification() {
        Logger.verbose(">> goCertification()");
        if (fragmentManager != null) {
            // The back stack entry is named after the fragment class, which is exactly what the
            // activity's back handler compares against.
            CertificationFragment fragment = CertificationFragment.newInstance(CertificationFragment.CertificationType.ADUIT);
            fragment.setOnConfirmListener(certificationListener);
            fragmentManager.beginTransaction()
                    .replace(R.id.conteinerFL, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    private CertificationFragment.OnConfirmListener certificationListener = new CertificationFragment.OnConfirmListener() {
        @Override
        public void onConfirm(boolean isValid) {
            Logger.verbose(">> onResultCertification()");
            if (isValid) {
                // A failure from the policy manager is only logged; the home refresh flag and the
                // OK result below still follow.
                try {
                    PolicyManager adultManager = PolicyManager.getExistingInstance();
                    adultManager.setAdult(true);
                } catch (Exception e) {
                    Logger.error(e);
                }
                SessionState.getInstance().setRefreshHome();
            }
            // When no base activity is available, the result is not set and nothing is finished.
            if (getBaseActivity() != null) {
                getBaseActivity().setResult(isValid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
                getBaseActivity().finishActivity();
            }
        }
    };
}
