package com.skt.tlife.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.skt.common.prefs.PrefsStore;
import com.skt.core.share.RuntimeFlags;
import com.skt.tlife.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push messages as the push service delivers them to the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Test
    public void pushPostsItsPageInAppMessageIsKeptAndOptOutsAreHonoured() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        receive(app, "Notice", "A new notice is up", "{\"channel\":\"PUSH;SE\",\"main\":\"NT\",\"notiId\":\"NT00207\",\"noticeSeq\":\"3\"}", null);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Notice", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new notice is up", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // The link is built from the extra's channel, main and noticeSeq; notiId is left out.
        assertEquals("tlife://launch?channel=PUSH;SE&main=NT&noticeSeq=3", tap.getDataString());
        // The tap intent resolves to MainActivity in the manifest.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);

        // the app is not running: the in-app message is kept for the next start
        RuntimeFlags.setFlag(RuntimeFlags.Flag.RUNNING_APP, false);
        receive(app, "Event", "Ticket festival", "{\"channel\":\"IAM;BE\",\"main\":\"EV\",\"notiId\":\"NT00209\"}", "Double tickets today");
        PrefsStore pp = PrefsStore.getNamedInstance(app, "SHARED_PREF_NAME_PP");
        // The message and its link are stored under fixed keys; this link has no sequence because
        // the extra has none.
        assertEquals("Double tickets today", pp.getString("push_inapp_message", ""));
        assertEquals("tlife://launch?channel=IAM;BE&main=EV", pp.getString("push_inapp_landing_url", ""));

        // the member turned service notices off
        pp.putBoolean("push_setting_NT00207", false);
        receive(app, "Notice", "Another notice", "{\"channel\":\"PUSH;SE\",\"main\":\"NT\",\"notiId\":\"NT00207\",\"noticeSeq\":\"4\"}", null);
        // Still one notification: the second notice was not posted.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    private static void receive(Application app, String title, String alert, String extra, String inApp) {
        Bundle push = new Bundle();
        push.putString("com.urbanairship.title", title);
        push.putString("com.urbanairship.push.ALERT", alert);
        push.putString("extra", extra);
        // The in-app key is set only when a message is given, so the other pushes carry none.
        if (inApp != null) {
            push.putString("com.urbanairship.in_app", inApp);
        }
        // setPackage keeps the broadcast to this app's receivers, and the looper is then idled so
        // it is handled before the caller reads the results.
        app.sendBroadcast(new Intent("com.urbanairship.push.RECEIVED").setPackage(app.getPackageName())
                .putExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE", push));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
