/*
 * Pairs a ResultListener with a DispatchHandler, so messages posted to handler reach the listener.
 */
package tid.sktelecom.ssolib.http;

import android.os.Handler;

public class ResultDispatcher {
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that builds this
	 * dispatcher, which is the thread the listener runs on.
	 */
	public Handler handler = new DispatchHandler(this);
	ResultListener listener;
	
	public ResultDispatcher(ResultListener l) {
		listener = l;
	}

	public interface ResultListener {
		public void onResult(String result, String resultText);
	}
}
