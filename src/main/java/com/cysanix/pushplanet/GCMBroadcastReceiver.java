package com.cysanix.pushplanet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * <p>
 * GCM 에 의한 메시지 수신 Broadcast
 * <p>
 */
public class GCMBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Receiving a broadcast has no effect; the intent is ignored.
		return;
	}
}
