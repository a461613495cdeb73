package com.skt.core.serverinterface.data.widget;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * 위젯 요청 암호화 정보 (알고리즘 이름, hex 키, hex IV)
 */
public class WidgetMiscellaneousData extends TlifeInterfaceData {

    private String algorithm;
    private String key;
    private String iv;

    public String getAlgorithm() {
        return algorithm;
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }
}
