/*
 * Broadcast receiver that receives an intent and takes no action on it.
 */
package com.skt.tlife.controller.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppInstallReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent){
	}
}
