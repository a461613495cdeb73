package com.telriza.nswitch.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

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
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    @After
    public void tearDown() {
        ServiceServer.stop();
    }

    @Test
    public void referrerIsDecodedKeptAndItsInstallHitRecorded() throws Exception {
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "channel%3Dmail%26main%3DEV");
        app.sendBroadcast(referrer);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("channel=mail&main=EV", Prefs.getPref(app, "IR_"));

        String hit = null;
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
        assertTrue(hit, hit.contains("&referrer=channel%3Dmail%26main%3DEV&"));
        assertTrue(hit, hit.contains("&android_ad_id=0_"));
    }
}
