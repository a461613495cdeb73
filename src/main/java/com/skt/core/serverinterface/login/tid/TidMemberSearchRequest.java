/*
 * Parameterless request for TLIFE_TID_MEMBER_SEARCH, the same command TidLoginRequest picks for
 * OIDC_REQ_MEMBER_SEARCH, but typed to return OidcResponseData.
 */
package com.skt.core.serverinterface.login.tid;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;

/**
 * TID 회원 조회
 */
public class TidMemberSearchRequest extends BaseRequest<OidcResponseData> {

    public TidMemberSearchRequest() {
        this.command = Commands.Command.TLIFE_TID_MEMBER_SEARCH;
    }
}
