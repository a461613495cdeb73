package com.skt.core.serverinterface.data.benefit;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * 혜택 시리즈 목록 조회 Response 데이터
 */
public class BenefitSeriesData extends TlifeInterfaceData {
}
