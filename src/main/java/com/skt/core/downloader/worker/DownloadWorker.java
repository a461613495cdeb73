/*
 * Runs one download on the calling thread: it opens an HttpConnector with an X-Range header
 * holding the bytes already saved, checks the reported content length against free storage and
 * records the total size. writeFile then prepares a FileWriter2, and transferData streams the
 * response into it, advancing the request's current size and reporting progress to the
 * DownloadHost. Stop requests and thread interrupts surface as InterruptedException and end as
 * STOPPED with code 185, while errors become DownloadException and end as FAILED with their code.
 * The totalSize field, the global DOWNLOAD_INTERRUPT flag and NetworkChangeReceiver.networkChanged
 * are read across these methods.
 */
package com.skt.core.downloader.worker;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.StreamUtils;
import com.skt.core.errorcode.ErrorUtil;
import com.skt.core.downloader.connector.HttpConnector;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.control.DownloadDbWriter;
import com.skt.core.downloader.error.DownloadException;
import com.skt.core.receivers.NetworkChangeReceiver;
import com.skt.core.share.RuntimeFlags;
import com.skt.core.constants.CodeValidator;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;

/**
 * Downloads the content of a URL to local disk.
 */
class DownloadWorker implements Runnable {
	/**
	 * Partial or total download size
	 */
	private long totalSize = 0;

	/**
	 * Worker host.
	 */
	final DownloadHost host;

	/**
	 * Creates an instance.
	 *
	 * @param host Download host
	 */
	DownloadWorker(DownloadHost host) {
		this.host = host;
	}

	/**
	 * Runs the download operation.
	 */
	@Override
	public void run() {
		// Without a host there is nowhere to report state, so the run ends silently.
		if (host == null) {
			return;
		}

		// 작업 스레드를 등록함.
		host.setWorkerThread(Thread.currentThread());

		// 스레드 우선순위를 낮추고 네트워크 상태 모니터를 생성한다.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		// Created before the try so the finally block can stop monitoring on each exit.
		final NetworkChangeReceiver receiver = new NetworkChangeReceiver();

		try {
			// 다운로드 정보를 가져옴
			DownloadRequestInfo data = host.getRequestInfo();

			// Each state is sent twice, plain and with a code; 0 marks a normal transition.
			host.setState(DownloadState.STARTED);
			host.setStateWithCode(DownloadState.STARTED, 0);

			// Network state changed
			receiver.startMonitoring(host.getContext());
			Logger.debug("++ [CORE] Network state Check Regist Success ?");

			// 다운로드 전에 HTTP 연결을 시작한다.
			HttpConnector connector = new HttpConnector();
			connector.setRequestInfo(data);

			if (null != data) {
				Logger.debug("++ [CORE][Size] Download Range: " + data.getCurrentSize());
			} else {
				Logger.error("++ [CORE][Size] Download Range: data is null.......");
			}

			// The value is the number of bytes already saved, for example "300", or "0" when there
			// is no request info.
			connector.addHeader("X-Range", Long.toString((null == data ? 0 : data.getCurrentSize())));

			Logger.debug("++ [CORE][Size] Download Range: " + (null == data ? 0 : data.getCurrentSize()));

			// Thread.interrupted clears the flag as it tests it; a pause arriving around the
			// connect ends in the InterruptedException branch as STOPPED 185.
			if (Thread.interrupted())
				throw new InterruptedException();

			connector.connect(host.getUrl().toString());

			if (Thread.interrupted())
				throw new InterruptedException();

			// Throws 57632 without a connection; a missing or unparsable Content-Length yields 0.
			long nContentLength = connector.getContentLength();

			// The connector is closed here because the DownloadException catch below does not
			// close it.
			if (null == data) {
				connector.disconnect();
				throw new DownloadException(57622);
			}

			// The content length is added to the bytes already held: 300 saved plus a
			// Content-Length of 700 gives 1000.
			totalSize = data.getCurrentSize() + nContentLength;

			// Only the remaining bytes are checked against free space, not the whole total.
			if (isStorageAvailable(nContentLength)) {
				DownloadDbWriter writer = new DownloadDbWriter(host.getContext());
				writer.requestUpdateTotalSize(host.getRequestInfo().getPid(), totalSize);  // 다운로드 사이즈를 업데이트 함.
				Logger.debug("++ [CORE][Size] m_lContentLength: %s", totalSize);
			} else {
				String errorMessage = ErrorUtil.getErrorInfo(58392).getMessage();
				connector.disconnect();
				throw new DownloadException(58392, errorMessage);
			}

			// A zero total leaves the request's stored total size unchanged.
			if (0 < totalSize) {
				Logger.info("++ [CORE][Size] SetFileTotalSize m_lContentLength: %s", totalSize);
				data.setTotalSize(totalSize);
			}

			// Below API level 11, a total of 2147483648 bytes or more turns fast download off,
			// selecting 524288-byte chunks: 3000000000 bytes on API 10 gives false, on API 11
			// true.
			if (11 > DeviceInfo.getApiLevelNumber() && 2147483648L <= totalSize) {
				Logger.info("++ [CORE][Size] FastDownload false. 진저OS와 2G이상의 콘텐츠 이다. m_lContentLength: %s", totalSize);
				data.setFastDownload(false);
			} else {
				Logger.info("++ [CORE][Size] FastDownload true");
				data.setFastDownload(true);
			}

			data.setPreCurrentSizeWhenDownload(data.getCurrentSize());

			// 다운로드를 시작한다.
			if (0 != nContentLength) {
				// The result is only logged; the outcome is judged below by comparing sizes.
				boolean bResultDownload = writeFile(connector, data);
				Logger.info("++ [CORE] doWriteFileToStorage 처리후 결과값(bResultDownload): " + bResultDownload);
			} else {
				connector.disconnect();
			}


			// Completion depends on sizes alone: 1000 of 1000 is COMPLETED, while 900 of 1000 is
			// STOPPED with 185 even without an exception.
			if (data.getCurrentSize() >= data.getTotalSize()) {
				Logger.info("++ [CORE] 다운로드가 완료 되었음 COMPLETED => handleDownloadState()");
				host.setState(DownloadState.COMPLETED);
				host.setStateWithCode(DownloadState.COMPLETED, 0);
			} else {
				Logger.info("++ [CORE] 다운로드가 완료 되었으나, 총 파일 사이즈가 부족함 STOP됨  => handleDownloadState()");
				host.setState(DownloadState.STOPPED);
				host.setStateWithCode(DownloadState.STOPPED, 185);
			}

		} catch (InterruptedException e) {
			// Only InterruptedException and DownloadException are caught; any other exception
			// leaves run after the finally block.
			if (host != null) {
				Logger.info("++ [CORE] 다운로드가 일시정지요청 STOP됨 => handleDownloadState()");
				host.setState(DownloadState.STOPPED);
				host.setStateWithCode(DownloadState.STOPPED, 185);
			}
			// 끝
			return;

		} catch (DownloadException e) {
			if (host != null) {
				// Testing also clears the flag, so an error that coincides with a pause request is
				// reported as STOPPED 185 instead of FAILED.
				if (Thread.interrupted()) {
					Logger.error("++ [CORE] 오류지만, 일시정지요청에 STOP됨 => handleDownloadState() MSG: " + e.getMessage());
					host.setState(DownloadState.STOPPED);
					host.setStateWithCode(DownloadState.STOPPED, 185);
				} else {
					Logger.info("++ [CORE] 다운로드 진행중 오류가 발생함. FAIL됨 => handleDownloadState() MSG: " + e.getMessage());
					host.setState(DownloadState.FAILED);
					host.setStateWithCode(DownloadState.FAILED, e.getCode());
				}
			}


		} finally {
			// 인터럽트 플래그를 초기화한다.
			Thread.interrupted();
			// Network state changed
			receiver.stopMonitoring();
			Logger.debug("++ [CORE] Network state Check UnRegist Success ?");
		}

	}

	/**
	 * Downloads a resource from the requested URL to the local disk.
	 *
	 * @param connector the HttpConnector object.
	 * @param data DownloadTrackData
	 */
	private boolean writeFile(HttpConnector connector, DownloadRequestInfo data) throws DownloadException, InterruptedException {
		// Returns true only when transferData ended without the global DOWNLOAD_INTERRUPT flag
		// set, maps each failure to a code stored on the request, and its finally closes the
		// writer and disconnects the connector.
		Logger.verbose(">> doWriteFileToStorage()");

		boolean bResult = false;

		Logger.info("++ Client ---> File Storage");

		if (null == host || null == data) {
			throw new DownloadException(57622);
		}

		Context context = host.getContext();

		String filePath = data.getFilePath();
		Logger.debug("++ doWriteFileToStorage() File Name: %s", filePath);

		boolean fastDownload = data.isFastDownload();
		Logger.debug("++ [CORE] writeFileToStoage FastDownload: " + fastDownload);
		FileWriter2 writer = new FileWriter2(context);
		writer.setFilePath(filePath);

		try {
			// 멈추기 요청이 있었다면..
			if (null != host && host.isStopRequested()) {
				Logger.debug("++ [CORE] m_downloadTask.isSettingStopThread() STOP STOP STOP !!!! ");
				throw new InterruptedException();
			}

			writer.prepareContent(data.getTotalSize(), data.getStorageArea());

			// 다운로드를 진행한다.
			transferData(connector, writer, data, fastDownload);

			// 다운로드가 인터럽트 되었습니다.
			if (RuntimeFlags.getFlag(RuntimeFlags.Flag.DOWNLOAD_INTERRUPT)) {
				// With the flag set, runtime version 1, or a valid content type while enabled,
				// makes the stop error 57655; otherwise the method returns false and run decides
				// by sizes.
				if ((1 == RuntimeFlags.getVersion()) || (CodeValidator.isValidCode(data.getContentType()) && RuntimeFlags.isEnabled())) {
					Logger.error("-- return( download file write cancel from DownloadInterrupt)");
					throw new DownloadException(57655);

				} else {
					Logger.info("-- return( DownloadConsts.RESULT_CODE_FAIL, m_bTerminate is TRUE )");
				}

			} else {
				bResult = true;
			}
		} catch (InterruptedException e) {
			Logger.debug("++ [CORE] doWriteFileToStorage catch InterruptedException");
			throw new InterruptedException();
		} catch (FileNotFoundException e) {
			// FileNotFoundException is an IOException, so it is caught first to get its own code
			// 58373.
			e.printStackTrace();
			Logger.error(e);
			data.setErrorCode(58373); //	Error Code 업데이트한다.
			throw new DownloadException(58373, "File not found.");
		} catch (IOException e) {
			e.printStackTrace();
			String strMsg = e.getMessage();
			// Also covers the empty IOException thrown by transferData's network check, marking
			// the request for retry with 57664.
			if (NetworkChangeReceiver.networkChanged) {
				Logger.info("++ Network state changed.");
				data.setNeedRetry(true);
				data.setErrorCode(57664); //	Error Code 업데이트한다.
				throw new DownloadException(57664, "Change Network.");

			} else {
				// 멈추기 요청이 있었다면..
				if (null != host && host.isStopRequested()) {
					// An I/O error during a stop request ends as a pause, not a failure.
					Logger.debug("++ [CORE] m_downloadTask.isSettingStopThread() STOP STOP STOP !!!! ");
					throw new InterruptedException();
				}
				Logger.info("++ strMsg : " + strMsg);
				// Other I/O errors end as 57618; messages with "unexpected end of stream" or
				// "Connection timed out" also mark a retry.
				if (TextUtils.isEmpty(strMsg)) {
					strMsg = "";

				} else {
					if (strMsg.contains("unexpected end of stream")
							|| strMsg.contains("Connection timed out")) {
						data.setNeedRetry(true);
					}
				}

				data.setErrorCode(57618); //	Error Code 업데이트한다.
				throw new DownloadException(57618, strMsg);
			}
		} catch (BufferOverflowException e) {
			// Buffer and index errors map to 57619, 57620 and 57621.
			Logger.error(e.getMessage());
			data.setErrorCode(57619); //	Error Code 업데이트한다.
			throw new DownloadException(57619, e.getMessage());
		} catch (IndexOutOfBoundsException e) {
			Logger.error(e.getMessage());
			data.setErrorCode(57620); //	Error Code 업데이트한다.
			throw new DownloadException(57620, e.getMessage());
		} catch (ReadOnlyBufferException e) {
			Logger.error(e.getMessage());
			data.setErrorCode(57621); //	Error Code 업데이트한다.
			throw new DownloadException(57621, e.getMessage());
		} catch (DownloadException oMb) {
			// Rethrown unchanged so the catch-all does not rewrap codes such as 57655 as 57657.
			throw oMb;
		} catch (Exception e) {
			Logger.error(e.getMessage());
			data.setErrorCode(57657); //	Error Code 업데이트한다.
			throw new DownloadException(57657, e.getMessage());
		} finally {
			Logger.debug("++ [CORE] oConnector.disconnect()");

			// data is non-null past the earlier check, so the writer is closed here on success and
			// failure alike.
			if (data != null) {
				data.logDetails("doWriteFileToStorage() finally");

				Logger.debug("++ m_bTerminate : " + RuntimeFlags.getFlag(RuntimeFlags.Flag.DOWNLOAD_INTERRUPT));
				writer.close();
			}

			if (connector != null)
				connector.disconnect();
		}

		return bResult;
	}

	/**
	 * Downloads a resource from the requested URL to the local disk.
	 *
	 * @param connector the HttpConnector object.
	 * @param writer the file writer
	 * @param data DownloadTrackData
	 * @param fastDownload whether the fast download is used
	 */
	private void transferData(HttpConnector connector, FileWriter2 writer, DownloadRequestInfo data, boolean fastDownload) throws DownloadException, IOException, InterruptedException {
		Logger.verbose(">> writeFileToStoage");

		int bufferSize;
		long downloadSize = 0;    // 다운로드된 사이즈 현재까지.

		// 아직 저장되지 않은 버퍼 크기
		int nBuffCount = 0;

		byte[] byteBuffer = null;

		// allocateBuffer may return a smaller buffer or null; null fails with 57616.
		bufferSize = chunkSize(fastDownload);
		byteBuffer = allocateBuffer(bufferSize);  // Buffer 사이즈를 가져옴!!!

		// 버퍼가 생성이 되지 않았을때는 Exception...
		if (null == byteBuffer)
			throw new DownloadException(57616);

		Logger.debug("++ [CORE]bufSize : " + bufferSize);

		int length = 0;
		// Progress is reported as an absolute position: resuming at 300 of 1000, a first 100-byte
		// read reports 400 of 1000.
		downloadSize = downloadSize + data.getCurrentSize();

		Logger.debug("++ [CORE] getRangeSize : " + data.getCurrentSize());
		Logger.debug("++ [CORE] lDownloadedTotalSize : " + downloadSize);

		writer.setRequestInfo(data);
		Logger.debug("++ [CORE] ++++++++++출발++++++++++++");

		InputStream in = connector.getInputStream();
		BufferedInputStream inStream = new BufferedInputStream(in, 131072);

		//다운로드가 시작된것이므로 host에게 broadcast해준다.

		Logger.verbose(">> broadcastFilePathAndTotalSize()");
		// Sent once, after the input stream opens and before the first read.
		if (host != null) {
			host.setState(DownloadState.PATH_TOTALSIZE);
			host.setStateWithCode(DownloadState.PATH_TOTALSIZE, 0);
		}

		// Starting at 0 makes the first chunk report progress at once.
		long previousTime = 0;


		// The global flag is checked once per chunk; writeFile decides whether ending here is an
		// error.
		while (!RuntimeFlags.getFlag(RuntimeFlags.Flag.DOWNLOAD_INTERRUPT)) {
			//멈추기 요청이 있었다면..
			if (null != host && host.isStopRequested()) {
				Logger.debug("++ [CORE] m_downloadTask.isSettingStopThread() STOP STOP STOP !!!! ");
				throw new InterruptedException();
			}

			// 일시정지요청이 있었다면..
			if (Thread.interrupted()) {
				Logger.debug("++ [CORE] InterruptedException in writeFileToStorage()");
				throw new InterruptedException();
			}

			// 네트워크가 변경된 상태라면...
			if (NetworkChangeReceiver.networkChanged) {
				Logger.debug("++ [CORE] Network state changed");
				// writeFile sees networkChanged still set and maps this to 57664 with a retry.
				throw new IOException();
			}

			//읽어 들이고,
			length = inStream.read(byteBuffer);

			// The final position is reported here because the throttled report may have skipped
			// the last chunks.
			if (-1 == length) {
				host.reportProgress(downloadSize, totalSize);
				break;
			}

			//다운로드된 사이즈를 누적한다.
			downloadSize += length;

			// The chunk goes to the writer before addProgress, so current size counts only bytes
			// already passed on.
			nBuffCount = writeChunk(writer, fastDownload, nBuffCount, length, byteBuffer);

			/// 다운로드 사이즈를 증가시킨다.
			addProgress(data, length);

			long currentTime = System.currentTimeMillis();

			// 1초에 한번씩만 연동한다...
			if (currentTime - previousTime > 1000) {
				// At most about once per second: after a report at 1200 ms, a chunk at 2100 ms
				// does not report, one at 2500 ms does.
				host.reportProgress(downloadSize, totalSize);

				try {
					Thread.sleep(5);
				} catch (InterruptedException ie) {
					Logger.warn(ie.getMessage());
					// Restores the flag cleared by sleep, so the next loop check throws
					// InterruptedException.
					Thread.currentThread().interrupt();
				} catch (Exception e) {
					Logger.error(e);
				}
				previousTime = currentTime;
			}
		}

		StreamUtils.closeQuietly(inStream);

		// 남아 있는 버퍼를 저장한다.
		if (nBuffCount > 0) {
			boolean impossible = (length == -1 && (length != -1 || data.getCurrentSize() != data.getTotalSize()));

			if (impossible) {
				// 전체 크기만큼 받지 못했으므로 재시도가 필요하다.
				data.setNeedRetry(true);
			} else {
				Logger.error(" ++ write 짜투리 저장");
				writer.write(byteBuffer, 0, nBuffCount);
				// 이상태를 update해준다..
				host.reportProgress(downloadSize, totalSize);
			}
		}

		Logger.debug("++ [CORE] ++++++++++ [End] ++++++++++++");

		if (RuntimeFlags.getFlag(RuntimeFlags.Flag.DOWNLOAD_INTERRUPT))
			Logger.debug("-- return(  m_bTerminate is TURE )");
		else
			Logger.verbose("-- writeFileToStoage DownloadSize: %s", data.getCurrentSize());
	}

	/**
	 * Retries 102400 bytes smaller after each failure: 131072, then 28672; if that fails too, the
	 * next size is negative and null is returned.
	 */
	private byte[] allocateBuffer(int bufferSize) {
		byte[] byteBuffer = null;
		do {
			try {
				byteBuffer = new byte[bufferSize];
			} catch (Exception | OutOfMemoryError e) {
				bufferSize = (bufferSize - (1024 * 100));
				if (bufferSize < 0) {
					break;
				}
			}
		} while (null == byteBuffer);

		return byteBuffer;
	}

	/**
	 * Fast mode reads 131072 bytes per chunk, otherwise 524288.
	 */
	private int chunkSize(boolean fastDownload) {
		return fastDownload ? 131072 : 524288;
	}

	/**
	 * Fast mode uses writeBuffered and returns count unchanged; otherwise it sleeps 5 ms, writes
	 * count + length bytes from the buffer start and returns 0.
	 */
	private int writeChunk(FileWriter2 writer, boolean fastDownload, int count, int length, byte[] byteBuffer) throws DownloadException, InterruptedException {
		if (fastDownload) {
			writer.writeBuffered(byteBuffer, 0, length);
		} else {
			int bufferSize = count + length;
			try {
				Thread.sleep(5);
			} catch (InterruptedException ie) {
				Logger.warn(ie.getMessage());
				Thread.currentThread().interrupt();
			} catch (Exception e) {
				Logger.error(e);
			}
			writer.write(byteBuffer, 0, bufferSize);
			count = 0;
		}
		return count;
	}

	/**
	 * Adds the progress.
	 *
	 * @param data the data
	 * @param size the size
	 */
	private void addProgress(DownloadRequestInfo data, int size) {
		// Null data is ignored; the grown current size is what the next run sends as X-Range.
		if (data != null) {
			data.setCurrentSize(data.getCurrentSize() + size);
		}
	}

	/**
	 * Sizes of 0 or less count as available without checking storage.
	 */
	private boolean isStorageAvailable(long totalSize) {
		Logger.verbose(">> isAvailableDownloadStorage()");

		boolean bResult = true;

		if (totalSize > 0) {
			// The "content_box_type" setting picks the storage, defaulting to 1.
			int storage = PrefsStore.getNamedInstance(host.getContext(), "SHARED_PREF_NAME_SETTINGS").getInt("content_box_type", 1);  // 1 저장장소 식별자
			bResult = isMemoryAvailable(storage, totalSize);
		}

		return bResult;
	}

	private boolean isMemoryAvailable(int nVolume, long lFileSize) {
		Logger.verbose(">> isAvailableMemory()");
		Logger.debug("++ FILE SIZE >>" + lFileSize);

		boolean bPossibleMemory = false;
		long lMemorySize = 0;

		// 저장 위치에 따라 사용 가능한 용량을 가져온다.
		if (nVolume == 1) {
			// Volume 1 checks sub memory; any other value checks external memory.
			lMemorySize = DeviceInfo.getAvailableSubMemorySize(host.getContext());
		} else {
			lMemorySize = DeviceInfo.getAvailableExternalMemorySize(host.getContext());
		}

		Logger.debug("++ lMemorySize : " + lMemorySize);

		// Free space must exceed the size: 500 free for 500 bytes fails, 501 passes.
		if ((lMemorySize - lFileSize) <= 0) {
			Logger.debug("++ isAvailableMemory fileSize is false ");
			bPossibleMemory = false;

		} else {
			Logger.debug("++ isAvailableMemory fileSize is true ");
			bPossibleMemory = true;
		}

		return bPossibleMemory;
	}

	/**
	 * What the worker needs from its owner: context, URL, request info, state and progress
	 * callbacks, the stop flag and registration of the running thread.
	 */
	interface DownloadHost {
		Context getContext();

		void setState(DownloadState state);

		void setStateWithCode(DownloadState state, int errorCode);

		void reportProgress(long downloadSize, long totalSize);

		URL getUrl();

		DownloadRequestInfo getRequestInfo();

		/**
		 * Returns true when the download will be stopped.
		 */
		boolean isStopRequested();

		/**
		 * Stores the worker thread.
		 */
		void setWorkerThread(Thread thread);
	}
}
