/*
 * Holds terms-and-conditions entries: a total count and a list of clauses, each with a name, a
 * type and a URL. The count is set separately from the list and is not checked against its size.
 */
package com.skt.core.serverinterface.data.my.member;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

import java.util.List;

public class ClauseData extends TlifeInterfaceData {

    /**
     * A primitive, so it reads 0 when never set, while clauseList stays null in that case.
     */
    private int listTotCnt;
    private List<MyClauseListInfo> clauseList;

    public int getListTotCnt() {
        return this.listTotCnt;
    }

    public void setListTotCnt(int listTotCnt) {
        this.listTotCnt = listTotCnt;
    }

    public List<MyClauseListInfo> getClauseList() {
        return clauseList;
    }

    public void setClauseList(List<MyClauseListInfo> clauseList) {
        this.clauseList = clauseList;
    }

    public class MyClauseListInfo {
        private String clauseNm;
        private String clauseType;
        private String clauseUrl;

        public String getclauseNm() {
            return this.clauseNm;
        }

        public void setclauseNm(String clauseNm) {
            this.clauseNm = clauseNm;
        }

        public String getClauseType() {
            return clauseType;
        }

        public void setClauseType(String clauseType) {
            this.clauseType = clauseType;
        }

        public String getClauseUrl() {
            return this.clauseUrl;
        }

        public void setClauseUrl(String clauseUrl) {
            this.clauseUrl = clauseUrl;
        }
    }
}
