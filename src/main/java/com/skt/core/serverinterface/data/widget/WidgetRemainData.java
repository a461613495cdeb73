/*
 * Holds a remaining-data quantity and an unlimitType as strings. Both start null, and the class
 * neither parses the quantity into a number nor checks the type value.
 */
package com.skt.core.serverinterface.data.widget;

import com.skt.core.serverinterface.data.InterfaceData;

public class WidgetRemainData extends InterfaceData {

    private String dataRemainQty;
    private String unlimitType;

    public void setDataRemainQty(String dataRemainQty) {
        this.dataRemainQty = dataRemainQty;
    }

    public void setUnlimitType(String unlimitType) {
        this.unlimitType = unlimitType;
    }

    public String getDataRemainQty() {
        return dataRemainQty;
    }

    public String getUnlimitType() {

        return unlimitType;
    }
}
