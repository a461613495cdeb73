/*
 * Opens external apps from the current screen, or offers to install them when they are missing.
 * Each launch method asks LinkageFactory for a Linkage of one type and gives it that type's
 * payload. If the app is installed it launches; otherwise it shows a confirm dialog whose positive
 * button calls install. The emoticon path adds a version check before launching and uses different
 * dialogs. A null linkage from the factory ends the call silently.
 */
package com.skt.tlife.manager;

import android.app.Activity;
import android.content.DialogInterface;

import com.skt.core.serverinterface.data.common.EmoticonInfo;
import com.skt.core.serverinterface.data.common.TvChannelListInfo;
import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.linkage.KakaoTalkLinkage;
import com.skt.tlife.linkage.Linkage;
import com.skt.tlife.linkage.LinkageFactory;

public class ExternalAppLauncher {
	
	/**
	 * The holder class creates the single instance lazily and thread-safely on the first
	 * getInstance call.
	 */
	private static class ExternalAppLauncherHolder {
		private static final ExternalAppLauncher instance = new ExternalAppLauncher();
	}
	
	public static ExternalAppLauncher getInstance() {
		return ExternalAppLauncherHolder.instance;
	}
	
	private ExternalAppLauncher(){
		
	}
	
	//MEMO 음악방장 앱실행시
	public void launchMusicMateApp(final Activity currActivity, String programId){
		Logger.verbose(">> runMusicMateApp()");
		
		// On a null linkage the method returns without launching or showing a dialog.
		final Linkage linkage = LinkageFactory.create(LinkageFactory.LinkageType.MUSIC_MATE);
		if(linkage == null){
			return;
		}
		
		// The program id string is passed as the linkage payload as it is.
		linkage.setInfo(programId);
		// The installation check and the launch use the application context; the dialog below
		// needs the activity itself.
		if(linkage.isInstalled(currActivity.getApplicationContext())){
			linkage.launch(currActivity.getApplicationContext());
		}else{
			
			// The listener is built only on this branch and captures the final activity and
			// linkage for use when a button is tapped.
			DialogInterface.OnClickListener listener = 
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						// The dialog can outlive the activity, so install runs only if the
						// activity is still alive when the button is tapped.
						if(UiUtil.isActivityAlive(currActivity)) {
							linkage.install(currActivity);
						}
						break;
					case DialogInterface.BUTTON_NEGATIVE:
					default:
						break;
					}
				}
			};
			// The message resource is formatted with the app's display name passed as its
			// argument.
			DialogUtils.showConfirmWithButton(currActivity, currActivity.getString(R.string.popup_default_title), 
					currActivity.getString(R.string.popup_message_be_de_p18,"Music Mate App"), 
					currActivity.getString(R.string.popup_app_install_btn), listener);
		}

	}
	
    public void launchOksusuAppToTv(final Activity currActivity, String programId)
    {
        Logger.verbose(">> runOksusuAppToTv()");
		// Unlike the MUSIC_MATE launch, this linkage takes a TvChannelListInfo that carries the
		// program id, not the raw string.
		TvChannelListInfo tUrl = new TvChannelListInfo();
		tUrl.setProgramId(programId);
		final Linkage linkage = LinkageFactory.create(LinkageFactory.LinkageType.OKSUSU);
		if(linkage == null){
			return;
		}
		
		linkage.setInfo(tUrl);
		if(linkage.isInstalled(currActivity.getApplicationContext())){
			linkage.launch(currActivity.getApplicationContext());
		}else{
			
			DialogInterface.OnClickListener listener = 
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						if(UiUtil.isActivityAlive(currActivity)) {
							linkage.install(currActivity);
						}
						break;
					case DialogInterface.BUTTON_NEGATIVE:
					default:
						break;
					}
				}
			};
			DialogUtils.showConfirmWithButton(currActivity, currActivity.getString(R.string.popup_default_title), 
					currActivity.getString(R.string.popup_message_be_de_p18,"oksusu App"), 
					currActivity.getString(R.string.popup_app_install_btn), listener);
		}
    	
    }
    
    public void launchOksusuAppToTvRecommend(final Activity currActivity)
    {
        Logger.verbose(">> runOksusuAppToTvRecommend()");
		TvChannelListInfo tUrl = new TvChannelListInfo();
		// This payload sets only menu "live" and sub-menu "0", with no program id.
		tUrl.setMenu("live");
		tUrl.setSubMenu("0");
		
		final Linkage linkage = LinkageFactory.create(LinkageFactory.LinkageType.OKSUSU);
		if(linkage == null){
			return;
		}
		
		linkage.setInfo(tUrl);
		if(linkage.isInstalled(currActivity.getApplicationContext())){
			linkage.launch(currActivity.getApplicationContext());
		}else{
			
			DialogInterface.OnClickListener listener = 
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						if(UiUtil.isActivityAlive(currActivity)) {
							linkage.install(currActivity);
						}
						break;
					case DialogInterface.BUTTON_NEGATIVE:
					default:
						break;
					}
				}
			};
			DialogUtils.showConfirmWithButton(currActivity, currActivity.getString(R.string.popup_default_title), 
					currActivity.getString(R.string.popup_message_be_de_p18,"oksusu App"), 
					currActivity.getString(R.string.popup_app_install_btn), listener);
		}
    	
    }
	
    public void launchOksusuAppToVod(final Activity currActivity)
    {
        Logger.verbose(">> runOksusuAppToVod()");
		
		final Linkage linkage = LinkageFactory.create(LinkageFactory.LinkageType.OKSUSU);
		if(linkage == null){
			return;
		}
		
		// The payload is null here, unlike the other OKSUSU launches.
		linkage.setInfo(null);
		if(linkage.isInstalled(currActivity.getApplicationContext())){
			linkage.launch(currActivity.getApplicationContext());
		}else{
			
			DialogInterface.OnClickListener listener = 
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						if(UiUtil.isActivityAlive(currActivity)) {
							linkage.install(currActivity);
						}
						break;
					case DialogInterface.BUTTON_NEGATIVE:
					default:
						break;
					}
				}
			};
			DialogUtils.showConfirmWithButton(currActivity, currActivity.getString(R.string.popup_default_title), 
					currActivity.getString(R.string.popup_message_be_de_p18,"oksusu App"), 
					currActivity.getString(R.string.popup_app_install_btn), listener);
		}
    	
    }    
    
	public void launchXViewerApp(final Activity currActivity, String actionUrl){
		Logger.verbose(">> runXViewerApp()");
		
		final Linkage linkage = LinkageFactory.create(LinkageFactory.LinkageType.XVIEWER);
		if(linkage == null){
			return;
		}
		
		// The action URL string is the payload for the XVIEWER linkage.
		linkage.setInfo(actionUrl);
		if(linkage.isInstalled(currActivity.getApplicationContext())){
			linkage.launch(currActivity.getApplicationContext());
		}else{
			
			DialogInterface.OnClickListener listener = 
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						if(UiUtil.isActivityAlive(currActivity)) {
							linkage.install(currActivity);
						}
						break;
					case DialogInterface.BUTTON_NEGATIVE:
					default:
						break;
					}
				}
			};
			DialogUtils.showConfirmWithButton(currActivity, currActivity.getString(R.string.popup_default_title), 
					currActivity.getString(R.string.popup_message_be_de_p18,"X viewer App"), 
					currActivity.getString(R.string.popup_app_install_btn), listener);
		}

	}
	
	//커스텀 이모티콘 카카오톡 실행
	public void launchEmoticonApp(final Activity currActivity, EmoticonInfo emoticonInfo){
		Logger.verbose(">> runEmoticonApp()");
		// A null emoticon ends the call before any linkage is created.
		if(emoticonInfo == null){
			return;
		}
		
		final Linkage linkage = LinkageFactory.create(LinkageFactory.LinkageType.EMOTICON);
		if(linkage == null){
			return;
		}

		linkage.setInfo(emoticonInfo);
		
		// This path passes the activity, not its application context, to the installation check
		// and the launch.
		if(linkage.isInstalled(currActivity)){
			// An installed KakaoTalk older than the linkable version gets an install guide dialog
			// instead of the launch.
			if (!KakaoTalkLinkage.isBackwardCompatible(currActivity)) {
				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					
						@Override
						public void onClick(DialogInterface dialog, int which) {
		    					switch (which){
		    					case DialogInterface.BUTTON_POSITIVE:
		    						// Unlike the other launchers, install here runs without
		    						// checking that the activity is still alive.
		    						linkage.install(currActivity);
		    					break;
		    				case DialogInterface.BUTTON_NEGATIVE:
		    				default:
		    					break;
		    				}
						}
					};
					// A yes/no dialog whose title and message come from resource ids; its message
					// differs from the one shown in the not-installed case below.
					DialogUtils.showYesNoWithTitleById(currActivity,
							R.string.popup_installapp_guidline_title_application,
							R.string.popup_kakaotalk_app_install_guide_2, listener);
			} else {
				// The launch happens only when the installed version passes the compatibility
				// check.
				linkage.launch(currActivity);
			}
		}else{
           	//MEMO 앱 설치 확인 팝업
			DialogInterface.OnClickListener listener = 
					new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						linkage.install(currActivity);
						break;
					case DialogInterface.BUTTON_NEGATIVE:
					default:
						break;
					}
				}
			};
			// Shown when the linkage reports the app as not installed; the positive button starts
			// the install.
			DialogUtils.showYesNoWithTitleById(currActivity, 
					R.string.popup_installapp_guidline_title_application,
					R.string.popup_kakaotalk_app_install_guide, listener);
		}

	}
}
