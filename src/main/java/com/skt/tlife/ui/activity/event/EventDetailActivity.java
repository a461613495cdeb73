/*
 * Shows one event's landing page in a WebView. onCreate binds the layout, attaches a new
 * EventPresenter and configures the WebView, then reads EVENT_ID from the intent and asks the
 * presenter for that event. The presenter fetches the banner list and passes the matching entry to
 * showEventInfo. That method sets the title bar and loads the landing page URL, or closes the
 * screen when the entry is null. The list callback is left empty because this screen shows no
 * list.
 */
package com.skt.tlife.ui.activity.event;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.main.event.EventBannerData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.WebviewBinding;
import com.skt.tlife.ui.base.BaseActivity;

public class EventDetailActivity extends BaseActivity
implements EventView {
	
	// ◆ 전역변수 ======================================
	private WebviewBinding binding;
	private EventPresenter presenter;
	/**
	 * Taken from the EVENT_ID extra; it is null when the extra is absent.
	 */
	private String         eventId;

	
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        
        //------------------------------------------------
        // Presenter chaining
        //------------------------------------------------
        presenter = new EventPresenter();
        // Must come before initData, whose request ends by calling showEventInfo on this view.
        presenter.attachView(this);

        //------------------------------------------------
        // 신규 페이지 요청 로깅
        //------------------------------------------------
        AnalyticsTracker.trackActionEvent("Detail", "-", "");

        initView();
        initData();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also sends the "Detail" back action when the presenter's activity id is 15001.
        presenter.detachView();
    }
    
    @Override
    public void showEventList(EventBannerData data) {
        //nop
    }

    @Override
    public void showEventInfo(EventBannerData.EventListInfo info) {
        // A null info leaves nothing to display, so the screen closes.
        if (info == null) {
            //------------------------------------------------
            // 선택된 이벤트 ID가 존재하지 않음
            //------------------------------------------------
            finishActivity();
        }
        else {
            //------------------------------------------------
            // init the action bar title
            //------------------------------------------------
            if (!TextUtils.isEmpty(info.getEventTitle())) {
                // An empty title leaves the layout's existing title in place.
                binding.titleBar.setTitle(info.getEventTitle());
            }
            
            //------------------------------------------------
            // Display the Web pages
            //------------------------------------------------
            Logger.info("++ RandingPage=" + info.getRandingPage());
            // An empty landing page leaves the WebView blank, even though the title may already be
            // set.
            if (!TextUtils.isEmpty(info.getRandingPage())) {
                binding.webView.loadUrl(info.getRandingPage());
            }
        }
    }

	//==============================
	// ☞ Internal Functions.
	//==============================
    private void initView() {
    	Logger.verbose(">> initView()");
    	
    	WebSettings set = binding.webView.getSettings();
        // Wide viewport together with overview mode makes the WebView zoom out so the page's full
        // width fits the screen.
        set.setJavaScriptEnabled(true);
        set.setLoadWithOverviewMode(true);
        set.setUseWideViewPort(true);
        
        //WebView가 Redirect Url을 핸들링할 수 있도록 설정
        binding.webView.setWebViewClient(new WebViewClient()); 
        
        //HTML이 너비로 한눈에 담기지 않는다면, 자동으로 Scrollable 하게 설정
        binding.webView.setVerticalScrollBarEnabled(true);
    }
    
    private void initData() {
    	Logger.verbose(">> initData()");
 
		//------------------------------------------------
		// 요청된 데이터 추출
		//------------------------------------------------
    	Intent xIntent = getIntent();		
		// With no intent, only a log line is written; no request is made and the screen stays open
		// with an empty WebView.
		if (xIntent == null) {
			Logger.info("--return Intent is Null!!!");
		}
		else {
		    // getStringExtra returns null when the extra is absent, and that null is passed on to
		    // loadEventInfo unchanged.
		    eventId = xIntent.getStringExtra("EVENT_ID");
		    Logger.info("++ mEventId=" + eventId);
		    
		    //------------------------------------------------
		    // Load the detail event info
		    //------------------------------------------------
		    presenter.loadEventInfo(eventId);
		}
    }
    
}
