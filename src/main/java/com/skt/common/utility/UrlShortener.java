/*
 * Shortens a URL on a background thread and delivers the result to the caller's Handler.
 * getShortenUrl stores a new ShortenThread in the static mShortenThread and starts it. The thread
 * posts the long URL as JSON, reads the "id" field of the reply and passes it to onReturnUrl,
 * which sends it in a Message whose Bundle holds it under "KEY_SHORT_URL". On any connection, I/O
 * or parse failure the original URL is sent instead. Once clearAllocation has nulled the field,
 * onReturnUrl sends nothing.
 */
package com.skt.common.utility;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.skt.common.log.Logger;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Short URL 변환 유틸리티 (Google URL Shortener API)
 * 결과는 Handler 로 "KEY_SHORT_URL" 키의 Bundle 에 담아 전달한다.
 */
public class UrlShortener {

    /**
     * Only one thread is tracked: a second getShortenUrl call replaces the reference, and while it
     * is non-null, a result from any thread is still delivered.
     */
    private static ShortenThread mShortenThread;

    private static HttpURLConnection openConnection(String strUrl) throws IOException {
        Logger.verbose(">> openConnection()");
        URL url = new URL(strUrl);
        HttpURLConnection connection;
        // From API 19 up the connection comes from OkHttp's URL factory, below that from
        // URL.openConnection; callers get an HttpURLConnection either way.
        if (DeviceInfo.getApiLevelNumber() >= 19) {
            Logger.info("++ HttpURLConnection Type is OKHttpUrlConnection!!!");
            OkHttpClient client = new OkHttpClient();
            connection = new OkUrlFactory(client).open(url);
        } else {
            Logger.info("++ HttpURLConnection Type is HttpUrlConnection!!!");
            connection = (HttpURLConnection) url.openConnection();
        }
        Logger.info("--return openConnection : " + connection);
        return connection;
    }

    public static void getShortenUrl(String originalUrl, Handler handler) {
        Logger.verbose(">> getShortenUrl()");
        Logger.info("++ originalUrl : " + originalUrl);
        mShortenThread = new ShortenThread();
        mShortenThread.setData(originalUrl, handler);
        mShortenThread.start();
    }

    /**
     * Runs on the worker thread, so isInterrupted reflects an interrupt sent by clearAllocation;
     * the message's what stays at its default and the receiver reads only the bundle.
     */
    private static void onReturnUrl(Handler handler, String strUrl) {
        Logger.verbose(">> onReturnUrl()");
        try {
            if (mShortenThread != null) {
                if (!Thread.currentThread().isInterrupted()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_SHORT_URL", strUrl);
                    Message message = handler.obtainMessage();
                    message.setData(bundle);
                    handler.sendMessage(message);
                    return;
                }
            }
            Logger.info("--return onReturnUrl() Thread is Null OR Thread.isInterrupted() = true");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void clearAllocation() {
        Logger.verbose(">> clearAllocation()");
        // The isInterrupted check looks at the calling thread, not the worker; the reference is
        // nulled regardless, which by itself stops later delivery from onReturnUrl.
        if (mShortenThread != null) {
            if (!Thread.currentThread().isInterrupted()) {
                mShortenThread.interrupt();
            }
            mShortenThread = null;
        }
    }

    private static class ShortenThread extends Thread {
        private String mOriginalUrl;
        private Handler mHandler;

        /**
         * Must be called before start(), because run reads both fields without any other setup.
         */
        public void setData(String originalUrl, Handler handler) {
            this.mOriginalUrl = originalUrl;
            this.mHandler = handler;
        }

        @Override
        public void run() {
            OutputStreamWriter writer = null;
            BufferedReader reader = null;
            String originalUrl = this.mOriginalUrl;
            // JSONObject.quote escapes the URL and wraps it in quotes, e.g. a"b becomes "a\"b", so
            // the request body stays valid JSON.
            String originalUrlJsonStr = "{\"longUrl\":" + JSONObject.quote(this.mOriginalUrl) + "}";
            Logger.info("++ originalUrlJsonStr : " + originalUrlJsonStr);

            HttpURLConnection connection;
            try {
                connection = openConnection("https://www.googleapis.com/urlshortener/v1/url?key=YOUR_API_KEY");
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", "toolbar");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
            } catch (Exception e) {
                Logger.error(e);
                // 실패 시 원본 URL 을 그대로 돌려준다.
                onReturnUrl(mHandler, originalUrl);
                return;
            }

            String shortUrl;
            try {
                writer = new OutputStreamWriter(connection.getOutputStream());
                writer.write(originalUrlJsonStr);
                writer.flush();
                // Reading the response waits for the server; lines are joined without separators,
                // which is enough for JSON parsing.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuffer buffer = new StringBuffer();
                String strLine;
                while ((strLine = reader.readLine()) != null) {
                    buffer.append(strLine);
                }
                Logger.info("++ result json data : " + buffer.toString());
                // A reply without an "id" string throws here and falls to the catch that returns
                // the original URL.
                shortUrl = new JSONObject(buffer.toString()).getString("id");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e);
                Logger.info("-- return Result JSON Data(From Google) set JSONObject Failed");
                onReturnUrl(mHandler, originalUrl);
                return;
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only after a successful parse, since each catch returns early.
            onReturnUrl(mHandler, shortUrl);
        }
    }
}
