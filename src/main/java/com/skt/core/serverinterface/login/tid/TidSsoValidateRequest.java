/*
 * Parameterless request for TLIFE_TID_SSO_VALIDATE, matching TidLoginRequest's
 * OIDC_REQ_SSO_VALIDATE case but typed to return OidcResponseData instead.
 */
package com.skt.core.serverinterface.login.tid;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;

/**
 * SSO 검증
 */
public class TidSsoValidateRequest extends BaseRequest<OidcResponseData> {

    public TidSsoValidateRequest() {
        this.command = Commands.Command.TLIFE_TID_SSO_VALIDATE;
    }
}
