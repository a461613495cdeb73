/*
 * Sends one protocol request over HTTP and hands the raw response bytes plus a status code to a
 * ResponseReceiver. runNetwork stores the protocol and calls workHttp. workHttp builds the body
 * and URL (determineUrl, makePostData), then opens and configures a connection
 * (createHttpConnector, setHeaders, setHttpMode). It writes any body and reads the reply into the
 * shared response buffer (readData). Every failure becomes a numeric code in resultCode;
 * performFinishNetwork builds a payload only when that code is 0, calls the receiver, and
 * initVariables then clears the per-request state for the next call.
 */
package com.skt.core.serverinterface;

import android.content.Context;
import android.text.TextUtils;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.JsonUtil;
import com.skt.common.utility.StringUtil;
import com.skt.common.utility.XmlLogUtil;
import com.skt.core.benefit.DesUtil;
import com.skt.core.benefit.ProtocolNames;
import com.skt.core.exception.CoreException;
import com.skt.core.serverinterface.protocol.Protocol;
import com.skt.core.serverinterface.transport.ResponseReceiver;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLHandshakeException;

/**
 * One instance keeps a 1 MiB response buffer and a post buffer that grows to the largest body
 * sent, and reuses them on every call. All request state sits in fields, so two runNetwork calls
 * must not overlap on the same instance.
 */
public class NetworkDataGetter {
    /**
     * Outcome of the current request: 0 after a full read, the HTTP status for a non-2xx reply, or
     * one of the internal codes set in runNetwork, workHttp, readData and performFinishNetwork. It
     * starts at 57345, so a request that never reaches a result reports that code.
     */
    private int resultCode;
    /**
     * Stays -1 unless readData, with logging on, sees a content type containing xml (0) or json
     * (1); printResponseDataForThreadLog is the only reader.
     */
    private int contentType;
    /**
     * Number of valid bytes at the front of responseBuffer; only bytes below it are logged or
     * handed to the receiver.
     */
    private int readCount;

    /**
     * Set by runNetwork and nulled by initVariables; the helpers below use it without null checks,
     * so they only work inside a runNetwork call.
     */
    private Protocol protocol;
    private ResponseReceiver readListener;

    /**
     * Number of body bytes in postBuffer. A value of 0 means no body, which also suppresses the
     * length header and the output stream.
     */
    private int postDataLength;

    private static String emptyText = "";

    // 글쓰기 버퍼 (8kb부터, 본문 길이만큼 늘어남)
    private byte[] postBuffer = new byte[8 * 1024];

    private final byte[] responseBuffer = new byte[1 * 1024 * 1024];

    public NetworkDataGetter(final ResponseReceiver listener, final Context context) {
        Logger.verbose(">> NetworkDataGetter()");

        this.postDataLength = 0;
        this.readCount = 0;

        this.protocol = null;
        this.readListener = null;

        this.resultCode = 57345; // 미전송 (기본값)
        this.contentType = -1;

        this.readListener = listener;
    }

    /**
     * Zeroes both buffers in full on every call, the whole 1 MiB response buffer plus postBuffer,
     * however little was used; a grown postBuffer keeps its new size.
     */
    private void initVariables() {
        Logger.verbose(">> initVariable()");

        this.postDataLength = 0;
        this.readCount = 0;

        if (this.postBuffer != null && this.postBuffer.length > 0) {
            for (int i = 0; i < postBuffer.length; i++) {
                this.postBuffer[i] = 0;
            }
        }

        if (this.responseBuffer != null && this.responseBuffer.length > 0) {
            for (int i = 0; i < responseBuffer.length; i++) {
                this.responseBuffer[i] = 0;
            }
        }

        this.protocol = null;

        this.resultCode = 57345; // 미전송 (기본값)
        this.contentType = -1;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Network Work
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void runNetwork(final Protocol protocol) {
        Logger.verbose(">> runNetwork()");

        // A null protocol returns before any state changes, so the receiver is not called at all.
        if (protocol == null) {
            Logger.error("-- return( oProtocol is null )");
            return;
        }

        this.protocol = protocol;
        Logger.info("++ Command=%s", this.protocol.getCommandName());

        // The catch order matters: SocketTimeoutException, SSLHandshakeException,
        // MalformedURLException and UnsupportedEncodingException are all IOException subclasses
        // and must precede the general IOException clause to keep their own codes.
        try {
            this.workHttp();

        } catch (UnsupportedEncodingException e) {
            this.resultCode = 57349; // 지원하지 않는 인코딩

            e.printStackTrace();

        } catch (MalformedURLException e) {
            this.resultCode = 57346; // 잘못된 URL

            e.printStackTrace();

        } catch (SocketTimeoutException e) {
            this.resultCode = 57347; // 소켓 타임아웃

            if (AppConfig.IS_LOGGER_ENABLE)
                Logger.warn("++ [SocketTimeoutException] BaseUrl=%s%s", protocol.getHostUrl(), protocol.getCommandUrl());

            e.printStackTrace();

        } catch (SSLHandshakeException e) {
            this.resultCode = 57350; // SSL 핸드셰이크 실패
            e.printStackTrace();

            // A handshake failure is narrowed to 57351 only when the message carries this
            // certificate-path text; any other handshake message keeps 57350.
            if(e.getMessage() != null && e.getMessage().contains("com.android.org.bouncycastle.jce.exception.ExtCertPathValidatorException: Could not validate certificate")) {
                this.resultCode = 57351; // 인증서 검증 실패
            }

        } catch (IOException e) {
            this.resultCode = 57348; // I/O 오류

            e.printStackTrace();

        } catch (CoreException e) {
            this.resultCode = 58625; // 코어 예외

            e.printStackTrace();

        } catch (Exception e) {
            // Any other exception, such as a runtime error from the protocol, falls back to the
            // default code, so the receiver cannot tell it from a request that never started.
            this.resultCode = 57345; // 미전송 (기본값)

            e.printStackTrace();
        }

        // Logging has to run before the callback and reset, because it reads responseBuffer and
        // readCount, which initVariables clears.
        if (AppConfig.IS_LOGGER_ENABLE)
            printResponseDataForThreadLog();

        performFinishNetwork();
        // Zeroing runs after the callback. The listener holds the separate array allocated in
        // performFinishNetwork, so its data is not cleared.
        initVariables();
    }

    private void printResponseDataForThreadLog() {
        Logger.verbose(">> printResposeDataForThreadLog()");

        if (this.responseBuffer == null || this.responseBuffer.length == 0) {
            Logger.debug("++ dump response xml is null");
            return;
        }

        // Decodes with the platform default charset rather than an explicit UTF-8; after a failure
        // readCount is 0 and the dump is empty.
        String strResponse = new String(this.responseBuffer, 0, this.readCount);

        Logger.info("\n%s", strResponse);
        switch (this.contentType) {
            case 0:
                Logger.info("++ dump response xml");
                XmlLogUtil.showResponseLog(strResponse);
                break;

            case 1:
                Logger.debug("++ dump response json");
                if (AppConfig.IS_JSON_LOG_ENABLE) {
                    JsonUtil.logJsonChunks(strResponse);
                }
                break;

            default:
                Logger.info("++ dump error / unknown contenttype(parser)");
                break;
        }
    }

    /**
     * Builds the POST body from protocol.makeRequestData, trims surrounding whitespace and stores
     * it as UTF-8 bytes in postBuffer.
     */
    private void makePostData() {
        Logger.verbose(">> makePostData()");

        this.postDataLength = 0;

        // For GET the request data goes into the URL instead (getTstoreServerUrl), so
        // postDataLength stays 0 and no body is written.
        if (this.protocol.isGetMethod()) {
            Logger.info("-- makePostData() GET Method");
            return;
        }

        StringBuilder postDataBuffer = new StringBuilder("");
        this.protocol.makeRequestData(postDataBuffer);

        byte[] postData = postDataBuffer.toString().trim().getBytes(Charset.forName("UTF-8"));
        // The buffer only grows. A 10,000-byte body replaces the 8,192-byte buffer with a
        // 10,000-byte one, and later smaller bodies reuse it, relying on postDataLength to mark
        // the valid prefix.
        if (postData.length > this.postBuffer.length)
            this.postBuffer = new byte[postData.length];
        DesUtil.copyBytes(this.postBuffer, postData);
        this.postDataLength = postData.length;
    }

    private void performFinishNetwork() {
        Logger.verbose(">> performFinishNetwork()");

        // Without a listener the result is dropped, but runNetwork still resets state afterwards.
        if (this.readListener == null) {
            Logger.error("m_oReadNetworkDataListener is null");
            return;
        }

        byte[] responseXml = null;
        // Only success yields a payload; every other code reaches the receiver with null data.
        if (this.resultCode == 0) { // 성공
            // For example, a 3-byte reply becomes 57352 with null data, while a 4-byte reply
            // passes.
            if (this.readCount < 4) {
                this.resultCode = 57352; // 성공했지만
                // xml의 길이가
                // 4 바이트 미만
            } else {
                // The payload is a new array exactly readCount long, so the listener never sees
                // the tail of the 1 MiB buffer.
                responseXml = new byte[this.readCount];
                if (responseXml != null && responseXml.length > 0) {
                    DesUtil.copyBytes(responseXml, this.responseBuffer);
                } else {
                    this.resultCode = 57362; // 메모리 할당 실패
                }
            }
        }

        // The protocol is passed back so the receiver can match the result to its command and read
        // any extra data readData stored on it.
        this.readListener.receive(responseXml, this.resultCode, this.protocol);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // HTTP Processing
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void workHttp() throws CoreException, IOException {
        Logger.verbose(">> workHttp()");

        // determineUrl also builds the body, so postDataLength is fixed from here on.
        String strURL = this.determineUrl();
        if (StringUtil.isBlank(strURL)) {
            this.resultCode = 57360; // URL 없음
            Logger.info("-- return ( strURL is null. )");
            return;
        }

        if (AppConfig.IS_LOGGER_ENABLE)
            this.protocol.dumpRequest();

        HttpURLConnection oHttpURLConnector = this.createHttpConnector(strURL);
        if (null == oHttpURLConnector) {
            this.resultCode = 57353; // 연결 생성 실패
            Logger.info("-- return ( it fail to create a Http Connector. )");
            return;
        }

        // 연결 / 읽기 타임아웃 (ms)
        oHttpURLConnector.setConnectTimeout(6000);
        // Connect and read each wait at most 6000 ms; exceeding either raises
        // SocketTimeoutException, which runNetwork maps to 57347.
        oHttpURLConnector.setReadTimeout(6000);

        Logger.info("++ URL: %s", oHttpURLConnector.getURL());

        // Logging-only block: it copies the body to render it as text. It labels the body Cipher
        // when the protocol has a service URL, and in that case also logs getData as the plain
        // form.
        if (AppConfig.IS_LOGGER_ENABLE) {
            if (this.postDataLength > 0) {
                byte[] arrPostData = new byte[this.postDataLength];
                DesUtil.copyBytes(arrPostData, this.postBuffer);

                String tmp = new String(arrPostData);

                if (protocol != null) {
                     Logger.info("Post Data(%s):\n%s",
                     ((TextUtils.isEmpty(protocol.getServiceUrl()) == false)
                     ? "Cipher"
                     : "Normal"), tmp);

                    if (!TextUtils.isEmpty(protocol.getServiceUrl())) {
                        Logger.info("Post Data(Normal):%s", protocol.getData());
                    }
                }
            }
        }

        Logger.info("++ Client(%s!!) --> Server", oHttpURLConnector.getRequestMethod());

        // GET never sends a body, because makePostData leaves postDataLength at 0 for GET.
        if (this.postDataLength > 0) {
            // Opening the output stream starts the connection, so headers and method must already
            // be set, which createHttpConnector did.
            OutputStream oOutputStream = oHttpURLConnector.getOutputStream();

            if (this.postDataLength > 0) {
                oOutputStream.write(this.postBuffer, 0, this.postDataLength);
                Logger.info("++ Write POST Data / Length: %d", this.postDataLength);
            }

            oOutputStream.flush();
            oOutputStream.close();
        }

        try {
            this.readData(oHttpURLConnector);
        } finally {
            // This runs after readData returns, including the non-2xx and cancel returns, and
            // also when an exception is thrown.
            oHttpURLConnector.disconnect();
        }
    }

    private String determineUrl() {
        Logger.verbose(">> deterURL()");

        String strURL = "";
        int nProtoco = this.protocol.getCommandId();
        // The post data must be built here, before createHttpConnector. setHeaders and the body
        // write both read postDataLength.
        this.makePostData();

        // Steps 0 and 4 use the URL the protocol builds. Any other step gets a URL only for
        // versioned protocols. Otherwise the result is empty, and workHttp reports 57360.
        switch (this.protocol.getStep()) {
            case 0:
            case 4:
                strURL = this.protocol.makeServerUrl();
                break;

            default:
                // Here the URL comes from getTstoreServerUrl, which for GET also appends the
                // request data.
                if (ProtocolNames.isVersionedProtocol(nProtoco)) {
                    strURL = this.getTstoreServerUrl();
                } else {
                    Logger.error("-- deterURL() Server Type Unknwon, I don't Know URL");
                }
                break;
        }

        Logger.info("-- deterURL() URL: %s", strURL);

        return strURL;
    }

    /**
     * Opens the connection and configures it in a fixed order, headers first, then method and
     * input/output flags. All of this must come before the connection is made, which workHttp
     * triggers later.
     */
    private HttpURLConnection createHttpConnector(final String strUrl)
            throws CoreException, IOException {
        Logger.verbose(">> createHttpConnector()");

        Logger.info("++ Reqeust URL=%s", strUrl);

        // On API levels below 8, keep-alive is turned off through a process-wide system property,
        // so it affects every later connection, not just this one.
        if (DeviceInfo.getApiLevelNumber() < 8) {
            System.setProperty("http.keepAlive", "false");
        }

        HttpURLConnection oHttpURLConnector = openConnection(strUrl);

        // setDefaultUseCaches changes the default for URLConnections created later, not the
        // useCaches flag of this one.
        oHttpURLConnector.setDefaultUseCaches(false);
        this.setHeaders(oHttpURLConnector, strUrl);
        this.setHttpMode(oHttpURLConnector);

        return oHttpURLConnector;
    }

    /**
     * GET only reads; POST also enables output so workHttp can write postBuffer.
     */
    private void setHttpMode(final HttpURLConnection httpURLConnection)
            throws ProtocolException {
        Logger.verbose(">> setHttpModeToHttpUrlconnector()");

        if (this.protocol.isGetMethod()) {
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod("GET");

            Logger.info("++ Set Value::Request Method=GET ");
        } else {
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod("POST");

            Logger.info("++ Set Value::Request Method=POST");
        }

        Logger.info("++ Read Value::Reqeust Method (%s)", httpURLConnection.getRequestMethod());
    }

    /**
     * Copies protocol headers onto the request. A null header set means no headers are added,
     * while an empty set throws CoreException, which runNetwork reports as 58625.
     */
    private void setHeaders(final HttpURLConnection httpURLConnection, String strURL)
            throws CoreException {
        Logger.verbose(">> setHeaderToHttpUrlconnector()");

        Properties oProperties = this.protocol.getHeaders();
        if (oProperties == null) {
            Logger.info("-- setHeaderToHttpUrlconnector() oProperties is null");
            return;
        } else if (oProperties.size() <= 0) {
            Logger.info("-- setHeaderToHttpUrlconnector() oProperties.size is zero");
            throw new CoreException();
        }

        // 사용할 수 있는 모든 프로토콜에...공통적으로...
        // HOST DATA를 설정한다...
        oProperties.setProperty("HOST", httpURLConnection.getURL().getHost());
        // These entries are written into the Properties object returned by getHeaders, so the loop
        // below sends them along with the protocol's own headers.
        oProperties.setProperty("Connection", "Keep-Alive");

        // The length header goes out under the key Contents-length, and only for requests with a
        // body.
        if (this.postDataLength > 0) {
            oProperties.setProperty("Contents-length", String.valueOf(this.postDataLength));
        }

        Logger.info("++ Header에 Key, Value를 셋팅한다.");
        Enumeration<Object> nameEnum = oProperties.keys();
        while (nameEnum.hasMoreElements()) {
            // Keys are cast to String; a non-String key throws ClassCastException, which
            // runNetwork's generic catch turns into 57345.
            String strKey = (String) nameEnum.nextElement();
            if (TextUtils.isEmpty(strKey)) {
                continue;
            }

            String strValue = oProperties.getProperty(strKey);
            // Entries with an empty key or value are skipped rather than sent blank.
            if (TextUtils.isEmpty(strValue)) {
                continue;
            }

            // addRequestProperty appends rather than replaces, so a key already on the connection
            // gets a second value.
            httpURLConnection.addRequestProperty(strKey, strValue);
            Logger.info("++ [Header]<== %s:%s", strKey, strValue);
        }

        Logger.info("++ Header에 셋팅된 Key, Value를 읽어본다.");
        Map<String, List<String>> hashMap = httpURLConnection.getRequestProperties();
        if (hashMap != null) {
            for (String strKey : hashMap.keySet()) {
                Logger.info("++ [Header]==> %s:%s ", strKey, hashMap.get(strKey));
            }
        }
    }

    /**
     * URL에 대한 Connection 객체를 생성하여 리턴한다.
     *
     * @return HttpURLConnection
     * @throws IOException
     */
    private HttpURLConnection openConnection(final String strUrl) throws IOException {
        Logger.verbose(">> openHttpUrlConnector()");

        if (AppConfig.USE_PRIVATE_CONNECTION) {
            return openPrivateConnection(strUrl);
        } else {
            return openPrivateConnection(strUrl);
        }
    }

    /**
     * new URL throws MalformedURLException for a bad spec, reported as 57346. API 19 and above
     * goes through OkHttp via OkUrlFactory with a new OkHttpClient per call; lower levels use
     * URL.openConnection.
     */
    private HttpURLConnection openPrivateConnection(String spec) throws IOException {
        Logger.verbose(">> openPrivateConnection()");

        HttpURLConnection oHttpURLConnection = null;
        URL url = new URL(spec);

        if (DeviceInfo.getApiLevelNumber() >= 19) {
            Logger.info("++ HttpURLConnection Type is OKHttpUrlConnection!!!");

            OkHttpClient client = new OkHttpClient();
            oHttpURLConnection = new OkUrlFactory(client).open(url);
        } else {
            Logger.info("++ HttpURLConnection Type is HttpUrlConnection!!!");

            oHttpURLConnection = (HttpURLConnection) url.openConnection();
        }

        Logger.info("++ oHttpURLConnection : " + oHttpURLConnection);

        return oHttpURLConnection;
    }

    /**
     * 서버 요청 URL을 생성하여 리턴한다.
     */
    private String getTstoreServerUrl() {
        Logger.info(">> getServerURLForTstoreVer3()");

        // The host comes from the protocol only when both custom-host flags are on. Otherwise it
        // is discarded and a built-in base is chosen from the test, QA and HTTPS flags.
        String strBaseUrl = protocol.getHostUrl();
        boolean isHttpsEnabled = protocol.isSecretHttp();

        StringBuilder strBuilderURL = new StringBuilder();
        // isSecretHttp picks the scheme and, for the non-QA test server, also the port in the
        // built-in base.
        if (isHttpsEnabled) {
            strBuilderURL.append("https://");
        } else {
            strBuilderURL.append("http://");
        }

        if (!AppConfig.IS_CUSTOM_HOST_ENABLE || !AppConfig.IS_CUSTOM_HOST_ALLOWED) {
            strBaseUrl = null;
        }

        if (TextUtils.isEmpty(strBaseUrl)) {
            Logger.info("++ getServerURLForTstoreVer3() strBaseUrl(%s) is null", strBaseUrl);

            if (AppConfig.IS_TEST_SERVER) {
                if (isHttpsEnabled) {
                    if (AppConfig.IS_QA_SERVER) {
                        strBaseUrl = "qa-wap.appstore.example/tsc";
                    } else {
                        strBaseUrl = "203.0.113.120:443/tsc";
                    }
                } else {
                    if (AppConfig.IS_QA_SERVER) {
                        strBaseUrl = "qa-wap.appstore.example/tsc";
                    } else {
                        strBaseUrl = "203.0.113.120:80/tsc";
                    }
                }
            }
            else {
                strBaseUrl = "wap.appstore.example/tsc";
            }
        }

        strBuilderURL.append(strBaseUrl);

        // The command path is appended directly after the base, with no separator added here.
        strBuilderURL.append(this.protocol.getCommandUrl());

        // GET 방식이면 요청 데이터를 URL 뒤에 붙인다.
        if (this.protocol.isGetMethod()) {
            // The query text is whatever makeRequestData writes, appended as-is, so any leading
            // separator must come from the protocol or the command URL.
            String strGetData = buildQueryString();
            Logger.info("-- getServerURLForTstoreVer3() strGetData: %s", strGetData);

            if (!TextUtils.isEmpty(strGetData))
                strBuilderURL.append(strGetData);
        }

        String strURL = strBuilderURL.toString();

        Logger.info("++ getServerURLForTstoreVer3() strBaseUrl = " + strBaseUrl);
        Logger.info("++ getServerURLForTstoreVer3() strURL = " + strURL);

        return strURL;
    }

    /**
     * On the GET path this is the only call to makeRequestData, because makePostData returns
     * before calling it.
     */
    private String buildQueryString() {
        StringBuilder strBuilder = new StringBuilder();
        protocol.makeRequestData(strBuilder);

        return strBuilder.toString();
    }

    private void readData(final HttpURLConnection oHttpURLConnection) throws IOException {
        Logger.verbose(">> readData()");

        // getResponseCode sends the request if it has not gone yet and waits for the status line.
        int nResCode = oHttpURLConnection.getResponseCode();
        // Anything outside 200–299, for example 404 or 500, is stored as the result code itself,
        // with the body unread and readCount left at 0.
        if (nResCode < HttpURLConnection.HTTP_OK || nResCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
            Logger.info("++ strResMsg = [%s]", oHttpURLConnection.getResponseMessage());

            this.resultCode = nResCode;
            return;
        }

        byte[] buffer = new byte[1024]; // 1K
        Logger.info("++ Client <-- Server");
        Logger.info("++ oHttpURLConnection.getContentLength() = %d", oHttpURLConnection.getContentLength());

        if (AppConfig.IS_LOGGER_ENABLE) {
            String contentType = oHttpURLConnection.getContentType();
            Logger.info("++ oHttpURLConnection.getContentType() = %s", contentType);

            // Content type detection runs only when logging is on, matching the only place that
            // reads contentType.
            if (!TextUtils.isEmpty(contentType)) {
                if (contentType.contains("xml")) {
                    this.contentType = 0; // xml
                } else if (contentType.contains("json")) {
                    this.contentType = 1; // json
                }
            }

            try {
                Map<String, List<String>> map = oHttpURLConnection.getHeaderFields();
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    Logger.info("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        InputStream oInputStream = oHttpURLConnection.getInputStream();
        if (null == oInputStream) {
            this.resultCode = 57365; // 입력 스트림 없음
            Logger.info("-- return( oInputStream is null )");
            return;
        }

        if (protocol != null) {
            // The first value of the tlf2-result-code response header, when present, is stored on
            // the protocol through setExtraData before the body is read.
            List<String> resultDataList = oHttpURLConnection.getHeaderFields().get("tlf2-result-code");
            if (resultDataList != null && resultDataList.size() > 0) {
                String headerResultCode = resultDataList.get(0);
                Logger.info("-- Customer Header Result Code : " + headerResultCode);
                protocol.setExtraData(headerResultCode);
            }
        }

        this.readCount = 0;
        do {
            int nRead;
            try {
                // A read failure closes the stream and rethrows, so runNetwork assigns the code by
                // exception type, for example 57347 for a timeout or 57348 for other I/O errors.
                nRead = oInputStream.read(buffer);
            } catch (IOException e) {
                oInputStream.close();
                throw e;
            }
            if (nRead == -1) {
                break;
            }

            // isEnabled returning true is treated as a cancel. The loop returns without setting a
            // code, so resultCode keeps its default 57345 and the receiver gets null data.
            if (this.protocol.isEnabled()) {
                Logger.info("-- return( this protocol was requested to cancel )");
                return;
            }

            // The response is capped at the 1 MiB buffer. For example, with readCount 1,048,000
            // there are 576 bytes left, so a 1024-byte chunk throws. runNetwork then maps that to
            // 57348.
            if (nRead > this.responseBuffer.length - this.readCount) {
                Logger.error("-- readData() response exceeds buffer size(%d)", this.responseBuffer.length);
                oInputStream.close();
                throw new IOException("Response exceeds buffer size");
            }

            // Each chunk is appended at offset readCount, so responseBuffer holds the body
            // contiguously from index 0.
            DesUtil.copyBytesRange(this.responseBuffer, this.readCount, nRead, buffer, 0, nRead);
            this.readCount = this.readCount + nRead;
        } while (true);

        Logger.info("++ m_nReadCount=%d", this.readCount);
        oInputStream.close();

        // This is reached only after reading to end of stream. performFinishNetwork builds a
        // payload only when the code is 0.
        this.resultCode = 0; // 성공
    }



}
