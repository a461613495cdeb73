/*
 * Holds the summary for the user's home screen: nickname, phone number, a recommendation code and
 * three counts. Nickname and number default to empty strings and the two box counts default to 0.
 * The mission count is stored as text and is converted only when it is read.
 */
package com.skt.core.serverinterface.data.my.home;

import android.text.TextUtils;

import com.skt.core.serverinterface.data.common.CommonInterfaceData;

public class MyHomeData extends CommonInterfaceData {

    protected String recomCode;
    protected String nickname = "";
    protected String mdn = "";
    protected String missionCnt;
    protected int cpnBoxCnt = 0;
    protected int contentsBoxCnt = 0;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMdn() {
        return mdn;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public int getCpnBoxCnt() {
        return cpnBoxCnt;
    }

    public void setCpnBoxCnt(int cpnBoxCnt) {
        this.cpnBoxCnt = cpnBoxCnt;
    }

    public int getContentsBoxCnt() {
        return contentsBoxCnt;
    }

    public void setContentsBoxCnt(int contentsBoxCnt) {
        this.contentsBoxCnt = contentsBoxCnt;
    }

    public int getMissionCnt() {
        // Null or "" yields 0; anything else goes to Integer.parseInt, so "7" gives 7 while "7 "
        // throws NumberFormatException.
        if(TextUtils.isEmpty(missionCnt)) {
            return 0;
        }
        return Integer.parseInt(missionCnt);
    }

    public void setMissionCnt(String missionCnt) {
        this.missionCnt = missionCnt;
    }

    public String getRecomCode() {
        return recomCode;
    }

    public void setRecomCode(String recomCode) {
        this.recomCode = recomCode;
    }
}
