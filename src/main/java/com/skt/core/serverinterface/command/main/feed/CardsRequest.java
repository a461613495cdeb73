/*
 * Builds a main card-view request, typed to CardsViewData, from a start offset and a count that
 * are given once and then only read.
 */
package com.skt.core.serverinterface.command.main.feed;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.main.card.CardsViewData;

public class CardsRequest extends BaseRequest<CardsViewData> {
    private int start = 0;
    private int count = 0;

    /**
     * Both numbers are stored as passed with no range check, and there are no setters, so they
     * cannot change after construction.
     */
    public CardsRequest(int start, int count) {
        super();
        this.command = Commands.Command.TLIFE_MAIN_CARD_VIEW;

        this.start = start;
        this.count = count;
    }

    public int getStart() {
        return this.start;
    }

    public int getCount() {
        return this.count;
    }

}
