/*
 * Generic single-method callback that hands one value of type T to onData.
 */
package com.skt.core.serverinterface.listener;

public interface DataListener<T> {
	public void onData(T data);
}
