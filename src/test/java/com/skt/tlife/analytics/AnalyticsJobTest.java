/*
 * Drives a screen and a share action and checks the hits that reach the analytics tracker, read
 * back from Robolectric's log under the GoogleAnalytics tag. The screen is started from the intent
 * that launchPage records, and it is held in a field so tearDown can take it down.
 */
package com.skt.tlife.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.permission.ViralMessageSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import replacement.ServiceServer;

/** Screen views and user actions as they reach the analytics tracker (its stand-in logs each hit). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {

    /**
     * Null until the test builds the screen; tearDown checks for that.
     */
    private ActivityController<? extends Activity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.get().finish();
            screen.pause().stop().destroy();
        }
        ServiceServer.stop();
    }

    @Test
    public void pageViewAndShareActionReachTheTrackerWithTheirLabels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceServer.start();
        AppRunner.device(AppRunner.KNOWN_MDN);

        // the event page tells the tracker it was viewed
        PageRegistry.getInstance().launchPage(app, LaunchArgs.createLandingArgs(150));
        // launchPage only records the intent on the application's shadow; the activity is then
        // built from that intent so its extras reach it.
        Intent started = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        // Runs posted work, such as the tracking call, before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hits().toString(), hits().stream().anyMatch(h -> h.contains("t=screenview") && h.contains("cd=Event")));

        // sharing by SMS is tracked as the chosen share service
        ViralMessageSender.shareViral(screen.get(), "1");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.smsBT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share choice is an event hit with a fixed category, the chosen service SMS as its
        // action and - as its label.
        assertTrue(hits().toString(), hits().stream().anyMatch(h -> h.contains("t=event") && h.contains("ec=공유_서비스_선택")
                && h.contains("ea=SMS") && h.contains("el=-")));
    }

    /**
     * Copies each message logged under the tracker's tag, in logging order.
     */
    private static List<String> hits() {
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            hits.add(item.msg);
        }
        return hits;
    }
}
