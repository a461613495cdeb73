package com.skt.tlife.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.DownloadController;
import com.skt.core.downloader.listener.StateListener;
import com.skt.core.downloader.worker.DownloadTask;
import com.skt.core.experttest.ExpertModule;
import com.skt.tlife.dialog.PermissionHelper;
import com.skt.tlife.linkage.ContentRequestHandler;
import com.skt.tlife.permission.PermissionList;
import com.skt.tlife.ui.permission.PermissionChecker;

/**
 * 다운로드 처리 시 발생되는 Action 들이 해당 receiver 로 노출
 */

public class DownloadReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug(">> BroadcastReceiver - onReceive()");

		if( intent == null || TextUtils.isEmpty(intent.getAction()) ) {
			Logger.debug("-- onReceive() oIntent(or Action) is null");			
		} else {
			String strAction = intent.getAction();
			if (isDownloadAction(strAction)) {
				if (PermissionHelper.hasAllPermissions(context, PermissionList.getPermissions(1)) ) {
					Logger.debug("-- onReceive() 권한이 허용된 상태로 다운로드 진행한다.");
					performAction(context, intent, strAction);					
				} else {
					Logger.debug("-- onReceive() 권한이 거부된 상태로 권한 설정 팝업을 띄운다.");
					PermissionChecker.getInstance().startPermissionCheck(context, intent);
				}
			} else {
				Logger.debug("-- onReceive() Action이 다운로드 관련된 액션이 아니다.");
			}
		}
	}

	/**
	 * Action 에 따라 구분 처리 수행 
	 * 이미 다운로드 컨트롤러 초기화 되었으면 바로 viewer 로 다운로드 상태 변경 시키고
	 * 초기화 안되어있다면 초기화 및 리스너 설치 
	 *   
	 * @param context
	 * @param intent
	 * @param strAction
	 */
	private void performAction(Context context, Intent intent,
			String strAction) {
		Logger.verbose(">> performAction() Action: " + strAction);

		// 다운로드 컨트롤러가 아직 초기화 되지 않음 초기화를 시킨다. 
		if( com.skt.tlife.ui.args.DownloadController.getInstance() == null ){
			ExpertModule.startExpertModule(context.getApplicationContext());
			initDownloadController(context, intent, strAction);
		} else {
			dispatchDownloadAction(context, intent, strAction);	
		}		
	}

	/**
	 * 전달된 Action 에 따라 다운로드 처리 수행 
	 * @param context
	 * @param oIntent
	 * @param strAction
	 */
	private void dispatchDownloadAction(Context context, Intent oIntent, String strAction) {
		if( "com.skt.tlife.DOWNLOAD.START".equals(strAction) ||
			"com.skt.tlife.DOWNLOAD.STOP".equals(strAction) ||
			"com.skt.tlife.REQUEST_FILE_DELETED".equals(strAction) ||
			"com.skt.tlife.REQUEST_BOOK_LIST".equals(strAction)) {

			requestActionFromViewer(context, oIntent);
		}
	}

	/**
	 * viewer 로부터 단말에서 요청된 다운로드에 관한 action 이 왔을 때 action 처리를 해준다.
	 * @param oContext
	 * @param oIntent request 요청된 oIntent. This is oIntent which is broadcast by viewer
	 */
	private void requestActionFromViewer(Context oContext, Intent oIntent) {
		Logger.verbose(">> requestActionFromViewer()");

		ContentRequestHandler oContentRequestHandler = ContentRequestHandler.create();
		oContentRequestHandler.handleIntent(oContext, oIntent);	
	}


	/**
	 * 다운로드 컨트롤러가 동작하기 위해 초기화를 진행하고 다운로드 상태가 변경될 때 Action 처리를 수행하는 리스너를 설정한다.  
	 * @param context
	 * @param intent
	 * @param strAction
	 */
	private void initDownloadController(final Context context,
			final Intent intent, final String strAction) {
		Logger.verbose(">> initDownloadController()");

		DownloadController oDownCtr = DownloadController.getInstance();
		oDownCtr.init(context);
		oDownCtr.setStateListener(new StateListener() {			
			@Override
			public void onStateChanged(DownloadTask oTask, DownloadState newState, int progressPercentage) {
				dispatchDownloadAction(context, intent, strAction);				
			}
		});
	}

	/**
	 * 해당 Action 이 다운로드 관련 Action 인지 아닌지 여부를 반환하는 함수 
	 * @param strAction
	 * @return
	 */
	private boolean isDownloadAction(String strAction){
		return "com.skt.tlife.DOWNLOAD.START".equals(strAction) ||
				"com.skt.tlife.DOWNLOAD.STOP".equals(strAction) ||
				"com.skt.tlife.REQUEST_FILE_DELETED".equals(strAction) ||
				"com.skt.tlife.REQUEST_BOOK_LIST".equals(strAction);
	}
}
