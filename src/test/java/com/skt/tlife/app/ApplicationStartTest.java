/*
 * Checks what the manifest-started application sets up, and two broadcasts it reacts to. One test
 * reads the shared singletons the application initialises. The others send a test-mode broadcast
 * and connectivity broadcasts, then read the static fields the receivers change; the test-mode
 * flag is put back afterwards.
 */
package com.skt.tlife.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.core.app.ApplicationCore;
import com.skt.core.errorcode.ErrorUtil;
import com.skt.core.receivers.NetworkChangeReceiver;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.urbanairship.UAirship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import tid.sktelecom.ssolib.SSOInterface;

/** The application as the manifest starts it, and the background jobs that hang on it. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    /**
     * Robolectric builds this application from the manifest, so it is the app's own application
     * class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromTheManifest() {
        assertTrue(app instanceof TLifeApplication);
        assertSame(app, ApplicationCore.getContext());
        assertEquals(AppConfig.logTag, Logger.tag);
        // error code collector loaded from the resources
        assertFalse(ErrorUtil.getErrorInfo(57668).getMessage().isEmpty());
        // sign-in library initialised through SsoManager
        assertSame(app, SSOInterface.getContext());
        // push channel id that requests send as tlf2-auth-app-id
        assertFalse(TextUtils.isEmpty(UAirship.shared().getPushManager().getChannelId()));
        // analytics ready before any screen: an event reaches the tracker
        AnalyticsTracker.trackActionEvent("Start", "Open", "Test");
        // The tracked event must be the first line logged under the tracker's tag, and it must
        // carry its action Open.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg.contains("ea=Open"));
    }

    @Test
    public void testAppBroadcastTurnsTestModeOn() {
        try {
            // The broadcast targets the app's own package and carries unlock=true, which must turn
            // the flag on.
            app.sendBroadcast(new Intent("com.skt.tgift.UNLOCK_TEST_FEATURE")
                    .setPackage(app.getPackageName()).putExtra("unlock", true));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AppConfig.SUPPORT_FREEMIUMTEST_APP_USE);
        } finally {
            // The flag is static, so it is put back to false even when the assertion fails.
            AppConfig.SUPPORT_FREEMIUMTEST_APP_USE = false;
        }
    }

    @Test
    public void networkChangeUpdatesTheKnownType() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        shadowOf(app).grantPermissions("PERMISSION_RECEIVER_CHANGE_CONNECTIVITY");
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        // Monitoring reads the active network at once, and Wi-Fi is recorded as type 1.
        receiver.startMonitoring(app);
        assertEquals(1, NetworkChangeReceiver.networkType);

        // losing the network keeps the last connected type
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Losing the network is not flagged as a change.
        assertFalse(NetworkChangeReceiver.networkChanged);

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NetworkChangeReceiver.networkChanged);
        // Mobile is recorded as 2, and the move to it from Wi-Fi is flagged as a change.
        assertEquals(2, NetworkChangeReceiver.networkType);
        receiver.stopMonitoring();
    }

    /**
     * Builds a connected, available network of the given type, with subtype 0.
     */
    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }
}
