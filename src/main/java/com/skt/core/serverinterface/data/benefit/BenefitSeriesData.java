package com.skt.core.serverinterface.data.benefit;

import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

import java.util.List;

/**
 * 혜택 시리즈 목록 조회 Response 데이터
 */
public class BenefitSeriesData extends TlifeInterfaceData {

    private int topCnt;
    private int totPage;
    private int pageNo;
    @SerializedName("ConList")
    private List<CommonSeriesListInfo> conList;

    public int getTopCnt() {
        return topCnt;
    }

    public int getTotPage() {
        return totPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<CommonSeriesListInfo> getConList() {
        return conList;
    }
}
