package com.skt.core.serverinterface.data.my.noti;

import com.skt.core.serverinterface.data.my.common.CommonDetailInfo;

/**
 * <pre>
 * 설    명: [My > 알림 > 공지사항 > 공지 상세 조회] Response 데이터
 * </pre>
 */
public class NoticeDetailData extends CommonDetailInfo {

	private String imgPath;
	private String linkUrl;
	private String linkNm;
	private String regDt;

	public String getImgPath()         { return imgPath; }

	public String getLinkUrl()         { return linkUrl; }

	public String getLinkNm()          { return linkNm; }

	public String getRegDt()           { return regDt; }
}
