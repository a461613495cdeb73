/*
 * Fetches the usage-guide content and hands the response straight to the attached UseGuideView,
 * keeping no copy of it. attachView also records a page view for this activity. It must run before
 * loadUseGuide's response arrives, since the success callback calls the view without a null check.
 */
package com.skt.tlife.ui.activity.my.customercenter.presenter;

import com.skt.core.serverinterface.data.my.noti.UseGuideData;
import com.skt.core.serverinterface.support.UseGuideRequest;
import com.skt.common.log.Logger;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.activity.my.customercenter.view.UseGuideView;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

/**
 * 이용안내 기능을 제공하는 Presenter
 */
public class UseGuidePresenter extends BasePresenter {
    private UseGuideView view;

    public UseGuidePresenter(){
    }

    /**
     * Delegates to getUseGuideView, which returns the attached UseGuideView, or null until
     * attachView runs.
     */
    @Override
    public BaseView getView() {
        return getUseGuideView();
    }

    /**
     * 이용안내 View
     * @param view
     */
    public void attachView(UseGuideView view){
        this.view = view;

        // Tracking happens on every attach, not on each load.
        AnalyticsTracker.trackPageView(getActivityId());
    }

    public UseGuideView getUseGuideView(){
        return view;
    }

    /**
     * 이용안내 정보 조회
     */
    public void loadUseGuide(){
        Logger.verbose(">> onLoadData()");

        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        requestHandler
                .request(new UseGuideRequest(), RequestHandler.PopupMode.FALSE, new RequestHandler.SuccessCallback<UseGuideData>() {
                    @Override
                    public void onSuccess(UseGuideData responseData) {
                        Logger.verbose(">> onLoadData() onSuccess()");

                        view.showUseGuide(responseData);
                    }
                });
    }


}
