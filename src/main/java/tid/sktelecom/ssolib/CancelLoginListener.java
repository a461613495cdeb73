/*
 * Click handler that reports a user cancel by storing "CANCEL" as the activity's result code,
 * marking the result ready and closing the activity.
 */
package tid.sktelecom.ssolib;

import android.view.View;

class CancelLoginListener implements View.OnClickListener {

    final SSOActivity activity;

    CancelLoginListener(SSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultCode = "CANCEL";
        activity.markResultReady();
        activity.finishSafely();
    }
}
