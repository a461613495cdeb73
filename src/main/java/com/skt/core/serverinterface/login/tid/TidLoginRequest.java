/*
 * Picks one of several TID commands from an OidcRequestData request type, so one class covers
 * ID/password login, SSO, auto SSO, logout, member search and SSO validation. The constructor
 * delegates to applyRequestType, which maps each handled type to its command.
 */
package com.skt.core.serverinterface.login.tid;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;

/**
 * 티아이디 로그인
 */
public class TidLoginRequest extends BaseRequest<LoginOidcVerifyData> {


    public TidLoginRequest(OidcRequestData.EOidcRequestType requestType) {
        this.applyRequestType(requestType);
    }


    /**
     * Any type without a case, such as OIDC_REQ_NONE, falls to default and leaves command
     * unassigned by this class; a null argument throws NullPointerException from the switch.
     */
    private void applyRequestType(OidcRequestData.EOidcRequestType requestType) {
        switch (requestType) {
            case OIDC_REQ_ID_PASS:
                this.command = Commands.Command.TLIFE_TID_LOGIN_ID_PASS;
                break;

            case OIDC_REQ_SSO:
                this.command = Commands.Command.TLIFE_TID_LOGIN_SSO;
                break;

            case OIDC_REQ_AUTO_SSO:
                this.command = Commands.Command.TLIFE_TID_LOGIN_AUTO_SSO;
                break;

            case OIDC_REQ_LOGOUT:
                this.command = Commands.Command.TLIFE_TID_LOGOUT;
                break;

            case OIDC_REQ_MEMBER_SEARCH:
                this.command = Commands.Command.TLIFE_TID_MEMBER_SEARCH;
                break;

            case OIDC_REQ_SSO_VALIDATE:
                this.command = Commands.Command.TLIFE_TID_SSO_VALIDATE;
                break;

            default:
                break;
        }
    }
}
