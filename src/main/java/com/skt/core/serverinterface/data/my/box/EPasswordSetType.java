package com.skt.core.serverinterface.data.my.box;

/**
 * Constant names are single letters, while getType returns the full word, such as "Set" for S, not
 * the letter.
 */
public enum EPasswordSetType {

    /** Password Save */
    S("Set"),
    /** Password Certification */
    C("Certification"),
    /** Password Reset */
    R("Reset"),
    /** Password 사용 Disable */
    D("Disable");

    private String mType = "";

    EPasswordSetType(String type) {
        mType = type;
    }


    public String getType() {
        return mType;
    }

}
