/*
 * Sends a fixed 11-byte message on its own thread to the URL held in a static field, then logs
 * whatever comes back. run gets a connection from createHttpConnection, which opens it through
 * openConnectionForUrl and sets the headers. run then writes the payload, drains the response and
 * disconnects. Exceptions at each stage are logged rather than thrown. The URL, user agent and MDN
 * are static, so every instance uses the same values.
 */
package com.skt.core.downloader.download;

import android.os.Build;

import com.skt.common.log.Logger;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.benefit.DesUtil;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HttpsURLConnection;

public class InstallNotification extends Thread {

    /**
     * The eleven ASCII bytes "900 SUCCESS". The plain HTTP branch of createHttpConnection declares
     * the same length with Content-Length: 11 and repeats the same text.
     */
    private final static byte aybySERVER_PAYLOAD[] = {'9', '0', '0', ' ',
            'S', 'U', 'C', 'C', 'E', 'S', 'S'};

    private static String m_strURL = "";
    private static String m_strUA = "";
    private static String m_strMDN = "";

    @Override
    public void run() {
        this.setName("InstallNotification");
        Logger.verbose(">> run()");

        Logger.debug("++ strURL=" + m_strURL);

        HttpURLConnection oHttpURLConnection = null;
        OutputStream oOutputStream = null;
        InputStream oDownloadStream = null;

        try {
            oHttpURLConnection = createHttpConnection(m_strURL);

            // Sending and receiving sit in separate try blocks. A failed send is logged and the
            // read is still attempted, and a failed read still falls through to disconnect.
            try {
                // Both timeouts are 1000 * 10 ms, which is 10 s. They bound how long the thread
                // can block on connecting and on each read.
                oHttpURLConnection.setConnectTimeout(1000 * 10);
                oHttpURLConnection.setReadTimeout(1000 * 10);

                Logger.debug("++ Client --> Server");

                // Client --> Server 송신
                oOutputStream = oHttpURLConnection.getOutputStream();
                oOutputStream.write(aybySERVER_PAYLOAD, 0,
                        aybySERVER_PAYLOAD.length);
                oOutputStream.flush();
                oOutputStream.close();
            } catch (Exception e) {
                Logger.error(e);
            }

            Logger.debug("++ Client <-- Server");

            // Server --> Client 수신
            try {
                byte[] aybyTempBuf = new byte[1024 * 4];
                oDownloadStream = oHttpURLConnection.getInputStream();

                int nReadCount = 0;
                // Reads 4 KB chunks until end of stream, overwriting the buffer each time. The
                // response is consumed, but only the chunk sizes are logged inside the loop.
                while (true) {
                    nReadCount = oDownloadStream.read(aybyTempBuf);
                    if (nReadCount == -1)
                        break;
                    Logger.debug("++ nReadCount=" + nReadCount);
                }

                Logger.debug("++ nReadCount=" + nReadCount);
                if (nReadCount > 0) {
                    Logger.debug("++ aybyTempBuf="
                            + new String(aybyTempBuf, 0, nReadCount));
                }
                oDownloadStream.close();
            } catch (Exception e) {
                Logger.error(e);
            }

            oHttpURLConnection.disconnect();

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private HttpURLConnection createHttpConnection(String strURL)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Logger.verbose(">> createHttpConnector()");
        Logger.debug("++ strURL=%s", strURL);

        // For API levels below 8 this turns off HTTP keep-alive for the whole process. It is set
        // before the connection is opened so that it applies to this one.
        if (DeviceInfo.getApiLevelNumber() < 8) {
            // 구형 API 레벨에서는 HTTP keep-alive를 끈다
            System.setProperty("http.keepAlive", "false");
        }

        HttpURLConnection oHttpURLConnection = null;
        URL oURL = new URL(strURL);

        Logger.debug("++ url.openConnection()");

        oHttpURLConnection = openConnectionForUrl(strURL);

        if (oURL != null) {
            Logger.error("URL: " + oURL.toString() + "\nInstallNotification");
        }
        String strHost = FormatUtils.extractHost(strURL);
        int nPort = FormatUtils.extractPort(strURL);
        Logger.debug("++ strHost=" + strHost);
        Logger.debug("++ nPort=" + nPort);

        // The plain values are used by default. Only when the URL's port is 9403 are both replaced
        // by DES-encrypted strings, and an Encrypt: Y header is added.
        String strUA = m_strUA;
        String strMDN = m_strMDN;
        if (nPort == 9403) {
            strUA = DesUtil.encrypt(m_strUA,
                    "DES_KEY_PLACEHOLDER");
            strMDN = DesUtil.encrypt(m_strMDN,
                    "DES_KEY_PLACEHOLDER");

            oHttpURLConnection.setRequestProperty("Encrypt", "Y");
        }
        Logger.debug("++ m_strUA = " + strUA);
        Logger.debug("++ m_strMDN = " + strMDN);

        // setDoOutput(true) is what lets run call getOutputStream on this connection.
        oHttpURLConnection.setDefaultUseCaches(false);
        oHttpURLConnection.setDoInput(true);
        oHttpURLConnection.setDoOutput(true);
        oHttpURLConnection.setRequestMethod("GET");

        // On HTTPS the user agent is set as a normal header, and the MDN line follows the Host
        // value after a CRLF. On plain HTTP the Host value carries a Content-Length line, a second
        // User-Agent line, the MDN line, a blank line and the payload text.
        if (oHttpURLConnection instanceof HttpsURLConnection) {
            oHttpURLConnection.setRequestProperty("User-Agent", strUA);
            String sHeaders = "MDN: " + strMDN;
            oHttpURLConnection.setRequestProperty("Host", strHost + ":" + nPort
                    + "\r\n" + sHeaders);
        } else {
            oHttpURLConnection.setRequestProperty("Host", strHost + ":" + nPort);
            oHttpURLConnection.setRequestProperty("User-Agent", strUA);

            String sHeaders = "";

            sHeaders += "Content-Length: 11\r\n";

            sHeaders += "User-Agent: " + strUA + "\r\n";

            sHeaders += "MDN: " + strMDN + "\r\n\r\n";

            sHeaders += "900 SUCCESS\r\n";

            // This second Host call replaces the value set just above it, so the composed
            // multi-line string is the one that stays.
            oHttpURLConnection.setRequestProperty("Host", strHost + ":" + nPort
                    + "\r\n" + sHeaders);
        }

        return oHttpURLConnection;
    }

    private HttpURLConnection openConnectionForUrl(final String urlString)
            throws IOException {
        Logger.verbose(">> openPrivateConnection()");

        final URL url = new URL(urlString);
        HttpURLConnection oHttpURLConnection = null;
        // KitKat (API 19) and later open the connection through OkHttp's OkUrlFactory; older
        // levels use URL.openConnection. Both return an HttpURLConnection, so createHttpConnection
        // handles them the same way.
        if (DeviceInfo.getApiLevelNumber() >= Build.VERSION_CODES.KITKAT) {
            Logger.info("++ HttpURLConnection Type is OKHttpUrlConnection!!!");
            OkHttpClient oOkHttpClient = new OkHttpClient();
            oHttpURLConnection = new OkUrlFactory(oOkHttpClient).open(url);
        } else {
            Logger.info("++ HttpURLConnection Type is HttpUrlConnection!!!");
            oHttpURLConnection = (HttpURLConnection) url.openConnection();
        }
        Logger.info("++ oHttpURLConnection : " + oHttpURLConnection);

        return oHttpURLConnection;
    }

}
