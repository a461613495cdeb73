/*
 * Builds the coupon-use request. The constructor takes the coupon code and use flag under the
 * TLIFE_MY_COUPONBOX_USE command, and a coupon password can be added afterwards through its
 * setter.
 */
package com.skt.core.serverinterface.a.d.mybox;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.box.CouponboxUseData;

/**
 * 쿠폰함 사용완료
 */
public class CouponboxUse extends BaseRequest<CouponboxUseData> {

    private String couponCode = "";
    /**
     * The coupon password stays the empty string unless setCouponPassword is called, so requests
     * built without it carry "" rather than null.
     */
    private String couponPassword = "";
    private boolean useFlag;

    /**
     * @param couponCode 쿠폰코드
     * @param useFlag 사용여부
     */
    public CouponboxUse(String couponCode, boolean useFlag) {
        this.command = Commands.Command.TLIFE_MY_COUPONBOX_USE;

        this.couponCode = couponCode;
        this.useFlag = useFlag;
    }

    public String getCouponPassword() {
        return couponPassword;
    }

    public void setCouponPassword(String couponPassword) {
        this.couponPassword = couponPassword;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public boolean isUseFlag() {
        return useFlag;
    }
}
