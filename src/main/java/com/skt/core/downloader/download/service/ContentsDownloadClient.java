/*
 * Starts one content download through the bound download service. startContentsDownload copies
 * DownloadData fields into a DownloadRequestInfo and binds. The request is sent only later, when
 * the connection callback registers the listeners and calls requestDownloader, so listeners must
 * be set through setListeners before the service connects.
 */
package com.skt.core.downloader.download.service;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.downloader.ContentsDownloaderService;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.downloader.listener.ProgressListener;
import com.skt.core.downloader.listener.StateListener;

public class ContentsDownloadClient extends DownloadServiceClient 
{
	///////////////////////////////////////////////////////////////./////////////////////////////
	//
	// 생성자
	//
	///////////////////////////////////////////////////////////////./////////////////////////////
	public ContentsDownloadClient(Context context)
	{
		super(context);
	}
	
	public void startContentsDownload(DownloadData data)
	{		
		Logger.verbose(">> [API] startContentsDownload()");		
		Logger.info("++ [API] strDownloadURL : "+ data.getDownUrl() + " strFilePath : "+ data.getSavePath() + " TotalSize : " + data.getCurrentSize());
		
		requestInfo = new DownloadRequestInfo();
		requestInfo.setTitle(data.getContentNm());
		requestInfo.setPid(data.getContentId());
		// Total size is taken from getCurrentSize and current size from getTotalSize, the same
		// mapping the broadcast manager uses for its size extras.
		requestInfo.setTotalSize(data.getCurrentSize());	
		requestInfo.setContentType(data.getMaxCount());
		requestInfo.setStorageArea(data.getStateCode());
		requestInfo.setFilePath(data.getSavePath());
		requestInfo.setCurrentSize(data.getTotalSize());
		requestInfo.setDownloadUrl(data.getDownUrl());
		requestInfo.setChannelId(data.getUpContentId());
		
		// priorities 3 and 4 start with the stop flag set
		if (3 == data.getPriority() || 4 == data.getPriority()) {
			// The flag is set before anything is sent, so a priority 3 or 4 request reaches the
			// service already marked to stop.
			requestInfo.setStopDownload(true);
		}
		
		// 다운로드 서비스에 바인드 요청
		bindDownloadService();
	}

	@Override
	void onServiceConnected2()
	{
		Logger.verbose(">>[API] doServiceConnected()");
		// DownloadService의 이벤트 callback 설정
		setDownloadListener();
		
		// 다운로더를 요청한다.
		requestDownloader(requestInfo);
	}
	
	private void setDownloadListener()
	{
		Logger.verbose(">>[API] setDownloadListener()");
		// Listeners are registered through static calls on ContentsDownloaderService rather than
		// on the bound instance, and they are cleared again on disconnect.
		ContentsDownloaderService.setStatusListener(stateListener);
		ContentsDownloaderService.setProgressListener(progressListener);
	}
	
	public ContentsDownloadClient setListeners(StateListener state, ProgressListener progress)	{
		stateListener = state;
		progressListener = progress;
		return this;
	}
	
	@Override
	void onServiceDisconnected2() {
		Logger.verbose(">>[API] doServiceDisconnected()");
		ContentsDownloaderService.clearListeners();
	}

}
