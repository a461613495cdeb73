/*
 * Builds the URL, headers and body of one server call. The caller first sets the secured flag with
 * updateSecuredFlag and the widget flag with setWidget. selectHost then picks the host, port
 * suffix and command URL for the current step. makeServerUrl joins these into scheme, host, port,
 * optional /widget and /secured, command path, "/v1.0" and an optional query. getHeaders and
 * makeRequestData fill headers and body for that same step, through the subclass hooks
 * makeGetMethodData and makeRequestBodyData. The encryption helpers wrap request JSON as an
 * "encoding" value of the form "algorithm;cipher". The Gson instance built at construction applies
 * the Y/N, integer and string rules.
 */
package com.skt.core.serverinterface.protocol;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.app.ApplicationCore;
import com.skt.core.benefit.AesCipher;
import com.skt.core.benefit.CryptoUtil;
import com.skt.core.benefit.HttpHeaders;
import com.skt.core.benefit.RsaKeyManager;
import com.skt.core.callback.ResultListener;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.widget.WidgetMiscellaneousData;
import com.skt.core.session.SessionState;
import com.urbanairship.UAirship;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TLIFE 서버용 프로토콜 관리 클래스
 * 각 요청에 맞게 상속받아 구현한다.
 */
public class ProtocolTlife extends Protocol {

	/**
	 * Set by updateSecuredFlag. It is read by makeServerUrl to add "/secured" and to encrypt GET
	 * queries, and by setHeaderProperties to add session token headers and to decide whether a
	 * missing channel ID clears all headers.
	 */
	protected boolean secured = false;
	/**
	 * When true, three things change. Host selection uses the widget table, the URL gains
	 * "/widget", and headers carry the widget signature instead of session tokens.
	 */
	protected boolean widget = false;

	/**
	 * Built once in the constructor by initSerializers.
	 */
	protected Gson gson = null;
	protected Map<String, Object> serializers = new HashMap<String, Object>();

	/**
	 * Set in step 0 host selection: ":443" with https, otherwise empty; step 4 clears it. It goes
	 * right after the host in the URL.
	 */
	private String portSuffix = "";

	/**
	 * initSerializers runs even when the parent constructor left listener and context null.
	 */
	public ProtocolTlife(ResultListener oListener, Context oContext) {
		super(oListener, oContext);
		Logger.verbose(">> ProtocolTlife()");
		initSerializers();
	}

	public boolean isSecured() {
		return secured;
	}

	/**
	 * Auth level 1 is always secured. Level 2 is secured only when the policy manager reports a
	 * non-guest user. Every other level is unsecured. If getExistingInstance throws
	 * IllegalAccessException, isLogin stays false, so a level 2 command goes out unsecured.
	 */
	public void updateSecuredFlag( final Commands.Command commandId ) {

		boolean isLogin = false;
		try {
			isLogin = !PolicyManager.getExistingInstance().isGuest();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		if (commandId.getAuthLevel() == 1) {
			// 항상 보안 통신
			secured = true;
		}
		else if( commandId.getAuthLevel() == 2 && isLogin ) {
			// 로그인 상태에서만 보안 통신
			secured = true;
		}
		else {
			secured = false;
		}

	}

	public boolean isWidget() {
		return widget;
	}

	public void setWidget(boolean widget) {
		this.widget = widget;
	}

	/**
	 * Step -1 becomes 0 first, so a fresh protocol always takes a host from the step 0 table. The
	 * https flag is read before the branch so both host tables see the same value.
	 */
	protected void selectHost( String strContext ) {
		if ( -1 == getStep() ) {
			setStep( 0 );
		}

		boolean bHttps = isSecretHttp();

		if( isWidget() == true ) {
			selectWidgetHost( strContext , bHttps );
		}else {
			selectTlifeHost( strContext , bHttps );
		}

	}
	
	/**
	 * Step 0 picks the IP host when useIpHost is set, otherwise the dev, staging or production
	 * host. Step 4 switches to the streaming host, clears portSuffix and leaves secretHttp as it
	 * is. In every step the command URL becomes strContext.
	 */
	private void selectTlifeHost( String strContext , boolean bHttps ) {
		// 처리하지 않는 STEP에서는 기존 host를 유지한다.
		String strHost = getHostUrl();
		// A step other than 0 or 4 also leaves portSuffix at its last value, so a later
		// makeServerUrl keeps the earlier ":443" or empty suffix.
		switch( getStep() )
		{
			case 0:
			{
				// isDev is tested before isStg, so if both flags are set the dev host is used.
				if(AppConfig.useIpHost == false) {
					if(AppConfig.isDev) {
						if( bHttps ) {
							setSecretHttp(true);
							strHost = ServerHosts.devOnlineHost;
							portSuffix = ":443";
						} else {
							strHost = ServerHosts.devOnlineHost;
							portSuffix = "";
						}
					} else if (AppConfig.isStg) {

						if (bHttps) {
							setSecretHttp(true);
							strHost = ServerHosts.stgOnlineHost;
							portSuffix = ":443";
						} else {
							strHost = ServerHosts.stgOnlineHost;
							portSuffix = "";
						}
					} else {

						if (bHttps) {
							setSecretHttp(true);
							strHost = ServerHosts.onlineHost;
							portSuffix = ":443";
						} else {
							strHost = ServerHosts.onlineHost;
							portSuffix = "";
						}
					}
				} else {
					if( bHttps ) {
						setSecretHttp( true );
						// The IP branch takes ServerHosts.defaultHost, a public static field that
						// other code can reassign before this runs.
						strHost = ServerHosts.defaultHost;
						portSuffix = ":443";
						Logger.verbose("IP>>>>>>>>>>" + ServerHosts.defaultHost);
					} else {
						strHost = ServerHosts.defaultHost;
						portSuffix = "";
						Logger.verbose("IP>>>>>>>>>>" + ServerHosts.defaultHost);
					}
				}
				
				break;
			}
			case 4 :
			{
				if (AppConfig.isStg || AppConfig.isDev) {
					strHost = "streaming-api.service.example/was";
				} else {
					// 운영
					strHost = "streaming-api.service.example/was";
				}
				portSuffix = "";

				break;
			}
			default:
			{
				break;
			}
		}
		setHostUrl( strHost );
		setCommandUrl( strContext );
	}

	/**
	 * Only step 0 is handled. For step 4 or any other step the widget keeps its current host and
	 * portSuffix and does not switch to the streaming host. The command URL is still replaced with
	 * strContext.
	 */
	private void selectWidgetHost( final String strContext , final boolean bHttps ) {
		// 처리하지 않는 STEP에서는 기존 host를 유지한다.
		String strHost = getHostUrl();
		switch ( getStep() ) {
			case 0: {
				if( AppConfig.useWidgetIp == false ) {
					if (AppConfig.isDev) {
						if ( bHttps ) {
							setSecretHttp( true );
							strHost = "dev-inbound.service.example";
							portSuffix = ":443";
						} else {
							strHost = "dev-inbound.service.example";
							portSuffix = "";
						}
					} else if (AppConfig.isStg) {

						if ( bHttps ) {
							setSecretHttp( true );
							strHost = "stg-inbound.service.example";
							portSuffix = ":443";
						} else {
							strHost = "stg-inbound.service.example";
							portSuffix = "";
						}
					} else {

						if ( bHttps ) {
							setSecretHttp( true );
							strHost = "inbound.service.example";
							portSuffix = ":443";
						} else {
							strHost = "inbound.service.example";
							portSuffix = "";
						}
					}
				}
				else {
					if(AppConfig.useWidgetIp == true) {
						if( bHttps ) {
							setSecretHttp( true );
							strHost = "203.0.113.10";
							portSuffix = ":443";
							Logger.verbose( "Widget_IP>>>>>>>>>>" + "203.0.113.10" );
						} else {
							strHost = "203.0.113.10";
							portSuffix = "";
							Logger.verbose( "Widget_IP>>>>>>>>>>" + "203.0.113.10" );
						}
					}
				}

				break;
			}
			default: {
				break;
			}
		}
		setHostUrl( strHost );
		setCommandUrl( strContext );
	}
	
	/**
	 * A hook for subclasses to write a JSON object string of GET parameters. It is called only
	 * from makeServerUrl when getMethod is true. If nothing is written, no query is added.
	 */
	protected void makeGetMethodData(StringBuilder strReqField) {
		Logger.verbose(">> makeGETMethodData()");
	}
	
	/**
	 * Headers are written in a fixed order. First come the common JSON and device headers. Session
	 * token headers follow for secured non-widget calls, then the OIDC verify overrides, then the
	 * widget signature headers, and last the push channel ID. Because the channel check at the end
	 * may clear everything, it must stay last.
	 */
	private void setHeaderProperties() {
		Logger.verbose(">> setHeaderPropertiesForTlifeServer()");
		String widgetAccessKey = "";

		if ( AppConfig.isStg ) {
			widgetAccessKey = "YOUR_STG_WIDGET_ACCESS_KEY";
		} else if ( AppConfig.isDev ) {
			widgetAccessKey = "YOUR_DEV_WIDGET_ACCESS_KEY";
		} else {
			widgetAccessKey = "YOUR_WIDGET_ACCESS_KEY";
		}

		headers.setProperty( "Accept", HttpHeaders.getJsonContentType() );
		headers.setProperty( "Content-Type", HttpHeaders.getJsonContentTypeUtf8() );
		headers.setProperty( "User-Agent", HttpHeaders.getUserAgentHeader( context ) );
		headers.setProperty( "tlf2-device-identity", HttpHeaders.getUuidHeader( context ) );
		headers.setProperty( "tlf2-device-info", HttpHeaders.getModelInfoHeader( context ) );
		headers.setProperty( "tlf2-network-info", HttpHeaders.getOperatorHeader( context ) );
		// Reads the token index, ID token, state and login type from the shared SessionState. The
		// login type is "M" when the verified user is an MDN user and "T" otherwise.
		if ( isSecured() == true && isWidget() == false ) {

			headers.setProperty( "tlf2-auth-access-token-index", SessionState.getInstance().getTidDeviceId() );
			headers.setProperty( "tlf2-auth-access-token", SessionState.getInstance().getOidcResponseData().getIdToken() );
			headers.setProperty( "tlf2-auth-access-state", SessionState.getInstance().getOidcResponseData().getState() );
			headers.setProperty( "tlf2-auth-login-type", SessionState.getInstance().getOidcVerifyData().isMdnUser() ? "M" : "T" );
		}

		// The OIDC verify command gets the ID token and state even when it is not secured. If it
		// is secured, the same values are written again.
		if ( getCommandId() == Commands.Command.TLIFE_USR_OIDC_VERIFY.getCommandId() ) {
			headers.setProperty( "tlf2-auth-access-token", SessionState.getInstance().getOidcResponseData().getIdToken() );
			headers.setProperty( "tlf2-auth-access-state", SessionState.getInstance().getOidcResponseData().getState() );
		}

		if(isWidget() == true) {
			// One timestamp feeds both the signature and the timestamp header, so the two describe
			// the same instant.
			String strTime = String.valueOf( System.currentTimeMillis() );
			headers.setProperty("tlf2-auth-access-key"  , widgetAccessKey);
			headers.setProperty("tlf2-auth-access-token", CryptoUtil.createWidgetSignature(strTime));
			headers.setProperty("tlf2-auth-timestamp"    , strTime);
		}

		Logger.info("auth-app-id : " + UAirship.shared().getPushManager().getChannelId());

		// The current push channel ID is compared with the one saved under "auth_channel_id" in
		// the "member" preferences.
		String strChannelId = UAirship.shared().getPushManager().getChannelId();
		PrefsStore store = PrefsStore.getNamedInstance( ApplicationCore.getContext(), "member" );
		String strSavedChannelId = store.getString( "auth_channel_id", "" );

		// 채널 ID가 아직 없으면 최대 3회 재시도한다.
		if (TextUtils.isEmpty( strSavedChannelId ) == true && TextUtils.isEmpty( strChannelId ) == true )  {
			int nRetry = 3;
			// Each retry sleeps one second on the calling thread, so a missing ID can block this
			// call for about three seconds.
			for( int i=0; i<nRetry; i++ ){
				try {
					Thread.sleep( 1000 );
				} catch ( InterruptedException e ) {
					e.printStackTrace();
				}
				strChannelId = UAirship.shared().getPushManager().getChannelId();
				if( TextUtils.isEmpty(strChannelId) == false ) {
					break;
				}
			}
		}

		if( TextUtils.isEmpty( strSavedChannelId ) == true && TextUtils.isEmpty( strChannelId ) == true &&
				( ( isSecured() == true ) || getCommandId() == Commands.Command.TLIFE_USR_OIDC_VERIFY.getCommandId() ) ) {

			// 채널 ID, 보안 통신 둘다 Null인 경우는 에러임
			headers.clear();

		} else {
			// 저장된 채널 ID가 없는 경우는 저장만 하다.
			if ( TextUtils.isEmpty( strSavedChannelId ) == true && TextUtils.isEmpty( strChannelId ) == false ) {
				store.putString( "auth_channel_id", strChannelId );

				strSavedChannelId = strChannelId;
			}

			if ( TextUtils.isEmpty( strSavedChannelId ) == false && TextUtils.isEmpty( strChannelId ) == false && strChannelId != strSavedChannelId ) {
				store.putString( "auth_channel_id", strChannelId );

				// 저장된 채널 ID를 체크해서 채널 ID가 변경된 경우는 update 한다.
				strSavedChannelId = strChannelId;
			}

			// The live ID wins over the saved one. For example, a live ID that is empty with a
			// saved "abc" sends "abc"; a live "xyz" sends "xyz".
			String strCheckedChannelId = TextUtils.isEmpty( strChannelId ) == true ? strSavedChannelId : strChannelId;
			Logger.debug( ">> Channel ID : " + strCheckedChannelId + " Saved Channel ID : " + strSavedChannelId );

			if ( TextUtils.isEmpty( strCheckedChannelId ) == false ) {
				headers.setProperty( "tlf2-auth-app-id", strCheckedChannelId );
			}
		}
	}

	/**
	 * Used for step 4. It only sets Accept, and headers from earlier calls on this object remain,
	 * since nothing clears them here.
	 */
	private void setJsonHeaders() {
		headers.setProperty( "Accept", "application/json" );
	}

	@Override
	public String makeServerUrl() {
		Logger.verbose(">> makeServerUrl()");
		StringBuilder strServerUrl = new StringBuilder();
		if (isSecretHttp()) {
			strServerUrl.append( "https://" );
		} else {
			strServerUrl.append( "http://" );
		}
		strServerUrl.append( getHostUrl() );
		
		// Secret Http and Port Number
		if ( TextUtils.isEmpty( portSuffix ) == false ) {
			strServerUrl.append(portSuffix);
		}
		
		if(isWidget() == true) {
			strServerUrl.append("/widget");
		}

		if ( isSecured() == true ) {
			strServerUrl.append("/secured");
		}
		
		strServerUrl.append(getCommandUrl());
		strServerUrl.append( "/v1.0" );
		
		// Get Method 방식인 경우 Data를 URL로 증가
		if (isGetMethod() == true ) {
			StringBuilder getData = new StringBuilder();
			makeGetMethodData( getData );
			// Empty GET data returns the plain URL. Secured calls fold all parameters into one
			// encrypted "encoding" parameter. Unsecured calls add each JSON key as its own
			// parameter.
			if ( getData.length() > 0 ) {
				if ( isSecured() == true ) {
					return getEncUrlForMethodGet( strServerUrl.toString(), getData.toString() );
				} else {
					return appendJsonParams( strServerUrl.toString(), getData.toString() );
				}
			}
		}

		return strServerUrl.toString();
	}

	@Override
	public Properties getHeaders() {
		Logger.verbose(">> makeHeaderData()");
		if ( headers == null ) {
			headers = new Properties();
		}
		
		// Step 0 rebuilds the full header set on every call, including the channel ID lookup and
		// its possible retries. Step 4 adds only Accept. Any other step, including -1 before host
		// selection, returns the headers unchanged.
		switch ( getStep() )
		{
			case 0:
				setHeaderProperties();
				break;

			case 4:
				setJsonHeaders();
				break;
		}
		return super.getHeaders();
	}

	@Override
	public void makeRequestData(StringBuilder strReqField) {
		Logger.verbose( ">> makeRequestData()" );
		int nStep = getStep();
		// Only step 0 writes a body. This override does not call the parent, so fillDefaultField
		// does not run here.
		switch ( nStep ) {
			case 0:
				makeRequestBodyData( strReqField );
				break;
		}
	}

	/**
	 * Request할  Body Data생성
	 */
	protected void makeRequestBodyData( StringBuilder strReqField ) {
		Logger.verbose( ">> makeRequestBodyData()" );
	}

	/**
	 * 유저 식별키를 이용해서 암호화한 RequestJson String을 반환한다.
	 */
	protected String getEncReqJsonString( String strReqField ) {
		// Empty input returns "" with no wrapper. Otherwise the result is
		// {"encoding":"AES/CTR/NoPadding;" followed by the output of AesCipher.encryptWithHexKey,
		// keyed by the session's TidSeqNo, and then "}.
		Logger.verbose( ">> getEncReqJsonString()" );
		
		String strRet = "";
		
		if (TextUtils.isEmpty(strReqField) == true) {
			return strRet;
		}
		
		Logger.debug( "++ [request param] <== " + strReqField );
		StringBuilder strBuilder = new StringBuilder( "{\"encoding\":\"AES/CTR/NoPadding;" );
		String strEnc = AesCipher.encryptWithHexKey( strReqField, SessionState.getInstance().getTidSeqNo() );
		strBuilder.append( strEnc );
		strBuilder.append("\"}");
		strRet = strBuilder.toString();
		
		return strRet;
	}

	/**
	 * The algorithm name, key and IV all come from widgetMisc. The text is turned into bytes with
	 * the platform default charset, encrypted and hex-encoded. Any crypto exception is caught and
	 * "" is returned, discarding the partly built wrapper.
	 */
	protected String getEncWidgetReqJsonString( final String strReqField, final WidgetMiscellaneousData widgetMisc ) {
		Logger.verbose( ">> getEncReqJsonString()" );

		String strRet = "";

		if (TextUtils.isEmpty(strReqField) == true) {
			return strRet;
		}

		Logger.debug( "++ [request param] <== " + strReqField );
		StringBuilder strBuilder = new StringBuilder( "{\"encoding\":\"" + widgetMisc.getAlgorithm() + ";" );
		try {
			strBuilder.append( CryptoUtil.toHexString(CryptoUtil.encryptAes( strReqField.getBytes(), widgetMisc.getKey(), widgetMisc.getIv())) ).append( "\"}" );
			strRet = strBuilder.toString();
		} catch ( NoSuchAlgorithmException e ) {
			e.printStackTrace();
		} catch ( NoSuchPaddingException e ) {
			e.printStackTrace();
		} catch ( InvalidKeyException e ) {
			e.printStackTrace();
		} catch ( InvalidAlgorithmParameterException e ) {
			e.printStackTrace();
		} catch ( IllegalBlockSizeException e ) {
			e.printStackTrace();
		} catch ( BadPaddingException e ) {
			e.printStackTrace();
		}

		return strRet;
	}
	
	/**
	 * Example: {"a":"1 2","b":3} is turned into "a=1+2&b=3". Keys follow JSONObject's iteration
	 * order and values are URL-encoded. The whole string is then encrypted and sent as one
	 * "encoding" parameter. If the data is not valid JSON, the URL is returned without a query.
	 */
	private String getEncUrlForMethodGet(final String strUrl, final String strEncData) {
		Logger.verbose( ">> getEncUrlForMethdGet()" );
		String strRet = strUrl;
		
		if (TextUtils.isEmpty( strEncData ) == false ) {
			final Uri.Builder uriBuilder = Uri.parse( strUrl ).buildUpon();

			try {
				StringBuilder encUrlParam = new StringBuilder();
				String strEncResult = "";
				JSONObject jsonObject = new JSONObject(strEncData);
				Iterator keys = jsonObject.keys();
				int nIndex = 0;
				while (keys.hasNext()) {
					String strKey = (String) keys.next();

					// Separators go only between pairs, so the string neither starts nor ends with
					// "&".
					if (nIndex > 0) {
						encUrlParam.append("&");
					}
					encUrlParam.append(strKey).append("=");
					String strValue = "";
					try {
						strValue = URLEncoder.encode(jsonObject.get(strKey).toString(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					encUrlParam.append(strValue);
					++nIndex;
				}
				strEncResult = encUrlParam.toString();

				Logger.debug("++ [request param] <== " + strEncResult);
				uriBuilder.appendQueryParameter("encoding", "AES/CTR/NoPadding;" + AesCipher.encryptWithHexKey(strEncResult, SessionState.getInstance().getTidSeqNo()));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			strRet = uriBuilder.build().toString();
		}

		return strRet;
	}
	
	/**
	 * Each top-level key becomes a plain query parameter holding the value's toString, so a nested
	 * object is sent as its JSON text. Uri.Builder does the encoding. Invalid JSON leaves the URL
	 * unchanged.
	 */
	private String appendJsonParams(final String strUrl, final String strData)
	{
		String strRet = strUrl;
		
		if (TextUtils.isEmpty( strData ) == false ) {
			final Uri.Builder uriBuilder = Uri.parse( strUrl ).buildUpon();
			
			try {
				JSONObject jsonObject = new JSONObject(strData);
				Iterator keys = jsonObject.keys();
				while (keys.hasNext()) {
					String strKey = (String) keys.next();
					uriBuilder.appendQueryParameter(strKey, jsonObject.get(strKey).toString());
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			strRet = uriBuilder.build().toString();
		}
		
		return strRet;
	}
	
	/**
	 * RSA Public Key 전송
	 */
	protected String getRsaKey(RsaKeyManager oRsaUtility ) {
		// A missing key manager fails fast with a NullPointerException carrying this message.
		if (null == oRsaUtility) {
			throw new NullPointerException( "RSAUtility is null" );
		}
		
		return oRsaUtility.getPublicKey();
	}
	
	protected String encryptWithDeviceKey(final Context context, final String toEncrypt)
	{
		// A null context or empty input is only logged, and execution goes on to the encryption
		// call.
		if (null == context || TextUtils.isEmpty( toEncrypt )) {
			Logger.error(">> 필수 파라미터 오류 입니다.");
		}
		// The device MDN is the text encrypted; toEncrypt gives the key.
		String strMdn = DeviceInfo.getMdn( context );
		return AesCipher.encryptBase64( strMdn, toEncrypt );
	}
	
	protected String encryptString(final String toEncrypt, final String toKey )
	{
		if (TextUtils.isEmpty( toEncrypt ) || TextUtils.isEmpty( toKey )) {
			Logger.error(">> 필수 파라미터 오류 입니다.");
		}
		
		// toKey is passed first and toEncrypt second, the same argument order as
		// encryptWithDeviceKey uses, with toKey in the MDN's place. Empty arguments are only
		// logged.
		return AesCipher.encryptBase64( toKey, toEncrypt );
	}

	@Override
	public void dumpRequestField(String s) {
		super.dumpRequestField(s);
	}

	/**
	 * Gives the same "Y"/"N" mapping as BooleanSerializer for fields built by hand.
	 */
	protected String toYesNo(boolean b) {
		if (b) {
			return "Y";
		} else {
			return "N";
		}
	}

	/**
	 * Adapters are registered for both boxed and primitive types, so plain boolean and int fields
	 * also follow the Y/N and -1 rules. Strings read as "null" become "".
	 */
	private void initSerializers() {
		GsonBuilder builder = new GsonBuilder();
		// 커스텀 직렬화기 추가
		BooleanSerializer booleanSerializer = new BooleanSerializer();
		builder.registerTypeAdapter( Boolean.class, booleanSerializer );
		builder.registerTypeAdapter( Boolean.TYPE, booleanSerializer );

		IntegerSerializer integerSerializer = new IntegerSerializer();
		builder.registerTypeAdapter( Integer.class, integerSerializer );
		builder.registerTypeAdapter( Integer.TYPE, integerSerializer );

		builder.registerTypeAdapter( String.class, new StringSerializer() );

		gson = builder.create();
	}


}
