package com.skt.core.downloader.worker;

import com.skt.core.downloader.data.DownloadRequestInfo;

/**
 * 빈 요청 정보로 초기화되는 단순 다운로드 작업
 */
public class SimpleDownloadTask extends DownloadTask {

    /**
     * The URL is always null. The super constructor has already set the static manager, so
     * initialize passes its check.
     */
    public SimpleDownloadTask() {
        // 편의상 IllegalAccessException 을 호출자가 처리하지 않고
        // Wrapping하여 처리한다.
        try {
            initialize(DownloadManager.getInstance(), null, new DownloadRequestInfo());
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is stored as the PID, not as a URL. The URL stays null.
     */
    public void setUrl(String pid) {
        if (getRequestInfo() != null) {
            getRequestInfo().setPid(pid);
        }

        try {
            initialize(DownloadManager.getInstance(), null, getRequestInfo());
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 다운로드 URL 조회 오류 코드와 메시지를 요청 정보에 설정한다.
     *
     * @param errCode 오류 코드
     * @param errMsg 오류 메시지
     */
    public void setRequestPair(String errCode, String errMsg) {
        // Re-running initialize keeps the same info object, now holding the error pair.
        if (getRequestInfo() != null) {
            getRequestInfo().setDownloadUrlErrorCode(errCode);
            getRequestInfo().setDownloadUrlErrorMsg(errMsg);
        }

        try {
            initialize(DownloadManager.getInstance(), null, getRequestInfo());
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
