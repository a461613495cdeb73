/*
 * Login verification request fixed to the TLIFE_INITIALDRIVEN command and expecting
 * LoginOidcVerifyData, with a verified flag that callers read and set.
 */
package com.skt.core.serverinterface.login;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;

public class LoginVerifyRequest extends BaseRequest<LoginOidcVerifyData> {

    private boolean initialized = false;

    private boolean autoLogin = false;

    private boolean ssoLogin = false;

    private boolean autoSso = false;

    private boolean logoutFlag = false;

    private boolean memberSearch = false;

    /**
     * Has no initializer, so it holds Java's default false until setVerified is called.
     */
    private boolean verified;


    public LoginVerifyRequest() {
        this.command = Commands.Command.TLIFE_INITIALDRIVEN;
    }

    public boolean getVerified() {
        return this.verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean getInitialized() { return this.initialized; }

}
