/*
 * Body of the worker thread: it gives the thread a looper, stores that looper, a sequence number
 * and a RequestHandler on the owner, queues the 1001 message that triggers execute(), then loops
 * until release() quits it.
 */
package tid.sktelecom.ssolib.http;

import android.os.Looper;

class RequestThread implements Runnable {
    final HttpRequestTask owner;
    final String url;
    final HttpRequestTask.SendType sendType;
    final ResultDispatcher listener;

    RequestThread(HttpRequestTask o, String url, HttpRequestTask.SendType st, ResultDispatcher dp) {
        this.owner = o;
        this.url = url;
        this.sendType = st;
        this.listener = dp;
    }

    @Override
    public void run() {
        // Must come before the handler is built, since RequestHandler's implicit Handler()
        // constructor binds to this thread's looper.
        Looper.prepare();
        owner.cnntSeq = owner.nextSeq();
        owner.looper = Looper.myLooper();
        owner.handler = new RequestHandler(this);
        owner.handler.sendEmptyMessage(1001);
        Looper.loop();
    }
}
