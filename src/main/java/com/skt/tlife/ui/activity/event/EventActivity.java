/*
 * Lists event banners. onCreate binds the layout, attaches a new EventPresenter and records the
 * entry time, then builds the adapter and asks the presenter for the banner list. It passes along
 * any EVENT_ID extra so the presenter can open that event once the list arrives. The presenter
 * reports back through showEventList, which replaces the adapter's rows. onResume reloads the list
 * and title bar data only when isActive() reports false, and onDestroy detaches the presenter so
 * it stops receiving bus events.
 */
package com.skt.tlife.ui.activity.event;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.main.event.EventBannerData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.EventActivityBinding;
import com.skt.tlife.ui.base.BaseActivity;

public class EventActivity extends BaseActivity
implements EventView {
	
	// ◆ 전역변수 ======================================
	private EventActivityBinding binding;
	private EventPresenter       presenter;
	/**
	 * Created in initView, which onCreate runs before initData starts any request, so
	 * showEventList finds it already set.
	 */
	private EventAdapter         adapter = null;

	
	// ◆ 함수구현 ======================================
	
	//==============================
	// ☞ Override Functions.
	//==============================
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //------------------------------------------------
        // DataBinding 
        //------------------------------------------------
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event);
        
        //------------------------------------------------
        // Presenter chaining
        //------------------------------------------------
        presenter = new EventPresenter();
        // Attached before any load call, since the presenter's success callbacks call back into
        // this view.
        presenter.attachView(this);
        presenter.saveEventEntryTime();
        
        //------------------------------------------------
        // 신규 페이지 진입 화면 로깅
        //------------------------------------------------
        AnalyticsTracker.trackActionEvent("Main", "-", "");
        
        initView();
        initData();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // This reload passes a null event id, so it refreshes the list and title bar without
        // opening a single event.
        if (isActive() == false) {
            presenter.loadEvents(null);    
            //------------------------------------------------
            // Process the gnb status
            //------------------------------------------------
            presenter.loadGnbData();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also sends the "Main" back action when the presenter's activity id is 150.
        presenter.detachView();
    }
    
    @Override
    public void showEventList(EventBannerData data) {
        // Clearing first makes each response replace the rows rather than add to them.
        adapter.clear();
        adapter.addItems(data.getEventList());
    }

    /**
     * The list screen has no single-event display; EventDetailActivity is the view that uses this
     * callback.
     */
    @Override
    public void showEventInfo(EventBannerData.EventListInfo info) {
    	
    }

	//==============================
	// ☞ Internal Functions.
	//==============================
    private void initView() {
        Logger.verbose(">> initView()");
        
        //------------------------------------------------
        // create the event adapter
        //------------------------------------------------
        adapter = new EventAdapter(this, presenter);
        binding.eventListView.setAdapter(adapter);
    }
    
    private void initData() {
        Logger.verbose(">> initData()");

        Intent xIntent = getIntent();
        // Without an intent there is nothing to load, so the screen closes instead of requesting
        // data.
        if (xIntent == null) {
            Logger.info("--return Intent is Null!!!");
            finish();
        }
        else {
            Bundle args = xIntent.getExtras();
            // Missing extras or a missing EVENT_ID give null, which makes loadEvents show the list
            // without opening any event.
            String eventId = (args != null) ? args.getString("EVENT_ID") : null;
            
            //------------------------------------------------
            // Request the event list
            //------------------------------------------------
            presenter.loadEvents(eventId);
            presenter.loadGnbData();
        }
    }

}
