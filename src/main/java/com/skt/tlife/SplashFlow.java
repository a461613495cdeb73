package com.skt.tlife;

import android.content.DialogInterface;
import android.os.Bundle;

import com.skt.common.log.Logger;
import com.skt.core.benefit.AppHelper;
import com.skt.core.errorcode.ErrorInfo;
import com.skt.core.errorcode.ErrorUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.login.LoginVerifyRequest;
import com.skt.core.session.SessionState;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.squareup.otto.Subscribe;

/**
 * MainActivity's splash presenter. It sends the initial-driven request (phone state, version
 * check, auto login), signs a member who is still signed out in by MDN, and moves on to the main
 * screen once a login result arrives.
 */
public class SplashFlow extends BasePresenter {

    private MainActivity view;

    /**
     * Set once the main screen was opened, so a later login result does not open it again.
     */
    private boolean finished = false;

    public void setView(MainActivity view) {
        this.view = view;
        // Login results (MDN login, MDN or T ID sign-up) are posted on the bus.
        BusProvider.getBus().register(this);
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public boolean isMdnLogin() {
        return isAutoLoginAvailable();
    }

    /**
     * Back leaves the splash only on a second press (see checkExitApp).
     */
    public boolean canExitApp() {
        return checkExitApp();
    }

    /**
     * Sends the initial-driven request.
     * @param replyCommand null for the first request, or the relay command that resumes it
     * @param verified     true when a link asked for login, so a T ID SSO login is tried
     */
    public void loadInitialDrivenData(final Commands.Command replyCommand, final boolean verified) {
        Logger.verbose(">> loadInitialDrivenData() " + replyCommand);

        LoginVerifyRequest request = new LoginVerifyRequest();
        request.setReplyCommand(replyCommand);
        request.setVerified(verified);

        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<LoginOidcVerifyData>() {
            @Override
            public void onSuccess(LoginOidcVerifyData data) {
                Logger.verbose(">> loadInitialDrivenData() onSuccess() isLoggedIn=" + isLoggedIn());
                if (isLoggedIn()) {
                    moveToMainScreen();
                } else {
                    // Not signed in by auto login: the MDN login posts its result on the bus.
                    onLoadLoginMdnData();
                }
            }

            @Override
            public void onError(ServiceResult error) {
                Logger.verbose(">> loadInitialDrivenData() onError() " + error.getCode());
                if ("ERR_CUS_0001".equals(error.getCode())) {
                    // An optional update: "no" resumes the login step after the version check.
                    ErrorInfo info = ErrorUtil.getErrorInfoByName(error.getCode());
                    DialogUtils.showChoice(getBaseActivity(), info.getCode(), info.getMessage(),
                            getBaseActivity().getString(R.string.popup_tlife_update_sub_msg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                AppHelper.upgrade(getBaseActivity());
                                getBaseActivity().exitApp();
                            } else {
                                loadInitialDrivenData(Commands.Command.TLIFE_RELAY_INITIALDRIVEN_NO_MINOR_UPDATE, verified);
                            }
                        }
                    });
                } else {
                    DialogUtils.showServerError(getBaseActivity(), error);
                }
            }
        });
    }

    /**
     * T ID login for a link that asks for login while home is running.
     */
    public void loadLoginTidData() {
        onLoadLoginTidData(false);
    }

    /**
     * The pages the splash opens (sign-up for a number that is no member) come before home, which
     * sets the server-time base: the reply that led there, kept as the session's verify data, sets
     * it first.
     */
    @Override
    public void goPage(Bundle args) {
        SessionState.getInstance().setServerTime(SessionState.getInstance().getOidcVerifyData().getCurrentServerTime());
        super.goPage(args);
    }

    /**
     * Continues the start after sign-in: opens the main screen once.
     */
    public void moveToMainScreen() {
        if (!finished && view != null) {
            finished = true;
            BusProvider.getBus().unregister(this);
            view.moveToMainScreen();
        }
    }

    @Subscribe
    public void onEventFormLoginResult(LoginOidcVerifyData data) {
        Logger.verbose(">> onEventFormLoginResult()");
        moveToMainScreen();
    }
}
