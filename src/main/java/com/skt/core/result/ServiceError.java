package com.skt.core.result;

import com.skt.core.serverinterface.command.Commands;

/**
 * 서버 결과 에러 정보 (ServiceResult 가 구현한다)
 */
public interface ServiceError {

    Commands.Command getServerResult();

    String getCode();

    String getMessage();
}
