/*
 * Requests one notice's detail under TLIFE_MY_NOTICE_DETAIL, storing the notice id given at
 * construction for getNoticeId; the result is typed as NoticeDetailData.
 */
package com.skt.core.serverinterface.support;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.noti.NoticeDetailData;

public class NoticeDetailRequest extends BaseRequest<NoticeDetailData> {

    private int noticeId = 0;


    public NoticeDetailRequest(int noticeId) {
        this.command = Commands.Command.TLIFE_MY_NOTICE_DETAIL;
        this.noticeId = noticeId;
    }

    public int getNoticeId() {
        return noticeId;
    }
}
