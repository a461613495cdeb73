package com.skt.core.serverinterface.sequence;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.app.ApplicationCore;
import com.skt.core.benefit.AesCipher;
import com.skt.core.benefit.RsaKeyManager;
import com.skt.core.policy.PolicyManager;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerInterface;
import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.RequestLifecycleListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.protocol.BooleanSerializer;
import com.skt.core.session.SessionState;

import java.lang.reflect.Type;

public abstract class InterfaceSequence implements com.skt.core.callback.ResultListener, RequestLifecycleListener {
	
	protected ServerInterface dataManager = null;
	// SharedData 관련 Class
	private PrefsStore memberPrefs = null;
	
	protected Gson gson = null; 

	/************************************************
	 * Service Control 공통 Logic
	 ************************************************/
	/**
	 * Application Context 확보
	 * @param ctx
	 */
	protected void makeInterfaceDataManager(Context ctx) {
		Logger.verbose(">> makeInterfaceDataManager()");
		if( null == dataManager ) {
			dataManager = ServerInterface.getInstance(ctx);
		}		
	}	

	/************************************************
	 * ResultListener, RequestLifecycleListener
	 ************************************************/
	@Override
	public void onResult(InterfaceData data, int progress) {
		// 예비 call back
	}

	@Override
	public void onProgress(int progress, int total) {
		// 예비 call back
	}
	
	@Override
	public void onFailure(Request<?> o) {
		// 예비 call back
	}

	/**
	 * InterfaceData 에서 parsing된  error_code, result_msg확인
	 * @param errorCode, 
	 * @param resultMsg
	 * @return true: 에러임, false: 에러아님
	 */
	protected boolean isError(int errorCode, String resultMsg) {
		Logger.verbose(">> isError()");
	
		// error code, err_msg 검증. 정상이면 false, 에러면 true return
		if( (0 != errorCode) ||
			( !"SUC_PROC_0000".equalsIgnoreCase(resultMsg) ) ) {	
			return true;
		}
		
		// 정상
		return false;
	}
	
	/**
	 * 요청의 ResultListener에 에러 결과 전달
	 * @param request
	 * @param interfaceData
	 */
	protected void notifyRequestError(BaseRequest request, InterfaceData interfaceData) {
		
		ServiceResult serviceResult = new ServiceResult();

		ResultListener resultListener = request.getResponse();
		if (resultListener != null) {
			serviceResult.setServerResult(request.getCommand());
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			serviceResult.setStatusCode(1);
			serviceResult.setCode(interfaceData.getErrorCode());
			serviceResult.setMessage(interfaceData.getResultMsg());
			
			resultListener.onError(serviceResult);
		}
	}
	
	/**********************************************
	 * SharedPreferences 관련
	 **********************************************/
	/**
	 * RSA에 encryption된 keyIndex, AesKey 값을 decryption하여 TidSeqNo에 저장 
	 * @param ctx
	 * @param keyIndex
	 * @param encryptedAesKey
	 */
	protected void saveAesKeyAndKeyIndex(Context ctx, String keyIndex, String encryptedAesKey) {
		Logger.verbose(">> saveAesKeyAndKeyIndex()");
		
		Logger.info("keyIndex : " + keyIndex);

		// 1. Private Key를 이용해서  RSA 방식으로  aesKey를 decryption			
		String strAesKey = RsaKeyManager.getInstance(ctx).decrypt(encryptedAesKey);

		// 2. SessionState에 세팅	
		// 1) TidSeqNo : AES256 Encryption Key값
		// 2) TidDeviceId : private key seq no
		SessionState.getInstance().setTidSeqNo(strAesKey);
		SessionState.getInstance().setTidDeviceId(keyIndex);
	}	

	/**
	 * SharedPref에서 AutoLogin값 가져오기
	 * @param ctx
	 * @return
	 */
	protected boolean isAutoLogin(Context ctx) {
		
		// Local 저장소에서 데이터 가져오기
		PrefsStore memberPrefs = PrefsStore.getNamedInstance(ctx, "member");
		boolean isAutoLogin = memberPrefs.getBoolean("auto_login", false);
		Logger.verbose(">> isAutoLogin : " + isAutoLogin);

		return isAutoLogin;
	}
	
	/**
	 * Sherd Pref 값 저장  
	 * @param ctx
	 * @param autoLoginType
	 * @param autoLoginId
	 */
	protected void saveSharedPrefData(Context ctx, String autoLoginType,
			String autoLoginId) {
		Logger.verbose(">> saveSherdPrefData() : " + autoLoginType);

		// Local 저장소에서 데이터 가져오기
		PrefsStore memberPrefs = PrefsStore.getNamedInstance(ctx, "member");
		if( !TextUtils.isEmpty(autoLoginType) ) {
			if( "TID".equalsIgnoreCase(autoLoginType) || "Y".equalsIgnoreCase(autoLoginType)) {
				// [AutoLogin 활성화]
				memberPrefs.putBoolean("auto_login", true);
				// [AutoLogin 유형 세팅] - TID,
				memberPrefs.putString("auto_login_type",
						"TID");
			} else if( "MDN".equalsIgnoreCase(autoLoginType) ) {
				// [AutoLogin 활성화]
				memberPrefs.putBoolean("auto_login", true);
				// [AutoLogin 유형 세팅] - MDN
				memberPrefs.putString("auto_login_type",
						"MDN");
			}
		}
		
		if( !TextUtils.isEmpty(autoLoginId) ) {	
			//[AutoLogin Id 설정] - 암호화된 데이터 내부 스토리지에 저장
			setEncryptedAutoLoginId(autoLoginId);
		}
	}
	/*
	 * Auto Login Id를 암호화하여 저장 
	 */
	private void setEncryptedAutoLoginId(String autoLoginId) {
		PrefsStore tlifePrefs = null;
		String encryptId;	
		tlifePrefs = PrefsStore.getNamedInstance(ApplicationCore.getContext(), "member");

		//[AutoLogin Id 설정] - 암호화된 데이터 별도 내부 스토리지에 저장
		tlifePrefs.putString("auto_login_id", "");
		encryptId = AesCipher.encryptBase64(autoLoginId,  AesCipher.getNumericSegment(DeviceInfo.getApiLevelNumber()));		
		Logger.debug("setEncryptedAutoLoginId - strId : " +  autoLoginId + " strEncyptId : " + encryptId + " sdk_int=" + DeviceInfo.getApiLevelNumber());
		tlifePrefs.putString("encrypted_auto_login_id", encryptId);
	}
	/*
	 * 저장된 값을 꺼내서 decrypt 함 
	 */
	protected String getAutoLoginId()	{
		String strId = null;
		String decryptId = null;
		PrefsStore tlifePrefs = null;
		
		// 내부 스토리지에 데이터 가져오기
		tlifePrefs = PrefsStore.getNamedInstance(ApplicationCore.getContext(), "member");
		strId = tlifePrefs.getString("auto_login_id", "");
		Logger.debug(">> getAutoLoginId() old id : " + strId);
		if( TextUtils.isEmpty(strId) ) {
			// 암호화된 AutoLogin Id 가져오기
			decryptId = tlifePrefs.getString("encrypted_auto_login_id", "");
			if( !TextUtils.isEmpty(decryptId) ) {
				strId = AesCipher.decryptBase64(decryptId,  AesCipher.getNumericSegment(DeviceInfo.getApiLevelNumber()));
			}
			Logger.debug( "strId : " + strId + ", decryptId : " + decryptId );
		}
		
		return strId;
	}
	
	
	
	/**
	 * Sherd Pref 값 MDN 번호 저장  
	 * @param ctx
	 * @param tlifeMdn
	 */
	protected void saveBeforeLoginMdn(Context ctx, String tlifeMdn) {
		Logger.verbose(">> saveSherdPrefMdnData()");

		// Local 저장소에서 데이터 가져오기
		PrefsStore memberPrefs = PrefsStore.getNamedInstance(ctx, "member");
		if( !TextUtils.isEmpty(tlifeMdn) ) {
			// [로그인 전 MDN 저장]
			memberPrefs.putString("before_login_mdn", tlifeMdn);
		}
	}	
	
	/**
	 * 위젯용 가입 여부 Sherd Pref 값 저장  
	 * @param ctx
	 */
	protected void saveSignupDataForWidget(Context ctx) {
		Logger.verbose(">> saveSherdPrefSigupDataForWidget()");

		// Local 저장소에서 데이터 가져오기
		PrefsStore memberPrefs = PrefsStore.getNamedInstance(ctx, "SHARED_PREF_NAME_WIDGET");

		// [가입 여부 세팅]
		memberPrefs.putBoolean("app_signup_yn", true);
	}
	
	/**
	 * gson 생성.. 
	 * Boolean 값을 BooleanSerializer로 처리하도록 등록
	 */
	protected void initGson() {
		// gson 초기화
		GsonBuilder gsonBuilder = new GsonBuilder();
		
		Type bootType = Boolean.class;
		BooleanSerializer bootSer = new BooleanSerializer();
		gsonBuilder.registerTypeAdapter(bootType, bootSer);		// gson 에 사용자 정의 Serializer 설치 
		bootType = boolean.class;
		gsonBuilder.registerTypeAdapter(bootType, bootSer);
		
		gson = gsonBuilder.create();
	}
	
    /**
     * oidc verify 결과값을 PolicyManager에 저장.
     * @param loginOidcVerifyData
    */
    protected void saveLoginOidcVerifyData(LoginOidcVerifyData loginOidcVerifyData) {
    	PolicyManager policyManager = null;
    	try {
        	// 기존 policyManager 가져오기
	    	policyManager = PolicyManager.getExistingInstance();
	    } catch(IllegalAccessException e){
	        e.printStackTrace();
	        PolicyManager.getInstance(loginOidcVerifyData);
		}

    	// 기존에 현재 정책이 적용되었던 상태이면, 새정책 적용을 위해 기존 정책 해제 필요
		if(policyManager != null) {
  			// policyManager 해제
      		PolicyManager.release();
      		// policyManager 새로 만들기
      		PolicyManager.getInstance(loginOidcVerifyData);
   		}
	}
    
    /**
     * 로그인전에 저장된 MDN 삭제
     * @param ctx
	 */
	protected void clearBeforeLoginMdn(Context ctx) {
		Logger.verbose(">> clearBeforeLoginMdn()");
		PrefsStore memberSharedPref = PrefsStore.getNamedInstance(ctx, "member");
		memberSharedPref.putString("before_login_mdn", "");
	}

    /**
     * 로그인전에 저장된 MDN 조회
     * @param ctx
     * @return
	 */
	protected String getBeforeLoginMdn(Context ctx) {
		Logger.verbose(">> checkBeforeLoginMdn()");
		PrefsStore memberSharedPref = PrefsStore.getNamedInstance(ctx, "member");
		return (memberSharedPref.getString("before_login_mdn", ""));
	}
	
    /**
     * 로그인전에 MDN 과 현재 로그인한 MDN이 같은지 확인함.
     * @param ctx
     * @return
	 */
	protected boolean isBeforeLoginMdnSame(Context ctx, String beforeLoginMdn) {
		Logger.verbose(">> isBeforeLoginMdnSame()");
		String curEncryptMdn = (RsaKeyManager.getInstance(ctx)).getPublicKey();
		String decryptMdn = "";
		boolean isSame = false;
		if (!TextUtils.isEmpty(beforeLoginMdn)) {
			decryptMdn = AesCipher.decryptBase64(beforeLoginMdn, curEncryptMdn);
		}

		Logger.info(">> decryptMdn : " + decryptMdn);
		if (TextUtils.isEmpty(decryptMdn)) {
			isSame = false;
		} else {
			isSame =  (decryptMdn.equalsIgnoreCase(DeviceInfo.getMdn(ctx)));
		}
		return isSame;
	}
	
	/**
	 * OIDC verify 에러 처리
	 */
	protected void handleOidcVerifyError(BaseRequest request) {
		
	 	// 에러 세팅
		LoginOidcVerifyData loginOidcVerifyData = new LoginOidcVerifyData();
		loginOidcVerifyData.setErrorCode("ERR_CUS_0013");

		// Policy Manager에 최종 Login OidcVerify Data 저장
		saveLoginOidcVerifyData(loginOidcVerifyData);

		// 에러 결과 전달
		notifyRequestError(request, loginOidcVerifyData);
	}
	
    /**
     * 서버에서 내려온 OIDC 정보를 SessionState 저장.
     * @param oidcResponseData
    */
	protected void saveOidcInformation(OidcResponseData oidcResponseData) {
		Logger.verbose(">> saveOidcInformation()");

		// SessionState에 OIDC 정보 세팅
		SessionState.getInstance().setOidcResponseData(oidcResponseData);
	}
	
    /**
     * 자동로그인정보를 삭제함..
     */
    protected void removeAutoLoginData(boolean duResetNeed) {
    	Logger.verbose(">> removeSharedPrefAutoLoginData()");

    	// Local 저장소에서 데이터 가져오기
		PrefsStore memberPrefs = PrefsStore.getNamedInstance(ApplicationCore.getContext(), "member");
		// [AutoLogin 비활성화]
		memberPrefs.putBoolean("auto_login", false);
		// [AutoLogin 유형 초기화]
		memberPrefs.putString("auto_login_type", "");
		// [AutoLogin Id 초기화]
		memberPrefs.putString("auto_login_id", "");	//old data delete
		memberPrefs.putString("encrypted_auto_login_id", "");
		
		if (duResetNeed == true) {
			//로그인전에 MDN도 리셋..
			memberPrefs.putString("before_login_mdn", "");
		}
    }
}
