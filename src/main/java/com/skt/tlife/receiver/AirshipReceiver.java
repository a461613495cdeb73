/*
 * Handles Urban Airship push events for the app. onPushReceived parses the JSON "extra" field into
 * a UaExtraData and checks its channel against the user's push switches in the
 * "SHARED_PREF_NAME_PP" store. It then either posts a system notification (PUSH channels) or shows
 * or saves an in-app message (IAM channels). Both paths build their link with buildLandingUrl, and
 * isNotiAllowed with the two preference readers decides whether a given notification id is wanted.
 * The remaining callbacks only log.
 */
package com.skt.tlife.receiver;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.NotificationUtil;
import com.skt.core.constants.Categories;
import com.skt.core.serverinterface.data.my.setting.ENotiID;
import com.skt.core.serverinterface.protocol.BooleanSerializer;
import com.skt.core.share.RuntimeFlags;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.ua.UaExtraData;
import com.skt.tlife.ui.base.BaseActivity;
import com.urbanairship.push.PushMessage;

/**
 * UrbanAirship 푸쉬 수신 후 
 */
public class AirshipReceiver extends com.urbanairship.AirshipReceiver {

	/**
	 * The channel callbacks only log the channel id and keep no state.
	 */
	@Override
	protected void onChannelCreated(@NonNull Context context, @NonNull String channelId) {
		Logger.verbose(">> onChannelCreated() Channel Id:" + channelId + ".");
	}

	@Override
	protected void onChannelUpdated(@NonNull Context context, @NonNull String channelId) {
		Logger.verbose(">> onChannelUpdated() Channel Id:" + channelId + ".");
	}

	@Override
	protected void onChannelRegistrationFailed(Context context) {
		Logger.verbose(">> onChannelRegistrationFailed()");
	}

	@Override
	protected void onPushReceived(@NonNull Context context, @NonNull PushMessage message,
								  boolean notificationPosted) {
		Logger.verbose(">> onPushReceived()");
		Logger.debug("++ Alert : " + message.getAlert());
		Logger.debug("++ notificationPosted : " + notificationPosted);

		// These stay null or NONE unless the extra data parses and carries values.
		String strNotiId = null;
		String strChannel = null;
		String strMain = null;
		Categories.MenuCategory menuCategory = Categories.MenuCategory.NONE;
 
		Bundle sItemBundle = message.getPushBundle();
		String strTitle = message.getTitle();
		String strAlert2 = message.getAlert();
		// "extra" carries the routing fields as JSON; title and alert come from the message itself
		// and are copied into the parsed object.
		String strExtra = sItemBundle.getString("extra");

		UaExtraData uaExtraData = null;
		if( sItemBundle != null ){	
			try{
				// BooleanSerializer is registered for both the boxed and the primitive type, so
				// every boolean field of UaExtraData is read through it.
				GsonBuilder oGsonBuilder = new GsonBuilder();
				BooleanSerializer oBooleanSerializer = new BooleanSerializer();
				oGsonBuilder.registerTypeAdapter(Boolean.class, oBooleanSerializer);
				oGsonBuilder.registerTypeAdapter(boolean.class, oBooleanSerializer);
				
				// Converting to a JsonObject first rejects text that is not a JSON object, because
				// getAsJsonObject throws IllegalStateException. Every failure is caught and leaves
				// uaExtraData null, which skips all further handling and shows nothing.
				String jsonData = new JsonParser().parse(strExtra).getAsJsonObject().toString();
				uaExtraData = oGsonBuilder.create().fromJson(jsonData, UaExtraData.class);
				uaExtraData.setTitle(strTitle);
				uaExtraData.setAlert(strAlert2);
			} catch (IllegalStateException e) {
				Logger.error(">> IllegalStateException()");
				e.printStackTrace();
			} catch (JsonSyntaxException e){
				Logger.error(">> JsonSyntaxException()");
				e.printStackTrace();
			} catch (UnsupportedOperationException e) {
				Logger.error(">> UnsupportedOperationException()");
				e.printStackTrace();
			}catch( Exception e ){
				Logger.error(">> Exception()");
				e.printStackTrace();
			}

		}

		if( uaExtraData != null ){
			Logger.debug("++ strTitle : " + uaExtraData.getTitle());
			Logger.debug("++ strAlert : " + uaExtraData.getAlert());
			Logger.debug("++ strChannel : " + uaExtraData.getChannel());
			Logger.debug("++ strMain : " + uaExtraData.getMain());
			Logger.debug("++ strType : " + uaExtraData.getType());
			Logger.debug("++ strLanding : " + uaExtraData.getLanding());

			strChannel = uaExtraData.getChannel();		
			strMain = uaExtraData.getMain();
			
			// An unknown name makes valueOf throw; the error is logged and menuCategory stays
			// NONE.
			if( !TextUtils.isEmpty(strMain) ){
				try{	
					menuCategory = Categories.MenuCategory.valueOf(strMain);
				}catch(Exception e){
					Logger.error(e);
				}
			}

			strNotiId = uaExtraData.getNotiId();		
			Logger.debug("++ strNotiId : " + strNotiId);
			Logger.debug("++ strBeId : " + uaExtraData.getBenefitId());
			Logger.debug("++ strCpnId : " + uaExtraData.getCpnId());

			// The group switches default to on when never saved, so a fresh install accepts
			// service and benefit pushes.
			PrefsStore prefs = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_PP");
			boolean bSettingService;
			bSettingService = readBoolPrefDefaultTrue(prefs, "push_setting_"+ENotiID.NOTI_ID_SERVICE_ALL.getCode());
			boolean bSettingBenefit;
			bSettingBenefit = readBoolPrefDefaultTrue(prefs, "push_setting_"+ENotiID.NOTI_ID_BENEFIT.getCode());
			Logger.debug("++ bSettingService : " + bSettingService);
			Logger.debug("++ bSettingBenefit : " + bSettingBenefit);

			// service 혹은 benefit 올때는 각 child 값을 검사한다.
			if( !TextUtils.isEmpty(strChannel) && strChannel.contains("PUSH") ){
				if( strChannel.contains(";SE") && bSettingService){
					if( !isNotiAllowed(prefs, strNotiId) ){
						// push 수신거부
						Logger.debug("-- return Not Noti");
						return;
					}
				}
				else if( strChannel.contains(";BE") && bSettingBenefit){
					if( !isNotiAllowed(prefs, strNotiId) ){
						// push 수신거부
						Logger.debug("-- return Not Noti");	
						return;
					}
				}
				else if( strChannel.equals("PUSH") ){
				}
				else{
					// 수신동의를 하지 않았을 경우 Noti 도 찍지 않음
					Logger.debug("-- return Not Noti");	
					return;
				}
				showNoti(context, uaExtraData);
			}
			else if( !TextUtils.isEmpty(strChannel) && strChannel.contains("IAM") ){
				if( strChannel.contains(";SE") && bSettingService){
					if( !isNotiAllowed(prefs, strNotiId) ){
						// push 수신거부
						Logger.debug("-- return Not IAM");		
						return;
					}
				}
				else if( strChannel.contains(";BE") && bSettingBenefit){
					if( !isNotiAllowed(prefs, strNotiId) ){
						// push 수신거부
						Logger.debug("-- return Not IAM");		
						return;
					}
				}
				else if( strChannel.equals("IAM") ){
				}
				else{
					// 수신동의를 하지 않았을 경우 Noti 도 찍지 않음 
					Logger.debug("-- return Not IAM");		
					return;
				}
				showInApp(context, uaExtraData, message);	
			}
		}
	}

	@Override
	protected void onNotificationPosted(@NonNull Context context, @NonNull NotificationInfo notificationInfo) {
		Logger.verbose(">> onNotificationPosted() Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());
	}

	@Override
	protected boolean onNotificationOpened(@NonNull Context context, @NonNull NotificationInfo notificationInfo) {
		Logger.verbose(">> onNotificationOpened() Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());
		// Both open callbacks return false, so the open is not reported as handled here.
		return false;
	}

	@Override
	protected boolean onNotificationOpened(@NonNull Context context, @NonNull NotificationInfo notificationInfo, @NonNull ActionButtonInfo actionButtonInfo) {
		Logger.verbose(">> onNotificationOpened() Button ID: " + actionButtonInfo.getButtonId() + ". NotificationId: " + notificationInfo.getNotificationId());
		return false;
	}

	@Override
	protected void onNotificationDismissed(@NonNull Context context, @NonNull NotificationInfo notificationInfo) {
		Logger.verbose(">> onNotificationDismissed() Alert: " + notificationInfo.getMessage().getAlert() + ". Notification ID: " + notificationInfo.getNotificationId());
	}	

	/**
	 * 백그라운드 push 수신  
	 * 
	 * @param context Context
	 * @param oMenuItem
	 */
	private void showNoti(Context context, UaExtraData oMenuItem)
	{
		// Posts a system notification whose tap opens the landing link with ACTION_VIEW, then
		// plays a sound or vibration according to the ringer mode.
		Logger.verbose(">> showNoti()");

		String strTitle = oMenuItem.getTitle();
		String strAlert= oMenuItem.getAlert();

		String strParam = buildLandingUrl(oMenuItem);
		Logger.debug("++ strParam : " + strParam);

		// 연동없음 처리 
		if( TextUtils.isEmpty(oMenuItem.getMain()) ){ 
			// With no main value the link is emptied, and Uri.parse still accepts the empty
			// string, so the intent is built with an empty Uri.
			strParam = "";
			Logger.debug("++ 연동없음 처리 strParam : " + strParam);
		}

		Uri uri = Uri.parse(strParam);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		NotificationUtil.showNotification(context, strTitle, strAlert, 
				android.R.drawable.stat_notify_chat, android.R.drawable.stat_notify_chat, null, intent);	

		playNotiSoundEffect(context);
	}

	/**
	 * 포그라운드 push 수신  
	 * 
	 * @param context Context
	 * @param oMenuItem
	 *            추가 항목 수신값
	 * @param message INAPP 으로 들어온 데이터
	 */
	private void showInApp(Context context, UaExtraData oMenuItem, PushMessage message){
		Logger.verbose(">> showInApp()");

		try {
			// The text comes from the push's in-app message, not the notification alert. Any
			// exception in this method is printed, and the message is then neither shown nor
			// saved.
			String strInAppMsg = message.getInAppMessage().getAlert();
			Logger.debug("++ strInAppMsg : " + strInAppMsg);

			String strInAppLandingUrl = buildLandingUrl(oMenuItem);
			Logger.debug("++ strInAppLandingUrl : " + strInAppLandingUrl);

			// 연동없음 처리 
			if( TextUtils.isEmpty(oMenuItem.getMain()) ) { 
				strInAppLandingUrl = "";
				Logger.debug("++ 연동없음 처리 strInAppLandingUrl : " + strInAppLandingUrl);
			}
			
			// While RUNNING_APP is set, the top activity shows a snackbar with the text and link;
			// otherwise the pair is saved to preferences. A top activity that is not a
			// BaseActivity throws ClassCastException, which the catch absorbs.
			boolean isRunningApp = RuntimeFlags.getFlag(RuntimeFlags.Flag.RUNNING_APP);
			Logger.debug("++ isRunningApp : " + isRunningApp);
			if(isRunningApp)
			{
				BaseActivity oBaseActivity = (BaseActivity)ActivityStack.getInstance().getTopActivity();
				oBaseActivity.showSnackbar(strInAppMsg, strInAppLandingUrl);
			}
			else
			{
				saveInAppMessage(context, strInAppMsg, strInAppLandingUrl);
			}
		} catch( Exception e ){
			e.printStackTrace();
		}
	}

	/**
	 * PP(개인화데이터)에서 설정값을 읽는다. (default false)
	 * 
	 * @param prefs PP
	 * @param strPrefKey 읽을 key
	 * @return true false
	 */
	private boolean readBoolPref(PrefsStore prefs, String strPrefKey) {
		boolean bSetting;
		// Default false: an id that was never saved counts as switched off.
		bSetting  = prefs.getBoolean(strPrefKey, false);
		return bSetting;
	}

	/**
	 * 서비스, 혜택 푸시 알림은 기본설정을 ON 으로 default true 
	 */
	private boolean readBoolPrefDefaultTrue(PrefsStore prefs, String strPrefKey) {
		boolean bSetting;
		// Default true, used for the service and benefit switches.
		bSetting  = prefs.getBoolean(strPrefKey, true);
		return bSetting;
	}

	/**
	 * 각 알림그룹이 체크된 상태인지 아닌지 여부
	 * 
	 * @param prefs
	 * @param strNotiId
	 * @return
	 */
	private boolean isNotiAllowed(PrefsStore prefs, String strNotiId)
	{
		Logger.verbose(">> isCheckNoti()");

		boolean bSetting;

		// 서비스, 혜택 푸시 알림은 기본설정을 ON 
		if (ENotiID.NOTI_ID_SERVICE_NOTICE.getCode().equals(strNotiId) || ENotiID.NOTI_ID_BENEFIT.getCode().equals(strNotiId)) {
			bSetting = readBoolPrefDefaultTrue(prefs, "push_setting_"+strNotiId);
		} else {
			bSetting = readBoolPref(prefs, "push_setting_"+strNotiId);			
		}

		Logger.debug("++ bSetting : " + bSetting);

		return bSetting;
	}	

	/**
	 * inapp push 를 받을때 PP(개인화데이터)에 inappMsg를 저장한다.
	 * 
	 * @param context Context
	 * @param strInAppMessage Inapp로 수신한 메시지
	 * @param strInAppLandingUrl 인앱메시지와 매핑된 랜딩 url 
	 */
	private void saveInAppMessage(Context context, String strInAppMessage, String strInAppLandingUrl) {
		Logger.verbose(">> setInappMessage()");
		Logger.debug("++ strInAppMessage : " + strInAppMessage);
		Logger.debug("++ strInAppLandingUrl : " + strInAppLandingUrl);

		try {
			// Empty or null messages are not saved. Otherwise the text and link go under two fixed
			// keys, so each save writes the same pair of entries.
			if( TextUtils.isEmpty(strInAppMessage) ){
				Logger.debug("-- return strInAppMessage is Null");
			}
			else {
				if( !TextUtils.isEmpty(strInAppMessage) ){
					PrefsStore prefs = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_PP");
					prefs.putString("push_inapp_message", strInAppMessage);
					prefs.putString("push_inapp_landing_url", strInAppLandingUrl);
					Logger.debug("++ save InAppMessage : " + strInAppMessage);
					Logger.debug("++ save strInAppLandingUrl : " + strInAppLandingUrl);
				}
			}
		} catch( Exception e ){
			Logger.error(e);
		}
	}

	/**
	 * 랜딩 url 값을 조립  
	 * main 이 MW 이고 url 이 있으면 url 값을 그대로 landing 으로 
	 */
	private String buildLandingUrl(UaExtraData oMenuItem) {
		Logger.verbose(">> makeLandingUrl()");
		
		StringBuilder strLandingUrl = new StringBuilder();
		if( oMenuItem != null ){
			// An "MW" item with a url skips the deep link and returns the url unchanged.
			if ("MW".equals(oMenuItem.getMain()) && !TextUtils.isEmpty(oMenuItem.getUrl())) {
				return oMenuItem.getUrl();
			}
			
			strLandingUrl.append("tlife://launch?");
			strLandingUrl.append("channel="+oMenuItem.getChannel());
			strLandingUrl.append("&");
			strLandingUrl.append("main="+oMenuItem.getMain());
			if( !TextUtils.isEmpty(oMenuItem.getCpnId()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("cpnId="+oMenuItem.getCpnId());
			}
			if( !TextUtils.isEmpty(oMenuItem.getBenefitId()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("beId="+oMenuItem.getBenefitId());
			}
			if( !TextUtils.isEmpty(oMenuItem.getTicketMsId()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("ticketMsId="+oMenuItem.getTicketMsId());
			}
			if( !TextUtils.isEmpty(oMenuItem.getMissionId()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("msId="+oMenuItem.getMissionId());
			}
			if( !TextUtils.isEmpty(oMenuItem.getSetRank()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("setRank="+oMenuItem.getSetRank());
			}
			if( !TextUtils.isEmpty(oMenuItem.getUsrSelectSeq()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("usrSelectSeq="+oMenuItem.getUsrSelectSeq());
			}
			if( !TextUtils.isEmpty(oMenuItem.getInqrSeq()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("inqrSeq="+oMenuItem.getInqrSeq());
			}
			if( !TextUtils.isEmpty(oMenuItem.getCategory()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("category="+oMenuItem.getCategory());
			}
			if( !TextUtils.isEmpty(oMenuItem.getNoticeSeq()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("noticeSeq="+oMenuItem.getNoticeSeq());
			}
			if( !TextUtils.isEmpty(oMenuItem.getPkgNm()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("pkgNm="+oMenuItem.getPkgNm());
			}
			if( !TextUtils.isEmpty(oMenuItem.gettSvcSeq()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("tSvcSeq="+oMenuItem.gettSvcSeq());
			}
			if( !TextUtils.isEmpty(oMenuItem.getUrl()) ){
				strLandingUrl.append("&");
				strLandingUrl.append("url="+oMenuItem.getUrl());
			}
		}
		return strLandingUrl.toString();
	}

	/**
	 * Vibrate mode vibrates for 1000 ms, normal mode plays the default notification ringtone, and
	 * silent mode does nothing. Failures are only logged.
	 */
	private static void playNotiSoundEffect(Context context) {
		Logger.verbose(">> setNotiSoundEffect()");

		try{
			AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			int ringerMode = am.getRingerMode();
			Logger.debug("++ ringerMode : " + ringerMode);
			if(ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
				final Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(1000);
			} else if(ringerMode == AudioManager.RINGER_MODE_NORMAL) {
				Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
				r.play();
			}
		} catch( Exception e ){
			Logger.error(e);
		}
	}	
}
