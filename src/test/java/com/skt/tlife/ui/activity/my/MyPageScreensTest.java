package com.skt.tlife.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.skt.core.serverinterface.data.my.mission.MissionStateData;
import com.skt.core.serverinterface.data.my.setting.ENotiID;
import com.skt.core.session.SessionState;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.Screens;
import com.skt.tlife.ui.activity.benefit.BenefitDetailActivity;
import com.skt.tlife.ui.activity.mission.MissionZoneActivity;
import com.skt.tlife.ui.activity.my.benefit.BenefitBoxActivity;
import com.skt.tlife.ui.activity.my.missionsituation.MissionPagerAdapter;
import com.skt.tlife.ui.activity.my.missionsituation.MissionSituationFragment;
import com.skt.tlife.ui.activity.my.setting.BenefitBoxPasswordActivity;
import com.skt.tlife.ui.activity.my.setting.SettingActivity;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.fragment.purchase.PurchaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import replacement.ServiceServer;

/** My page: benefit box (202) and its password gate (20401), tickets (201), mission situation (203). */
@RunWith(RobolectricTestRunner.class)
public class MyPageScreensTest {

    private AppRunner app;

    @Before
    public void start() {
        app = Screens.home();
    }

    @After
    public void stop() {
        Screens.stop(app);
    }

    /** Job: a notification switch is saved on the service and shows so when settings open again. */
    @Test
    public void settingSwitchIsSavedAndReadBack() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 393216, 393216, 393216); // 4 KB blocks
        SettingActivity setting = Screens.open(app, LaunchArgs.createLandingArgs(204));
        assertEquals("1.5 GB free", ((TextView) setting.findViewById(R.id.mMyInMemoryTV)).getText().toString());
        CheckBox expiry = setting.findViewById(R.id.mNOTI_ID_EXPIRED);
        assertTrue(expiry.isChecked());
        app.click(expiry);
        assertEquals("N", member().getAsJsonObject("settings").get(ENotiID.NOTI_ID_EXPIRED.getCode()).getAsString());

        setting.finish();
        app.settle();
        setting = Screens.open(app, LaunchArgs.createLandingArgs(204));
        assertFalse(((CheckBox) setting.findViewById(R.id.mNOTI_ID_EXPIRED)).isChecked());

        // the item on again, then all notices off and on: the master stays at hand, the item as set
        app.click(setting.findViewById(R.id.mNOTI_ID_EXPIRED));
        CheckBox all = setting.findViewById(R.id.mMyNoitceCB);
        app.click(all);
        assertEquals("N", member().getAsJsonObject("settings").get(ENotiID.NOTI_ID_SERVICE_ALL.getCode()).getAsString());
        assertTrue(all.isShown());
        app.click(all);
        assertEquals("Y", member().getAsJsonObject("settings").get(ENotiID.NOTI_ID_SERVICE_ALL.getCode()).getAsString());
        assertEquals("Y", member().getAsJsonObject("settings").get(ENotiID.NOTI_ID_EXPIRED.getCode()).getAsString());
        assertTrue(setting.findViewById(R.id.mNOTI_ID_EXPIRED).isShown());
    }

    /** Job: the box password is set, changed and turned off from settings, and guards the box. */
    @Test
    public void boxPasswordSetChangeAndOff() {
        SettingActivity setting = Screens.open(app, LaunchArgs.createLandingArgs(204));
        app.click(setting.findViewById(R.id.mMybenefitPassCB));
        app.click(setting.findViewById(R.id.passwordRL));
        pin("1234");
        pin("1234");
        assertEquals("1234", member().get("boxPwd").getAsString());
        assertTrue(app.top() == setting);

        // change: the current PIN first, then the new one twice
        app.click(setting.findViewById(R.id.passwordRL));
        pin("1234");
        pin("5678");
        pin("5678");
        assertEquals("5678", member().get("boxPwd").getAsString());

        // the box asks for it; a wrong PIN keeps it closed
        setting.finish();
        app.settle();
        Screens.open(app, LaunchArgs.createHomePanelOnlyArgs(100, 0));
        pin("1234");
        assertTrue(Screens.shown(app), app.top() instanceof BenefitBoxPasswordActivity);
        pin("5678");
        assertTrue(app.top() instanceof BenefitBoxActivity);
        assertTrue(Screens.shown(app).contains("Welcome drink"));
        app.top().finish();
        app.settle();

        // off: confirm, then the PIN
        setting = Screens.open(app, LaunchArgs.createLandingArgs(204));
        app.click(setting.findViewById(R.id.mMybenefitPassCB));
        Screens.press(app, R.id.btn_positive);
        pin("5678");
        assertEquals("", member().get("boxPwd").getAsString());
        assertFalse(((CheckBox) setting.findViewById(R.id.mMybenefitPassCB)).isChecked());
    }

    /** Job: a forgotten box password is reset after the phone number is confirmed by SMS. */
    @Test
    public void forgottenBoxPasswordIsResetBySms() {
        member().addProperty("boxPwd", "1234");
        SessionState.getInstance().getOidcVerifyData().setBoxPwYn(true);
        Screens.open(app, LaunchArgs.createHomePanelOnlyArgs(100, 0));
        assertTrue(app.top() instanceof BenefitBoxPasswordActivity);

        app.click(app.top().findViewById(R.id.resetPasswordBT));
        ((EditText) app.top().findViewById(R.id.phoneET)).setText("010-1234-5678"); // as typed, dashes and all
        app.click(app.top().findViewById(R.id.sendOtpNumBT));
        JsonArray sms = ServiceServer.service().state().getAsJsonArray("sms");
        String code = sms.get(sms.size() - 1).getAsJsonObject().get("text").getAsString();
        ((EditText) app.top().findViewById(R.id.otpNumET)).setText(code);
        app.click(app.top().findViewById(R.id.confirmBT));
        Screens.press(app, R.id.btn_positive);

        assertEquals("", member().get("boxPwd").getAsString());
        assertFalse(SessionState.getInstance().getOidcVerifyData().isBoxPwYn());
        // a new one is asked for, and the box opens with it
        pin("2468");
        pin("2468");
        assertEquals("2468", member().get("boxPwd").getAsString());
        assertTrue(app.top() instanceof BenefitBoxActivity);
    }

    /** Job: back from the SMS check while its count-down runs returns to the password screen. */
    @Test
    public void backFromTheSmsCheckDuringItsCountDown() throws Exception {
        member().addProperty("boxPwd", "1234");
        SessionState.getInstance().getOidcVerifyData().setBoxPwYn(true);
        Screens.open(app, LaunchArgs.createHomePanelOnlyArgs(100, 0));
        app.click(app.top().findViewById(R.id.resetPasswordBT));
        ((EditText) app.top().findViewById(R.id.phoneET)).setText("010-1234-5678");
        app.click(app.top().findViewById(R.id.sendOtpNumBT));

        app.top().onBackPressed();
        Thread.sleep(1100); // a tick of the count-down comes in while back is handled
        app.settle();
        assertTrue(app.top() instanceof BenefitBoxPasswordActivity);
        assertTrue(app.top().findViewById(R.id.resetPasswordBT) != null);
    }

    /** Job: the tickets show what was earned and used, by tab, and lead to the missions. */
    @Test
    public void ticketsListByTab() {
        Activity tickets = Screens.open(app, LaunchArgs.createLandingArgs(201));
        assertEquals("20", ((TextView) tickets.findViewById(R.id.mTotalTicketCnt)).getText().toString());
        String shown = Screens.shown(app);
        assertTrue(shown.contains("Welcome tickets"));
        assertTrue(shown, shown.contains("2024.02.20"));

        TabLayout tabs = tickets.findViewById(R.id.mTablayout);
        tabs.getTabAt(2).select(); // used
        app.settle();
        assertFalse(Screens.shown(app).contains("Welcome tickets"));

        app.tap(tickets.getString(R.string.label_earn_tickets));
        assertTrue(app.top() instanceof MissionZoneActivity);
    }

    /** Job: missions in progress and succeeded, counted and listed by tab. */
    @Test
    public void missionSituationByTab() {
        Activity situation = Screens.open(app, LaunchArgs.createLandingArgs(203));
        TabLayout tabs = situation.findViewById(R.id.mTablayout);
        tabs.getTabAt(1).select();
        app.settle();
        ViewPager pages = situation.findViewById(R.id.mPager);
        MissionSituationFragment succeeded = (MissionSituationFragment) ((MissionPagerAdapter) pages.getAdapter()).getItem(1);
        ListView list = succeeded.getView().findViewById(R.id.TICKETLIST);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Preferred categories",
                ((MissionStateData.MissionStateListInfo) list.getAdapter().getItem(0)).getMissionNm());
        assertEquals("1", ((TextView) situation.findViewById(R.id.tabTwoCountTV)).getText().toString().trim());
        assertTrue(Screens.shown(app).contains("Preferred categories")); // the row is on screen
    }

    /** Scrolled to the end of a full page, the list keeps its rows and adds the next page below. */
    @Test
    public void missionSituationAddsTheNextPage() throws Exception {
        JsonArray missions = member().getAsJsonArray("missions");
        for (int i = 0; i < 30; i++) {
            JsonObject more = missions.get(0).getAsJsonObject().deepCopy();
            more.addProperty("msId", "M007");
            missions.add(more);
        }
        Activity situation = Screens.open(app, LaunchArgs.createLandingArgs(203));
        ((TabLayout) situation.findViewById(R.id.mTablayout)).getTabAt(1).select();
        app.settle();
        ViewPager pages = situation.findViewById(R.id.mPager);
        MissionSituationFragment succeeded = (MissionSituationFragment) ((MissionPagerAdapter) pages.getAdapter()).getItem(1);
        ListView list = succeeded.getView().findViewById(R.id.TICKETLIST);
        assertEquals(30, list.getAdapter().getCount());

        // the user scrolls to the last row and lets go
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) listener.get(list);
        scroll.onScroll(list, 22, 8, 30);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        app.settle();

        assertEquals(31, list.getAdapter().getCount());
        assertEquals("Spring catalogue", ((MissionStateData.MissionStateListInfo) list.getAdapter().getItem(0)).getMissionNm());
        assertEquals("Preferred categories",
                ((MissionStateData.MissionStateListInfo) list.getAdapter().getItem(30)).getMissionNm());
    }

    /** Types a PIN on the password screen on top. */
    private void pin(String digits) {
        EditText field = app.top().findViewById(R.id.hiddenET);
        field.setText(digits);
        app.settle();
    }

    private static JsonObject member() {
        return ServiceServer.service().member(AppRunner.KNOWN_MDN);
    }

    /** Job: the box lists coupons, contents and purchases; a coupon opened from it is used, a purchased one only itself. */
    @Test
    public void benefitBoxListsAndUsesACoupon() {
        JsonObject coupon = ServiceServer.service().member(AppRunner.KNOWN_MDN)
                .getAsJsonArray("coupons").get(0).getAsJsonObject();
        BenefitBoxActivity box = Screens.open(app, LaunchArgs.createHomePanelOnlyArgs(100, 0));
        assertTrue(Screens.shown(app).contains("Welcome drink"));

        TabLayout tabs = box.findViewById(R.id.tabHeaderTL);
        tabs.getTabAt(2).select();
        app.settle();
        assertTrue(Screens.shown(app).contains("Movie ticket"));
        // the paid purchase counts down to its end date
        long left = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2099, 12, 31));
        assertTrue(Screens.shown(app), Screens.shown(app).contains("D-" + left));
        // its details: the order the member holds, and its cancel button
        app.tap("Movie ticket");
        assertTrue(app.top() instanceof BenefitDetailActivity);
        assertEquals("O0000000001", ((TextView) app.top().findViewById(R.id.orderNumTV)).getText().toString());
        assertTrue(app.top().findViewById(R.id.paymentButton2BT).isShown());
        // its coupon used on the benefit's detail: the purchase is used, the noodle coupon is not
        Screens.open(app, LaunchArgs.createCouponArgs("B004", null, null));
        app.tap("쿠폰사용하기");
        Screens.press(app, R.id.btn_positive);
        assertEquals("DP21002", member().getAsJsonArray("purchases").get(0).getAsJsonObject().get("useStatusCd").getAsString());
        assertEquals("DP21001", coupon.get("useStatusCd").getAsString());
        app.top().onBackPressed();
        app.settle();
        app.top().onBackPressed();
        app.settle();
        assertTrue(app.top() == box);

        tabs.getTabAt(0).select();
        app.settle();
        app.tap("20% off any noodle bowl");
        assertTrue(app.top() instanceof BenefitDetailActivity);
        app.tap("쿠폰사용하기");
        Screens.press(app, R.id.btn_positive);
        assertEquals("DP21002", coupon.get("useStatusCd").getAsString());
        app.top().onBackPressed();
        app.settle();
        assertTrue(app.top() == box);

        tabs.getTabAt(1).select();
        app.settle();
        assertTrue(Screens.shown(app).contains("Harbour Lights (3 of 3)"));
    }

    /** A purchase with no end date, bound in a row that showed the other purchase: its row shows no date. */
    @Test
    public void aReusedPurchaseRowShowsNoOldDate() {
        member().getAsJsonArray("purchases").get(0).getAsJsonObject().addProperty("exchgEndDt", "");
        BenefitBoxActivity box = Screens.open(app, LaunchArgs.createHomePanelOnlyArgs(100, 0));
        ((TabLayout) box.findViewById(R.id.tabHeaderTL)).getTabAt(2).select();
        app.settle();
        RecyclerView list = purchases(box.getWindow().getDecorView());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        TextView date = row.itemView.findViewById(R.id.benefitBoxPeriodDateTV);
        assertFalse(date.getText().toString().isEmpty());

        // the row scrolled away and reused for the second purchase
        list.getAdapter().onBindViewHolder(row, 1);
        assertEquals("", date.getText().toString());
    }

    private static RecyclerView purchases(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof PurchaseAdapter) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = purchases(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
