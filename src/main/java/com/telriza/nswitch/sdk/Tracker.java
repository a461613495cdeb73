/*
 * Builds tracking requests as relative paths with query strings, queues them, and uploads them in
 * the background. trackView, trackEvent, trackGoal and trackInstall each add a timestamp and a
 * session id from checkSession. They then append user attributes, cached device parameters and the
 * advertising id. Each offers the path to a static queue and, when the network is available,
 * schedules a QueueDrainer on a one-thread executor. The drainer sends each queued path as an
 * HTTPS GET through an Uploader with retries, then removes it whether or not it succeeded. Most
 * state is static and shared by every caller; adIdSet lives on the singleton instance.
 */
package com.telriza.nswitch.sdk;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Singleton library that handles adding new sessions and tracking users.
 * 
 */
public class Tracker {

	/** Static singleton instance of Tracker held by this static variable */
	private static Tracker instance = null;

	/** Queue of request paths that need to be uploaded to the HTTP server */
	private static final ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<String>();

	/** Locking */
	private static final Object lock = new Object();

	/** Scheduled executor service */
	private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

	/** Whether the queue is currently being uploaded */
	private static volatile boolean uploading = false;

	/** Boolean for logging */
	private static boolean logEnabled = true;

	/** Boolean for adding the tsmd flag to requests */
	private static boolean tsmdEnabled = false;

	/** Time of the last session check */
	private static long lastCheck = 0;

	/** Session timeout */
	private static long sessionTimeout = 60;

	/** Track tag sessionId */
	private static long sessionId = 0;

	/** Track age */
	private static int age = 0;

	/** Track gender */
	private static int gender = 0;

	/** Track advertisingId */
	public static String adId = null;

	/**
	 * Device parameter string from UserInfoBuilder, appended to every request; it is rebuilt on a
	 * new session or when null or empty, and otherwise reused.
	 */
	private static String commonParams = null;

	/**
	 * Instance field, unlike the static adId; any setAdId call sets it to true, even with null,
	 * and Session reads it to choose between a 1 second and an immediate delay.
	 */
	private boolean adIdSet = false;

	/** Returns an instance of the Tracker Singleton object */
	public static Tracker getInstance() {
		// Created lazily on the first call; every later call returns that same object.
		if (instance == null) {
			instance = new Tracker();
		}
		return instance;
	}

	/** Creates a new Session object for this application */
	public Session newSession(Context ctx, String appid) {
		// Returns null rather than a Session when the context or the app id is null.
		if (null != ctx && null != appid) {
			return new Session(ctx, appid);
		} else {
			return null;
		}
	}

	/** Set TSMD Enabled */
	public void setTsmdEnabled(boolean enabled) {
		tsmdEnabled = enabled;
	}

	/** boolean function that returns the value of logEnabled */
	public boolean isLogEnabled() {
		return logEnabled;
	}

	/** boolean function that returns the value of tsmdEnabled */
	private boolean isTsmdEnabled() {
		return tsmdEnabled;
	}

	/** Check sessionId time interval */
	private boolean checkSession() {
		boolean update = false;
		long currentCheck = (long) (System.currentTimeMillis() / 1000.0);

		// check if session timeout is reached or user's system time is a few
		// minutes ago
		if ((currentCheck - lastCheck) > sessionTimeout || (currentCheck - lastCheck) < 0) {
			// The new session id is the current time in seconds: with lastCheck 1000 and now 1061,
			// the gap of 61 exceeds 60, so sessionId becomes 1061. A negative gap from a clock
			// moved back also starts a new session, and so does the first call, since lastCheck
			// starts at 0.
			sessionId = currentCheck;
			update = true;
		}

		// set the last run time to currentCheck
		lastCheck = currentCheck;

		// Because lastCheck is updated on every call, the 60 second timeout measures idle time
		// between tracked requests, not total session length.
		return update;
	}

	/** set the gender code */
	public void setGender(int userGender) {
		gender = userGender;
	}

	/** get the gender code */
	private int getGender() {
		return gender;
	}

	/** set the user age */
	public void setAge(int userAge) {
		age = userAge;
	}

	/** get the user age */
	private int getAge() {
		return age;
	}

	/** set AdvertisingId */
	public void setAdId(String advertisingId) {
		adId = advertisingId;
		adIdSet = true;
	}

	/** get AdvertisingId */
	private String getAdId() {
		return adId;
	}

	public boolean isAdIdSet() {
		return adIdSet;
	}

	/** returns the version of the SDK */
	public static String getVersion() {
		// Sent URL-encoded as sdk_version on every request.
		return "1.1.1";
	}

	/** Tracks a view interaction with the Track server */
	public void trackView(WeakReference<Context> ref, String appid, String udid, String pageName) {
		// Does nothing when the context has been collected or when appid or udid is null; an empty
		// udid is accepted and replaced below.
		if (null != ref && null != ref.get() && null != appid && null != udid) {

			Context context = ref.get();
			String view = context.getClass().getName();
			String packageName = context.getApplicationContext().getPackageName();

			String refer = Prefs.getPref(context, "IR_");
			String adIdValue = getAdId();

			String udidValue = udid;
			// Derives a udid from the stored advertising id when the caller passed an empty one,
			// as Session does when no id is stored.
			if (null == udid || 0 == udid.length()) {
				udidValue = UserInfoBuilder.getUdid(context, adIdValue);
			}

			// Called before the URL is built so that sid and the device parameter refresh both
			// reflect a session rollover.
			boolean isUpdated = checkSession();

			String url = "/track?";
			url += "tm=" + ReferrerDecoder.getTime("yyyyMMddHHmmss");
			url += "&appid=" + appid;
			url += "&udid=" + udidValue;
			url += "&sid=" + sessionId;
			url += "&flag=1";
			// Uses the trimmed page name, or the context's class name when no page name was given.
			url += "&view=" + ReferrerDecoder.encode(null != pageName ? pageName.trim() : view);
			url += "&pkg=" + ReferrerDecoder.encode(null != packageName ? packageName : "");
			url += "&referrer=" + ReferrerDecoder.encode(null != refer ? refer : "");
			url += "&net=" + ReferrerDecoder.encode(ReferrerDecoder.getNetworkType(context));
			url += "&gen=" + getGender();
			url += "&age=" + getAge();
			url += "&sdk_version=" + ReferrerDecoder.encode(getVersion());

			// The parameter string is reused across requests until checkSession starts a new
			// session.
			if (isUpdated || null == commonParams || 0 >= commonParams.length()) {
				commonParams = UserInfoBuilder.getDeviceParams(context);
			}

			url += "&" + commonParams;

			// Appended only when non-empty, and read from the static adId rather than from udid.
			if (null != adIdValue && 0 < adIdValue.length()) {
				url += "&android_ad_id=" + ReferrerDecoder.encode(adIdValue);
			}
			if (isTsmdEnabled()) {
				url += "&tsmd=1";
			}

			synchronized (lock) {
				queue.offer(url);
			}

			// Without a network the path stays queued; it is sent only when a later tracking call
			// finds the network up and schedules the drainer.
			if (ReferrerDecoder.isNetworkAvailable(context)) {
				scheduleUpload();
			}

			if (isLogEnabled()) {
				Log.v("NSW", "Start View: " + url);
			}
		}
	}

	/** Tracks a event interaction with the Track server */
	public void trackEvent(WeakReference<Context> ref, String appid, String udid, String eventName) {
		// Unlike trackView, this also requires a non-null event name, and it sends action instead
		// of view and flag.
		if (null != ref && null != ref.get() && null != appid && null != udid && null != eventName) {
			Context context = ref.get();
			String packageName = context.getApplicationContext().getPackageName();
			String refer = Prefs.getPref(context, "IR_");
			String adIdValue = getAdId();
			String udidValue = udid;
			if (null == udid || 0 == udid.length()) {
				udidValue = UserInfoBuilder.getUdid(context, adIdValue);
			}
			String action = ReferrerDecoder.encode(eventName.trim());

			boolean isUpdated = checkSession();

			String url = "/event?";
			url += "tm=" + ReferrerDecoder.getTime("yyyyMMddHHmmss");
			url += "&appid=" + appid;
			url += "&udid=" + udidValue;
			url += "&sid=" + sessionId;
			url += "&action=" + action;
			url += "&pkg=" + ReferrerDecoder.encode(null != packageName ? packageName : "");
			url += "&referrer=" + ReferrerDecoder.encode(null != refer ? refer : "");
			url += "&net=" + ReferrerDecoder.encode(ReferrerDecoder.getNetworkType(context));
			url += "&gen=" + getGender();
			url += "&age=" + getAge();
			url += "&sdk_version=" + ReferrerDecoder.encode(getVersion());

			if (isUpdated || null == commonParams || 0 >= commonParams.length()) {
				commonParams = UserInfoBuilder.getDeviceParams(context);
			}
			url += "&" + commonParams;
			if (null != adIdValue && 0 < adIdValue.length()) {
				url += "&android_ad_id=" + ReferrerDecoder.encode(adIdValue);
			}
			if (isTsmdEnabled()) {
				url += "&tsmd=1";
			}

			synchronized (lock) {
				queue.offer(url);
			}

			if (ReferrerDecoder.isNetworkAvailable(context)) {
				scheduleUpload();
			}

			if (isLogEnabled()) {
				Log.v("NSW", "Event: " + url);
			}
		}
	}

	/** Tracks a goal interaction with the Track server */
	public void trackGoal(WeakReference<Context> ref, String appid, String udid, String eventName, int goalMoney) {
		// Posts to the same /event path as trackEvent, adding only the goal value.
		if (null != ref && null != ref.get() && null != appid && null != udid && null != eventName) {
			Context context = ref.get();
			String refer = Prefs.getPref(context, "IR_");
			String packageName = context.getApplicationContext().getPackageName();
			String adIdValue = getAdId();

			String udidValue = udid;
			if (null == udid || 0 == udid.length()) {
				udidValue = UserInfoBuilder.getUdid(context, adIdValue);
			}

			String action = ReferrerDecoder.encode(eventName.trim());

			boolean isUpdated = checkSession();

			String url = "/event?";
			url += "tm=" + ReferrerDecoder.getTime("yyyyMMddHHmmss");
			url += "&appid=" + appid;
			url += "&udid=" + udidValue;
			url += "&sid=" + sessionId;
			url += "&action=" + action;
			// Session passes 2 here for conversions.
			url += "&goal=" + goalMoney;
			url += "&pkg=" + ReferrerDecoder.encode(null != packageName ? packageName : "");
			url += "&referrer=" + ReferrerDecoder.encode(null != refer ? refer : "");
			url += "&net=" + ReferrerDecoder.encode(ReferrerDecoder.getNetworkType(context));
			url += "&gen=" + getGender();
			url += "&age=" + getAge();
			url += "&sdk_version=" + ReferrerDecoder.encode(getVersion());

			if (isUpdated || null == commonParams || 0 >= commonParams.length()) {
				commonParams = UserInfoBuilder.getDeviceParams(context);
			}
			url += "&" + commonParams;
			if (null != adIdValue && 0 < adIdValue.length()) {
				url += "&android_ad_id=" + ReferrerDecoder.encode(adIdValue);
			}
			if (isTsmdEnabled()) {
				url += "&tsmd=1";
			}

			synchronized (lock) {
				queue.offer(url);
			}

			if (ReferrerDecoder.isNetworkAvailable(context)) {
				scheduleUpload();
			}

			if (isLogEnabled()) {
				Log.v("NSW", "Goal Event: " + url);
			}
		}
	}

	/** Tracks an attribution from an external source */
	public void trackInstall(Context context, String appid, String udid, String referrerPkg, String referrer) {
		// Takes the Context directly and gets the referrer from its arguments rather than the
		// stored IR_ preference; referrer must be non-null, while referrerPkg may be null.
		if (null != context && null != appid && null != udid && null != referrer) {

			String trackReferrer = ReferrerDecoder.encode(referrer);
			String pkg = ReferrerDecoder.encode(null != referrerPkg ? referrerPkg : "");
			String adIdValue = getAdId();

			String udidValue = udid;
			if (null == udid || 0 == udid.length()) {
				udidValue = UserInfoBuilder.getUdid(context, adIdValue);
			}

			boolean isUpdated = checkSession();

			String url = "/install?";
			url += "tm=" + ReferrerDecoder.getTime("yyyyMMddHHmmss");
			url += "&appid=" + appid;
			url += "&udid=" + udidValue;
			url += "&sid=" + sessionId;
			url += "&pkg=" + pkg;
			url += "&referrer=" + trackReferrer;
			url += "&net=" + ReferrerDecoder.encode(ReferrerDecoder.getNetworkType(context));
			url += "&gen=" + getGender();
			url += "&age=" + getAge();
			url += "&sdk_version=" + ReferrerDecoder.encode(getVersion());

			if (isUpdated || null == commonParams || 0 >= commonParams.length()) {
				commonParams = UserInfoBuilder.getDeviceParams(context);
			}
			url += "&" + commonParams;
			if (null != adIdValue && 0 < adIdValue.length()) {
				url += "&android_ad_id=" + ReferrerDecoder.encode(adIdValue);
			}
			if (isTsmdEnabled()) {
				url += "&tsmd=1";
			}

			synchronized (lock) {
				queue.offer(url);
			}

			if (ReferrerDecoder.isNetworkAvailable(context)) {
				scheduleUpload();
			}

			if (isLogEnabled()) {
				Log.v("NSW", "Install: " + url);
			}
		}
	}

	private void scheduleUpload() {
		// No new drainer is scheduled while one is uploading; the running drainer keeps peeking
		// until the queue is empty, so it also sends paths added in the meantime.
		if (!uploading) {
			executor.schedule(new QueueDrainer(), 0L, TimeUnit.SECONDS);
		}
	}

	private static class Uploader {
		/**
		 * Attempts left for one line; each attempt decrements it before connecting.
		 */
		private int retries = 30;

		public Uploader() {
			this(30);
		}

		public Uploader(int retries) {
			this.retries = retries;
		}

		public boolean hasRetries() {
			return retries > 0;
		}

		public boolean upload(String line) {
			if (line == null) {
				return false;
			}

			// With 30 retries a line gets at most 30 attempts. The thirtieth attempt drops retries
			// to 0, fails hasRetries and breaks, after 29 pauses of 300 ms. Each attempt is
			// bounded by 5 second connect and read timeouts.
			while (true) {
				HttpURLConnection conn = null;
				try {
					retries--;

					// The queued path begins with a slash and is appended to a fixed host and
					// port.
					final URL url = new URL("https://" + "collector.example:8018" + line);
					conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					conn.setUseCaches(false);
					conn.setRequestMethod("GET");
					// getResponseCode sends the GET and blocks until the status arrives or a
					// timeout throws.
					int responseCode = conn.getResponseCode();

					// Only 200 counts as success; any other status, including other 2xx codes, is
					// retried.
					if (responseCode == HttpURLConnection.HTTP_OK) {
						return true;
					} else {
						Log.v("NSW", "HttpURLConnection Error Code : " + String.valueOf(responseCode));

						if (!hasRetries()) {
							break;
						}

					}

				} catch (Exception e) {
					Log.v("NSW", "Upload Error : " + e);

					if (!hasRetries()) {
						break;
					}
				} finally {
					if (null != conn) {
						// Runs after every attempt, including the one that returns true.
						conn.disconnect();
					}
				}

				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					// An interrupt during the pause abandons the line and returns false.
					break;
				}
			}
			return false;
		}
	}

	private static class QueueDrainer implements Runnable {
		public QueueDrainer() {
		}

		@Override
		public void run() {
			// An empty queue returns at once without touching the uploading flag.
			if (queue.isEmpty()) {
				return;
			}

			uploading = true;
			while (true) {
				final String line;
				synchronized (lock) {
					// Peeks instead of polling, so the path stays at the head until its upload has
					// finished.
					line = queue.peek();
					if (line == null) {
						uploading = false;
						break;
					}
				}

				// A fresh Uploader for each line gives every path the full 30 attempts.
				final Uploader uploader = new Uploader();
				if (uploader.upload(line)) {
					Log.v("NSW", String.format("Track complete : %s ", line));
				} else {
					Log.v("NSW", String.format("Track fail : %s ", line));
				}

				synchronized (lock) {
					// Removes the head whether or not the upload succeeded, so a path that used up
					// its retries is dropped.
					queue.poll();
				}

			}

			uploading = false;
		}
	}

}
