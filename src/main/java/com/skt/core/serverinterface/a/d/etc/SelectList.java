/*
 * Builds the select-list request, turning the caller's choice between inquiry and input into the
 * one-letter select type sent with the TLIFE_MY_SELECT_LIST command.
 */
package com.skt.core.serverinterface.a.d.etc;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.etc.SelectListData;

/**
 * 셀렉트 목록
 */
public class SelectList extends BaseRequest<SelectListData> {

    private String selectType;

    /**
     * @param isInquire 결과값이 "조회" 인가요? "입력" 인가요?
     */
    public SelectList(boolean isInquire) {
        this.command = Commands.Command.TLIFE_MY_SELECT_LIST;

        // 조회: "I", 입력: "P"
        if(isInquire) {
            this.selectType = "I";
        }
        else {
            this.selectType = "P";
        }
    }

    public String getSelectType() {
        return selectType;
    }
}
