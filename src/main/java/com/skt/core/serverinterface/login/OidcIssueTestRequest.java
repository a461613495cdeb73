/*
 * Test request for OIDC issuance: the constructor fixes TLIFE_USR_OIDC_ISSUE_TEST and stores the
 * request type that getRequestType returns.
 */
package com.skt.core.serverinterface.login;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.LoginOidcIssueData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;

public class OidcIssueTestRequest extends BaseRequest<LoginOidcIssueData> {

    /**
     * The OIDC_REQ_NONE initializer is always overwritten by the constructor, so a null argument
     * leaves this field null.
     */
    private OidcRequestData.EOidcRequestType requestType = OidcRequestData.EOidcRequestType.OIDC_REQ_NONE;


    public OidcIssueTestRequest(OidcRequestData.EOidcRequestType requestType) {
        this.command = Commands.Command.TLIFE_USR_OIDC_ISSUE_TEST;
        this.requestType = requestType;
    }

    public OidcRequestData.EOidcRequestType getRequestType() {
        return this.requestType;
    }

}
