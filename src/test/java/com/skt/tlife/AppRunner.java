package com.skt.tlife;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.NetworkResponseHandler;
import com.skt.core.serverinterface.ServerInterface;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.login.mdn.CheckMdnRequest;
import com.skt.core.session.SessionState;
import com.skt.tlife.dialog.UiUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test host, not app code: plays the device for the start harness and the tests. It launches
 * MainActivity as the launcher (or a tlife:// link) would, then follows every activity the app
 * starts, as Android would: the started one is created and resumed over the one below, a finished
 * one is destroyed and the one below resumed, a result goes back to the activity that asked for
 * it, FLAG_ACTIVITY_CLEAR_TOP brings an existing instance back. Between steps the main looper runs
 * with the clock moving and the app's network threads get real time.
 */
public class AppRunner {

    /** The device's phone number: the seeded known member of the replacement server. */
    public static final String KNOWN_MDN = "01012345678";

    public interface Listener {
        void onScreen(Activity activity);
    }

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry parent;
        final int requestCode;
        Intent intent;
        boolean reported;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Entry parent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final List<Class<?>> started = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private Listener listener;
    private Canvas canvas;

    public AppRunner(Listener listener) {
        this.listener = listener;
    }

    public AppRunner() {
        this(null);
    }

    /** The device: a SIM with the given number in service, and the permissions the app asks for granted. */
    public static void device(String mdn) {
        Application app = RuntimeEnvironment.getApplication();
        newProcess();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(mdn);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        ServiceState inService = new ServiceState();
        inService.setState(ServiceState.STATE_IN_SERVICE);
        shadowOf(tm).setServiceState(inService);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.GET_ACCOUNTS);
    }

    /** The MDN sign-in of the device's number, sent as the start sends it; waits for its answer. */
    public static void signIn() {
        final Object[] answer = new Object[1];
        CheckMdnRequest login = new CheckMdnRequest(false);
        login.setContext(RuntimeEnvironment.getApplication());
        login.setListener(new DataListener<LoginOidcVerifyData>() {
            @Override
            public void onData(LoginOidcVerifyData data) {
                answer[0] = data;
            }
        });
        ServerRequestSender.getInstance().send(login);
        if (!await(() -> answer[0] != null)) {
            throw new AssertionError("no answer to the MDN sign-in");
        }
    }

    /** Runs the main looper, the network threads getting real time, until done (15 s at most); says if it is. */
    public static boolean await(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return done.getAsBoolean();
    }

    /**
     * A new app process: Robolectric runs every test in one JVM, so the app's process-wide
     * singletons that hold a sign-in or the previous run's application context start empty again.
     */
    public static void newProcess() {
        PolicyManager.release();
        ReflectionHelpers.setStaticField(SessionState.class, "instance", null);
        ReflectionHelpers.setStaticField(ServerInterface.class, "instance", null);
        ReflectionHelpers.setStaticField(NetworkResponseHandler.class, "instance", null);
        // the clock starts again with each test: a tap time kept from the last one would read as
        // a double tap and drop every tap
        ReflectionHelpers.setStaticField(UiUtil.class, "lastClickTime", 0L);
    }

    /** Launches MainActivity from the launcher, or for the link when it is not empty. */
    public AppRunner launch(String link) {
        Intent intent;
        if (TextUtils.isEmpty(link)) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        open(intent, null, -1);
        return settle();
    }

    /** Runs the app until nothing changes on screen for a while (or a time cap is reached). */
    public AppRunner settle() {
        long end = System.currentTimeMillis() + 90_000;
        String last = null;
        int quiet = 0;
        while (quiet < 25 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            boolean changed = follow();
            String now = signature();
            if (changed || !now.equals(last)) {
                quiet = 0;
                last = now;
            } else {
                quiet++;
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        report();
        return this;
    }

    /** A drawn frame of the top window, as the display would take it (scrolls settle while drawn). */
    private void frame() {
        Activity a = top();
        if (a == null || a.isFinishing()) {
            return;
        }
        View root = a.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            if (canvas == null || canvas.getWidth() != root.getWidth() || canvas.getHeight() != root.getHeight()) {
                canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            }
            root.draw(canvas);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The intents the app sent to outside apps (SMS, browser, store), in order. */
    public List<Intent> outside() {
        return outside;
    }

    /** Every activity class the app started, in order. */
    public List<Class<?>> started() {
        return started;
    }

    public void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Taps the view showing this text (or the row holding it), on a dialog first, else on the top
     * activity.
     */
    public void tap(String text) {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) {
            roots.add(0, d.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            View v = withText(root, text);
            if (v != null) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                click(v);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on screen: " + texts());
    }

    private static View withText(View v, String text) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees on the top activity, then on the dialogs shown over it. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity a = top();
        if (a != null) {
            collect(a.getWindow().getDecorView(), out);
        }
        for (Dialog d : dialogs()) {
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    public static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                shown.add(d);
            }
        }
        return shown;
    }

    public static void collect(View v, List<String> out) {
        if (v == null || !v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (!TextUtils.isEmpty(t) && v.getGlobalVisibleRect(new Rect())) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The first view of the class in the tree, depth first. */
    public static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The user leaves the app: every activity still open finishes (the app's own teardown runs),
     * and the process goes away, so the next test in this JVM finds no sign-in left behind.
     */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            try {
                e.controller.get().finish();
                e.controller.pause().stop().destroy();
            } catch (RuntimeException ignore) {
                // an activity that already went away
            }
        }
        stack.clear();
        newProcess();
    }

    private String signature() {
        StringBuilder sb = new StringBuilder();
        for (Entry e : stack) {
            sb.append(e.controller.get().getClass().getSimpleName()).append('>');
        }
        sb.append(dialogs().size()).append('|');
        // digits change with every tick of a count-down, not with the content
        for (String t : texts()) {
            sb.append(t.replaceAll("[0-9]", "")).append('\n');
        }
        return sb.toString();
    }

    /** One step of Android's part: finished activities go, started ones come. */
    private boolean follow() {
        boolean changed = false;
        // started ones first: Android destroys a finished activity after the next one is up
        Application app = RuntimeEnvironment.getApplication();
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() == null) {
                outside.add(next.intent);
                continue; // an outside app (browser, store, KakaoTalk): not on this device
            }
            open(next.intent, top, next.requestCode);
            top = stack.get(stack.size() - 1);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.controller.get().isFinishing()) {
                finish(e);
                changed = true;
            }
        }
        return changed;
    }

    private void open(Intent intent, Entry from, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        started.add(cls);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() == cls) {
                    while (stack.size() > i + 1) {
                        Entry above = stack.get(stack.size() - 1);
                        above.controller.get().finish();
                        finish(above);
                    }
                    Entry e = stack.get(i);
                    e.intent = intent;
                    e.controller.newIntent(intent);
                    e.controller.restart().resume().windowFocusChanged(true);
                    e.reported = false;
                    return;
                }
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            report();
            below.controller.windowFocusChanged(false).pause().stop();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        Entry e = new Entry(c, intent, requestCode >= 0 ? from : null, requestCode);
        stack.add(e);
        c.setup();
        if (!c.get().isFinishing()) {
            c.windowFocusChanged(true);
        }
    }

    private void finish(Entry e) {
        report();
        int index = stack.indexOf(e);
        boolean wasTop = index == stack.size() - 1;
        Activity a = e.controller.get();
        ShadowActivity sa = shadowOf(a);
        try {
            e.controller.pause().stop().destroy();
        } catch (RuntimeException ignore) {
            // the app finished it from onCreate: Robolectric has nothing left to pause
        }
        stack.remove(e);
        if (e.parent != null && stack.contains(e.parent)) {
            shadowOf(e.parent.controller.get()).receiveResult(e.intent, sa.getResultCode(), sa.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            Entry now = stack.get(stack.size() - 1);
            if (!now.controller.get().isFinishing()) {
                now.controller.restart().resume().windowFocusChanged(true);
                now.reported = false;
            }
        }
    }

    private void report() {
        if (listener == null || stack.isEmpty()) {
            return;
        }
        Entry e = stack.get(stack.size() - 1);
        if (!e.reported) {
            e.reported = true;
            listener.onScreen(e.controller.get());
        }
    }
}
