/*
 * One flag, fixed when the interface is first loaded, that is true on API level 9 and up.
 */
package com.skt.tlife.analytics;

import android.os.Build;

public interface AnalyticsSupport {
    boolean useGoogleAnalytics = (Build.VERSION.SDK_INT >= 9) ? true : false;
}
