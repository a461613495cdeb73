package tid.sktelecom.ssolib.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import tid.sktelecom.ssolib.common.SsoConstants;

/**
 * 로그인 요청 시 서버에 전달하는 데이터 구조체 
 */
public class LoginRequest extends JsonBaseModel {
	
	@SerializedName("client_type")
	private String clientType;
	
	@SerializedName("device_info")
	private DeviceInfo deviceInfo;
	
	@SerializedName("oidc")
	private HashMap<String, String> oidc;
	
	@SerializedName("body_data")
	private BodyData bodyData;

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	
	public void setOidc(HashMap<String, String> oidc){
		this.oidc = oidc;
	}
	
	public HashMap<String, String> getOidc(){
		return this.oidc;
	}

	public DeviceInfo getDeviceInfo() {
		if(deviceInfo == null)
			deviceInfo = new DeviceInfo();
		
		return this.deviceInfo;
	}
	
	public BodyData getBodyData(){
		if(bodyData == null)
			bodyData = new BodyData();
		
		return this.bodyData;
	}
	
	public class BodyData{
		@SerializedName("sso_session_id")
		private String ssoSessionId;
				
		@SerializedName("session_key")
		private String sessionKey;
	
		@SerializedName("user_device_name")
		private String userDeviceName;
		
		@SerializedName("login_id")
		private String loginId;
		
		@SerializedName("sso_token")
		private String ssoToken;
		
		@SerializedName("id")
		private String userId;
		
		@SerializedName("pw")
		private String pw;
		
		@SerializedName("kid")
		private String kid;
		
		@SerializedName("service_type")
		private String serviceType;
		
		@SerializedName("use_type")
		private String useType;
		
		@SerializedName("sso_token_count")
		private String ssoTokenCount;
		
		@SerializedName("is_widget")
		private String isWidget;
		
		@SerializedName("sdk_version")
		private String sdkVersion;
		
		@SerializedName("local_auto_login_yn")
		private String localAutoLoginYn;
		
		@SerializedName("sso_login_id")
		private String ssoLoginId;
		
		@SerializedName("is_background")
		private String isBackground;
		
		@SerializedName("request_type")
		private String requestType;
		
		@SerializedName("sso_real_yn")
		private String realNameYn;
		
		@SerializedName("sso_refresh_yn")
		private String refreshYn;
		
		@SerializedName("auto_accept")
		private String autoAccept;
		
		public BodyData(){
			this.sdkVersion = SsoConstants.sdkVersion;
		}

		/**
		 * 서비스 키 조회
		 * @return 서비스 키
		 */
		public String getServiceType() {
			return this.serviceType;
		}
		/**
		 * 서비스 키 설정
		 * @param serviceType 서비스 키
		 */
		public void setServiceType(String serviceType) {
			this.serviceType =serviceType;
		}
		
		/**
		 * SSO 세션 아이디 조회
		 */
		public String getSsoSessionId() {
			return this.ssoSessionId;
		}
		/**
		 * SSO 세션 아이디 설정
		 */
		public void setSsoSessionId(String ssoSessionId) {
			this.ssoSessionId =ssoSessionId;
		}
		
		/**
		 * SSO 토큰 조회
		 */
		public String getSsoToken() {
			return this.ssoToken;
		}
		/**
		 * SSO 토큰 설정
		 */
		public void setSsoToken(String ssoToken) {
			this.ssoToken =ssoToken;
		}
		
		/**
		 * 서비스 세션 키 조회
		 */
		public String getSessionKey() {
			return this.sessionKey;
		}
		/**
		 * 서비스 세션 키 설정
		 */
		public void setSessionKey(String sessionKey) {
			this.sessionKey =sessionKey;
		}
		
		/**
		 * 단말 닉네임 조회
		 */
		public String getUserDeviceName() {
			return this.userDeviceName;
		}
		
		/**
		 * 사용자 아이디 설정
		 */
		public void setUserId(String userId) {
			this.userId = userId;
		}
		
		/**
		 * 계정정보 조회
		 */
		public String getLoginId() {
			return this.loginId;
		}
		
		/**
		 * 계정 비밀번호 설정
		 */
		public void setPw(String pw) {
			this.pw = pw;
		}
		
		/**
		 * kid 조회
		 */
		public String getKid() {
			return this.kid;
		}
		
		/**
		 * 단말 닉네임 설정
		 */
		public void setUserDeviceName(String userDeviceName) {
			this.userDeviceName = userDeviceName;
		}
		
		/**
		 * SSO 로그인 아이디 설정
		 */
		public void setSsoLoginId(String ssoLoginId){
			this.ssoLoginId = ssoLoginId;
		}
		
		/**
		 * 로그인 아이디 설정
		 */
		public void setLoginId(String loginId){
			this.loginId = loginId;
		}
		
		/**
		 * kid 설정
		 */
		public void setKid(String kid){
			this.kid = kid;
		}
		
		/**
		 * 서비스 유형 설정
		 */
		public void setUseType(String useType){
			this.useType = useType;
		}
		
		/**
		 * SSO 토큰 개수 설정
		 */
		public void setSsoTokenCount(String ssoTokenCount){
			this.ssoTokenCount = ssoTokenCount;
		}
		
		/**
		 * 위젯 실행 여부
		 */
		public void setIsWidget(String isWidget){
			this.isWidget = isWidget;
		}

		/**
		 * 로컬로그인 유지 여부
		 */
		public void setLocalAutoLoginYn(String localAutoLoginYn) {
			this.localAutoLoginYn = localAutoLoginYn;
		}

		/**
		 * 백그라운드 실행 여부
		 */
		public void setIsBackground(String isBackground) {
			this.isBackground = isBackground;
		}

		/**
		 * SSO 로그인 아이디 조회
		 */
		public String getSsoLoginId() {
			return this.ssoLoginId;
		}

		/**
		 * 요청 유형 설정
		 */
		public void setRequestType(String requestType) {
			this.requestType = requestType;
		}

		/**
		 * 실명 여부 설정
		 */
		public void setRealNameYn(String realNameYn) {
			this.realNameYn = realNameYn;
		}

		/**
		 * 토큰 갱신 여부 설정
		 */
		public void setRefreshYn(String refreshYn) {
			this.refreshYn = refreshYn;
		}

		/**
		 * 자동 동의 여부 설정
		 */
		public void setAutoAccept(String autoAccept) {
			this.autoAccept = autoAccept;
		}
	}
	
	/**
	 * 단말 정보 데이터 모델
	 */
	public class DeviceInfo{
		@SerializedName("device_id")
		private String deviceId;
		
		@SerializedName("imei")
		private String imei;
		
		@SerializedName("app_name")
		private String appName;
		
		@SerializedName("package_name")
		private String packageName;
		
		/**
		 * 단말 기기 고유 아이디 조회
		 */
		public String getDeviceId(){
			return this.deviceId;
		}
		
		/**
		 * IMEI값 설정
		 */
		public void setImei(String imei){
			this.imei = imei;
		}
		
		/**
		 * 어플리케이션(패키지 명) 조회
		 */
		public String getAppName(){
			return this.appName;
		}
		
		/**
		 * 단말 기기 고유 아이디 설정
		 */
		public void setDeviceId(String deviceId){
			this.deviceId = deviceId;
		}
		
		/**
		 * 어플리케이션 명 (패키지 명) 설정
		 */
		public void setAppName(String appName){
			this.appName = appName;
		}
		
		/**
		 * 패키지 명 설정
		 */
		public void setPackageName(String packageName){
			this.packageName = packageName;
		}
	}
}
