/*
 * Holds the usage-guide response as a list of CommonDetailInfo items, the same base type that
 * QuestionDetailData extends, plus a total count stored separately from the list.
 */
package com.skt.core.serverinterface.data.my.noti;

import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.common.CommonDetailInfo;

import java.util.List;

/**
 * <pre>
 * 설    명: [My > 알림 > 이용가이드 조회] Response 데이터
 * </pre>
 */
public class UseGuideData extends TlifeInterfaceData {

	/**
	 * Set independently of useGuidList, so it need not equal that list's size.
	 */
	private int listTotCnt;
	private List<CommonDetailInfo> useGuidList;


	public int getListTotCnt()             { return listTotCnt; }
	public void setListTotCnt(int listTotCnt)     { this.listTotCnt = listTotCnt; }

	public List<CommonDetailInfo> getUseGuidList()             { return useGuidList; }
	public void setUseGuidList(List<CommonDetailInfo> useGuidList)     { this.useGuidList = useGuidList; }
}
