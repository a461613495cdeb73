package com.skt.tlife.ui.args;

import com.squareup.a.b;

public class BusProvider {

    /**
     * A single instance held for the whole process; every getBus call returns it.
     */
    private static final b BUS = new b();

    public static b getBus() {
        return BUS;
    }
}
