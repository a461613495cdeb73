package com.skt.tlife.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.skt.common.prefs.PrefsStore;
import com.skt.core.receivers.NetworkChangeReceiver;
import com.skt.tlife.AppRunner;
import com.skt.tlife.app.TLifeApplication;
import com.skt.tlife.ui.activity.hidden.DialogSampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** The system broadcasts the app listens to while it runs: SIM, storage, network, package installs. */
@RunWith(RobolectricTestRunner.class)
public class SystemReceiversJobTest {

    @Test
    public void monitorsReactToSimStorageNetworkAndSeedAppInstall() {
        TLifeApplication app = (TLifeApplication) RuntimeEnvironment.getApplication();
        app.initApp();
        ActivityController<DialogSampleActivity> screen = Robolectric.buildActivity(DialogSampleActivity.class).setup();

        // the SD card goes away: downloads fall back to the internal storage
        PrefsStore settings = PrefsStore.getNamedInstance(app, "SHARED_PREF_NAME_SETTINGS");
        settings.putInt("content_box_type", 2);
        broadcast(app, new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.parse("file:///storage/sdcard1")));
        assertEquals(1, settings.getInt("content_box_type", -1));

        // the first SIM state is only noted; a later removal is told to the user on screen
        broadcast(app, new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "READY"));
        assertEquals(null, ShadowDialog.getLatestDialog());
        broadcast(app, new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "ABSENT"));
        Dialog removed = ShadowDialog.getLatestDialog();
        assertTrue(removed.isShowing());
        List<String> texts = new ArrayList<>();
        AppRunner.collect(removed.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(app.getString(com.skt.tlife.R.string.usim_state_remove)));

        // the network moves from mobile to Wi-Fi while a download watches it
        NetworkChangeReceiver watcher = new NetworkChangeReceiver();
        watcher.startMonitoring(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the system sends it, and the system holds the permission the watcher asks its senders for
        shadowOf(app).grantPermissions("PERMISSION_RECEIVER_CHANGE_CONNECTIVITY");
        broadcast(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(NetworkChangeReceiver.networkChanged);
        assertEquals(1, NetworkChangeReceiver.networkType);
        watcher.stopMonitoring();

        // the seed app a mission asked for is installed; another package is not its business
        final boolean[] installed = {false};
        PrefsStore.getNamedInstance(app, "SHARED_PREF_NAME_APP_INFO").putString("app_package", "com.example.seed");
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addDataScheme("package");
        app.registerReceiver(new SeedAppInstallReceiver(() -> installed[0] = true), packages);
        broadcast(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        assertFalse(installed[0]);
        broadcast(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.seed")));
        assertTrue(installed[0]);

        // the user leaves the app: its last screen closes and the monitors are let go
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    private static void broadcast(Application app, Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
