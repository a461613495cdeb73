/*
 * Turns messages posted to a ResultDispatcher's handler into listener calls, mapping what codes
 * 2001, 2002 and 2003 to OK, FAIL and SSL_VERIFY_FAIL, with message.obj as the text.
 */
package tid.sktelecom.ssolib.http;

import android.os.Handler;
import android.os.Message;

import tid.sktelecom.ssolib.common.SsoLogger;

class DispatchHandler extends Handler {
	final ResultDispatcher dispatcher;
	
	DispatchHandler(ResultDispatcher dispatcher) {
		super();
		this.dispatcher = dispatcher;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		
		SsoLogger.logDebug("what="+message.what);
		
		// Any other what code is ignored and the listener is not called.
		switch(message.what) {
			case 2001:
				dispatcher.listener.onResult("OK",(String) message.obj);
				break;

			case 2002:
				dispatcher.listener.onResult("FAIL",(String) message.obj);
				break;
				
			case 2003:
				dispatcher.listener.onResult("SSL_VERIFY_FAIL",(String) message.obj);
				break;
				
		}
		
	}
}
