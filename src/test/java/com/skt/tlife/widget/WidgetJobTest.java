package com.skt.tlife.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.skt.common.prefs.PrefsStore;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import replacement.ServiceServer;

/**
 * The home-screen widget, driven as the system drives it: provider broadcasts, the boot and alarm
 * broadcasts, and taps on the widget's buttons, each handed to the one running widget service.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobTest {

    private Application app;
    private AppWidgetManager widgets;
    private WidgetService service;
    private int startId;
    private int widgetId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceServer.start();
        AppRunner.device(AppRunner.KNOWN_MDN);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("45005");
        widgets = AppWidgetManager.getInstance(app);
        service = Robolectric.buildService(WidgetService.class).create().get();
        widgetId = shadowOf(widgets).createWidget(WidgetManager_4x3.class, R.layout.widget_layout_4x3);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, WidgetManager_4x3.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        run();
    }

    @After
    public void tearDown() {
        WidgetService.widgetStates.clear();
        ServiceServer.stop();
    }

    /** Job: the widget placed (enabled, then updated) sets its twice-daily alarm and is filled at once. */
    @Test
    public void signedOutWidgetPromptsToOpenTheApp() {
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.interval);

        assertTrue(shown(R.id.goTlifeTV));
        assertEquals(View.GONE, view(R.id.remainDateLL).getVisibility());
        assertEquals("How remaining data is counted", text(R.id.noticeTV));
        tap(R.id.goTlifeTV);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("tlife://launch?channel=WIDGET&main=MN", open.getDataString());
    }

    @Test
    public void memberWidgetFillsOnItsTwelveHourAlarmAndFollowsItsButtons() throws Exception {
        AppRunner.signIn();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        run();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.interval);
        alarm.operation.send();
        run();

        assertEquals(View.VISIBLE, view(R.id.remainDateLL).getVisibility());
        assertEquals(View.GONE, view(R.id.goTlifeTV).getVisibility());
        assertEquals("2MB", text(R.id.widgetBottomAreaRemainDateTVValue));
        assertEquals("How remaining data is counted", text(R.id.noticeTV));
        assertEquals(View.VISIBLE, view(R.id.welcomekitLineIV).getVisibility());

        tap(R.id.recommendTabBT);
        assertEquals(View.VISIBLE, view(R.id.recommendLineIV).getVisibility());
        assertEquals(View.GONE, view(R.id.welcomekitLineIV).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.recomContentsRL).getVisibility());
        assertEquals("Noodle bowl 20% off", text(R.id.recomTitleTV));
        // a single pick: no arrows to page with
        assertEquals(View.GONE, view(R.id.contentsNextArrowIV).getVisibility());

        // remaining data was fetched a moment ago: a refresh does not ask again
        tap(R.id.refreshIV);
        assertEquals(app.getString(R.string.my_data_refrsh_rejection), ShadowToast.getTextOfLatestToast());
        assertEquals(3, WidgetService.widgetStates.get(widgetId).valueKind);
    }

    /** How the arrow, tab and refresh buttons move what the widget shows. */
    @Test
    public void arrowsStopAtTheEndsTabsKeepTheirPlaceAndRefreshStartsOver() {
        // two welcome items and one event item kept from an earlier fetch
        PrefsStore.getNamedInstance(app, "SHARED_PREF_NAME_WIDGET").putString("widget_contents_data",
                "{\"contentsList\":[{\"categoryId\":\"EV10501\",\"title\":\"W1\"},{\"categoryId\":\"EV10501\",\"title\":\"W2\"},"
                        + "{\"categoryId\":\"EV10502\",\"title\":\"E1\"}]}");
        // a new process: the service knows only what was saved
        service = Robolectric.buildService(WidgetService.class).create().get();
        service.onStartCommand(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}), 0, ++startId);
        run();
        assertArrows(View.GONE, View.VISIBLE);

        tap(R.id.contentsNextArrowIV);
        assertEquals(1, state().valueKindOne);
        assertArrows(View.VISIBLE, View.GONE);

        // at the last item next stays put; at the first, previous does
        button(17);
        assertEquals(1, state().valueKindOne);
        tap(R.id.contentsPreArrowIV);
        button(16);
        assertEquals(0, state().valueKindOne);

        tap(R.id.contentsNextArrowIV);
        tap(R.id.eventTabBT);
        assertEquals(2, state().valueKind);
        assertEquals(1, state().valueKindOne);
        assertArrows(View.GONE, View.GONE);

        tap(R.id.refreshIV);
        assertEquals(2, state().valueKind);
        assertEquals(0, state().valueKindOne);
    }

    /** What the widget is sent stays the same size however often its tabs are tapped. */
    @Test
    public void tapsDoNotPileUpInWhatTheWidgetIsSent() {
        int first = sentSize();
        for (int i = 0; i < 5; i++) {
            tap(R.id.eventTabBT);
            tap(R.id.welcomekitTabBT);
        }
        assertEquals(first, sentSize());
    }

    private int sentSize() {
        Parcel parcel = Parcel.obtain();
        state().views.writeToParcel(parcel, 0);
        int size = parcel.dataSize();
        parcel.recycle();
        return size;
    }

    private WidgetViewState state() {
        return WidgetService.widgetStates.get(widgetId);
    }

    private void assertArrows(int previous, int next) {
        assertEquals(previous, view(R.id.contentsPreArrowIV).getVisibility());
        assertEquals(next, view(R.id.contentsNextArrowIV).getVisibility());
    }

    /** The same button intent again, as a second tap on a button the widget now hides. */
    private void button(int button) {
        service.onStartCommand(new Intent(app, WidgetService.class).setAction("com.skt.tlife.WIDGET_BUTTON_TAP")
                .putExtra("EXTRA_BUTTON", button).putExtra("widgetId", widgetId)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}), 0, ++startId);
        run();
    }

    /** Hands every service start the system received to the running widget service, until all settle. */
    private void run() {
        for (int round = 0; round < 60; round++) {
            idle();
            Intent start = shadowOf(app).getNextStartedService();
            if (start != null) {
                service.onStartCommand(start, 0, ++startId);
                round = 0;
            }
        }
    }

    private void tap(int id) {
        assertTrue(view(id).performClick());
        run();
    }

    private View view(int id) {
        return shadowOf(widgets).getViewFor(widgetId).findViewById(id);
    }

    /** The view and every view holding it are visible. */
    private boolean shown(int id) {
        for (View v = view(id); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
