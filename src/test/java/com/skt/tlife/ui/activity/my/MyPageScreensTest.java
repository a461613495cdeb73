package com.skt.tlife.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import com.google.gson.JsonObject;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.Screens;
import com.skt.tlife.ui.activity.benefit.BenefitDetailActivity;
import com.skt.tlife.ui.activity.my.benefit.BenefitBoxActivity;
import com.skt.tlife.ui.args.LaunchArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /** Job: the box lists coupons, contents and purchases; a coupon opened from it is used. */
    @Test
    public void benefitBoxListsAndUsesACoupon() {
        JsonObject coupon = ServiceServer.service().member(AppRunner.KNOWN_MDN)
                .getAsJsonArray("coupons").get(0).getAsJsonObject();
        BenefitBoxActivity box = Screens.open(app, LaunchArgs.createHomePanelOnlyArgs(100, 0));
        assertTrue(Screens.shown(app).contains("Welcome drink"));

        Screens.tap(app, "20% off any noodle bowl");
        assertTrue(app.top() instanceof BenefitDetailActivity);
        Screens.tap(app, "쿠폰사용하기");
        Screens.press(app, R.id.btn_positive);
        assertEquals("DP21002", coupon.get("useStatusCd").getAsString());
        app.top().onBackPressed();
        app.settle();
        assertTrue(app.top() == box);

        TabLayout tabs = box.findViewById(R.id.tabHeaderTL);
        tabs.getTabAt(1).select();
        app.settle();
        assertTrue(Screens.shown(app).contains("Harbour Lights (3 of 3)"));
        tabs.getTabAt(2).select();
        app.settle();
        assertTrue(Screens.shown(app).contains("Movie ticket"));
        // the paid purchase counts down to its end date
        long left = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2099, 12, 31));
        assertTrue(Screens.shown(app), Screens.shown(app).contains("D-" + left));
    }
}
