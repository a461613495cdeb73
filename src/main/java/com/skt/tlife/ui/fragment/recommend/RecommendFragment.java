/*
 * Builds the recommendation list: it fetches a feed and later card pages from the server, lays
 * them out as fixed header rows followed by benefit rows, and sends taps on rows and quick-link
 * categories to other screens. A successful loadListData clears and rebuilds three shared lists:
 * itemTypes for the header rows, timeOfferItems for timed offers and benefitList for cards.
 * loadCardData then appends further pages to benefitList. getItemCount, getItemType and
 * getBenefitInfo all read this layout, with header positions first and card positions offset by
 * the header count. Row click handlers take the row position from the clicked view's tag and
 * resolve it through getBenefitInfo. The attendance check reads the mission ids kept in mainData
 * by the last successful feed load.
 */
package com.skt.tlife.ui.fragment.recommend;

import android.content.DialogInterface;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.main.feed.CardsRequest;
import com.skt.core.serverinterface.command.main.feed.RecommendListRequest;
import com.skt.core.serverinterface.command.mission.AttendanceCheckRequest;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.common.ThemeVoInfo;
import com.skt.core.serverinterface.data.main.card.CardsViewData;
import com.skt.core.serverinterface.data.main.home.RecommendMainData;
import com.skt.core.serverinterface.data.main.home.TimeOfferList;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.linkage.AppLinkage;
import com.skt.tlife.data.benefit.BenefitItem;
import com.skt.tlife.ui.activity.event.EventItemClickListener;
import com.skt.tlife.ui.activity.mission.MissionListPresenter;
import com.skt.tlife.ui.activity.tservice.BannerArrowListener;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.args.TimerObservable;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 오늘의 추천
 */

public class RecommendFragment extends BasePresenter implements EventItemClickListener, BannerArrowListener {

    /**
     * Stays null until setListView is called; loadListData uses it without a check, so the view
     * must be set first. The list callbacks return once it is cleared again.
     */
    private SpecialTodayView listView = null;

    /**
     * Last feed response; null until the first successful loadListData, and the source of the
     * attendance state and the attendance mission ids.
     */
    private RecommendMainData mainData;
    /**
     * View types of the leading header rows, rebuilt on each feed load to either [0, 1] or [1];
     * its size is the offset at which card rows start.
     */
    private List<Integer> itemTypes = new ArrayList<>();
    /**
     * One entry per non-null benefit across all time-offer groups of the last feed load; cleared
     * before each rebuild.
     */
    private List<BenefitItem> timeOfferItems = new ArrayList<>();
    /**
     * Card rows shown after the headers; replaced on a feed load and extended by each loadCardData
     * page.
     */
    private List<BenefitInfo> benefitList = new ArrayList<>();

    /**
     * Returns the list view, so this is null before setListView or after detachView.
     */
    @Override
    public BaseView getView() {
        return getListView();
    }

    public void setListView(SpecialTodayView listView) {
        this.listView = listView;
    }

    /**
     * Once cleared, pending request callbacks find listView null and return without touching the
     * view.
     */
    public void detachView() {
        this.listView = null;
    }

    public SpecialTodayView getListView() {
        return this.listView;
    }

    /**
     * Header positions return their stored type. Later positions map the card type of the matching
     * benefit: three specific codes give 3, 4 or 5, and any other code, a null card type or a
     * missing benefit gives 2. Example: with itemTypes [0, 1], position 2 reads benefitList[0],
     * and card type "DP20603" yields 4.
     */
    public int getItemType(int position) {

        int itemType = 0;
        if (position < itemTypes.size()) {
            itemType = itemTypes.get(position);
        } else {
            String benefitCategory;
            BenefitInfo benefitInfo = getBenefitInfo(position);
            if (benefitInfo == null) {
                benefitCategory = "";
            } else {
                // A null card type is turned into an empty string because a switch on a null
                // String throws NullPointerException; the empty string then falls to the default
                // type.
                benefitCategory = benefitInfo.getCardType() != null ? benefitInfo.getCardType() : "";
            }

            switch (benefitCategory) {

                case "DP20602":

                    itemType = 3;
                    break;

                case "DP20603":

                    itemType = 4;
                    break;

                case "DP20604":

                    itemType = 5;
                    break;

                default:

                    itemType = 2;
                    break;
            }
        }

        return itemType;
    }

    public int getItemCount() {

        // Header rows plus card rows; for example, 2 headers and 10 cards give 12.
        return itemTypes.size() + getBenefitList().size();
    }

    public List<BenefitItem> getTimeOfferItems() {

        return timeOfferItems;
    }

    /**
     * An out-of-range position is logged and yields null instead of throwing.
     */
    public BenefitItem getTimeOfferItem(int position) {

        BenefitItem item = null;
        try {

            item = timeOfferItems.get(position);
        } catch (Exception e) {

            Logger.error(new Object[] {e});
        }

        return item;
    }

    public boolean isAttendanceDone() {

        // False until a feed has been loaded.
        return (mainData != null) ? mainData.isVisitMsDone() : false;
    }

    /**
     * Shows the guide when nothing is stored under this key (0) or when the current server time is
     * still before the stored millis. Example: stored 1000 and server time 900 give true, and
     * server time 1000 gives false.
     */
    public boolean shouldShowMissionGuide() {

        boolean show = false;
        long storageVal;
        storageVal = PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_STORAGE_INTRO").getLong("quick_link_mission_zone", 0L);

        long baseVal = SessionState.getInstance().getServerTimeMillis();
        if (storageVal == 0L || baseVal < storageVal) {
            show = true;
        }

        return show;
    }

    /**
     * Same rule as the mission guide, read from the T-service key.
     */
    public boolean shouldShowTServiceGuide() {

        boolean show = false;
        long storageVal;
        storageVal = PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_STORAGE_INTRO").getLong("quick_link_tservice", 0L);

        long baseVal = SessionState.getInstance().getServerTimeMillis();
        if (storageVal == 0L || baseVal < storageVal) {
            show = true;
        }

        return show;
    }

    /**
     * Same rule again, read from the event key.
     */
    public boolean shouldShowEventGuide() {

        boolean show = false;
        long storageVal;
        storageVal = PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_STORAGE_INTRO").getLong("quick_link_event", 0L);

        long baseVal = SessionState.getInstance().getServerTimeMillis();
        if (storageVal == 0L || baseVal < storageVal) {
            show = true;
        }

        return show;
    }

    public List<BenefitInfo> getBenefitList() {
        return this.benefitList;
    }

    /**
     * Shifts the list position past the header rows. With 2 headers, position 1 becomes -1, the
     * lookup throws, the error is logged and null is returned; callers treat null as nothing to
     * act on.
     */
    public BenefitInfo getBenefitInfo(int position) {

        BenefitInfo item = null;
        try {

            position = position - itemTypes.size();
            item = getBenefitList().get(position);
        } catch (IndexOutOfBoundsException e) {

            Logger.error(new Object[] {e});

        } catch (Exception e) {

            Logger.error(new Object[] {e});
        }

        return item;
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    ///// Listener 정의 Begin
    ///////////////////////////////////////////////////////////////////////////////////////

    public void onCategoryClick(View v) {

        // Ignores rapid repeated taps so one tap cannot start two navigations or requests.
        if (UiUtil.isDoubleClick()) {

            return;
        }

        // Dispatches on the tapped quick-link view id; ids not listed fall through without effect.
        switch (v.getId()) {

            case R.id.attendanceLL:

                Logger.debug(">> onClick(ATTENDANCE_CHECK)");
                AnalyticsTracker.trackActionEvent("오늘의추천", "출석체크", "-");
                // 로그인 정보 확인
                if (isMdnLoggedIn()) {
                    // 출석체크 완료 여부에 따른 분기처리
                    if (isAttendanceDone()) {
                        // Attendance is already done: a yes/no dialog offers to open the mission
                        // ticket, and the no button only records the analytics event.
                        DialogUtils.showYesNoWithTitleById(getBaseActivity(), R.string.attendance_check, R.string.check_already_completed, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 출석체크 완료 메시지 팝업 처리
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Guarded because the dialog reads the mission ids from
                                    // mainData.
                                    if (mainData != null) {
                                        goPage(LaunchArgs.createMissionTicketArgs(getActivityId(), mainData.getVisitMsId(), mainData.getVisitTkMsId()));
                                        AnalyticsTracker.trackActionEvent("출석체크_바로가기", "예", "-");
                                    }
                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    // 실제 액션은 없이 닫기만
                                    AnalyticsTracker.trackActionEvent("출석체크_바로가기", "아니요", "-");
                                }
                            }
                        });

                    } else {
                        // 출석체크 요청 처리
                        checkAttendance();
                    }
                } else {
                    // check tid
                    if (isAutoLoginAvailable()) {
                        // Not logged in by phone number: auto-login is tried through doTransTid
                        // when it is available, otherwise the login flow starts.
                        this.doTransTid();
                    } else {
                        this.doLogin();
                    }
                }

                break;

            case R.id.missionLL:

                Logger.debug(">> onClick(MISSION_ZONE)");
                AnalyticsTracker.trackActionEvent("오늘의추천", "미션존", "-");

                // The landing code is passed to createLandingArgs unchanged, and the same holds
                // for the other category cases.
                goPage(LaunchArgs.createLandingArgs(130));
                break;

            case R.id.appLL:

                Logger.debug(">> onClick(RECOMMEND)");
                AnalyticsTracker.trackActionEvent("오늘의추천", "추천App", "-");

                goPage(LaunchArgs.createLandingArgs(140));
                break;

            case R.id.eventLL:

                Logger.debug(">> onClick(EVENT)");
                AnalyticsTracker.trackActionEvent("오늘의추천", "이벤트", "-");

                goPage(LaunchArgs.createLandingArgs(150));
                break;

            case R.id.ticketLL:

                Logger.debug(">> onClick(TICKET)");
                AnalyticsTracker.trackActionEvent("오늘의추천", "내티켓", "-");

                // 로그인 정보 확인
                if (isMdnLoggedIn()) {

                    // The ticket page is opened only after the same login check that attendance
                    // uses.
                    goPage(LaunchArgs.createLandingArgs(201));
                } else {
                    // check tid
                    if (isAutoLoginAvailable()) {
                        this.doTransTid();
                    } else {
                        this.doLogin();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {

        if (UiUtil.isDoubleClick()) {

            return;
        }

        switch (v.getId()) {

            case R.id.bannerIV:

                Logger.verbose(">> onItemClickToEvent()");

                // The tag must hold the row's Integer position; the cast unboxes it, and the
                // position is resolved with the header offset applied.
                BenefitInfo eventInfo = getBenefitInfo((int) v.getTag());
                if (eventInfo == null) {

                    Logger.verbose("-- item is null!");
                    return;
                }

                String eventType = eventInfo.getEventType();
                String url = eventInfo.getRandingPage();
                Logger.debug("++ eventType=" + eventType + ", randingPage=" + url);
                AnalyticsTracker.trackActionEventWithValue("오늘의추천", "이벤트", "Card", eventInfo.getBeId());

                // This event type opens the in-app event detail by benefit id; any other type,
                // null included, opens the landing URL instead.
                if ("EV10701".equals(eventType)) {
                    goPage(LaunchArgs.createEventDetailArgs(getActivityId(), eventInfo.getBeId()));
                } else {
                    // 랜딩 페이지 url 로 이동
                    AppLinkage.openUrl(getContext(), url);
                }
                break;
        }
    }

    @Override
    public void onBannerArrowClick(View v) {

        if (UiUtil.isDoubleClick()) {

            return;
        }

        switch (v.getId()) {

            case R.id.rootRL:

                Logger.verbose(">> onItemClickToApp()");

                // Uses the same tag-position convention as event rows, then opens the app-package
                // screen for the benefit's package name.
                BenefitInfo appInfo = getBenefitInfo((int) v.getTag());
                if (appInfo == null) {

                    Logger.verbose("-- item is null!");
                    return;
                }

                AnalyticsTracker.trackActionEventWithValue("오늘의추천", "추천App", "Card", appInfo.getBeId());
                goPage(LaunchArgs.createAppPackageArgs(getActivityId(), appInfo.getPkgNm()));
                break;
        }
    }

    public void onMissionItemClick(View v) {

        if (UiUtil.isDoubleClick()) {

            return;
        }

        switch (v.getId()) {

            case R.id.rootRL:

                Logger.verbose(">> onItemClickToEvent()");

                BenefitInfo info = getBenefitInfo((int) v.getTag());
                if (info == null) {

                    Logger.verbose("-- BenefitInfo item is null!");
                    return;
                }

                // Analytics and navigation run only when checkJoinable accepts the end date, the
                // participation flag and the operator-only flag.
                if (MissionListPresenter.checkJoinable(getBaseActivity(), info.getDpEndDt(), info.isParticipateYn(), info.isMsIsSktOnly())) {

                    AnalyticsTracker.trackActionEventWithValue("오늘의추천", "미션", "Card", info.getBeId());
                    goPage(LaunchArgs.createMissionArgs(getActivityId(), info.getBeId(), info.getMsTicketId()));
                }
                break;
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////
    ///// Listener 정의 End
    ///////////////////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////////////////
    ///// Server UI 처리 Begin
    ///////////////////////////////////////////////////////////////////////////////////////
    public void loadListData() {

        Logger.verbose(">> onLoadListData()");

        // The list is shown before the request is sent, and the error path later switches it to
        // the empty view.
        this.listView.showList();

        // 10 is the page size, also passed to updateRange on success and on error.
        RecommendListRequest request = new RecommendListRequest(10);
        RequestHandler callback = new RequestHandler(this.getBaseActivity());
        callback.request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<RecommendMainData>() {

            @Override
            public void onSuccess(RecommendMainData container) {

                Logger.verbose(">> onLoadListData() onSuccess()");
                if (listView == null) return;

                mainData = container;
                // Updates the shared session clock that the three guide checks compare against.
                SessionState.getInstance().setServerTime(container.getCurrentServerTime());

                Logger.debug("++ container.getTotCnt()=" + container.getTotCnt());
                // Status entries kept by the view are reset, and the paging range is set from the
                // total count with pages of 10.
                listView.clearBenefitStatusMap();
                listView.updateRange(container.getTotCnt(), 10);

                // All three lists are cleared before rebuilding so a reload does not duplicate
                // rows or shift positions.
                itemTypes.clear();
                timeOfferItems.clear();
                benefitList.clear();

                // OffrList
                if (container.getTimeOfferList() != null) {

                    // The offer timer is enabled only when at least one time-offer group exists,
                    // and resumed in that case; if the offer list is null the timer state is left
                    // as it was.
                    boolean isReady = container.getTimeOfferList().size() > 0 ? true : false;
                    TimerObservable.setEnabled(isReady);
                    if (isReady) {

                        TimerObservable.resumeWithState(getActivityId());
                    }
                }
                List<TimeOfferList> offrList = container.getTimeOfferList();
                if (offrList != null) {

                    Logger.debug("++ TimeOfferList size=" + offrList.size());

                    // Flattens the groups: every non-null benefit gets a theme holding its group
                    // id and end time and is wrapped in a BenefitItem carrying the group's id,
                    // name, total count, start time and end time. For example, 2 groups of 3
                    // benefits give 6 items.
                    for (int i = 0; i < offrList.size(); i++) {

                        TimeOfferList offr = offrList.get(i);
                        List<BenefitInfo> benefitList = offr.getBenefitList();
                        if (benefitList != null && benefitList.size() > 0) {

                            for (int j = 0; j < benefitList.size(); j++) {

                                BenefitInfo benefit = benefitList.get(j);
                                if (benefit == null) {

                                    continue;
                                }

                                ThemeVoInfo theme = new ThemeVoInfo();
                                theme.setId(offr.getId());
                                theme.setDpEndTime(offr.getDpEndTime());
                                benefit.setTheme(theme);

                                BenefitItem item = new BenefitItem();
                                item.setTitle(offr.getId());
                                item.setUrl(offr.getName());
                                item.setIndex(offr.getTotCnt());
                                item.setLabel(offr.getDpStartTime());
                                item.setDescription(offr.getDpEndTime());
                                item.setInfo(benefit);

                                timeOfferItems.add(item);
                            }
                        }
                    }
                }

                // BenefitList
                if (container.getBasicOfferList() != null) {

                    Logger.debug("++ BasicOfferList size=" + container.getBasicOfferList());

                    benefitList.addAll(container.getBasicOfferList());
                }

                // Header type 0 is added when there are timed offers or no cards, and type 1 is
                // added every time. Example: no timed offers and 5 cards give [1] and a count of
                // 6, while no offers and no cards give [0, 1].
                if (getTimeOfferItems().size() != 0 || getBenefitList().size() <= 0) {

                    itemTypes.add(0);
                }
                itemTypes.add(1);
                // Only the card list is handed to the view; timed offers are reached through
                // getTimeOfferItems.
                listView.updateList(getBenefitList());
            }

            @Override
            public void onError(ServiceResult result) {

                Logger.verbose(">> onLoadListData() onError()");
                if (listView == null) return;

                // On failure the view shows its empty state and the range is reset to a total of 0
                // before the error dialog appears.
                listView.showEmptyView();
                listView.updateRange(0, 10);

                DialogUtils.showServerError(getBaseActivity(), result);
            }
        });
    }

    /**
     * Requests one further card page of 10 for the given page number; only a success callback is
     * registered here.
     */
    public void loadCardData(int page) {

        Logger.verbose(">> onLoadCardData() page=" + page);

        CardsRequest request = new CardsRequest(page, 10);
        RequestHandler callback = new RequestHandler(this.getBaseActivity());
        callback.request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.SuccessCallback<CardsViewData>() {

            @Override
            public void onSuccess(CardsViewData container) {

                Logger.verbose(">> onLoadCardData() onSuccess()");
                if (listView == null) return;

                // CardList
                if (container.getCommonBeList() != null) {

                    // Cards are appended to benefitList before the view is updated, so positions
                    // that getBenefitInfo resolves match the rows the view adds.
                    benefitList.addAll(container.getCommonBeList());
                    listView.updateList(container.getCommonBeList());
                }
            }
        });
    }

    /**
     * Sends the attendance request with the mission and ticket ids from mainData, so it needs a
     * feed loaded first.
     */
    private void checkAttendance() {

        Logger.verbose(">> doCheckAttendance()");

        AttendanceCheckRequest request = new AttendanceCheckRequest(true);
        request.setMsId(mainData.getVisitMsId());
        request.setTicketMsId(mainData.getVisitTkMsId());
        RequestHandler callback = new RequestHandler(this.getBaseActivity());
        callback.request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<CommonInterfaceData>() {

            @Override
            public void onSuccess(CommonInterfaceData container) {

                Logger.verbose(">> doCheckAttendance() onSuccess()");

                // Marking attendance done locally makes the next tap show the already-done dialog
                // without reloading the feed; updateQuickLink then refreshes the quick links.
                mainData.setVisitMsDoneYn(true);
                DialogUtils.showConfirmWithTitleById(getBaseActivity(), R.string.attendance_check, R.string.check_complete, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsTracker.trackActionEvent("출석체크", "확인", "-");
                    }
                });

                listView.updateQuickLink();
            }

            @Override
            public void onError(ServiceResult result) {

                Logger.verbose(">> doCheckAttendance() onError()");

                String errCode = result.getCode();
                // This error code is treated as attendance already done and shows the same yes/no
                // dialog as the done branch; any other code shows the generic server error.
                if ("TLS_BNM_0014".equals(errCode)) {

                    DialogUtils.showYesNoWithTitleById(getBaseActivity(), R.string.attendance_check, R.string.check_already_completed, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 출석체크 완료 메시지 팝업 처리
                            if (which == DialogInterface.BUTTON_POSITIVE) {

                                if (mainData != null) {
                                    goPage(LaunchArgs.createMissionTicketArgs(getActivityId(), mainData.getVisitMsId(), mainData.getVisitTkMsId()));
                                    AnalyticsTracker.trackActionEvent("출석체크_바로가기", "예", "-");
                                }
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                // 실제 액션은 없이 닫기만
                                AnalyticsTracker.trackActionEvent("출석체크_바로가기", "아니요", "-");
                            }
                        }
                    });
                } else {

                    DialogUtils.showServerError(getBaseActivity(), result);
                }
            }
        });
    }
    ///////////////////////////////////////////////////////////////////////////////////////
    ///// Server UI 처리 End
    ///////////////////////////////////////////////////////////////////////////////////////
}
