/*
 * Request actions, each with a fixed integer code and a label, covering single actions and batch
 * actions such as PARTSTOP.
 */
package com.skt.core.downloader.download.request;

public enum RequestState {
	NONE(0, "동작없음"),
	START(1, "시작"),
	RESUME(2, "재시작"),
	STOP(3, "정지"), 			// 멈춤
	CANCEL(4, "취소"),
	ALLSTOP(5, "모두중지"),
	PARTRESUME(6, "일괄재시작"),
	PARTSTOP(7, "일괄중지"),
	PARTCANCEL(8, "일괄취소"),
	WITHDRAWCANCEL(9, "탈퇴시 취소");
	
	private int code;
	private String label;

	private RequestState(int nCode, String strLabel) {
		code = nCode;
		label = strLabel;
	}
	
	public int getCode() {
		return code;
	}
	
	public static RequestState fromCode(int nCode) {
		// Unknown codes fall back to NONE, so fromCode(42) returns NONE rather than null.
		RequestState state = RequestState.NONE;
		
		RequestState[] items = RequestState.values();
		for (RequestState e : items) {
			if (e.getCode() == nCode) {
				state = e;
				break;
			}
		}
		
		return state;
	}

}
