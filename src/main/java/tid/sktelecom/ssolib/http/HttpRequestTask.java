/*
 * Sends one HTTP or HTTPS request on its own worker thread and reports the outcome as a message
 * code. start() builds the full URL, can show a loading dialog, and launches a RequestThread. That
 * thread's looper-backed RequestHandler calls execute() there, and execute() posts 2001 for
 * success, 2002 for failure or 2003 for a certificate problem back to the same handler. The
 * handler forwards the result to the ResultDispatcher and calls release(). Parameters must be
 * added with putParams() before start(), and disconnect() drops them afterwards, so each instance
 * serves a single request.
 */
package tid.sktelecom.ssolib.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import tid.sktelecom.ssolib.common.JsonUtil;
import tid.sktelecom.ssolib.common.LoadingDialog;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.manager.ServerKeyTrustManager;

public class HttpRequestTask {
	public enum SendType {
		SEND_TYPE_GET,
		SEND_TYPE_POST,
		SEND_TYPE_PUT,
		SEND_TYPE_DELETE,
		SEND_TYPE_JSON,
	}
	
	/**
	 * Shared by all instances and only advanced under the class lock in nextSeq(), so the first
	 * request in the process gets 10001.
	 */
	private static int connectionSeq = 10000;
	
	private Context context = null;
	private URLConnection connection = null;
	private Thread thread = null;
	/**
	 * Set by RequestThread.run() on the worker thread; release() quits it so that thread's message
	 * loop ends.
	 */
	Looper looper = null;
	Handler handler = null;
	private HashMap<String, Object> params = new HashMap<String, Object>();
	/**
	 * Read only when RequestHandler receives its next message, so it does not interrupt a request
	 * already running inside execute().
	 */
	boolean stopRequested = false;
	private LoadingDialog loadingPopup = null;
	private boolean showLoading = false;
	/**
	 * Sequence number taken from nextSeq() when the worker starts; it only tags log lines.
	 */
	int cnntSeq = 0;

	public HttpRequestTask(Context cxt) {
		this.context = cxt;
	}

	// param을 기반으로 쿼리 문자열을 생성한다.
	private String buildQuery(SendType st) throws UnsupportedEncodingException {
		// Flattens params into key=value pairs joined by '&', URL-encoding values but not keys. A
		// Map value adds its own entries instead of itself, one level deep, so {a=1, b={c=x y}}
		// gives a=1&c=x+y, in HashMap order.
		Set<String> keys = params.keySet();

		StringBuilder sb = new StringBuilder();
		for (String key : keys) {
			if (!(params.get(key) instanceof Map)) {
				sb.append(key + "=" + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8") + "&");
				continue;
			}

			@SuppressWarnings("unchecked")
			Map<String, Object> subMap = (Map<String, Object>) params.get(key);
			// Reassigning keys does not disturb the outer loop, which already holds its own
			// iterator over the params key set.
			keys = subMap.keySet(); // 내부 첨자 변수
			for (String subKey : keys) {
				sb.append(subKey + "=" + URLEncoder.encode(String.valueOf(subMap.get(subKey)), "UTF-8") + "&");
			}
		}
		// Drops the trailing '&'; with no params the result is empty, so GET and DELETE URLs end
		// in a bare '?'.
		if (sb.length() > 0) sb.setLength(sb.length()-1);

		return sb.toString();
	}

	/**
	 * 서비스 서버로 API를 호출한다.
	 * @param apiUrl	요청 URL
	 * @param st	요청 타입(get, post...)
	 */
	final void execute(String apiUrl, SendType st) {
		String method = "GET";
		String strParams = null;
		String strUrl = null;
		try {
			// GET, DELETE and the default case put the query in the URL and send no body. POST and
			// PUT send the query form-encoded as the body. JSON sends params as a JSON object by
			// POST.
			switch (st) {
				case SEND_TYPE_POST:
					method = "POST";
					strUrl = apiUrl;
					strParams = buildQuery(st);
					break;
				case SEND_TYPE_PUT:
					method = "PUT";
					strUrl = apiUrl;
					strParams = buildQuery(st);
					break;
				case SEND_TYPE_DELETE:
					method = "DELETE";
					strUrl = apiUrl + "?" + buildQuery(st); // Query String 붙이기 - method DELETE
					break;
				case SEND_TYPE_GET:
					method = "GET";
					strUrl = apiUrl + "?" + buildQuery(st); // Query String 붙이기 - method GET
					break;
				case SEND_TYPE_JSON:
					method = "POST";
					strUrl = apiUrl;
					strParams = toJson();
					break;
				default:
					// Default(GET 방식)
					method = "GET";
					strUrl = apiUrl + "?" + buildQuery(st); // Query String 붙이기 - method GET
					break;
			}

			URL url = new URL(strUrl);
			URLConnection urlConn = url.openConnection();
			urlConn.setConnectTimeout(15 * 1000);
			urlConn.setReadTimeout(15 * 1000);
			urlConn.setRequestProperty("Accept", "application/json");
			urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			urlConn.setRequestProperty("User-Agent", userAgent());	//USER-Agent
			urlConn.setUseCaches(false);

            if ("production".equalsIgnoreCase("development") ||
                    "production".equalsIgnoreCase("debug")) {
                SsoLogger.logDebug("_SSO_SSL_, 서버 URL=" + strUrl);

                for (int i = 0; i >= 0 && i < SsoConstants.hostUrls.length; i++) {
                    String hostUrl = SsoConstants.hostUrls[i];
                    if (hostUrl != null) {
                        if (strUrl.startsWith(hostUrl)) {
                            SsoConstants.debugEnabled = true;
                            SsoLogger.logDebug("_SSO_SSL_, 개발기 서버");
                            break;
                        } else {
                            SsoConstants.debugEnabled = false;
                        }
                    } else {
                        break;
                    }
                }
            }

			//SSL Check
			if (url.getProtocol().equalsIgnoreCase("https")) {

				// The real connection uses this context, whose only trust manager is a
				// ServerKeyTrustManager.
				TrustManager[] trustAllCerts = new TrustManager[]{new ServerKeyTrustManager()};
				SSLContext sslContext = SSLContext.getInstance("TLS");
				sslContext.init(null, trustAllCerts, null);
				// Before that, a separate probe socket from the platform default factory performs
				// a handshake, so the default hostname verifier can check the host against the
				// certificate presented; the probe is closed whatever the outcome.
				SocketFactory factory = SSLSocketFactory.getDefault();
				int port = url.getPort();
				// URL.getPort() returns -1 when the URL has no explicit port, so the HTTPS default
				// 443 is used instead.
				if (port <= 0) {
					port = 443;
				}

				SSLSocket socket = (SSLSocket) factory.createSocket(url.getHost(), port);
				HostnameVerifier hnv = HttpsURLConnection.getDefaultHostnameVerifier();
				SSLSession ss = socket.getSession();
				Boolean isSuccess = hnv.verify(url.getHost(), ss);
				try {
					socket.close();
				} catch (Exception e) {
					SsoLogger.logWarning("exception=" + e.toString());
				}

				// A failed hostname check ends the request with 2003 unless debugEnabled is set;
				// the return still runs the finally block.
				if (!isSuccess && !SsoConstants.debugEnabled) {
					handler.sendMessage(handler.obtainMessage(2003, "SSL 인증서 확인 오류"));
					return;
				}

				HttpsURLConnection httpsConn = (HttpsURLConnection) urlConn;
				httpsConn.setSSLSocketFactory(sslContext.getSocketFactory());    //SSL Check
				// The hostname is checked again on the connection itself by
				// LenientHostnameVerifier, which also yields to debugEnabled.
				httpsConn.setHostnameVerifier(new LenientHostnameVerifier(this));
				httpsConn.setRequestMethod(method);
				this.connection = httpsConn;
			} else {
				HttpURLConnection httpConn = (HttpURLConnection) urlConn;
				httpConn.setRequestMethod(method);
				this.connection = httpConn;
			}

			if (connection != null) {
				connection.setConnectTimeout(15000);
				connection.setReadTimeout(15000);

                // A body puts the connection into output mode and is written before the response
                // is read; requests without a body only enable input.
                if(strParams!=null) {
                    SsoLogger.logDebug(strParams);
                    connection.setRequestProperty("Content-Length", String.valueOf(strParams.getBytes().length));
                    connection.setDoOutput(true);
                    OutputStream os = new BufferedOutputStream(connection.getOutputStream(), 8 * 1024);
                    os.write(strParams.getBytes("UTF-8"));
                    os.close();
                } else {
                    SsoLogger.logDebug("read prepare...setDoInput");
                    connection.setDoInput(true);
                }
			} else {
				Message msg = handler.obtainMessage(2002, "비정상적인 접속입니다.");
				handler.sendMessage(msg);
				return;
			}

			// getInputStream() sends the request if it has not gone out yet; readLine() strips
			// line endings, so a multi-line reply is joined with no separators.
			BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"), 8 * 1024);
			String line;
			String result = "";
			Message msg = null;

			while ((line = br.readLine()) != null) {
				result += line;
			}
			br.close();

			SsoLogger.logInfo("requestChatMessage strUrl=" + strUrl + ", result=" + result);

			// Only JSON requests check the shape of the reply: a trimmed body like {"code":0}
			// gives 2001, while an HTML page gives 2002. Other types always report 2001 with the
			// raw body.
			if (SendType.SEND_TYPE_JSON == st) {
				String temp = result.trim();
				SsoLogger.logDebug("API Result = " + temp);
				if (temp.startsWith("{") && temp.endsWith("}")) {
					msg = handler.obtainMessage(2001, temp);
				} else {
					msg = handler.obtainMessage(2002, temp);
				}
			} else {
				msg = handler.obtainMessage(2001, result);
			}

			handler.sendMessage(msg);
		} catch (Exception e) {
			SsoLogger.logWarning("conn_seq[" + cnntSeq + "] execute exception=" + e.toString());
			// Only an exception whose direct cause is exactly CertificateException, not a
			// subclass, maps to 2003; everything else, timeouts included, maps to 2002.
			if (e.getCause() != null && CertificateException.class != null && e.getCause().getClass().equals(CertificateException.class)) {
				handler.sendMessage(handler.obtainMessage(2003, "SSL 인증서 확인 오류"));
			} else {
				Message msg = (Message)handler.obtainMessage(2002, "네트워크 통신이 실패 하였습니다.");
				handler.sendMessage(msg);
			}
		} finally {
			// Runs on every path, the early returns included, so the connection, params and any
			// loading dialog are released after the single attempt.
			disconnect();
		}
	}

	final int nextSeq() {
		// connectionSeq is static, so the lock is the class object rather than the instance.
		synchronized (HttpRequestTask.class) {
			return ++connectionSeq;
		}
	}

	/**
	 * 서버로 전송하기 위해 파라미터를 JSON 문자열로 변환한다.
	 */
	private String toJson() {
		Gson gson = new Gson();
		return gson.toJson(params);
	}
	
	private String userAgent() {
		if (this.context != null) {
		}
		SsoLogger.logDebug("user-agent=" + "");
		return "";
	}
	
	/**
	 * 서버와의 접속을 종료한다.
	 */
	private synchronized void disconnect() {
		// Closes the connection through its matching subclass, then clears and nulls params, so
		// putParams() must not be called after this point.
		try {
			if (connection != null) {
				if (connection instanceof  HttpsURLConnection) {
					((HttpsURLConnection)connection).disconnect();
				} else {
					((HttpURLConnection)connection).disconnect();
				}
				connection = null;
			}
			if (params != null) {
				params.clear();
				params = null;
			}
		} catch (Exception e) {
			SsoLogger.logDebug("disconnect exception=" + e.toString());
		}


		// A separate try means the dialog is still dismissed if the connection cleanup above
		// threw.
		try {
			if (loadingPopup != null) {
				SsoLogger.logDebug("disconnect stop loadingPopup...");
				loadingPopup.dismiss();
				loadingPopup = null;
			}
		} catch (Exception e) {
			SsoLogger.logDebug("disconnect stop loadingPopup exception=" + e.toString());
		}
	}

	/**
	 * 접속을 중지하고 리소스를 해제한다.
	 */
	final void release() {
		disconnect();

		// Quitting the looper makes Looper.loop() in RequestThread.run() return, which ends the
		// worker thread; the thread reference is dropped with it.
		if (this.looper != null) {
			this.looper.quit();
			this.looper = null;
			this.thread = null;
		}
	}

	/**
	 * 접속 중단 요청
	 */
	public void stop() {
		this.stopRequested = true;
	}

	/**
	 * 서버와 통신시 필요한 파라미터를 적용한다.
	 * @param strParams	파라미터 문자열
	 * @see Map<String, ? extends Object>
	 */
	public void putParams(String strParams) {
		// Entries parsed from the JSON object are merged into params, overwriting any key already
		// present.
		Map<String, Object> map = (Map<String, Object>)JsonUtil.fromJson(strParams, Map.class);

		Set<String> keys = map.keySet();
		for (String key : keys) {
			params.put(key, map.get(key));
		}
	}

	/**
	 * 워커 쓰레드를 기동한다.
	 * @param apiUrl	호출할 API URL
	 * @param st		전송 타입(GET, POST...)
	 * @param dp		결과 리스너
	 */
	public void start(String apiUrl, SendType st,  ResultDispatcher dp) {
		// The host from SsoConstants is prepended, so apiUrl is expected to be a path.
		String fullUrl = SsoConstants.getHostUrl() + apiUrl;
		// A task whose thread is set has already started; a second start() only logs.
		if (this.thread == null) {
			// The dialog appears only if setShowLoading(true) was called before start() and the
			// context is an Activity.
			if (showLoading) {
				try {
					if (this.context != null && this.context instanceof Activity) {
						this.loadingPopup = new LoadingDialog(this.context);
						if (this.loadingPopup != null) {
							this.loadingPopup.show();
						}
					}
				} catch (Exception e) {
					SsoLogger.logError(e.getMessage());
				}
			}

			this.thread = new Thread(new RequestThread(this, fullUrl, st, dp));
			thread.setName("SSOTick");
			thread.start();
		} else {
			SsoLogger.logDebug("SSO does not support REUSE.");
		}
	}

	public void setShowLoading(boolean show) {
		this.showLoading = show;
	}
}
