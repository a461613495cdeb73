/*
 * Builds a mission coupon-download request, typed to BenefitSaveData, from four strings that are
 * fixed at construction and exposed only through getters.
 */
package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;

public class BenefitSaveRequest extends BaseRequest<BenefitSaveData> {
	private String value2 = ""; //쿠폰ID
	private String value1 = ""; //미션번호
	private String value3 = ""; //3P 쿠폰 아이디
	private String value4 = ""; //인증코드

	/**
	 * Arguments map to getters by position: the first to getBeId, the second to getMsId, the third
	 * to getSetRank and the fourth to getProdId. The empty defaults are overwritten, so a null
	 * argument is returned as null.
	 */
	public BenefitSaveRequest(String value2, String value1, String value4, String value3) {
		super();
		this.command = Commands.Command.TLIFE_MISSION_COUPON_DOWN;

		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
		this.value1 = value1;
	}

	public String getBeId() {
		return value2;
	}

	public String getMsId() {
		return value1;
	}

	public String getProdId() {
		return value3;
	}

	public String getSetRank() {
		return value4;
	}
}
