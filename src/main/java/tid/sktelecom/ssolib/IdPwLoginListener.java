/*
 * Click handler that ends the activity with the "ID_PW_LOGIN" result code after marking the result
 * ready.
 */
package tid.sktelecom.ssolib;

import android.view.View;

class IdPwLoginListener implements View.OnClickListener {

    final SSOActivity activity;

    IdPwLoginListener(SSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultCode = "ID_PW_LOGIN";
        activity.markResultReady();
        activity.finishSafely();
    }
}
