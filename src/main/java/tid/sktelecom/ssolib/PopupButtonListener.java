/*
 * Click handler that opens a single-button popup built from string resources and keeps it in the
 * activity's progressDialog, where other handlers can dismiss it; its OK button uses the
 * activity's navigateClickListener.
 */
package tid.sktelecom.ssolib;

import android.view.View;

import tid.sktelecom.ssolib.common.PopupDialog;
import tid.sktelecom.ssolib.common.SsoLogger;

class PopupButtonListener implements View.OnClickListener {

    final SSOActivity activity;

    PopupButtonListener(SSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception while creating or showing the popup is logged and ignored.
        try {
            activity.progressDialog = new PopupDialog(view.getContext(),
                    PopupDialog.typeTwo, activity.getString(R.string.ssolib_string_popup_title_1),
                    activity.getString(R.string.ssolib_string_popup_description_1),
                    activity.getString(R.string.ssolib_string_button_ok),
                    activity.navigateClickListener);
            activity.progressDialog.show();
        } catch (Exception e) {
            SsoLogger.logDebug("BadToken ," + "e=" + e.getMessage());
        }
    }
}
