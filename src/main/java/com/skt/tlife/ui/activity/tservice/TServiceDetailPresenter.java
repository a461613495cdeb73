/*
 * Shows one recommended app's detail and runs its download, launch and ticket flow. loadByPkgName
 * or loadByTSvcSeq fetches the full recommend-apps list and picks one entry into appInfo, then
 * asks the view to redraw. onDownloadClick sends the user to login, runs doTransTid, shows a
 * message, opens the download URL or launches the installed app, depending on login and install
 * state. For an app the user has not yet joined, it also stores the package name and registers a
 * package receiver. When that receiver fires, onAppInstalled saves the ticket with
 * AttendanceCheckRequest and then clears the stored name and the receiver.
 */
package com.skt.tlife.ui.activity.tservice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.main.recommend.AppListInfo;
import com.skt.core.serverinterface.data.main.recommend.RecommendAppsData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.command.main.common.RecommendAppsRequest;
import com.skt.core.serverinterface.command.mission.AttendanceCheckRequest;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.receiver.SeedAppInstallReceiver;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.squareup.otto.Subscribe;

public class TServiceDetailPresenter extends BasePresenter {


	private AppListInfo appInfo;

	private TserviceDetailView view;
	private SeedAppInstallReceiver installReceiver = null;
	/**
	 * Starts true. It is set false only after the install receiver registers successfully, and set
	 * back to true whenever saveTicket starts.
	 */
	private boolean ticketReady = true;

	private String tSvcSeq;
	private String appDownloadUrl;
	private String pkgName;
	private int ticketAmount;

	/**
	 * Remembered so the login-result event can repeat the same lookup. The load callbacks read
	 * these fields when the response arrives, so a later call's value wins.
	 */
	private String pendingPkgName;
	private String pendingTSvcSeq;

	public BaseView getBaseView() {
		return getView();
	}


	/**
	 * Registers on the bus; detachView undoes this, and Otto throws when unregistering an
	 * object that is not registered, so the calls must be paired.
	 */
	public void attach(TserviceDetailView view) {
		this.view = view;
		BusProvider.getBus().register(this);
		AnalyticsTracker.trackPageView(getActivityId());
		AnalyticsTracker.trackActionEvent("Detail", "-", "");
	}


	public void detachView() {
		BusProvider.getBus().unregister(this);
		AnalyticsTracker.trackActionEvent("Detail", "이전", "-");
		this.view = null;
	}


	public TserviceDetailView getView() {
		return this.view;
	}


	public void loadByPkgName(String pkgName) {
		Logger.verbose(">> onLoadData()");
		this.pendingPkgName = pkgName;

		new RequestHandler(getBaseActivity())
				.request(new RecommendAppsRequest(), RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<RecommendAppsData>() {
					@Override
					public void onSuccess(RecommendAppsData data) {
						Logger.verbose(">> onLoadData() onSuccess()");
						// Reads the field rather than the parameter. If two loads overlap, both
						// responses look up the most recently requested package.
						TServiceDetailPresenter.this.appInfo = data.getAppInfoPKG(TServiceDetailPresenter.this.pendingPkgName);
						TServiceDetailPresenter.this.view.updateAll();
					}
				});
	}


	public void loadByTSvcSeq(String tSvcSeq) {
		Logger.verbose(">> onLoadData()");
		this.pendingTSvcSeq = tSvcSeq;

		new RequestHandler(getBaseActivity())
				.request(new RecommendAppsRequest(), RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<RecommendAppsData>() {
					@Override
					public void onSuccess(RecommendAppsData data) {
						Logger.verbose(">> onLoadData() onSuccess()");
						TServiceDetailPresenter.this.appInfo = data.getAppInfoSEQ(TServiceDetailPresenter.this.pendingTSvcSeq);
						TServiceDetailPresenter.this.view.updateAll();
					}
				});
	}


	/**
	 * 티켓 적립
	 */
	public void saveTicket(final boolean isConfirm, final String tSvcSeq) {
		Logger.verbose(">> goTicketSave()");
		ticketReady = true;

		// The sequence is attached only when it is non-empty; otherwise the request goes out
		// without one.
		AttendanceCheckRequest serviceRequest = new AttendanceCheckRequest(false);
		if (!TextUtils.isEmpty(tSvcSeq)) {
			serviceRequest.setTSvcSeq(tSvcSeq);
		}

		// This ErrorCallback supplies both the error and the success handler for the request.
		new RequestHandler(getBaseActivity()).request(serviceRequest, RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<CommonInterfaceData>() {

			@Override
			public void onError(ServiceResult serviceResult) {
				Logger.verbose(">> goTicketSave() onError()");
				// Sets status code 2 on the failed result before RequestHandler continues with it.
				serviceResult.setStatusCode(2);
			}


			@Override
			public void onSuccess(CommonInterfaceData data) {
				Logger.verbose(">> goTicketSave() onSuccess()");
				// Marks this sequence as done in the session before the dialog is shown, so the
				// state is set even if the dialog is never confirmed.
				SessionState.getInstance().setTserviceStatus(tSvcSeq, true);

				// Formats the message with appInfo's reward amount, so appInfo must already be
				// loaded when the request succeeds.
				String message = getContext().getString(R.string.popup_tservice_get_ticket_msg, appInfo.getRewardTicketAmt());
				DialogUtils.showConfirm(getBaseActivity(), message, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AnalyticsTracker.trackActionEvent("티켓_적립_알림", "확인", "-");
						// The view refreshes only after the user presses confirm in the dialog.
						view.onUpdateView();
					}
				});
			}
		});
	}


	public boolean isTicketReady() {
		return ticketReady;
	}


	public AppListInfo getAppInfo() {
		return this.appInfo;
	}


	@Subscribe
	public void onEventFormLoginResult(LoginOidcVerifyData data) {
		Logger.verbose(">> onEventFormLoginResult()");
		// A package name takes priority. With no package name, it reloads by sequence, and that
		// sequence is null if neither load ran.
		if (!TextUtils.isEmpty(pendingPkgName)) {
			loadByPkgName(pendingPkgName);
		} else {
			loadByTSvcSeq(pendingTSvcSeq);
		}
	}


	/**
	 * 버튼 클릭 시 로그인 상태에 따라 로그인하거나, App을 다운로드 또는 실행한다.
	 */
	public void onDownloadClick(View v) {
		Logger.verbose(">> onClick()");
		if (UiUtil.isDoubleClick()) {
			return; // 중복클릭 방지
		}

		// Branch order matters. Auto login available always means doTransTid, even when MDN login
		// holds. Login is shown only when both are missing. The app branch runs only when MDN
		// login holds without auto login and appInfo is loaded.
		if (!isMdnLoggedIn() && !isAutoLoginAvailable()) {
			doLogin();
		} else if (isAutoLoginAvailable()) {
			doTransTid();
		} else if (appInfo != null) {
			// Copies these into fields for the install and launch steps that follow.
			ticketAmount = appInfo.getRewardTicketAmt();
			appDownloadUrl = appInfo.getAppDwldUrl();
			pkgName = appInfo.getPkgNm();

			// SKT-only apps need a TID login. This check comes before the install check, so even
			// an installed app shows the message.
			if (appInfo.isSktOnlyYn() && !isTidLoggedIn()) {
				DialogUtils.showMessageById(getBaseActivity(), R.string.tservice_skt_only);
			} else if (!isInstalled(getContext(), pkgName)) {
				// For an app not yet joined, it saves the package name, arms the receiver and
				// opens the store page. For an app already joined, it only opens the URL, so no
				// ticket follows.
				if (!appInfo.isParticipateYn()) {
					AnalyticsTracker.trackActionEvent("Detail", "App_설치하고_티켓_받기", "-");
					PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_APP_INFO").putString("app_package", pkgName);
					registerAppInstalledReceiver();
					openDownloadUrl(getContext(), appDownloadUrl);
				} else if (appInfo.isParticipateYn()) {
					openDownloadUrl(getContext(), appDownloadUrl);
				}
			} else {
				AnalyticsTracker.trackActionEvent("Detail", "App_실행하기", "-");
				launchApp(getContext(), pkgName);
			}
		}
	}


	public boolean isInstalled(Context context, String pkgName) {
		// An app counts as installed only when its version code is above 0.
		return AppUtils.getAppVersionCode(context, pkgName) > 0;
	}


	/**
	 * 씨드앱 (Recommend App)이 설치되었을 때 알수 있도록 BroadcastReceiver를 등록한다.
	 */
	private void registerAppInstalledReceiver() {
		Logger.verbose(">> registerAppInstalledReceiver()");
		// Only one receiver is kept. A second call logs the duplicate and leaves the existing
		// receiver and ticketReady unchanged.
		if (installReceiver != null) {
			Logger.info("-- registerAppInstalledReceiver() mSeedAppInstallReceiver가 이미 존재한다. ");
		} else {
			try {
				installReceiver = new SeedAppInstallReceiver(new Runnable() {
					@Override
					public void run() {
						Logger.verbose(">> SeedAppInstallReceiver()::receiver()::run() ");
						onAppInstalled();
					}
				});

				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
				intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
				// Package broadcasts carry package: URIs. Without this scheme the filter would
				// match none of them.
				intentFilter.addDataScheme("package");
				getBaseActivity().registerReceiver(installReceiver, intentFilter);

				// Reached only if registration did not throw; after an exception, ticketReady
				// stays true.
				ticketReady = false;
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}


	/**
	 * 티켓저장 호출
	 */
	private void onAppInstalled() {
		// For an app not yet joined, it saves the ticket, empties the stored package name and
		// drops the receiver. Otherwise it only drops the receiver.
		tSvcSeq = appInfo.gettSvcSeq();
		if (!appInfo.isParticipateYn()) {
			saveTicket(false, tSvcSeq);
			PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_APP_INFO").putString("app_package", "");
			unregisterAppInstalledReceiver();
		} else {
			unregisterAppInstalledReceiver();
		}
	}


	/**
	 * 씨드앱 (Recommend App)이 설치되었을 때 알수 있도록 BroadcastReceiver를 해지한다.
	 */
	public void unregisterAppInstalledReceiver() {
		Logger.verbose(">> unregisterAppInstalledReceiver()");
		if (installReceiver != null) {
			try {
				getBaseActivity().unregisterReceiver(installReceiver);
				// The field is cleared only after a successful unregister. If unregister throws,
				// the field stays set and later register calls skip.
				installReceiver = null;
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}


	private void openDownloadUrl(Context context, String downloadUrl) {
		// An empty URL returns before anything is started.
		if (TextUtils.isEmpty(downloadUrl))
			return;

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
		// NEW_TASK lets startActivity work even when the context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			// A SecurityException shows a fixed toast and a missing handler shows the resource
			// toast; any other exception is only printed.
			context.startActivity(intent);
		} catch (SecurityException e) {
			e.printStackTrace();
			ViewUtil.showToastWithDuration(context, "SecurityException", false);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			ViewUtil.showToast(context, context.getResources().getString(R.string.info_contents_not_active_application));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 전달받은 app package로 앱을 실행하는 method
	 */
	private void launchApp(Context context, String pkgName) {
		// getLaunchIntentForPackage returns null when the package has no launcher activity, and
		// startIntent ignores null.
		if (TextUtils.isEmpty(pkgName)) {
			return;
		}

		// 앱실행
		startIntent(context, context.getPackageManager().getLaunchIntentForPackage(pkgName));
	}


	/**
	 * A null intent does nothing and shows no toast.
	 */
	protected void startIntent(Context context, Intent intent) {
		Logger.verbose(">> startIntent()");
		if (intent != null) {
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				ViewUtil.showToast(context, context.getResources().getString(R.string.info_contents_not_active_application));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


}
