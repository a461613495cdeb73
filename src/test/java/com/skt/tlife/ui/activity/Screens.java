package com.skt.tlife.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.skt.common.prefs.PrefsStore;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.session.SessionState;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.activity.main.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import replacement.ServiceServer;

/** Test host for the screen tests: the app started to home, and pages opened as the app opens them. */
public final class Screens {

    private Screens() {
    }

    /** Starts the server and the app on the known member's phone; home's popup closed. */
    public static AppRunner home() {
        AppRunner app = start();
        // the user closes home's marketing popup
        for (Dialog d : AppRunner.dialogs()) {
            d.dismiss();
        }
        app.settle();
        return app;
    }

    /** Starts the server and the app on the known member's phone (first-run guide already seen). */
    public static AppRunner start() {
        ServiceServer.start();
        AppRunner.device(AppRunner.KNOWN_MDN);
        PrefsStore.getNamedInstance(RuntimeEnvironment.getApplication(), "SHARED_PREF_NAME_STORAGE_INTRO")
                .putBoolean("intro_status", true);
        AppRunner app = new AppRunner().launch(null);
        assertTrue(String.valueOf(app.top()), app.top() instanceof HomeActivity);
        return app;
    }

    /**
     * The member as a T ID sign-in leaves them (signed in, no longer the simple MDN login). The
     * sign-in service is not rebuilt, so its outcome is set as the app's login sequences set it;
     * requests keep the MDN session's key.
     */
    public static void fullAccount() {
        LoginOidcVerifyData data = SessionState.getInstance().getOidcVerifyData();
        data.setMdnUser(false);
        data.setLoginYn(true);
        PolicyManager.release();
        PolicyManager.getInstance(data);
    }

    /** Opens the page from the screen on top, through PageRegistry, and returns the new top. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(AppRunner app, Bundle args) {
        PageRegistry.getInstance().launchPage(app.top(), args);
        app.settle();
        return (T) app.top();
    }

    public static void stop(AppRunner app) {
        if (app != null) {
            app.close();
        }
        ServiceServer.stop();
    }

    /** The dialog shown last that is still showing. */
    public static Dialog dialog() {
        List<Dialog> shown = AppRunner.dialogs();
        assertTrue("no dialog", !shown.isEmpty());
        return shown.get(shown.size() - 1);
    }

    /** Taps a button of the dialog on top (R.id.btn_positive, btn_negative, btn_close ...). */
    public static void press(AppRunner app, int buttonId) {
        Dialog d = dialog();
        app.click(d.findViewById(buttonId));
    }

    /** Picks a row of the list dialog on top, then confirms it. */
    public static void choose(AppRunner app, int row) {
        ListView list = null;
        for (Dialog d : AppRunner.dialogs()) {
            if (d.findViewById(R.id.listView) != null) {
                list = d.findViewById(R.id.listView);
            }
        }
        list.performItemClick(list.getChildAt(row), row, row);
        press(app, R.id.btn_positive);
    }

    /** What the user sees: the top screen's texts and its dialogs', one a line. */
    public static String shown(AppRunner app) {
        return String.join("\n", app.texts());
    }
}
