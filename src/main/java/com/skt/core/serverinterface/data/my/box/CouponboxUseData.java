package com.skt.core.serverinterface.data.my.box;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * 쿠폰 사용 결과 정보를 담은 데이터 class<br> 쿠폰 사용함 인터페이스의 결과를 담고있다.
 */
public class CouponboxUseData extends TlifeInterfaceData {

    /** 쿠폰바코드 아이디 */
    protected String barCode = "";

    public String getBarCode() {
        // Returns an empty string, not null, until set; setBarCode will still store null if given
        // it.
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
