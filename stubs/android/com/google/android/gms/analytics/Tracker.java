/*
 * Stand-in for a Google Analytics tracker: each hit, with the tracking id and the current screen
 * name, is written to the log under the tag "GoogleAnalytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

    public static final String LOG_TAG = "GoogleAnalytics";

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> fields = new TreeMap<String, String>(hit);
        fields.put("tid", trackingId);
        if (screenName != null) {
            fields.put("cd", screenName);
        }
        Log.i(LOG_TAG, fields.toString());
    }
}
