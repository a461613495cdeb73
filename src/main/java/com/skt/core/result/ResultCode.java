package com.skt.core.result;

import com.skt.core.errorcode.ErrorInfo;
import com.skt.core.errorcode.ErrorUtil;

/**
 * 숫자 결과코드에 해당하는 에러정보 조회
 */
public class ResultCode {

    /**
     * @return ErrorCodeCollector 의 정보, 없는 코드이면 빈 code/message 의 ErrorInfo
     */
    public static ErrorInfo fromCode(int code) {
        return ErrorUtil.getErrorInfo(code);
    }
}
