/*
 * Drives the attendance-check detail screen. It loads a mission's detail, merges three months of
 * attended dates, and builds a fixed 42-cell month grid in dayItems for the view's adapter to
 * draw. loadMissionDetail stores the response in detailData and then calls loadCurrentMonth, which
 * resets the shared calendar and ticketMonthIndex before fillCalendar rebuilds the grid, so ticket
 * lookups need detailData loaded first. Arrow clicks move calendar and ticketMonthIndex together
 * one month at a time, within the limits set by canMoveMonth. The confirm button posts an
 * attendance check and reloads the detail both on success and on the already-checked error.
 */
package com.skt.tlife.ui.activity.mission;

import android.content.DialogInterface;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.mission.AttendanceCheckRequest;
import com.skt.core.serverinterface.command.mission.MissionDetailRequest;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.mission.MissionDetailViewData;
import com.skt.tlife.R;
import com.skt.tlife.data.setting.ItemSettings;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MissionDetailPresenter extends BasePresenter {

    /**
     * Last detail response, null until the first loadMissionDetail succeeds; getTicketCount and
     * checkAttendance both read it.
     */
    private MissionDetailViewData detailData;

    // 달력에서는 사용자 입력에 따라, 이전, 이후 달로 변경할 수 있기 때문에 매번 해당 유저의 달력이 현재의 달력인지 알아야한다.
    // 따라서, 장변수로 설정하여 모든 달력을 이 값으로 처리한다.
    private Calendar calendar;

    // 아답터는 이 데이터를 통해서 달력을 그릴 것이다.
    private List<ItemSettings> dayItems = new ArrayList<>();

    // 출석한 날자들을 저장한다. 년, 월, 일의 정보가 포함되어 있다.
    private List<String> selectedDates = new ArrayList<>();

    // 화면에 보이는 달의 티켓 수를 고르기 위한 인덱스이다.
    // 0 은 2개월 전, 1 은 1개월 전, 2 는 이번 달이며, 이번 달인 2 에서 시작한다.
    private int ticketMonthIndex = 2;

    private MissionDetailView view;

    public MissionDetailPresenter() {}

    /**
     * Returns the detail view typed as BaseView, which is null before setView and after
     * detachView.
     */
    public BaseView getBaseView() { return getView(); }

    /**
     * Records a page view each time a view is attached.
     */
    public void setView(MissionDetailView view) {
        this.view = view;
        AnalyticsTracker.trackPageView(getActivityId());
    }

    /**
     * Logs the back action and drops the view, so later calls that touch view need a new setView
     * first.
     */
    public void detachView() {
        AnalyticsTracker.trackActionEvent("Detail", "이전", "-");
        this.view = null;
    }

    public MissionDetailView getView(){
        return this.view;
    }

    /**
     * Formats the check_year string with the 1-based month of the calendar field; Calendar.MONTH 0
     * becomes 1.
     */
    private void showCheckYear() {
        String yearMonth = getContext().getResources().getString(R.string.check_year, calendar.get(Calendar.MONTH) + 1);
        view.showYearMonth(yearMonth);
    }

    /**
     * Shows the ticket count for the month chosen by ticketMonthIndex, which needs detailData to
     * be set.
     */
    private void showTicketCount() {
        int ticketCount = getTicketCount(ticketMonthIndex);
        view.showTicketCount(ticketCount);
    }

    /**
     * Rebuilds dayItems as exactly 42 Sunday-first cells: the trailing days of the previous month,
     * every day of this month, then the leading days of the next month. It expects calendar on day
     * 1, as loadCurrentMonth and the move methods leave it, because the day of week read here must
     * be that of the first.
     */
    private void fillCalendar(Calendar calendar) {
        dayItems.clear();

        // 항상 6주(42칸) 분량의 날자를 그려낸다.
        // 이렇게하기 위해서는 해당 월의 최대 일수를 가지고 있어야한다.

        // 해당 월의 1 의 시작 요일을 구한다.
        // Calendar.SUNDAY 가 일요일부터 시작한다.
        // 이 요일값은 1~7 의 범위 값을 갖는다.
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);

        // 해당 월의 Max 일자를 구한다.
        // 28~ 31 사이의 범위 값을 갖는다.
        int maxDay = calendar.getActualMaximum(Calendar.DATE);

        // 현재 월의 -1 월로 설전한 후에 최대 일자를 구한다. = 이전 달의 최대 일수
        calendar.add(Calendar.MONTH, -1);

        // Day 1 is never clamped by a month shift, so adding one month back restores the same
        // date.
        int prevMonthFinalDay = calendar.getActualMaximum(Calendar.DATE);

        // 복구한다. = 원래의 달로 돌아오기 위함이다.
        calendar.add(Calendar.MONTH, 1);

        // 1일이 일요일이면 앞쪽에 이전 달의 한 주를 채운다.
        if (weekday == Calendar.SUNDAY)
            weekday += 7;

        // 앞쪽에 채울 이전 달의 시작 일자
        int startPrevDay = prevMonthFinalDay - (weekday - 1 - 1);

        // The header and ticket count are refreshed on every redraw, before the cells are built.
        showCheckYear();
        showTicketCount();

        // Year and month are read from the calendar field, month 1-based; neighbouring months are
        // passed as month - 1 and month + 1, and buildDateString rolls them across the year.
        int year = this.calendar.get(Calendar.YEAR);
        int month = this.calendar.get(Calendar.MONTH) + 1;


        // 이전달의 시작 이전 일수 = 요일값 - 1
        for (int i = 0; i < weekday -1 ; i++) {

            // Example: a 30-day previous month and a Wednesday first (weekday 4) give startPrevDay
            // 30 - 2 = 28 and cells 28, 29, 30; a Sunday first (weekday 8) gives seven cells
            // ending on the previous month's last day.
            int day = startPrevDay + i;

            // 아이템을 채운다.
            ItemSettings item = new ItemSettings();
            item.setValue(Integer.toString(day));
            // Cells outside the shown month are disabled, and their names use the same
            // year-month-day key that selectedDates is matched against.
            item.setEnabled(false);
            item.setName(buildDateString(year, month - 1, day, month - 1));

            dayItems.add(item);
        }

        for (int date2 =1; date2 <= maxDay; date2++) {
            ItemSettings item = new ItemSettings();
            item.setValue(Integer.toString(date2));
            item.setEnabled(true);
            item.setName(buildDateString(year, month, date2, month));

            dayItems.add(item);
        }

        // Fills the rest of the 42 cells: a 30-day month with weekday 4 leaves 42 - 33 = 9; the
        // largest case, 31 days from a Sunday (weekday 8), leaves 42 - 38 = 4, so the count is
        // never negative.
        int nextMonthDays = 42 - (maxDay + weekday -1);

        for (int i = 1; i < nextMonthDays + 1; i++) {
            // 아이템을 채운다.
            ItemSettings item = new ItemSettings();
            item.setValue(Integer.toString(i));
            item.setEnabled(false);
            item.setName(buildDateString(year, month + 1, i, month + 1));

            dayItems.add(item);
        }

        // Attended cells are marked only once the whole grid exists; items are created anew on
        // every fill, so marks from an earlier month do not carry over.
        markSelectedDates(dayItems);

        // Ends the loading state that loadMissionDetail may have started.
        hideLoading();

    }

    /**
     * Builds a cell key from the year, a two-digit month and a two-digit day, checking month2 for
     * roll-over: 0 means December of the year before and 13 means January of the year after. For
     * example, (2024, 0, 28, 0) gives 20231228 and (2024, 13, 3, 13) gives 20250103.
     */
    private String buildDateString(int year, int month, int day, int month2) {
        StringBuffer buffer = new StringBuffer();

        // 이전달의 경우,  1보다 작을 것이고, 이 경우는 연도가 다른 경우이다.
        if (month2 <= 0) {
            buffer.append(year - 1);
            buffer.append("12");
            buffer.append(padTwoDigits(day));
        }
        // 다가올 12월달과 같은 경우인데 이럴땐 다음 연도로 바뀌면서 1월이 시작된다.
        else if (month2 > 12) {
            buffer.append(year + 1);
            buffer.append("01");
            buffer.append(padTwoDigits(day));
        } else {
            buffer.append(year);
            buffer.append(padTwoDigits(month));
            buffer.append(padTwoDigits(day));
        }

        return buffer.toString();
    }

    /**
     * Left-pads 0 to 9 with a zero, so 7 gives 07; values of 10 and up are returned unchanged.
     */
    public String padTwoDigits(int value) {
        return value < 10 ? "0" + value : Integer.toString(value);
    }

    /**
     * Sets visible on each cell whose key equals any stored attended date; it only turns marks on,
     * and does nothing when the list is empty.
     */
    private void markSelectedDates(List<ItemSettings> dayItems) {
        List<String> dates = getSelectedDates();

        if (dates != null && dates.size() > 0) {
            for (ItemSettings item : dayItems) {
                for (String date : dates) {
                    if (date.equals(item.getName())) {
                        item.setVisible(true);
                    }
                }
            }
        }
    }

    /**
     * Moves the calendar to day 1 of the previous month and lowers ticketMonthIndex to match; the
     * following fillCalendar shows the header and count that are shown here again.
     */
    private Calendar moveToPreviousMonth(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        calendar.set(year, month, 1);
        calendar.add(Calendar.MONTH, -1);

        showCheckYear();
        ticketMonthIndex--;
        showTicketCount();
        return calendar;
    }

    /**
     * Mirror of moveToPreviousMonth: moves to day 1 of the next month and raises ticketMonthIndex
     * by one.
     */
    private Calendar moveToNextMonth(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        calendar.set(year, month, 1);
        calendar.add(Calendar.MONTH, 1);

        showCheckYear();

        ticketMonthIndex++;
        showTicketCount();
        return calendar;
    }

    private void hideLoading() {
        view.hideLoading();
    }

    /**
     * Resets the calendar to day 1 of the device's current month and the index to the current
     * month's tickets, then draws the grid.
     */
    public void loadCurrentMonth() {
        calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        ticketMonthIndex = 2;

        fillCalendar(calendar);
    }

    /**
     * forward 인 경우, 달력의 년, 월이 현재 년, 월과 같거나 이후이면 false 를 반환한다.
     * forward 아닌 경우, 달력의 년, 월이 현재보다 2개월 이상 이전이면 false 를 반환한다.
     */
    private boolean canMoveMonth(Calendar calendar, boolean forward) {
        boolean canMove = false;

        Calendar currentCal = Calendar.getInstance();
        int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH) + 1;

        int calendarYear = calendar.get(Calendar.YEAR);
        int calendarMonth = calendar.get(Calendar.MONTH) + 1;

        // 다음달로 이동하는 경우
        if (forward) {
            // Forward moves stop once the calendar is at the current month or any later one.
            if (currentYear < calendarYear) {
                // 달력의 년이 현재 년보다 더 이후이므로 더이상 다음으로는 갈 수 없다.
                canMove = false;
            } else if (currentYear == calendarYear) {
                if (currentMonth <= calendarMonth) {
                    // 같은 해이고 달력의 월이 현재 월과 같거나 이후라면 더이상 다음 달로 갈 수 없다.
                    canMove = false;
                } else {
                    canMove = true;
                }
            } else {
                canMove = true;
            }
        }
        // 이전달로 이동하는 경우
        else {
            // In the same year, a gap of two months, such as current May and calendar March,
            // blocks further moves back.
            if (currentYear == calendarYear) {
                if (currentMonth - calendarMonth >= 2) {
                    // 같은 해에서는 2개월 전까지만 이동할 수 있다.
                    canMove = false;
                } else {
                    canMove = true;
                }
            } else if (currentYear > calendarYear) {
                // Earlier year: with current January and calendar December, 12 - 1 = 11 is over
                // 10, so a move back is allowed; with current February and calendar December the
                // gap of 10 stops it.
                if (currentMonth > calendarMonth) {
                    // 년자 바뀌더라도 2개월 차이 이상이후의 달이동은 안된다.
                    canMove = false;
                } else if (currentMonth < calendarMonth) {
                    // 해가 바뀐 경우에도 2개월 전까지만 이동할 수 있다.
                    if (calendarMonth - currentMonth <= 10) {
                        canMove = false;
                    } else {
                        canMove = true;
                    }
                } else {
                    canMove = true;
                }
            } else {
                canMove = true;
            }
        }

        return canMove;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getSelectedDates() {
        return selectedDates;
    }

    /**
     * Replaces the attended dates with the non-null lists in argument order; null lists are
     * skipped and duplicates are kept.
     */
    public void setSelectedDates(List<String> dates1, List<String> dates2, List<String> dates3) {
        this.selectedDates.clear();

        if (dates1 != null) {
            this.selectedDates.addAll(dates1);
        }

        if (dates2 != null) {
            this.selectedDates.addAll(dates2);
        }

        if (dates3 != null) {
            this.selectedDates.addAll(dates3);
        }
    }

    /**
     * Returns the same list object across fills, because fillCalendar clears and refills it in
     * place; anyone holding this reference sees each new month.
     */
    public List<ItemSettings> getDayItems() {
        return dayItems;
    }


    /**
     * Index 0 reads the two-months-ago count, 1 the previous month, and any other value the
     * current month; without visit data the count is 0. detailData must already be loaded.
     */
    public int getTicketCount(int monthIndex) {
        int number = 0;
        if (detailData.getVisitOb() == null) {
            number = 0;
        } else {
            if (0 == monthIndex) {
                number = detailData.getVisitOb().getAgo2MonTicketCnt();
            } else if (1 == monthIndex) {
                number = detailData.getVisitOb().getAgoMonTicketCnt();
            } else {
                number = detailData.getVisitOb().getMonthTicketCnt();
            }
        }

        return number;
    }

    /**
     * Ignores rapid repeat taps, then moves one month and redraws the grid only when canMoveMonth
     * allows it; other view ids do nothing.
     */
    public void onArrowClick(View view) {

        if (UiUtil.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.checkYearArrowLeftIV: {
                boolean canMove = canMoveMonth(calendar, false);
                if (canMove) {
                    calendar = moveToPreviousMonth(calendar);
                    fillCalendar(calendar);
                }
            }
            break;
            case R.id.checkYearArrowRightIV: {
                boolean canMove = canMoveMonth(calendar, true);
                if (canMove) {
                    calendar = moveToNextMonth(calendar);
                    fillCalendar(calendar);
                }
            }
            break;
        }
    }

    /**
     * Only the panel's confirm button starts an attendance check, after the repeat-tap guard.
     */
    public void onConfirmClick(View view) {

        if (UiUtil.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            // 출석 체크를 하기위함임 !
            case R.id.checkPannelConfirmBT:{
                checkAttendance();
            }
            break;
        }
    }

    /**
     * On success it stores the data, merges the three months of attended dates, shows the ticket
     * count, then redraws from the current month and shows the use guide and completion state. It
     * is called again after an attendance check to refresh the calendar.
     */
    public void loadMissionDetail(String msId, String ticketMsId) {
        Logger.verbose(">> onLoadMissionDetailData()");
        MissionDetailRequest request = new MissionDetailRequest(msId);
        request.setTicketMsId(ticketMsId);
        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        requestHandler.request(request, RequestHandler.PopupMode.TRUE,
             new RequestHandler.SuccessCallback<MissionDetailViewData>() {
                 @Override
                 public void onSuccess(MissionDetailViewData missionData) {
                     Logger.verbose(">> onLoadMissionDetailData() onSuccess()");
                     detailData = missionData;

                     //mission data
                     MissionDetailViewData.MsBaseInfo info = detailData.getMsBase();
                     if(detailData.getVisitOb() != null) {
                         List<String> ago2days = detailData.getVisitOb().getAgo2MonAtdDt();
                         List<String> agoDays = detailData.getVisitOb().getAgoMonAtdDt();
                         List<String> currDays = detailData.getVisitOb().getMonAtdDt();
                         setSelectedDates(ago2days, agoDays, currDays);
                         // Loading is shown only when visit data exists, and the fillCalendar
                         // reached through loadCurrentMonth hides it.
                         view.showLoading();

                         int ticketCount = getTicketCount(ticketMonthIndex);
                         view.showTicketCount(ticketCount);
                     }

                     // Runs even without visit data, in which case getTicketCount reports 0.
                     loadCurrentMonth();

                     if (info != null) {
                         view.showUseGuid(info.getUseGuid());
                         // Completion is shown only when the status equals the gain-complete code.
                         view.showCompleted(info.getMsStat() == EMissionStatusCode.MISSION_STATUS_CODE_GAIN_COMPLETE);
                     }
                 }
             }
        );
    }

    /**
     * Does nothing until a detail with base info has loaded. It then posts the check for that
     * mission and ticket mission id, and on success shows a completion dialog whose button reloads
     * the detail so the new date appears.
     */
    private void checkAttendance() {
        Logger.verbose(">> onLoadAttendanceCheckData()");

        if (detailData == null || detailData.getMsBase() == null) {
            return;
        }

        final MissionDetailViewData.MsBaseInfo baseInfo = detailData.getMsBase();

        AnalyticsTracker.trackActionEvent("Detail", "출석체크", "-");

        AttendanceCheckRequest request = new AttendanceCheckRequest(true);
        request.setMsId(baseInfo.getMsId());
        request.setTicketMsId(baseInfo.getTicketMsId());

        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        requestHandler.request(request, RequestHandler.PopupMode.TRUE,
            new RequestHandler.ErrorCallback<CommonInterfaceData>() {
                @Override
                public void onSuccess(CommonInterfaceData result) {
                    Logger.verbose(">> onLoadAttendanceCheckData() onSuccess()");


                    DialogUtils.showConfirmWithTitleById(getBaseActivity(),  R.string.attendance_check, R.string.check_complete,
                        new DialogInterface.OnClickListener () {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadMissionDetail(baseInfo.getMsId(), baseInfo.getTicketMsId());
                                AnalyticsTracker.trackActionEvent("Non_SKT_회원_권한_안내_팝업", "확인", "-");
                            }
                        }
                    );
                }

                @Override
                public void onError(ServiceResult error) {
                    Logger.verbose(">> onLoadAttendanceCheckData() onError()");

                    String code = error.getCode();

                    if ("TLS_BNM_0014".equals(code)) {

                        // 이미 출석체크를 한 경우에 발생하는 에러코드이다.
                        // 따라서, 이 경우에는 안내 팝업 노출 후에
                        // 미션 정보와 출석체크 달력을 다시 불러온다.

                        DialogUtils.showConfirmWithTitleById(getBaseActivity(), R.string.attendance_check, R.string.check_already_completed2,
                           new DialogInterface.OnClickListener() {
                               @Override
                               public void onClick(DialogInterface dialog, int which) {
                                   loadMissionDetail(baseInfo.getMsId(), baseInfo.getTicketMsId());
                               }
                           }
                        );

                    } else {
                        // Any other error goes to the shared server-error dialog, without a
                        // reload.
                        DialogUtils.showServerError(MissionDetailPresenter.this.getBaseActivity(), error);
                    }
                }
        });
    }
}
