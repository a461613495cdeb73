/*
 * Parameterless request whose constructor selects TLIFE_USR_OIDC_VERIFY and whose result is typed
 * as LoginOidcVerifyData.
 */
package com.skt.core.serverinterface.login.tid;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;

/**
 * 토큰 검증
 */
public class OidcVerifyRequest extends BaseRequest<LoginOidcVerifyData> {


    public OidcVerifyRequest() {
        this.command = Commands.Command.TLIFE_USR_OIDC_VERIFY;
    }
}
