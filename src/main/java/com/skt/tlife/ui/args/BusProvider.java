/*
 * Holds one Otto Bus for the whole process, returned by getBus.
 */
package com.skt.tlife.ui.args;

import com.squareup.otto.Bus;

public class BusProvider {

    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }
}
