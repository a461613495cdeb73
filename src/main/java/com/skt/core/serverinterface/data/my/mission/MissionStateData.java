/*
 * Holds the user's mission list along with three separate counts. Each MissionStateListInfo row
 * mixes plain strings, most of which default to "", with enum codes that stay null when there is
 * no value or an unknown one. The benefit status, mission type and mission status getters replace
 * null with their NONE constant and store it back. getProdDcTypeCd substitutes
 * DISCOUNT_TYPE_CODE_NONE without storing it. The deal, select case and select deal getters return
 * null as is.
 */
package com.skt.core.serverinterface.data.my.mission;

import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.common.ESelectDealCode;
import com.skt.core.serverinterface.data.my.common.EDiscountTypeCode;
import com.skt.core.serverinterface.data.my.common.ESelectCaseCode;

import java.util.List;

public class MissionStateData extends TlifeInterfaceData {

    /**
     * Null until set, so callers check it before iterating. The accessors are named
     * getMissionStateList and setMissionStateList, but any field-based mapping uses the name
     * missionList.
     */
    protected List<MissionStateListInfo> missionList = null;
    /**
     * These three counts default to 0 and are set independently of the list, so their sum need not
     * match its size.
     */
    protected int detailMissionCnt = 0;
    protected int processMissionCnt = 0;
    protected int successMissionCnt = 0;

    public int getDetailMissionCnt() {
        return detailMissionCnt;
    }

    public void setDetailMissionCnt(int detailMissionCnt) {
        this.detailMissionCnt = detailMissionCnt;
    }

    public int getProcessMissionCnt() {
        return processMissionCnt;
    }

    public void setProcessMissionCnt(int processMissionCnt) {
        this.processMissionCnt = processMissionCnt;
    }

    public int getSuccessMissionCnt() {
        return successMissionCnt;
    }

    public void setSuccessMissionCnt(int successMissionCnt) {
        this.successMissionCnt = successMissionCnt;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<MissionStateListInfo> getMissionStateList() {
        return missionList;
    }

    public void setMissionStateList(List<MissionStateListInfo> missionList) {
        this.missionList = missionList;
    }

    /**
     * One mission row. Fields without an initializer, such as ticketMissionId, setRank and the
     * enum codes, read as null until set, while prodDcRate reads 0.
     */
    public class MissionStateListInfo {
        /**
         * String fields initialised to "" read back as empty rather than null when a row created
         * through its constructor never has them set.
         */
        protected String usrSelectSeq = "";
        protected String usrNo = "";
        protected ESelectCaseCode selectCaseCd;
        protected ESelectDealCode selectDealCd;
        /**
         * Returned as is by getDealCd, so a missing or unrecognised deal code reaches callers as
         * null, not DEAL_NONE.
         */
        protected EDealCode dealCd;
        protected String benefitId = "";
        protected String prodId = "";
        protected EBenefitStatusCode benefitStatusCd;
        protected String ticketMissionId;
        protected int prodDcRate;
        protected String setRank;
        /**
         * Together with dpEndDt, one of two private fields in this row, so subclasses reach them
         * only through getmissionRoomSeq and getdpEndDt.
         */
        private String missionRoomSeq;

        protected String missionId = "";
        protected EMissionTypeCode missionTypeCd;
        /**
         * Kept as a raw string rather than EMissionAttributeCode, so compare it with that enum's
         * getCode; for example, MISSION_ATTRIBUTE_CODE_VIRAL has the code "MS00203".
         */
        protected String missionAttrCd;
        protected EMissionStatusCode missionStatusCd;

        protected String selectDt = "";
        protected String annoDt = "";
        protected String endDt = "";
        protected String repImgUrl = "";
        protected String missionNm = "";
        protected String benefitNm = "";
        /**
         * A string, not a number, so formatting or arithmetic on the discounted price is left to
         * the caller; prodDcRate, by contrast, is an int.
         */
        protected String prodDcPrice = "";

        private String dpEndDt;

        /**
         * Read through getProdDcTypeCd, which returns DISCOUNT_TYPE_CODE_NONE for null but leaves
         * the field null. The benefit, mission type and mission status getters instead write their
         * default back.
         */
        protected EDiscountTypeCode prodDcTypeCd;

        public String getTicketMissionId() {
            return ticketMissionId;
        }

        public void setTicketMissionId(String ticketMissionId) {
            this.ticketMissionId = ticketMissionId;
        }

        public int getProdDcRate() {
            return prodDcRate;
        }

        public void setProdDcRate(int prodDcRate) {
            this.prodDcRate = prodDcRate;
        }

        public String getSetRank() {
            return setRank;
        }

        public void setSetRank(String setRank) {
            this.setRank = setRank;
        }

        public String getmissionRoomSeq() {
            return missionRoomSeq;
        }

        public void setmissionRoomSeq(String missionRoomSeq) {
            this.missionRoomSeq = missionRoomSeq;
        }

        public String getdpEndDt() {
            return dpEndDt;
        }

        public void setdpEndDt(String dpEndDt) {
            this.dpEndDt = dpEndDt;
        }        public EDiscountTypeCode getProdDcTypeCd() {    return prodDcTypeCd == null ? EDiscountTypeCode.DISCOUNT_TYPE_CODE_NONE : prodDcTypeCd; }    public void setProdDcTypeCd(EDiscountTypeCode prodDcTypeCd) { this.prodDcTypeCd = prodDcTypeCd; }
        public String getUsrSelectSeq() {
            return usrSelectSeq;
        }

        public void setUsrSelectSeq(String usrSelectSeq) {
            this.usrSelectSeq = usrSelectSeq;
        }

        public String getUsrNo() {
            return usrNo;
        }

        public void setUsrNo(String usrNo) {
            this.usrNo = usrNo;
        }

        public ESelectCaseCode getSelectCaseCd() {
            return selectCaseCd;
        }

        public void setSelectCaseCd(ESelectCaseCode selectCaseCd) {
            this.selectCaseCd = selectCaseCd;
        }

        public EDealCode getDealCd() {
            return dealCd;
        }

        public void setDealCd(EDealCode dealCd) {
            this.dealCd = dealCd;
        }

        public ESelectDealCode getSelectDealCd() {
            return selectDealCd;
        }

        public void setSelectDealCd(ESelectDealCode selectDealCd) {
            this.selectDealCd = selectDealCd;
        }

        public String getBenefitId() {
            return benefitId;
        }

        public void setBenefitId(String benefitId) {
            this.benefitId = benefitId;
        }

        public String getProdId() {
            return prodId;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public EBenefitStatusCode getBenefitStatusCd() {
            // Lazy default: the first call on a null field stores BENEFIT_STATUS_CODE_NONE, so
            // later reads, and any serialisation of this object, see NONE instead of null.
            if (benefitStatusCd == null) {
                benefitStatusCd = EBenefitStatusCode.BENEFIT_STATUS_CODE_NONE;
            }
            return benefitStatusCd;
        }

        public void setBenefitStatusCd(EBenefitStatusCode benefitStatusCd) {
            this.benefitStatusCd = benefitStatusCd;
        }

        public String getMissionId() {
            return missionId;
        }

        public void setMissionId(String missionId) {
            this.missionId = missionId;
        }

        public EMissionTypeCode getMissionTypeCd() {
            // Same lazy default as getBenefitStatusCd: a null type becomes MISSION_TYPE_CODE_NONE
            // and stays that way, so this getter never returns null.
            if (missionTypeCd == null) {
                missionTypeCd = EMissionTypeCode.MISSION_TYPE_CODE_NONE;
            }
            return missionTypeCd;
        }

        public void setMissionTypeCd(EMissionTypeCode missionTypeCd) {
            this.missionTypeCd = missionTypeCd;
        }

        public String getMissionAttrCd() {
            return missionAttrCd;
        }

        public void setMissionAttrCd(String missionAttrCd) {
            this.missionAttrCd = missionAttrCd;
        }

        public EMissionStatusCode getMissionStatusCd() {
            // Null becomes MISSION_STATUS_CODE_NONE and is kept. Calling setMissionStatusCd(null)
            // later clears the field again, and the next read stores NONE once more.
            if (missionStatusCd == null) {
                missionStatusCd = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
            }
            return missionStatusCd;
        }

        public void setMissionStatusCd(EMissionStatusCode missionStatusCd) {
            this.missionStatusCd = missionStatusCd;
        }

        public String getSelectDt() {
            return selectDt;
        }

        public void setSelectDt(String selectDt) {
            this.selectDt = selectDt;
        }

        public String getAnnoDt() {
            return annoDt;
        }

        public void setAnnoDt(String annoDt) {
            this.annoDt = annoDt;
        }

        public String getEndDt() {
            return endDt;
        }

        public void setEndDt(String endDt) {
            this.endDt = endDt;
        }

        public String getRepImgUrl() {
            return repImgUrl;
        }

        public void setRepImgUrl(String repImgUrl) {
            this.repImgUrl = repImgUrl;
        }

        public String getMissionNm() {
            return missionNm;
        }

        public void setMissionNm(String missionNm) {
            this.missionNm = missionNm;
        }

        public String getBenefitNm() {
            return benefitNm;
        }

        public void setBenefitNm(String benefitNm) {
            this.benefitNm = benefitNm;
        }

        public String getProdDcPrice() {
            return prodDcPrice;
        }

        public void setProdDcPrice(String prodDcPrice) {
            this.prodDcPrice = prodDcPrice;
        }
    }

}
