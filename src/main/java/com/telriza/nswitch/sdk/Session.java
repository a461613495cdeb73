package com.telriza.nswitch.sdk;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * wrapper class to handle one instance of a particular session.
 * 
 */
public class Session {

	/** Schedules the track tasks */
	private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

	/** Holds the context for this application */
	private WeakReference<Context> contextRef = null;

	/** Holds the track AppID for this application */
	private String appId = null;

	/** Holds the track udid for this application */
	private String adIdValue = null;

	/** boolean value that flags whether the referrer has been sent */
	private boolean referrerSent = false;

	/**
	 * Failed referrer checks per task type, one slot for each type from 0 to 4.
	 */
	private int[] contextAttempts = new int[5];

	/**
	 * Failed advertising id checks per task type.
	 */
	private int[] adIdAttempts = new int[6];

	/** Constructor for Session */
	public Session(Context context, String appid) {
		// set the context and track appID to this
		contextRef = new WeakReference<Context>(context);
		appId = appid;

		referrerSent = false;

		for (int i = 0; i < 5; i++) {
			contextAttempts[i] = 0;
		}

		for (int i = 0; i < 6; i++) {
			adIdAttempts[i] = 0;
		}

		// first check if the referrer times have been stored and if it has,
		// configure accordingly.
		String refTimes = Prefs.getPref(context, "IRT_");
		// A stored timestamp means the referrer wait already finished in an earlier run, so
		// requests are not delayed for it.
		if (null != refTimes && 0 < refTimes.length()) {
			referrerSent = true;
		}

		String gender = Prefs.getPref(context, "Gender");
		if (null != gender && 0 < gender.length()) {
			// Integer.parseInt throws on a stored value that is not numeric, and the exception
			// leaves the constructor.
			Tracker.getInstance().setGender(Integer.parseInt(gender));
		}

		String age = Prefs.getPref(context, "Age");
		if (null != age && 0 < age.length()) {
			Tracker.getInstance().setAge(Integer.parseInt(age));
		}

		String advId = Prefs.getPref(context, "GLAdvertisingID");
		if (null != advId && 0 < advId.length()) {
			Tracker.getInstance().setAdId(advId);
			adIdValue = UserInfoBuilder.getUdid(context, advId);
		} else {
			// With no stored advertising id, one is fetched on a background thread and later
			// picked up from prefs by checkAdIdAttempt.
			fetchAdId(context);
		}
	}

	/** Resolve the udid for this application */
	private boolean resolveAdId() {
		// adIdValue is set from the stored id only while it is still null. Any other case,
		// including every later call, sets it to "", and Tracker then derives the udid itself.
		boolean resolved = false;

		if (null != contextRef && null != appId) {
			String advId = Prefs.getPref(contextRef.get(), "GLAdvertisingID");
			// if the udid hasn't been set, set it
			if (null == adIdValue && null != advId && 0 < advId.length()) {
				adIdValue = UserInfoBuilder.getUdid(contextRef.get(), advId);
			} else {
				adIdValue = "";
			}

			resolved = true;
		}

		return resolved;
	}

	/** Fetch the adId for this application */
	private void fetchAdId(Context context) {
		if (null != context) {
			new AdvertisingIdFetcher(context).start();
		}
	}

	/** tracks the start of the user session */
	public void trackStart(String pageName) {
		// first resolve the DeviceId
		if (resolveAdId()) {
			String name = null;
			if (null != pageName && 0 < pageName.length()) {
				name = pageName;
			}

			// run the scheduler and schedule the Track Task after the specified
			// seconds interval.
			scheduler.schedule(new TrackTask(this, name, 0), (!referrerSent || !Tracker.getInstance().isAdIdSet()) ? 1 : 0,
					TimeUnit.SECONDS);
		} else {
			// if the track udid isn't resolved, generate an error messege on
			// the log cat
			if (isLogging()) {
				Log.e("NSW", "track start failed.");
			}
		}
	}

	/** tracks the start of an atomic user event in the session */
	public void trackEvent(String actionName) {
		if (resolveAdId()) {
			scheduler.schedule(new TrackTask(this, actionName, 1),
					(!referrerSent || !Tracker.getInstance().isAdIdSet()) ? 1 : 0, TimeUnit.SECONDS);
		} else {
			if (isLogging()) {
				Log.e("NSW", "track event failed.");
			}
		}
	}

	public void trackConversion(String eventName) {
		if (resolveAdId()) {
			scheduler.schedule(new TrackTask(this, eventName, 4),
					(!referrerSent || !Tracker.getInstance().isAdIdSet()) ? 1 : 0, TimeUnit.SECONDS);
		} else {
			if (isLogging()) {
				Log.e("NSW", "track conversion failed.");
			}
		}
	}

	/** boolean function that returns the value of logEnabled */
	private boolean isLogging() {
		return Tracker.getInstance().isLogEnabled();
	}

	/** Set TSMD Enabled */
	public void setTsmdEnabled(boolean enabled) {
		Tracker.getInstance().setTsmdEnabled(enabled);
	}

	/**
	 * Counts a miss for this type when no referrer timestamp has been stored yet.
	 */
	private boolean checkReferrerAttempt(int type) {
		boolean referrerObtained = false;

		String refTimes = Prefs.getPref(contextRef.get(), "IRT_");
		if (null != refTimes && 0 < refTimes.length()) {
			referrerObtained = true;
		} else {
			if (type >= 0 && type < 5) {
				contextAttempts[type]++;
			}
		}

		return referrerObtained;
	}

	private void saveTimestamp() {
		long currentTime = (long) (System.currentTimeMillis() / 1000.0);

		// set the last run time to currentTime
		Prefs.putPref(contextRef.get(), "IRT_", String.valueOf(currentTime));
	}

	private boolean checkAdIdAttempt(int type) {
		boolean obtained = false;

		String advId = Prefs.getPref(contextRef.get(), "GLAdvertisingID");
		if (null != advId && 0 < advId.length()) {
			Tracker.getInstance().setAdId(advId);
			obtained = true;
		} else {
			if (type >= 0 && type < 6) {
				adIdAttempts[type]++;
			}
		}

		return obtained;
	}

	/** Runnable task that sends a track request or retries it later. */
	private static class TrackTask implements Runnable {

		/** A session object for the track task */
		private WeakReference<Session> sessionRef = null;

		/** String holding the page or event name */
		private String path = null;

		/**
		 * 0 is a view, 1 an event and 4 a conversion. Any other value makes run do nothing.
		 */
		private int type = -1;

		/** Constructor for storage purposes */
		public TrackTask(Session session, String path, int type) {
			this.sessionRef = new WeakReference<Session>(session);
			this.path = path;
			this.type = type;
		}

		/** runnable task */
		@Override
		public void run() {

			Session session = this.sessionRef.get();

			if (null != session && this.type >= 0 && this.type < 5) {
				// Each pass re-enters trackStart, trackEvent or trackConversion, which reschedules
				// with a 1 s delay. That allows up to 30 referrer checks (about 30 s), then up to
				// 10 ad id checks, and then the request is sent anyway.
				if (!session.referrerSent && session.contextAttempts[this.type] < 30) {
					Log.d("NSW", "Referrer is null");
					session.referrerSent = session.checkReferrerAttempt(this.type);

					switch (this.type) {
					case 0:
						session.trackStart(this.path);
						break;
					case 1:
						session.trackEvent(this.path);
						break;
					case 4:
						session.trackConversion(this.path);
						break;
					default:
						break;
					}
				} else if (!Tracker.getInstance().isAdIdSet() && session.adIdAttempts[this.type] < 10) {
					session.checkAdIdAttempt(this.type);
					Log.d("NSW", "Google Advertising ID is null");
					switch (this.type) {
					case 0:
						session.trackStart(this.path);
						break;
					case 1:
						session.trackEvent(this.path);
						break;
					case 4:
						session.trackConversion(this.path);
						break;
					default:
						break;
					}
				} else {
					switch (this.type) {
					case 0:
						Tracker.getInstance().trackView(session.contextRef, session.appId, session.adIdValue, this.path);
						break;
					case 1:
						Tracker.getInstance().trackEvent(session.contextRef, session.appId, session.adIdValue, this.path);
						break;
					case 4:
						// Conversions are sent as goals with a fixed value of 2.
						Tracker.getInstance().trackGoal(session.contextRef, session.appId, session.adIdValue, this.path, 2);
						break;
					default:
						break;
					}

					// After the first send the timestamp is stored, so later sessions skip the
					// referrer wait.
					if (!session.referrerSent) {
						session.saveTimestamp();
						session.referrerSent = true;
					}
				}
			}
		}
	}

}
