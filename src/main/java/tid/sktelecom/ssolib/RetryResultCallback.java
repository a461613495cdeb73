/*
 * Handles the result of the token login started by RetryLoginListener. Unless the account list was
 * marked as shown, a result whose "error" is not "0" removes the token from the database and sync,
 * and with fewer than three stored tokens the next button is enabled. Afterwards the activity
 * either closes with "NO TOKENS" when no token remains or reloads its account list.
 */
package tid.sktelecom.ssolib;

import android.widget.Button;

import java.util.HashMap;

import tid.sktelecom.ssolib.common.SsoLogger;

class RetryResultCallback implements SSOInterface.ResultCallback {

    final RetryLoginListener parent;

    RetryResultCallback(RetryLoginListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(HashMap<String, String> resultMap) {
        try {
            if (parent.activity.loadingDialog != null) {
                parent.activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            SsoLogger.logDebug("BadToken ," + "e=" + e.getMessage());
        }

        if (!SSOActivity.accountListShown) {
            // A missing "error" key also counts as a failure.
            if (resultMap.get("error") == null || !"0".equals(resultMap.get("error"))) {
                SSOInterface.getDBHandler(parent.activity.context).deleteToken(parent.activity.pendingText, false);
                SSOInterface.getManager(parent.activity.context).startSync(
                        new Object[]{2, parent.activity.pendingText});
            }

            // Counted after any deletion above, so removing a token can bring the total under
            // three.
            if (SSOInterface.getDBHandler(parent.activity.context).getTokenCount() < 3) {
                Button nextButton = (Button) parent.activity.findViewById(R.id.ssolib_sso_login_btn_next);
                nextButton.getBackground().setAlpha(255);
                nextButton.setEnabled(true);
                nextButton.setOnClickListener(new NextButtonListener(this));
            }
        }

        if (SSOInterface.getDBHandler(parent.activity.context).getTokenCount() < 1) {
            parent.activity.resultCode = "NO TOKENS";
            parent.activity.markResultReady();
            parent.activity.finishSafely();
        } else {
            parent.activity.loadAccounts();
        }
    }
}
