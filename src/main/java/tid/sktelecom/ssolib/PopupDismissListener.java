/*
 * Click handler that dismisses whatever popup the activity holds in progressDialog, if any;
 * exceptions during dismissal are logged and ignored.
 */
package tid.sktelecom.ssolib;

import android.view.View;

import tid.sktelecom.ssolib.common.SsoLogger;

class PopupDismissListener implements View.OnClickListener {

    final SSOActivity activity;

    PopupDismissListener(SSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            SsoLogger.logDebug("BadToken ," + "e=" + e.getMessage());
        }
    }
}
