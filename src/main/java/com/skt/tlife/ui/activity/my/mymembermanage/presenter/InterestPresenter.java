/*
 * Routes the two settings rows to their own landing pages. setView records a page view, and
 * detachView records the back action and clears the view. onClick maps the clicked view's id to a
 * landing id and passes it to goPage.
 */
package com.skt.tlife.ui.activity.my.mymembermanage.presenter;

import android.view.View;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

/**
 * <pre>
 * 설정
 * </pre>
 */
public class InterestPresenter extends BasePresenter<BaseView> {


    private BaseView view;

    public void setView(BaseView view) {
        this.view = view;
        AnalyticsTracker.trackPageView(getActivityId());
    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\uc774\uc804", "-");
        view = null;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * <pre>
     * 버튼 클릭 이벤트 처리
     * </pre>
     * @param view 클릭 된 Object
     */

    public void onClick(View view) {
        Logger.verbose(">> onClick()");

        // Quick repeat taps are dropped before the id is read, so a double tap opens only one
        // page.
        if (UiUtil.isDoubleClick())
            return;

        // Any id other than the two rows falls to default and does nothing.
        switch (view.getId()) {
            case R.id.mInterestTV:
                //관심 키워드 설정
                goPage(LaunchArgs.createLandingArgs(205023));
                break;
            case R.id.mPreferCategoryTV:
                //선호 카테고리 설정
                goPage(LaunchArgs.createLandingArgs(205024));
                break;
            default:
                break;
        }
    }

}
