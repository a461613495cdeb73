package com.skt.core.downloader.data;

/**
 * 다운로드 상태 열거형
 *
 */
public enum DownloadState {
    READY(0, "준비"),
    PREPARING(1, "준비중"),
    PREPARED(2, "준비됨"),
    STARTED(3, "시작됨"),
    STOPPED(4, "정지됨"),
    CANCELED(5, "취소됨"),
    COMPLETED(6, "완료됨"),
    FAILED(7, "실패됨"),
    PATH_TOTALSIZE(8, "다운로드파일패스"),

    INSTALL_STARTED(9, "설치진행"),
    INSTALL_STOPED(10, "설치중지"),
    INSTALL_COMPLETED(11, "설치완료"),
    IDLE(12, "휴식중"),

    ALLSTOPPED(13, "모두중지"),
    PARTREADY(14, "일괄이어받기"),
    PARTSTOP(15, "일괄일시정지"),
    PARTCANCEL(16, "일괄삭제하기"),

    STOPPED_NOT_DOWNLOAD(17, "정지상태_다운로드상태아님"),

    BOOK_ADD(18, "구매 정보 전달"),

    PROGRESS(19, "다운로드 진행중");

    private int code;
    private String description;

    DownloadState(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 다운로드 상테 정수값을 반환한다.
     */
    public int getCode() {
        return code;
    }

    /**
     * 다운로드 상태 설명을 반환한다.
     */
    public String getDescription() {
        return description;
    }

    /**
     * 주어진 정보값에 해당하는 다운로드 삼태를 반환합니다.
     * 해당하는 상태가 없으면 IDLE을 반환합니다.
     *
     * @param code 다운로드 상태 정수값
     */
    public static DownloadState fromCode(int code) {
        DownloadState state = IDLE;
        for (DownloadState target : DownloadState.values()) {
            if (target.getCode() == code) {
                state = target;
                break;
            }
        }

        return state;
    }


    /**
     * 주어진 상태가 다운로드 아이템 정지 상태인지 판단한다.
     *
     * @param status 현상태
     * @return 현상태이 다운로드 아이템 정지 상태를 나태내는 지 여부
     */
    public static boolean isStoppedState(DownloadState status) {
        boolean retVal = false;
        switch (status) {
            case STOPPED:
            case CANCELED:
            case COMPLETED:
            case FAILED:
            case ALLSTOPPED:
                retVal = true;
                break;
            case INSTALL_STOPED:
                retVal = false;
                break;
            case INSTALL_STARTED:
                retVal = false;
                break;
            case INSTALL_COMPLETED:
                retVal = false;
                break;
            case READY:
                retVal = false;
                break;
            case STARTED:
                retVal = false;
                break;
            case PREPARED:
                retVal = false;
                break;
            case PREPARING:
                retVal = false;
                break;
            case IDLE:
                retVal = false;
                break;

            // 일괄
            case PARTREADY: // ****일괄 이어받기****
                break;
            case PARTSTOP: // ****일괄 일시정지****
                break;
            case PARTCANCEL: // ****일괄 삭제하기****
                break;

            case STOPPED_NOT_DOWNLOAD:  // 정지상태_다운로드 상태가 아님
                retVal = false;
                break;
        }
        return retVal;
    }
}
