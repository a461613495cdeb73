/*
 * Names four purchase actions by one-letter constants, each paired with a readable label that
 * getType returns.
 */
package com.skt.core.serverinterface.data.my.box;

public enum EPurchaseType {

    /** Phone Cancel */
    P("Phone Cancel"),
    /** Cancel */
    C("Cancel"),
    /** Refund */
    R("Refund"),
    /** Extend */
    E("Extend");

    private String mType = "";

    EPurchaseType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

}
