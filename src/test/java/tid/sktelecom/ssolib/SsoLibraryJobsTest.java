/*
 * Drives the sign-in library under Robolectric, mostly through the app's SsoManager and partly
 * through its own classes, checking startup, a login refused by the pinned server key, the
 * stored-account screen, overlapping logins, the bind service, the sign-in page's query and
 * partner token sync. Before each test, freshProcess clears SSOInterface's static state by
 * reflection, so every test begins as a new process would. Answers come back through callbacks,
 * often from worker threads. So run stores each answer in an AtomicReference and waits with
 * AppRunner.await, while idle and tap drain the main looper and then give those threads a short
 * pause.
 */
package tid.sktelecom.ssolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.skt.core.sso.SsoManager;
import com.skt.tlife.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacement.ServiceServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.manager.PackageSyncManager;
import tid.sktelecom.ssolib.manager.ServerKeyTrustManager;
import tid.sktelecom.ssolib.repository.PreferenceStore;
import tid.sktelecom.ssolib.service.ReceiverService;

/** The sign-in library's jobs, entered through the app's SsoManager. */
@RunWith(RobolectricTestRunner.class)
// a plain Application: the app's own start would initialise the library and leave its app-list
// request running into the statics reset below
@Config(application = Application.class)
public class SsoLibraryJobsTest {

    /**
     * The Robolectric application, fetched after the reset; tests use it as the library's context
     * and to reach its database.
     */
    private Application app;

    /**
     * Each listed name must be a static field of SSOInterface, or getDeclaredField throws and
     * every test fails before it starts; the target is null because the fields are static.
     */
    @Before
    public void freshProcess() throws Exception {
        // the library keeps its state in statics; each test starts as a new process would
        for (String name : new String[] {"initialized", "pendingListener", "dbHandler", "manager", "httpClient", "context"}) {
            Field f = SSOInterface.class.getDeclaredField(name);
            f.setAccessible(true);
            // initialized gets Boolean.FALSE rather than null, a value reflection can also store
            // into a primitive boolean field; the other five are cleared to null.
            f.set(null, "initialized".equals(name) ? Boolean.FALSE : null);
        }
        Field ready = SSOInterface.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.set(null, Boolean.TRUE);
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void initialisesAtStartWithTheNativeStandIn() {
        // With the library not yet initialised in this process, ssoLogin answers 1001, which run
        // waits for.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("1001", run(r -> new SsoManager().ssoLogin(activity, oidc(), r)).get("error"));

        new SsoManager().initializeSDK2(app, "client", "app", false, false);

        // initialised: with no stored session the answer is "no tokens", not "not initialised"
        assertEquals("1201", run(r -> new SsoManager().ssoLogin(activity, oidc(), r)).get("error"));
        // After initialisation, with no app list saved in this test, the stored app-list version
        // reads "0".
        assertEquals("0", SSOInterface.getPackageListVersion());
    }

    @Test
    public void idPasswordLoginStopsWhereTheSignInServerIsRefused() throws Exception {
        // The local server is started before initialisation and stopped in finally, so a failed
        // assertion does not leave it running for later tests.
        ServiceServer.start();
        try {
            new SsoManager().initializeSDK2(app, "client", "app", false, false);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

            HashMap<String, String> result = run(r -> new SsoManager().loginIdPass(activity, oidc(), r));

            // the library's pinned key refuses this machine's server: no RSA key, login failed
            assertEquals("1103", result.get("error"));
            // The refused login stores nothing, so the token count stays 0.
            assertEquals(0, SSOInterface.getDBHandler(app).getTokenCount());
            KeyStore served = KeyStore.getInstance("PKCS12");
            // Loads the PKCS12 store named by the javax.net.ssl.trustStore property, with password
            // changeit, to take this machine's server certificate and show directly that
            // ServerKeyTrustManager rejects it.
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                served.load(in, "changeit".toCharArray());
            }
            // Only the certificate under the first alias is used, as a one-element chain; an empty
            // store would throw NoSuchElementException here.
            X509Certificate[] chain = {(X509Certificate) served.getCertificate(served.aliases().nextElement())};
            assertThrows(CertificateException.class, () -> new ServerKeyTrustManager().checkServerTrusted(chain, "RSA"));
        } finally {
            ServiceServer.stop();
        }
    }

    @Test
    public void accountScreenListsStoredAccountsAndLogsOneOut() {
        new SsoManager().initializeSDK2(app, "client", "app", false, false);
        // Two shared sessions (last argument false), alice at 1000 and bob at 2000, give ssoLogin
        // accounts to offer, so it opens the account screen instead of answering.
        SSOInterface.getDBHandler(app).saveToken("alice", "sess-a", "token-a", "Y", 1000L, false);
        SSOInterface.getDBHandler(app).saveToken("bob", "sess-b", "token-b", "N", 2000L, false);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        new SsoManager().ssoLogin(caller, oidc(), r -> { });
        // The library starts SSOActivity from the caller; building the screen from that same
        // intent gives it the extras the library put in.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(SSOActivity.class.getName(), started.getComponent().getClassName());
        SSOActivity screen = Robolectric.buildActivity(SSOActivity.class, started).setup().get();
        ViewGroup rows = screen.findViewById(R.id.ssolib_layout_account_list_body);
        assertEquals(2, rows.getChildCount());
        assertTrue(texts(rows).contains("alice"));
        assertTrue(texts(rows).contains("bob"));

        // alice's logout icon, then "yes" in the confirmation
        View logout = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (texts(row).contains("alice")) {
                // Index 1 of a row is taken as its logout icon, so this depends on the row
                // layout's child order; the loop keeps the last row whose texts include alice.
                logout = row.getChildAt(1);
            }
        }
        // tap sends a real down and up touch pair rather than calling performClick, so listeners
        // on touches as well as on clicks receive it.
        tap(logout);
        // the confirmation names the account it logs out
        TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.ssolib_popup_textview_body);
        assertTrue(ask.getText().toString().contains("alice"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ssolib_popup_btn_right).performClick();

        // The logout deletes in the background: wait until at most one token remains, then idle so
        // that updates posted to the main thread run before the rows are counted.
        AppRunner.await(() -> SSOInterface.getDBHandler(app).getTokenCount() <= 1);
        idle();
        assertNull(SSOInterface.getDBHandler(app).getTokenInfo("alice", false));
        // The same rows container now has one child, so the screen updates its list as well as the
        // database.
        assertEquals(1, rows.getChildCount());
        assertTrue(texts(rows).contains("bob"));
    }

    @Test
    public void aSecondLoginWhileTheAccountScreenIsOpenLeavesTheFirstItsAnswer() {
        new SsoManager().initializeSDK2(app, "client", "app", false, false);
        SSOInterface.getDBHandler(app).saveToken("alice", "sess-a", "token-a", "Y", 1000L, false);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<HashMap<String, String>> first = new AtomicReference<>();

        // With alice stored, this login opens the account screen, and first::set stays unanswered
        // until that screen ends.
        new SsoManager().ssoLogin(caller, oidc(), first::set);
        // a second login before the account screen is up is told the first is still running
        assertEquals("1005", run(r -> new SsoManager().ssoLogin(caller, oidc(), r)).get("error"));

        // the first caller's screen still answers it: the user backs out, the caller hears the cancel
        Intent started = shadowOf(caller).getNextStartedActivity();
        ActivityController<SSOActivity> screen =
                Robolectric.buildActivity(SSOActivity.class, started).setup();
        // The navigation icon backs out; pause, stop and destroy then take the screen to its end,
        // after which first must hold 1500.
        screen.get().findViewById(R.id.ssolib_imageview_navi).performClick();
        screen.pause().stop().destroy();
        AppRunner.await(() -> first.get() != null);
        // If await returns with no answer, this fails with a message rather than with a
        // NullPointerException on the next line.
        assertNotNull("the first login never answered", first.get());
        assertEquals("1500", first.get().get("error"));
    }

    @Test
    public void receiverServiceAnswersABindAndRefusesAnUnknownCaller() throws Exception {
        // No initializeSDK2 here: the service and the database are reached directly, and alice's
        // token is the one the calls below ask for.
        SSOInterface.getDBHandler(app).saveToken("alice", "sess-a", "token-a", "Y", 1000L, false);
        ReceiverService service = Robolectric.buildService(ReceiverService.class).create().get();

        // onBind is called directly on the created service, with no binding through the system.
        IBinder binder = service.onBind(new Intent("tid.sktelecom.ssolib.BindService"));
        BindServiceInterface remote = BindServiceInterface.Stub.asInterface(binder);

        assertNotNull(remote.getServiceVersion());
        // the native AuthCheck knows no partner: no token leaves and none is taken in
        assertNull(remote.requestToken("alice", "1.1.0"));
        assertNull(remote.getPackageNames("1.1.0"));
        assertFalse(remote.isAuthorized("1.1.0"));
        assertFalse(remote.verifyCredential("alice", "1.1.0"));
        // The refused calls leave alice's stored token in place.
        assertNotNull(SSOInterface.getDBHandler(app).getTokenInfo("alice", false));
    }

    @Test
    public void signInPageGetsEachValueAsTheAppGaveIt() throws Exception {
        // a phone with its ids readable
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("350000000000001");
        BluetoothAdapter.getDefaultAdapter().setName("My Phone");
        new SsoManager().initializeSDK2(app, "client", "app", false, false);
        // the sign-in server's RSA key, as a previous key fetch left it
        RSAPublicKey key = (RSAPublicKey) KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic();
        PreferenceStore pref = new PreferenceStore(app);
        pref.putEncrypted("PREF_RSA_KID", "kid-1");
        // BigInteger.toByteArray is two's complement, so a modulus with its top bit set keeps a
        // leading zero byte, and that byte is encoded too, as unpadded base64url.
        pref.putEncrypted("PREF_RSA_MODULUS", Base64.getUrlEncoder().withoutPadding().encodeToString(key.getModulus().toByteArray()));
        // The generator's usual exponent 65537 is the bytes 01 00 01, which encode to AQAB.
        pref.putEncrypted("PREF_RSA_EXPONENT", Base64.getUrlEncoder().withoutPadding().encodeToString(key.getPublicExponent().toByteArray()));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> oidc = oidc();
        // A redirect_uri holding ? and & comes back whole only if the library percent-encodes it;
        // left unencoded, the split at & below would cut step=1 off as a separate pair.
        oidc.put("redirect_uri", "http://app.example/cb?from=app&step=1");

        // With a key stored, loginIdPass opens the sign-in page as SSOActivity and passes its
        // query in the parameter extra; the callback is not awaited.
        new SsoManager().loginIdPass(caller, oidc, r -> { });

        Intent page = shadowOf(caller).getNextStartedActivity();
        assertEquals(SSOActivity.class.getName(), page.getComponent().getClassName());
        // the sign-in page reads the query string as a form
        HashMap<String, String> query = new HashMap<>();
        for (String pair : page.getStringExtra("parameter").split("&")) {
            // Limit 2 keeps any = inside a value; every pair is expected to hold an =, and each
            // value is decoded exactly once.
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("http://app.example/cb?from=app&step=1", query.get("redirect_uri"));
        // The space in the Bluetooth name survives one decode whether the library encoded it as +
        // or as %20.
        assertEquals("My Phone", query.get("user_device_name"));
    }

    /** The sign-in page's result query: each value is decoded once, so an encoded % or + stays itself. */
    @Test
    public void loginResultQueryDecodesEachValueOnce() {
        // Worked: %25 decodes to %, giving 100%; in a%2Bb+c the %2B becomes + and the bare +
        // becomes a space. A second decode would turn that + into a space too.
        assertEquals("{\"state\":\"100%\",\"code\":\"a+b c\"}", CommonUtil.queryToJson("state=100%25&code=a%2Bb+c"));
    }

    @Test
    public void tokenSyncWithNoPartnerToAskReportsItsEndOnce() {
        // This app alone is registered in the package table; the listener records only the choice
        // argument of each end report.
        SSOInterface.getDBHandler(app).savePackage(app.getPackageName(), "1");
        List<Integer> ends = new ArrayList<>();
        PackageSyncManager sync = new PackageSyncManager(app, (choice, checked, values) -> ends.add(choice));

        // only this app is listed: nobody to ask
        sync.startSync(new Object[] {1, "alice"});
        // With no other package listed, startSync reports its end once before it returns.
        assertEquals(1, ends.size());

        // a partner that is installed but cannot be bound fails at once: still one end
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.partner.app";
        shadowOf(app.getPackageManager()).installPackage(partner);
        // The partner is installed but its ReceiverService is declared unbindable, so Robolectric
        // fails the library's bind to it at once.
        shadowOf(app).declareComponentUnbindable(new ComponentName("com.partner.app", ReceiverService.class.getName()));
        SSOInterface.getDBHandler(app).savePackage("com.partner.app", "1");
        sync.startSync(new Object[] {1, "alice"});
        // ends accumulates across both syncs, so 2 means the second sync also reported exactly one
        // end before returning.
        assertEquals(2, ends.size());
    }

    /**
     * Starts one library call with the callback that run supplies, so each test can pass the call
     * as a lambda.
     */
    private interface Call {
        void start(SSOInterface.ResultCallback callback);
    }

    /**
     * Turns a callback answer into a return value: the callback stores the map and await waits
     * until it is set. The assertion catches a call that never answers, and a second answer would
     * overwrite the first.
     */
    private static HashMap<String, String> run(Call call) {
        AtomicReference<HashMap<String, String>> result = new AtomicReference<>();
        call.start(result::set);
        AppRunner.await(() -> result.get() != null);
        assertNotNull("no answer from the library", result.get());
        return result.get();
    }

    /**
     * Runs what is queued on the main looper, then sleeps 20 ms for worker threads; anything they
     * post during the sleep waits for the next idle.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20); // the library's requests run on real threads
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Down and up share one timestamp and the centre of the view's visible rect; idle then lets
     * the click's effects run.
     */
    private static void tap(View view) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        idle();
    }

    /**
     * Collects, depth-first and in child order, the text of every TextView, Buttons included since
     * they extend TextView; other leaf views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Builds a fresh map on each call, so a test can change a value, as with redirect_uri above,
     * without touching other tests; each of the seven keys maps to its own name plus -value.
     */
    private static HashMap<String, String> oidc() {
        HashMap<String, String> p = new HashMap<>();
        for (String key : new String[] {"client_id", "client_secret", "redirect_uri", "scope", "response_type", "state", "nonce"}) {
            p.put(key, key + "-value");
        }
        return p;
    }
}
