/*
 * Checks the app's dialogs, shown either by the home screen at start or directly through
 * DialogUtils on the home activity. Listener results are caught in small final arrays and checked
 * after each press or tap. There is no @Before, so each test starts its own app and stop closes
 * whichever one is running.
 */
package com.skt.tlife.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.skt.common.prefs.PrefsStore;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.activity.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own dialogs: the marketing popup, the list, challenge and referral code dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Set by each test itself, since the two tests start the app in different ways.
     */
    private AppRunner app;

    @After
    public void stop() {
        Screens.stop(app);
    }

    /** Job: home's marketing popup, hidden for today, stays away at the next start. */
    @Test
    public void marketingPopupHiddenForToday() {
        app = Screens.start();
        // Screens.start leaves the marketing popup up, so the current dialog is that popup.
        Dialog popup = Screens.dialog();
        assertTrue(popup instanceof MarketingPopupDialog);
        app.click(popup.findViewById(R.id.hideTV));
        assertFalse(popup.isShowing());
        // A stored disable_date above the default of 0 shows that the hide was saved.
        assertTrue(PrefsStore.getNamedInstance(app.top(), "SHARED_PREF_NAME_MKTOOL").getLong("disable_date", 0) > 0);

        app.close();
        // A fresh launch reads the same preferences, so the popup must not come back.
        app = new AppRunner().launch(null);
        // The loop also passes when no dialog is shown at all.
        for (Dialog d : AppRunner.dialogs()) {
            assertFalse(d instanceof MarketingPopupDialog);
        }
    }

    /** What the list, challenge and referral code dialogs hand to their listeners. */
    @Test
    public void dialogsReportTheChoice() {
        app = Screens.home();
        Activity home = app.top();
        // Index 0 holds the button the listener reports and index 1 the position; an array lets
        // the anonymous listener write them.
        final Object[] got = new Object[2];
        CommonDialog.IndexClickListener index = new CommonDialog.IndexClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, int position) {
                got[0] = which;
                got[1] = position;
            }
        };

        // list: the preselected row unless another is tapped
        DialogUtils.showListChoice(home, R.string.popup_sort_standard, new String[] {"a", "b", "c"}, 1, index);
        // With no row tapped, the positive press reports the preselected position 1.
        Screens.press(app, R.id.btn_positive);
        assertEquals(1, got[1]);
        DialogUtils.showListChoice(home, R.string.popup_sort_standard, new String[] {"a", "b", "c"}, 1, index);
        // Choosing a row reports it without a separate positive press.
        Screens.choose(app, 2);
        assertEquals(2, got[1]);

        // challenge: the ticket row reports -1, a mission row its index
        DialogUtils.showMissionChallenge(home, 3, new String[] {"m0", "m1"}, index);
        // The ticket row sits outside the mission list and reports -1.
        app.click(Screens.dialog().findViewById(R.id.useTicketCTV));
        assertEquals(-1, got[1]);
        DialogUtils.showMissionChallenge(home, 3, new String[] {"m0", "m1"}, index);
        ListView missions = Screens.dialog().findViewById(R.id.listView);
        // A mission row click reports BUTTON_POSITIVE along with the row's position.
        missions.performItemClick(missions.getChildAt(1), 1, 1);
        app.settle();
        assertEquals(DialogInterface.BUTTON_POSITIVE, got[0]);
        assertEquals(1, got[1]);

        // referral code: an invalid code keeps the dialog open, a valid one is handed on trimmed
        final String[] code = new String[1];
        Dialog referral = DialogUtils.showRecomCode(home, null, new CommonDialog.TextClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, String text) {
                code[0] = text;
            }
        });
        EditText input = referral.findViewById(R.id.edittext);
        // A code with a hyphen is refused: the listener is not called, so code[0] stays null, and
        // the message changes to the failure text.
        input.setText("AB-12");
        app.click(referral.findViewById(R.id.btn_positive));
        assertNull(code[0]);
        assertEquals(home.getString(R.string.popup_referral_code_fail_msg),
                ((TextView) referral.findViewById(R.id.message)).getText().toString());
        // Spaces around a valid code are trimmed before the listener gets it.
        input.setText("  JAMIE2 ");
        app.click(referral.findViewById(R.id.btn_positive));
        assertEquals("JAMIE2", code[0]);
    }
}
