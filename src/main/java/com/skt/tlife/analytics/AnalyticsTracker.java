/*
 * Static facade that turns page ids, screen names and event fields into Google Analytics hits.
 * Each public static method fetches a shared instance and calls a private helper on it. That
 * instance is built by init or, failing that, lazily from the top activity in ActivityStack. The
 * helpers check the support flag and then forward to the GoogleAnalyticsUtil held by the instance.
 * Page ids are first folded into a small set of screen labels, and action events must pass
 * ActionValidator, while the value variant goes straight through.
 */
package com.skt.tlife.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.tlife.manager.ActivityStack;

public class AnalyticsTracker {
	
    /**
     * Created only when the support flag is set, so it stays null on devices below API level 9.
     */
    private GoogleAnalyticsUtil googleAnalytics;

    private static AnalyticsTracker instance = null;
    
    private AnalyticsTracker(Context context) {
    	if(!AnalyticsSupport.useGoogleAnalytics){
    		Logger.info("not support google analytics!!!");
    	}else if (googleAnalytics == null) {
    		googleAnalytics = new GoogleAnalyticsUtil(context);
    	}
	}
    
    /**
     * Replaces any existing instance; calling it early lets later tracking calls skip the
     * top-activity lookup.
     */
    public static void init(Context context) {
        instance = new AnalyticsTracker(context);
    }
    
    /**
     * Falls back to the top activity's application context when init has not run, so the tracker
     * does not hold on to that activity.
     */
    private static AnalyticsTracker getInstance(){
    	if(instance == null){
    		Activity activity = ActivityStack.getInstance().getTopActivity();
    		if(activity != null){
    			instance = new AnalyticsTracker(activity.getApplicationContext());
    		}
    	}
    	return instance;
    }
    
	/**
	 * 구글 애널리틱스(GA) 스크린 뷰.
	 * @strScreenName GA에 수집하고자 하는 페이지명
	 * */
    private void gaScreenView(String strScreenName) {
		Logger.verbose(">> gaScreenView()");
		
		if(!AnalyticsSupport.useGoogleAnalytics){
			Logger.info("not support google analytics!!!");
			return;
		}
		
		sendScreenView(strScreenName);
	}

    private void sendScreenView(String strScreenName){
		Logger.verbose(">> sendScreenView()");
		Logger.info("++ strScreenName : " + strScreenName);
		
		if(!AnalyticsSupport.useGoogleAnalytics){
			Logger.info("not support google analytics!!!");
			return;
		}
		
		googleAnalytics.sendScreenView(strScreenName);
	}
    
    private void gaActionEvent(String strCategory, String strAction, String strLabel){
    	Logger.verbose(">> gaActionEvent()");
		Logger.info("++ category:" + strCategory);
		Logger.info("++ action:" + strAction);
		Logger.info("++ label:" + strLabel);
		
		if(!AnalyticsSupport.useGoogleAnalytics){
			Logger.info("not support google analytics!!!");
			return;
		}
		
		// Events with an empty category or action are logged by the validator and dropped here.
		if(ActionValidator.validateCategoryAction(strCategory, strAction)){
			sendEventAction(strCategory, strAction, strLabel);
		}
	}
    
    private void sendEventAction(String strCategory, String strAction, String strLabel)
    {
    	Logger.verbose(">> sendEventAction()");
    	googleAnalytics.sendEventAction(strCategory, strAction, strLabel);
    }
    
    /**
     * Unlike gaActionEvent, no support check and no category/action validation run before
     * sending.
     */
    private void gaActionEventWithValue(String strCategory, String strAction, String strLabel, String value){
    	Logger.verbose(">> sendEventAction()");
    	googleAnalytics.sendEventActionWithValue(strCategory, strAction, strLabel, value);
    }
    
    /**
     * LandingPage(PageId) 데이터를 전달받아,
     * PageId에 해당되는 GA screen뷰를 호출한다.
     * GA에 기록할 화면 이름은 PAGE(Landing page)관리 PageId기준.
     * screen view from PageId.
     * @param _nPageId
     */
    private void screenViewForPage(int _nPageId) {
    	// Stays empty for ids not listed below, for example 901, so no screen view is sent for
    	// them.
    	String strPage = "";
    	// Several page ids share one label: 13001 reports as the same screen as 130, and 20401 as
    	// the same screen as 200.
    	switch (_nPageId) {
	    	case 100 	:
	    	case 110 	:
	    	case 111 	:
	    	case 112 	:
	    	case 800 	:
	    				strPage = "혜택";
	    			break;
	    			
	    	case 120 	:
	    	case 130 	:
	    	case 13001 	:
	    				strPage = "Mission";
	    			break;
	    			
	    	case 140 	:
	    	case 14001 	:
	    				strPage = "추천App";
	    			break;
	    			
	    	case 150 	:
	    	case 15001 	:
	    				strPage = "Event";
	    			break;
	    			
	    	case 200 	:
	    	case 201 	:
	    	case 202 	:
	    				strPage = "My";
	    			break;
	    			
	    	case 203 	:
	    	case 204 	:
	    	case 205 	:
	    	case 206 	:
	    	case 207 	:
	    	case 208 	:
	    	case 209 	:
	    	case 2091 	:
	    	case 20401 	:
	    	case 20501 	:
	    	case 20502 	:
	    	case 20503 	:
	    	case 20505 	:
	    	case 20601 	:
	    	case 20702 	:
	    	case 20703 	:
	    	case 205023 	:
	    	case 205024 	:
	    				strPage = "My";
	    			break;
	    			
	    	case 501		:
	    	case 502		:
	    				strPage = "Common";
	    			break;
	    			
	    	case 600	:
	    	case 601 	:
	    	case 700 	:
	    				strPage = "Member";
	    			break;
	    			
	    	default:
	    			break;
    	}
    	
    	if (!TextUtils.isEmpty(strPage)) {
    		gaScreenView(strPage);
    	}
    }

    /**
     * Ids are mapped to labels by screenViewForPage; an unmapped id sends nothing.
     */
    public static void trackPageView(int _nPageId) {
    	getInstance().screenViewForPage(_nPageId);
    }
    
    /**
     * Empty or null names are ignored before the instance is even fetched.
     */
    public static void trackScreenView(String _strPage) {
    	if (!TextUtils.isEmpty(_strPage)) {
    		getInstance().gaScreenView(_strPage);
    	}
    }
    
    public static void trackActionEvent(String category, String action, String label) {
    	getInstance().gaActionEvent(category, action, label);
    }
    
    /**
     * The value string is parsed into a number later, in GoogleAnalyticsUtil.
     */
    public static void trackActionEventWithValue(String category, String action, String label, String value) {
    	getInstance().gaActionEventWithValue(category, action, label, value);
    }
}
