/*
 * Builds a mission ticket-save request whose data type is decided once at construction: "T" by
 * default, or "M" when a mileage check is requested. The remaining values are filled in afterward
 * through setters. getMsId/setMsId use value1, getTicketMsId/setTicketMsId use value2, and
 * getTSvcSeq/setTSvcSeq use value3.
 */
package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;

public class AttendanceCheckRequest extends BaseRequest<CommonInterfaceData> {
    private String value1 = ""; //다음 응모 가능 일자(배너용)
    private String value2 = ""; //임의 비식별 값
    private String type = "T"; //데이터 요청타입 (T : 투데이 모드, M : 마일리지 모드)
    /**
     * Has no initializer, so getTSvcSeq returns null until setTSvcSeq runs, while value1 and
     * value2 start as empty strings.
     */
    private String value3;

    public AttendanceCheckRequest(boolean isMileageCheck) {
        super();
        this.command = Commands.Command.TLIFE_MISSION_TICKET_SAVE;

        // For example, new AttendanceCheckRequest(true) gives getType() "M", and false keeps "T".
        // The type has no setter, so it cannot change later.
        if (isMileageCheck) {
            type = "M";
        }
    }

    public String getMsId() {
        return value1;
    }

    public void setMsId(String value1) {
        this.value1 = value1;
    }

    public String getTicketMsId() {
        return value2;
    }

    public void setTicketMsId(String value2) {
        this.value2 = value2;
    }

    public String getType() {
        return type;
    }

    public String getTSvcSeq() {
        return value3;
    }

    public void setTSvcSeq(String value3) {
        this.value3 = value3;
    }
}
