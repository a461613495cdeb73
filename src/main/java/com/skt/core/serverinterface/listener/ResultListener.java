package com.skt.core.serverinterface.listener;

public interface ResultListener<T> {
    /**
     * 서비스 요청 결과 전달
     *
     * @param result
     */
	public void onError(T result);
}
