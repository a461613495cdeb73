package com.skt.tlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.skt.tlife.dialog.DeepLinkHelper;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.activity.benefit.BenefitDetailActivity;
import com.skt.tlife.ui.activity.intro.IntroActivity;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.activity.member.AdultCertificationActivity;
import com.skt.tlife.ui.activity.member.MdnSignUpActivity;
import com.skt.tlife.ui.activity.member.PaymentActivity;
import com.skt.tlife.ui.activity.member.TidSignUpActivity;
import com.skt.tlife.ui.activity.my.benefit.WebToonActivity;
import com.skt.tlife.ui.args.LaunchArgs;

import org.junit.Test;

import java.util.List;

import replacement.ServiceServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The rules the start rests on: page id to screen, and tlife:// links to page arguments. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    @Test
    public void pageIdsOpenTheirScreensAndTheResultPagesAnswerBack() {
        // A bare activity set up only to be the caller, so its shadow records each activity that
        // launchPage starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row is page id, expected screen and expected request code; -1 is the code a plain
        // startActivity passes, so 100 to 600 open without a result, while 601, 700 and 800 ask
        // for one under their own id.
        Object[][] pages = {
                {100, HomeActivity.class, -1}, {110, BenefitDetailActivity.class, -1},
                {112, WebToonActivity.class, -1}, {501, IntroActivity.class, -1},
                {600, MdnSignUpActivity.class, -1}, {601, TidSignUpActivity.class, 601},
                {700, AdultCertificationActivity.class, 700}, {800, PaymentActivity.class, 800},
        };
        for (Object[] page : pages) {
            PageRegistry.getInstance().launchPage(from, LaunchArgs.createLandingArgs((Integer) page[0]));
            // Takes the oldest recorded start and removes it, so each loop pass sees the start
            // made for its own page id.
            ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
            assertEquals(((Class<?>) page[1]).getName(), started.intent.getComponent().getClassName());
            assertEquals(page[2], started.requestCode);
            // The id travels on as the LANDING_PAGE extra; 0 here would mean the extra is missing.
            assertEquals(page[0], started.intent.getIntExtra("LANDING_PAGE", 0));
        }
        // An id with no mapping starts nothing, so the queue, emptied by the loop, stays empty.
        PageRegistry.getInstance().launchPage(from, LaunchArgs.createLandingArgs(4242));
        assertNull(shadowOf(from).getNextStartedActivityForResult());
    }

    @Test
    public void linksBecomeThePageArgumentsOfTheirMenu() {
        // channel=PUSH sets IS_PUSH, main=MN lands on page 100, and the category is kept as the
        // string "3", not as an int.
        Bundle home = DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?channel=PUSH&main=MN&category=3"));
        assertEquals(100, home.getInt("LANDING_PAGE"));
        assertEquals(1, home.getInt("HOME_PANEL"));
        assertEquals("3", home.getString("HOME_CATEGORY"));
        assertTrue(home.getBoolean("IS_PUSH"));

        // The home panel follows main: CP gives 0, MN gives 1 and DC gives 2.
        assertEquals(0, DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?main=CP")).getInt("HOME_PANEL"));
        assertEquals(2, DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?main=DC")).getInt("HOME_PANEL"));

        Bundle benefit = DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?main=BE&beId=B001"));
        assertEquals(110, benefit.getInt("LANDING_PAGE"));
        assertEquals("B001", benefit.getString("beId"));
        // BE without a beId but with a category lands on 202 instead of the detail page 110.
        assertEquals(202, DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?main=BE&category=2")).getInt("LANDING_PAGE"));

        Bundle mission = DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?main=MI&msId=M1&ticketMsId=T1"));
        assertEquals(13001, mission.getInt("LANDING_PAGE"));
        assertEquals("T1", mission.getString("TICKET_MISSION_ID"));
        // MI lands on 13001 when a ticket mission id is given and on 130 otherwise; NT with a
        // notice sequence lands on 20601.
        assertEquals(130, DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?main=MI")).getInt("LANDING_PAGE"));
        assertEquals(20601, DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?main=NT&noticeSeq=7")).getInt("LANDING_PAGE"));

        // An unknown main value, or none at all, yields null rather than an empty bundle.
        assertNull(DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?main=XX")));
        assertNull(DeepLinkHelper.parseUriToBundle(Uri.parse("tlife://launch?channel=PUSH")));

        // Login is asked for only when the channel carries ;SE and main is BE; either one alone
        // gives false.
        assertTrue(DeepLinkHelper.isLoginRequested(Uri.parse("tlife://launch?channel=PUSH;SE&main=BE")));
        assertFalse(DeepLinkHelper.isLoginRequested(Uri.parse("tlife://launch?channel=PUSH;SE&main=NT")));
        assertFalse(DeepLinkHelper.isLoginRequested(Uri.parse("tlife://launch?channel=PUSH&main=BE")));
    }

    /**
     * The MDN sign-in's answers: an unknown number signs up (600, see StartTest); a number that is
     * no full member (ERR_CUS_0015 from the check, ERR_AUTH_0204 or TLS_MNM_1021 from the login) is
     * offered the T ID sign-in; any other code shows the server's message.
     */
    @Test
    public void mdnSignInErrorsTakeTheirBranches() {
        // Each row holds the path that fails next, the error code it answers with, and a text that
        // must then be shown.
        String[][] cases = {
                {"/member/get/account/check/mdn", "ERR_CUS_0015", "This benefit needs a full membership."},
                {"/member/post/account/login/mdn", "ERR_AUTH_0204", "This benefit needs a full membership."},
                {"/member/post/account/login/mdn", "TLS_MNM_1021", "This benefit needs a full membership."},
                {"/member/post/account/login/mdn", "TLS_MNM_0042", "A failure planned by the test."},
        };
        ServiceServer.start();
        try {
            for (String[] c : cases) {
                // Only the next call on that path fails, so each pass sets its own failure before
                // launching.
                ServiceServer.service().failNext(c[0], c[1]);
                AppRunner.device(AppRunner.KNOWN_MDN);
                AppRunner app = new AppRunner().launch(null);
                List<String> shown = app.texts();
                assertTrue(c[1] + ": " + shown, shown.contains(c[2]));
                // The first three rows offer the T ID sign-in, so a Yes button must appear exactly
                // when the expected text is the full-membership one; the message row must show no
                // Yes.
                assertEquals(c[1], c[2].startsWith("This") , shown.contains("Yes"));
                // The start stays on its first screen: only one activity was started.
                assertEquals(1, app.started().size());
                app.close();
            }
        } finally {
            // In finally so the server is stopped even when an assertion fails partway through the
            // loop.
            AppRunner.newProcess();
            ServiceServer.stop();
        }
    }
}
