package com.skt.common.callback;

/**
 * 결과 코드 전달 콜백
 * 
 */
public interface ResultCallback {

	/**
	 * The meaning of nResultCode is not fixed by this interface.
	 */
	public abstract void onResult(int nResultCode);
}
