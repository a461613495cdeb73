/*
 * Contract that receives a response body, its byte count and a Protocol.
 */
package com.skt.core.serverinterface.transport;

import com.skt.core.serverinterface.protocol.Protocol;

public interface ResponseReceiver {
	public void receive(byte[] body, int bodyLength, Protocol protocol);
}
