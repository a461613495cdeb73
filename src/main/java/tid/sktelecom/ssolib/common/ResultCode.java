package tid.sktelecom.ssolib.common;

/**
 * 
 * SSO SDK 에서 정의한 resultCode 와 message 항목들 정의 합니다.
 * 
 * 
 */
public enum ResultCode {

	/***************************************************************
	 * Success
	 ***************************************************************/
	// 정상처리
	COMMON_SUCCESS("0", "성공"),

	/***************************************************************
	 * Common Error
	 ***************************************************************/
	// 초기화 안됨
	COMMON_ERROR_NOT_INITAILIZE("1001", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1001)"),

	// 파라미터 누락/오류
	COMMON_ERROR_INVAILD_PARAM("1002", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1002)"),
	
	// 네트워크 오류
	COMMON_ERROR_NETWORK_ERROR("1003", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1003)"),
	
	// SSL 오류
	COMMON_ERROR_SSL_VERIFY_ERROR("1004", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1004)"),

	// 이전 요청 미완료
	COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED("1005", "이전 요청을 수행 중입니다. 잠시 후 다시 시도해 주십시오. (1005)"),
	
	// Channel ID 로그인 오류
	COMMON_ERROR_CHANNEL_ID_LOGIN("1006", "Channel 로그인"),
	
	// 새로운 ID로 로그인 오류
	COMMON_ERROR_NEW_ID_LOGIN("1007", "다른 T아이디로 로그인"),

	// 알 수 없는 오류
	COMMON_ERROR_UNKNOWN("1008", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1008)"),
	
	// 전화 권한
	COMMON_ERROR_READ_PHONE_STATE("1009", "전화 권한을 추가한 후, 다시 시도해 주시기 바랍니다. (1009)"),
	
	/***************************************************************
	 * 1100 ~ 1199: 자바 암호화 오류
	 **************************************************************/
	// 데이터 암호화 오류
	COMMON_ERROR_ENCRYPT_FAIL("1101", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1101)"),
		
	// 데이터 복호화 오류
	COMMON_ERROR_DECRYPT_FAIL("1102", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1102)"),
	
	// RSA KEY 생성 오류
	COMMON_ERROR_RSA_KEY_FAIL("1103", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1103)"),

	/***************************************************************
	 * 1200 ~ 1299: SSO Instance Error
	 **************************************************************/
	// SSO Instance Error (no tokens)
	COMMON_ERROR_NO_TOKENS("1201", "SSO Token이 존재하지 않음"),
	
	// SSO Instance Error (invalid tokens)
	COMMON_ERROR_INVALID_TOKENS("1202", "SSO Token이 유효하지 않음"),
	
	// SSO Instance Error (limit tokens)
	COMMON_ERROR_LIMIT_TOKENS("1203", "SSO Token 개수 제한"),

	/***************************************************************
	 * 1300 ~ 1399: question response data parsing error
	 **************************************************************/
	// JSON 파싱중 오류 발생
	COMMON_ERROR_JSON_PARSE("1301", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1301)"),
	
	// 알수없는 결과 Type
	COMMON_ERROR_RESULT_TYPE_ERROR("1302", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1302)"),
	
	// 결과가 Spec과 일치하지 않음(NON_STANDARD)
	COMMON_ERROR_RESULT_NON_STANDARD("1303", "일시적으로 접속이 지연되고 있습니다. 잠시 후 다시 접속하여 주시기 바랍니다. 사용에 불편을 드려 대단히 죄송합니다. (1303)"),
	
	/**
	 * This code and the one below sit outside the numbered range groups above.
	 */
	COMMON_ERROR_SERVER_RESULT_ERROR("1400","Server result is error"),
	
	COMMON_ERROR_USER_CANCEL("1500","사용자 취소");
	/**
	 * The code is a string, so callers must compare it with equals.
	 */
	private String code;
	private String message;

	/**
	 * Many messages end with their own code in parentheses. If a code changes, that message text
	 * must change with it.
	 */
	private ResultCode(String code, String message) {
		this.code = code;
		this.message = message;
	}

	/**
	 * Codes are unique only by convention. Nothing here checks for duplicates.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * The message is shown text in Korean, except for a few English entries such as 1400.
	 */
	public String getMessage() {
		return message;
	}
}
