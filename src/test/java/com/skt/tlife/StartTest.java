package com.skt.tlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.skt.core.benefit.AppHelper;
import com.skt.core.policy.PolicyManager;
import com.skt.tlife.ui.activity.benefit.BenefitDetailActivity;
import com.skt.tlife.ui.activity.intro.IntroActivity;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.activity.main.MainPagerAdapter;
import com.skt.tlife.ui.activity.member.MdnSignUpActivity;
import com.skt.tlife.ui.activity.member.TidSignUpActivity;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.LaunchArgs;
import android.widget.EditText;
import android.widget.TextView;
import com.skt.tlife.ui.customview.CommonRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Year;
import java.util.Calendar;

import replacement.ServiceServer;

/** The start, from the launcher, on a phone of the service's known member. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() {
        ServiceServer.start();
    }

    @After
    public void stop() {
        AppRunner.newProcess();
        ServiceServer.stop();
    }

    /** Job 1 (and the first-run guide, job 7): splash, MDN sign-in, guide, home with its three tabs filled. */
    @Test
    public void knownMemberSignsInAndHomeFillsItsThreeTabs() throws Exception {
        AppRunner.device(AppRunner.KNOWN_MDN);
        AppRunner app = new AppRunner().launch(null);

        assertTrue(app.top() instanceof IntroActivity);
        passGuide(app);

        assertTrue(app.top() instanceof HomeActivity);
        assertTrue(PolicyManager.getExistingInstance().isMdnUser());
        ViewPager tabs = AppRunner.find(app.top().getWindow().getDecorView(), ViewPager.class);
        MainPagerAdapter pages = (MainPagerAdapter) tabs.getAdapter();
        assertEquals(3, pages.getCount());
        for (int i = 0; i < 3; i++) {
            tabs.setCurrentItem(i);
            app.settle();
            RecyclerView list = AppRunner.find(pages.getFragment(i).getView(), CommonRecyclerView.class);
            assertTrue("tab " + i, list.getAdapter().getItemCount() > 0);
        }
        app.close();
    }

    /** Job 2: an unknown number signs up by MDN (terms, 14 or older, complete) and reaches home. */
    @Test
    public void unknownNumberSignsUpByMdnAndReachesHome() {
        String mdn = "01055556666";
        AppRunner.device(mdn);
        AppRunner app = new AppRunner().launch(null);
        assertTrue(app.started().toString(), app.top() instanceof MdnSignUpActivity);
        assertNull(ServiceServer.service().member(mdn));

        app.click(app.top().findViewById(R.id.allTermsCB));
        app.click(app.top().findViewById(R.id.overAgeBT));
        app.click(app.top().findViewById(R.id.startTlifeBT));

        assertNotNull(ServiceServer.service().member(mdn));
        assertTrue(app.top() instanceof IntroActivity);
        passGuide(app);
        assertTrue(app.top() instanceof HomeActivity);
        app.close();
    }

    /**
     * Job 2: under 14 by the terms, the date picker opens on the server's date and a birth date of
     * 14 or more years ago is asked about ("Are you 14 or older?") before any guardian step.
     */
    @Test
    public void anUnknownNumberUnder14WithAnOlderBirthDateIsAskedItsAge() {
        AppRunner.device("01055556666");
        AppRunner app = new AppRunner().launch(null);
        app.click(app.top().findViewById(R.id.allTermsCB));
        app.click(app.top().findViewById(R.id.underAgeBT));
        // the birth-date field tells where to tap before a date is picked
        assertEquals(app.top().getString(R.string.agent_agree_birthday_hint),
                ((TextView) app.top().findViewById(R.id.dateTV)).getText().toString());

        app.click(app.top().findViewById(R.id.dateTV));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(Year.now().getValue(), picker.getDatePicker().getYear());
        picker.updateDate(2005, Calendar.FEBRUARY, 2);
        app.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        app.click(app.top().findViewById(R.id.phoneBT));
        assertTrue(app.texts().toString(), app.texts().contains("Are you 14 or older?"));
        app.close();
    }

    /** Job 2: the age that decides the guardian step counts birthdays: on 31 December, born 1 January 2011, 13. */
    @Test
    public void theAgeForTheGuardianStepCountsBirthdays() {
        assertEquals(13, AppHelper.calculateAge("20110101", "20241231"));
    }

    /** Job 7: a tlife:// link opens its page once the start has reached home. */
    @Test
    public void aLinkOpensItsPageAfterTheStart() {
        AppRunner.device(AppRunner.KNOWN_MDN);
        AppRunner app = new AppRunner().launch("tlife://launch?channel=PUSH&main=BE&beId=B001");
        passGuide(app);

        assertTrue(app.top() instanceof BenefitDetailActivity);
        assertTrue(app.started().contains(HomeActivity.class));
        assertTrue(app.texts().contains("Americano 1,500 off"));
        app.close();
    }

    /** The version check: an optional update offers the store; "No" goes on with the sign-in. */
    @Test
    public void anOptionalUpdateCanBeLeftForLater() {
        ServiceServer.service().state().getAsJsonObject("appVersion").addProperty("appVerNm", "1.0.1");
        AppRunner.device(AppRunner.KNOWN_MDN);
        AppRunner app = new AppRunner().launch(null);
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.texts().contains("A new version is available."));

        app.tap("No");
        assertTrue(app.top() instanceof IntroActivity);
        app.close();
    }

    /**
     * Job 3: a number that is no full member is offered the T ID sign-in, which SK's sign-in
     * service would answer: here it is refused (code 1103) and the app stays on the splash.
     */
    @Test
    public void aNumberThatIsNoFullMemberIsOfferedTheTidSignInWhichIsRefused() {
        ServiceServer.service().failNext("/member/post/account/login/mdn", "TLS_MNM_1021");
        AppRunner.device(AppRunner.KNOWN_MDN);
        AppRunner app = new AppRunner().launch(null);
        assertTrue(app.texts().contains("This benefit needs a full membership."));

        app.tap("Yes");
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("(1103)")));
        assertTrue(app.top() instanceof MainActivity);
        app.close();
    }

    /**
     * Job 3: the T ID sign-up (601, opened as the T ID sign-in opens it for a non-member) makes the
     * member with the nickname; the sign-in that follows is refused (no T ID sign-in took place)
     * and the app goes on to home.
     */
    @Test
    public void tidSignUpMakesTheMemberAndItsSignInIsRefused() {
        String mdn = "01077778888";
        AppRunner.device(mdn);
        AppRunner app = new AppRunner().launch(null);
        assertTrue(app.top() instanceof MdnSignUpActivity);
        PageRegistry.getInstance().launchPage(app.top(), LaunchArgs.createTranArgs(600, false));
        app.settle();
        assertTrue(app.top() instanceof TidSignUpActivity);

        AppRunner.find(app.top().getWindow().getDecorView(), EditText.class).setText("newbie");
        app.tap("Next");
        assertTrue(app.texts().contains("Welcome! Your sign-up is complete."));
        assertEquals("newbie", ServiceServer.service().member(mdn).get("nickname").getAsString());

        app.tap("Start");
        assertTrue(app.texts().toString(), app.texts().contains(app.top().getString(R.string.error_auth_0002)));
        app.tap("OK");
        assertTrue(app.top() instanceof HomeActivity);
        app.close();
    }

    /** The user's part on the first-run guide: swipe to the last page, tap start. */
    static void passGuide(AppRunner app) {
        ViewPager pager = AppRunner.find(app.top().getWindow().getDecorView(), ViewPager.class);
        assertTrue("the guide's first page is shown", pager.getHeight() > 0);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        app.settle();
        View start = app.top().findViewById(R.id.startTlifeBT);
        assertEquals(View.VISIBLE, start.getVisibility());
        app.click(start);
    }
}
