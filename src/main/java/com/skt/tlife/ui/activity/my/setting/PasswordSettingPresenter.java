/*
 * Manages the password screens of one activity. It places a PasswordFragment or an SmsOtpFragment
 * in the container, receives their input through two listeners and turns each input into a server
 * request. Password results either close the activity with a result or go back to the
 * PasswordFragment, which is found by its class-name tag. certificationData is shared across SMS
 * calls: a successful send stores it, a later verify attaches its key, and a confirmed verify
 * starts a reset request.
 */
package com.skt.tlife.ui.activity.my.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.box.BenefitPasswordCertificationData;
import com.skt.core.serverinterface.data.my.box.EPasswordSetType;
import com.skt.core.serverinterface.data.my.box.ESmsRequestType;
import com.skt.core.serverinterface.a.d.mybox.BenefitPassword;
import com.skt.core.serverinterface.a.d.mybox.BenefitPasswordCertification;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.password.PasswordFragment;
import com.skt.tlife.ui.fragment.password.PasswordFragment.PasswordListener;
import com.skt.tlife.ui.fragment.password.PasswordFragment.UiType;
import com.skt.tlife.ui.fragment.password.SmsOtpFragment;
import com.skt.tlife.ui.fragment.password.SmsOtpFragment.SmsOtpListener;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.dialog.DialogUtils;

public class PasswordSettingPresenter extends BasePresenter<BaseView> {

	/**
	 * Held between attachView and detachView and returned by getView; null after detach.
	 */
	private BaseView view;
	/**
	 * Response of the last successful send or resend; while it is null, submitOtp attaches neither
	 * the certification code nor the entered value.
	 */
	private BenefitPasswordCertificationData certificationData;

	/**
	 * Each attach records one page view and one action event, so attaching the same screen again
	 * counts it again.
	 */
	public void attachView(BaseView view) {
		this.view = view;
		AnalyticsTracker.trackPageView(getActivityId());
		AnalyticsTracker.trackActionEvent("혜택함_비밀번호", "-", "");
	}

	public void detachView() {
		this.view = null;
	}

	@Override
	public BaseView getView() {
		return view;
	}

	/**
	 * Forwards PasswordFragment input unchanged: a chosen set type and password go to
	 * submitPasswordSetting, and a reset request swaps in the SMS screen instead of calling the
	 * server.
	 */
	private PasswordListener passwordListener = new PasswordListener() {
		@Override
		public void onPasswordSet(UiType uiType, EPasswordSetType setType, String password) {
			Logger.verbose(">> onSettingPassword() uiType=" + uiType + ", setType=" + setType);
			submitPasswordSetting(uiType, setType, password);
		}

		@Override
		public void onResetPassword() {
			Logger.verbose(">> onResetPassword()");
			openOtpCertification();
		}
	};

	/**
	 * The class name serves as both tag and back-stack name; submitPasswordSetting finds the
	 * fragment by that same tag to report results.
	 */
	public void openPasswordSetting(UiType uiType) {
		Logger.verbose(">> goSettingPassword()");
		final PasswordFragment fragment = PasswordFragment.newInstance(uiType);
		fragment.setListener(passwordListener);
		getBaseActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.conteinerFL, fragment, fragment.getClass().getName())
				.addToBackStack(fragment.getClass().getName())
				.commit();
	}

	private SmsOtpListener otpListener = new SmsOtpListener() {
		@Override
		public void onSend(boolean isResend, String mdn) {
			Logger.verbose(">> onSendOtp() isReSend=" + isResend);

			if( isResend ) {
				AnalyticsTracker.trackActionEvent("휴대폰_인증", "인증번호_재발송", "-");
			} else {
				AnalyticsTracker.trackActionEvent("휴대폰_인증", "인증번호_받기", "-");
			}

			submitOtp((isResend ? ESmsRequestType.retry : ESmsRequestType.send), mdn, null);
		}

		@Override
		public void onConfirm(String mdn, String otpValue) {
			Logger.verbose(">> onVerifyOtp()");

			AnalyticsTracker.trackActionEvent("휴대폰_인증", "인증하기", "-");
			submitOtp(ESmsRequestType.verify, mdn, otpValue);
		}
	};

	public void openOtpCertification() {
		Logger.verbose(">> goSmsOptCertification()");

		final SmsOtpFragment fragment = SmsOtpFragment.newInstance();
		fragment.setListener(otpListener);
		getBaseActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.conteinerFL, fragment, fragment.getClass().getName())
				.addToBackStack(fragment.getClass().getName())
				.commit();
	}

	/**
	 * Sends one password request built from setType and password; success handling branches on
	 * setType, and every error is also reported to the PasswordFragment.
	 */
	private void submitPasswordSetting(final UiType uiType, final EPasswordSetType setType, final String password) {

		Logger.verbose(">> onLoadPasswordSettingData()");
		Logger.verbose("++ setType=" + setType);

		final RequestHandler requestHandler = new RequestHandler(getBaseActivity());
		final BenefitPassword benefitPassword = new BenefitPassword(setType, password);
		requestHandler.request(benefitPassword, RequestHandler.PopupMode.TRUE,
				new RequestHandler.ErrorCallback<TlifeInterfaceData>() {
					@Override
					public void onSuccess(TlifeInterfaceData data) {
						Logger.verbose(">> onLoadPasswordSettingData() onSuccess()");

						// S and D set the session's box-password flag to true or false, then
						// return RESULT_OK with PASSWORD_TYPE set to the screen's type name
						// (UiType.CHANGE gives "CHANGE") and close the activity.
						switch (setType) {
							case S: {
								// 환경설정 > 비밀번호 설정하기, 변경하기
								SessionState.getInstance().getOidcVerifyData().setBoxPwYn(true);
								final Intent returnIntent = new Intent();
								returnIntent.putExtra("PASSWORD_TYPE", uiType.name());
								getBaseActivity().setResult(Activity.RESULT_OK, returnIntent);
								getBaseActivity().finishActivity();
							} break;
							case D: {
								SessionState.getInstance().getOidcVerifyData().setBoxPwYn(false);
								// 환경설정 > 비밀번호 해제하기
								final Intent returnIntent = new Intent();
								returnIntent.putExtra("PASSWORD_TYPE", uiType.name());
								getBaseActivity().setResult(Activity.RESULT_OK, returnIntent);
								getBaseActivity().finishActivity();
							} break;
							// A check of the current password: a CONFIRM screen just closes with
							// RESULT_OK and no extras, and any other screen receives a success
							// result and carries on by itself.
							case C: {
								if (uiType == UiType.CONFIRM) {
									// 환경설정 패스워드 컨펌이므로, Back action
									getBaseActivity().setResult(Activity.RESULT_OK);
									getBaseActivity().finishActivity();
								} else {
									final PasswordFragment fragment = (PasswordFragment) getBaseActivity().getSupportFragmentManager().findFragmentByTag(PasswordFragment.class.getName());
									if (fragment != null) {
										fragment.onAuthResult(true, "");
									}
								}
							} break;
							// Reached after a verified SMS code, with an empty password: the flag
							// is cleared, the fragment is told of success, and Back pops the top
							// screen.
							case R: {
								SessionState.getInstance().getOidcVerifyData().setBoxPwYn(false);

								final PasswordFragment fragment = (PasswordFragment) getBaseActivity().getSupportFragmentManager().findFragmentByTag(PasswordFragment.class.getName());
								if (fragment != null) {
									fragment.onAuthResult(true, "");
								}
								getBaseActivity().onBackPressed();

							} break;
						}
					}

					@Override
					public void onError(ServiceResult result) {
						Logger.verbose(">> onLoadPasswordSettingData() onError()");

						// For that single code no server-error dialog appears, but the fragment
						// still gets the failure and its code.
						if (!"TLS_MNM_1022".equals(result.getCode())) {
							DialogUtils.showServerError(getBaseActivity(), result);
						}

						final PasswordFragment fragment = (PasswordFragment) getBaseActivity().getSupportFragmentManager().findFragmentByTag(PasswordFragment.class.getName());
						if (fragment != null) {
							fragment.onAuthResult(false, result.getCode());
						}
					}
				});
	}

	/**
	 * Once certificationData exists, its key and otpValue are added, so a retry after a first send
	 * carries the old key and a null value.
	 */
	private void submitOtp(final ESmsRequestType smsRequestType, final String mdn, final String otpValue) {

		Logger.verbose(">> onLoadOtpCertificationData()");
		Logger.debug("++ smsRequestType=" + smsRequestType);
		Logger.debug("++ mdn=" + mdn);

		final RequestHandler requestHandler = new RequestHandler(getBaseActivity());
		final BenefitPasswordCertification passwordSetting = new BenefitPasswordCertification(smsRequestType, mdn);
		if (certificationData != null) {
			passwordSetting.setCertificationCode(certificationData.getOtpKey());
			passwordSetting.setPassword(otpValue);
		}
		requestHandler.request(passwordSetting, RequestHandler.PopupMode.TRUE,
				new RequestHandler.ErrorCallback<BenefitPasswordCertificationData>() {
					@Override
					public void onSuccess(BenefitPasswordCertificationData data) {
						Logger.verbose(">> onLoadOtpCertificationData() onSuccess()");

						// After a verify succeeds, the dialog's button starts a reset request
						// (type R, empty password), which lands in case R of
						// submitPasswordSetting.
						if (smsRequestType == ESmsRequestType.verify) {
							DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_otp_confirm_success, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									submitPasswordSetting(UiType.CHANGE, EPasswordSetType.R, "");
								}
							});

						} else {
							// Each send or retry success replaces the stored response, so a verify
							// uses the newest key.
							certificationData = data;
							final SmsOtpFragment fragment = (SmsOtpFragment) getBaseActivity().getSupportFragmentManager().findFragmentByTag(SmsOtpFragment.class.getName());
							if (fragment != null) {
								fragment.onResendRequested();
							}
						}
					}

					@Override
					public void onError(ServiceResult result) {
						Logger.verbose(">> onLoadOtpCertificationData() onError()");

						// A failure of any request type only shows a message containing its code;
						// certificationData is left as it was.
						DialogUtils.showMessage(getBaseActivity(), getContext().getString(R.string.popup_otp_confirm_failed, result.getCode()));
					}
				});
	}
}
