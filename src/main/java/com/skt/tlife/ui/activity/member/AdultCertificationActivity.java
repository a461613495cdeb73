/*
 * Runs adult certification in a single fragment container. onCreate sets a cancelled result by
 * default, attaches the presenter, gives it the fragment manager and has it show the certification
 * fragment. The result turns to OK only when the presenter's confirm listener later sets it, and
 * back presses are passed to that fragment.
 */
package com.skt.tlife.ui.activity.member;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.fragment.member.CertificationFragment;

public class AdultCertificationActivity extends BaseActivity implements AdultCertificationView {

    private AdultCertificationPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_fragment);

        // Default result, so leaving by any path other than a valid confirmation reports
        // cancellation.
        setResult(RESULT_CANCELED);

        presenter = new AdultCertificationPresenter();
        presenter.attach(this);
        // Must come before initView, because goCertification does nothing while the presenter has
        // no fragment manager.
        presenter.setFragmentManager(getSupportFragmentManager());
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        Logger.verbose(">> onBackPressed()");
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            String fragmentName = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            // When the top entry is not the certification fragment, back does nothing at all; an
            // empty back stack is ignored too.
            if (!fragmentName.equals(CertificationFragment.class.getName())) {
                return;
            }

            CertificationFragment certificationFragment = (CertificationFragment) getSupportFragmentManager().findFragmentById(R.id.conteinerFL);
            // Finishes when the fragment is not found or when onBackPress returns true.
            if ((certificationFragment == null) || certificationFragment.onBackPress()) {
                finishActivity();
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
        presenter.goCertification();
    }

    private void initData() {
        Logger.verbose(">> initData()");
    }
}
