/*
 * Builds share content for missions and app invites and hands it to SMS or to KakaoLinkHelper. The
 * static entry points create a fresh instance for each call, so no state carries across shares.
 * Mission sharing turns the mission into a query-string payload and a title. It then either asks
 * for confirmation in a yes/no dialog or goes straight to KakaoLinkHelper. Invite sharing derives
 * a link from the numeric user selection sequence and sends it by SMS or KakaoLinkHelper, picked
 * in a share-service dialog. Each send passes two Bundles: the message content with its data, and
 * the texts for the popup shown when the target app is missing.
 */
package com.skt.tlife.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.FormatUtils;
import com.skt.core.serverinterface.command.mission.MissionDetailRequest;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.KakaoLinkHelper;
import com.skt.tlife.dialog.ViralShare;

public class ViralMessageSender {
	
	public static void shareMission(Activity activity, MissionDetailRequest mission) {
		new ViralMessageSender().sendMissionMessage(activity, mission);
	}
	
	public static void shareViral(Activity activity, String usrSelectSeq) {
		new ViralMessageSender().sendViralMessage(activity, usrSelectSeq);
	}
	
	public static void showKakaoChoice(Activity activity, boolean isLinkType, DialogInterface.OnClickListener listener) {
		new ViralMessageSender().showKakaoChoiceInternal(activity, isLinkType, listener);
	}
	
	public static void showInstallDialog(Activity activity, DialogInterface.OnClickListener listener) {
		new ViralMessageSender().showInstallDialogInternal(activity, listener);
	}
	
		
	public static void shareMissionKakao(Activity activity, MissionDetailRequest mission, boolean isLinkType) {
		// No confirmation dialog is shown on this path, unlike shareMission, so the helper
		// receives the payload directly.
		String sendMessage = buildInviteMessage(mission);
		String subject = makeMissionTitle(mission);
		new ViralMessageSender().sendKakaoTalk(activity, sendMessage, subject, isLinkType);
	}
	
	public static void sendViralShare(Activity activity, String usrSelectSeq, MissionDetailRequest mission, boolean isSms) {
		// A usrSelectSeq that does not parse gives an empty link, and the SMS text then ends with
		// a bare newline.
		String linkUrl = makeTlifeLink(activity.getApplicationContext(), usrSelectSeq);
		String viralSmsMessage = activity.getString(R.string.mission_detail_viral_content_text) + "\n" + linkUrl;
		Logger.info("++ doSendTlifeAppViralMessage() ##### strLinkUrl: " + linkUrl);
		Logger.info("++ doSendTlifeAppViralMessage() ##### viralSmsMessage: " + viralSmsMessage);

		if (isSms) {
			AnalyticsTracker.trackActionEvent("공유_서비스_선택", "SMS", "-");
			ViralShare.sendSmsMessage(activity, viralSmsMessage);
		} else {
			AnalyticsTracker.trackActionEvent("공유_서비스_선택", "카카오톡", "-");

			KakaoLinkHelper kakaoLinkHelper = new KakaoLinkHelper();
			// Link type false makes the content the viral text, a newline, then the URL. The
			// subject is null because that branch ignores it.
			boolean isLinkType = false;
			kakaoLinkHelper.handleKakaoLinkIntent(activity, buildKakaoExtras(activity, linkUrl, null, isLinkType), buildInstallPopupExtras(activity), isLinkType);
		}
	}
	
	public static String makeMissionTitle(MissionDetailRequest mission) {
		// For example, prefix "A" and title "B" give "A / B", and prefix only gives "A / ". When
		// both are empty the result is "".
		String title = "";
		if (!TextUtils.isEmpty(mission.getTitlePrefix())) {
			title += (mission.getTitlePrefix() + " / ");
		}
		if (!TextUtils.isEmpty(mission.getTitle())) {
			title += mission.getTitle();
		}
		return title;
	}

	public static String buildInviteMessage(MissionDetailRequest mission) {
		return new ViralMessageSender().makeFriendInviteMessage(mission);
	}

	private static String makeTlifeLink(Context context, String usrSelectSeq) {
		String strLinkUrl = "";
		long nUsrSeleceSeq = FormatUtils.parseLongOrDefault(usrSelectSeq);
		// A negative parse result is treated as non-numeric. It is logged, and the method returns
		// "" instead of a URL.
		if (0 > nUsrSeleceSeq) {
			Logger.info("-- makeTlifeViralMessage() usrSelectSeq가 숫자가 아닙니다. strUsrSelectSeq: "
					+ usrSelectSeq);
		} else {
			strLinkUrl = ViralShare.buildViralUrl(nUsrSeleceSeq);
		}
		
		return strLinkUrl;
	}

	public static MissionDetailRequest createMission(String msId, String beId, String cpnId, String rank,
			String usrSelectSeq, String missionType, String title) {
		MissionDetailRequest mission = new MissionDetailRequest(msId);
		mission.setCpnId(cpnId);
		mission.setUsrSelectSeq(usrSelectSeq);
		mission.setBeId(beId);
		mission.setTitle(title);
		mission.setRank(rank);
		mission.setMissionType(missionType);
		return mission;
	}

	private void sendMissionMessage(Activity activity, MissionDetailRequest mission) {
		// This builds the same title as makeMissionTitle. It always uses the link type and goes
		// through the confirmation dialog before sending.
		String title = "";
		if (!TextUtils.isEmpty(mission.getTitlePrefix())) {
			title += (mission.getTitlePrefix() + " / ");
		}
		
		if (!TextUtils.isEmpty(mission.getTitle())) {
			title += mission.getTitle();
		}
		
		String sendMessage = makeFriendInviteMessage(mission);
		sendKakaoMessage(activity, sendMessage, title, true);
	}
	
	/**
	 * 사용자 선택 Dialog
	 * 
	 * @param bIsLinkType
	 */
	private void showKakaoChoiceInternal(Activity activity, final boolean bIsLinkType, DialogInterface.OnClickListener _mi) {
		showKakaoDialog(activity, bIsLinkType, _mi);
	}

	private String makeFriendInviteMessage(MissionDetailRequest mission) {
		Logger.verbose(">> makeFriendInviteMessage()");
		
		String strFriendInviteMessage = "";
		// An empty missionId gives "", and no other field is added.
		if (TextUtils.isEmpty(mission.getMissionId())) {
			Logger.info("++ makeFriendInviteMessage() missionId is Null !!!");
			return strFriendInviteMessage;
		}

		StringBuilder sb = new StringBuilder();

		// The payload always starts with "channel=KKO&main=MI". Each non-empty field follows in
		// fixed order, unencoded. For example, cpnId "7" and msId "9" give
		// "channel=KKO&main=MI&cpnId=7&msId=9".
		sb.append("channel=KKO");
		sb.append("&");
		sb.append("main=MI");
		if (!TextUtils.isEmpty(mission.getCpnId())) {
			sb.append("&");
			sb.append("cpnId=" + mission.getCpnId());
		}
		if (!TextUtils.isEmpty(mission.getBeId())) {
			sb.append("&");
			sb.append("beId=" + mission.getBeId());
		}
		if (!TextUtils.isEmpty(mission.getTicketMsId())) {
			sb.append("&");
			sb.append("ticketMsId=" + mission.getTicketMsId());
		}
		// After the early return this check always passes, so msId is always in the payload.
		if (!TextUtils.isEmpty(mission.getMissionId())) {
			sb.append("&");
			sb.append("msId=" + mission.getMissionId());
		}
		if (!TextUtils.isEmpty(mission.getSetRank())) {
			sb.append("&");
			sb.append("setRank=" + mission.getSetRank());
		}
		if (!TextUtils.isEmpty(mission.getUsrSelectSeq())) {
			sb.append("&");
			sb.append("usrSelectSeq=" + mission.getUsrSelectSeq());
		}

		strFriendInviteMessage = sb.toString();

		return strFriendInviteMessage;
	}

	/**
	 * 공유하기
	 * 
	 * @param usrSelectSeq
	 */
	private void sendViralMessage(final Activity activity, String usrSelectSeq) {
		// Both the SMS text and the link are built before the dialog opens, and the listener
		// captures them for whichever button is tapped.
		String strLinkUrl = makeTlifeLinkCopy(activity.getApplicationContext(), usrSelectSeq);
		String viralSmsMessage = activity.getString(R.string.mission_detail_viral_content_text) + "\n" + strLinkUrl;
		Logger.info("++ sendTlifeAppViralMessage() ##### strLinkUrl: " + strLinkUrl);
		Logger.info("++ sendTlifeAppViralMessage() ##### viralSmsMessage: " + viralSmsMessage);
		
		DialogUtils.showChoiceShareService(activity,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface paramDialogInterface, int paramInt) {
						// which is compared with view ids, not DialogInterface button constants.
						// showChoiceShareService must pass the tapped button's id.
						switch (paramInt) {
						case R.id.smsBT:
							AnalyticsTracker.trackActionEvent("공유_서비스_선택", "SMS", "-");
							sendSmsMessage(activity.getApplicationContext(), viralSmsMessage);
							break;
						case R.id.kakaoBT:
							AnalyticsTracker.trackActionEvent("공유_서비스_선택", "카카오톡", "-");
							// Only the bare URL is passed as data with link type false, and it
							// goes through the confirmation dialog first.
							sendKakaoMessage(activity, strLinkUrl, null, false);
							
							break;
						default:
							break;
						}
					}

				});
	}

	private void showInstallDialogInternal(Activity activity, DialogInterface.OnClickListener _mi) {
		// The share-service choice dialog opens with the caller's listener, which receives the
		// tapped button's value.
		DialogUtils.showChoiceShareService(activity, _mi);
	}
	
	private String makeTlifeLinkCopy(Context context, String usrSelectSeq) {
		String strLinkUrl = "";
		long nUsrSeleceSeq = FormatUtils.parseLongOrDefault(usrSelectSeq);
		if (0 > nUsrSeleceSeq) {
			Logger.info("-- makeTlifeViralMessage() usrSelectSeq가 숫자가 아닙니다. strUsrSelectSeq: "
					+ usrSelectSeq);
		} else {
			strLinkUrl = ViralShare.buildViralUrl(nUsrSeleceSeq);
		}

		return strLinkUrl;
	}

	/**
	 * SMS로 메시지를 보낸다.
	 * 
	 * @param context
	 * @param viralMessage
	 */
	private void sendSmsMessage(Context context, String viralMessage) {
		Logger.verbose(">> sendMessageToSMS() viralMessage: "
				+ viralMessage);
		ViralShare.sendSmsMessage(context, viralMessage);
	}
	
	private void sendKakaoMessage(final Activity activity, final String sendMessage, final String subject, boolean isLinkType) {
		Logger.info("++ doSendMessageKakaoTalk() ##### sendMessage: " + sendMessage);
		final boolean bIsLinkType = isLinkType;
		showKakaoDialog(activity, isLinkType, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the positive button sends. The negative button records an event only, and
				// any other value does nothing.
				if(which == DialogInterface.BUTTON_POSITIVE) {
					AnalyticsTracker.trackActionEvent("카카오톡_연결_알림", "예", "-");
					sendKakaoTalk(activity, sendMessage, subject, bIsLinkType);
				} else if(which == DialogInterface.BUTTON_NEGATIVE) {
					AnalyticsTracker.trackActionEvent("카카오톡_연결_알림", "아니요", "-");
				}
			}
		});
	}
	
	private void showKakaoDialog(final Activity activity, final boolean bIsLinkType, DialogInterface.OnClickListener _mi) {
		Logger.info("++ sendMessageToKakaoTalkWithListener()");

		// 카카오톡 다이어로그
		DialogUtils.showCustomButtonsById(activity, R.string.popup_title_confirm,
				bIsLinkType ? R.string.popup_mission_kakao_link : R.string.popup_mission_kakao_msg,
				R.string.button_yes, R.string.popup_button_no, _mi);
	}
	
	private void sendKakaoTalk(Activity activity, String sendData, String subject, boolean bIsLinkType) {
		Logger.verbose(">> sendMessageToKakaoTalk() sendData: " + sendData);

		KakaoLinkHelper kakaoLinkHelper = new KakaoLinkHelper();
		// The install-popup texts here use popup_kakaotalk_app_install_guide2. The static path
		// through buildInstallPopupExtras formats a different message instead.
		kakaoLinkHelper.handleKakaoLinkIntent(activity, buildKakaoExtrasInstance(activity, sendData, subject, bIsLinkType), buildInstallPopupBundle(activity), bIsLinkType);
	}

	private static Bundle buildKakaoExtras(Context context, String sendData, String subject, boolean bIsLinkType) {
		String strKakaoMessage = "";

		// Link type: the content is the invite title line, the subject line if non-empty, a blank
		// line, then the invite body. sendData goes only to EXTRA_DATA. Otherwise the content is
		// the viral text, a newline, then sendData, and sendData also fills EXTRA_DATA.
		if (bIsLinkType) {
			strKakaoMessage += context.getString(R.string.popup_mission_kakao_link_invite_title) + "\n";

			if (!TextUtils.isEmpty(subject)) {
				strKakaoMessage += subject;
				strKakaoMessage += "\n";
			}
			strKakaoMessage += "\n";
			strKakaoMessage += context.getString(R.string.mission_detail_invite_friend_content_text);
		} else {
			strKakaoMessage += context.getString(R.string.mission_detail_viral_content_text);
			strKakaoMessage += "\n";
			strKakaoMessage += sendData;
		}

		Bundle extras = new Bundle();
		extras.putString("EXTRA_CONTENT", strKakaoMessage);
		extras.putString("EXTRA_DATA", sendData);

		return extras;
	}

	private static Bundle buildInstallPopupExtras(Context context) {
		String strPopupTitle = context.getString(R.string.popup_default_title);
		// The message resource is formatted with the app name as its argument.
		String strPopupMessage = context.getString(R.string.popup_mission_not_installed_app_msg,
				"카카오톡");
		String strPopupOk = context.getString(R.string.popup_app_install_btn);

		Bundle extras = new Bundle();
		extras.putString("EXTRA_POPUP_TITLE", strPopupTitle);
		extras.putString("EXTRA_POPUP_MESSAGE", strPopupMessage);
		extras.putString("EXTRA_POPUP_OK", strPopupOk);

		return extras;
	}

	/**
	 * This builds the same content Bundle as buildKakaoExtras but can be called only on an
	 * instance.
	 */
	private Bundle buildKakaoExtrasInstance(Context context, String sendData, String subject, boolean bIsLinkType) {
		String strKakaoMessage = "";

		if (bIsLinkType) {
			strKakaoMessage += context.getString(R.string.popup_mission_kakao_link_invite_title) + "\n";

			if (!TextUtils.isEmpty(subject)) {
				strKakaoMessage += subject;
				strKakaoMessage += "\n";
			}
			strKakaoMessage += "\n";
			strKakaoMessage += context.getString(R.string.mission_detail_invite_friend_content_text);
		} else {
			strKakaoMessage += context.getString(R.string.mission_detail_viral_content_text);
			strKakaoMessage += "\n";
			strKakaoMessage += sendData;
		}

		Bundle extras = new Bundle();
		extras.putString("EXTRA_CONTENT", strKakaoMessage);
		extras.putString("EXTRA_DATA", sendData);

		return extras;
	}

	private Bundle buildInstallPopupBundle(Context context) {
		String strPopupTitle = context.getString(R.string.popup_default_title);
		String strPopupMessage = context.getString(R.string.popup_kakaotalk_app_install_guide2);
		String strPopupOk = context.getString(R.string.popup_app_install_btn);

		Bundle extras = new Bundle();
		extras.putString("EXTRA_POPUP_TITLE", strPopupTitle);
		extras.putString("EXTRA_POPUP_MESSAGE", strPopupMessage);
		extras.putString("EXTRA_POPUP_OK", strPopupOk);

		return extras;
	}
}
