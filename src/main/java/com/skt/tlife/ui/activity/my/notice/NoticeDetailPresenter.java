/*
 * Holds one fetched notice for the detail screen. loadDetail requests it by id and, on success,
 * stores it and calls the attached view's showDetail, which reads the text getters. Each getter
 * returns an empty string while no notice is loaded or the field is null, so the screen never
 * receives null. onLinkClick opens the notice's link URL with an ACTION_VIEW intent. attachView
 * and detachView bracket the view's lifetime, and each sends an analytics event.
 */
package com.skt.tlife.ui.activity.my.notice;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.noti.NoticeDetailData;
import com.skt.core.serverinterface.support.NoticeDetailRequest;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

public class NoticeDetailPresenter extends BasePresenter {

    private NoticeDetailData detail;
    private NoticeDetailView view;

    public BaseView getBaseView() {
        return getView();
    }

    public void attachView(NoticeDetailView view) {
        this.view = view;
        // analytics log
        AnalyticsTracker.trackPageView(getActivityId());
    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("\uacf5\uc9c0\uc0ac\ud56d", "\uc774\uc804", "-");
        view = null;
    }

    public NoticeDetailView getView() {
        return view;
    }

    public String getTitle() {
        return detail != null && detail.getTitle() != null ? detail.getTitle() : "";
    }

    public String getRegDate() {
        return detail != null && detail.getRegDt() != null ? detail.getRegDt() : "";
    }

    public String getDesc() {
        return detail != null && detail.getDesc() != null ? detail.getDesc() : "";
    }

    public String getLinkName() {
        return detail != null && detail.getLinkNm() != null ? detail.getLinkNm() : "";
    }

    public String getImagePath() {
        return detail != null && detail.getImgPath() != null ? detail.getImgPath() : "";
    }

    public void onLinkClick(View view) {
        // Taps flagged by UiUtil.isDoubleClick are ignored; a notice that is not loaded or has a
        // null or empty URL does nothing.
        if (UiUtil.isDoubleClick()) return;
        // Noticeboard_detail click event
        if (detail == null || detail.getLinkUrl() == null || detail.getLinkUrl().equals("")) {
            return;
        }

        // The URL is handed to whichever installed app handles ACTION_VIEW for it, and the
        // analytics event is sent only after that launch.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getLinkUrl()));
        getBaseActivity().startActivity(intent);

        // analytics log
        AnalyticsTracker.trackActionEvent("\uacf5\uc9c0\uc0ac\ud56d", "\uae30\ub2a5", "-");
    }

    /**
     * Requests the notice detail.
     * @param id
     */
    public void loadDetail(int id) {
        Logger.verbose(">> onLoadData()");

        final RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        final NoticeDetailRequest request = new NoticeDetailRequest(id);

        requestHandler.request(request, RequestHandler.PopupMode.CANCEL_BACK, new RequestHandler.ErrorCallback<NoticeDetailData>() {
            @Override
            public void onSuccess(NoticeDetailData result) {
                Logger.verbose(">> onLoadData() onSuccess()");
                // The result is stored before showDetail so that the getters it calls see the new
                // notice.
                NoticeDetailPresenter.this.detail = result;
                view.showDetail();
            }

            @Override
            public void onError(ServiceResult errResult) {
                // On failure an error dialog is shown, and pressing its button closes the
                // activity.
                DialogUtils.showResponseErrorMsg(getBaseActivity(), errResult, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getBaseActivity().finishActivity();
                    }
                });
            }
        });
    }
}
