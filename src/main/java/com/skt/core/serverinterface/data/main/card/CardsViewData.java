/*
 * Home-card benefit list response data: it adds one list of BenefitInfo to the shared
 * CommonInterfaceData fields.
 */
package com.skt.core.serverinterface.data.main.card;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;

import java.util.List;

/**
 * 홈카드 혜택 목록 응답 데이터
 */
public class CardsViewData extends CommonInterfaceData {

    // 홈카드 혜택 목록
    protected List<BenefitInfo> basicOfferList = null;

    /**
     * Reads basicOfferList despite the commonBeList name; it is null until the setter runs.
     */
    public List<BenefitInfo> getCommonBeList() {
        return basicOfferList;
    }

    public void setCommonBeList(List<BenefitInfo> commonBeList) {
        this.basicOfferList = commonBeList;
    }
}
