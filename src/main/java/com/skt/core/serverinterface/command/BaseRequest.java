/*
 * Holds the state that all typed requests share: the Command (NONE until a subclass constructor
 * assigns it), the Android context and activity, a reply command, an untyped ResultListener and a
 * DataListener for the request's result type T. deliverResult is the one path that hands typed
 * data to that listener.
 */
package com.skt.core.serverinterface.command;

import android.app.Activity;
import android.content.Context;

import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class BaseRequest<T> implements Request<T>{

	protected Command replyCommand;
	protected ResultListener<?> response;
	private Context context;
	private Activity activity;
	/**
	 * This field is private and nothing here writes it, so isBlocking is false for every
	 * BaseRequest.
	 */
	private boolean blocking = false;
	
	protected Command command = Command.NONE;
	protected DataListener<T> listener;
	
	public void setContext(Context context){
		this.context = context;
	}
	
	public Context getContext(){
		return this.context;
	}
	
	public Activity getActivity(){
		return activity;
	}
	
	public void setActivity(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public Command getCommand(){
		return command;
	}
	
	public Command getReplyCommand(){
		return replyCommand;
	}
	
	public void setReplyCommand(Command command){
		this.replyCommand = command;
	}
	
	@Override
	public boolean isBlocking() {
		return blocking;
	}
	
	public void setListener(DataListener<T> listener){
		this.listener = listener;
	}
	
	public void setResponse(ResultListener<?> response) {
		this.response = response;
	}
	
	public ResultListener<?> getResponse() {
		return this.response;
	}
	
	public void deliverResult(T data) {
		// With no listener set, the data is dropped.
		if(listener != null)
			listener.onData(data);
	}
}
