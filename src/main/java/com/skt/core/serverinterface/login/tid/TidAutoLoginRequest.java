/*
 * Parameterless request whose constructor selects TLIFE_TID_AUTO_LOGIN, typed to receive
 * LoginOidcVerifyData like TidLoginRequest.
 */
package com.skt.core.serverinterface.login.tid;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;

/**
 * TID 자동 로그인
 */
public class TidAutoLoginRequest extends BaseRequest<LoginOidcVerifyData> {

    public TidAutoLoginRequest() {
        this.command = Commands.Command.TLIFE_TID_AUTO_LOGIN;
    }
}
