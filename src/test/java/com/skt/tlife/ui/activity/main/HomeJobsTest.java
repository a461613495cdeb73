package com.skt.tlife.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.Screens;
import com.skt.tlife.ui.customview.CommonRecyclerView;
import com.skt.tlife.ui.customview.LoopViewPager;
import com.skt.tlife.ui.dialog.MarketingPopupDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.ServiceServer;

/** Home after the start: the GNB badge, the marketing popup, the tabs, the drawer (my home), the coupon tab's list and the digital tab's Live TV. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private AppRunner app;

    @After
    public void stop() {
        Screens.stop(app);
    }

    @Test
    public void homeShowsTheBadgeThePopupAndTheDrawer() {
        // started to home, its marketing popup still showing
        app = Screens.start();

        // GNB: the benefit badge counts the unused coupon and the content of the seed member
        TextView badge = app.top().findViewById(R.id.benefitBadgeTV);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // the marketing popup of the day, closed by the user
        assertTrue(Screens.dialog() instanceof MarketingPopupDialog);
        app.tap("Close");
        assertTrue(AppRunner.dialogs().isEmpty());

        // tabs 0 -> 1 -> 2 -> 1 reload special today while it is off screen: its time-offer
        // carousel is back on its first card, a whole card on screen
        TabLayout tabs = AppRunner.find(app.top().getWindow().getDecorView(), TabLayout.class);
        for (int tab : new int[] {0, 1, 2}) {
            app.click(tabs.getTabAt(tab).view);
        }
        // the digital tab shows its categories
        assertTrue(app.texts().toString(), app.texts().contains("Webtoon"));
        app.click(tabs.getTabAt(1).view);
        LoopViewPager offers = AppRunner.find(app.top().getWindow().getDecorView(), LoopViewPager.class);
        assertEquals(0, offers.getCurrentItem());
        boolean wholeCard = false;
        for (int i = 0; i < offers.getChildCount(); i++) {
            View card = offers.getChildAt(i);
            wholeCard |= card.getLeft() >= offers.getScrollX() && card.getRight() <= offers.getScrollX() + offers.getWidth();
        }
        assertTrue(wholeCard);
        // a screen reader's scroll forward shows the next card, not the one after it
        offers.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        assertEquals(1, offers.getCurrentItem());

        // and after a drag of more than a page width from the middle tab, which ends right on it
        ViewPager pager = AppRunner.find(app.top().getWindow().getDecorView(), ViewPager.class);
        drag(pager, pager.getWidth() - 1, -pager.getWidth() / 4);
        app.settle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(app.texts().toString(), app.texts().contains("Webtoon"));

        // the menu opens the drawer with the member's my home
        app.click(app.top().findViewById(R.id.menuBT));
        assertTrue(app.texts().toString(), app.texts().contains("01012345678님"));
        assertTrue(app.texts().contains("My missions"));
        // with the member's count row: one coupon in the box
        TextView coupons = app.top().findViewById(R.id.mMyCouponTV);
        assertTrue(coupons.isShown());
        assertEquals("1", coupons.getText().toString());

        // signed in, the drawer names the member by the nickname of its my home
        app.click(app.top().findViewById(R.id.myMenuCloseBT));
        Screens.fullAccount();
        app.click(app.top().findViewById(R.id.menuBT));
        assertTrue(app.texts().toString(), app.texts().contains("alex님"));
    }

    /** Each tab, once its list is in, shows the list without the loading spinner over it. */
    @Test
    public void aLoadedTabShowsNoSpinner() {
        app = Screens.home();
        TabLayout tabs = AppRunner.find(app.top().getWindow().getDecorView(), TabLayout.class);
        ViewPager pager = AppRunner.find(app.top().getWindow().getDecorView(), ViewPager.class);
        for (int tab : new int[] {0, 1, 2}) {
            app.click(tabs.getTabAt(tab).view);
            View page = ((MainPagerAdapter) pager.getAdapter()).getFragment(tab).getView();
            assertEquals(View.VISIBLE, page.findViewById(R.id.cardListRV).getVisibility());
            assertEquals("tab " + tab, View.GONE, page.findViewById(R.id.progressRB).getVisibility());
        }
    }

    /** The user taps a coupon category and turns the phone before its coupons arrive: no crash when they do. */
    @Test
    public void turningThePhoneWhileACouponListLoadsDoesNotCrash() {
        app = Screens.home();
        TabLayout tabs = AppRunner.find(app.top().getWindow().getDecorView(), TabLayout.class);
        app.click(tabs.getTabAt(0).view);
        ViewPager pager = AppRunner.find(app.top().getWindow().getDecorView(), ViewPager.class);
        RecyclerView categories = ((MainPagerAdapter) pager.getAdapter()).getFragment(0).getView().findViewById(R.id.categoryRV);
        categories.getChildAt(1).performClick();
        app.top().recreate();
        final long end = System.currentTimeMillis() + 3000;
        AppRunner.await(() -> System.currentTimeMillis() > end);
    }

    /** A finger dragged across the view from x0 to x1, low on it, in ten moves. */
    private static void drag(View view, float x0, float x1) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() * 0.9f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** Home, then the tab's category tapped: the tab's list. */
    private RecyclerView categoryList(int tab, String category) {
        app = Screens.home();
        TabLayout tabs = AppRunner.find(app.top().getWindow().getDecorView(), TabLayout.class);
        app.click(tabs.getTabAt(tab).view);
        app.tap(category);
        ViewPager pager = AppRunner.find(app.top().getWindow().getDecorView(), ViewPager.class);
        return AppRunner.find(((MainPagerAdapter) pager.getAdapter()).getFragment(tab).getView(), CommonRecyclerView.class);
    }

    /** The coupon tab, one category: 30 rows a page, the second page asked for at the end of the first. */
    @Test
    public void theCouponListPagesToItsSecondPage() {
        RecyclerView list = categoryList(0, "Food");
        assertEquals(30, list.getAdapter().getItemCount());

        list.scrollToPosition(29);
        app.settle();
        assertEquals(32, list.getAdapter().getItemCount());
        list.scrollToPosition(31);
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("Lunch set 1,000 off 31"));
    }

    /** The digital tab's Live TV: its benefit card above the channels; a tapped channel opens in the TV app, or its install is offered. */
    @Test
    public void aLiveTvChannelOpensInTheTvApp() {
        RecyclerView list = categoryList(2, "Live TV");
        assertTrue(app.texts().toString(), app.texts().contains("Live news, free for a week"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();

        // no TV app on the phone: the Yes offers its install
        app.tap("News 24");
        assertTrue(app.texts().toString(), app.texts().contains("Open the TV app to watch?"));
        Screens.press(app, R.id.btn_positive);
        app.tap("Install");
        assertEquals("market://details?id=com.skb.btvmobile", app.outside().get(0).getDataString());

        PackageInfo tv = new PackageInfo();
        tv.packageName = "com.skb.btvmobile";
        tv.versionCode = 49;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tv);
        app.tap("News 24");
        Screens.press(app, R.id.btn_positive);
        assertEquals("btvmobile://www.btvmobile.com?s=101&src=Tlife", app.outside().get(1).getDataString());
    }

    /** Live TV with no benefit card on offer: a tapped channel still asks to open the TV app. */
    @Test
    public void aLiveTvChannelOpensWithNoBenefitCard() {
        ServiceServer.start();
        ServiceServer.service().state().getAsJsonArray("benefits").asList()
                .removeIf(b -> "21".equals(b.getAsJsonObject().get("categoryId").getAsString()));
        categoryList(2, "Live TV");
        assertFalse(app.texts().toString(), app.texts().contains("Live news, free for a week"));

        app.tap("News 24");
        assertTrue(app.texts().toString(), app.texts().contains("Open the TV app to watch?"));
    }

    /** Special today with a benefit the server sends without a card type: the list shows it as a plain card. */
    @Test
    public void aBenefitWithNoCardTypeShowsAsAPlainCard() {
        ServiceServer.start();
        ServiceServer.service().state().getAsJsonArray("benefits").get(0).getAsJsonObject().remove("cardType");
        app = Screens.home();
        assertTrue(app.texts().toString(), app.texts().contains("Americano 1,500 off"));
    }
}
