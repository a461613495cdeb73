package com.skt.core.downloader.worker;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.error.DownloadException;
import com.skt.core.downloader.listener.ProgressListener;
import com.skt.core.downloader.listener.StateListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 다운로드 매니저 클래스
 *
 */

public class DownloadManager {

    private static final int processorCount = Runtime.getRuntime().availableProcessors();
    private static DownloadManager instance = null;
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    static {
        // Built eagerly, so getInstance never returns null. The same object is the monitor for
        // every synchronized block here and for DownloadTask's thread field.
        instance = new DownloadManager();
    }

    /**
     * 다운로드 작업이 등록된 작업 대기열
     */
    private final BlockingQueue<Runnable> pendingTasks = new LinkedBlockingQueue<Runnable>();
    /**
     * 다운로드 예약 작업 큐
     */
    private final Queue<DownloadTask> taskQueue = new LinkedBlockingQueue<DownloadTask>();
    /**
     * Thread pool 을 관리하는 Executor
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            /* corePoolSize */1,
            /* maximumPoolSize */1, /* keepAliveTime */10,
            /* timeUnit */keepAliveUnit, pendingTasks);
    /**
     * 다운로드 진행 정보
     */
    private ProgressListener progressListener;
    /**
     * 다운로드 상태 정보
     */
    private StateListener stateListener;
    /**
     * 현재 동작 중인 다운로드 작업
     */
    private DownloadTask currentTask = null;
    private Context context;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 다운로드 매니저의 상태 메시지를 수신하는 리스너 등록
     *
     * @param listener
     */
    public void setStateListener(StateListener listener) {
        Logger.verbose(">> [CORE] setDownloadStateListener()");
        this.stateListener = listener;
    }

    /**
     * 다운로드 진행 상태를 수신하는 리스너 등록
     *
     * @param listener
     */
    public void setProgressListener(ProgressListener listener) {
        Logger.verbose(">> [CORE] setDownloadProgressListener()");
        progressListener = listener;
    }

    /**
     * 활성화된 다운로드 관련 스레드의 개수 반환
     * <p/>
     *
     * @return 현제 활성화된 다운로드 수행 스레드 개수
     */
    public int getActiveTaskCount() {
        // The pool has one core and one maximum thread, so this returns 0 or 1.
        Logger.verbose(">> [CORE] isDownladingThreadCount()");

        int nActiveCount = 0;
        if (null == executor) {
            return nActiveCount;
        }

        Logger.debug("++ [CORE] check  getActiveCount: %d , getCorePoolSize: %d", executor.getActiveCount(), executor.getCorePoolSize());
        nActiveCount = executor.getActiveCount();
        return nActiveCount;
    }

    /**
     * 다운로드 요청 정보를 전달받아 실행
     * <p/>
     * 현재 작업을 중단하고 새 작업을 실행 풀에 등록
     *
     * @param request 현재 수행할 다운로드 요청 정보
     * @return 실행 요청된 다운로드 작업
     */
    public DownloadTask startDownload(DownloadRequestInfo request) throws DownloadException {
        // A null request throws 57622 before a task is taken. The task is initialized outside the
        // lock, so a bad URL throws 57346 before the running download is touched.
        Logger.verbose(">> [CORE] startDownload()");

        if (null == request) {
            throw new DownloadException(57622, "");
        }

        // 다운로드 작업 정보
        DownloadTask downloadTask = null;

        // pool에서 DownloadTask 가져오기 없으면 생성해서 리턴
        downloadTask = pollTask();

        // 다운로드 작업 초기화
        initializeTask(request, downloadTask);

        synchronized (instance) {

            // The old task is stopped first so only one download is current. The single pool
            // thread runs the new one only after the old worker returns.
            stopTask(currentTask);

            currentTask = null;

            // A request marked to stop is still initialized and returned, but it is never
            // submitted. The listener gets STOPPED with code 0.
            if (request != null && request.isStopDownload()) {
                Logger.info("-- [CORE] startDownload() 사용자 요청에의해 스톱된다. PID: " + request.getPid());
                handleState(downloadTask, DownloadState.STOPPED, 0);
            }
            else {
                setCurrentTask(downloadTask);

                // With one pool thread, this runnable waits in pendingTasks until the previous
                // worker's run ends.
                executor.execute(downloadTask.getRunnable());

                currentTask.setState(DownloadState.PREPARED);
                handleState(downloadTask, DownloadState.PREPARED, 0);
            }
        }

        return downloadTask;
    }

    /**
     * 작업 큐에 미리 만들어둔 다운로드 작업 요청이 있는지 확인하고 하나씩 꺼내 작업 개체 반환
     * <p/>
     * 큐에 다운로드 작업이 등록되어 있지 않다면 새로운 다운로드 작업 객체 생성하여 반환
     *
     * @return 可用한 다운로드 작업 객체
     */
    private DownloadTask pollTask() {
        Logger.verbose(">> [CORE] pollDownloadTask()");

        synchronized (instance) {
            // A queued task is reused when one exists, otherwise a new one is built.
            DownloadTask p_downLoad = taskQueue.poll();
            if (null == p_downLoad) {
                p_downLoad = new DownloadTask();
            }

            return p_downLoad;
        }
    }

    /**
     * 전달받은 요청 정보를 이용하여 다운로드 작업 초기화
     *
     * @param request
     * @param task
     * @throws DownloadException
     */
    private void initializeTask(DownloadRequestInfo request, DownloadTask task) throws DownloadException {
        Logger.verbose(">> [CORE] initializeDownloadTask()");
        URL url = null;
        try {
            url = new URL(request.getDownloadUrl());
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
            throw new DownloadException(57346, e.getMessage());
        }

        try {
            task.initialize(instance, url, request);
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new DownloadException(e.hashCode(), e.getMessage());
        }
    }

    /**
     * 현재 수행중인 다운로드 작업 정보 등록
     *
     * @param downloaderTask
     */
    private void setCurrentTask(DownloadTask downloaderTask) {
        Logger.verbose(">> [CORE] setCurrentTask()");
        synchronized (instance) {
            currentTask = downloaderTask;
        }
    }

    /**
     * 다운로드 취소
     * <p/>
     * 전달받은 작업이 동일한 URL을 다운로드 받는지 확인
     * <p/>
     * 동일한 다운로드 건이라면 작업 중단 처리
     *
     * @param downloaderTask
     * @param url
     */
    public void stopAndRemoveDownload(DownloadTask downloaderTask, URL url) {
        Logger.verbose(">> [CORE] stopAndRemoveDownload()");

        // A null task only reports IDLE with a null task. A task whose URL differs from the given
        // one is left running.
        if (null == downloaderTask) {
            handleState(null, DownloadState.IDLE, 0);
        }
        else if (downloaderTask.getUrl().equals(url)) {
            synchronized (instance) {
                Logger.debug("++ [CORE] stopAndRemoveDownload  downloaderTask : " + downloaderTask);
                stopTask(downloaderTask);
                // remove only drops a runnable still waiting in the pool queue. A running one ends
                // through the stop flag and the interrupt.
                executor.remove(downloaderTask.getRunnable());
            }
        }
    }

    /**
     * 전달받은 다운로드 작업 중단
     *
     * @param downloaderTask
     */
    private void stopTask(DownloadTask downloaderTask) {
        Logger.verbose(">> [CORE] stopTask()");
        if (downloaderTask != null) {
            if (downloaderTask.getThread() != null) {
                Logger.debug("++ [CORE] stopTask  call , ID: " + downloaderTask.getThread().getId());
            }

            // The flag is set before the interrupt so a worker woken by it already sees
            // isStopRequested as true.
            downloaderTask.markStopped();
            interruptThread(downloaderTask.getThread());

            Logger.debug("-- [CORE] stopTask()");
        }
    }

    /**
     * 다운로드 작업 관련 스레드 중단 시도
     */
    private void interruptThread(Thread thread) {
        Logger.verbose("++ interruptThread call");
        if (null != thread) {
            // interrupt only requests a stop. The logged isInterrupted may already be false if the
            // worker cleared the flag.
            thread.interrupt();
            Logger.debug("++ thread interrupt() call , ID: " + thread.getId() + " is interrupt??? "
                    + thread.isInterrupted());
        }
    }

    /**
     * 전체 다운로드 작업 중단 요청
     * <p/>
     * 현재 수행중인 다운로드 작업 중단 후
     * <p/>
     * 대기 중인 다운로드 작업도 모두 중단
     *
     * @param downloadTask
     * @param url
     */
    public void stopAll(DownloadTask downloadTask, URL url) {
        Logger.verbose(">> [CORE] stopAll()");

        stopAndRemoveDownload(downloadTask, url);
        // The queue is copied before taking the lock. Tasks added after the copy are not stopped.
        DownloadTask list[] = new DownloadTask[taskQueue.size()];
        taskQueue.toArray(list);
        int len = list.length;

        synchronized (instance) {
            for (int i = 0; i < len; i++) {
                DownloadTask downloaderTask = null;

                Logger.debug("++ [CORE] stopAll index: " + i);
                downloaderTask = list[i];

                Logger.debug("++ [CORE] stopAll  downloaderTask : " + downloaderTask);

                stopTask(downloaderTask);

                executor.remove(downloaderTask.getRunnable());
            }
        }

        Logger.verbose("-- [CORE] stopAll()");
    }

    /**
     * 다운로드 상태 정보 일괄 처리
     * <p/>
     * 상태 정보를 수신한 리스너에게 메시지 내용 전달
     *
     * @param newState
     * @param code
     */
    public void handleState(DownloadTask task, DownloadState newState, int code) {
        Logger.verbose(">> [CORE] handleState : " + newState);

        // This early return skips the monitor when no listener is set. The callback runs while
        // holding the monitor, so a slow listener blocks every other manager call and the task
        // thread accessors.
        if (null == stateListener) {
            Logger.info("-- [CORE] handleState : m_downloadStateListenerOfSvc is null");
            return;
        }

        synchronized (instance) {

            Logger.debug("++ [CORE] handleState : " + newState + " CODE: " + code);

            if (null == stateListener) {
                Logger.info("-- [CORE] handleState : m_downloadStateListenerOfSvc is null");
                return;
            }

            stateListener.onStateChanged(task, newState, code);
        }
    }

    /**
     * 다운로드 진행 상태 정보 일괄 처리
     * <p/>
     * 진행 상태를 수신한 리스너에게 메시지 내용 전달
     *
     * @param downloadSize
     * @param totalSize
     */
    public void handleProgress(DownloadTask task, long downloadSize, long totalSize) {
        // Progress callbacks run under the same monitor as state callbacks, so both are delivered
        // one at a time.
        if (null == progressListener) {
            return;
        }
        synchronized (instance) {
            progressListener.onProgress(task, downloadSize, totalSize);
        }
    }
}
