/*
 * Turns a usage status code into the icon shown for it. Each constant except USE_STATUS_NONE
 * copies the name and code of the EUseStatusCode constant it mirrors and adds a drawable; fromCode
 * maps one to the other, and any code without its own case yields USE_STATUS_NONE, whose icon is
 * 0.
 */
package com.skt.tlife.ui.type;

import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.tlife.R;

public enum UseStatus {
	USE_STATUS_NONE("", "", 0),
	USE_BEFORE(EUseStatusCode.USE_STATUS_USE_BEFORE.name(), EUseStatusCode.USE_STATUS_USE_BEFORE.getCode(), R.drawable.co_icon_coupon_unused),                        // 미사용
	COMPLETE(EUseStatusCode.USE_STATUS_COMPLETE.name(), EUseStatusCode.USE_STATUS_COMPLETE.getCode(), R.drawable.co_icon_coupon_use),                                // 사용완료
	PARTICIPATING(EUseStatusCode.USE_STATUS_PARTICIPATING.name(), EUseStatusCode.USE_STATUS_PARTICIPATING.getCode(), R.drawable.co_icon_coupon_enter),                  // 응모 중
	PARTICIPATE_FAIL(EUseStatusCode.USE_STATUS_PARTICIPATE_FAIL.name(), EUseStatusCode.USE_STATUS_PARTICIPATE_FAIL.getCode(), R.drawable.co_icon_coupon_enter_fail),    // 응모실패
	APPROVAL_BEFORE(EUseStatusCode.USE_STATUS_APPROVAL_BEFORE.name(), EUseStatusCode.USE_STATUS_APPROVAL_BEFORE.getCode(), R.drawable.co_icon_coupon_pay),             // 결제승인 대기
	APPROVAL_FAIL(EUseStatusCode.USE_STATUS_APPROVAL_FAIL.name(), EUseStatusCode.USE_STATUS_APPROVAL_FAIL.getCode(), R.drawable.co_icon_coupon_pay_fail);               // 결제승인 실패

	private String name;
	private String code;
	private int iconRes;

	UseStatus(String name, String code, int iconRes) {
		this.name = name;
		this.code = code;
		this.iconRes = iconRes;
	}

	public static UseStatus fromCode(EUseStatusCode status) {
		// status must not be null: switching on a null enum throws NullPointerException, and this
		// method has no null check of its own.
		switch (status) {
			case USE_STATUS_USE_BEFORE:
				return USE_BEFORE;

			case USE_STATUS_COMPLETE:
				return COMPLETE;

			case USE_STATUS_PARTICIPATING:
				return PARTICIPATING;

			case USE_STATUS_PARTICIPATE_FAIL:
				return PARTICIPATE_FAIL;

			case USE_STATUS_APPROVAL_BEFORE:
				return APPROVAL_BEFORE;

			case USE_STATUS_APPROVAL_FAIL:
				return APPROVAL_FAIL;

			default:
				return USE_STATUS_NONE;
		}
	}

	public int getIconRes() {
		return iconRes;
	}
}
