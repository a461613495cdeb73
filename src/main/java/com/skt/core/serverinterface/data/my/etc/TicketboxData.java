/*
 * Models a ticket box response: a list of ticket history entries plus a total ticket count. The
 * total and each entry's count are strings and are returned unparsed, so any arithmetic is left to
 * the caller. Gson fills the fields by name, and the annotation on the total accepts two possible
 * JSON keys.
 */
package com.skt.core.serverinterface.data.my.etc;

import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.common.ETicketConditionCode;

import java.util.List;

public class TicketboxData extends TlifeInterfaceData {

    private List<MyTicketBoxListInfo> ticketList;

    /**
     * Gson reads the total from either "totTicketCount" or "totTicketCnt" and always writes it as
     * "totTicketCount".
     */
    @SerializedName(value = "totTicketCount", alternate = "totTicketCnt")
    private String totTicketCount;

    public List<MyTicketBoxListInfo> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<MyTicketBoxListInfo> ticketList) {
        this.ticketList = ticketList;
    }

    public String getTotTicketCount() {
        return totTicketCount;
    }

    public void setTotTicketCount(String totTicketCount) {
        this.totTicketCount = totTicketCount;
    }

    /**
     * One entry in the ticket list. None of its fields has a default, so data that was never set
     * reads back as null.
     */
    public class MyTicketBoxListInfo {
        private String usrNo;
        private String acmlUseDt;
        private String acmlUseDscr;
        /**
         * The JSON key is the field name acmlUseCd, even though the accessors are getAcmlUseCaseCd
         * and setAcmlUseCaseCd. Renaming the field would change which key is read.
         */
        private ETicketConditionCode acmlUseCd;
        /**
         * Kept as a string like the total count, so callers parse it when they need a number.
         */
        private String ticketCnt;
        private String exchgEndDt;
        private String benefitId;
        private String missionId;
        private String prodId;

        public String getExchgEndDt() {
            return exchgEndDt;
        }

        public void setExchgEndDt(String exchgEndDt) {
            this.exchgEndDt = exchgEndDt;
        }

        public String getUsrNo() {
            return usrNo;
        }

        public void setUsrNo(String usrNo) {
            this.usrNo = usrNo;
        }

        public String getAcmlUseDt() {
            return acmlUseDt;
        }

        public void setAcmlUseDt(String acmlUseDt) {
            this.acmlUseDt = acmlUseDt;
        }

        public String getAcmlUseDscr() {
            return acmlUseDscr;
        }

        public void setAcmlUseDscr(String acmlUseDscr) {
            this.acmlUseDscr = acmlUseDscr;
        }

        public ETicketConditionCode getAcmlUseCaseCd() {
            return acmlUseCd;
        }

        public void setAcmlUseCaseCd(ETicketConditionCode acmlUseCd) {
            this.acmlUseCd = acmlUseCd;
        }

        public String getTicketCnt() {
            return ticketCnt;
        }

        public void setTicketCnt(String ticketCnt) {
            this.ticketCnt = ticketCnt;
        }

        public String getBenefitId() {
            return benefitId;
        }

        public void setBenefitId(String benefitId) {
            this.benefitId = benefitId;
        }

        public String getMissionId() {
            return missionId;
        }

        public void setMissionId(String missionId) {
            this.missionId = missionId;
        }

        public String getProdId() {
            return prodId;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }
    }
}
