package com.skt.core.serverinterface.data;

import com.google.gson.annotations.SerializedName;

public class TlifeInterfaceData extends InterfaceData {

    /**
     * Gson uses the implicit no-arg constructor here, so fields missing from the JSON keep "". An
     * explicit JSON null sets them to null.
     */
    @SerializedName("os_type")
    protected String osType = "";

    @SerializedName("curr_version")
    protected String currVersion = "";

    @SerializedName("target_version")
    protected String targetVersion = "";

    protected String popTitle = "";

    protected String currentServerTime = "";

    /**
     * @return the currentServerTime
     */
    public String getCurrentServerTime() {
        return currentServerTime;
    }

    /**
     * @param currentServerTime the currentServerTime to set
     */
    public void setCurrentServerTime(String currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    /**
     * @return the osType
     */
    public String getOsType() {
        return osType;
    }

    /**
     * @param osType the osType to set
     */
    public void setOsType(String osType) {
        this.osType = osType;
    }

    /**
     * @return the currVersion
     */
    public String getCurrVersion() {
        return currVersion;
    }

    /**
     * @param currVersion the currVersion to set
     */
    public void setCurrVersion(String currVersion) {
        this.currVersion = currVersion;
    }

    /**
     * @return the targetVersion
     */
    public String getTargetVersion() {
        return targetVersion;
    }

    /**
     * @param targetVersion the targetVersion to set
     */
    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    /**
     * @return the popTitle
     */
    public String getPopTitle() {
        return popTitle;
    }

    /**
     * @param popTitle the popTitle to set
     */
    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

}
