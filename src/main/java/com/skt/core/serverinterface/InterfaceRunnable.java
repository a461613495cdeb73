/*
 * Carries one request's protocol and, once a response is handled, its data and status code, then
 * reports them to the protocol's listener when it is run on the handler it is posted to.
 */
package com.skt.core.serverinterface;

import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.protocol.Protocol;

public class InterfaceRunnable implements Runnable
{
	private InterfaceData interfaceData = null;
	/**
	 * Starts non-zero, so a runnable that is run without setErrorCode reports through onProgress.
	 */
	private int errorCode = 57345;
	private Protocol protocol = null;
	
	public InterfaceRunnable(Protocol protocol)
	{
		Logger.verbose(">> InterfaceRunnable()");
		this.protocol = protocol;
	}
	
	public void setInterfaceData(InterfaceData interfaceData)
	{
		this.interfaceData = interfaceData;
	}

	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}
	
	public Protocol getProtocol()
	{
		return protocol;
	}

	@Override
	public void run()
	{
		Logger.verbose(">> run()");

		// Nothing is reported when the protocol or its listener is null.
		if(protocol == null)
		{
			Logger.error(new Object[] { "-- return( m_oProtocol is null )" });

			return;
		}
		
		ResultListener dataChangeListener = protocol.getListener();

		if(dataChangeListener == null)
		{
			Logger.error(new Object[] { "-- return( oIDataChangeListener is null )" });

			return;
		}
		
		// Any non-zero code goes to onProgress instead of onResult.
		if(errorCode == 0)
			dataChangeListener.onResult(interfaceData, protocol.getCommandId());
		else
		    dataChangeListener.onProgress(protocol.getCommandId(), errorCode);
	}
}
