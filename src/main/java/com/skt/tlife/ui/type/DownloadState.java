/*
 * Pairs each download or viewing state with a numeric code and its button text; NONE has an empty
 * label, and RE_DOWNLOAD and ALL_RE_DOWNLOAD show the same text.
 */
package com.skt.tlife.ui.type;

/**
 * 다운로드 관련 상태와 표시 문구
 *
 */
public enum DownloadState {
	NONE(0, ""),
	DOWNLOAD(100, "다운로드 받기"),
    RE_DOWNLOAD(101, "재다운로드 받기"),
    DOWNLOADING(102, "다운로드 중"),
    READY_DOWNLOAD(103, "다운로드 준비중"),
    STOP(104, "일시정지"),
	VIEWER(110, "콘텐츠 받기"),
    VIEWER_TAKEN(111, "바로보기"),
	DETAIL_VIEW(112, "상세보기"),
	ALL_DOWNLOAD(120, "전체 다운로드 받기"),
	ALL_RE_DOWNLOAD(121, "재다운로드 받기"),
	USE(130, "이용하기");

	private int code;
	private String label;

	DownloadState(int code, String label) {
		this.code = code;
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}
}
