package com.skt.core.downloader.worker;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.data.DownloadState;

import java.net.URL;

/**
 * 다운로드 서버로부터 다운로드를 받기 위한 작업 단위 객체
 * <p/>
 * 작업 단위를 내부에서 포장하여 큐로 구성할 수 있도록 기능
 *
 */
public class DownloadTask implements DownloadWorker.DownloadHost {

    /**
     * Shared by every task and set from DownloadManager.getInstance() in the constructor, so it is
     * the same object DownloadManager locks as instance; the getThread and setThread locks share
     * that monitor.
     */
    private static DownloadManager manager;
    /**
     * 다운로드 작업 정보
     */
    private DownloadRequestInfo requestInfo;
    /**
     * 다운로드 상태 정보
     */
    private DownloadState state = DownloadState.IDLE;
    /**
     * 다운로드 URL
     */
    private URL url;

    /**
     * 다운로드 작업을 위한 Runnable
     */
    private Runnable runnable;

    /**
     * 다운로드 작업 관련 Thread 참조
     */
    private Thread thread;

    /**
     * 다운로드 중지 요청 상태
     */
    private volatile boolean stopped = false;

    /**
     * The worker is created once per task, so a task taken again from the manager's queue hands
     * out the same Runnable.
     */
    DownloadTask() {
        runnable = new DownloadWorker(this);
        manager = DownloadManager.getInstance();
    }

    /**
     * The check reads the static field, not the argument. The argument is stored only while no
     * manager is set yet.
     */
    void initialize(DownloadManager manager, URL url, DownloadRequestInfo info) throws IllegalAccessException {
        if (DownloadTask.manager == null) {
            throw new IllegalAccessException("param is null..... check it...");
        }
        registerManager(manager);
        this.url = url;
        this.requestInfo = info;
        this.stopped = false;

    }

    private static void registerManager(DownloadManager downloadManager) {
        if (manager == null) {
            manager = downloadManager;
        }
    }

    /**
     * 다운로드 요청 정보 반환
     */
    @Override
    public DownloadRequestInfo getRequestInfo() {
        return requestInfo;
    }

    /**
     * 다운로드 요청 정보 설정
     */
    public void setRequestInfo(DownloadRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public Context getContext() {
        return manager.getContext();
    }

    /**
     * 다운로드 URL 참조
     */
    @Override
    public URL getUrl() {
        return url;
    }

    /**
     * 다운로드 대상 파일 정보 참조 (uri 만)
     */
    public String getFileName() {
        return requestInfo.getFilePath();
    }


    /**
     * 다운로드 서버로부터 다운로드 받을 수 있도록 하기 위한 스레드 내부 작업을 위한 Runnable 반환
     */
    Runnable getRunnable() {
        return runnable;
    }

    /**
     * 관련 스레드 객체 반환
     */
    public Thread getThread() {
        // Holding the manager's monitor orders this read with stopTask, which runs under the same
        // lock.
        synchronized (manager) {
            return thread;
        }
    }

    /**
     * 관련 스레드 객체 등록
     */
    public void setThread(Thread thread) {
        synchronized (manager) {
            this.thread = thread;
        }
    }

    @Override
    public void setWorkerThread(Thread thread) {
        Logger.verbose(">> [CORE] setDownloadThread : " + thread);
        setThread(thread);
    }

    @Override
    public void setStateWithCode(DownloadState state, int code) {
        Logger.verbose(">> [CORE] handleDownloadState : " + state);
        notifyStateListener(state, code);
    }

    void notifyStateListener(DownloadState state, int code) {
        manager.handleState(this, state, code);
    }

    /**
     * A positive length that differs from the stored one replaces it. Zero or a negative (unknown)
     * length falls back to the stored size. Example: stored 0 and report 5000 sets the size to
     * 5000; a later report of -1 sends 5000.
     */
    @Override
    public void reportProgress(long loadedBytes, long totalBytes) {
        DownloadRequestInfo info = getRequestInfo();
        if (info == null) {
            Logger.error(new Object[] { " Download Item Info is NULL !!!!. in handleDownloadProgress() " });
            return;
        }

        if ((0 < totalBytes) && (totalBytes != info.getTotalSize())) {
            Logger.debug("++ [CORE] handleDownloadProgress 다름 lContentLength : " + totalBytes + " lTotalSize: "
                    + info.getTotalSize());
            // 전달받은 콘텐츠 길이로 전체 크기를 갱신한다.
            info.setTotalSize(totalBytes);
        }
        else {
            totalBytes = info.getTotalSize();
        }

        Logger.debug("++ [CORE] handleDownloadProgress : " + loadedBytes + " / " + totalBytes);

        notifyProgress(loadedBytes, totalBytes);
    }

    private void notifyProgress(long loadedBytes, long totalBytes) {
        manager.handleProgress(this, loadedBytes, totalBytes);
    }

    /**
     * Set by DownloadManager.stopTask before the thread is interrupted; initialize clears it
     * for a new download.
     */
    public void markStopped() {
        stopped = true;
    }

    @Override
    public boolean isStopRequested() {
        return stopped;
    }

    /**
     * Only stores the state; listeners are told through setStateWithCode.
     */
    @Override
    public void setState(DownloadState newState) {
        state = newState;
    }

    public DownloadState getState() {
        return state;
    }
}
