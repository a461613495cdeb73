/*
 * Broadcast receiver whose onReceive returns at once, ignoring both the context and the intent.
 */
package com.cysanix.pushplanet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushBroadcastReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		return;
	}

}
