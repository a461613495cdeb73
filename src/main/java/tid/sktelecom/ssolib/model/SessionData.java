package tid.sktelecom.ssolib.model;

import java.io.Serializable;

/**
 * 세션 정보 데이터 구조체
 */
public class SessionData implements Serializable {
	private String sessionToken;
	private String sessionKey;
	private String userKey;
	private String deviceToken;
	private String serviceKey;
	
	/**
	 * 세션 토큰 Getter
	 * @return 세션 토큰 
	 */
	public String getSessionToken(){
		return this.sessionToken;
	}
	/**
	 * 세션 토큰 Setter
	 * @param sessionToken 세션 토큰
	 */
	public void setSessionToken(String sessionToken){
		this.sessionToken = sessionToken;
	}
	/**
	 * session key Getter
	 * @return session key
	 */
	public String getSessionKey(){
		return this.sessionKey;
	}
	/**
	 * session key Setter
	 * @param sessionKey session key
	 */
	public void setSessionKey(String sessionKey){
		this.sessionKey = sessionKey;
	}
	
	/**
	 * user key Getter
	 * @return user key
	 */
	public String getUserKey(){
		return this.userKey;
	}
	/**
	 * user key Setter
	 * @param userKey user key
	 */
	public void setUserKey(String userKey){
		this.userKey = userKey;
	}

	/**
	 * 단말 토큰 Getter
	 * @return 단말 토큰  
	 */
	public String getDeviceToken(){
		return this.deviceToken;
	}
	/**
	 * 단말 토큰 Setter
	 * @param deviceToken 단말 토큰
	 */
	public void setDeviceToken(String deviceToken){
		this.deviceToken = deviceToken;
	}

	/**
	 * 서비스 키 Getter
	 * @return 서비스 키
	 */
	public String getServiceKey(){
		return this.serviceKey;
	}
	/**
	 * 서비스 키 Setter
	 * @param serviceKey 서비스 키
	 */
	public void setServiceKey(String serviceKey){
		this.serviceKey = serviceKey;
	}
}
