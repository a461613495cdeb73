/*
 * Exposes a request's Command and whether ServerRequestSender treats it as blocking.
 */
package com.skt.core.serverinterface.command;

import com.skt.core.serverinterface.command.Commands.Command;

public interface Request<T>{
	
	public Command getCommand();
	
	public boolean isBlocking();
}
