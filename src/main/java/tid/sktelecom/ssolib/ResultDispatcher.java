/*
 * Wraps a result callback and a result map as a Runnable, so the delivery can run later wherever a
 * Runnable is accepted. A null callback makes run do nothing.
 */
package tid.sktelecom.ssolib;

import java.util.HashMap;

final class ResultDispatcher implements Runnable {
    final SSOInterface.ResultCallback callback;
    final HashMap result;

    ResultDispatcher(SSOInterface.ResultCallback callback, HashMap result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
