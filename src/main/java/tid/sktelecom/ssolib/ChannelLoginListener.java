/*
 * Click handler that stores "CHANNEL_ID_LOGIN" as the activity's result code, marks the result
 * ready and closes the activity; LoginResultCallback maps it to its own error code.
 */
package tid.sktelecom.ssolib;

import android.view.View;

class ChannelLoginListener implements View.OnClickListener {

    final SSOActivity activity;

    ChannelLoginListener(SSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultCode = "CHANNEL_ID_LOGIN";
        activity.markResultReady();
        activity.finishSafely();
    }
}
