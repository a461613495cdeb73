package com.skt.core.serverinterface.listener;

import com.skt.core.serverinterface.command.Request;

public interface RequestLifecycleListener {
	public void onStart();
    /**
     * 서비스 요청 수행 후 성공적으로 완료된 경우
     *
     * @param o
     */
	public void onSuccess(Request<?> o);

	public void onFailure(Request<?> o);
}
