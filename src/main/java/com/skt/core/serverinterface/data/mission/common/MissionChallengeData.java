package com.skt.core.serverinterface.data.mission.common;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * 미션 챌린지 결과<br>
 */
public class MissionChallengeData extends TlifeInterfaceData {

    /** 참여한 미션의 유니크한 번호. */
    private String usrSelectSeq;

    /**
     * 참여한 미션의 유니크한 번호 반환<br>
     * 
     * @return 참여한 미션의 유니크한 번호
     */
    public String getUsrSelectSeq() {
        // Returns null until a value is set, because the field has no initial value.
        return usrSelectSeq;
    }

    /**
     * 참여한 미션의 유니크한 번호 설정<br>
     * 
     * @param usrSelectSeq 참여한 미션의 유니크한 번호
     */
    public void setUsrSelectSeq(String usrSelectSeq) {
        this.usrSelectSeq = usrSelectSeq;
    }

}
