/*
 * Stand-in for Urban Airship's push message: the push payload as a Bundle of strings. The alert,
 * title and in-app alert are read under the keys below; everything else stays in the bundle.
 */
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {

    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_IN_APP_ALERT = "com.urbanairship.in_app";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle == null ? new Bundle() : pushBundle;
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public String getTitle() {
        return pushBundle.getString(EXTRA_TITLE);
    }

    /**
     * @return null when the push carries no in-app alert
     */
    public InAppMessage getInAppMessage() {
        String alert = pushBundle.getString(EXTRA_IN_APP_ALERT);
        return alert == null ? null : new InAppMessage(alert);
    }
}
