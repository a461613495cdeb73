/*
 * Hosts the benefit-box password screens in one full-screen fragment container, with a
 * PasswordSettingPresenter attached from onCreate to onDestroy. onCreate marks the result as
 * cancelled, reads the PASSWORD_TYPE extra and asks the presenter to open that kind of password
 * UI. Back presses hide the keyboard, then act on the top back-stack entry by its name.
 */
package com.skt.tlife.ui.activity.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.password.PasswordFragment;
import com.skt.tlife.ui.fragment.password.SmsOtpFragment;

/**
 * Password UI 상위 Activity <br>
 */
public class BenefitBoxPasswordActivity extends BaseActivity implements BaseView {

	private PasswordSettingPresenter presenter;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_fragment);
		
		// Cancelled is the default, so the caller gets RESULT_CANCELED unless another result is
		// set before finishing.
		setResult(RESULT_CANCELED);
		
		presenter = new PasswordSettingPresenter();
		presenter.attachView(this);
		
		initView();
		initData();
	}

	@Override
	public void onBackPressed() {
		
		ViewUtil.toggleSoftInput(getContext(), findViewById(R.id.conteinerFL), false);
		
		int fragmentCnt = getSupportFragmentManager().getBackStackEntryCount();
		if(fragmentCnt > 0) {
			// Entry names are compared with fragment class names, so fragments must be pushed
			// under their class name to match; an empty back stack makes the press do nothing.
			FragmentManager.BackStackEntry backStackFrag = getSupportFragmentManager().getBackStackEntryAt(fragmentCnt-1);
			String currentTag = backStackFrag.getName();
			if(currentTag.equals(PasswordFragment.class.getName())){
				finishActivity();
			}else if(currentTag.equals(SmsOtpFragment.class.getName())){
				AnalyticsTracker.trackActionEvent("\ud734\ub300\ud3f0_\uc778\uc99d", "\uc774\uc804", "-");
				getSupportFragmentManager().popBackStack();
			}else{
				getSupportFragmentManager().popBackStack();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detachView();
	}
	
	/**
	 * View 초기화
	 */
	private void initView() {
		
		Logger.verbose(">> initView()");
		
		PasswordFragment.UiType type = PasswordFragment.UiType.SETTING;
		
		Intent intent = getIntent();
		if(intent != null) {
			// The extra must be the exact name of a UiType constant.
			type = PasswordFragment.UiType.valueOf(intent.getStringExtra("PASSWORD_TYPE"));
		}
		
		presenter.openPasswordSetting(type);
		
	}
	
	/**
	 * Data 초기화
	 */
	private void initData() {
		Logger.verbose(">> initData()");
		
	}
	
}
