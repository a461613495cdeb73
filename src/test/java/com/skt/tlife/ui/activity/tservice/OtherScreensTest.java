/*
 * Opens the event, recommended-app and service-error screens from a home app started before each
 * test, then checks shown text, intents sent outside the app, WebView loads and the member's
 * ticket balance on the replacement ServiceServer. Two tests change the server state before a
 * screen opens, so that screen reads the altered data.
 */
package com.skt.tlife.ui.activity.tservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.Screens;
import com.skt.tlife.ui.activity.error.ServiceErrorActivity;
import com.skt.tlife.ui.activity.event.EventActivity;
import com.skt.tlife.ui.activity.event.EventDetailActivity;
import com.skt.tlife.ui.args.LaunchArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.ServiceServer;

/** Events (150, 15001), recommended apps (140, 14001) and the service error screen (502). */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * The running app for the current test, assigned in start and stopped in stop.
     */
    private AppRunner app;

    @Before
    public void start() {
        app = Screens.home();
    }

    @After
    public void stop() {
        Screens.stop(app);
    }

    /** Job: an event of the list opens its page. */
    @Test
    public void eventOpensItsPage() {
        // Screens.open returns the opened activity, typed here as the event list.
        EventActivity events = Screens.open(app, LaunchArgs.createLandingArgs(150));
        ListView list = events.findViewById(R.id.mEventLV);
        assertEquals(1, list.getAdapter().getCount());
        // The click goes to the row's image view, and that click opens the event.
        app.click(list.getChildAt(0).findViewById(R.id.image));

        assertTrue(app.top() instanceof EventDetailActivity);
        assertTrue(Screens.shown(app).contains("Spring ticket festival"));
        // The Robolectric shadow records the last URL loaded into the detail WebView, which is the
        // event's page address.
        assertEquals("https://www.service.example/event/spring",
                shadowOf(((android.webkit.WebView) app.top().findViewById(R.id.mWV))).getLastLoadedUrl());
    }

    /** Job: apps by category, the one tapped opens, and installing it pays its tickets. */
    @Test
    public void appInstallPaysItsTickets() {
        Screens.fullAccount();
        JsonObject member = ServiceServer.service().member(AppRunner.KNOWN_MDN);
        // The balance is read before any tap, so the later check can expect exactly three more
        // tickets.
        int tickets = member.get("tickets").getAsInt();
        TserviceActivity apps = Screens.open(app, LaunchArgs.createLandingArgs(140));
        app.tap("Lifestyle");
        ListView list = apps.findViewById(R.id.appLV);
        // getChildAt counts header rows too, so the index getHeaderViewsCount() is the first app
        // row of the chosen category.
        app.click(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.mItemLayout));
        assertTrue(app.top() instanceof TserviceDetailActivity);
        assertTrue(Screens.shown(app).contains("Daily Walk"));
        assertEquals("2024년 01월 20일", ((TextView) app.top().findViewById(R.id.mTserviceUpdDateTV)).getText().toString());
        assertEquals("12M", ((TextView) app.top().findViewById(R.id.mTserviceAppSizeTV)).getText().toString());

        app.tap("App 설치하고 3티켓 받기");
        // The last intent sent outside the app is the store link for the app's package.
        Intent store = app.outside().get(app.outside().size() - 1);
        assertEquals("market://details?id=com.example.walk", store.getDataString());
        // The system's package-added broadcast is sent for the same package, which is what makes
        // the app pay the reward.
        app.top().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.walk")));
        // settle lets the reward request and its popup finish before the balance and message are
        // checked.
        app.settle();

        // Three matches the amount in the button label and in the popup message format.
        assertEquals(tickets + 3, member.get("tickets").getAsInt());
        assertTrue(Screens.shown(app).contains(app.top().getString(R.string.popup_tservice_get_ticket_msg, 3)));
    }

    /** Job: an app that pays no tickets offers its install without a ticket tag. */
    @Test
    public void appWithoutTicketsShowsNoTicketTag() {
        // The first app in the server's list is set to pay nothing before any screen reads it.
        ServiceServer.service().state().getAsJsonObject("apps").getAsJsonArray("appList").get(0)
                .getAsJsonObject().addProperty("rewardTicketAmt", 0);
        // The landing args name a package directly, so the detail opens without passing through
        // the list.
        Screens.open(app, LaunchArgs.createAppPackageArgs(140, "com.example.reader"));
        assertTrue(Screens.shown(app).contains("Page Reader"));
        // GONE rather than INVISIBLE, so the tag takes no space.
        assertEquals(View.GONE, app.top().findViewById(R.id.rewardTicketTV).getVisibility());
    }

    /** Job: a maintenance reply to any request opens the error screen with the service's notice. */
    @Test
    public void maintenanceShowsTheErrorScreen() {
        // The maintenance notice is HTML, and its text must reach the error screen's WebView.
        ServiceServer.service().state().addProperty("maintenance", "<p>Back at 04:00</p>");
        // The screen opened here has nothing to do with the error; only the maintenance reply
        // sends the app to the error screen.
        Screens.open(app, LaunchArgs.createLandingArgs(130));

        assertTrue(app.top() instanceof ServiceErrorActivity);
        assertTrue(Screens.shown(app).contains(app.top().getString(R.string.error_service_check_msg)));
        android.webkit.WebView notice = app.top().findViewById(R.id.detailWV);
        // getLastLoadData gives the HTML passed to loadData, so the notice is checked in its raw
        // form.
        assertTrue(shadowOf(notice).getLastLoadData().data.contains("Back at 04:00"));
    }
}
