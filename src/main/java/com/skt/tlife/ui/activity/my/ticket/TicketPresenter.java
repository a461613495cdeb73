/*
 * Fetches pages of ticket history from the server and keeps them in one list that TicketAdapter
 * reads directly. loadTickets replaces the list with page 1. loadMoreTickets appends the next
 * 30-row page only when the previous page came back full. Both notify the TicketListView if one is
 * still attached. attachView and detachView bracket the view's life and record analytics.
 * onItemClick opens a coupon page for TICKET_CONDITION_USE tickets whose exchange period has not
 * passed, and handleError reacts only while the view's tab is selected.
 */
package com.skt.tlife.ui.activity.my.ticket;

import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.mybox.TicketboxList;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.data.my.common.ETicketConditionCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.core.serverinterface.data.my.etc.TicketboxData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TicketPresenter extends BasePresenter {
    /**
     * Null before attachView and after detachView. The callbacks check it, so a response that
     * arrives after detach updates only the list.
     */
    private TicketListView ticketView = null;

    private String totalCount;
    /**
     * The same instance TicketAdapter reads, changed here by the response callbacks.
     */
    List<TicketboxData.MyTicketBoxListInfo> tickets = new ArrayList<>();
    /**
     * Last page loaded. loadTickets resets it to 1, and each successful loadMoreTickets response
     * advances it.
     */
    private int page = 1;

    @Override
    public BaseView getView() {
        return getTicketView();
    }

    public void attachView(TicketListView view){
        this.ticketView = view;

        AnalyticsTracker.trackPageView(getActivityId());

        AnalyticsTracker.trackActionEvent("나의_티켓", "-", "");
    }

    public void detachView() {
        this.ticketView = null;

        AnalyticsTracker.trackActionEvent("나의_티켓", "이전", "-");
    }

    public TicketListView getTicketView() {
        return ticketView;
    }

    public void loadTickets(EInquireTypeCode inquireTypeCode) {
        // Always requests page 1 with 30 rows. Errors are routed to handleError.
        TicketboxList request = new TicketboxList(1, 30, inquireTypeCode);
        new RequestHandler(getBaseActivity())
                .request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<TicketboxData>() {
                    @Override
                    public void onSuccess(TicketboxData data) {
                        Logger.verbose(">> onLoadCardData() onSuccess()");
                        // Clearing the list and resetting page here, rather than before the
                        // request, keeps the old rows shown until the new page arrives.
                        tickets.clear();
                        page = 1;
                        totalCount = data.getTotTicketCount();
                        tickets.addAll(data.getTicketList());
                        if (ticketView != null) {
                            ticketView.showTicketList(data);
                        }
                    }

                    @Override
                    public void onError(ServiceResult error) {
                        Logger.info(">> onError() ErrorCode: " + error.getCode());
                        handleError(error);
                    }
                });
    }

    public void loadMoreTickets(EInquireTypeCode inquireTypeCode) {
        Logger.verbose(">> onLoadListData()");

        // A short page means the end was reached. Example: after page 1 with 30 rows, 30 >= 30, so
        // page 2 is requested. If that adds 15 rows, page becomes 2 and 45 < 60 stops further
        // requests.
        if (tickets.size() >= (page * 30)) {
            TicketboxList request = new TicketboxList(page + 1, 30, inquireTypeCode);
            new RequestHandler(getBaseActivity())
                    .request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.SuccessCallback<TicketboxData>() {
                        @Override
                        public void onSuccess(TicketboxData data) {
                            Logger.verbose(">> onLoadListData() onSuccess()");
                            // Advanced even when the list is null, so the size then falls below
                            // page * 30 and paging stops.
                            page++;

                            if (data.getTicketList() != null) {
                                tickets.addAll(data.getTicketList());
                                if (ticketView != null) {
                                    ticketView.showTicketList(data);
                                }
                            }
                        }
                    });
        }
    }

    public List<TicketboxData.MyTicketBoxListInfo> getTickets() {
        return tickets;
    }

    public void onItemClick(View v) {
        if (UiUtil.isDoubleClick()) {
            return;
        }
        // The tag holds the row position set by TicketAdapter.bindHolder. A negative value is
        // ignored.
        int position = (int) v.getTag();
        if (position >= 0 && ETicketConditionCode.TICKET_CONDITION_USE == tickets.get(position).getAcmlUseCaseCd()) {
            // The current time comes from the session's server clock and is formatted for
            // comparison with the ticket's exchange end date.
            String executedTime = DateUtil.formatTime(10, SessionState.getInstance().getServerTimeMillis());

            if (DateUtil.isDateAfter(executedTime, tickets.get(position).getExchgEndDt())) {
                //교환기간이 현재  보다 이전이면 팝업
                DialogUtils.showMessageById(getBaseActivity(), R.string.exchgenddt_ticket);
            } else {
                TicketboxData.MyTicketBoxListInfo ticketItemData = tickets.get(position);

                // The complete status code is passed only when the ticket has a product id.
                // Otherwise the coupon args receive null.
                String statusCd = null;
                if (!TextUtils.isEmpty(ticketItemData.getProdId())) {
                    statusCd = EUseStatusCode.USE_STATUS_COMPLETE.getCode();
                }

                goPage(LaunchArgs.createCouponArgs(ticketItemData.getBenefitId(), null, statusCd));

                AnalyticsTracker.trackActionEvent("나의_티켓", "티켓내역_선택", ticketItemData.getBenefitId());
            }
        }
    }

    protected void handleError(ServiceResult error) {

        // Errors are dropped when no view is attached or its tab is unselected. ERR_REQ_9999 also
        // switches to the empty state before the server error dialog is shown.
        if (getTicketView() != null && getTicketView().isTabSelected()) {
            if ("ERR_REQ_9999".equals(error.getCode())) {
                ticketView.showEmpty();
            }

            DialogUtils.showServerError(getBaseActivity(), error);
        }
    }
}
