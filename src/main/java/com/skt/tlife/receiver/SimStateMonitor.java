/*
 * Tracks SIM state through the "android.intent.action.SIM_STATE_CHANGED" broadcast and reacts to
 * changes after the first reported state. An "ABSENT" state exits the app when the top activity is
 * paused and otherwise shows a confirm dialog. A "LOADED" state shows a different dialog, and
 * confirming either dialog exits the app. The single instance holds the receiver, the last state
 * and the open dialog. The top activity comes from ActivityStack and is used only if it is a
 * BaseActivity.
 */
package com.skt.tlife.receiver;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.tlife.R;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.ui.base.BaseActivity;

public class SimStateMonitor {

  private static SimStateMonitor instance = null;

  public static SimStateMonitor getInstance() {
    if (instance == null)
      instance = new SimStateMonitor();

    return instance;
  }

  private SimStateReceiver receiver;

  private String mdn = null;
  /**
   * Holds the last SIM state string. "UNKNOWN" means no broadcast has arrived yet, so the next one
   * is only recorded.
   */
  private String usimState = "UNKNOWN";
  /**
   * The confirm dialog currently shown, or null; showDialog and dismissDialog keep at most one
   * open.
   */
  private Dialog dialog;

  public SimStateMonitor register(Context context) {
    setMdn(DeviceInfo.getMdn(context));
    IntentFilter intentFilter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
    receiver = new SimStateReceiver();

    try {
      context.registerReceiver(receiver, intentFilter);
    } catch (Exception e) {
      Logger.error(e);
    }

    return this;
  }

  public void unregister(Context context) {
    if (receiver != null) {
      try {
        context.unregisterReceiver(receiver);
      } catch (Exception e) {
        Logger.error(e);
      }
    }
  }

  private class SimStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent == null) {
        return;
      }

      String action = intent.getAction();
      if ("android.intent.action.SIM_STATE_CHANGED".equalsIgnoreCase(action)) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
          // The state is read from the "ss" extra and may be null; it is passed on unchanged.
          String state = bundle.getString("ss");
          changeUsimState(state);
        }
      }
    }
  }

  private void notifyEmptyUsim() {
    Logger.verbose(">> notiEmptyUSIM()");

    final BaseActivity activity = getCurrentActivity();

    if (activity == null) {
      Logger.info("-- notiEmptyUSIM() oActivity is null");
    } else if (activity.isPaused()) {
      Logger.info("++ notiEmptyUSIM() Activity가 Background 상태에서 App을 종료한다. ");
      exitApp(activity);
    } else {
      showDialog(activity, R.string.usim_state_remove);
    }

  }

  private void notifyLoadedUsim() {
    Logger.verbose(">> notiLoadedUSIM()");

    dismissDialog();
    showDialog(getCurrentActivity(), R.string.usim_state_change_mdn);
  }

  private void changeUsimState(String strValue) {
    Logger.verbose(">> changeUSIMState() USIM State: %s", strValue);

    // Starting from "UNKNOWN", a first broadcast of "READY" is stored with no dialog. After that,
    // "ABSENT" runs notifyEmptyUsim, "LOADED" runs notifyLoadedUsim, and any other value is just
    // stored. The new value is not compared with the stored one, so two "LOADED" broadcasts in a
    // row each show the dialog.
    if ("UNKNOWN".equalsIgnoreCase(usimState)) {
      usimState = strValue;
      Logger.info("-- changeUSIMState() mStrUSIMState: " + usimState);
    } else {
      if ("ABSENT".equalsIgnoreCase(strValue))
        notifyEmptyUsim();
      else if ("LOADED".equalsIgnoreCase(strValue))
        notifyLoadedUsim();

      usimState = strValue;
    }
  }

  private void exitApp(BaseActivity activity) {
    if (activity != null) {
      Logger.verbose("++ exitApp() USIM 상태 변경으로 App을 종료한다. ");
      activity.exitApp();
    }
  }

  private void showDialog(final BaseActivity activity, int nResourceId) {
    Logger.verbose(">> showDialog()");

    if (activity == null || activity.isFinishing()) {
      Logger.info("-- showDialog() Activity is null");
    } else {
      dismissDialog();

      dialog = DialogUtils.showConfirmWithDismissFlag(activity, nResourceId
          , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              Logger.info("++ showDialog().onclick() 확인 버튼을 누름.");
              // Confirming exits through the activity the dialog was shown on, captured when the
              // listener was built, not the activity on top at click time.
              dismissDialog();
              exitApp(activity);
            }
          });
    }
  }

  private void dismissDialog() {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }

  private void setMdn(String strValue) {
    mdn = strValue;
  }

  private BaseActivity getCurrentActivity() {
    BaseActivity oActivity = null;
    Activity activity = ActivityStack.getInstance().getTopActivity();
    try {
      // If the top activity is not a BaseActivity, the cast throws, the error is logged and null
      // is returned, which each caller treats as no activity.
      oActivity = (BaseActivity) activity;
    } catch (Exception e) {
      Logger.error(e);
    }
    return oActivity;
  }

}
