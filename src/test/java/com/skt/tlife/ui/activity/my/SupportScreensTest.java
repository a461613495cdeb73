/*
 * Drives the support screens of a home-screen app that is started before each test and stopped
 * after it. Each test lands on a screen by its number through Screens.open, taps entries by their
 * visible text, and checks the top activity and the shown text. The inquiry test also counts the
 * questions in the replacement ServiceServer's member record before and after a question is sent.
 */
package com.skt.tlife.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.Screens;
import com.skt.tlife.ui.activity.my.clause.ClauseDetailActivity;
import com.skt.tlife.ui.activity.my.customercenter.MyGuideActivity;
import com.skt.tlife.ui.activity.my.customercenter.MyInquireActivity;
import com.skt.tlife.ui.activity.my.customercenter.MyInquireDetail;
import com.skt.tlife.ui.activity.my.notice.NoticeDetailActivity;
import com.skt.tlife.ui.args.LaunchArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.ServiceServer;

/** Notices (206), customer center (207) with its guide (208) and inquiries (20702, 20703), terms (209). */
@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {

    /**
     * The running app for the current test, assigned in start and handed to Screens.stop after the
     * test.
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

    /** Job: the notice list opens a notice. */
    @Test
    public void noticeOpensFromTheList() {
        // The tap matches the row by its visible text, so the list must have rendered before the
        // tap.
        Screens.open(app, LaunchArgs.createLandingArgs(206));
        app.tap("Planned maintenance");
        // The top-activity check confirms that the tap opened the detail page, and that the body
        // text is not from the list.
        assertTrue(app.top() instanceof NoticeDetailActivity);
        assertTrue(Screens.shown(app).contains("Sunday 02:00-04:00 the service is paused."));
    }

    /** Job: the customer center shows the versions and opens the guide, whose entries unfold. */
    @Test
    public void customerCenterShowsVersionsAndGuide() {
        Screens.open(app, LaunchArgs.createLandingArgs(207));
        // The version text shows on the customer center itself, before anything is tapped.
        assertTrue(Screens.shown(app).contains("Ver 1.0.0"));
        app.tap("How to use");
        MyGuideActivity guide = (MyGuideActivity) app.top();
        ExpandableListView list = guide.findViewById(R.id.expandableList);
        // The row at index 1 of the visible rows is passed with position 1 and id 1, so the second
        // group is clicked. settle then lets the expand run before isGroupExpanded is read.
        list.performItemClick(list.getChildAt(1), 1, 1);
        app.settle();
        assertTrue(list.isGroupExpanded(1));
        assertTrue(Screens.shown(app).contains("Missions give tickets; some benefits take tickets."));
    }

    /** Job: a question without a title is refused; one with a title is sent, listed and opened. */
    @Test
    public void inquiryIsSentListedAndOpened() {
        Screens.fullAccount();
        Screens.open(app, LaunchArgs.createLandingArgs(207));
        app.tap("Ask a question");
        MyInquireActivity inquire = (MyInquireActivity) app.top();
        // Before any choice, the kind selector shows the my_inquire_acc text.
        assertEquals(inquire.getString(R.string.my_inquire_acc),
                ((TextView) inquire.findViewById(R.id.mInquireSelectTV)).getText().toString());
        // the checks run in order: the kind of question first, then the title
        app.click(inquire.findViewById(R.id.mMyinquireBT));
        // With the title also empty, the first send is refused with the sort-select message, and
        // the positive press dismisses that message.
        assertTrue(Screens.shown(app).contains(inquire.getString(R.string.my_inquire_sort_select)));
        Screens.press(app, R.id.btn_positive);
        app.click(inquire.findViewById(R.id.mInquireSelectTV));
        // Choosing row 1 sets a kind, so the next send is refused for the empty title instead.
        Screens.choose(app, 1);
        app.click(inquire.findViewById(R.id.mMyinquireBT));
        assertTrue(Screens.shown(app).contains(inquire.getString(R.string.my_inquire_title_input)));
        Screens.press(app, R.id.btn_positive);
        JsonArray questions = ServiceServer.service().member(AppRunner.KNOWN_MDN).getAsJsonArray("questions");
        // The count is taken before a title is entered, so the check after sending expects exactly
        // one more question.
        int asked = questions.size();

        ((EditText) inquire.findViewById(R.id.mTitleET)).setText("Coupon does not scan");
        app.click(inquire.findViewById(R.id.mMyinquireBT));
        // The dialog that follows the send is closed with its positive button before the count is
        // checked.
        Screens.press(app, R.id.btn_positive);
        assertEquals(asked + 1, questions.size());
        assertTrue(Screens.shown(app).contains("Coupon not accepted")); // the list page, newest first
        app.tap("Coupon does not scan");
        assertTrue(app.top() instanceof MyInquireDetail);
        // The detail page includes a device model line, which reads robolectric under this runner.
        assertTrue(Screens.shown(app).contains("단말모델명: robolectric"));
    }

    /** Job: the terms list opens a term's page. */
    @Test
    public void termOpensFromTheList() {
        Screens.open(app, LaunchArgs.createLandingArgs(209));
        app.tap("Privacy policy");
        // The title appears on both the list and the page, so the activity check shows that the
        // page opened.
        assertTrue(app.top() instanceof ClauseDetailActivity);
        assertTrue(Screens.shown(app).contains("Privacy policy"));
    }
}
