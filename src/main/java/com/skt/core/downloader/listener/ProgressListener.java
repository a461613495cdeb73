package com.skt.core.downloader.listener;

import com.skt.core.downloader.worker.DownloadTask;

/**
 * Callback for byte progress of a single DownloadTask.
 */
public interface ProgressListener {
	/**
	 * 다운로드 진행을 표시해준다.
	 *
	 * @param task      DownloadTask
	 * @param doneBytes 진행 데이터 크기(bytes)
	 * @param totalBytes 전체 데이터 크기(bytes)
	 */
	void onProgress(final DownloadTask task, long doneBytes, long totalBytes);
}
