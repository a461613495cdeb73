/*
 * Carries a single remaining-amount value that starts at -1, so a caller can tell a value that was
 * never set from a real zero balance.
 */
package com.skt.core.serverinterface.data.my.etc;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class PointsData extends TlifeInterfaceData {

    private int remainAmt = -1;

    public int getRemainAmt() {
        return remainAmt;
    }

    public void setRemainAmt(int remainAmt) {
        this.remainAmt = remainAmt;
    }
}
