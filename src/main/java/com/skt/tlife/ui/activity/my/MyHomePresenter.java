/*
 * Holds the My home state and actions behind MyHomeFragment: the last MyHomeData response, the
 * attached view and click routing for each panel entry. Attaching registers the presenter on the
 * Otto bus and detaching unregisters it, so login results reach onEventFormLoginResult only while
 * a view is attached. loadHomeData fetches MyHomeData and pushes it to the view through
 * refreshData. A login result clears the data and reloads it only when the home drawer is open.
 * The text getters fall back to "" or "-" whenever no data has been loaded.
 */
package com.skt.tlife.ui.activity.my;

import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.FormatUtils;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.a.d.home.MyHome;
import com.skt.core.serverinterface.data.my.home.MyHomeData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.linkage.AppLinkage;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.squareup.otto.Subscribe;

public class MyHomePresenter extends BasePresenter {
    /**
     * Null until a home request succeeds, and reset to null by each login result, so every getter
     * checks it on each call.
     */
    private MyHomeData homeData;
    private MyHomeView view;


    @Override
    public BaseView getView() {
        return getAttachedView();
    }

    public void attachView(MyHomeView view)
    {
        this.view = view;
        // Each attach registers on the bus and must be paired with detachView, which unregisters.
        BusProvider.getBus().register(this);
    }

    public void detachView() {
        view = null;
        // Detaching also records an analytics action event for the home screen.
        AnalyticsTracker.trackActionEvent("Home", "이전", "-");
        BusProvider.getBus().unregister(this);
    }

    public MyHomeView getAttachedView()
    {
        return view;
    }

    public String getChargeGroup() {
        // Returns "" instead of null, so callers can pass the result straight to setText and
        // TextUtils.isEmpty.
        return (homeData != null && homeData.getChargeGroup() != null) ? homeData.getChargeGroup() : "";
    }

    /**
     * Without home data, this returns the customer name from PolicyManager. With data, an MDN
     * login returns the session nickname and auto-login returns the MDN when it is non-empty.
     * Every other case, including an IllegalAccessException, returns "".
     */
    public String getUserIdentifier() {
        if (homeData == null) {
            try {
                return PolicyManager.getExistingInstance().getCustomerName();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            if (isMdnLoggedIn()) {
                return SessionState.getInstance().getNickname();
            } else if (isAutoLoginAvailable()) {
                if (!TextUtils.isEmpty(homeData.getMdn())) {
                    return homeData.getMdn();
                }
            }
        }
        return "";
    }

    public String getFormattedPoint() {
        return FormatUtils.formatNumber(SessionState.getInstance().getTicketCount());
    }

    public String getMissionCountText() {
        // The mission count is turned into a String before formatDecimal. Without data "-" is
        // returned, matching the placeholders the fragment shows.
        return homeData != null ? FormatUtils.formatDecimal(String.valueOf(homeData.getMissionCnt())) : "-";
    }

    public String getCpnBoxCountText() {
        return homeData != null ? FormatUtils.formatNumber(homeData.getCpnBoxCnt()) : "-";
    }

    public String getContentsBoxCountText() {
        return homeData != null ? FormatUtils.formatNumber(homeData.getContentsBoxCnt()) : "-";
    }

    public void onClick(View view) {
        Logger.verbose(">> onClick()");

        // A rapid second tap is dropped before any tracking or navigation happens.
        if ( UiUtil.isDoubleClick() ) return;

        // Entries follow three gates. Some open with no login. Some need an MDN login or
        // auto-login and otherwise start login. Mission, purchase and inquiry open only for an MDN
        // login, call doTransTid for auto-login, and otherwise start login.
        switch (view.getId()) {
            // To initiate login
            case R.id.mLoginBT:
                AnalyticsTracker.trackActionEvent("Home", "로그인", "-");
                doLogin();
                break;
            // To move agreement information
            case R.id.mTermsOfServiceTV:
                AnalyticsTracker.trackActionEvent("Home", "이용약관", "-");
                goPage(LaunchArgs.createLandingArgs(209));
                break;
            // To move to setting
            case R.id.mMySettingTV:
                if( isMdnLoggedIn() || isAutoLoginAvailable() )
                {
                    goPage(LaunchArgs.createLandingArgs(204));
                }
                else
                {
                    doLogin();
                }
                // The settings event is tracked after the branch, so it is recorded whether the
                // page opens or login starts.
                AnalyticsTracker.trackActionEvent("Home", "설정", "-");
                break;
            // To move to licensee information
            case R.id.mLicenseeInfoTV:
                AnalyticsTracker.trackActionEvent("Home", "사업자_정보확인", "-");
                AppLinkage.openUrl(getContext(), "http://www.ftc.go.kr/info/bizinfo/communicationView.jsp?apv_perm_no=2004301010030201122&area1=&area2=&currpage=1&searchKey=01&searchVal=%BF%A1%BD%BA%C4%C9%C0%CC%C5%DA%B7%B9%C4%DE&stdate=&enddate=");
                break;
            // To move to ticket list
            case R.id.mMyTicketLL:
                // The ticket list opens with no login check.
                goPage(LaunchArgs.createLandingArgs(201));
                AnalyticsTracker.trackActionEvent("Home", "보유티켓", "-");
                break;
            // To move notice
            case R.id.mNoticeTV:
                AnalyticsTracker.trackActionEvent("Home", "공지사항", "-");
                goPage(LaunchArgs.createLandingArgs(206));
                break;
            // To move mission
            case R.id.mMyPassMissionLL:
                if( isMdnLoggedIn() )
                {
                    AnalyticsTracker.trackActionEvent("Home", "미션현황", "-");
                    goPage(LaunchArgs.createLandingArgs(203));
                }
                else if( isAutoLoginAvailable() )
                {
                    doTransTid();
                }
                else
                {
                    doLogin();
                }
                break;
            // 보유혜택: 쿠폰함
            case R.id.mMyCouponLL:
                if( isMdnLoggedIn() || isAutoLoginAvailable() )
                {
                    AnalyticsTracker.trackActionEvent("Home", "쿠폰함", "-");
                    // The coupon, contents and purchase entries pass panel indexes 0, 1 and 2
                    // together with this activity's id.
                    goPage(LaunchArgs.createHomePanelOnlyArgs(getActivityId(), 0));
                }
                else
                {
                    doLogin();
                }
                break;
            // 보유혜택: 콘텐츠함
            case R.id.mContentsLL:
                if( isMdnLoggedIn() || isAutoLoginAvailable() )
                {
                    AnalyticsTracker.trackActionEvent("Home", "콘텐츠함", "-");
                    goPage(LaunchArgs.createHomePanelOnlyArgs(getActivityId(), 1));
                }
                else
                {
                    doLogin();
                }
                break;
            // 계정정보: 구매이력
            case R.id.mPurchaseTV:
                if( isMdnLoggedIn() )
                {
                    AnalyticsTracker.trackActionEvent("Home", "구매이력", "-");
                    goPage(LaunchArgs.createHomePanelOnlyArgs(getActivityId(), 2));
                }
                else if( isAutoLoginAvailable() )
                {
                    doTransTid();
                }
                else
                {
                    doLogin();
                }
                break;
            // 고객센터
            case R.id.mMyCustomerCenterTV:
                AnalyticsTracker.trackActionEvent("Home", "고객센터", "-");
                goPage(LaunchArgs.createLandingArgs(207));
                break;
            // 계정정보: 회원관리
            case R.id.mMyMembermangeTV:
                if( isMdnLoggedIn() || isAutoLoginAvailable() )
                {
                    AnalyticsTracker.trackActionEvent("Home", "회원정보_관리", "-");
                    goPage(LaunchArgs.createLandingArgs(205));
                }
                else
                {
                    doLogin();
                }
                break;
            // 계정정보: 문의하기
            case R.id.mInquireTV:
                // 회선 있는 사용자만 문의하기를 지원함.
                if( isMdnLoggedIn() )
                {
                    AnalyticsTracker.trackActionEvent("Home", "T_life_문의하기", "-");
                    goPage(LaunchArgs.createLandingArgs(20702));
                }
                else if( isAutoLoginAvailable() )
                {
                    doTransTid();
                }
                else
                {
                    doLogin();
                }
                break;
            default:
                break;
        }
    }

    public void loadHomeData() {
        Logger.verbose(">> onLoadData()");

        // Placeholders are drawn first, so they stay on screen if no success arrives. This call
        // needs a view to be attached.
        getAttachedView().showEmptyData();

        MyHome func = new MyHome();
        // PopupMode.FALSE is passed and only a success callback is supplied, so this method adds
        // no failure handling of its own.
        new RequestHandler(getBaseActivity()).request(func, RequestHandler.PopupMode.FALSE, new RequestHandler.SuccessCallback<MyHomeData>() {
            @Override
            public void onSuccess(final MyHomeData response) {
                Logger.verbose(">> onLoadData() onSuccess()");
                homeData = response;

                // The view may have been detached while the request ran, so it is checked before
                // refreshing. The response is stored either way.
                if(getAttachedView()!=null) {
                    getAttachedView().refreshData();
                }
            }
        });
    }

    /**
     * Otto calls this for each LoginOidcVerifyData posted while the presenter is registered.
     */
    @Subscribe
    public void onEventFormLoginResult(LoginOidcVerifyData response) {
        Logger.verbose(">> onEventFormLoginResult()");

        // Clearing the data first makes every getter fall back, so showData renders the new login
        // state without the previous user's counts.
        homeData = null;

        getAttachedView().showData();

        // The base activity must be a HomeActivity or this cast throws. Data reloads only when the
        // drawer is open and the new state is logged in; otherwise no request is made here.
        if( ((HomeActivity) getBaseActivity()).isDrawerOpen() )
        {
            if( isLoggedIn() )
            {
                loadHomeData();
            }
        }
    }
}
