/*
 * Sends the store's install-referrer broadcast and checks what it leaves behind: the page kept in
 * PageRegistry for the first screen, the referrer stored under the IR_ pref, and the install hit
 * collected by the replacement ServiceServer. The server is started and reset before each test,
 * and the kept page is cleared after it.
 */
package com.telriza.nswitch.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.skt.tlife.manager.PageRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.ServiceServer;

/** The store's install-referrer broadcast, as the system sends it after an install. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerJobTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceServer.start();
        ServiceServer.reset();
        // Play services present, so the tracker gets an advertising id
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // An installed Play services package is what lets the tracker produce an advertising id.
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    @After
    public void tearDown() {
        // the page kept for the first screen lives in the process: later tests start without it
        PageRegistry.getInstance().setPendingBundle(null);
        ServiceServer.stop();
    }

    @Test
    public void referrerIsKeptForTheFirstScreenAndItsInstallHitRecorded() throws Exception {
        referrer("channel=mail&main=EV&eventId=EV01");

        Bundle pending = PageRegistry.getInstance().getPendingBundle();
        assertNotNull("no page kept for the first screen", pending);
        assertEquals("EV01", pending.getString("EVENT_ID"));
        assertEquals("channel=mail&main=EV&eventId=EV01", Prefs.getPref(app, "IR_"));

        String hit = null;
        // The hit is sent off the main thread, so the collected lines are polled up to 100 times
        // at 100 ms intervals, about ten seconds, keeping any matching line.
        for (int i = 0; i < 100 && hit == null; i++) {
            for (String line : ServiceServer.collected()) {
                if (line.startsWith("/install?")) {
                    hit = line;
                }
            }
            Thread.sleep(100);
        }
        assertTrue("no install hit: " + ServiceServer.collected(), hit != null);
        assertTrue(hit, hit.contains("&appid=tlife&"));
        // In the hit, the referrer is URL-encoded once: each '=' becomes %3D and each '&' becomes
        // %26.
        assertTrue(hit, hit.contains("&referrer=channel%3Dmail%26main%3DEV%26eventId%3DEV01&"));
        assertTrue(hit, hit.contains("&android_ad_id=0_"));
    }

    @Test
    public void anEncodedReferrerIsKeptDecodedOnceAndBadEncodingAsItCame() {
        // The referrer arrives encoded twice for the percent sign, as %2525. One decode gives %25,
        // and that is what gets stored.
        referrer("channel%3Dmail%26main%3DEV%26memo%3D50%2525");
        assertEquals("channel=mail&main=EV&memo=50%25", Prefs.getPref(app, "IR_"));

        // A bare '%' is not valid encoding, so the value is stored exactly as it arrived.
        referrer("memo=50%");
        assertEquals("memo=50%", Prefs.getPref(app, "IR_"));
    }

    private void referrer(String value) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", value));
        // Idling the main looper runs the receiver before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
