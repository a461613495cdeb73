/*
 * Extends ThemeVoInfo with the list of benefits that make up one time offer; RecommendMainData
 * keeps these objects in its timeOfferList, and benefitList stays null until set.
 */
package com.skt.core.serverinterface.data.main.home;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.ThemeVoInfo;

import java.util.List;

public class TimeOfferList extends ThemeVoInfo {
    /**
     * 구성 상품 리스트
     */
    protected List<BenefitInfo> benefitList;

    public List<BenefitInfo> getBenefitList() {
        return benefitList;
    }

    public void setBenefitList(List<BenefitInfo> benefitList) {
        this.benefitList = benefitList;
    }
}
