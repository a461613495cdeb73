/*
 * Builds a main recommend-list request, typed to RecommendMainData, for one page number given at
 * construction.
 */
package com.skt.core.serverinterface.command.main.feed;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.main.home.RecommendMainData;

public class RecommendListRequest extends BaseRequest<RecommendMainData> {
    private int page = 0;

    public RecommendListRequest(int page) {
        super();
        this.command = Commands.Command.TLIFE_MAIN_RECOMMEND_MAIN;

        // The page is stored unchecked, and it has no setter, so it is fixed for the life of the
        // request.
        this.page = page;
    }

    public int getPage() {
        return this.page;
    }
}
