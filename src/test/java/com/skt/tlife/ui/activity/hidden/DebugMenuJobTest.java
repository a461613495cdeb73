/*
 * Drives the app's hidden debug screens under Robolectric against the replacement ServiceServer,
 * and checks what each item leaves in the server's state, in TestState or in the debug log. setUp
 * starts the server, sets the device to the known MDN and turns debug logging on; tearDown undoes
 * all three. Each test opens its pages through open, which builds the started activity from its
 * intent and keeps the controller in a shared list so tearDown can finish and destroy it. Debug
 * menu items are clicked by row title, and later items read what earlier ones stored in TestState,
 * so the click order in a test matters. Every wait goes through AppRunner.await and fails the test
 * when it returns false.
 */
package com.skt.tlife.ui.activity.hidden;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.skt.common.log.Logger;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.oss.SampleActivity;
import com.skt.tlife.ui.activity.hidden.test.TestState;
import com.skt.tlife.ui.args.LaunchArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import replacement.ServiceServer;

/** The debug menu (page 901) and its dialog samples (page 902). */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuJobTest {

    private Application app;
    /**
     * Holds the controller of each screen a test builds, both from open and from
     * sampleScreenDrawsABarcode, so tearDown can close every one.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceServer.start();
        AppRunner.device(AppRunner.KNOWN_MDN);
        // the debug menu reports what it reads in the debug log
        Logger.debugEnabled = true;
    }

    @After
    public void tearDown() {
        // Each screen is finished first and then walked through pause, stop and destroy, so no
        // activity stays alive into the next test.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.get().finish();
            screen.pause().stop().destroy();
        }
        // Logger.debugEnabled is static, so it is reset here to keep it from carrying into later
        // tests.
        Logger.debugEnabled = false;
        ServiceServer.stop();
    }

    @Test
    public void testItemsSendTheirRequestsAndPassWhatTheyReadToTheNext() throws Exception {
        ListView items = AppRunner.find(open(901).getWindow().getDecorView(), ListView.class);

        click(items, "MDN 인증 & MDN 간편 로그인");
        // The wait holds until the server records a logged-in session, not just until the click
        // returns.
        await(() -> ServiceServer.service().sessions().stream().anyMatch(s -> s.loggedIn));

        click(items, "회원정보 변경");
        await(() -> "Test Name".equals(member().get("nickname").getAsString()));

        click(items, "공지사항 리스트 조회");
        await(() -> TestState.getInstance().getListOffset() > 0);
        // The expected log line ends with the stored offset: an offset of 7 gives "getNoticeSeq:
        // 7".
        String firstNotice = "getNoticeSeq: " + TestState.getInstance().getListOffset();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.trim().endsWith(firstNotice)));

        // the coupon list keeps the first coupon's id, which the coupon use then sends
        click(items, "쿠폰함 리스트 조회");
        await(() -> TestState.getInstance().getSecondaryCode() != null);
        String coupon = TestState.getInstance().getSecondaryCode();
        click(items, "쿠폰 사용하기");
        // Finds the member's coupon whose cpnId is the id the list item stored, then compares its
        // useStatusCd with the expected code.
        await(() -> "DP21002".equals(find(member(), "coupons", "cpnId", coupon).get("useStatusCd").getAsString()));

        // the main feed item reads down to the first time offer's first mission
        click(items, "MAIN 화면 조회");
        await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.trim().endsWith("getMsNm: Invite two friends")));
    }

    /** A member without tickets: the ticket list item reads the empty list, and the next item still runs. */
    @Test
    public void aMemberWithoutTicketsListsNoTicket() {
        ListView items = AppRunner.find(open(901).getWindow().getDecorView(), ListView.class);
        // The member's ticketLog becomes an empty array, and the offset is set to 0 so the later
        // wait can only pass once the notice item has run after the ticket item.
        member().add("ticketLog", new JsonArray());
        TestState.getInstance().setListOffset(0);

        click(items, "MDN 인증 & MDN 간편 로그인");
        await(() -> ServiceServer.service().sessions().stream().anyMatch(s -> s.loggedIn));
        // No wait follows the ticket item; the notice wait below covers it.
        click(items, "나의 티켓 조회");
        click(items, "공지사항 리스트 조회");
        await(() -> TestState.getInstance().getListOffset() > 0);
    }

    @Test
    public void dialogSampleOpensADialogForEachSample() {
        Activity samples = open(902);
        int[] buttons = {R.id.oneBtnDefaultMsgBT, R.id.twoBtnDefaultMsgBT, R.id.defaultListBT, R.id.alertAndSubMsgBT,
                R.id.confirmAndSubMsgBT, R.id.logoutBT, R.id.mdnLoginBT, R.id.ticketChargBT, R.id.shareServiceBT,
                R.id.referralCodeBT, R.id.whetherNotiBT};
        List<Dialog> shown = new ArrayList<>();
        for (int id : buttons) {
            // Moves the main looper clock a second forward before each click, then runs what the
            // click posted with idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(samples.findViewById(id).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            assertNotNull(latest);
            assertTrue(latest.isShowing());
            for (Dialog earlier : shown) {
                // The button's resource entry name is the failure message, so a button whose
                // dialog matches an earlier one is named.
                assertNotSame(app.getResources().getResourceEntryName(id), earlier, latest);
            }
            shown.add(latest);
            latest.dismiss();
        }
    }

    /** The OSS sample screen draws the barcode of the number typed. */
    @Test
    public void sampleScreenDrawsABarcode() {
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class).setup();
        screens.add(controller);
        Activity sample = controller.get();
        ((TextView) sample.findViewById(R.id.SP_ET_BARCODE_INPUT)).setText("8801234567890");
        assertTrue(sample.findViewById(R.id.SP_BT_BARCODE_ACTION).performClick());
        ImageView barcode = sample.findViewById(R.id.SP_IV_BARCODE_IMAGE);
        await(() -> barcode.getDrawable() != null);
    }

    /** Opens the page as the app's screens do, through the page registry, and shows it. */
    private Activity open(int page) {
        // The application is the launch context, so the intent is read back from the shadow and
        // built with those extras rather than started by the system.
        PageRegistry.getInstance().launchPage(app, LaunchArgs.createLandingArgs(page));
        Intent started = shadowOf(app).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, started).setup();
            screens.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    private static void click(ListView items, String title) {
        for (int p = 0; p < items.getAdapter().getCount(); p++) {
            // Rows are built fresh with a null convert view, and each row is read as a TextView;
            // the first row whose text equals the title is clicked, with its position as the id.
            View row = items.getAdapter().getView(p, null, items);
            if (title.equals(((TextView) row).getText().toString())) {
                items.performItemClick(row, p, p);
                return;
            }
        }
        // No row matching the title fails the test.
        throw new AssertionError("no row " + title);
    }

    private static JsonObject member() {
        return ServiceServer.service().member(AppRunner.KNOWN_MDN);
    }

    private static JsonObject find(JsonObject owner, String list, String key, String value) {
        for (JsonElement e : owner.getAsJsonArray(list)) {
            // Values are compared as strings, and the first matching element is returned.
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + value + " in " + list);
    }

    private static void await(BooleanSupplier done) {
        assertTrue(AppRunner.await(done));
    }
}
