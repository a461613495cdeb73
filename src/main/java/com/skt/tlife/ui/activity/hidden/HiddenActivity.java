/*
 * Builds a hidden debug menu of server-API, login, widget and download test entries, shows it as a
 * one-line-per-row list, and runs the matching test when a row is tapped. onCreate creates the
 * data binding, then initView fills the shared items list through addMenuItems and attaches
 * ItemAdapter, with this activity as the click listener. A tap goes from onItemClick to
 * performAction, which reads the MenuItem2 id at that position and switches on it. Most cases
 * construct a test object. The download cases configure the DownloadController singleton and
 * register this activity for its progress and state callbacks, which onDestroy later clears.
 */
package com.skt.tlife.ui.activity.hidden;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.DownloadController;
import com.skt.core.downloader.download.data.DefaultDownloadItem;
import com.skt.core.downloader.download.request.ItemRequest;
import com.skt.core.downloader.download.request.RequestState;
import com.skt.core.downloader.download.request.RequestType;
import com.skt.core.downloader.listener.ProgressListener;
import com.skt.core.downloader.listener.StateListener;
import com.skt.core.downloader.worker.DownloadTask;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ActivityHiddenBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ua.UAHelper;
import com.skt.tlife.ui.activity.hidden.apitest.BenefitPasswordCertificationTest;
import com.skt.tlife.ui.activity.hidden.apitest.BenefitPasswordTest;
import com.skt.tlife.ui.activity.hidden.apitest.ClauseListTest;
import com.skt.tlife.ui.activity.hidden.apitest.ContentsListTest;
import com.skt.tlife.ui.activity.hidden.apitest.ContentsboxListTest;
import com.skt.tlife.ui.activity.hidden.apitest.CouponboxListTest;
import com.skt.tlife.ui.activity.hidden.apitest.CouponboxUseTest;
import com.skt.tlife.ui.activity.hidden.apitest.IntentLaunchTest;
import com.skt.tlife.ui.activity.hidden.apitest.LatestAppVersionTest;
import com.skt.tlife.ui.activity.hidden.apitest.MissionStateListTest;
import com.skt.tlife.ui.activity.hidden.apitest.MyHomeTest;
import com.skt.tlife.ui.activity.hidden.apitest.NicknameTest;
import com.skt.tlife.ui.activity.hidden.apitest.NoticeDetailTest;
import com.skt.tlife.ui.activity.hidden.apitest.NoticeListTest;
import com.skt.tlife.ui.activity.hidden.apitest.PointsTest;
import com.skt.tlife.ui.activity.hidden.apitest.PurchaseboxListTest;
import com.skt.tlife.ui.activity.hidden.apitest.PurchaseboxSetTest;
import com.skt.tlife.ui.activity.hidden.apitest.QuestionCategoriesTest;
import com.skt.tlife.ui.activity.hidden.apitest.QuestionDetailTest;
import com.skt.tlife.ui.activity.hidden.apitest.QuestionListTest;
import com.skt.tlife.ui.activity.hidden.apitest.QuestionRegisterTest;
import com.skt.tlife.ui.activity.hidden.apitest.RecommendCodeTest;
import com.skt.tlife.ui.activity.hidden.apitest.SelectListTest;
import com.skt.tlife.ui.activity.hidden.apitest.SelectSettingTest;
import com.skt.tlife.ui.activity.hidden.apitest.SettingUpdateTest;
import com.skt.tlife.ui.activity.hidden.apitest.SettingViewTest;
import com.skt.tlife.ui.activity.hidden.apitest.TicketboxListTest;
import com.skt.tlife.ui.activity.hidden.apitest.UseGuideListTest;
import com.skt.tlife.ui.activity.hidden.login.OidcIssueTest;
import com.skt.tlife.ui.activity.hidden.login.TidOidcVerifyTest;
import com.skt.tlife.ui.activity.hidden.login.TidSsoValidateTest;
import com.skt.tlife.ui.activity.hidden.login.TlifeInitTest;
import com.skt.tlife.ui.activity.hidden.login.TlifeLoginTidTest;
import com.skt.tlife.ui.activity.hidden.login.TlifeMdnLoginTest;
import com.skt.tlife.ui.activity.hidden.login.TlifeRelayTest;
import com.skt.tlife.ui.activity.hidden.login.TlifeSignupTest;
import com.skt.tlife.ui.activity.hidden.login.TlifeWithdrawTest;
import com.skt.tlife.ui.activity.hidden.recommend.CardViewTest;
import com.skt.tlife.ui.activity.hidden.recommend.ContentsMainTest;
import com.skt.tlife.ui.activity.hidden.recommend.EventListTest;
import com.skt.tlife.ui.activity.hidden.recommend.GnbTest;
import com.skt.tlife.ui.activity.hidden.recommend.MarketingViewTest;
import com.skt.tlife.ui.activity.hidden.recommend.RecommendAppsTest;
import com.skt.tlife.ui.activity.hidden.recommend.RecommendMainTest;
import com.skt.tlife.ui.activity.hidden.missiontest.MissionCardTest;
import com.skt.tlife.ui.activity.hidden.missiontest.MissionChallengeTest;
import com.skt.tlife.ui.activity.hidden.missiontest.MissionCouponDownTest;
import com.skt.tlife.ui.activity.hidden.missiontest.MissionCpnStatTest;
import com.skt.tlife.ui.activity.hidden.missiontest.MissionDetailViewTest;
import com.skt.tlife.ui.activity.hidden.missiontest.MissionFriendJoinTest;
import com.skt.tlife.ui.activity.hidden.missiontest.MissionInputTest;
import com.skt.tlife.ui.activity.hidden.missiontest.MissionMainTest;
import com.skt.tlife.ui.activity.hidden.missiontest.MissionTicketSaveTest;
import com.skt.tlife.ui.activity.hidden.test.benefit.BenefitDetailTest;
import com.skt.tlife.ui.activity.hidden.test.benefit.BenefitDownloadTest;
import com.skt.tlife.ui.activity.hidden.test.benefit.BenefitSaveTest;
import com.skt.tlife.ui.activity.hidden.test.benefit.BenefitSeriesTest;
import com.skt.tlife.ui.activity.hidden.widget.WidgetContentsListTest;
import com.skt.tlife.ui.activity.hidden.widget.WidgetGuideListTest;
import com.skt.tlife.ui.activity.hidden.widget.WidgetRemainDataTest;
import com.skt.tlife.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hidden menu를 생성하는 activity로 서버 API를 테스트하는 화면를 표시한다.
 */
public class HiddenActivity
        extends BaseActivity
        implements AdapterView.OnItemClickListener, ProgressListener, StateListener
{
    /**
     * Generated binding for the activity's layout. It is assigned in onCreate before initView
     * runs, and initView needs it to reach the serverTestList view, so that order must be kept.
     */
    ActivityHiddenBinding binding;
    final String contentUrl = "http://203.0.113.10:8080/deliver/download/v1/1459b74fb8707dbe41a237febc27e74ac836945cde553f30676a399fb1186266b3541c9d5fd57ef2858a1b12358352f4343671cbfbaeeb684aadd25cdc1c9bc29ea7d44274dd247f9b67b7f219136df34c11f66e9416a2617bc1a2da05f850249bc5d48635479443b0920c3316a4295a09ea546810383ba58c5e23407c8240f47446584c008044ec038dbad051249d26b81802c76c278bc27b0a14169f5fd9a5412afae22fcb66ca7ec860ab1db58fa71f1a132f6eed1f29c786123d8ef94d92ed7be7e179ca58d73f9f4aa245218192052029fc839dc8b7846eedf11ffecbfd148bd18974cc120568d9d4641771212b14275a597558cc01550c3ff74b3bf9a672b19b9e53d2857619e97bb804f0899c58d50e81278f93ce107e9a7dec4d02ed?channel=mcms&type=ebook";
    /**
     * Backing list for the menu: the adapter displays it and performAction indexes it by position,
     * so the list order is the on-screen order. Each activity instance fills it once, in initView.
     */
    List<MenuItem2> items = new ArrayList<>();
    /** Set once a download entry makes this activity the controller's listener. */
    private boolean downloadListener = false;

    /**
     * Order matters here: the base class runs first, then the layout and binding are created, and
     * only then is the list built, because it needs the binding.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // DataBindingUtil.setContentView sets the activity's content and returns the generated
        // binding in one step.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hidden);

        // initView needs the binding set above; initData only logs.
        initView();
        initData();
        // Sends a fixed tag through the UAHelper singleton each time onCreate runs, including when
        // the activity is recreated.
        UAHelper.getInstance().uaAddTag("asdf");
    }

    @Override
    protected void onDestroy()
    {
        // The download cases register this activity as listener of the controller singleton;
        // otherwise the listeners are the app's own and stay.
        if(downloadListener)
        {
            DownloadController.getInstance().setProgressListener(null);
            DownloadController.getInstance().setStateListener(null);
        }
        // The listener reset above runs before the base class's teardown, while this instance is
        // still the registered listener.
        super.onDestroy();
    }



    /**
     * Fills the items list, then wraps it in an ItemAdapter and wires the row clicks back to this
     * activity.
     */
    private void initView()
    {
        Logger.verbose(">> initView()");

        // Appends to the items field; initView runs once per onCreate, so the list gets exactly
        // one copy of each entry.
        addMenuItems(items);
        // The resource id 0 is never used, because ItemAdapter.getView builds its own TextView
        // instead of inflating a layout. The context given here is the one those TextViews are
        // created with, so rows use the application context rather than the activity's.
        ItemAdapter adapter = new ItemAdapter(getBaseActivity().getApplicationContext(), 0, items);
        binding.serverTestList.setAdapter(adapter);
        // The activity itself handles taps; see onItemClick.
        binding.serverTestList.setOnItemClickListener(this);
    }

    private void initData()
    {
        Logger.verbose(">> initData()");
    }

    public void onClick(View v)
    {

        Logger.verbose(">> onClick()");

        if(UiUtil.isDoubleClick())
        {
            return;
        }
    }


    /**
     * The list view's position lines up with the index in items because the adapter is backed by
     * that same list. The row id is only logged.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Logger.verbose(">> onItemClick() Position: %d - ID : %d", position, id);

        // Dispatch uses the position, not the row id; performAction turns the position into a menu
        // id.
        performAction(position);
    }

    /**
     * Picks the action by menu id, not by position, so reordering addMenuItems changes only the
     * layout, never what an entry does. Example: the fifty-seventh row (index 56) holds
     * MENU_ID_DOWNLOAD_START, value 1, so tapping it takes the first case. A position outside
     * items would throw from items.get. The test objects built in each case are not stored
     * anywhere.
     */
    private void performAction(int position)
    {
        switch(items.get(position).getId())
        {
            case MenuItem2.MENU_ID_DOWNLOAD_START:
            {
                // The RequestState passed to the constructor is what separates start, stop and
                // resume. The rest of the setup is alike, except that stop sets neither the paused
                // flag nor the path, and resume sets no count.
                DefaultDownloadItem item = new DefaultDownloadItem(RequestState.START);
                item.setRequestType(RequestType.REQ_DOWNLOAD_COMIC);
                item.setCount(0);
                // Start, stop and resume all use the same pid so that they refer to the same
                // item. If one changes, change all three together.
                item.setPid("SCA155585467");
                item.setPaused(true);
                item.setPath("BCA155581669");

                // The controller receives the item wrapped in an ItemRequest, not the item itself.
                ItemRequest request = new ItemRequest(item);

                // The controller is initialised on every tap, not just once, so each download
                // entry works even if no other entry ran first.
                DownloadController.getInstance().init(getContext());
                // Both listeners are registered before requestAction, so callbacks for this
                // request reach onProgress and onStateChanged below. The flag then tells onDestroy
                // to reset them.
                DownloadController.getInstance().setProgressListener(this);
                DownloadController.getInstance().setStateListener(this);
                downloadListener = true;
                // 다운로드 요청
                DownloadController.getInstance().requestAction(request);
                break;
            }
            case MenuItem2.MENU_ID_DOWNLOAD_STOP:
            {
                // A stop request carries only state, type, count and the shared pid; it sets no
                // paused flag or path.
                DefaultDownloadItem item = new DefaultDownloadItem(RequestState.STOP);
                item.setRequestType(RequestType.REQ_DOWNLOAD_COMIC);
                item.setCount(0);
                item.setPid("SCA155585467");

                ItemRequest request = new ItemRequest(item);

                // Same initialisation and listener registration as the start case, so stop also
                // works as the first download entry tapped.
                DownloadController.getInstance().init(getContext());
                DownloadController.getInstance().setProgressListener(this);
                DownloadController.getInstance().setStateListener(this);
                downloadListener = true;
                // 다운로드 중지 요청
                DownloadController.getInstance().requestAction(request);
                break;
            }
            case MenuItem2.MENU_ID_DOWNLOAD_RESUME:
            {
                // Resume sets the same paused flag and path as start but leaves the count unset.
                DefaultDownloadItem item = new DefaultDownloadItem(RequestState.RESUME);
                item.setRequestType(RequestType.REQ_DOWNLOAD_COMIC);
                item.setPid("SCA155585467");
                item.setPaused(true);
                item.setPath("BCA155581669");

                ItemRequest request = new ItemRequest(item);

                // Registers this activity again; registering repeatedly just sets the same
                // listeners again.
                DownloadController.getInstance().init(getContext());
                DownloadController.getInstance().setProgressListener(this);
                DownloadController.getInstance().setStateListener(this);
                downloadListener = true;
                // 다운로드 재개 요청
                DownloadController.getInstance().requestAction(request);
                break;
            }
            case MenuItem2.MENU_ID_DOWNLOAD_LOAD_DB:
            {
                // Initialises the controller, then hands loadDb its own listener. This case
                // neither registers this activity nor sets downloadListener, so after only this
                // entry onDestroy leaves the controller's listeners alone.
                DownloadController.getInstance().init(getContext());
                DownloadController.getInstance().loadDb(new StateListener()
                {
                    // Logs the code and the state on separate lines; the task argument is not
                    // used.
                    @Override
                    public void onStateChanged(DownloadTask task, DownloadState state, int code)
                    {
                        Logger.info(">> Load DB nCode : " + code);
                        Logger.info(">> Load DB state : " + state);
                    }
                });
                break;
            }


            // MENU_ID_LOGIN_RELAY starts TlifeInitTest, whereas MENU_ID_RELAY further down starts
            // TlifeRelayTest.
            case MenuItem2.MENU_ID_LOGIN_RELAY:
                new TlifeInitTest(this);
                break;
            // This case and the following TID cases pass the activity itself instead of
            // getContext(), as do the intent-launch, widget, JWT, signup and withdraw cases.
            case MenuItem2.MENU_ID_LOGIN_TID_SSO_VALIDATE:
                new TidSsoValidateTest(this, OidcRequestData.EOidcRequestType.OIDC_REQ_SSO_VALIDATE);
                break;

            // TidOidcVerifyTest is shared by three entries that differ only in request type:
            // OIDC_REQ_SSO here, OIDC_REQ_MEMBER_SEARCH for the member-info entry, and
            // OIDC_REQ_ID_PASS for MENU_ID_OIDC_VERIFY.
            case MenuItem2.MENU_ID_LOGIN_TID_SSO_LOGIN:
                new TidOidcVerifyTest(this, OidcRequestData.EOidcRequestType.OIDC_REQ_SSO);
                break;

            case MenuItem2.MENU_ID_LOGIN_TID_SSO_MEMBERINFO_CHANGE:
                new TidOidcVerifyTest(this, OidcRequestData.EOidcRequestType.OIDC_REQ_MEMBER_SEARCH);
                break;

            case MenuItem2.MENU_ID_INTENT_LAUNCH_GET_LIST:
                new IntentLaunchTest(this);
                break;
            case MenuItem2.MENU_ID_WIDGET_GET_LIST_CONTENTS:
                new WidgetContentsListTest(this);
                break;
            case MenuItem2.MENU_ID_WIDGET_GET_LIST_GUIDE:
                new WidgetGuideListTest(this);
                break;
            case MenuItem2.MENU_ID_WIDGET_GET_REMAIN_DATA:
                new WidgetRemainDataTest(this);
                break;


            // The boolean selects the variant: true for this MDN auth-and-signup entry (id 100),
            // false for the MDN login entry (id 717).
            case MenuItem2.MENU_ID_LOGIN_MDN_AUTH:
                new TlifeMdnLoginTest(getContext(), true);
                break;

            // Ids 101 and 102 build the same TlifeLoginTidTest with the same argument, so the two
            // rows behave the same.
            case MenuItem2.MENU_ID_LOGIN_TID_ID_PASS:
                new TlifeLoginTidTest(this);
                break;

            case MenuItem2.MENU_ID_LOGIN_TID_ID_PASS_OIDC_REQ:
                new TlifeLoginTidTest(this);
                break;

            case MenuItem2.MENU_ID_ISSUE_JWT:
                new OidcIssueTest(this);
                break;

            case MenuItem2.MENU_ID_OIDC_VERIFY:
                new TidOidcVerifyTest(this, OidcRequestData.EOidcRequestType.OIDC_REQ_ID_PASS);
                break;

            case MenuItem2.MENU_ID_SIGNUP:
                new TlifeSignupTest(this);
                break;

            case MenuItem2.MENU_ID_WITHDRAW:
                new TlifeWithdrawTest(this);
                break;

            case MenuItem2.MENU_ID_RELAY:
                new TlifeRelayTest(getContext());
                break;

            // Same class as the MDN auth case, with false instead of true.
            case MenuItem2.MENU_ID_LOGIN_MDN_LOGIN:
                new TlifeMdnLoginTest(getContext(), false);
                break;

            // From here to the end of the switch, every case passes getContext() to its test.
            case MenuItem2.MENU_ID_UPDATE_MEMBER_INFO:
                new NicknameTest(getContext());
                break;

            case MenuItem2.MENU_ID_NOTICE_LIST:
                new NoticeListTest(getContext());
                break;

            case MenuItem2.MENU_ID_NOTICE_DETAIL:
                new NoticeDetailTest(getContext());
                break;

            case MenuItem2.MENU_ID_USEGUIDE_LIST:
                new UseGuideListTest(getContext());
                break;

            case MenuItem2.MENU_ID_QUESTION_CATEGORIES:
                new QuestionCategoriesTest(getContext());
                break;

            case MenuItem2.MENU_ID_QUESTION_REGISTER:
                new QuestionRegisterTest(getContext());
                break;

            case MenuItem2.MENU_ID_QUESTION_LIST:
                new QuestionListTest(getContext());
                break;

            case MenuItem2.MENU_ID_QUESTION_DETAIL:
                new QuestionDetailTest(getContext());
                break;

            case MenuItem2.MENU_ID_CLAUSE_LIST:
                new ClauseListTest(getContext());
                break;

            case MenuItem2.MENU_ID_GNB_GET_DATA:
                new GnbTest(getContext());
                break;

            case MenuItem2.MENU_ID_RECOMMEND_MAIN:
                new RecommendMainTest(getContext());
                break;

            case MenuItem2.MENU_ID_CARD_VIEW:
                new CardViewTest(getContext());
                break;

            case MenuItem2.MENU_ID_CONTENTS_MAIN_GET:
                new ContentsMainTest(getContext());
                break;

            case MenuItem2.MENU_ID_RECOMMEND_APPS:
                new RecommendAppsTest(getContext());
                break;

            case MenuItem2.MENU_ID_MARKETING_VIEW:
                new MarketingViewTest(getContext());
                break;

            case MenuItem2.MENU_ID_EVENT_LIST:
                new EventListTest(getContext());
                break;

            case MenuItem2.MENU_ID_BENEFIT_DETAIL_INFO:
                new BenefitDetailTest(getContext());
                break;

            case MenuItem2.MENU_ID_BENEFIT_SERIES_INFO:
                new BenefitSeriesTest(getContext());
                break;

            case MenuItem2.MENU_ID_BENEFIT_SAVE:
                new BenefitSaveTest(getContext());
                break;

            case MenuItem2.MENU_ID_BENEFIT_DOWNLOAD:
                new BenefitDownloadTest(getContext());
                break;

            case MenuItem2.MENU_ID_MISSION_MAIN:
                new MissionMainTest(getContext());
                break;

            case MenuItem2.MENU_ID_MISSION_CARD:
                new MissionCardTest(getContext());
                break;

            case MenuItem2.MENU_ID_MISSION_DETAIL:
                new MissionDetailViewTest(getContext());
                break;

            case MenuItem2.MENU_ID_MISSION_TICKET_SAVE_MISSION_NEW:
                new MissionTicketSaveTest(getContext());
                break;

            case MenuItem2.MENU_ID_MISSION_TICKET_SAVE_INFO_REG:
                new MissionInputTest(getContext());
                break;

            case MenuItem2.MENU_ID_MISSION_COUPON_DOWN:
                new MissionCouponDownTest(getContext());
                break;

            case MenuItem2.MENU_ID_MISSION_CPN_STAT:
                new MissionCpnStatTest(getContext());
                break;

            case MenuItem2.MENU_ID_MISSION_CHALLENGE:
                new MissionChallengeTest(getContext());
                break;

            case MenuItem2.MENU_ID_MISSION_FRIEND_JOIN:
                new MissionFriendJoinTest(getContext());
                break;

            case MenuItem2.MENU_ID_LATEST_APP_VERSION:
                new LatestAppVersionTest(getContext());
                break;
            case MenuItem2.MENU_ID_POINTS:
                new PointsTest(getContext());
                break;
            case MenuItem2.MENU_ID_RECOMMEND_CODE:
                new RecommendCodeTest(getContext());
                break;
            case MenuItem2.MENU_ID_MYHOME:
                new MyHomeTest(getContext());
                break;
            case MenuItem2.MENU_ID_TICKETBOX_LIST:
                new TicketboxListTest(getContext());
                break;
            case MenuItem2.MENU_ID_PASSWORD:
                new BenefitPasswordTest(getContext());
                break;
            case MenuItem2.MENU_ID_COUPONBOX_LIST:
                new CouponboxListTest(getContext());
                break;
            case MenuItem2.MENU_ID_COUPONUSE:
                new CouponboxUseTest(getContext());
                break;
            case MenuItem2.MENU_ID_PURCHASEBOX_LIST:
                new PurchaseboxListTest(getContext());
                break;
            case MenuItem2.MENU_ID_MISSION_STATE_LIST:
                new MissionStateListTest(getContext());
                break;
            // This id builds ContentsListTest, while MENU_ID_CONTENTS_MYBOX_LIST builds
            // ContentsboxListTest; keep the pairing in mind when editing either case.
            case MenuItem2.MENU_ID_CONTENTSBOX_LIST:
                new ContentsListTest(getContext());
                break;
            case MenuItem2.MENU_ID_PURCHASEBOX_SET:
                new PurchaseboxSetTest(getContext());
                break;
            case MenuItem2.MENU_ID_SETTING_VIEW:
                new SettingViewTest(getContext());
                break;
            case MenuItem2.MENU_ID_SETTING_UPDATE:
                new SettingUpdateTest(getContext());
                break;
            case MenuItem2.MENU_ID_SELECT_LIST:
                new SelectListTest(getContext());
                break;
            case MenuItem2.MENU_ID_SELECT_SET:
                new SelectSettingTest(getContext());
                break;
            case MenuItem2.MENU_ID_BENEFIT_PW_CERTI:
                new BenefitPasswordCertificationTest(getContext());
                break;
            case MenuItem2.MENU_ID_CONTENTS_MYBOX_LIST:
                new ContentsboxListTest(getContext());
                break;

            // Only reached for an id in items that has no case here; the id is logged and nothing
            // else happens.
            default:
                Logger.info(">> Position : " + items.get(position).getId());
                break;
        }
    }

    /**
     * Static, so it holds no reference to the activity. It reuses row views: a TextView is styled
     * only when it is first created, and a recycled row is cast back to TextView. That cast holds
     * because this adapter only ever gets back views it created itself.
     */
    private static class ItemAdapter extends ArrayAdapter<MenuItem2>
    {
        public ItemAdapter(Context context, int resource, List<MenuItem2> menuItems)
        {
            super(context, resource, menuItems);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            TextView v = null;

            // The style is applied only to new views; recycled ones keep it, so only the text
            // needs to be set on each call.
            if(convertView == null)
            {
                v = new TextView(getContext());
                v.setTextColor(Color.BLACK);
                // TextView.setTextSize with a bare float uses scaled pixels, while setPadding
                // below takes raw pixels, so the row's padding does not scale with screen density.
                v.setTextSize(15);
                // Long titles, such as the purchase-settings entry, are cut to one line.
                v.setMaxLines(1);
                v.setPadding(10, 30, 10, 30);
            }
            else
            {
                v = (TextView) convertView;
            }

            // The text is set on every call, for new and recycled views alike, so a reused row
            // never keeps an earlier title.
            ViewUtil.setText(v, getItem(position).getTitle());

            return v;
        }
    }

    /**
     * Pairs a menu id with the title shown in the row. The ids are static final ints because
     * performAction uses them as case labels, which must be compile-time constants; that is also
     * why an inner class may declare them. Two constants with the same value both used in the
     * switch would fail to compile as duplicate case labels.
     */
    private class MenuItem2
    {
        private int id;
        private String title;

        /**
         * The ids are grouped by feature rather than numbered in order: 1–4 download, 5–9 and
         * 71–73 relay, TID, intent and widget, 100–102 MDN and TID login, 711–717 account, 721–729
         * support, 731–737 recommend, 741–744 benefit, 751–759 mission, 7210–7228 my-page.
         */
        public static final int MENU_ID_DOWNLOAD_START = 1;
        public static final int MENU_ID_DOWNLOAD_STOP = 2;
        public static final int MENU_ID_DOWNLOAD_RESUME = 3;
        public static final int MENU_ID_DOWNLOAD_LOAD_DB = 4;

        public static final int MENU_ID_LOGIN_RELAY = 5;
        public static final int MENU_ID_LOGIN_TID_SSO_VALIDATE = 6;
        public static final int MENU_ID_LOGIN_TID_SSO_LOGIN = 7;
        public static final int MENU_ID_LOGIN_TID_SSO_MEMBERINFO_CHANGE = 8;
        public static final int MENU_ID_INTENT_LAUNCH_GET_LIST = 9;
        public static final int MENU_ID_WIDGET_GET_LIST_CONTENTS = 71;
        public static final int MENU_ID_WIDGET_GET_LIST_GUIDE = 72;
        public static final int MENU_ID_WIDGET_GET_REMAIN_DATA = 73;

        public static final int MENU_ID_LOGIN_TID_ID_PASS = 101;
        public static final int MENU_ID_LOGIN_TID_ID_PASS_OIDC_REQ = 102;
        public static final int MENU_ID_LOGIN_MDN_AUTH = 100;
        public static final int MENU_ID_ISSUE_JWT = 711;
        public static final int MENU_ID_OIDC_VERIFY = 712;
        public static final int MENU_ID_SIGNUP = 713;
        public static final int MENU_ID_WITHDRAW = 714;
        public static final int MENU_ID_RELAY = 715;
        public static final int MENU_ID_LOGIN_MDN_LOGIN = 717;

        public static final int MENU_ID_UPDATE_MEMBER_INFO = 721;
        public static final int MENU_ID_NOTICE_LIST = 722;
        public static final int MENU_ID_NOTICE_DETAIL = 723;
        public static final int MENU_ID_USEGUIDE_LIST = 724;
        public static final int MENU_ID_QUESTION_CATEGORIES = 725;
        public static final int MENU_ID_QUESTION_REGISTER = 726;
        public static final int MENU_ID_QUESTION_LIST = 727;
        public static final int MENU_ID_QUESTION_DETAIL = 728;
        public static final int MENU_ID_CLAUSE_LIST = 729;

        public static final int MENU_ID_GNB_GET_DATA = 731;
        public static final int MENU_ID_RECOMMEND_MAIN = 732;
        public static final int MENU_ID_CARD_VIEW = 733;
        public static final int MENU_ID_CONTENTS_MAIN_GET = 734;
        public static final int MENU_ID_RECOMMEND_APPS = 735;
        public static final int MENU_ID_MARKETING_VIEW = 736;
        public static final int MENU_ID_EVENT_LIST = 737;

        public static final int MENU_ID_BENEFIT_DETAIL_INFO = 741;
        public static final int MENU_ID_BENEFIT_SERIES_INFO = 742;
        public static final int MENU_ID_BENEFIT_SAVE = 743;
        public static final int MENU_ID_BENEFIT_DOWNLOAD = 744;

        public static final int MENU_ID_MISSION_MAIN = 751;
        public static final int MENU_ID_MISSION_CARD = 752;
        public static final int MENU_ID_MISSION_DETAIL = 753;
        public static final int MENU_ID_MISSION_TICKET_SAVE_MISSION_NEW = 754;
        public static final int MENU_ID_MISSION_TICKET_SAVE_INFO_REG = 755;
        public static final int MENU_ID_MISSION_COUPON_DOWN = 756;
        public static final int MENU_ID_MISSION_CPN_STAT = 757;
        public static final int MENU_ID_MISSION_CHALLENGE = 758;
        public static final int MENU_ID_MISSION_FRIEND_JOIN = 759;

        public static final int MENU_ID_LATEST_APP_VERSION = 7210;
        public static final int MENU_ID_POINTS = 7211;
        public static final int MENU_ID_RECOMMEND_CODE = 7212;
        public static final int MENU_ID_MYHOME = 7213;

        public static final int MENU_ID_TICKETBOX_LIST = 7214;
        public static final int MENU_ID_PASSWORD = 7215;
        public static final int MENU_ID_COUPONBOX_LIST = 7216;
        public static final int MENU_ID_COUPONUSE = 7217;
        public static final int MENU_ID_PURCHASEBOX_LIST = 7218;
        public static final int MENU_ID_MISSION_STATE_LIST = 7219;
        public static final int MENU_ID_CONTENTSBOX_LIST = 7220;
        public static final int MENU_ID_PURCHASEBOX_SET = 7221;
        public static final int MENU_ID_SETTING_VIEW = 7222;
        public static final int MENU_ID_SETTING_UPDATE = 7223;
        public static final int MENU_ID_SELECT_LIST = 7224;
        public static final int MENU_ID_SELECT_SET = 7225;
        public static final int MENU_ID_BENEFIT_PW_CERTI = 7226;
        public static final int MENU_ID_CONTENTS_MYBOX_LIST = 7228;

        /**
         * Stores the id and title as given; neither is checked.
         */
        public MenuItem2(int id, String title)
        {
            this.id = id;
            this.title = title;
        }

        /**
         * Read by performAction to choose the case.
         */
        public int getId()
        {
            return id;
        }

        /**
         * Read by ItemAdapter.getView for the row text.
         */
        public String getTitle()
        {
            return title;
        }
    }

    /**
     * The order of the calls below is the on-screen order and fixes which position maps to which
     * id. For example, index 0 is MENU_ID_ISSUE_JWT (711), and indices 56 to 59 are the four
     * download entries. A new entry needs both a constant and a case in performAction; without the
     * case, tapping it only logs.
     */
    private void addMenuItems(List<MenuItem2> items)
    {
        items.add(new MenuItem2(MenuItem2.MENU_ID_ISSUE_JWT, "OIDC 정보 발급"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_OIDC_VERIFY, "TID ID/PASS Login & OIDC 인증 정보 검증"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_SIGNUP, "서비스 가입"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_WITHDRAW, "서비스 탈퇴"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_RELAY, "로그아웃"));

        items.add(new MenuItem2(MenuItem2.MENU_ID_LOGIN_TID_ID_PASS, "TID 로그인 테스트"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_LOGIN_TID_ID_PASS_OIDC_REQ, "OIDC 정보 검증 요청 - 회원 가입 후 테스트"));

        items.add(new MenuItem2(MenuItem2.MENU_ID_LOGIN_MDN_LOGIN, "MDN 인증 & MDN 간편 로그인"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_LOGIN_MDN_AUTH, "MDN 인증 & MDN 회원 가입"));

        items.add(new MenuItem2(MenuItem2.MENU_ID_UPDATE_MEMBER_INFO, "회원정보 변경"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_NOTICE_LIST, "공지사항 리스트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_NOTICE_DETAIL, "공지사항 상세 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_USEGUIDE_LIST, "이용안내 리스트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_QUESTION_CATEGORIES, "문의 종류 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_QUESTION_REGISTER, "문의 등록"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_QUESTION_LIST, "내 문의 내역 리스트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_QUESTION_DETAIL, "내 문의 내역 상세 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_CLAUSE_LIST, "약관 리스트 조회"));

        items.add(new MenuItem2(MenuItem2.MENU_ID_LATEST_APP_VERSION, "최신 버전 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_POINTS, "잔여 포인트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_RECOMMEND_CODE, "추천인 코드 입력"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MYHOME, "MY 홈 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_TICKETBOX_LIST, "나의 티켓 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_PASSWORD, "혜택함 비밀번호 설정/인증/초기화"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_COUPONBOX_LIST, "쿠폰함 리스트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_COUPONUSE, "쿠폰 사용하기"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_PURCHASEBOX_LIST, "구매함 리스트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_STATE_LIST, "미션 현황 리스트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_CONTENTSBOX_LIST, "콘텐츠함 리스트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_PURCHASEBOX_SET, "구매관련 설정(결제취소/환불/기간연장)-테스트시 주문 필요함"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_SETTING_VIEW, "알림 설정 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_SETTING_UPDATE, "알림 설정 변경"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_SELECT_LIST, "관심사/선호 카테고리 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_SELECT_SET, "관심사/선호 카테고리 설정"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_BENEFIT_PW_CERTI, "혜택함 초기화 전 본인인증(OTP 인증)"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_CONTENTS_MYBOX_LIST, "컨텐츠 리스트 조회"));

        items.add(new MenuItem2(MenuItem2.MENU_ID_GNB_GET_DATA, "GNB 정보 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_RECOMMEND_MAIN, "MAIN 화면 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_CARD_VIEW, "카드 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_CONTENTS_MAIN_GET, "컨텐츠 메인 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_RECOMMEND_APPS, "추천 앱 리스트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MARKETING_VIEW, "MKT 팝업 목록"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_EVENT_LIST, "이벤트 배너 리스트 조회"));

        items.add(new MenuItem2(MenuItem2.MENU_ID_BENEFIT_DETAIL_INFO, "Benefit 상세 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_BENEFIT_SERIES_INFO, "멀티미디어 콘텐츠 시리즈 정보조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_BENEFIT_SAVE, "혜택적립처리"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_BENEFIT_DOWNLOAD, "멀티미디어 콘텐츠 다운로드/바로보기 URL 조회"));

        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_MAIN, "미션 메인 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_CARD, "미션 카드 영역 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_DETAIL, "미션 상세 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_TICKET_SAVE_MISSION_NEW, "티켓 적립 처리"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_TICKET_SAVE_INFO_REG, "정보입력형 미션입력결과 제출처리"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_COUPON_DOWN, "쿠폰 받기"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_CPN_STAT, "쿠폰수량 & 참여현황 새로고침"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_CHALLENGE, "미션도전처리"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_MISSION_FRIEND_JOIN, "친구초대미션 참여처리"));

        items.add(new MenuItem2(MenuItem2.MENU_ID_DOWNLOAD_START, "다운로드 Start"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_DOWNLOAD_STOP, "다운로드 Stop"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_DOWNLOAD_RESUME, "다운로드 Resume"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_DOWNLOAD_LOAD_DB, "Load DB"));

        items.add(new MenuItem2(MenuItem2.MENU_ID_LOGIN_RELAY, "relay 테스트"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_LOGIN_TID_SSO_VALIDATE, "TID Validate Test"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_LOGIN_TID_SSO_LOGIN, "TID SSO Login Test"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_LOGIN_TID_SSO_MEMBERINFO_CHANGE, "TID 회원 정보 조회 변경"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_INTENT_LAUNCH_GET_LIST, "Viewer로 부터 콘텐츠 리스트 요청 테스트"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_WIDGET_GET_LIST_CONTENTS, "Widget 콘텐츠 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_WIDGET_GET_LIST_GUIDE, "Widget 안내 리스트 조회"));
        items.add(new MenuItem2(MenuItem2.MENU_ID_WIDGET_GET_REMAIN_DATA, "Widget 데이터 잔여량 조회"));
    }

    /**
     * Reached only after a download entry registers this activity. It logs the current byte count
     * and ignores the total.
     */
    @Override
    public void onProgress(DownloadTask task, long lCurrent, long lTotal)
    {
        Logger.verbose(">> handleDownloadProgress() : " + lCurrent);
    }

    /**
     * Also reached only after a download entry registers this activity. It logs the state, but
     * unlike the Load DB listener it ignores the code.
     */
    @Override
    public void onStateChanged(DownloadTask task, DownloadState state, int nCode)
    {
        Logger.verbose(">> handleDownloadState() : " + state);
    }
}
