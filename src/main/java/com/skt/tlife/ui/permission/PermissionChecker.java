/*
 * Keeps one shared instance that gates a stored Runnable behind runtime permissions. A caller
 * stores the action with setPendingRunnable and then calls checkPermission. The permissions for
 * the request code are looked up, and any denied ones lead to a guide dialog whose confirm button
 * raises the system request. The activity forwards the system answer to handlePermissionResult.
 * When everything is granted the Runnable runs and is cleared; on a denial a message dialog is
 * shown and its confirm drops the Runnable. The pending Runnable lives on the single instance, so
 * a new setPendingRunnable replaces any check still waiting.
 */
package com.skt.tlife.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.PermissionHelper;
import com.skt.tlife.permission.PermissionList;
import com.skt.tlife.ui.activity.hidden.PermissionCheckActivity;

public class PermissionChecker  {
	
	private static PermissionChecker instance = new PermissionChecker();

	public static PermissionChecker getInstance() {
		return instance;
	}

	private Runnable pendingRunnable = null;
	private boolean cancelled = false;

	/**
	 * Starts permission check via a trampoline activity.
	 */
	public void startPermissionCheck(Context context, Intent intent) {
		// The extras and the action of the incoming intent are copied onto a new intent for
		// PermissionCheckActivity. The action travels as the "action" extra because this new
		// intent sets no action of its own. FLAG_ACTIVITY_NEW_TASK is required when the context is
		// not an Activity.
		Intent permissionIntent = new Intent(context, PermissionCheckActivity.class);
		permissionIntent.putExtras(intent);
		permissionIntent.putExtra("action", intent.getAction());
		permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(permissionIntent);
	}

	public void checkPermission(Activity activity, int requestCode) {
		runPermissionCheck(activity, requestCode);
	}

	private void runPermissionCheck(Activity activity, int requestCode) {
		Logger.verbose(">> checkAndRequestPermission() RequestCode: " + requestCode);

		// This guard stops the check for a null or finishing activity, so no dialog and no
		// Runnable follow.
		if (activity == null || true == activity.isFinishing()) {
			Logger.info("-- checkAndRequestPermission() oActivity is null");
			return;
		}

		String[] permissions = PermissionList.getPermissions(requestCode);
		String[] pending = PermissionHelper.getDeniedPermissions(activity, permissions);

		// A null result from getDeniedPermissions is taken to mean nothing is denied. The null
		// permissions passed on make dispatchPermissionResult skip the grant check and run the
		// Runnable at once.
		if (pending == null) {
			// All permissions already granted
			dispatchPermissionResult(activity, requestCode, null, null, false);
		} else {
			showPopupRequestPermission(activity, pending, requestCode);
		}
	}

	public void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		Logger.verbose(">> onRequestPermissionsResult() nRequestCode: " + requestCode);
		dispatchPermissionResult(activity, requestCode, permissions, grantResults, true);
	}

	private void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults,
			boolean result) {
		Logger.verbose(">> resultCheckPermission() nRequestCode: " + requestCode);
		// Only answers that carry permissions are checked. If any entry in grantResults is not
		// granted, the denial dialog replaces the Runnable.
		if (permissions != null && !PermissionHelper.isAllGranted(grantResults)) {
			showPopupAppNotFunctionOrExit(activity, permissions, grantResults, requestCode);
		} else {
			performRunnable(result);
		}
	}

	private void resultCancel(Activity activity, int requestCode) {
		Logger.verbose(">> resultCancle() nRequestCode: " + requestCode);
		// isRetryRequest returns false for every code, so only the exit branch can act. For
		// request code 1 that branch finishes the activity.
		if (isRetryRequest(requestCode)) {
			setCancelled(true);
			performRunnable(false);
		} else if (isExitRequest(requestCode)) {
			finishActivity(activity);
		}

		// Clearing here means a denied check never runs its Runnable later.
		clearPending();
	}

	private void performRunnable(boolean bDelayRun) {
		Logger.verbose(">> performRunnable() bDelayRun: " + bDelayRun);
		if (pendingRunnable != null) {
			// With the delay, the Runnable goes to a Handler on the calling thread's looper and
			// runs after 300 ms. The field is cleared below right away, but the posted Runnable
			// still runs.
			if (bDelayRun) {
				new Handler().postDelayed(pendingRunnable, 300);
			} else {
				pendingRunnable.run();
			}
		}

		clearPending();
	}

	private void clearPending() {
		if (pendingRunnable != null) {
			pendingRunnable = null;
		}
	}

	private void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		Logger.error(" Request Code: " + requestCode);
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}

	private boolean isActivityValid(Activity activity) {
		return (activity != null && !activity.isFinishing());
	}

	private void finishActivity(Activity activity) {
		if (isActivityValid(activity)) {
			activity.finish();
		}
	}

	private void showPopupRequestPermission(final Activity activity, final String[] permissions, final int requestCode) {
		Logger.verbose(">> showPopupRequestPermission()");

		DialogUtils.showConfirmById(
				activity,
				R.string.popup_guide_permission,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the confirm button starts the system request, and the answer comes
						// back through handlePermissionResult.
						requestPermissions(activity, permissions, requestCode);
						AnalyticsTracker.trackActionEvent("Permission_권한_미설정_안내", "확인", "-");
					}
				});
	}

	private void showPopupAppNotFunctionOrExit(final Activity activity, final String[] permissions,
			final int[] grantResults, final int requestCode) {
		Logger.verbose(">> showPopupAppNotFunctionOrExit() nRequestCode: " + requestCode);

		// The rationale flag only picks which denial message getDeniedMessageRes returns.
		boolean bShouldShowReplacedId = PermissionHelper.shouldShowRationale(
				activity, permissions, grantResults);
		DialogUtils.showConfirmById(
				activity,
				getDeniedMessageRes(requestCode, bShouldShowReplacedId),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface parentDialog, int which) {
						resultCancel(activity, requestCode);
					}
				});
	}

	private boolean isExitRequest(int resultCode) {
		switch (resultCode) {
		case 1:
			return true;
		default:
			return false;
		}
	}

	private boolean isRetryRequest(int resultCode) {
		return false;
	}

	private int getDeniedMessageRes(int nRequestCode, boolean bShouldShowReplacedId) {
		// For code 1 the message is popup_denied_permission_2 when the rationale flag is true and
		// popup_denied_permission_1 when it is false. Any other code keeps
		// popup_denied_permission_3.
		int deniednRes = R.string.popup_denied_permission_3;
		switch (nRequestCode) {
		case 1:
			deniednRes = bShouldShowReplacedId ? R.string.popup_denied_permission_2
					: R.string.popup_denied_permission_1;
			break;
		}

		return deniednRes;
	}

	public void setPendingRunnable(Runnable _pendingRunnable) {
		this.pendingRunnable = _pendingRunnable;
		// Storing a new Runnable also resets the cancelled flag that resultCancel sets.
		setCancelled(false);
	}

	public boolean hasNoPermission(Context context, int requestCode) {
		String[] permissions = PermissionList.getPermissions(requestCode);
		String[] pending = PermissionHelper.getDeniedPermissions(context, permissions);
		// Returns true exactly when getDeniedPermissions gives null, the same result
		// runPermissionCheck treats as all granted.
		return pending == null;
	}

	private void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
