package com.skt.core.serverinterface.listener;

import com.skt.core.serverinterface.command.Request;

public interface RequestStateListener {
	
	/**
	 * 서비스 요청 전송 (Command의 Sequence 시작)
	 * @param result
	 */
	public void send(Request<?> result);
	
	/**
	 * 응답 Command가 있는 요청 전달 (Sequence의 onFailure)
	 * @param result
	 */
	public void dispatch(Request<?> result);
}
