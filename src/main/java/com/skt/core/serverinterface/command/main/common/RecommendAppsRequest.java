/*
 * Defines a request, typed to RecommendAppsData, holding only the main recommend-apps command set
 * in its constructor.
 */
package com.skt.core.serverinterface.command.main.common;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.main.recommend.RecommendAppsData;

public class RecommendAppsRequest extends BaseRequest<RecommendAppsData> {
    /**
     * The command is written after super() so it is the value left on the finished object.
     */
    public RecommendAppsRequest() {
        super();
        this.command = Commands.Command.TLIFE_MAIN_RECOMMEND_APPS;
    }
}
