/*
 * A Gson-mapped record for the basic deal of a benefit, holding a rank, one coupon object and one
 * multimedia object on top of the shared CommonDealInfo fields.
 */
package com.skt.core.serverinterface.data.common;

public class BasicDealInfo extends CommonDealInfo
{

    private String setRank;

    private CommonBeCpnObInfo beCpnOb;
    private CommonMultiMediaObInfo multiMediaOb;

    public String getSetRank()
    {
        // May return null; BenefitCardData.getSetRank passes it through unchanged.
        return setRank;
    }

    public void setSetRank(String setRank)
    {
        this.setRank = setRank;
    }


    public CommonBeCpnObInfo getBeCpnOb() {
        return beCpnOb;
    }

    public void setBeCpnOb(CommonBeCpnObInfo beCpnOb) {
        this.beCpnOb = beCpnOb;
    }

    public CommonMultiMediaObInfo getMultiMediaOb() {
        return multiMediaOb;
    }

    public void setMultiMediaOb(CommonMultiMediaObInfo multiMediaOb) {
        this.multiMediaOb = multiMediaOb;
    }
}
