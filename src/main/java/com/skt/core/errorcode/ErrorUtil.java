/*
 * Looks up ErrorInfo entries through the shared ErrorCodeCollector and formats error codes for
 * display. initErrorCodeCollector must run with a Context before the lookups can find anything.
 * Until then the lookups return an ErrorInfo with an empty code and message rather than null.
 * getErrorCodeString shows codes in one hexadecimal band as upper-case hex and all other codes as
 * decimal. appendErrorCode puts that string in brackets on a new line after a message.
 */
package com.skt.core.errorcode;

import android.content.Context;

import com.skt.common.log.Logger;

import java.util.Locale;

/**
 * <pre>
 * ErrorUtil.java
 * 
 * 에러정보와 관련된 util 클래스
 * </pre>
 */
public class ErrorUtil {
	
    public static ErrorInfo getErrorInfo( int errorCode ) {
         // A null context only returns an existing collector, so before initErrorCodeCollector
         // has run this finds nothing.
         ErrorCodeCollector collector = ErrorCodeCollector.getInstance( null );
         
         ErrorInfo errorInfo = null;
         if ( collector != null )
             errorInfo = collector.getErrorInfo( errorCode );
               
         // Callers never receive null, so an unknown code and a collector that was never
         // initialised give the same empty result.
         if ( errorInfo == null ) {
              errorInfo = new ErrorInfo( "", "" );
         }
               
         return errorInfo;
    }
    
    public static ErrorInfo getErrorInfoByName( String name ) {
         ErrorCodeCollector collector = ErrorCodeCollector.getInstance( null );
         
         ErrorInfo errorInfo = null;
         if ( collector != null )
             errorInfo = collector.getErrorInfoByName( name );
               
         if ( errorInfo == null ) {
              errorInfo = new ErrorInfo( "", "" );
         }
               
         return errorInfo;
    } 
    
    public static void initErrorCodeCollector( final Context context )
    {
    	Logger.verbose(">> initErrorCodeCollector()");
    	// ErrorCodeCollector 객체를 미리 생성함...
    	ErrorCodeCollector.getInstance( context );
    }
    
    
	private static String toUpperCaseKorean(String str) {
    	return str.toUpperCase(Locale.KOREAN);
    }
    
	public static String getErrorCodeString(int errorCode)
	{
		String errorCodeHexString = "";
		try {
			// The bounds are hex: 0xE000 is 57344 and 0xE999 is 59801. So 0xE123 gives "E123",
			// 0xE0AF gives "E0AF", and 500 stays "500".
			if (0xE000 <= errorCode && errorCode <= 0xE999 ) {
				// Integer.toHexString writes its letters in lower case, so this step turns "e12a"
				// into "E12A".
				errorCodeHexString = toUpperCaseKorean(toHexString(errorCode));
			} else {
				errorCodeHexString += errorCode;
			}
		} catch (Exception e) {
			errorCodeHexString += errorCode;
		}
		return errorCodeHexString;
	}
	
	private static String toHexString( int errorCode ) {
		String errorCodeString = "";
		try {
			errorCodeString = Integer.toHexString( errorCode );
		} catch( Exception e) {
			/* 오류가 났을시에 아무동작도 하지 않고, 시작대로 return "" 처리 */
		}
		return errorCodeString;
	}
	public static String appendErrorCode( String errorMessage, int errorCode ) {
		String result = "" ;
		// For the message "Failed" and the code 0xE001, the result is "Failed\n[E001]".
		result = errorMessage + "\n[" + getErrorCodeString(errorCode) + "]" ;
		return result ;
	}
	public static String appendErrorMessage( String errorMessage, String internalErrorMessage ) {
		String result = "" ;
		result = errorMessage + "\n[" + internalErrorMessage + "]" ;
		return result ;
	}
}
