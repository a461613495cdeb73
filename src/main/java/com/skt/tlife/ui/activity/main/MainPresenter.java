/*
 * Drives the main screen. attach stores the view, registers on the event bus and initialises the
 * download controller; detachView reverses this by clearing the view, freeing the barcode memory
 * cache, the session's benefit status map and the download controller, then unregistering. While
 * registered, a title-bar event starts either a transfer or a login depending on auto-login
 * availability, and a login result asks the view to refresh. Apart from the bus,
 * shouldShowMarketingPopup checks a stored disable time against the server time, and
 * loadMarketingPopup fetches the popup list and shows it in a dialog.
 */
package com.skt.tlife.ui.activity.main;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.barcode.BarCode;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.main.common.MarketingViewRequest;
import com.skt.core.serverinterface.data.main.mkt.MarketingViewData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.session.SessionState;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.squareup.otto.Subscribe;

/**
 * Presenter for the main screen. It receives bus events only between attach and detachView.
 */
public class MainPresenter extends BasePresenter {

    private MainView view;

    /**
     * Returns the same MainView as getView, typed as BaseView, so it is null once detachView has
     * run.
     */
    public BaseView getBaseView() {
        return this.getView();
    }

    public void attach(MainView view) {
        this.view = view;

        // Registration happens after the view is stored, so handlers that touch the view never see
        // it unset.
        BusProvider.getBus().register(this);

        subscribeEvents();
    }

    public void detachView() {
        view = null;
        releaseResources();
        BusProvider.getBus().unregister(this);
    }

    public MainView getView() {
        return view;
    }

    private void releaseResources() {
        BarCode.clearMemoryCache();
        SessionState.getInstance().releaseBenefitStatusMap();
        DownloadController.getInstance().destroy();
    }

    private void subscribeEvents() {
        DownloadController downloadController = DownloadController.getInstance();
        downloadController.init(getContext());
    }

    public boolean shouldShowMarketingPopup() {
        PrefsStore mktoolPrefs = PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_MKTOOL");
        // A disable_date of 0, which is also the default when the key is absent, means no disable
        // was ever stored, so the popup is shown.
        long disableTime = mktoolPrefs.getLong("disable_date", 0);

        Logger.verbose(">> isShowMarketingPopup() disableTime=" + disableTime);
        if (disableTime != 0) {
            // Both the stored time and the server time go through the same DateUtil format 1 and
            // are parsed as longs, so the comparison is numeric on those formatted values. The
            // popup shows again only when the disable value is strictly smaller; equal values, for
            // example, return false.
            Long dDateStart = Long.valueOf(DateUtil.formatTime(1, disableTime));
            Long dDateEnd = Long.valueOf(DateUtil.formatTime(1, SessionState.getInstance().getServerTimeMillis()));

            if (dDateStart < dDateEnd) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Subscribe
    public void onEventFromGnb(CustomTitleBar customTitleBar) {
        Logger.verbose(">> onEventFromGnb()");

        // Events that arrive while the base activity is paused are dropped, not queued for later.
        if (!this.getBaseActivity().isPaused()) {
            // With auto-login available the transfer path runs; otherwise the login flow starts.
            if (isAutoLoginAvailable()) {
                doTransTid();
            } else {
                doLogin();
            }
        }
    }

    @Subscribe
    public void onEventFormLoginResult(LoginOidcVerifyData data) {
        Logger.verbose(">> onEventFormLoginResult()");
        // Reached only while registered, and detachView clears the view and unregisters
        // together, so view is set here.
        view.refreshAfterLogin();
    }

    public void loadMarketingPopup() {
        Logger.verbose(">> onLoadMarketingPopupData()");
        final RequestHandler requestHandler = new RequestHandler(this.getBaseActivity());

        final MarketingViewRequest request = new MarketingViewRequest();
        // PopupMode.FALSE is passed to the handler, and onError only logs, so a failed fetch shows
        // nothing to the user.
        requestHandler.request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<MarketingViewData>() {
            @Override
            public void onSuccess(MarketingViewData data) {
                Logger.verbose(">> onLoadMarketingPopupData() onSuccess()");

                // The popup list from the response goes straight to the dialog helper along with
                // the base activity.
                DialogUtils.showMarketingPopup(getBaseActivity(), data.getmPopupList(), null);
            }

            @Override
            public void onError(ServiceResult error) {
                Logger.verbose(">> onLoadMarketingPopupData() onError()");
            }
        });
    }
}
