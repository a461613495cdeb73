/*
 * Builds the purchase-box setting request for one pass, identified by its EPurchaseType, id and
 * key under the TLIFE_MY_PURCHASEBOX_SET command. These three are fixed at construction, while a
 * confirmation number can be attached later through setConfirmNumber.
 */
package com.skt.core.serverinterface.a.d.mybox;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.box.EPurchaseType;

/**
 구매함 설정
 */
public class PurchaseboxSet extends BaseRequest<TlifeInterfaceData> {

    private EPurchaseType purchaseType;
    /**
     * The empty-string defaults are overwritten by the constructor, including when the arguments
     * are null.
     */
    private String purchaseId = "";
    private String purchaseKey = "";

    /**
     * The confirmation number stays null unless setConfirmNumber is called, and it is the only
     * field that can be set after construction.
     */
    private String confirmNumber;

    /**
     * @param purchaseType 이용권구분
     * @param purchaseId 이용권아이디
     * @param purchaseKey 이용권고유번호
     */
    public PurchaseboxSet(EPurchaseType purchaseType, String purchaseId, String purchaseKey) {
        this.command = Commands.Command.TLIFE_MY_PURCHASEBOX_SET;

        this.purchaseType = purchaseType;
        this.purchaseId = purchaseId;
        this.purchaseKey = purchaseKey;
    }

    public EPurchaseType getPurchaseType() {
        return purchaseType;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getPurchaseKey() {
        return purchaseKey;
    }

    public String getConfirmNumber() {
        return confirmNumber;
    }

    public void setConfirmNumber(String confirmNumber) {
        this.confirmNumber = confirmNumber;
    }
}
