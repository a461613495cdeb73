/*
 * Builds the latest-app-version query, which carries no parameters and only the
 * TLIFE_MY_LATESTAPPVERSION command set in the constructor.
 */
package com.skt.core.serverinterface.a.d.etc;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.etc.LatestAppVersionData;

/**
 * 최신버전 조회
 */
public class LatestAppVersion extends BaseRequest<LatestAppVersionData> {

    public LatestAppVersion() {
        this.command = Commands.Command.TLIFE_MY_LATESTAPPVERSION;
    }
}
