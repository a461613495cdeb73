package com.skt.core.downloader.listener;

import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.worker.DownloadTask;

/**
 * Callback for DownloadTask state changes, each paired with an error code.
 */
public interface StateListener {
	/**
	 * 다운로드 상태를 표시해준다.
	 *
	 * @param task 다운로드 Task({@link DownloadTask})
	 * @param state 다운로드 상태({@link DownloadState})
	 * @param errorCode 에러코드값
	 */
	void onStateChanged(final DownloadTask task, final DownloadState state, int errorCode);
}
