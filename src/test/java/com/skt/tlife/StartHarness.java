package com.skt.tlife;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.skt.common.config.AppConfig;
import com.skt.tlife.ui.activity.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import replacement.ServiceServer;

/**
 * The start (host code, not a test; left out of the plain test run): starts the replacement
 * service server, lets Robolectric create the application and launch MainActivity (for the link
 * given as -Dlink=tlife://launch?..., if any) on a device whose phone number is -Dmdn (the known
 * member by default), follows each activity the app starts until it is idle, and prints each
 * screen's class and visible texts. On a first run the app shows its guide, which waits for the
 * user: the harness swipes to its last page and taps start. With Robolectric's native graphics
 * (-Drobolectric.graphicsMode=NATIVE, where its native runtime exists for this machine) it writes
 * the last screen to target/start-screen.png; with -Dlogcat=true it prints the app's log. It
 * asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartHarness {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("logcat")) {
            // the app's own log (its debug switch) and Android's, on the console
            ShadowLog.stream = System.out;
            AppConfig.DEBUG_MODE = true;
        }
        ServiceServer.start();
        AppRunner runner = new AppRunner(new AppRunner.Listener() {
            @Override
            public void onScreen(Activity activity) {
                print(activity);
            }
        });
        try {
            AppRunner.device(System.getProperty("mdn", AppRunner.KNOWN_MDN));
            runner.launch(System.getProperty("link"));
            if (runner.top() instanceof IntroActivity) {
                // the first-run guide waits for the user: swipe to its last page, tap start
                System.out.println("(the user swipes the guide to its last page and taps its start button)");
                ViewPager pager = AppRunner.find(runner.top().getWindow().getDecorView(), ViewPager.class);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                runner.settle();
                runner.click(runner.top().findViewById(R.id.startTlifeBT));
            }
            Activity last = runner.top();
            if (last != null) {
                png(last);
            }
        } finally {
            runner.close();
            ServiceServer.stop();
        }
    }

    private static void print(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(activity.getClass().getName()).append('\n');
        List<String> texts = new ArrayList<>();
        AppRunner.collect(activity.getWindow().getDecorView(), texts);
        for (String t : texts) {
            sb.append("   ").append(t.replace('\n', ' ')).append('\n');
        }
        for (Dialog d : AppRunner.dialogs()) {
            sb.append("   [dialog]\n");
            List<String> dt = new ArrayList<>();
            AppRunner.collect(d.getWindow().getDecorView(), dt);
            for (String t : dt) {
                sb.append("     ").append(t.replace('\n', ' ')).append('\n');
            }
        }
        System.out.print(sb);
        System.out.flush();
    }

    private static void png(Activity activity) {
        if (!"NATIVE".equalsIgnoreCase(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("(no PNG: Robolectric's native graphics are not available on this machine)");
            return;
        }
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            System.out.println("(last screen: " + out.getPath() + ")");
        } catch (Exception e) {
            System.out.println("(no PNG: " + e + ")");
        }
    }
}
