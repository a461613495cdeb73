/*
 * Click handler for the next button that RetryResultCallback enables; it reaches the activity
 * through the retry chain and ends it with the "ID_PW_LOGIN" result.
 */
package tid.sktelecom.ssolib;

import android.view.View;

class NextButtonListener implements View.OnClickListener {

    final RetryResultCallback parent;

    NextButtonListener(RetryResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.parent.activity.resultCode = "ID_PW_LOGIN";
        parent.parent.activity.markResultReady();
        parent.parent.activity.finishSafely();
    }
}
