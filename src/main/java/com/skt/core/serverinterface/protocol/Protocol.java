/*
 * Base type for one server request. It holds the result listener, the application context, a
 * command id, host and command URLs, the https and GET flags, request headers and device fields.
 * Subclasses override makeRequestData, makeServerUrl and makeInterfaceData. The base versions only
 * read device info, or return null. The step starts at -1 and tells subclasses which stage of the
 * call they are building. Callers read the finished URL, headers and body back through the
 * getters.
 */
package com.skt.core.serverinterface.protocol;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.benefit.ProtocolNames;
import com.skt.core.benefit.UnknownProtocolName;
import com.skt.core.callback.ResultListener;
import com.skt.core.experttest.ExpertTestStore;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;

import java.util.Properties;

/**
 * 프로토콜 관리 클래스 TLIFE의 해당 클래스들이 상속받아 구현한다.
 */
public class Protocol {
	/**
	 * 프로토콜 결과 리스너
	 */
	protected ResultListener listener = null;

	/**
	 * Application의 컨텍스트
	 */
	protected Context context = null;
	/**
	 * 사용 가능여부
	 */
	private boolean enabled = false;
	/**
	 * 프로토콜 커멘드 ID
	 */
	protected int commandId = Commands.Command.NONE.getCommandId();
	/**
	 * 전송을 위한 데이터
	 */
	protected String data = "";
	/**
	 * 단말정보 - MDN
	 */
	protected String mdn = "";
	/**
	 * 단말정보 - 모델명
	 */
	protected String modelName = "";
	/**
	 * Membership 번호
	 */
	protected String mbrNumber = "";
	/**
	 * 프로토콜 호출시 프로세스 방향 지시 (STEP)
	 */
	protected int step = -1;
	/**
	 * 실제 프로토콜 지정
	 */
	protected String requestPath = "";
	/**
	 * Get방식의 query 데이터
	 */
	protected String requestQuery = "";
	/**
	 * 요청 서비스 URL
	 */
	protected String serviceUrl = "";
	/**
	 * 요청 Host URL
	 */
	protected String hostUrl = "";
	/**
	 * 요청 command URL
	 */
	protected String commandUrl = "";
	/**
	 * https 사용 여부
	 */
	protected boolean secretHttp = false;
	/**
	 * GET 방식인지 여부
	 */
	protected boolean getMethod = false;
	/**
	 * 요청 Header 데이터
	 */
	protected Properties headers = new Properties();
	/**
	 * 추가 전송 단말정보
	 * 값 이용해서 String 셋팅
	 */
	protected String extraData = "";
	 
	/**
	 * The constructor returns early if either argument is null, leaving both listener and context
	 * null. Anything that later reads the context, such as fillDefaultField, then gets null. The
	 * context's application context is stored, so a passed activity is not kept.
	 */
	public Protocol(ResultListener oDataChangeListener, Context oContext) {
		Logger.verbose(">> Protocol()");
		if (null == oDataChangeListener) {
			Logger.info("-- return ( oDataChangeListener is null )");
			return;
		}

		if (null == oContext) {
			Logger.info("-- return ( oContext is null )");
			return;
		}

		listener = oDataChangeListener;
		context = oContext.getApplicationContext();
	}

	public int getCommandId() {
		return commandId;
	}
	public String getData() {
		return data;
	}

	public ResultListener getListener() {
		return listener;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getServiceUrl() {
		return serviceUrl;
	}

	/**
	 * Stays -1 until something sets it. ProtocolTlife.selectHost treats -1 as step 0 and stores 0.
	 */
	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}
	public String getHostUrl() {
		return hostUrl;
	}

	public void setHostUrl( String hostUrl ) {
		this.hostUrl = hostUrl;
	}

	public String getCommandUrl() {
		return commandUrl;
	}

	public void setCommandUrl( String commandUrl ) {
		this.commandUrl = commandUrl;
	}

	public boolean isSecretHttp() {
		return secretHttp;
	}

	public void setSecretHttp(boolean secretHttp) {
		this.secretHttp = secretHttp;
	}

	public boolean isGetMethod() {
		return getMethod;
	}

	public void setGetMethod(boolean getMethod) {
		this.getMethod = getMethod;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}


	/**
	 * Looks up a readable name for the current commandId through UnknownProtocolName. It is used
	 * again in the request dump.
	 */
	public String getCommandName() {
		return UnknownProtocolName.getUnknownProtocolName(commandId);
	}

	/**
	 * Reads the MDN and the admin model name from the device through the stored context. The model
	 * name is then passed through ExpertTestStore.checkNotSupportDeviceName, whose result replaces
	 * it. This needs a non-null context.
	 */
	protected void fillDefaultField() {
		Logger.verbose(">> fillDefaultField()");
		mdn = DeviceInfo.getMdn(context);
		modelName = DeviceInfo.getAdminModelName(context);
		modelName = ExpertTestStore.checkNotSupportDeviceName(modelName);
	}

	/**
	 * The base version writes nothing into the builder and only fills the device fields.
	 * ProtocolTlife's override does not call this method.
	 */
	public void makeRequestData(StringBuilder requestData ) {
		Logger.verbose(">> makeRequestData()");
		fillDefaultField();
	}

	/**
	 * Returns the live Properties object rather than a copy. ProtocolTlife fills and clears this
	 * same instance.
	 */
	public Properties getHeaders() {
		return headers;
	}

	/**
	 * The base class has no URL to build. Callers rely on a subclass override such as
	 * ProtocolTlife.makeServerUrl.
	 */
	public String makeServerUrl() {
		return null;
	}

	/**
	 * 서버로부터 받은 응답 데이터의 처리
	 * @param responseData 응답 데이터
	 * @return InterfaceData 객체를 생성하여 반환
	 */
	public InterfaceData makeInterfaceData( byte[] responseData ) {
		Logger.verbose( ">> makeInterfaceData()" );
		
		// No response parsing happens here. A subclass must override this to produce InterfaceData
		// from the bytes.
		return null;
	}
	
	public void dumpRequest() {
		// Logs the request fields indented by four spaces.
		dumpRequestField("    ");
	}
	
	public  void dumpRequestField(String s) {
		Logger.verbose( ">> dumpRequestField()" );
		Logger.info("++%s m_nRequestCommandID = %s", s, UnknownProtocolName.getUnknownProtocolName(commandId));
		Logger.info("++%s m_strHostUrl = %s"		, s, hostUrl);
		Logger.info("++%s m_strCommandUrl = %s"	, s, commandUrl);
		Logger.info("++%s m_bSecretHttp = %d"	, s, secretHttp);
		Logger.info("++%s m_bGETMethod = %d"		, s, getMethod);
		Logger.info("++%s m_strMDN = %s"			, s, mdn);
		Logger.info("++%s m_strModelName = %s"	, s, modelName);
		// The membership number is logged only when ProtocolNames.isRequest reports false for this
		// command.
		if(ProtocolNames.isRequest(commandId) == false) {
			Logger.info("++%s m_strMBRNumber = %s", s, mbrNumber);
		}
	}
}
