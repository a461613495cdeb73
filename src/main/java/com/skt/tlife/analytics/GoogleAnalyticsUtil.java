/*
 * Wraps a Google Analytics Tracker and builds screen-view and event hits from plain strings. The
 * constructor creates the tracker once, choosing its tracking id by AppConfig.IS_RELEASE, and the
 * send methods then reuse it. The event methods leave out the label when it is empty, and in the
 * value variant the value goes with it.
 */
package com.skt.tlife.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;

public class GoogleAnalyticsUtil {

    private Tracker tracker;
    private Context context;
    
    public GoogleAnalyticsUtil(Context context) {
    	Logger.verbose(">> GoogleAnalyticsUtil()");
    	this.context = context;
    	
    	// Release builds and other builds report to different tracking ids.
    	if(AnalyticsSupport.useGoogleAnalytics && tracker == null){
    		GoogleAnalytics strictLog = GoogleAnalytics.getInstance(this.context);
    		String strGaTrackerId = "UA-83607313-1";
    		if(AppConfig.IS_RELEASE){
    			strGaTrackerId = "UA-83664284-2";
    		}
    		Logger.info("++ strGaTrackerId : " + strGaTrackerId);
    		tracker = strictLog.newTracker(strGaTrackerId);
    	}
	}
	
	public void sendScreenView(String strScreenName){
		Logger.verbose(">> sendScreenView()");
		Logger.info("++ strScreenName : " + strScreenName);
		
		if (!AnalyticsSupport.useGoogleAnalytics && tracker == null) {
			Logger.info("return USE_GOOGLEANALYTICS = false AND mTracker is Null !!!");
			return;
		}
		
		// The screen name is set on the tracker itself, so it also rides along on later hits from
		// this tracker until it is set again.
		tracker.setScreenName(strScreenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	public void sendEventAction(String strCategory, String strAction, String strLabel)
	{
		Logger.verbose(">> sendEventAction()");
		String strInfo = "sendEventAction(" + strCategory + ", " + strAction + ", " + strLabel + ")";
		Logger.info("++ " + strInfo);
		
		if (!AnalyticsSupport.useGoogleAnalytics & tracker == null) {
			Logger.info("return USE_GOOGLEANALYTICS = false AND mTracker is Null !!!");
			return;
		}
		
		// An empty label is left unset rather than sent as an empty string.
		if (TextUtils.isEmpty(strLabel)) {
			tracker.send(new HitBuilders.EventBuilder()
				.setCategory(strCategory)
				.setAction(strAction)
				.build());
		} else {
			tracker.send(new HitBuilders.EventBuilder()
				.setCategory(strCategory)
				.setAction(strAction)
				.setLabel(strLabel)
				.build());
		}
	}
	
	public void sendEventActionWithValue(String strCategory, String strAction, String strLabel, String _strValue) {
		Logger.verbose(">> sendEventAction()");
		String strInfo = "sendEventAction(" + strCategory + ", " + strAction + ", " + strLabel + ", " + _strValue + ")";
		Logger.info("++ " + strInfo);
		
		if (!AnalyticsSupport.useGoogleAnalytics & tracker == null) {
			Logger.info("return USE_GOOGLEANALYTICS = false AND mTracker is Null !!!");
			return;
		}
		
		// When the label is empty the value is dropped too, even if it would parse.
		if (TextUtils.isEmpty(strLabel)) {
			tracker.send(new HitBuilders.EventBuilder()
				.setCategory(strCategory)
				.setAction(strAction)
				.build());
		} else if (!TextUtils.isEmpty(_strValue)){
			try {
				// A value such as "12" is sent as 12; a value such as "abc" throws, is logged, and
				// no hit is sent.
				long nValue = Long.parseLong(_strValue) ;
				tracker.send(new HitBuilders.EventBuilder()
					.setCategory(strCategory)
					.setAction(strAction)
					.setLabel(strLabel)
					.setValue(nValue)
					.build());
			} catch (Exception e) {
				Logger.error(e);
			}
		} else {
			tracker.send(new HitBuilders.EventBuilder()
				.setCategory(strCategory)
				.setAction(strAction)
				.setLabel(strLabel)
				.build());
		}
	}
}
