/*
 * Keeps app-wide mutable values in one lazily created instance shared by every caller of
 * getInstance: a notice count, a session key, an endpoint ID, a channel type, a cancel listener
 * and three nonce strings. Each getter returns the last value its setter stored, or the field's
 * initial default if nothing was set yet. Only instance creation is synchronized; the accessors
 * are not.
 */
package com.skt.core.serverinterface.data;

import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;

/**
 * 임시 App 변수들을 저장할 Controller 클래스
 * 
 */
public class DataController {

    private static final int INVALID_INDEX = -1;
    /**
     * Stays null until the first getInstance call; after that the same object is returned for as
     * long as the class is loaded.
     */
    private static DataController moInstance = null;
    private int mnNewNoticeCount = 0;
    private String mstrSessionKey = "";
    private String mstrEndPointID = "";
    /**
     * Reads return LIFE until setChannelType is called.
     */
    private EChannelType meChannelType = EChannelType.LIFE;
    /**
     * Null until a listener is set, so callers of getBenefitListenerForCancel must handle null;
     * the reference is held until replaced.
     */
    private ResultListener moBenefitListener = null;
    private String mNonce1 = "";
    private String mNonce2 = "";
    private String mNonce3 = "";

    /**
     * Synchronized so two threads making the first call at once cannot each build an instance and
     * have one of them lost.
     */
    public static synchronized DataController getInstance() {
        if (null == moInstance) {
            moInstance = new DataController();
        }

        return moInstance;
    }

    
    /**
     * @return the mnNewNoticeCount
     */
    public int getNewNoticeCount() {
        Logger.verbose(">> getNewNoticeCount() ");
        return mnNewNoticeCount;
    }

    /**
     * @param count
     *            the mnNewNoticeCount to set
     */
    public void setNewNoticeCount(int count) {
        this.mnNewNoticeCount = count;
    }

    /**
     * Stores the argument with no check, so passing null makes later getTpassSessionKey calls
     * return null instead of the empty default.
     */
    public void setTpassSessionKey(String sessionKey) {
        Logger.verbose(">> setTpassSessionKey() ");
        mstrSessionKey = sessionKey;
    }

    public String getTpassSessionKey() {
        Logger.verbose(">> getTpassSessionKey() ");
        return mstrSessionKey;
    }

    public void setEndPointID(String endPointID) {
        Logger.verbose(">> setEndPointID() ");
        mstrEndPointID = endPointID;
    }

    public String getEndPointID() {
        Logger.verbose(">> getEndPointID()");
        return mstrEndPointID;
    }

    public EChannelType getChannelType() {
        return meChannelType;
    }

    public void setChannelType(EChannelType type) {
        meChannelType = type;
    }

    public void setBenefitListenerForCancel(ResultListener listener) {
        moBenefitListener = listener;
    }

    public ResultListener getBenefitListenerForCancel() {
        return moBenefitListener;
    }

    public String getNonce1() {
        return mNonce1;
    }

    public void setNonce1(String mNonce1) {
        this.mNonce1 = mNonce1;
    }

    public String getNonce2() {
        return mNonce2;
    }

    public void setNonce2(String mNonce2) {
        this.mNonce2 = mNonce2;
    }

    public String getNonce3() {
        return mNonce3;
    }

    public void setNonce3(String mNonce3) {
        this.mNonce3 = mNonce3;
    }

    /**
     * Each constant carries a fixed description string, set by the constructor and returned by
     * getDescription.
     */
    public enum EChannelType {

        LIFE("T Life"), MATE("뮤직메이트 앱"), BTV("BTV 앱"), MW("모바일 웹"), KKO("카카오톡"), TSERV(
                "T 서비스"), PUSH("Urban Airship Push"), IAM("In App Msg");

        private String strDescription = "";

        EChannelType(String desc) {
            strDescription = desc;
        }

        public String getDescription() {
            return strDescription;
        }
    }
}
