package com.skt.tlife.ui.activity.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.Screens;
import com.skt.tlife.ui.activity.member.AdultCertificationActivity;
import com.skt.tlife.ui.activity.member.PaymentActivity;
import com.skt.tlife.ui.activity.my.benefit.BenefitBoxActivity;
import com.skt.tlife.ui.activity.my.benefit.WebToonActivity;
import com.skt.tlife.ui.args.LaunchArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import replacement.ServiceServer;

/** The benefit pages (110, 111, 112) and the member pages they lead to (700, 800), from home. */
@RunWith(RobolectricTestRunner.class)
public class BenefitJobsTest {

    private AppRunner app;

    @Before
    public void home() {
        app = Screens.home();
    }

    @After
    public void stop() {
        Screens.stop(app);
    }

    /**
     * 110: a coupon taken on its detail page lands in the benefit box (202); an emoticon coupon
     * taken there offers its code to copy. The app asks MDN members to switch to a T ID first, and
     * the T ID sign-in needs SK's service: the test marks the signed-in member as a T ID member, as
     * that sign-in would. An e-book taken for tickets keeps its detail open, now showing until when
     * it can be read.
     */
    @Test
    public void aTakenCouponLandsInTheBenefitBox() {
        Screens.fullAccount();

        take("B001");
        Activity box = Screens.open(app, LaunchArgs.createLandingArgs(202));
        assertTrue(box instanceof BenefitBoxActivity);
        assertTrue(app.texts().toString(), app.texts().contains("Bean Street Cafe"));
        assertTrue(ServiceServer.service().member(AppRunner.KNOWN_MDN).toString().contains("\"benefitId\":\"B001\""));

        take("B011");
        toTheEnd();
        assertTrue(app.texts().toString(), app.texts().contains("EMO-7342-1188"));
        app.tap("Copy");
        ClipboardManager clipboard = (ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("EMO-7342-1188", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // an e-book taken for tickets: the detail stays open with its end date (taken date + service period)
        Activity detail = Screens.open(app, LaunchArgs.createCouponArgs("B006", null, null));
        app.click(detail.findViewById(R.id.cardDealBT1));
        app.tap("Yes");
        app.tap("OK");
        assertTrue(app.top() == detail);
        RecyclerView list = detail.findViewById(R.id.benefitListRV);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        String end = LocalDate.now().plusDays(14).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertEquals("Open it in the X viewer App app until " + end + ".",
                ((TextView) detail.findViewById(R.id.benefitAfterViewerTV)).getText().toString());
    }

    /** Takes the benefit on its detail page, as a T ID member taps it; the detail stays on top. */
    private void take(String beId) {
        Activity detail = Screens.open(app, LaunchArgs.createCouponArgs(beId, null, null));
        assertTrue(detail instanceof BenefitDetailActivity);
        // how to get it: free (the basic deal's), not 획득불가
        assertEquals("무료", ((TextView) detail.findViewById(R.id.mainInfo2RowDescTV)).getText().toString());
        app.click(detail.findViewById(R.id.cardDealBT1));
        assertTrue(app.texts().contains("Get this benefit for free?"));
        app.tap("Yes");
        assertTrue(app.texts().contains("The benefit was saved to your benefit box."));
        app.tap("OK");
    }

    /** The user scrolls the detail page on top to its end. */
    private void toTheEnd() {
        RecyclerView list = app.top().findViewById(R.id.benefitListRV);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
    }

    /**
     * 112: an episode of a series the member holds opens in the webtoon viewer. The service lists
     * episodes newest first ("Next" is the row above): from Episode 1, "Next" shows Episode 2, and
     * Episode 3, the newest, has no Next.
     */
    @Test
    public void anEpisodeHeldOpensInTheWebtoonViewer() {
        Activity detail = Screens.open(app, LaunchArgs.createCouponArgs("B005", null, null));
        RecyclerView list = detail.findViewById(R.id.benefitListRV);
        // a tall screen: every episode row is laid out
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        java.util.List<View> episodes = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.directViewButtonBT);
            if (button != null) {
                episodes.add(button);
            }
        }
        assertEquals(3, episodes.size());
        assertEquals("미완결 (총 3권)", ((TextView) detail.findViewById(R.id.digitalCompletedTV)).getText().toString());
        assertEquals("바로보기", ((android.widget.TextView) episodes.get(1)).getText().toString());
        app.click(episodes.get(2));

        assertTrue(app.top() instanceof WebToonActivity);
        assertTrue(app.texts().toString(), app.texts().contains("Episode 1"));
        app.tap("Next");
        assertTrue(app.texts().toString(), app.texts().contains("Episode 2"));
        app.tap("Next");
        app.tap("Next");
        assertTrue(app.texts().toString(), app.texts().contains("Episode 3"));
    }

    /**
     * 111, 700, 800: the detail image tapped on a coupon's detail, the adult certification page,
     * and a paid coupon taken and paid for on its detail, up to the payment service's page.
     */
    @Test
    public void theImageTheCertificationAndThePaymentPagesOpen() {
        Screens.open(app, LaunchArgs.createCouponArgs("B002", null, null));
        toTheEnd();
        app.click(app.top().findViewById(R.id.couponDetailInfoImageIB));
        assertTrue(app.top() instanceof BenefitDetailInfoImageActivity);
        assertTrue(app.texts().contains("Zoom in"));
        app.top().finish();

        Activity adult = Screens.open(app, LaunchArgs.createLandingArgs(700));
        assertTrue(adult instanceof AdultCertificationActivity);
        WebView page = AppRunner.find(adult.getWindow().getDecorView(), WebView.class);
        assertTrue(String.valueOf(shadowOf(page).getLastLoadedUrl()), shadowOf(page).getLastLoadedUrl().startsWith("http"));
        adult.finish();

        atMidday(() -> {
            Screens.fullAccount();
            take("B009");
            app.tap("결제하기");
            Activity pay = app.top();
            assertTrue(pay instanceof PaymentActivity);
            assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Cinema gift card 10,000", "Star Cinema")));
            // by phone bill: the payment gateway's page (a web page of the payment service) comes next
            app.click(pay.findViewById(R.id.phoneRB));
            app.click(pay.findViewById(R.id.paymentRedBT));
            assertTrue(app.texts().toString(), app.texts().contains("Pay by phone bill"));
        });
    }

    /** 800: on a phone with no store app, links of the payment page to apps it lacks leave the page open. */
    @Test
    public void paymentLinksToMissingAppsKeepThePaymentPageOpen() {
        atMidday(() -> {
            Screens.fullAccount();
            take("B009");
            app.tap("결제하기");
            app.click(app.top().findViewById(R.id.phoneRB));
            app.click(app.top().findViewById(R.id.paymentRedBT));
        });
        Activity pay = app.top();
        WebView page = AppRunner.find(pay.getWindow().getDecorView(), WebView.class);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "droidxantivirusweb://scan");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "intent://pay#Intent;scheme=bankpay;package=com.example.bankpay;end");
        app.settle();
        assertTrue(app.top() == pay && !pay.isFinishing());
        assertTrue(app.texts().toString(), app.texts().contains("Pay by phone bill"));
    }

    /** Runs the steps with the phone in a zone where it is midday now, as the app refuses payment from 23:30 to 00:30. */
    private static void atMidday(Runnable steps) {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
        try {
            steps.run();
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
