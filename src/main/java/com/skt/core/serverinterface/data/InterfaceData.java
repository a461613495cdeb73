package com.skt.core.serverinterface.data;

import com.skt.common.log.Logger;
import com.skt.core.benefit.ProtocolNames;
import com.skt.core.benefit.UnknownProtocolName;

/**
 * Base data class for server interface data.
 */
public class InterfaceData {

    /** Request Command ID */
    protected int mnRequestCommandID = 0;

    /** Response Command ID */
    protected int mnResponseCommandID = 0;

    /** Response Command */
    protected String mstrResponseCommand = "";

    /** Error code */
    protected String mErrorCode = "SUC_PROC_0000";

    /** Result code */
    protected int mnResultCode = -1;

    /** Result Message */
    protected String mstrResultMsg = "";

    /** 데이터를 캐시하는지 여부 */
    private boolean mbCacheData = false;

    public InterfaceData() {

    }

    /**
     * Sets only the request id. The response id stays 0.
     */
    public InterfaceData(int nRequestCommandID) {
        mnRequestCommandID = nRequestCommandID;
    }

    public void setRequestCommandID(int commandID) {
        mnRequestCommandID = commandID;
    }

    public void setResponseCommandID(int commandID) {
        mnResponseCommandID = commandID;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    /**
     * The success code is ignored, whatever its case, so it never clears an error already stored.
     * Any other value, null included, is stored and forces the result code to -1.
     */
    public void setErrorCode(String mErrorCode) {
        if (!"SUC_PROC_0000".equalsIgnoreCase(mErrorCode)) {
            this.mErrorCode = mErrorCode;
            setResultCode(-1);
        }
    }

    public int getResultCode() {
        return mnResultCode;
    }

    /**
     * mnResultCode starts at -1, the same value setErrorCode uses for an error. A fresh object
     * keeps -1 until this is called.
     */
    public void setResultCode(int mnResultCode) {
        this.mnResultCode = mnResultCode;
    }

    public String getResultMsg() {
        return mstrResultMsg;
    }

    public void setResultMsg(String msg) {
        mstrResultMsg = msg;
    }

    public void setResponseCommand(String strResponseCommand) {
        mstrResponseCommand = strResponseCommand;
    }

    /**
     * 원형 데이터를 캐시 하는지 여부를 리턴한다.
     * 
     * @return true- 원형데이터를 캐시한다. false - 원형데이터를 캐시하지 않는다.
     */
    public boolean isCacheData() {
        return mbCacheData;
    }

    /**
     * 원형 데이터를 캐시 하는지 여부를 세팅한다.
     * 
     * @param b
     *            캐시 여부. true- 원형데이터를 캐시한다. false - 원형데이터를 캐시하지 않는다.
     */
    public void setCacheData(boolean b) {
        mbCacheData = b;
    }

    /**
     * Handlers compare this against Command ids to decide how to route a response.
     */
    public int getRequestID() {
        return mnRequestCommandID;
    }

    /**
     * Resolves the id to a readable name for logging. Subclasses may override it.
     */
    protected String getRequestCommandIDName(int nRequestCommandID) {
        return UnknownProtocolName.getUnknownProtocolName(nRequestCommandID);
    }

    /**
     * 전체 데이터 필드 값을 출력하는 메소드 (디버깅용)
     */
    public void dumpAllField() {
        // Uses four spaces as the default indent.
        dumpAllField("    ");
    }

    /**
     * 전체 데이터 필드 값을 출력하는 메소드 (디버깅용)
     * 
     * @param strTab
     *            인덴테이션에 사용될 문자열
     */
    public void dumpAllField(String strTab) {
        Logger.verbose(">> dumpAllField( strTab = %s )", strTab);

        Logger.info("++%s m_nRequestCommandID = %s", strTab, getRequestCommandIDName(mnRequestCommandID));
        // The response id and error code are logged only for request or versioned protocol ids.
        if (ProtocolNames.isRequest(mnRequestCommandID) || ProtocolNames.isVersionedProtocol(mnRequestCommandID)) {
            Logger.info("++%s m_nResponseCommandID = %s", strTab, ProtocolNames
                    .getProtocolName(mnResponseCommandID));

            Logger.info("++%s m_nErrorCode = %s", strTab, mErrorCode);

        }
        Logger.info("++%s m_nResultCode = %d", strTab, mnResultCode);
        Logger.info("++%s m_strResultMsg = %s", strTab, mstrResultMsg);
        Logger.info("++%s m_bCacheData = %b", strTab, mbCacheData);
    }
}
