/*
 * Builds the coupon-box list request. The only data it carries is the ECouponboxInquireType chosen
 * by the caller, which is stored with the TLIFE_MY_COUPONBOX_LIST command and returned by
 * getInquireType; a null value is kept as is.
 */
package com.skt.core.serverinterface.a.d.mybox;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.box.CouponboxListData;
import com.skt.core.serverinterface.data.my.common.ECouponboxInquireType;

/**
 * 쿠폰함 호출
 */
public class CouponboxList extends BaseRequest<CouponboxListData> {

    private ECouponboxInquireType inquireType;

    /**
     * @param inquireType 조회구분
     */
    public CouponboxList(ECouponboxInquireType inquireType) {
        this.command = Commands.Command.TLIFE_MY_COUPONBOX_LIST;

        this.inquireType = inquireType;
    }

    public ECouponboxInquireType getInquireType() {
        return inquireType;
    }
}
