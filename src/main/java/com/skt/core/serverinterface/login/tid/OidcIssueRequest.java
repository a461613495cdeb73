/*
 * Requests OIDC token issuance under TLIFE_USR_OIDC_ISSUE and holds an issued flag, defaulting to
 * false, that callers read and update through getIssued and setIssued.
 */
package com.skt.core.serverinterface.login.tid;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;

public class OidcIssueRequest extends BaseRequest<LoginOidcVerifyData> {

    private boolean issued;


    public OidcIssueRequest() {
        this.command = Commands.Command.TLIFE_USR_OIDC_ISSUE;
    }

    public boolean getIssued() {
        return this.issued;
    }

    public void setIssued(boolean issued) {
        this.issued = issued;
    }

}
