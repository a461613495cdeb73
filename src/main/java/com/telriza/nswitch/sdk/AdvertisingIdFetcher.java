/*
 * Looks up the device's advertising ID through Google Play services as a TimedTask job. The
 * constructor checks once whether Play services are usable and keeps the answer in gmsAvailable.
 * execute then takes one of two paths. It either fetches the ID, hands it to the Tracker singleton
 * and stores it in preferences, or it records a failure code in status; both paths end by
 * notifying the listener.
 */
package com.telriza.nswitch.sdk;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

class AdvertisingIdFetcher  extends TimedTask {

    Context context;
    boolean gmsAvailable;

    public AdvertisingIdFetcher(Context context) {
        super();
        this.context = context;

        gmsAvailable = checkGooglePlayServices(this.context);
    }

    public boolean checkGooglePlayServices(Context context) {
        try {
            // Class.forName either returns the class or throws, so a missing Play services library
            // ends up in the ClassNotFoundException handler.
            if (Class.forName("com.google.android.gms.common.GooglePlayServicesUtil") != null) {
                int resultCode = -1;

                // With a null context the code stays -1, which is not SUCCESS, so services count
                // as unavailable.
                if (context != null) {
                    resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
                }

                if (resultCode != ConnectionResult.SUCCESS) {
                    Log.e("NSW", "GooglePlayServicesAvailable Connection Fail : " + String.valueOf(resultCode));
                    gmsAvailable = false;
                    return gmsAvailable;
                }
                else {
                    gmsAvailable = true;
                    return gmsAvailable;
                }

            }
            else {
                Log.e("NSW", "GooglePlayServicesUtil is NULL");
                gmsAvailable = false;
                return gmsAvailable;
            }

        }
        catch (ClassNotFoundException ne) {
            Log.e("NSW", "ClassNotFoundException GooglePlayServicesUtil");
            gmsAvailable = false;
            return gmsAvailable;
        }
    }

    @Override
    public void execute() {
        try {
            if (gmsAvailable)  {
                // This call blocks and can throw; any failure, including use on the main thread,
                // is caught below and sets status to 2000.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context.getApplicationContext());

                // "<limit ad tracking flag>_<advertising id>"
                String advertisingID = new StringBuilder()
                    .append(adInfo.isLimitAdTrackingEnabled() ? "1" : "0")
                    .append("_")
                    .append(adInfo.getId()).toString();

                Tracker tracker = Tracker.getInstance();
                tracker.setAdId(advertisingID);

                Log.d("NSW", "GAID : " + advertisingID);

                if (this.context != null) {
                    // InstallReceiver reads this stored value back under the same key once this
                    // task completes.
                    Prefs.putPref(this.context, "GLAdvertisingID", advertisingID);
                }
            }
            else {
                status = 2001;
                Log.e("NSW", "GooglePlayServices is not available");
            }
        } catch (Throwable t) {
            status = 2000;
            Log.e("NSW", "Get GAID Fail");
            t.printStackTrace();
        }
        // Runs after success and after both failure paths, so the listener is told the task ended
        // whatever happened.
        notifyListener();
    }

}
