/*
 * Holds an Android Dialog that shows the loading layout over a dimmed screen; the LinearLayout
 * itself is never drawn. If the context is null or the Dialog constructor throws, the dialog field
 * stays null. Every method checks for null and swallows exceptions, so calls then do nothing
 * instead of failing.
 */
package tid.sktelecom.ssolib.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import tid.sktelecom.ssolib.R;

public class LoadingDialog extends LinearLayout {
    Dialog dialog;

    public LoadingDialog(Context context) {
        super(context);
        if (context != null) {
            try {
                this.dialog = new Dialog(context, R.style.Dialog);
                this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                this.dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.layout_loading, null));
                this.dialog.setCanceledOnTouchOutside(false);
                // Dims the screen behind the dialog to 70%.
                this.dialog.getWindow().getAttributes().dimAmount = 0.7f;
                // A color value of 0 makes the window background fully transparent, so only the
                // inflated layout is visible.
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Outside touches cannot close the dialog, but the back key can, and that fires
                // the listener set through setOnCancelListener.
                this.dialog.setCancelable(true);
                return;
            } catch (Exception e) {
                return;
            }
        }
        this.dialog = null;
    }

    public void show() {
        try {
            // The isShowing check keeps repeated calls from showing the dialog twice.
            if (this.dialog != null && !this.dialog.isShowing()) {
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                this.dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The argument is an ARGB color int for the window background, replacing the transparent
     * default.
     */
    public void show(int color) {
        try {
            if (this.dialog != null && !this.dialog.isShowing()) {
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
                this.dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        try {
            if (this.dialog != null) {
                this.dialog.setOnCancelListener(listener);
            }
        } catch (Exception e) {
        }
    }
}
