/*
 * Base for the app's screens that registers each activity in ActivityStack, drives page timers
 * from a page id, and offers progress, toast and snackbar helpers to subclasses. onCreate takes
 * pageBundle from the launching intent on a fresh start. When it is recreated from saved state, it
 * instead calls exitApp and starts again from the home panel. getPageId reads the LANDING_PAGE key
 * of pageBundle, and onResume and onStop pass it to TimerObservable. When a finishing activity
 * leaves the stack empty, onDestroy unregisters the monitors, clears application data and kills
 * the process.
 */
package com.skt.tlife.ui.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.share.RuntimeFlags;
import com.skt.tlife.MainActivity;
import com.skt.tlife.R;
import com.skt.tlife.app.TLifeApplication;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.receiver.MediaMountMonitor;
import com.skt.tlife.receiver.SimStateMonitor;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.TimerObservable;
import com.skt.tlife.ui.activity.intro.IntroActivity;
import com.skt.tlife.ui.permission.PermissionChecker;

public abstract class BaseActivity extends AppCompatActivity implements ContextView {
	/**
	 * One Toast reused by showToast, so each call updates the text of the same toast rather than
	 * making a new one.
	 */
	private Toast toast;

	/**
	 * Holds the dialog returned by DialogUtils.showProgress, and is null before the first show and
	 * after closeProgress dismisses it.
	 */
	private Dialog progressDialog = null;
	private boolean paused = false;
	/**
	 * Starts true and is set false in onPause; nothing in this class sets it back to true.
	 */
	private boolean active = true;
	/**
	 * Launch extras, or the bundle restored under PAGE_BUNDLE; it may stay null, and getPageId
	 * then returns -1.
	 */
	protected Bundle pageBundle = null;

	@Override
	public Activity getHostActivity() {
		return getBaseActivity();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Pairs with removeActivity in onDestroy, where the remaining count decides whether the
		// process is ended.
		ActivityStack.getInstance().pushActivity(this);
		RuntimeFlags.setFlag(RuntimeFlags.Flag.RUNNING_APP, true);

		// A null state means a fresh launch; otherwise the activity is being recreated, and the
		// app restarts from the home panel instead of restoring this screen.
		if (savedInstanceState == null) {
			Intent intent = getIntent();

			if (intent != null) {
				pageBundle = intent.getExtras();
            }
        } else {
			Logger.verbose(">> onCreate() #EXITAPP");
			// Reads back the bundle written in onSaveInstanceState.
			pageBundle = savedInstanceState.getBundle("PAGE_BUNDLE");
			exitApp();
			// The home panel is launched only when hasNoPermission(context, 1) returns true;
			// otherwise a long toast asks the user to start the app again.
			if (PermissionChecker.getInstance().hasNoPermission(getApplicationContext(), 1)) {
				PageRegistry.getInstance().launchPage(getContext(), LaunchArgs.createHomePanelArgs(500, 1, "0"));
			} else {
				Toast.makeText(getApplicationContext(), "일부 권한이 존재하지 않습니다.\n앱을 재 실행해 주세요.", Toast.LENGTH_LONG).show();
			}
		}
    }

	@Override
	protected void onResume() {
		super.onResume();
		setPaused(false);

		// Resumes the timer state kept for this page id.
		showCompleted(true);
	}

	@Override
	protected void onStop() {
		super.onStop();

		showCompleted(false);
	}

	private void showCompleted(boolean bResume) {
		Logger.verbose(">> " + "() #TIMER bResume: " + bResume + " PageId: " + getPageId());

		if (bResume) {
			TimerObservable.resumeWithState(getPageId());
		} else {
			// Only the top activity pauses its page timer, so an activity that stops beneath a
			// newer one leaves the timer of the visible page running.
			if (this == ActivityStack.getInstance().getTopActivity()) {
				TimerObservable.pauseForState(getPageId());
			}
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Delivers a pending push page once the window gains focus, if the activity is still alive.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.verbose(">> onWindowFocusChanged()");
		boolean isValid;

		// Devices below JELLY_BEAN_MR2 check isFinishing alone; newer ones also require
		// isDestroyed to be false.
		if (DeviceInfo.getApiLevelNumber() < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			isValid = !isFinishing();
		} else {
			isValid = !isDestroyed() && !isFinishing();
		}

		if (isValid) {
			// For MainActivity, IntroActivity and activities no longer alive, the pending bundle
			// is left untouched and super.onWindowFocusChanged is not called.
			if (this instanceof MainActivity || this instanceof IntroActivity) {
				// no action.
			} else {
				if (PageRegistry.getInstance().getPendingBundle() != null && hasFocus) {
					Logger.info(">> onWindowFocusChanged() PUSH !!!");
					PageRegistry.getInstance().launchPage(this, PageRegistry.getInstance().getPendingBundle());
					// Cleared after launching, so a pending push page opens only once.
					PageRegistry.getInstance().setPendingBundle(null);
				}

				super.onWindowFocusChanged(hasFocus);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		active = false;

		setPaused(true);
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
		// Stored so the recreate branch of onCreate can read it back.
		outState.putBundle("PAGE_BUNDLE", pageBundle);

        super.onSaveInstanceState(outState);
    }

	@Override
	protected void onDestroy() {
		ActivityStack.getInstance().removeActivity(this);

		// Teardown runs only when this activity is finishing and no other activity remains
		// registered. A destroy where isFinishing is false, such as a configuration change, skips
		// it.
		if (this.isFinishing() && ActivityStack.getInstance().getActivityCount() == 0) {
			ActivityStack.getInstance().clearStack();
			SimStateMonitor.getInstance().unregister(getApplicationContext());
			MediaMountMonitor.getInstance().unregister(getApplicationContext());
			getTLifeApplication().clearAllData();
			getTLifeApplication().setInitialized(false);
			android.os.Process.killProcess(android.os.Process.myPid());
			Logger.error("-- onDestroy() 앱 프로세스 종료");

			RuntimeFlags.setFlag(RuntimeFlags.Flag.RUNNING_APP, false);
		}

		super.onDestroy();
	}

    public boolean isPaused() {
        return paused;
    }

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public boolean isActive() {
		return active;
	}

	public TLifeApplication getTLifeApplication() {
		return (TLifeApplication) getApplication();
	}

	@Override
	public Context getContext() {
		return getApplicationContext();
	}

	public BaseActivity getBaseActivity() {
		return this;
	}

	public int getPageId() {
		// Example: extras without a LANDING_PAGE key, or no extras at all, give -1.
		return (pageBundle != null) ? pageBundle.getInt("LANDING_PAGE", -1) : -1;
	}

	public void exitApp() {
		Logger.verbose(">> exitApp() #EXITAPP");
		ActivityStack.getInstance().finishAll();
	}

	public void onClickToBack(View v) {
		// Taps that UiUtil.isDoubleClick reports are ignored, so a quick double tap triggers at
		// most one action.
		if (!UiUtil.isDoubleClick()) {
			switch (v.getId()) {
				case R.id.backBT:
					Logger.verbose(">> onClickToBack(BACK)");
					onBackPressed();
					break;
				case R.id.titleTV:
					Logger.verbose(">> onClickToBack(TITLE)");

					// On page 100, tapping the title launches the logout args for page 100. On any
					// other page, it acts like the back button.
					if (getPageId() == 100) {
						if (AppConfig.debugMode) {
						}

						PageRegistry.getInstance().launchPage(getContext(), LaunchArgs.createLogoutArgs(100, false));
					} else {
						Logger.verbose(">> onClickToBack(BACK)");
						onBackPressed();
					}

					break;
			}
		}
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	public void onResumeChanged(boolean isResume) {
	}

	public void showProgress(boolean bCancelable, DialogInterface.OnCancelListener onCancelListener) {
		Logger.verbose(">> showProgress()");

		if (UiUtil.isActivityAlive(this)) {
			// A new dialog is created only when none exists or the last one is no longer showing,
			// so repeated calls do not stack dialogs.
			if (progressDialog == null || (!progressDialog.isShowing())) {
				progressDialog = DialogUtils.showProgress(this, bCancelable, onCancelListener);
			}
		}
	}

	public void closeProgress() {
		Logger.verbose(">> closeProgress()");

		if (progressDialog != null && UiUtil.isActivityAlive(this)) {
			if (progressDialog.getWindow() != null && progressDialog.isShowing()) {
				try {
					// Exceptions from dismiss are swallowed so that closing never throws to the
					// caller.
					progressDialog.dismiss();
				} catch (Exception ignore) {
				}

				// Cleared only after a showing dialog is dismissed. A dialog that is no longer
				// showing stays referenced until showProgress replaces it.
				progressDialog = null;
			}
		}
	}

	public void showInAppMessage() {
		Logger.verbose(">> showInAppMessage()");

		// The message and landing URL come from the SHARED_PREF_NAME_PP preferences. Both are
		// reset to empty after showing, so each stored message appears once.
		PrefsStore prefsStore = PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_PP");
		String strInappMessage = prefsStore.getString("push_inapp_message", "");
		String strInAppLandingUrl = prefsStore.getString("push_inapp_landing_url", "");
		Logger.info("++ strInappMessage : " + strInappMessage);
		Logger.info("++ strInAppLandingUrl : " + strInAppLandingUrl);

		if (!TextUtils.isEmpty(strInappMessage)) {
			showSnackbar(strInappMessage, strInAppLandingUrl);
			prefsStore.putString("push_inapp_message", "");
			prefsStore.putString("push_inapp_landing_url", "");
		}
	}

	public void showToast(CharSequence text) {
		if (toast == null) {
			toast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
		} else {
			toast.setText(text);
		}

		toast.show();
	}

	public void showToastById(int resId) {
		showToast(getString(resId));
	}

	public void showSnackbar(String strMessage, String strActionUrl){
		// The "x" action has an empty listener, and the snackbar dismisses itself after an action
		// click.
		String strAction = "x";
		// LENGTH_INDEFINITE keeps the snackbar visible until the action, the message tap or
		// another dismiss closes it.
		final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), strMessage, Snackbar.LENGTH_INDEFINITE).setAction(strAction, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		View snackbarView = snackbar.getView();

		TextView message = (TextView) snackbarView.findViewById(R.id.snackbar_text);
		TextView action = (TextView) snackbarView.findViewById(R.id.snackbar_action);

		// setTextAppearance(int) exists only from API 23, so older releases use the overload that
		// takes a Context.
		if (Build.VERSION.SDK_INT < 23) {
			message.setTextAppearance(getApplicationContext(), R.style.snackbar_text);
			action.setTextAppearance(getApplicationContext(), R.style.snackbar_action);
		} else {
			message.setTextAppearance(R.style.snackbar_text);
			action.setTextAppearance(R.style.snackbar_action);
		}

		try {
			// Tapping the message opens strActionUrl with ACTION_VIEW when it is not empty. It
			// dismisses the snackbar in either case, and any exception is only logged.
			message.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						if (!TextUtils.isEmpty(strActionUrl)) {
							Uri webpage = Uri.parse(strActionUrl);
							Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getBaseActivity().startActivity(intent);
						}
						snackbar.dismiss();
					}catch (Exception ex){
						Logger.error(ex);
					}
				}
			});
		}catch (Exception ex){
			Logger.error(ex);
		}

		// Moves the snackbar to the top of the content view, below a dp25 margin, instead of its
		// default bottom position.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
		params.topMargin = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp25);
		params.gravity = Gravity.TOP;
		snackbarView.setLayoutParams(params);
		snackbar.show();
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(com.a.a.d.a(newBase));
	}

	public void finishActivity() {
		Logger.verbose(">> finishActivity()");
		finish();
	}

}
