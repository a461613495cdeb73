package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;

/**
 * Sends TLIFE_MISSION_TICKET_SAVE in either today or mileage mode, chosen at construction.
 */
public class AttendanceCheckRequest extends BaseRequest<CommonInterfaceData> {
    private String value1 = ""; //다음 응모 가능 일자(배너용)
    private String value2 = ""; //임의 비식별 값
    private String type = "T"; //데이터 요청타입 (T : 투데이 모드, M : 마일리지 모드)
    /**
     * Unlike value1 and value2, value3 defaults to null.
     */
    private String value3;

    /**
     * type stays "T" (today mode) unless isMileageCheck is true, which switches it to "M". There
     * is no setter, so the mode cannot change later.
     */
    public AttendanceCheckRequest(boolean isMileageCheck) {
        super();
        this.command = Commands.Command.TLIFE_MISSION_TICKET_SAVE;

        if (isMileageCheck) {
            type = "M";
        }
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getType() {
        return type;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }
}
