/*
 * Drives the member-manage screens in-process against a replacement service server, checking both
 * what the screens show and the member's record on that server. Each test starts from the home
 * screen in setup and stops the runner in teardown. Screens are opened by landing code (205 for
 * member manage, 20503 for closing the account, 20505 for the referral-code form), and confirm
 * dialogs are answered with btn_positive. member() reads the known member's record from the server
 * on every call, so each assertion sees the server's state after the clicks before it.
 */
package com.skt.tlife.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.skt.core.policy.PolicyManager;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.Screens;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.activity.my.mymembermanage.MemberManageActivity;
import com.skt.tlife.ui.args.LaunchArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.ServiceServer;

/** Member manage (205) and its pages: nickname, referral code, more about me, close account, log out. */
@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {

    /**
     * Reassigned inside registeredCodeComesFromMyHome, so teardown stops whichever runner is
     * current at the end.
     */
    private AppRunner app;

    @Before
    public void start() {
        app = Screens.home();
    }

    @After
    public void stop() {
        Screens.stop(app);
    }

    /** Job: nickname and referral code saved and shown; favourite categories changed. */
    @Test
    public void nicknameCodeAndCategoriesAreSaved() throws Exception {
        MemberManageActivity manage = Screens.open(app, LaunchArgs.createLandingArgs(205));
        assertEquals("alex", ((TextView) manage.findViewById(R.id.mMyNicknameTV)).getText().toString());
        app.click(manage.findViewById(R.id.nickNameRL));
        ((EditText) app.top().findViewById(R.id.nicknameEditEV)).setText("blue7");
        app.click(app.top().findViewById(R.id.confirmBT2));
        // A successful save closes the nickname form, leaving the manage screen on top again.
        assertTrue(app.top() == manage);
        assertEquals("blue7", member().get("nickname").getAsString());
        assertEquals("blue7", ((TextView) manage.findViewById(R.id.mMyNicknameTV)).getText().toString());

        app.click(manage.findViewById(R.id.recommendedCodeRL));
        EditText code = app.top().findViewById(R.id.nicknameEditEV);
        assertTrue("the code field has room beside Clear", code.getWidth() > 0);
        code.setText("JAMIE2");
        // The referral-code form confirms with confirmBT1, while the nickname form uses
        // confirmBT2, although both share the nicknameEditEV field.
        app.click(app.top().findViewById(R.id.confirmBT1));
        Screens.press(app, R.id.btn_positive);
        assertEquals("JAMIE2", member().get("recommender").getAsString());
        assertEquals("JAMIE2", ((TextView) manage.findViewById(R.id.mCodeTV)).getText().toString());

        app.click(manage.findViewById(R.id.mAddinfoRL));
        app.click(app.top().findViewById(R.id.mPreferCategoryTV));
        GridView coupons = app.top().findViewById(R.id.mLCategoryGV);
        // Position 1 with id 1. The saved choice is only checked later, through the server's
        // "selects" record once actionButton is pressed.
        coupons.performItemClick(coupons.getChildAt(1), 1, 1); // Food on
        app.settle();
        // chosen: its red text sits on a light area inside the red frame
        TextView food = coupons.getChildAt(1).findViewById(R.id.missionDetailInterestListItemTV);
        // The cast assumes a plain colour background, so any other drawable type fails with a
        // ClassCastException rather than an assertion error.
        assertEquals(Color.WHITE, ((ColorDrawable) food.getBackground()).getColor());
        app.click(app.top().findViewById(R.id.actionButton));
        assertEquals("[\"3\",\"13\",\"4\"]", member().getAsJsonObject("selects").get("P").toString());
    }

    /** A recommender code registered before comes with my home: shown, and its row opens no form. */
    @Test
    public void registeredCodeComesFromMyHome() {
        // Stops the runner and restarts the server, so the recommender is seeded before
        // Screens.home loads the home data.
        Screens.stop(app);
        ServiceServer.start();
        member().addProperty("recommender", "JAMIE2");
        app = Screens.home();
        MemberManageActivity manage = Screens.open(app, LaunchArgs.createLandingArgs(205));
        assertEquals("JAMIE2", ((TextView) manage.findViewById(R.id.mCodeTV)).getText().toString());
        app.click(manage.findViewById(R.id.recommendedCodeRL));
        // Still on the manage screen, so tapping the row opened no form.
        assertTrue(app.top() == manage);
    }

    /** Job: logging out returns home as a guest. */
    @Test
    public void logoutReturnsHomeAsGuest() throws Exception {
        Screens.open(app, LaunchArgs.createLandingArgs(205));
        app.click(app.top().findViewById(R.id.logoutRL));
        Screens.press(app, R.id.btn_positive);

        assertTrue(app.top() instanceof HomeActivity);
        assertTrue(PolicyManager.getExistingInstance().isGuest());
    }

    /** Job: closing the account removes the member from the service and closes the app's screens. */
    @Test
    public void closingTheAccountRemovesTheMember() {
        Activity out = Screens.open(app, LaunchArgs.createLandingArgs(20503));
        app.click(out.findViewById(R.id.mMemberoutCB));
        app.click(out.findViewById(R.id.mMemberoutBT));
        Screens.press(app, R.id.btn_positive);

        // The record is gone from the server, and no screen is left on top.
        assertNull(member());
        assertNull(app.top());
    }

    /** The forms refuse locally what their rules refuse, and send nothing. */
    @Test
    public void formsRefuseBadInput() {
        // Snapshot of the whole record, so any field changed by the refused forms fails the final
        // comparison.
        String before = member().toString();
        Screens.open(app, LaunchArgs.createLandingArgs(20505));
        // A 5-character code, a 12-character code and one containing a hyphen, each expected to
        // raise the failure popup.
        for (String code : new String[] {"JAMI2", "JAMIE2JAMIE2", "JAMIE-2"}) {
            ((EditText) app.top().findViewById(R.id.nicknameEditEV)).setText(code);
            app.click(app.top().findViewById(R.id.confirmBT1));
            assertTrue(code, Screens.shown(app).contains(app.top().getString(R.string.popup_referral_code_fail_msg)));
            // Dismisses the failure popup before the next attempt, so the next click reaches the
            // form.
            Screens.press(app, R.id.btn_positive);
        }
        // Closes the referral form so that the account-closing screen opens on top of member
        // manage.
        app.top().finish();
        app.settle();

        Activity out = Screens.open(app, LaunchArgs.createLandingArgs(20503));
        // Pressed without ticking mMemberoutCB first, so the screen must warn with not_check and
        // send nothing.
        app.click(out.findViewById(R.id.mMemberoutBT));
        assertTrue(Screens.shown(app).contains(out.getString(R.string.not_check)));
        assertEquals(before, member().toString());
    }

    /**
     * Returns null once the account is closed, which closingTheAccountRemovesTheMember relies on.
     */
    private static JsonObject member() {
        return ServiceServer.service().member(AppRunner.KNOWN_MDN);
    }
}
