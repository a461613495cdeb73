/*
 * Loads push-notification settings through InterfaceSequence callbacks and copies each received
 * on/off flag into local preferences. onSuccess stores the request and, unless it is blocking,
 * asks the data manager for the settings view with this task as callback. onResult then either
 * reports an error or delivers the SettingViewData and writes one preference per entry. onProgress
 * turns an error code into a ServiceResult for the request's listener, and onStart delivers a
 * settings object parsed from embedded JSON. Every callback reads the request field, so onSuccess
 * must run before any of them.
 */
package com.skt.core.serverinterface.pushsetting;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.setting.SettingViewRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.setting.ENotiID;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class PushSettingLoadTask extends InterfaceSequence {
	/**
	 * Assigned only in onSuccess and null until then.
	 */
	private SettingViewRequest request = null;
	
	public PushSettingLoadTask() {
		super();
	}
	
	@Override
	public void onSuccess(Request<?> req) {
		Logger.verbose(">> doStart()");
		
		request = (SettingViewRequest) req;
		// For a blocking request nothing is sent from here, so no onResult follows from this path.
		if (!request.isBlocking()) {
			makeInterfaceDataManager(request.getContext());
			dataManager.requestSettingView(this);
		}
	}

	@Override
	public void onResult(InterfaceData result, int state) {
		Logger.verbose(">> onChangeData()");
		// Superclass handling runs before the error check on every result.
		super.onResult(result, state);
		if (isError(result.getResultCode(), result.getErrorCode())) {
			notifyRequestError(request, result);
		} else {
			// The listener gets the data before the preference writes, so a failure while saving
			// flags is only logged and never reaches it.
			request.deliverResult((SettingViewData) result);
			// Mirror the received notification flags into local preferences
			try {
				PrefsStore prefs = PrefsStore.getNamedInstance(request.getContext(), "SHARED_PREF_NAME_PP");
				List<SettingViewData.NotificationListInfo> dataList = ((SettingViewData) result).getNotificationList();
				// A null list throws here and ends in the catch below, while null entries are
				// skipped; a list of two entries writes two keys, each "push_setting_" followed by
				// that entry's code.
				for( SettingViewData.NotificationListInfo data :  dataList ) {
					if( data != null ) {
						ENotiID eNotiId = data.getNotiId();
						boolean isNotiYn = data.getNotiYn();
						Logger.info("++ eNotiId : " + eNotiId.getDesc() + " , isNotiYn : " + isNotiYn);
						// A repeated code in the list leaves the value of its last entry.
						prefs.putBoolean("push_setting_" + eNotiId.getCode(), isNotiYn);
					}
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
	
	@Override
	public void onProgress(int progress, int errorCode) {
		Logger.verbose(">> onChangeError()");
		
		ServiceResult result = new ServiceResult();
		ResultListener resultListener = request.getResponse();
		if (resultListener != null) {
			result.setServerResult(request.getCommand());
			result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			// The status is fixed at 1 and the numeric error travels as text, so 500 becomes the
			// code "500".
			result.setStatusCode(1);
			result.setCode(String.valueOf(errorCode));
			resultListener.onError(result);
		}
	}
	
	// Delivers a canned settings response
	@Override
	public void onStart() {
		JsonObject element = null;
		initGson();
		SettingViewData dummy = new SettingViewData();
		element = new JsonParser().parse("{\n\"code\" : \"SUC_PROC_0000\",\n\"message\" : \"\uc694\uccad\uc774 \uc815\uc0c1\uc801\uc73c\ub85c \ucc98\ub9ac\ub418\uc5c8\uc2b5\ub2c8\ub2e4.\",\n\"responseTime\" : \"20160818135240+0900\",\n\"response\" : {\n\"notificationList\": [\n{\n\"notiId\": \"NT00201\",\n\"notiYn\" :\"Y\"\n},\n{\n\"notiId\": \"NT00202\",\n\"notiYn\" : \"Y\"\n}\n]\n}\n}\n").getAsJsonObject();
		// Only the "response" object is mapped into SettingViewData, which replaces the empty
		// instance made above; the top-level "message" is copied next as the result message.
		dummy = gson.fromJson(element.get("response").toString(), SettingViewData.class);
		dummy.setResultMsg(element.get("message").getAsString());
		request.deliverResult(dummy);
	}

}
