/*
 * Contract that takes a response body with a byte count, a Runnable and an Android Handler.
 */
package com.skt.core.serverinterface.transport;

import android.os.Handler;

public interface ResponseDispatcher {
	public void dispatch(byte[] body, int bodyLength, Runnable runnable, Handler handler);
}
