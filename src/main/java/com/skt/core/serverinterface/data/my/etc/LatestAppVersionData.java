/*
 * Holds one record describing the newest app release: sequence, version name, description, update
 * date, OS code and a forced-update flag. Every string field starts as an empty string, so a
 * getter returns "" rather than null unless null was stored through a setter.
 */
package com.skt.core.serverinterface.data.my.etc;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class LatestAppVersionData extends TlifeInterfaceData {

    protected String appVerSeq = "";
    protected String appVerNm = "";
    protected String appVerDesc = "";
    protected String appUpdtDt = "";
    protected String osTypeCd = "";
    /**
     * Defaults to false, so a record whose flag was never set does not demand an update.
     */
    protected boolean isRequiredUpdate = false;

    public String getAppVerSeq() {
        return appVerSeq;
    }

    public void setAppVerSeq(String appVerSeq) {
        this.appVerSeq = appVerSeq;
    }

    public String getAppVerNm() {
        // Returns the version name with every dot removed, so "2.10.3" becomes "2103"; the field
        // itself keeps the dots.
        return appVerNm.replace(".", "");
    }

    public void setAppVerNm(String appVerNm) {
        this.appVerNm = appVerNm;
    }

    public String getAppVerDesc() {
        return appVerDesc;
    }

    public void setAppVerDesc(String appVerDesc) {
        this.appVerDesc = appVerDesc;
    }

    public String getAppUpdtDt() {
        return appUpdtDt;
    }

    public void setAppUpdtDt(String appUpdtDt) {
        this.appUpdtDt = appUpdtDt;
    }

    public String getOsTypeCd() {
        return osTypeCd;
    }

    public void setOsTypeCd(String osTypeCd) {
        this.osTypeCd = osTypeCd;
    }

    public boolean isRequiredUpdate() {
        return isRequiredUpdate;
    }

    public void setIsRequiredUpdate(boolean isRequiredUpdate) {
        this.isRequiredUpdate = isRequiredUpdate;
    }
}
