package com.skt.core.callback;

import com.skt.core.serverinterface.data.InterfaceData;

/**
 * 서버 응답 수신 콜백
 *
 */

public interface ResultListener {
    /**
     * 결과수신 callback method <br>
     * @param resultData			서버 응답 데이터
     * @param requestID				요청 ID
     */
    public void onResult(InterfaceData resultData, int requestID);

    /**
     * 진행 상태값 callback method <br>
     * @param progress				현재 데이터 크기
     * @param total					전체 데이터 크기
     */
    public void onProgress(int progress, int total);
}
