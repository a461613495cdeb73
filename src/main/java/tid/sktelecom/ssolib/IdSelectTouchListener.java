/*
 * Touch handler for an account row that copies the pressed state onto the row's name and status
 * views and treats a release inside the row as choosing that account. On such a release it stores
 * the account's session token as result data with the "SELECTID" code, marks the result ready and
 * closes the activity. The row's tag must be an AccountViewHolder.
 */
package tid.sktelecom.ssolib;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class IdSelectTouchListener implements View.OnTouchListener {

    final SSOActivity activity;
    final ScrollView scrollView;

    IdSelectTouchListener(SSOActivity activity, ScrollView view) {
        this.activity = activity;
        this.scrollView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isInside = false;
        boolean isClick = false;

        // The cast fails if the view's tag is anything other than an AccountViewHolder.
        SSOActivity.AccountViewHolder holder = (SSOActivity.AccountViewHolder) v.getTag();

        Rect outRect = new Rect();
        v.getGlobalVisibleRect(outRect);
        // Raw coordinates are screen-based, matching getGlobalVisibleRect, so a finger that slid
        // off the row and lifted elsewhere does not count as a click.
        isInside = outRect.contains((int) event.getRawX(), (int) event.getRawY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                holder.nameView.setPressed(true);
                holder.statusView.setPressed(true);
                // Stops the enclosing ScrollView from taking over the gesture while the row is
                // held; ACTION_UP lets it intercept again.
                scrollView.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (isInside) {
                    v.setPressed(true);
                    holder.nameView.setPressed(true);
                    holder.statusView.setPressed(true);
                } else {
                    v.setPressed(false);
                    holder.nameView.setPressed(false);
                    holder.statusView.setPressed(false);
                }
                break;

            case MotionEvent.ACTION_UP:
                isClick = true;
                v.setPressed(false);
                holder.nameView.setPressed(false);
                holder.statusView.setPressed(false);
                scrollView.requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                holder.nameView.setPressed(false);
                holder.statusView.setPressed(false);
                break;
        }

        if (isClick && isInside) {
            this.activity.resultData = holder.account.getSessionToken();
            this.activity.resultCode = "SELECTID";
            this.activity.markResultReady();
            this.activity.finishSafely();
        }
        // Consumes every event so the row keeps receiving the rest of the gesture.
        return true;
    }
}
