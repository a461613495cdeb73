/*
 * Reacts to the loading dialog being cancelled by dismissing it, aborting the running HTTP request
 * and setting the shared accountListShown flag; in the web-view layout it also closes the
 * activity.
 */
package tid.sktelecom.ssolib;

import android.content.DialogInterface;

import tid.sktelecom.ssolib.common.SsoLogger;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final SSOActivity activity;

    DialogCancelListener(SSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Any exception here is logged and swallowed, so a cancel cannot crash the activity.
        try {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();

                SSOInterface.cancelHttpRequest();
                SSOActivity.accountListShown = true;

                if (activity.layoutType == SSOActivity.LayoutType.WEBVIEW) {
                    activity.finishSafely();
                }
            }
        } catch (Exception e) {
            SsoLogger.logDebug("BadToken ," + "e=" + e.getMessage());
        }
    }
}
