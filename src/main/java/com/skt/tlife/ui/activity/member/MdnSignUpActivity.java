/*
 * Runs the phone-number sign-up flow in one fragment container, starting at the terms screen
 * through the presenter. Back presses are decided by the name of the top back stack entry, which
 * the presenter sets to the fragment's class name. Back on terms closes the activity, on the
 * completion screen finishes sign-up through the presenter, and on any other screen pops one step,
 * with analytics sent for the agent-agree and certification screens.
 */
package com.skt.tlife.ui.activity.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.fragment.member.AgentAgreeFragment;
import com.skt.tlife.ui.fragment.member.CertificationFragment;
import com.skt.tlife.ui.fragment.member.SignupCompleteFragment;
import com.skt.tlife.ui.fragment.member.TermsFragment;

public class MdnSignUpActivity extends BaseActivity implements MdnSignUpView {

    private MdnSignUpPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_fragment);

        presenter = new MdnSignUpPresenter();
        presenter.attach(this);
        // Set before initView, because goTermsAgree does nothing without a fragment manager.
        presenter.setFragmentManager(getSupportFragmentManager());
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With an empty back stack, back does nothing.
        if (count > 0) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(count - 1);
            String fragmentName = entry.getName();
            if (fragmentName.equals(TermsFragment.class.getName())) {
                AnalyticsTracker.trackActionEvent("간편로그인_약관_동의", "이전", "-");
                // Terms is the entry the flow starts with, so back there leaves the activity
                // instead of popping to an empty container.
                finish();
            } else if (fragmentName.equals(SignupCompleteFragment.class.getName())) {
                // Same path as the completion screen's start button: the login result is posted
                // and the activity finishes.
                presenter.finishSignUp();
            } else if (fragmentName.equals(AgentAgreeFragment.class.getName())) {
                AnalyticsTracker.trackActionEvent("법정대리인_동의", "이전", "-");
                getSupportFragmentManager().popBackStack();
            } else if (fragmentName.equals(CertificationFragment.class.getName())) {
                AnalyticsTracker.trackActionEvent("휴대폰_인증", "이전", "-");
                getSupportFragmentManager().popBackStack();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initView() {
        Logger.verbose(">> initView()");
        presenter.goTermsAgree();
    }

    private void initData() {
        Logger.verbose(">> initData()");
    }
}
