/*
 * Shared by the list and detail screens. attachView stores the EventView, registers on the event
 * bus and logs a page view; detachView reverses this and sends a back action for activity id 150
 * or 15001. loadEvents and loadEventInfo both send an EventBannerRequest. The first appends the
 * events to eventList, hands the data to the view and may open one event by id, while the second
 * returns only the entry matching an id. Row clicks index into eventList and open the event
 * through AppLinkage or the detail screen, and title bar events from the bus start auto or manual
 * login. Views must call attachView before any load and detachView when destroyed.
 */
package com.skt.tlife.ui.activity.event;

import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.core.serverinterface.command.main.common.EventBannerRequest;
import com.skt.core.serverinterface.data.main.event.EventBannerData;
import com.skt.core.session.SessionState;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.linkage.AppLinkage;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EventPresenter extends BasePresenter 
implements EventItemClickListener {

    // ◆ 멤버 변수 ===================================
    private EventView                  view;
    /**
     * Collects every event from each successful loadEvents in arrival order; onItemClick reads
     * entries from it by row position.
     */
    private List<EventBannerData.EventListInfo> eventList = new ArrayList<EventBannerData.EventListInfo>(); 
    

    // ◆ 함수 구현 ===================================

    //==============================
    // ☞ Override Functions.
    //==============================
    @Override
    public BaseView getView() {
        // Returns the attached EventView, or null once detachView has run.
        return getAttachedView();
    }


    //==============================
    // ☞ Attach Functions.
    //==============================
    public void attachView(EventView view) {
        this.view = view;
        // Registering lets the @Subscribe method onEventFromGnb receive CustomTitleBar events;
        // detachView unregisters to match.
        BusProvider.getBus().register(this);
        
        //------------------------------------------------
        // 신규 페이지 오픈 로깅 : attachView 시점에 처리
        //------------------------------------------------
        AnalyticsTracker.trackPageView(getActivityId());
    }

    public void detachView() {
        BusProvider.getBus().unregister(this);

        //------------------------------------------------
        // 화면 종료 시, 이전 화면 정보 전송
        //------------------------------------------------
        if (getActivityId() == 150) {
            AnalyticsTracker.trackActionEvent("Main", "이전", "-");
        }
        else if (getActivityId() == 15001) {
            AnalyticsTracker.trackActionEvent("Detail", "이전", "-");
        }
        
        view = null;
    }
    
    public EventView getAttachedView() {
        return view;
    }
    
	
    //==============================
	// ☞ Internal Functions.
    //==============================
    public void saveEventEntryTime() {
        Logger.verbose(">> saveEventEntryTime()");
        PrefsStore prefs = PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_STORAGE_INTRO");
        // Stores SessionState's server time in milliseconds under "quick_link_event" in the
        // "SHARED_PREF_NAME_STORAGE_INTRO" preferences.
        prefs.putLong("quick_link_event", SessionState.getInstance().getServerTimeMillis());
    }
    
    //==============================
    // ☞ Event Listener Functions.
    //==============================
    @Override
    public void onItemClick(View v) {
        // Taps that UiUtil reports as a double click are ignored, so one quick tap sequence opens
        // one event.
        if(UiUtil.isDoubleClick()){
            return;
        }

        // The adapter tags each row image with its position; a negative tag is ignored.
        int position = (Integer)v.getTag();
        if (position >= 0) {
            AnalyticsTracker.trackActionEvent("Main", "이벤트선택", eventList.get(position).getEventId());
            openEvent(eventList.get(position));
        }
    }
    
    private void openEvent(EventBannerData.EventListInfo item) {
        // Events of type EV10702 open their landing page through AppLinkage. Every other type opens
        // the detail page 15001 with args built from this screen's id and the event id.
        if (item.getEventType().equals("EV10702")) {
            //------------------------------------------------
            // Open the external action view
            //------------------------------------------------
            AppLinkage.openUrl(getContext(), item.getRandingPage());
        }
        else {
            //------------------------------------------------
            // Call linkage page
            //------------------------------------------------
            goPage(LaunchArgs.createEventDetailArgs(getActivityId(), item.getEventId()));
        }
    }
    
    @Subscribe
    public void onEventFromGnb(CustomTitleBar gnb) {
        Logger.verbose(">> onEventFromGnb()");

        // Title bar events are handled only while the base activity is not paused, so a screen in
        // the background does not start a login.
        if (getBaseActivity().isPaused() == false) {
            if (isAutoLoginAvailable() == true) {
                doTransTid();
            }
            else {
                //------------------------------------------------
                // Do the manual login processing
                //------------------------------------------------
                doLogin();
            }
        }
    }    

    //==============================
    // ☞ Interface Functions.
    //==============================
    public void loadEvents(final String eventId) {
        Logger.verbose(">> onLoadData()");
        // Only a success callback is supplied, so a failed request never reaches the view from
        // here.
        new RequestHandler(getBaseActivity())
        .request(new EventBannerRequest(), RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<EventBannerData>() {
            @Override
            public void onSuccess(EventBannerData data) {
                Logger.verbose(">> onLoadData() onSuccess()");
                // The events are appended rather than replaced, so eventList grows with each
                // successful load.
                eventList.addAll(data.getEventList());
                view.showEventList(data);
                
                //------------------------------------------------
                // Launch the dedicated event page
                //------------------------------------------------
                if (!TextUtils.isEmpty(eventId)) {
                    // Handles the EVENT_ID passed to the list screen: after the list is shown, a
                    // matching entry is opened directly, and a null result from getEventInfo
                    // leaves just the list.
                    EventBannerData.EventListInfo dataInfo = data.getEventInfo(eventId);
                    if (dataInfo != null) {
                        openEvent(dataInfo);    
                    }
                }
            }
        });
    }
    
    /**
     * Fetches the whole banner list and passes on only the entry for eventId, which may itself be
     * null.
     */
    public void loadEventInfo(final String eventId) {
        Logger.verbose(">> onLoadData()");
        new RequestHandler(getBaseActivity())
        .request(new EventBannerRequest(), RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<EventBannerData>() {
            @Override
            public void onSuccess(EventBannerData data) {
                Logger.verbose(">> onLoadData() onSuccess()");
                view.showEventInfo(data.getEventInfo(eventId));
            }
        });
    }

}
