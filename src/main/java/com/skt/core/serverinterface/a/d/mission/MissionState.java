/*
 * Builds a paged mission-state query. The constructor sets the TLIFE_MY_MISSION_STATE_LIST command
 * and stores an inquiry type, a detail type, a page number and a page size, which the getters
 * return unchanged.
 */
package com.skt.core.serverinterface.a.d.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.mission.EMissionDetailTypeCode;
import com.skt.core.serverinterface.data.my.mission.EMissionInquireTypeCode;
import com.skt.core.serverinterface.data.my.mission.MissionStateData;

/**
 * 미션상태 조회
 */
public class MissionState extends BaseRequest<MissionStateData> {

    private EMissionInquireTypeCode inquireTypeCode;
    private EMissionDetailTypeCode detailTypeCode;
    /**
     * The zero defaults never survive construction, since the only constructor assigns both. The
     * values are not range-checked, so zero or negative numbers pass through as given.
     */
    private int page = 0;
    private int pageSize = 0;

    /**
     *
     * @param inquireTypeCode 조회타입코드
     * @param detailTypeCode 상세유형
     * @param page 페이지번호
     * @param pageSize 페이지사이즈
     */
    public MissionState(EMissionInquireTypeCode inquireTypeCode, EMissionDetailTypeCode detailTypeCode, int page, int pageSize) {
        this.command = Commands.Command.TLIFE_MY_MISSION_STATE_LIST;

        // Either enum may be null, because nothing here checks them.
        this.inquireTypeCode = inquireTypeCode;
        this.detailTypeCode = detailTypeCode;

        this.page = page;
        this.pageSize = pageSize;
    }

    public EMissionInquireTypeCode getInquireTypeCode() {
        return inquireTypeCode;
    }

    public EMissionDetailTypeCode getDetailTypeCode() {
        return detailTypeCode;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
