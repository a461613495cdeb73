package com.skt.tlife.ui.activity.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.data.setting.ItemSettings;
import com.skt.tlife.dialog.ViralShare;
import com.skt.tlife.ui.activity.Screens;
import com.skt.tlife.ui.args.LaunchArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import replacement.ServiceServer;

/** Mission zone (130), mission detail (13001) and attendance check (120), from the start. */
@RunWith(RobolectricTestRunner.class)
public class MissionScreensTest {

    private AppRunner app;

    @Before
    public void start() {
        app = Screens.home();
    }

    @After
    public void stop() {
        Screens.stop(app);
    }

    /** Job: the mission list comes in pages of 30 as it scrolls, and re-sorts by the chosen order. */
    @Test
    public void missionZonePagesAndSorts() {
        JsonArray missions = ServiceServer.service().state().getAsJsonArray("missions");
        int seeded = missions.size() - 1; // the check-in mission shows in the header, not the list
        for (int i = 0; i < 40; i++) {
            JsonObject m = missions.get(1).getAsJsonObject().deepCopy();
            m.addProperty("msId", "X" + i);
            m.addProperty("msNm", "Extra mission " + i);
            m.addProperty("saveTicketCnt", i);
            m.addProperty("dpStartDt", "2020-01-01 00:00:00");
            missions.add(m);
        }
        MissionZoneActivity zone = Screens.open(app, LaunchArgs.createLandingArgs(130));
        MissionListPresenter presenter = ReflectionHelpers.getField(zone, "presenter");
        RecyclerView list = zone.findViewById(R.id.recyclerview);
        assertEquals(30, presenter.getMissionList().size());
        final int[] inserted = new int[2];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
        assertEquals(seeded + 40, presenter.getMissionList().size());
        // the second page's rows are reported where they were added: after two headers and 30 rows
        assertEquals(32, inserted[0]);
        assertEquals(seeded + 10, inserted[1]);

        list.scrollToPosition(0);
        app.settle();
        app.click(zone.findViewById(R.id.sortSpinnerTV));
        Screens.choose(app, 2); // 적립 티켓 높은 순
        assertEquals("Extra mission 39", presenter.getMissionList().get(0).getMsNm());
        assertTrue(Screens.shown(app).contains("적립 티켓 높은 순"));
    }

    /** Job: the check-in calendar stamps today and counts the ticket; a second check-in is refused. */
    @Test
    public void attendanceCheckStampsTodayAndAddsATicket() {
        JsonObject member = ServiceServer.service().member(AppRunner.KNOWN_MDN);
        int tickets = member.get("tickets").getAsInt();
        AttendanceCheckActivity check = Screens.open(app, LaunchArgs.createMissionTicketArgs(130, "M001", "TM001"));
        TextView count = check.findViewById(R.id.checkTicketValueTV);
        assertEquals("0", count.getText().toString());

        app.click(check.findViewById(R.id.checkPannelConfirmBT));
        Screens.press(app, R.id.btn_positive);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(member.getAsJsonArray("attendance").toString().contains(today));
        assertEquals(tickets + 1, member.get("tickets").getAsInt());
        assertEquals("1", count.getText().toString());
        GridView days = check.findViewById(R.id.gridviewGV);
        int stamped = 0;
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            ItemSettings day = (ItemSettings) days.getAdapter().getItem(i);
            if (day.isVisible()) {
                stamped++;
                assertEquals(today, day.getName());
                // the stamp stays in its day's cell: the grid's rows keep one height
                assertEquals(days.getChildAt(0).getHeight(),
                        days.getChildAt(i - days.getFirstVisiblePosition()).getHeight());
            }
        }
        assertEquals(1, stamped);
        // the page's own button no longer offers the check-in
        assertFalse(check.findViewById(R.id.checkPannelConfirmBT).isEnabled());

        app.click(check.findViewById(R.id.checkPannelConfirmBT));
        assertTrue(Screens.shown(app).contains(check.getString(R.string.check_already_completed2)));
        assertEquals(tickets + 1, member.get("tickets").getAsInt());
    }

    /** Job: a check-in made while last month is shown reopens this month with this month's count. */
    @Test
    public void attendanceCheckFromLastMonthShowsThisMonthsCount() {
        AttendanceCheckActivity check = Screens.open(app, LaunchArgs.createMissionTicketArgs(130, "M001", "TM001"));
        app.click(check.findViewById(R.id.checkYearArrowLeftIV));

        app.click(check.findViewById(R.id.checkPannelConfirmBT));
        Screens.press(app, R.id.btn_positive);
        assertEquals("1", ((TextView) check.findViewById(R.id.checkTicketValueTV)).getText().toString());
    }

    /** Job: a member answers the quiz mission; the answer is saved and its tickets paid. */
    @Test
    public void missionDetailAnswerEarnsTheTickets() {
        Screens.fullAccount();
        JsonObject member = ServiceServer.service().member(AppRunner.KNOWN_MDN);
        int tickets = member.get("tickets").getAsInt();
        MissionDetailActivity detail = Screens.open(app, LaunchArgs.createMissionArgs(130, "M004", "TM004"));
        // its title's room starts where BACK ends, not under it
        assertEquals(detail.findViewById(R.id.backBT).getRight(), detail.findViewById(R.id.titleTV).getLeft());
        ListView options = detail.findViewById(R.id.missionDetailSurveySelectPannelQuestionsLV);
        app.click(options.getChildAt(1).findViewById(R.id.missionDetailSurveySelectListItemRB));

        app.click(detail.findViewById(R.id.missionDetailConfirmBT));
        Screens.press(app, R.id.btn_positive);

        assertEquals(tickets + 2, member.get("tickets").getAsInt());
        assertTrue(member.getAsJsonArray("missions").toString().contains("\"qustNoNo\":2"));
        assertTrue(Screens.shown(app).contains(detail.getString(R.string.popup_mission_get_ticket_msg, "2")));
    }

    /** Job: sharing the service by SMS opens a mission room and sends its link. */
    @Test
    public void missionShareBySmsSendsTheLink() {
        Screens.fullAccount();
        MissionDetailActivity detail = Screens.open(app, LaunchArgs.createMissionArgs(130, "M001", "TM001"));
        app.click(detail.findViewById(R.id.missionDetailConfirmBT));
        app.click(Screens.dialog().findViewById(R.id.smsBT));

        Intent sms = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String seq = ServiceServer.service().member(AppRunner.KNOWN_MDN).getAsJsonArray("missions")
                .get(1).getAsJsonObject().get("usrSelectSeq").getAsString();
        assertTrue(sms.getStringExtra("sms_body").contains(ViralShare.buildViralUrl(Long.parseLong(seq))));
    }

    /**
     * Job: the invite mission opens before its challenge; the challenge opens a room shared by
     * KakaoTalk, a friend joins it from the link, and the goal reached gives its coupon.
     */
    @Test
    public void inviteMissionRoomIsJoinedAndPaysItsCoupon() {
        Screens.fullAccount();
        PackageInfo kakao = new PackageInfo();
        kakao.packageName = "com.kakao.talk";
        kakao.versionCode = 1500;
        shadowOf(app.top().getPackageManager()).installPackage(kakao);
        for (JsonElement mission : ServiceServer.service().state().getAsJsonArray("missions")) {
            if ("M008".equals(mission.getAsJsonObject().get("msId").getAsString())) {
                mission.getAsJsonObject().addProperty("goalCnt", 1); // one friend is enough here
            }
        }
        MissionDetailActivity detail = Screens.open(app, LaunchArgs.createMissionArgs(130, "M008", ""));
        assertEquals(detail.getString(R.string.mission_detail_mission_button_participation),
                ((TextView) detail.findViewById(R.id.missionDetailConfirmBT)).getText().toString());
        app.click(detail.findViewById(R.id.missionDetailConfirmBT));
        Screens.press(app, R.id.btn_positive); // share the link by KakaoTalk
        JsonObject room = ServiceServer.service().member(AppRunner.KNOWN_MDN).getAsJsonArray("missions")
                .get(1).getAsJsonObject();
        String text = app.outside().get(app.outside().size() - 1).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("msId=M008&setRank=2&usrSelectSeq=" + room.get("usrSelectSeq").getAsString()));

        // the friend opens the link on their phone and joins
        app.close();
        AppRunner.device("01098765432");
        app = new AppRunner().launch("tlife://launch?" + text.substring(text.indexOf("channel=")));
        Screens.fullAccount();
        app.click(app.top().findViewById(R.id.missionDetailConfirmBT));
        assertEquals("MS00302", room.get("msStatCd").getAsString());
        Screens.press(app, R.id.btn_positive); // the friend, a member of the room, sees it succeed
        assertEquals(detail.getString(R.string.mission_detail_mission_button_participation_success),
                ((TextView) app.top().findViewById(R.id.missionDetailConfirmBT)).getText().toString());

        // the inviter takes the coupon from the succeeded missions
        app.close();
        app = Screens.home();
        Screens.fullAccount();
        Activity situation = Screens.open(app, LaunchArgs.createLandingArgs(203));
        ((TabLayout) situation.findViewById(R.id.mTablayout)).getTabAt(1).select();
        app.settle();
        app.tap("Invite two friends");
        app.tap(situation.getString(R.string.mission_detail_mission_button_participation_success));
        assertTrue(Screens.shown(app).contains(situation.getString(R.string.popup_message_mi_be_p10)));
        assertEquals("MS00305", room.get("msStatCd").getAsString());
        assertTrue(ServiceServer.service().member(AppRunner.KNOWN_MDN).getAsJsonArray("coupons").toString()
                .contains("\"missionId\":\"M008\""));
    }

    /** A member signed in only by MDN is asked to switch to a full account and nothing is sent. */
    @Test
    public void simpleLoginMemberIsAskedToSwitchAccount() {
        JsonObject member = ServiceServer.service().member(AppRunner.KNOWN_MDN);
        String before = member.toString();
        MissionDetailActivity detail = Screens.open(app, LaunchArgs.createMissionArgs(130, "M004", "TM004"));
        app.click(detail.findViewById(R.id.missionDetailConfirmBT));

        assertTrue(Screens.shown(app).contains(detail.getString(R.string.popup_tid_transform_msg)));
        assertEquals(before, member.toString());
        assertTrue(app.top() == detail);
    }
}
