/*
 * Loads one inquiry's detail from the server and exposes its fields to the detail screen.
 * attachView must come first, because loadDetail's success callback stores the response in detail
 * and then calls view.showDetail() without a null check. The view is then expected to read the
 * values back through the getters. Each getter reads the stored detail and substitutes an empty
 * string or a NONE code when the detail is missing.
 */
package com.skt.tlife.ui.activity.my.customercenter.presenter;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;
import com.skt.core.serverinterface.data.my.common.EQuestionStatusCode;
import com.skt.core.serverinterface.data.my.noti.NoticeListData;
import com.skt.core.serverinterface.data.my.noti.QuestionDetailData;
import com.skt.core.serverinterface.support.QuestionDetailRequest;
import com.skt.tlife.ui.activity.my.customercenter.view.QuestionDetailView;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 문의내역 상세보기 기능을 제공하는 Presenter
 */
public class QuestionDetailPresenter extends BasePresenter {
    private QuestionDetailView view;
    /**
     * Null until the first successful loadDetail; each later success replaces it.
     */
    private QuestionDetailData detail;

    private List<NoticeListData.MyNoticeList> noticeList = new ArrayList<>();

    public QuestionDetailPresenter() {
    }

    @Override
    public BaseView getView() {
        return getQuestionDetailView();
    }

    /**
     * 문의내역 상세 View
     *
     * @param view
     */
    public void attachView(QuestionDetailView view) {
        this.view = view;
    }

    public QuestionDetailView getQuestionDetailView() {
        return view;
    }

    public String getTitle() {
        // Returns "" both before any load and when the server left the title null; the other
        // string getters follow the same rule.
        return detail != null && detail.getTitle() != null ? detail.getTitle() : "";
    }

    public String getRegDate() {
        return detail != null && detail.getRegDt() != null ? detail.getRegDt() : "";
    }

    public String getDescription() {
        return detail != null && detail.getDesc() != null ? detail.getDesc() : "";
    }

    public String getAnswerDescription() {
        return detail != null && detail.getAnsDscr() != null ? detail.getAnsDscr() : "";
    }

    public String getAnswerDate() {
        return detail != null && detail.getAnsDt() != null ? detail.getAnsDt() : "";
    }

    public EQuestionStatusCode getStatus(){
        return detail != null && detail.getStatus() != null ? detail.getStatus() : EQuestionStatusCode.QUESTION_STATUS_NONE;
    }

    public EQuestionCategoryCode getCategory(){
        // Unlike getStatus, only a missing detail yields QUESTION_CODE_NONE; once a detail is
        // loaded, its category is returned as is, null included.
        return detail != null ? detail.getCategoryCd() : EQuestionCategoryCode.QUESTION_CODE_NONE;
    }

    public String getAndroidId(){
        return detail != null && detail.getAndId() != null ? detail.getAndId() : "";
    }

    /**
     * 문의내역 상세 정보 조회
     */
    public void loadDetail(int questionNo) {
        Logger.verbose(">> onLoadData()");

        // PopupMode.TRUE is passed here, and only a success callback is registered, so nothing in
        // this class runs when the request fails.
        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        requestHandler
                .request(new QuestionDetailRequest(questionNo), RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<QuestionDetailData>() {
                    @Override
                    public void onSuccess(QuestionDetailData responseData) {
                        Logger.verbose(">> onLoadData() onSuccess()");

                        detail = responseData;
                        view.showDetail();
                    }
                });
    }
}
