/*
 * Click handler that closes both the popup and the loading dialog, then repeats the login with the
 * token in pendingText and the "param" map from the activity's launch intent. Each dismiss has its
 * own try block, so a failure in one still lets the other and the request run. RetryResultCallback
 * receives the outcome.
 */
package tid.sktelecom.ssolib;

import android.view.View;

import java.util.HashMap;

import tid.sktelecom.ssolib.common.SsoLogger;

class RetryLoginListener implements View.OnClickListener {

    final SSOActivity activity;

    RetryLoginListener(SSOActivity activity) {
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

        try {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            SsoLogger.logDebug("BadToken ," + "e=" + e.getMessage());
        }

        HashMap params = (HashMap) activity.intent.getSerializableExtra("param");
        SSOInterface.requestWithToken(activity.context, params, activity.pendingText,
                false, false, new RetryResultCallback(this));
    }
}
