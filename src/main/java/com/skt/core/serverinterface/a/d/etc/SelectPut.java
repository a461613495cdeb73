/*
 * Builds the select-input request. The constructor sets the TLIFE_MY_SELECT_PUT command and keeps
 * the list of SelectListData.SelectListInfo entries together with the select key, and the getters
 * return both as stored.
 */
package com.skt.core.serverinterface.a.d.etc;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.etc.SelectListData;

import java.util.List;

/**
 * 셀렉트 입력
 */
public class SelectPut extends BaseRequest<TlifeInterfaceData> {

    private List<SelectListData.SelectListInfo> selectListInfos;
    private String selectKey;

    /**
     *
     * @param selectListInfos 데이터
     * @param selectKey 셀렉트키
     */
    public SelectPut(List<SelectListData.SelectListInfo> selectListInfos, String selectKey) {
        this.command = Commands.Command.TLIFE_MY_SELECT_PUT;

        // Keeps the caller's list reference rather than a copy, so edits the caller makes to that
        // list later show up in this request.
        this.selectListInfos = selectListInfos;
        this.selectKey = selectKey;
    }

    public List<SelectListData.SelectListInfo> getSelectListInfos() {
        return selectListInfos;
    }

    public String getSelectKey() {
        return selectKey;
    }
}
