package com.skt.core.serverinterface.listener;

import com.skt.core.serverinterface.command.Request;

public interface RequestStateListener {
	
	/**
	 * 서비스 요청 완료 시
	 * @param result
	 */
	public void onSuccess(Request<?> result);
	
	/**
	 * 서비스 요청 실패시
	 * @param result
	 */
	public void onFailure(Request<?> result);
}
