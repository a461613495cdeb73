/*
 * Stand-in for the Urban Airship push SDK (com.urbanairship), which no registry serves.
 * Take-off gives the app a channel id (kept in the app's preferences) and announces it to the
 * app's AirshipReceiver; tags and the named user are kept in memory. No push server is reached.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.urbanairship.push.NamedUser;
import com.urbanairship.push.PushManager;

import java.util.UUID;

public class UAirship {

    private static UAirship sharedAirship;

    private final PushManager pushManager;
    private final NamedUser namedUser = new NamedUser();

    private UAirship(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    /**
     * Creates the shared instance once. The channel id is made on the first take-off of an
     * install and read back on later ones; either way the app's receiver is told of it.
     */
    public static synchronized void takeOff(Application application) {
        if (sharedAirship != null) {
            return;
        }
        SharedPreferences prefs = application.getSharedPreferences("com.urbanairship", Context.MODE_PRIVATE);
        String channelId = prefs.getString("channel_id", null);
        boolean created = channelId == null;
        if (created) {
            channelId = UUID.randomUUID().toString();
            prefs.edit().putString("channel_id", channelId).apply();
        }
        sharedAirship = new UAirship(new PushManager(channelId));

        Intent intent = new Intent(AirshipReceiver.ACTION_CHANNEL_UPDATED)
                .setPackage(application.getPackageName())
                .putExtra(AirshipReceiver.EXTRA_CHANNEL_ID, channelId)
                .putExtra(AirshipReceiver.EXTRA_CHANNEL_CREATED, created);
        application.sendBroadcast(intent);
    }

    /**
     * @throws IllegalStateException before takeOff
     */
    public static UAirship shared() {
        if (sharedAirship == null) {
            throw new IllegalStateException("takeOff must be called before shared()");
        }
        return sharedAirship;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }
}
