/*
 * Requests a page of questions under TLIFE_MY_QUESTION_LIST, storing page and page size unchecked,
 * so zero or negative values reach getPage and getPageSize as given.
 */
package com.skt.core.serverinterface.support;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.noti.QuestionListData;

public class QuestionListRequest extends BaseRequest<QuestionListData> {

    private int page = 0;
    private int pageSize = 0;

    public QuestionListRequest(int page, int pageSize) {
        this.command = Commands.Command.TLIFE_MY_QUESTION_LIST;
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getPage() { return page; }

    public int getPageSize() { return pageSize; }

}
