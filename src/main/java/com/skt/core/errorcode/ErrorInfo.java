/*
 * Holds an error code string and its message. Both default to empty strings, and the two-argument
 * constructor sets them through the setters.
 */
package com.skt.core.errorcode;

/**
 * <pre>
 * ErrorInfo.java
 * 
 * 에러정보 정의
 * </pre>
 */
public class ErrorInfo
{
    private String code = "";
    private String message = "";
    
    public ErrorInfo() {}
    
    public ErrorInfo( String code, String message )
    {
        this.setCode( code );
        this.setMessage( message );
    }
    
    public String getCode()
    {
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
}
