/*
 * Runs the member payment flow in one fragment container and sets an OK result up front, so only
 * back from the entry named PAYMENT_INFO turns it into a cancel. onCreate attaches the presenter
 * and passes it pageBundle before initView starts the login request. Back from PAYMENT_COMPLETE
 * finishes with the OK result, and any other top entry is popped.
 */
package com.skt.tlife.ui.activity.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.ui.base.BaseActivity;

public class PaymentActivity extends BaseActivity implements PaymentView {

    public enum PaymentMethod {
        NONE,
        PHONE,
        CARD,
    }

    private MemberPaymentPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_fragment);

        // OK is the default, so every exit except back on PAYMENT_INFO reports success.
        setResult(RESULT_OK);

        presenter = new MemberPaymentPresenter();
        presenter.attachView(this);
        presenter.setArguments(pageBundle);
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
            if (fragmentName.equals("PAYMENT_INFO")) {
                setResult(RESULT_CANCELED);
                finishActivity();
            } else if (fragmentName.equals("PAYMENT_COMPLETE")) {
                finishActivity();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the progress display before the presenter is detached.
        closeProgress();
        presenter.detachView();
    }

    private void initView() {
        Logger.verbose(">> initView()");
        presenter.loadLoginTidData(false);
    }

    private void initData() {
        Logger.verbose(">> initData()");
    }
}
