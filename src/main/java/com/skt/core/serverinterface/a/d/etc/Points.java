/*
 * Builds the points-box query, which carries no parameters beyond the TLIFE_MY_POINTS command set
 * by its constructor.
 */
package com.skt.core.serverinterface.a.d.etc;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.etc.PointsData;

/**
 * 포인트함 조회
 */
public class Points extends BaseRequest<PointsData> {

    public Points() {
        this.command = Commands.Command.TLIFE_MY_POINTS;
    }
}
