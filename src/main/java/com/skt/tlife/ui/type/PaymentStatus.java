/*
 * Turns a payment status code into the icon shown for it. Each constant except PAYMENT_STATUS_NONE
 * copies the name and code of the EPaymentStautsCode constant it mirrors and adds a drawable;
 * fromCode maps one to the other with a switch.
 */
package com.skt.tlife.ui.type;

import com.skt.core.serverinterface.data.common.EPaymentStautsCode;
import com.skt.tlife.R;

/**
 * 결제타입
 *
 */
public enum PaymentStatus {
	/**
	 * Fallback with empty strings and icon 0, returned for a null status and for any code without
	 * its own case.
	 */
	PAYMENT_STATUS_NONE("", "", 0),
	PAYMENT_COMPLETE(EPaymentStautsCode.PAYMENT_STATUS_PAYMENT_COMPLETE.name(), EPaymentStautsCode.PAYMENT_STATUS_PAYMENT_COMPLETE.getCode(), R.drawable.co_icon_coupon_pay_complete),                                // 결제완료
	PERIOD_EXPIRATION(EPaymentStautsCode.PAYMENT_STATUS_PERIOD_EXPIRATION.name(), EPaymentStautsCode.PAYMENT_STATUS_PERIOD_EXPIRATION.getCode(), R.drawable.co_icon_coupon_expiration),       // 기간만료
	CANCEL_RECEIVE(EPaymentStautsCode.PAYMENT_STATUS_CANCEL_RECEIVE.name(), EPaymentStautsCode.PAYMENT_STATUS_CANCEL_RECEIVE.getCode(), R.drawable.co_icon_coupon_cancel_reception),         // 쿠폰접수 취소
	REFUND_APPLICATION(EPaymentStautsCode.PAYMENT_STATUS_REFUND_APPLICATION.name(), EPaymentStautsCode.PAYMENT_STATUS_REFUND_APPLICATION.getCode(), R.drawable.co_icon_coupon_refund_application), // 환불신청
	CANCEL_COMPLETE(EPaymentStautsCode.PAYMENT_STATUS_CANCEL_COMPLETE.name(), EPaymentStautsCode.PAYMENT_STATUS_CANCEL_COMPLETE.getCode(), R.drawable.co_icon_coupon_complete_cancellation),     // 취소 완료
	REFUND_COMPLETE(EPaymentStautsCode.PAYMENT_STATUS_REFUND_COMPLETE.name(), EPaymentStautsCode.PAYMENT_STATUS_REFUND_COMPLETE.getCode(), R.drawable.co_icon_coupon_refund_completed);         // 환불 완료

	private String name;
	private String code;
	private int iconRes;

	PaymentStatus(String name, String code, int iconRes) {
		this.name = name;
		this.code = code;
		this.iconRes = iconRes;
	}

	public static PaymentStatus fromCode(EPaymentStautsCode status) {
		// Null is turned into PAYMENT_STATUS_CODE_NONE so the switch never receives null, which
		// would throw NullPointerException.
		if (status == null) {
			status = EPaymentStautsCode.PAYMENT_STATUS_CODE_NONE;
		}

		// PAYMENT_STATUS_CODE_NONE has no case, so it falls to default, as does any code without
		// its own case.
		switch (status) {
			case PAYMENT_STATUS_PAYMENT_COMPLETE:
				return PAYMENT_COMPLETE;

			case PAYMENT_STATUS_PERIOD_EXPIRATION:
				return PERIOD_EXPIRATION;

			case PAYMENT_STATUS_CANCEL_RECEIVE:
				return CANCEL_RECEIVE;

			case PAYMENT_STATUS_REFUND_APPLICATION:
				return REFUND_APPLICATION;

			case PAYMENT_STATUS_CANCEL_COMPLETE:
				return CANCEL_COMPLETE;

			case PAYMENT_STATUS_REFUND_COMPLETE:
				return REFUND_COMPLETE;

			default:
				return PAYMENT_STATUS_NONE;
		}
	}

	/**
	 * Is 0 for PAYMENT_STATUS_NONE, so callers get no drawable id for unmapped statuses.
	 */
	public int getIconRes() {
		return iconRes;
	}
}
