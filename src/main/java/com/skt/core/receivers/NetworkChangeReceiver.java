/*
 * Tracks the active network type in static fields. startMonitoring records the current type and
 * registers a connectivity receiver, the receiver updates the type as it changes, and
 * stopMonitoring unregisters it. startMonitoring must come first, because unregistering needs the
 * context and receiver it stores. The static fields are shared by every instance and read without
 * locking.
 */
package com.skt.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.skt.common.log.Logger;

public class NetworkChangeReceiver
{
    // 0: no network, 1: Wi-Fi, 2: mobile
    public static int networkType    = 0;
    /**
     * Set true by the receiver when the type moves to a different non-zero value; only
     * startMonitoring sets it back to false.
     */
    public static boolean networkChanged = false;
    private Context context;
    private ConnectivityChangeReceiver connectivityReceiver = null;
    
    public NetworkChangeReceiver()
    {
        
    }
    
    public void startMonitoring(Context context)
    {
        Logger.info("++ [CORE] Network state initialize()");
        
        connectivityReceiver = new ConnectivityChangeReceiver();
        
        this.context = context;
        networkChanged = false;
        networkType = NetworkChangeReceiver.getNetworkType(context);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    
        // Registered with a permission string, so only senders holding that permission can reach
        // the receiver.
        context.registerReceiver(connectivityReceiver, intentFilter, "PERMISSION_RECEIVER_CHANGE_CONNECTIVITY", null);
   }
    
    public void stopMonitoring()
    {
        Logger.info("++ [CORE] Network state unRegisterReceiver()");
        
        if (context != null && connectivityReceiver != null)
        {
            try
            {
                context.unregisterReceiver(connectivityReceiver);
            }
            catch (Exception e)
            {
                Logger.error(e);
            }
            finally
            {
                // Cleared even when unregistering throws, so a second stopMonitoring call does
                // nothing.
                connectivityReceiver = null;
            }
        }
    }
    
    //
    // Network status broadcast receiver
    //
    public static class ConnectivityChangeReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Logger.info("++ [CORE] Network state onReceive()");

            if (intent != null)
            {
                String strAction = intent.getAction();
                
                if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(strAction))
                {
                    int nNewNetworkType = NetworkChangeReceiver.getNetworkType(context);
 
                    // A drop to no network (0) is ignored, so the last known type stays. Example:
                    // Wi-Fi (1) to mobile (2) sets networkType to 2 and networkChanged to true;
                    // Wi-Fi to none leaves both unchanged.
                    if (nNewNetworkType != 0 && nNewNetworkType != networkType)
                    {
                        networkType = nNewNetworkType;
                        networkChanged = true;
                    }
                }
            }
        }
    }
    
    //
    // Get current network type
    //
    public static int getNetworkType(Context context)
    {
        int nNetworkType = 0;
        
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        
        if (networkInfo != null)
        {
            // Any active network that is neither Wi-Fi nor mobile also yields 0.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                nNetworkType = 1;
            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                nNetworkType = 2;
        }

        return nNetworkType;
    }
}
