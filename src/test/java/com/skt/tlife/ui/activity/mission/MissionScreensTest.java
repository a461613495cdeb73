package com.skt.tlife.ui.activity.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.Screens;
import com.skt.tlife.ui.args.LaunchArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        MissionListPresenter presenter = presenter(zone);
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

    private static MissionListPresenter presenter(MissionZoneActivity zone) {
        try {
            java.lang.reflect.Field f = MissionZoneActivity.class.getDeclaredField("presenter");
            f.setAccessible(true);
            return (MissionListPresenter) f.get(zone);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
