/*
 * Sends a new one-to-one inquiry with its category, title and body to the server, and on success
 * shows a confirmation toast and tells the registered listener. The view registers with
 * setListener, which logs a page view; detachView clears it and logs a back action.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.support.QuestionRequest;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

public class InquireSubmitPresenter extends BasePresenter {
    /**
     * Returned by getView(). Set by setListener and cleared by detachView().
     */
    private   InquireSubmitListener listener = null;

    @Override
    public BaseView getView() {
        return getListener();
    }
    public void setListener(InquireSubmitListener listener) {
        this.listener = listener;
        AnalyticsTracker.trackPageView(getActivityId());
    }


    public void detachView() {
        AnalyticsTracker.trackActionEvent("고객센터", "이전", "-");
        listener = null;
    }

    public InquireSubmitListener getListener() {
        return listener;
    }

    /**
     * Asynchronous; only a success callback is supplied, so nothing is reported here on failure.
     */
    public void submitInquiry(EQuestionCategoryCode code, String title, String desc) {
        Logger.verbose(">> onLoadData()");
        RequestHandler handler = new RequestHandler(getBaseActivity());
        QuestionRequest request = new QuestionRequest(code, title, desc);

        handler.request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.SuccessCallback<TlifeInterfaceData>() {
            @Override
            public void onSuccess(TlifeInterfaceData data) {
                Logger.verbose(">> onLoadData() onSuccess()");
                // If the view detached before the reply arrived, neither the toast nor the
                // callback is shown.
                if (listener == null) return;
                getBaseActivity().showToastById(R.string.my_inquire_complete);
                listener.onInquireSubmitted();
            }
        });
    }
}
