/*
 * Stand-in for Urban Airship's in-app message: the alert text a push carries for display inside
 * the app.
 */
package com.urbanairship.push;

public class InAppMessage {

    private final String alert;

    public InAppMessage(String alert) {
        this.alert = alert;
    }

    public String getAlert() {
        return alert;
    }
}
