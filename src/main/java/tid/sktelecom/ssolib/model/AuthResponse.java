/*
 * Holds a server reply parsed by Gson through the SerializedName keys. The keys cover the kid and
 * RSA key parts, error fields, a validation flag, the app package list, a visibility type and
 * per-channel data. The nested SsoTokenSet carries the login, session and token fields. Getters
 * return the fields as parsed, and a field stays null when its key is missing from the JSON,
 * except for channel data.
 */
package tid.sktelecom.ssolib.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * 서버로부터 받는 응답 데이터 구조체
 */
public class AuthResponse extends JsonBaseModel {
	@SerializedName("kid")
	private String kid;
	
	@SerializedName("sso_token_set")
	private SsoTokenSet  ssoTokenSet;
	
	/**
	 * The JSON keys "e" and "n" fill the public exponent and the modulus as strings, and they are
	 * returned unchanged.
	 */
	@SerializedName("e")
	private String publicExponent;
	
	@SerializedName("n")
	private String modulus;
	
	@SerializedName("error")
	private String error;
	
	@SerializedName("error_description")
	private String errorDescription;
	
	@SerializedName("validate_yn")
	private String validateYn;
	
	/**
	 * getAppPkgList returns this same array, so changes a caller makes to it show up in this
	 * response.
	 */
	@SerializedName("app_pkg_list")
	private String[] appPkgList;
	
	@SerializedName("visible_type")
	private String visibleType;

	@SerializedName("channel_data")
	private HashMap<String,String> channelData;
	
	
	public String getKid() {
		return kid;
	}
	
	public String getPublicExponent(){
		return publicExponent;
	}

	public String getModulus(){
		return modulus;
	}
	
	public String getError() {
		return error;
	}

	public String getErrorDescription() {
		return errorDescription;
	}
	
	public String getValidateYn(){
		return validateYn;
	}
	
	public String[] getAppPkgList(){
		return appPkgList;
	}

	public SsoTokenSet getSsoTokenSet(){
		return this.ssoTokenSet;
	}

	/**
	 * Creates and stores an empty map when the reply had no channel_data. Callers therefore never
	 * get null, and entries they add stay on this instance.
	 */
	public HashMap<String, String> getChannelData(){
		if(this.channelData == null)
			this.channelData = new HashMap<String, String>();

		return this.channelData;
	}

	public String getVisibleType(){
		return visibleType;
	}

	/**
	 * An inner class, so each instance belongs to an AuthResponse. It maps the sso_token_set
	 * object, and its getters return the strings as parsed.
	 */
	public class SsoTokenSet{
		@SerializedName("sso_login_id")
		private String ssoLoginId;
		
		@SerializedName("sso_session_id")
		private String ssoSessionId;
		
		@SerializedName("sso_token")
		private String ssoToken;
		
		@SerializedName("sso_create_date")
		private String ssoCreateDate;
		
		@SerializedName("sso_real_yn")
		private String ssoRealYn;
		
		@SerializedName("create_date")
		private String createDate;

		@SerializedName("sso_refresh_yn")
		private String ssoRefreshYn;

		@SerializedName("local_auto_login_yn")
		private String localAutoLoginYn;

		public String getSsoLoginId(){
			return this.ssoLoginId;
		}

		public String getSsoSessionId(){
			return this.ssoSessionId;
		}
		
		public String getSsoToken(){
			return this.ssoToken;
		}

		public String getSsoCreateDate(){
			return this.ssoCreateDate;
		}

		public String getSsoRealYn(){
			return this.ssoRealYn;
		}

		public String getCreateDate(){
			return this.createDate;
		}

		public String getSsoRefreshYn() {
			return ssoRefreshYn;
		}

		public String getLocalAutoLoginYn() {
			return localAutoLoginYn;
		}
	}
}
