/*
 * Passes each request to a sequence that SequenceFactory builds for its command: send calls the
 * sequence's onSuccess and, for blocking requests, onStart; dispatch builds another sequence and
 * calls onFailure. Each call overwrites the shared handler field of the single instance that
 * getInstance returns.
 */
package com.skt.core.serverinterface;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.listener.RequestLifecycleListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.sequence.SequenceFactory;

public class ServerRequestSender implements RequestStateListener {

	private static ServerRequestSender instance;
	
	private RequestLifecycleListener handler;
	
	private ServerRequestSender(){
		
	}
	
	public static ServerRequestSender getInstance(){
		if(instance == null)
			instance = new ServerRequestSender();
		
		return instance;
	}
	
	@Override
	public void send(Request<?> request){
		Commands.Command command = request.getCommand();
		Logger.debug("request() commandId : " + command);
		handler = SequenceFactory.createSequence(command);
		// Null means no sequence exists for the command, and the request then gets no callback.
		if(handler != null){
			handler.onSuccess(request);
			
			if(request.isBlocking()){
				try{
					handler.onStart();
				} catch (Exception e) {
					Logger.debug("request() onStart failed, commandId : " + command + ", " + e);
					// A failure in onStart surfaces as an unchecked exception, after onSuccess has
					// already run.
					throw new RuntimeException(e);
				}
			}
		}
	}

	@Override
	public void dispatch(Request<?> request){
		handler = SequenceFactory.createSequence(request.getCommand());
		if(handler != null)
			handler.onFailure(request);
	}
}
