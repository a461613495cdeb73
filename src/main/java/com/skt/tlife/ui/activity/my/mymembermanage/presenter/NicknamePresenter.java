/*
 * Saves a new nickname or a recommender code and closes the screen on success. Both methods send a
 * request through RequestHandler. On success each writes the value into SessionState, sets
 * RESULT_OK, shows a toast and finishes the activity, so the launching screen can read the new
 * value from the session. saveNickname also supplies its own handling for specific error codes,
 * while saveRecomCode passes only a success callback.
 */
package com.skt.tlife.ui.activity.my.mymembermanage.presenter;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.member.Nickname;
import com.skt.core.serverinterface.a.d.member.Recomcode;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

/**
 * <pre>
 * 설정
 * </pre>
 */
public class NicknamePresenter extends BasePresenter<BaseView> {


    /**
     * Set by setView and cleared by detachView; getView returns it.
     */
    private BaseView view;

    public void setView(BaseView view) {
        this.view = view;
        AnalyticsTracker.trackPageView(getActivityId());
    }

    /**
     * Logs the back-action event and then clears the view. onError later reads view.getHostActivity().
     */
    public void detachView() {
        AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\uc774\uc804", "-");
        view = null;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * 닉네임 저장
     *
     * @param nickName 저장할 닉네임
     */

    public void saveNickname(final String nickName) {
        //닉네임 저장 로직
        AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\ud655\uc778", "-");
        // The callback given here implements both onError and onSuccess, so server errors for this
        // request are routed to the onError below.
        new RequestHandler(getBaseActivity()).request(new Nickname(nickName), RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<TlifeInterfaceData>() {

            @Override
            public void onError(ServiceResult errorObject) {
                // The first code is compared ignoring case and shows the
                // member_nickname_duplication toast through the view's host activity. The second
                // is compared exactly and shows a toast through getContext. Any other code opens
                // the server error dialog.
                if ("TLS_MNM_0100".equalsIgnoreCase(errorObject.getCode())) {
                    ((BaseActivity) view.getHostActivity()).showToastById(R.string.member_nickname_duplication);
                } else if ("TLS_MNM_0103".equals(errorObject.getCode())) {
                    ViewUtil.showToast(getContext(), getContext().getResources().getString(R.string.toast_input_nickname_dont_use));
                } else {
                    DialogUtils.showServerError(getBaseActivity(), errorObject);
                }
            }

            @Override
            public void onSuccess(TlifeInterfaceData resultData) {
                Logger.verbose(">> onLoadNickNameData() onSuccess()");
                // The nickname is written to the session before the screen closes.
                SessionState.getInstance().setNickname(nickName);
                // RESULT_OK is set before the activity finishes, so the launching screen receives
                // it.
                getBaseActivity().setResult(Activity.RESULT_OK);
                getBaseActivity().showToastById(R.string.nicknamesave_toast);
                getBaseActivity().finishActivity();
            }
        });
    }


    /**
     * 추천인 코드 입력
     *
     * @param code 입력 한 코드
     */

    public void saveRecomCode(final String code) {
        //추천인 코드가 유효한 코드 인지 확인 로직
        AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\ud655\uc778", "-");
        Recomcode request = new Recomcode(code);
        request.setActivity(getBaseActivity());

        // Only success is handled here. It stores the code, sets RESULT_OK, shows a toast and
        // closes the screen, in the same order as saveNickname.
        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.TRUE,
                new RequestHandler.SuccessCallback<TlifeInterfaceData>() {
                    @Override
                    public void onSuccess(TlifeInterfaceData resultData) {
                        Logger.verbose(">> onLoadRecomCode() onSuccess()");
                        // MemberInfoPresenter reads this value back through getRecomCode, and a
                        // non-empty value keeps its registration row from opening.
                        SessionState.getInstance().setRecomCode(code);
                        getBaseActivity().setResult(Activity.RESULT_OK);
                        getBaseActivity().showToastById(R.string.recomcodesave_toast);
                        getBaseActivity().finishActivity();
                    }
                });
    }

}
