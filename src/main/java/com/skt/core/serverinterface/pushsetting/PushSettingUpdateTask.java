/*
 * Sends a single push-notification setting change through InterfaceSequence callbacks and, on
 * success, saves that setting locally. onSuccess stores the request and, unless blocking, hands
 * its notification info to the data manager with this task as callback. onResult reports an error
 * or delivers the response and then writes the flag. onProgress converts an error code into a
 * ServiceResult for the listener, and onStart delivers a result whose message comes from embedded
 * JSON. The request field must be set by onSuccess before any other callback runs.
 */
package com.skt.core.serverinterface.pushsetting;

import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.setting.SettingUpdateNotifRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.setting.ENotiID;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class PushSettingUpdateTask extends InterfaceSequence {
	private SettingUpdateNotifRequest request = null;
	
	public PushSettingUpdateTask() {
		super();
	}
	
	@Override
	public void onSuccess(Request<?> req) {
		Logger.verbose(">> doStart()");
		request = (SettingUpdateNotifRequest) req;
		if (!request.isBlocking()) {
			makeInterfaceDataManager(request.getContext());
			// The same notification info object is what onResult later stores in preferences.
			dataManager.requestSettingUpdateNoti(this, request.getNotificationInfo());
		}
	}

	@Override
	public void onResult(InterfaceData result, int state) {
		Logger.verbose(">> onChangeData()");
		super.onResult(result, state);
		if (isError(result.getResultCode(), result.getErrorCode())) {
			notifyRequestError(request, result);
		} else {
			// Delivery comes first, so an exception during the preference write below is only
			// logged.
			request.deliverResult((TlifeInterfaceData) result);
			
			// Store the updated notification flag locally
			try {
				// The stored flag is the one this request sent, not a value read back from the
				// response.
				SettingViewData.NotificationListInfo data = request.getNotificationInfo();
				if( data != null ) {
					ENotiID eNotiId = data.getNotiId();
					boolean isNotiYn = data.getNotiYn();
					Logger.info("++ eNotiId : " + eNotiId.getDesc() + " , isNotiYn : " + isNotiYn);
					// Same preference file and key pattern as the load task, so a later settings
					// load overwrites this key for the same code.
					PrefsStore.getNamedInstance(request.getContext(), "SHARED_PREF_NAME_PP").putBoolean("push_setting_" + eNotiId.getCode(), isNotiYn);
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
			// Same error mapping as the load task: status 1, with the error number as a string
			// code.
			result.setStatusCode(1);
			result.setCode(String.valueOf(errorCode));
			resultListener.onError(result);
		}
	}
	
	// Delivers a canned success response
	@Override
	public void onStart() {
		TlifeInterfaceData dummy = new TlifeInterfaceData();
		// Only the "message" field is read from the parsed JSON.
		dummy.setResultMsg(new JsonParser().parse("{\n\"code\" : \"SUC_PROC_0000\",\n\"message\" : \"\uc694\uccad\uc774 \uc815\uc0c1\uc801\uc73c\ub85c \ucc98\ub9ac\ub418\uc5c8\uc2b5\ub2c8\ub2e4.\",\n\"responseTime\" : \"20160818135240+0900\"\n}\n").getAsJsonObject().get("message").getAsString());
		request.deliverResult(dummy);
	}

}
