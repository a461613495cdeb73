package com.skt.core.downloader.connector;

import android.os.Build;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.errorcode.ErrorUtil;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.error.DownloadException;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The Class HttpConnector.
 */
public class HttpConnector {

	/** The connection. */
	private HttpURLConnection connection = null;
	private InputStream stream = null;

	private Properties headers = null;
	private URL url = null;
	private DownloadRequestInfo requestInfo = null;
	/**
	 * Connect and read timeouts in milliseconds; when null, openConnection applies 10000 and
	 * 15000.
	 */
	private int[] timeouts;

	/**
	 * Gets the content length.
	 *
	 * @return the content length
	 */
	public long getContentLength() throws DownloadException {
		Logger.verbose(">> getContentLength()");
		long nContentLength = 0;

		// Throws 57632 if called before connect or after disconnect.
		if (connection == null) {
			Logger.debug("-- no connection.");
			throw new DownloadException(57632);
		}

		// A missing, empty or non-numeric Content-Length yields 0, not an error. DownloadWorker
		// treats 0 as nothing to transfer.
		String strContentLength = connection.getHeaderField("Content-Length");

		try {
			if (!TextUtils.isEmpty(strContentLength)) {
				nContentLength = Long.parseLong(strContentLength);
			}
		} catch (Exception e) {
			Logger.error(e);
		}

		Logger.info("-- getContentLength() TotalLength: " + nContentLength);
		return nContentLength;
	}

	/**
	 * Connect. 주어진 URL로 HTTP 연결을 하고 서버 응답을 확인한다.
	 *
	 * @param strUrl the url
	 * @return the int
	 */
	public int connect(String strUrl) throws DownloadException {
		Logger.verbose(">> connect()");
		Logger.debug("++ strUrl       = [%s]", strUrl);

		int nResultCode = doConnection(strUrl);

		// The response is checked only when a connection was opened; -1 is passed back unchanged.
		if (-1 != nResultCode) {
			nResultCode = checkResponse();
			Logger.debug("-- return( nResultCode = %d )", nResultCode);
		}

		return nResultCode;
	}

	/**
	 * Do connection.
	 *
	 * @param strUrl the str url
	 * @return int
	 */
	public int doConnection(String strUrl) throws DownloadException {
		Logger.verbose(">> doConnection()");

		int nRet = 0;

		try {
			// A malformed URL maps to 57604, and url keeps its previous value.
			url = new URL(strUrl);
		} catch (MalformedURLException e) {
			String errorMessage = ErrorUtil.getErrorInfo(57604).getMessage();
			throw new DownloadException(57604, errorMessage);
		}

		try {

			// Opening only configures the connection. HttpURLConnection does no network I/O until
			// the response code is requested.
			if (!openConnection()) {
				nRet = -1;
				Logger.info("-- return( DownloadConsts.RESULT_CODE_FAIL, fail to open connection. )");
			}
		} catch (IOException e) {
			String errorMessage = ErrorUtil.getErrorInfo(57606).getMessage();
			throw new DownloadException(57606, errorMessage);
		}

		return nRet;
	}

	/**
	 * Do check response from server.
	 *
	 * @return int
	 */
	public int checkResponse() throws DownloadException {
		Logger.verbose(">> doCheckResponseFromServer()");

		int nResultCode;

		// A single attempt, so a timeout surfaces at once as 57605 with the retry flag set.
		try {
			// 서버로부터 응답 코드를 가져온다.
			nResultCode = getResponse(1);

		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			Logger.debug("SocketTimeoutException");
			if(requestInfo != null) {
				requestInfo.setNeedRetry(true);
			}
			throw new DownloadException(57605, "occur server response timeout.");

		} catch (Exception e) {
			e.printStackTrace();
			throw new DownloadException(57606, e.getMessage());
		}

		// 응답 코드가 -1이면 재시도가 필요하다.
		if (requestInfo != null) {
			// HttpURLConnection returns -1 when no valid status line is read; the request is then
			// marked for retry.
			if (nResultCode == -1) {
				requestInfo.setNeedRetry(true);
			}
		}

		Logger.debug("-- return( nResultCode = %d )", nResultCode);
		return nResultCode;
	}

	/**
	 * Clears the stream, connection, headers and url, so headers must be added again before the
	 * next connect.
	 */
	public void disconnect() {
		Logger.verbose(">> disconnect()");

		if (connection == null) {
			Logger.verbose("++ disconnect process return");
			Logger.debug("-- m_oConn is null");
			return;
		}

		try {
			Logger.verbose("++ close START");

			if (stream != null) {
				stream.close();
			}

			Logger.verbose("++ close END");
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			stream = null;
		}

		Logger.verbose("++ disconnect 6");
		connection.disconnect();
		Logger.verbose("++ disconnect 7");

		connection = null;
		headers = null;
		url = null;

		Logger.verbose("-- disconnect()");
	}

	/**
	 * Requires an open connection from connect.
	 */
	public InputStream getInputStream() throws IOException {
		return connection.getInputStream();
	}

	/**
	 * Do get response from server.
	 *
	 * @param retryCount the retry count
	 * @return int
	 * @throws IOException the io exception
	 */
	private int getResponse(int retryCount) throws IOException {
		Logger.verbose(">> getResponse()");

		Logger.info("++ nRetryCount = %d", retryCount);

		int responseCode = 0;

		// Loops up to retryCount times. A non-negative code ends the loop; a negative code tries
		// again. With retryCount 0 the result is 0.
		for (int count = 0; count < retryCount; count++) {
			try {
				Logger.info("++ ( getResponseCode  )");
				responseCode = connection.getResponseCode();
				Logger.info("++ ( nResponseCode = %d )", responseCode);

				if (responseCode >= 0) {
					Logger.info("-- break ( nResponseCode = %d )", responseCode);
					break;
				}
			} catch (SocketTimeoutException e) {

				// Only the last attempt's timeout propagates; earlier ones are logged and retried.
				// Any other exception is rethrown at once.
				if (count == (retryCount - 1)) {
					e.printStackTrace();
					throw e;

				} else {
					Logger.info("-- continue ( Happen Time Out. Retry Download )");
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}

		Logger.info("-- return ( nResponsCode = %d )", responseCode);
		return responseCode;
	}

	/**
	 * Open connection.
	 *
	 * @return true, if successful
	 * @throws IOException the io exception
	 */
	private boolean openConnection() throws IOException {
		Logger.verbose(">> openConnection()");
		boolean bConnect = false;

		// Drops any earlier connection, so the connector holds at most one.
		if (null != connection) {
			connection.disconnect();
			connection = null;
		}

		if (null == url) {
			return false;
		}

		// API Level 8 미만에서는 keep-alive를 사용하지 않는다.
		if (DeviceInfo.getApiLevelNumber() < 8) {
			// This is a system property, so it affects every URL connection in the process.
			System.setProperty("http.keepAlive", "false");
		}

		// From API 19 the connection is built by OkHttp instead of the platform URL handler.
		if (DeviceInfo.getApiLevelNumber() >= Build.VERSION_CODES.KITKAT) {  // Build.VERSION_CODES.KITKAT -> 19
			OkHttpClient okHttpClientAndroid = new OkHttpClient();
			connection = new OkUrlFactory(okHttpClientAndroid).open(url);
		} else {
			connection = (HttpURLConnection)url.openConnection();
		}

		// Must run after the connection exists; setTimeouts does nothing on a null connection.
		if (null == timeouts)
			setTimeouts(10000, 15000);
		else
			setTimeouts(timeouts[0], timeouts[1]);

		// Headers with blank keys or values are skipped. The String cast relies on addHeader
		// storing through setProperty.
		if (null != headers) {
			Enumeration<Object> ee = headers.keys();

			while (ee.hasMoreElements()) {
				String s = (String) ee.nextElement();
				if (null != s && s.trim().length() > 0) {
					String v = headers.getProperty(s);
					if (null != v && v.trim().length() > 0) {
						connection.setRequestProperty(s, v);
						Logger.info("[Header] %s:%s", s, v);
					}
				}
			}
		}

		bConnect = true;

		return bConnect;
	}

	/**
	 * Sets the timeouts.
	 *
	 * @param nConnect the n connect
	 * @param nSoTimeout the n so timeout
	 */
	private void setTimeouts(int nConnect, int nSoTimeout) {
		if (null == connection) {
			Logger.info("-- setNetworkTimeOut() m_oConn is null");
		} else {
			Logger.info("[Timeout] Connect: %d", nConnect);
			Logger.info("[Timeout] Read: %d", nSoTimeout);

			connection.setConnectTimeout(nConnect);
			connection.setReadTimeout(nSoTimeout);
		}
	}

	/**
	 * Sets the request that checkResponse marks for retry.
	 */
	public void setRequestInfo(DownloadRequestInfo info) {
		this.requestInfo = info;
	}

	/**
	 * 서버로의 request의 헤더 정보를 설정해준다.
	 *
	 * @param strKey header key
	 * @param strValue header value
	 */
	public void addHeader(String strKey, String strValue) {
		Logger.verbose(">> addHeaderInfo()");
		Logger.debug("++ strKey   = [%s]", strKey);
		Logger.debug("++ strValue = [%s]", strValue);

		// Created lazily. disconnect resets it to null.
		if (null == headers)
			headers = new Properties();

		// Properties rejects null keys and values with NullPointerException; such a header is
		// logged and dropped.
		try {

			headers.setProperty(strKey, strValue);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
