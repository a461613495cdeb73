package com.skt.tlife.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.skt.common.prefs.PrefsStore;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.ServiceServer;

/** How the widget's arrow, tab and refresh buttons move what it shows. */
@RunWith(RobolectricTestRunner.class)
public class WidgetButtonRulesTest {

    private Application app;
    private AppWidgetManager widgets;
    private WidgetService service;
    private int widgetId;

    @After
    public void tearDown() {
        WidgetService.widgetStates.clear();
        ServiceServer.stop();
    }

    @Test
    public void arrowsStopAtTheEndsTabsKeepTheirPlaceAndRefreshStartsOver() {
        app = RuntimeEnvironment.getApplication();
        ServiceServer.start();
        AppRunner.device(AppRunner.KNOWN_MDN);
        // two welcome items and one event item kept from an earlier fetch
        PrefsStore.getNamedInstance(app, "SHARED_PREF_NAME_WIDGET").putString("widget_contents_data",
                "{\"contentsList\":[{\"categoryId\":\"EV10501\",\"title\":\"W1\"},{\"categoryId\":\"EV10501\",\"title\":\"W2\"},"
                        + "{\"categoryId\":\"EV10502\",\"title\":\"E1\"}]}");
        widgets = AppWidgetManager.getInstance(app);
        widgetId = shadowOf(widgets).createWidget(WidgetManager_4x3.class, R.layout.widget_layout_4x3);
        service = Robolectric.buildService(WidgetService.class).create().get();
        service.onStartCommand(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}), 0, 1);
        idle();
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

    private WidgetViewState state() {
        return WidgetService.widgetStates.get(widgetId);
    }

    private void assertArrows(int previous, int next) {
        View widget = shadowOf(widgets).getViewFor(widgetId);
        assertEquals(previous, widget.findViewById(R.id.contentsPreArrowIV).getVisibility());
        assertEquals(next, widget.findViewById(R.id.contentsNextArrowIV).getVisibility());
    }

    /** A tap on the widget: its pending intent starts the service, which the system hands the intent. */
    private void tap(int id) {
        shadowOf(widgets).getViewFor(widgetId).findViewById(id).performClick();
        for (int round = 0; round < 60; round++) {
            idle();
            Intent start = shadowOf(app).getNextStartedService();
            if (start != null) {
                service.onStartCommand(start, 0, 1);
                round = 0;
            }
        }
    }

    /** The same button intent again, as a second tap on a button the widget now hides. */
    private void button(int button) {
        service.onStartCommand(new Intent(app, WidgetService.class).setAction("com.skt.tlife.WIDGET_BUTTON_TAP")
                .putExtra("EXTRA_BUTTON", button).putExtra("widgetId", widgetId)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}), 0, 1);
        idle();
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
