/*
 * Exercises the invite, partner-app and clipboard helpers against a DialogSampleActivity and reads
 * the results from Robolectric shadows: started activities and broadcasts from the application's
 * shadow, installed apps from the package manager's shadow. Dialogs are answered by
 * tapInLatestDialog, which clicks a view by id, and by answer, which clicks a positive or negative
 * button. Both idle the main looper before and after, so the dialog is shown and its click is
 * handled. install adds a package so that later calls see it as present.
 */
package com.skt.tlife.linkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.skt.tlife.R;
import com.skt.tlife.dialog.ClipboardHelper;
import com.skt.tlife.manager.ExternalAppLauncher;
import com.skt.tlife.ui.activity.hidden.DialogSampleActivity;
import com.skt.tlife.ui.permission.ViralMessageSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Sharing an invite, opening partner apps (or asking to install them), reading the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class SharingAndLinkageJobTest {

    private Application app;
    /**
     * Host activity for the dialogs, rebuilt for each test in setUp and destroyed in tearDown.
     */
    private ActivityController<DialogSampleActivity> screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(DialogSampleActivity.class).setup();
    }

    @After
    public void tearDown() {
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    @Test
    public void inviteGoesBySmsOrKakaoTalkWithItsShareLink() {
        ViralMessageSender.shareViral(screen.get(), "12345");
        tapInLatestDialog(R.id.smsBT);
        // Starts are read from the application's shadow, where each one is queued and removed when
        // it is read.
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS goes to no preset number, and the invite body must end with the share link on
        // its own line.
        assertEquals("smsto:", sms.getDataString());
        String link = "https://share-link.example/mw/viral?T=If3";
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").endsWith("\n" + link));

        // without KakaoTalk the member is asked to install it
        ViralMessageSender.shareViral(screen.get(), "12345");
        tapInLatestDialog(R.id.kakaoBT);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Two dialogs are answered yes in turn before the store page for the missing app opens.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.kakao.talk", shadowOf(app).getNextStartedActivity().getDataString());

        // Once the package is installed, the same tap takes a single answer and starts the app
        // directly, with the link in its text.
        install("com.kakao.talk", 1500);
        ViralMessageSender.shareViral(screen.get(), "12345");
        tapInLatestDialog(R.id.kakaoBT);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent kakao = shadowOf(app).getNextStartedActivity();
        assertEquals("com.kakao.talk", kakao.getPackage());
        assertTrue(kakao.getStringExtra(Intent.EXTRA_TEXT), kakao.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }

    @Test
    public void partnerAppsOpenWhenInstalledAndOtherwiseOfferTheirInstall() {
        ExternalAppLauncher launcher = ExternalAppLauncher.getInstance();

        // With the app not installed, the yes of the confirm dialog opens a download address
        // instead of the app.
        launcher.launchMusicMateApp(screen.get(), "");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://goo.gl/6PrP1u", shadowOf(app).getNextStartedActivity().getDataString());

        install("skplanet.musicmate", 21);
        launcher.launchMusicMateApp(screen.get(), "");
        assertEquals("musicmate://kr.co.musicmates.radio/tlife", shadowOf(app).getNextStartedActivity().getDataString());

        // The product id is passed as the s parameter of the app's own scheme.
        install("com.skb.btvmobile", 49);
        launcher.launchOksusuAppToTv(screen.get(), "P77");
        assertEquals("btvmobile://www.btvmobile.com?s=P77&src=Tlife", shadowOf(app).getNextStartedActivity().getDataString());

        install("com.sktechx.xviewer", 1);
        launcher.launchXViewerApp(screen.get(), "S001-01");
        // This partner is reached by a broadcast, not by an activity, so the last broadcast sent
        // is the one checked.
        Intent viewer = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.sktechx.xviewer.LAUNCH", viewer.getAction());
        assertEquals("S001-01", viewer.getStringExtra("episodeProductId"));
    }

    @Test
    public void clipboardTextIsReadBack() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard reads back as an empty string, not as null.
        assertEquals("", ClipboardHelper.getClipboardText(app));
        clipboard.setPrimaryClip(ClipData.newPlainText("barcode", "8801234567890"));
        assertEquals("8801234567890", ClipboardHelper.getClipboardText(app));
    }

    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        // Registering the package makes it visible to later package lookups, so the launchers take
        // their installed branch.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void tapInLatestDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(id);
        // performClick returns true only when the view has a click listener, so a button that does
        // nothing fails here.
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the dialog on top with its positive or negative button. */
    private static void answer(int which) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> buttons = new ArrayList<>();
        // Shown Buttons are gathered depth first, a parent before its children, for the app's own
        // dialogs.
        collectClickable(dialog.getWindow().getDecorView(), buttons);
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            // the app's own dialog: its positive button is the last of its buttons, negative the first
            buttons.get(which == DialogInterface.BUTTON_POSITIVE ? buttons.size() - 1 : 0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectClickable(View v, List<View> out) {
        // Hidden buttons are skipped, so the first and last entries are buttons the user can see.
        if (v instanceof android.widget.Button && v.isShown()) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectClickable(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
