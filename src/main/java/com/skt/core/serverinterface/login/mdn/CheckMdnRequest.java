/*
 * Requests an MDN check under TLIFE_USR_ACCOUNT_CHECK_MDN, encoding the check method as a
 * one-letter type and carrying a verified flag that callers can read and set.
 */
package com.skt.core.serverinterface.login.mdn;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;

public class CheckMdnRequest extends BaseRequest<LoginOidcVerifyData> {

    private String mdnType = "";

    private boolean verified = false;


    public CheckMdnRequest(boolean isSms) {
        this.command = Commands.Command.TLIFE_USR_ACCOUNT_CHECK_MDN;
        // true maps to "S" and false to "L", so getMdnType only ever returns one of these two
        // letters.
        this.mdnType = (isSms ? "S" : "L");
    }

    public boolean getVerified() {
        return this.verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getMdnType() {
        return this.mdnType;
    }
}
