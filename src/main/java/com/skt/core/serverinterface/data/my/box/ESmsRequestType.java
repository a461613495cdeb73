/*
 * Lists the SMS request steps send, retry and verify; getType returns a string equal to the
 * constant's name.
 */
package com.skt.core.serverinterface.data.my.box;

public enum ESmsRequestType {

    /** Send Request */
    send("send"),
    /** Retry Request */
    retry("retry"),
    /** SMS Verification */
    verify("verify");

    private String mType = "";

    ESmsRequestType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

}
