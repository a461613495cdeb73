/*
 * Handles the Play Store install-referrer broadcast and stores the decoded referrer and its
 * arrival time. It reads the app ID and an optional forwarding receiver from manifest meta-data,
 * passes the broadcast on to that receiver, and reports the install through the Tracker singleton.
 * Reporting needs an advertising ID. A cached ID is used at once; otherwise an
 * AdvertisingIdFetcher is started with this receiver as its listener, and onComplete either
 * retries or reports. The instance fields carry state from onReceive through the fetch callback to
 * trackInstall.
 */
package com.telriza.nswitch.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class InstallReceiver extends BroadcastReceiver implements TimedTask.Listener {

    /**
     * Static, so every instance in the process shares it. Each fetchAdvertisingId call decrements
     * it, and onComplete stops retrying once it reaches 0. Starting from 5, at most five fetches
     * run before the install is reported without an ID.
     */
    static int retryCount = 5;
    Context context = null;
    Intent intent = null;
    Tracker tracker = null;

    String userInfo = null;
    String packageName = null;
    String referrer = null;

    String appId = null;
    String forwardReceiverClass = null;
    String receiverName = null;

    int colonIndex = -1;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action is ignored, leaving every field unset.
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {

            this.context = context;
            this.intent = intent;
            tracker = Tracker.getInstance();
            packageName = context.getPackageName();

            if (intent.hasExtra("referrer")) {
                referrer = intent.getStringExtra("referrer");
            }

            // A missing extra and a null extra both become an empty string before decoding.
            if (referrer == null) {
                referrer = "";
            }

            referrer = ReferrerDecoder.decode(referrer).trim();
            Log.v("NSW", "Install Referrer Received: " + referrer);
            Prefs.putPref(context, "IR_", referrer);
            // Stores whole seconds, truncating: 1234567 ms becomes 1234.567 and then 1234.
            Prefs.putPref(context, "IRT_", String.valueOf((long) (System.currentTimeMillis() / 1000.0)));

            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS | PackageManager.GET_META_DATA);
                // Scans the app's own declared receivers. Only receivers whose class name contains
                // the SDK package supply values. The first value found for each key is kept, and
                // the loop stops once both are set.
                for (int i = 0; i < info.receivers.length; i++) {

                    receiverName = info.receivers[i].name;
                    if (receiverName != null && receiverName.indexOf("com.telriza.nswitch.sdk") != -1) {
                        if (appId == null) {
                            // If the receiver lacks meta-data or this key, the call throws. The
                            // catch below then ends the whole scan, and the application-level
                            // lookup fills the gap.
                            appId = info.receivers[i].metaData.get("com.telriza.nswitch.sdk.AppId").toString();
                            // keep only the part after the first ':' if present
                            if (appId != null && appId.length() > 0) {
                                // Example: "app: 42" becomes " 42" after the colon and then "42";
                                // a value without a colon is kept untrimmed.
                                colonIndex = appId.indexOf(":");
                                if (colonIndex != -1) {
                                    appId = appId.substring(colonIndex + 1);
                                    appId = appId.trim();
                                }
                            }
                        }

                        if (forwardReceiverClass == null) {
                            forwardReceiverClass = info.receivers[i].metaData.get("com.telriza.nswitch.sdk.ForwardInstallReceiver").toString();
                        }
                    }

                    if (appId != null && forwardReceiverClass != null) {
                        break;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("NSW", "(1)Failed to load meta-data, NameNotFound: " + e.getMessage());
            } catch (NullPointerException e) {
                Log.e("NSW", "(1)Failed to load meta-data, NullPointer: " + e.getMessage());
            } catch (Exception e) {
                Log.e("NSW", "(1)Failed to load meta-data : " + e.getMessage());
            } 

            // fall back to the application-level meta-data
            if (appId == null || forwardReceiverClass == null) {
                try {
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = app.metaData;

                    if (appId == null) {
                        appId = bundle.getString("com.telriza.nswitch.sdk.AppId");
                        if (appId != null && appId.length() > 0) {
                            colonIndex = appId.indexOf(":");
                            if (colonIndex != -1) {
                                appId = appId.substring(colonIndex + 1);
                                appId = appId.trim();
                            }
                        }
                    }

                    if (forwardReceiverClass == null) {
                        forwardReceiverClass = bundle.getString("com.telriza.nswitch.sdk.ForwardInstallReceiver");
                    }


                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("NSW", "(2)Failed to load meta-data, NameNotFound: " + e.getMessage());
                } catch (NullPointerException e) {
                    Log.e("NSW", "(2)Failed to load meta-data, NullPointer: " + e.getMessage());
                } catch (Exception e) {
                    Log.e("NSW", "(2)Failed to load meta-data : " + e.getMessage());
                } 
            }

            // pass the referrer broadcast on to the configured receiver
            if (forwardReceiverClass != null && forwardReceiverClass.length() > 0) {
                try {
                    // The forwarding target must be a BroadcastReceiver with an accessible
                    // no-argument constructor. Any failure here is only logged, and install
                    // tracking still goes ahead.
                    BroadcastReceiver nextReceiver = (BroadcastReceiver) (Class.forName(forwardReceiverClass).newInstance());
                    nextReceiver.onReceive(context, intent);
                } catch (ClassNotFoundException e) {
                    Log.e("NSW", "Fail to broadcasting, ClassNotFound: " + e.getMessage());
                } catch (IllegalAccessException e) {
                    Log.e("NSW", "Fail to broadcasting, IllegalAccess: " + e.getMessage());
                } catch (InstantiationException e) {
                    Log.e("NSW", "Fail to broadcasting, Instantiation: " + e.getMessage());
                } catch (Exception e) {
                    Log.e("NSW", "Fail to broadcasting : " + e.getMessage());
                } 
            }

            // An ID saved by an earlier fetch lets the install be reported at once, without
            // starting a new fetch.
            String adId = Prefs.getPref(context, "GLAdvertisingID");

            if (adId == null || adId.length() == 0) {
                if (this.context != null) {
                    fetchAdvertisingId();
                }
            }
            else {
                userInfo = UserInfoBuilder.getUdid(this.context, adId);
                trackInstall();
            }

        }
    }

    public void fetchAdvertisingId() {

        // Decremented before the fetch starts, so the retry check in onComplete sees how many
        // fetches are still allowed.
        retryCount--;

        AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher(this.context);
        // Registers this receiver so onComplete runs when the fetcher notifies its listener.
        fetcher.setListener(this);
        fetcher.start();
    }

    @Override
    public void onComplete(TimedTask task) {

        String adId;

        // The fetcher stores the ID in preferences rather than returning it, so it is read back
        // here.
        adId = Prefs.getPref(this.context, "GLAdvertisingID");

        // once retries run out, the install is still tracked, with the empty or null ID passed to
        // UserInfoBuilder.getUdid
        if (adId == null || adId.length() == 0) {
            if (retryCount > 0) {
                fetchAdvertisingId();
            }
            else {
                userInfo = UserInfoBuilder.getUdid(this.context, adId);
                trackInstall();
            }
        }
        else {
            userInfo = UserInfoBuilder.getUdid(this.context, adId);
            trackInstall();
        }
    }

    public void trackInstall() {

        // All four values must be set; otherwise nothing is sent, and each missing one is logged
        // on its own. packageName and referrer are passed along unchecked.
        if (tracker != null && context != null && appId != null && userInfo != null) {
            tracker.trackInstall(context, appId, userInfo, packageName, referrer);

        }
        else {
            if (tracker == null) { Log.v("NSW", "Failed to trackInstall, InavlidManager."); }
            if (context == null) { Log.v("NSW", "Failed to trackInstall, InvalidContext."); }
            if (appId == null) { Log.v("NSW", "Failed to trackInstall, NotFoundAppID."); }
            if (userInfo == null) { Log.v("NSW", "Failed to trackInstall InvalidUserInfo."); }
        }
    }

}
