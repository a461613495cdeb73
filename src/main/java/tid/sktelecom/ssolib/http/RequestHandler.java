/*
 * Runs on the request's worker thread and drives HttpRequestTask by message code: 1001 runs
 * execute() here, and the results 2001, 2002 and 2003 that execute() posts back are copied,
 * payload included, to the ResultDispatcher's handler.
 */
package tid.sktelecom.ssolib.http;

import android.os.Handler;
import android.os.Message;

import tid.sktelecom.ssolib.common.SsoLogger;

class RequestHandler extends Handler {
    final RequestThread runner;

    RequestHandler(RequestThread t) {
        this.runner = t;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SsoLogger.logDebug("conn_seq[" + runner.owner.cnntSeq + "] what=" + msg.what + ", mStopRequest=" + runner.owner.stopRequested);
        // A stop request takes effect at the next message: the task is released and nothing
        // reaches the listener.
        if (runner.owner.stopRequested) {
            runner.owner.release();
            return;
        }

        Message reqMsg = null;
        switch (msg.what) {
            case 1001:
                runner.owner.execute(runner.url, runner.sendType);
                break;
            // Without a listener or listener handler the result is dropped, but release() still
            // runs, so the worker thread ends either way.
            case 2001: case 2002:
                if (runner.listener != null  && runner.listener.handler != null) {
                    reqMsg = runner.listener.handler.obtainMessage(msg.what, msg.obj);
                    runner.listener.handler.sendMessage(reqMsg);
                }
                runner.owner.release();
                break;
            case 2003:
                if (runner.listener != null  && runner.listener.handler != null) {
                    reqMsg = runner.listener.handler.obtainMessage(msg.what, msg.obj);
                    runner.listener.handler.sendMessage(reqMsg);
                }
                runner.owner.release();
                break;
            default:
                break;
        }
    }
}
