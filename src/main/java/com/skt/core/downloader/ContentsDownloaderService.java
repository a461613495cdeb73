/*
 * Bound Service that exposes download control to clients through the IContentsDownload binder.
 * start passes the request to the DownloadManager singleton, together with the application context
 * and the static listeners. It keeps the returned task in contentsTask, which stop and stopAll
 * then act on. Listeners are static, so callers set them before start; onUnbind clears them.
 */
package com.skt.core.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.skt.common.log.Logger;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.listener.ProgressListener;
import com.skt.core.downloader.listener.StateListener;
import com.skt.core.downloader.worker.DownloadManager;
import com.skt.core.downloader.worker.DownloadTask;

public class ContentsDownloaderService extends Service {

	/**
	 * Holds only the task from the most recent successful start; each new start replaces it.
	 */
	DownloadTask contentsTask = null;

	/**
	 * Static so listeners can be set before the service is bound; every instance shares them.
	 */
	private static StateListener statusListener = null;
	private static ProgressListener progressListener = null;

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
Logger.verbose(">> ContentsDownloaderService::onDestroy()");
		super.onDestroy();
	}

	IContentsDownload.ContentsDownloadStub m_Binder = new IContentsDownload.ContentsDownloadStub()
	{
		@Override
		public void start(DownloadRequestInfo strParam) {
			
Logger.verbose(">>  [CORE] ++++++++++IContentsDownload start 시작++++++++++++  ");
			DownloadManager manager = DownloadManager.getInstance();
			//Application Context를 Manager에 설정한다
			manager.setContext(getApplicationContext());

Logger.debug("++  [CORE] start pid: " + strParam.getPid() + ", strPath: " + strParam.getFilePath());
			// The listeners are read at each start, so one set after a start only takes effect on
			// the next start.
			manager.setStateListener(ContentsDownloaderService.statusListener);
			manager.setProgressListener(ContentsDownloaderService.progressListener);

			// Failures are only logged, so the caller gets no error, and contentsTask keeps its
			// previous value if startDownload throws.
			try {
				//----------< Download (시작) >------------------------------------------
				contentsTask = DownloadManager.getInstance().startDownload(strParam);
				logAction("start");
			} catch (Exception e) {
Logger.error(e);
			}
Logger.verbose("--  [CORE] ++++++++++IContentsDownload start 끄읏++++++++++++");
			}
		@Override
		public void stop(String strPID_, String strPath_) {
Logger.verbose(">> [CORE] ++++++++++IContentsDownload stop 시작++++++++++++  ");
Logger.debug("++  [CORE] stop pid: " + strPID_ + ", strPath: " + strPath_);
            // The pid and path arguments are only logged; the stop acts on contentsTask.
            logAction( "stop" );
			// If no start has stored a task yet, contentsTask.getUrl() throws, and the catch only
			// logs it.
			try {
				//----------< Download (중지) >------------------------------------------
				DownloadManager.getInstance().stopAndRemoveDownload( contentsTask, contentsTask.getUrl() );

			} catch (Exception e) {
Logger.error(e);
			}
Logger.verbose("--  [CORE] ++++++++++IContentsDownload stop 끄읏++++++++++++");
		}
		@Override
		public void stopAll() {
			
Logger.verbose(">> [CORE] ++++++++++IContentsDownload stopAll 시작++++++++++++  ");
			
			try {
                logAction( "stopAll" );

				//----------< Download (중지) >------------------------------------------
				DownloadManager.getInstance().stopAll(contentsTask, contentsTask.getUrl());
			} catch (Exception e) {
Logger.error(e);
			}
Logger.verbose("--  [CORE] ++++++++++IContentsDownload stopAll 끄읏++++++++++++");
			}
		@Override
		public boolean isDownloading() {
Logger.verbose(">>  [CORE] isDownloading()  ");
			int nCount = DownloadManager.getInstance().getActiveTaskCount();
			// Zero active tasks gives false; any positive count gives true.
			if ( nCount == 0 ) {
Logger.debug("--  [CORE] isDownloading() => false ");
				return false;
			} else {
Logger.verbose("--  [CORE] isDownloading() => true ");
				return true;
			}
		}

		private void logAction( String strAct_ ) {
Logger.verbose(">>  [CORE] isDownloading()  ");
            // Logs nothing until a start has stored a task.
            if ( contentsTask != null ) {
Logger.debug("++  " + "[CORE] %s m_oContentsTask pid: %s Path: %s", strAct_, contentsTask.getRequestInfo().getPid(), contentsTask.getFileName() );
            }
        }
	};
	@Override
	public IBinder onBind(Intent intent) {
Logger.verbose(">> ContentsDownloaderService::onBind()");

		// Every bind gets the same binder instance.
		return m_Binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
Logger.verbose(">> ContentsDownloaderService::onUnbind()");
		// Later starts run without callbacks until the listeners are set again.
		ContentsDownloaderService.clearListeners();
		return super.onUnbind(intent);
	}

	public static void setStatusListener(StateListener listener) {
		statusListener = listener;
	}
	public static void setProgressListener(ProgressListener listener) {
		progressListener = listener;
	}
	public static void clearListeners() {
		statusListener = null;
		progressListener = null;
	}

}
