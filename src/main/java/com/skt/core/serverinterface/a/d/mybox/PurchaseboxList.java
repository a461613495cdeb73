/*
 * Builds the purchase-box list request for one EInquireTypeCode, tagged with the
 * TLIFE_MY_PURCHASEBOX_LIST command. The inquiry type is fixed at construction and only read back
 * afterwards.
 */
package com.skt.core.serverinterface.a.d.mybox;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.box.PurchaseboxListData;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;

/**
 * 구매함 호출
 */
public class PurchaseboxList extends BaseRequest<PurchaseboxListData> {

    private EInquireTypeCode inquireTypeCode;

    /**
     * @param inquireTypeCode 조회타입
     */
    public PurchaseboxList(EInquireTypeCode inquireTypeCode) {
        this.command = Commands.Command.TLIFE_MY_PURCHASEBOX_LIST;
        this.inquireTypeCode = inquireTypeCode;
    }

    public EInquireTypeCode getInquireTypeCode() {
        return inquireTypeCode;
    }
}
