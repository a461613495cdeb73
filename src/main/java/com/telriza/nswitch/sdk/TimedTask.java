package com.telriza.nswitch.sdk;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs execute on its own thread. If execute is still running after 2 s, status becomes -1 and the
 * listener is notified.
 */
abstract class TimedTask {
	public interface Listener {
		public void onComplete(TimedTask task);
	}

	/** status code of this task */
	protected int status;

	/** the worker thread */
	protected Thread worker;

	/** timer */
	private Timer timer;

	/** timer task */
	private TimerTask timeoutTask;

	/** listener */
	protected WeakReference<Listener> listenerRef;

	public TimedTask() {
		status = 0;
		worker = null;
	}

	public void setListener(Listener listener) {
		// Only a weak reference is kept, so the caller must hold the listener itself.
		listenerRef = new WeakReference<Listener>(listener);
	}

	public void start() {

		worker = new Thread(new Runnable() {

			@Override
			public void run() {
				execute();
			}

		});

		// marks the task as timed out if the worker is still running after 2 seconds
		final Timer taskTimer = new Timer();
		timeoutTask = new TimerTask() {

			@Override
			public void run() {
				// If the worker has already finished, this only stops the timer, and reporting completion
				// is left to execute.
				if (worker.isAlive()) {
					status = -1;
					this.cancel();
					notifyListener();
				}
				taskTimer.cancel();
			}

		};

		timer = taskTimer;

		worker.start();

		timer.schedule(timeoutTask, 2000);

	}

	public abstract void execute();

	public void notifyListener() {
		if (null != listenerRef) {
			Listener listener = listenerRef.get();
			if (null != listener) {
				listener.onComplete(this);
			}
		}
	}
}
