/*
 * Click handler that ends the activity with the "NEWID" result code after marking the result
 * ready.
 */
package tid.sktelecom.ssolib;

import android.view.View;

class NewIdListener implements View.OnClickListener {

    final SSOActivity activity;

    NewIdListener(SSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultCode = "NEWID";
        activity.markResultReady();
        activity.finishSafely();
    }
}
