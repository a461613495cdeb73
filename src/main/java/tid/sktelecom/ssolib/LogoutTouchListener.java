/*
 * Touch handler for an account row's logout control that tracks the pressed state of the row and
 * its icon, and on a release inside the row asks the user to confirm the logout. The account's
 * session token is kept in the activity's pendingText and inserted into the confirmation message;
 * the popup's two buttons are wired to the activity's navigateClickListener and
 * loginClickListener. The row's tag must be an AccountViewHolder.
 */
package tid.sktelecom.ssolib;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import tid.sktelecom.ssolib.common.PopupDialog;
import tid.sktelecom.ssolib.common.SsoLogger;

class LogoutTouchListener implements View.OnTouchListener {

    final SSOActivity activity;
    final ScrollView scrollView;

    LogoutTouchListener(SSOActivity activity, ScrollView view) {
        this.activity = activity;
        this.scrollView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isInside = false;
        boolean isClick = false;

        SSOActivity.AccountViewHolder holder = (SSOActivity.AccountViewHolder) v.getTag();

        Rect outRect = new Rect();
        v.getGlobalVisibleRect(outRect);
        // Raw screen coordinates are checked against the global visible rectangle, so lifting the
        // finger outside the row cancels the click.
        isInside = outRect.contains((int) event.getRawX(), (int) event.getRawY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                holder.iconView.setPressed(true);
                // Stops the ScrollView from intercepting the gesture until ACTION_UP.
                scrollView.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (isInside) {
                    v.setPressed(true);
                    holder.iconView.setPressed(true);
                } else {
                    v.setPressed(false);
                    holder.iconView.setPressed(false);
                }
                break;

            case MotionEvent.ACTION_UP:
                isClick = true;
                v.setPressed(false);
                holder.iconView.setPressed(false);
                scrollView.requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                holder.iconView.setPressed(false);
                break;
        }

        if (isClick && isInside) {
            // Stored before the popup is built; RetryLoginListener later sends this pendingText as
            // the token of its login request.
            this.activity.pendingText = holder.account.getSessionToken();
            String logoutMessage = activity.getString(R.string.ssolib_string_logout_message);

            // Any exception while creating or showing the dialog is only logged, and no popup
            // appears.
            try {
                // The message format receives the session token as its single argument; the "no"
                // label goes with navigateClickListener and the "yes" label with
                // loginClickListener.
                activity.progressDialog = new PopupDialog(v.getContext(), PopupDialog.typeThree,
                        null, String.format(logoutMessage, holder.account.getSessionToken()),
                        activity.getString(R.string.ssolib_string_button_no),
                        activity.getString(R.string.ssolib_string_button_yes),
                        activity.navigateClickListener, activity.loginClickListener);
                activity.progressDialog.show();
            } catch (Exception e) {
                SsoLogger.logDebug("BadToken ," + "e=" + e.getMessage());
            }
        }
        // Returns true for every event so the row receives the full gesture.
        return true;
    }
}
