/*
 * Runs a sign-up flow in one fragment container. onCreate attaches a SignUpPresenter with the
 * fragment manager, and initView reads the IS_TRAN extra and starts the login request with it, or
 * finishes when the intent is null. Back depends on the top back stack entry name: it is ignored
 * on the nickname screen, sends an analytics event and calls loadOidcVerifyData on the completion
 * screen, and pops one step elsewhere; an empty stack does nothing.
 */
package com.skt.tlife.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.fragment.member.NickNameFragment;
import com.skt.tlife.ui.fragment.member.SignupCompleteFragment;

public class TidSignUpActivity extends BaseActivity implements TidSignUpView {

    private SignUpPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_fragment);

        presenter = new SignUpPresenter();
        presenter.attachView(this);
        // Set before initView, which starts the presenter's request.
        presenter.setFragmentManager(getSupportFragmentManager());
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(count - 1);
            String fragmentName = entry.getName();
            if (fragmentName.equals(NickNameFragment.class.getName())) {
                // back is ignored on the nickname screen
            } else if (fragmentName.equals(SignupCompleteFragment.class.getName())) {
                AnalyticsTracker.trackActionEvent("회원가입_완료", "종료", "-");
                // On the completion screen back pops nothing; loadOidcVerifyData in the presenter
                // decides what follows.
                presenter.loadOidcVerifyData();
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
        Intent intent = getIntent();
        if (intent == null) {
            Logger.info("--return Intent is Null!!!");
            finish();
        } else {
            // getBooleanExtra yields false when IS_TRAN is absent. That value is what
            // loadLoginTidData receives.
            boolean isTran = intent.getBooleanExtra("IS_TRAN", false);
            presenter.loadLoginTidData(isTran);
        }
    }

    private void initData() {
        Logger.verbose(">> initData()");
    }
}
