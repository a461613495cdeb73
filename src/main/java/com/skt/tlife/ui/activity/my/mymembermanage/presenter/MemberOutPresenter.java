/*
 * Sends the member withdrawal request and, once the server accepts it, shows a confirmation dialog
 * whose button clears the session. setView and detachView record page and back events and manage
 * the view that getView returns. The session is cleared only from the dialog's click, not directly
 * when the request succeeds, so the user sees the confirmation before being signed out.
 */
package com.skt.tlife.ui.activity.my.mymembermanage.presenter;

import android.content.DialogInterface;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.login.WithdrawRequest;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

/**
 * <pre>
 * 회원 - MEMBER_OUT
 * </pre>
 */
public class MemberOutPresenter extends BasePresenter<BaseView> {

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
     * 회원 탈퇴 API 요청
     */

    public void requestWithdraw() {
        // The withdraw event is recorded before the request is sent, so it is counted even if the
        // request fails.
        AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\ud0c8\ud1f4\ud558\uae30", "-");
        WithdrawRequest request = new WithdrawRequest();
        request.setActivity(getBaseActivity());

        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.TRUE,
                new RequestHandler.SuccessCallback<TlifeInterfaceData>() {
                    @Override
                    public void onSuccess(TlifeInterfaceData resultData) {
                        Logger.verbose(">> onLoadData() onSuccess()");
                        // The listener does not check which button was pressed: any click that
                        // reaches it records the confirm event and calls clearSession.
                        DialogUtils.showConfirmById(getBaseActivity(), R.string.member_out, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AnalyticsTracker.trackActionEvent("\uc11c\ube44\uc2a4_\ud0c8\ud1f4_\ud655\uc778_\uc54c\ub9bc", "\ud655\uc778", "-");
                                clearSession();
                            }
                        });
                    }
                });
    }

}
