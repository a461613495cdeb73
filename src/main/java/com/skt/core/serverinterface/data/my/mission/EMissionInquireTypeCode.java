/*
 * Pairs two constants with the English words Process and Success, which getType returns.
 */
package com.skt.core.serverinterface.data.my.mission;

public enum EMissionInquireTypeCode {

    P("Process"),
    S("Success");

    private String mType = "";

    EMissionInquireTypeCode(String mType) {
        this.mType = mType;
    }

    public String getType() {
        return mType;
    }
}
