/*
 * Pages through the user's inquiry history thirty items at a time and opens the detail screen for
 * a tapped row. loadQuestionList replaces the accumulated questionList with the first response.
 * loadMoreQuestions appends the next page, but only when every loaded page is full.
 * onQuestionClick looks up rows in that same list by the position stored in the clicked view's
 * tag. Every view call is guarded by a null check, so responses that arrive after detachView do
 * not reach a view.
 */
package com.skt.tlife.ui.activity.my.customercenter.presenter;

import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.noti.QuestionListData;
import com.skt.core.serverinterface.support.QuestionListRequest;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.my.customercenter.view.QuestionListView;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 문의내역 기능을 제공하는 Presenter
 */
public class QuestionListPresenter extends BasePresenter {
    private QuestionListView view;
    /**
     * Rows accumulated across pages, in the order the server returned them; also the lookup table
     * for onQuestionClick.
     */
    List<QuestionListData.MyInqrList> questionList = new ArrayList<>();

    private int offset = 0;
    /**
     * Number of pages loaded so far; the fullness check in loadMoreQuestions multiplies it by 30.
     */
    private int page = 1;

    public QuestionListPresenter() {
    }

    @Override
    public BaseView getView() {
        return getQuestionListView();
    }

    /**
     * 문의내역 View
     *
     * @param view
     */
    public void attachView(QuestionListView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public QuestionListView getQuestionListView() {
        return view;
    }

    /**
     * 문의내역 첫 페이지 조회
     */
    public void loadQuestionList() {
        Logger.verbose(">> onLoadData()");

        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        // The 30 here and in loadMoreQuestions must stay equal to the 30 in the fullness check, or
        // the check misjudges whether the last page was full.
        QuestionListRequest request = new QuestionListRequest(1, 30);
        requestHandler
                .request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<QuestionListData>() {
                    @Override
                    public void onSuccess(QuestionListData responseData) {
                        Logger.verbose(">> onLoadData() onSuccess()");

                        // A reload restarts paging, so page and the list are reset together before
                        // the new rows are added.
                        page = 1;
                        questionList.clear();
                        // The cleared list is refilled with the response's items, if any.
                        if (responseData.getInqrList() != null) {
                            questionList.addAll(responseData.getInqrList());
                        }
                        if (view != null) view.showQuestionList(responseData);
                    }

                    @Override
                    public void onError(ServiceResult serviceResult) {
                        Logger.info(">> onError() ErrorCode: " + serviceResult.getCode());

                        handleError(serviceResult);
                    }
                });
    }

    /**
     * 현재 페이지가 가득 찬 경우 다음 페이지 조회
     */
    public void loadMoreQuestions() {
        Logger.verbose(">> onLoadListData()");
        // Example: after page 1 with 30 rows, 30 < 30 is false and page 2 is requested; with 25
        // rows the last page was short, so nothing is requested.
        if (questionList.size() < (page * 30)) {
        } else {
            QuestionListRequest request = new QuestionListRequest(page + 1, 30);
            RequestHandler requestHandler = new RequestHandler(getBaseActivity());

            requestHandler
                    .request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.SuccessCallback<QuestionListData>() {
                        @Override
                        public void onSuccess(QuestionListData responseData) {
                            Logger.verbose(">> onLoadListData() onSuccess()");

                            // page advances even when the response has no list, so the next check
                            // compares against a larger total and stops further requests, e.g. 30
                            // rows against 2 * 30.
                            page++;
                            if (responseData.getInqrList() != null) {
                                questionList.addAll(responseData.getInqrList());
                                if (view != null) view.showQuestionList(responseData);
                            }
                        }
                    });
        }
    }

    /**
     * 문의내역 Click Event 처리
     *
     * @param v View
     */
    public void onQuestionClick(View v) {
        //중복 클릭 방지
        if (UiUtil.isDoubleClick()) {
            return;
        }

        // 선택된 문의내역 정보 가져와서 상세 페이지 로딩
        int position = (int) v.getTag();
        // A negative tag is ignored; the position indexes questionList directly.
        if (position >= 0) {
            String inqrSeq = String.valueOf(questionList.get(position).getInqrSeq());
            goPage(LaunchArgs.createInquiryArgs(getActivityId(), inqrSeq));

            //AnalyticsTracker
            AnalyticsTracker.trackActionEvent("고객센터", "문의내역_선택",inqrSeq);
        }
    }

    protected void handleError(ServiceResult serviceResult) {
        if (getQuestionListView() != null && getQuestionListView().isActive()) {
            // Code ERR_REQ_9999 also switches to the empty view; the server-error dialog is shown
            // for every error that passes the active-view check.
            if ("ERR_REQ_9999".equals(serviceResult.getCode()) == true) {
                view.showEmptyView();
            }
            DialogUtils.showServerError(getBaseActivity(), serviceResult);
        }
    }
}
