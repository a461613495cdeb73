/*
 * Holds the outcome of a server call: an error category, code, message and status code, plus the
 * Commands.Command parsed by the server interface. A new object reads as success: category
 * UNKNOWN, code SUC_PROC_0000, an empty message and status 0. Callers fill the fields through the
 * setters.
 */
package com.skt.core.errorcode;

import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.Commands;

/**
 * <pre>
 * ServiceResult.java
 * 
 * 서버 결과에 대한 에러 처리 모델 정의
 * </pre>
 */
public class ServiceResult implements ServiceError
{
    public enum ErrorCategory {
        UNKNOWN
       ,NETWORK
       ,PHONE_STATE
       ,TPASS_LOGIN
       ,TSTORE_LOGIN
       ,APPLICATION
       ,SERVER_INTERFACE
       ,DOWNLOAD
    }
    
    private ErrorCategory category = ErrorCategory.UNKNOWN;

    private String code = "SUC_PROC_0000";
    private String message = "";
    private int statusCode = 0;

    private String detail = "";
    private String extra = "";
    private int retryCount = 0;
    
    private Commands.Command serverResult;   // 서버 인터페이스에서 파싱해온 데이타 객체
    
    
    public Commands.Command getServerResult() {
		return serverResult;
	}

	public void setServerResult(Commands.Command serverResult) {
		this.serverResult = serverResult;
	}

	public ErrorCategory getCategory()
    {
        return category;
    }

    public void setCategory( ErrorCategory category )
    {
        this.category = category;
    }

    public String getCode()
    {
        // A null passed to setCode reads back as an empty string, while getMessage returns a null
        // message unchanged.
        if( code == null ) {
            return "";
        }
        return code;
    }

    public void setCode( String code )
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage( String message )
    {
        this.message = message;
    }
    
    public int getStatusCode()
    {
        return statusCode;
    }
    
    public void setStatusCode( int statusCode )
    {
        this.statusCode = statusCode;
    }

}
