/*
 * Turns a raw network result into a listener callback. dispatch sends error code 0 to the success
 * path and any other code to the failure path. Both paths end by posting the InterfaceRunnable to
 * the caller's handler, so the listener runs on that handler's thread. The success path builds
 * InterfaceData from the bytes, stores it per command id in DesUtil, and for cache protocols
 * writes the raw response to a file; a failure stores null for that command id instead. A protocol
 * whose isEnabled returns true is never posted.
 */
package com.skt.core.serverinterface;

import android.content.Context;
import android.os.Handler;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.FileUtil;
import com.skt.core.benefit.DesUtil;
import com.skt.core.benefit.ProtocolNames;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.protocol.Protocol;
import com.skt.core.serverinterface.transport.ResponseDispatcher;

public class NetworkResponseHandler implements ResponseDispatcher
{
	/**
	 * Shared instance returned by getInstance; the public constructor can still make others.
	 */
	private static NetworkResponseHandler instance = null;
	private Context appContext = null;
	
	public NetworkResponseHandler(Context context)
	{
        // Keeps the application context, so a long-lived instance does not hold on to an activity
        // or service.
        this.appContext = context.getApplicationContext();
	}
	
	public static synchronized NetworkResponseHandler getInstance(Context context)
	{
		Logger.verbose(">> getInstance()");
		
		if(instance == null)
			instance = new NetworkResponseHandler(context);
		
		return instance;
	}
	
	@Override
	public void dispatch(byte[] responseData, int networkError, Runnable finishRunnable, Handler receiveHandler)
	{
		Logger.verbose(">> onNetResponse( nNetworkError = %d )", networkError);
		
		if(finishRunnable == null)
		{
			Logger.error(new Object[] { "-- return( oRunnable is null )" });
			return;
		}
		
		if(receiveHandler == null)
		{
			Logger.error(new Object[] { "-- return( oReceiveHandler is null )" });
			return;
		}
        
		// The casts require every runnable to be an InterfaceRunnable; any other type throws
		// ClassCastException.
		if(networkError == 0)
			performNetworkSuccess(responseData, (InterfaceRunnable)finishRunnable, receiveHandler);
		else
		    performNetworkFail(networkError, (InterfaceRunnable)finishRunnable, receiveHandler);
	}
	
    private void performNetworkSuccess(byte[] responseData, InterfaceRunnable interfaceRunnable, Handler receiveHandler)
	{
		Logger.verbose(">> performNetworkSuccess()");

		if(interfaceRunnable == null)
		{
			Logger.error(new Object[] { "-- return( oRunnable is null )" });
			return;
		}

		if(receiveHandler == null)
		{
			Logger.error(new Object[] { "-- return( oReceiveHandler is null )" });

			return;
		}

		if(responseData == null || responseData.length <= 0)
		{
		    // A null or empty body becomes a failure with code 57361, so the listener still gets
		    // onProgress.
		    performNetworkFail(57361, interfaceRunnable, receiveHandler);
		    
			Logger.error(new Object[] { "-- return( abyBuffer is null )" });
			return;
		}
		
		Protocol protocol = interfaceRunnable.getProtocol();

		// A null protocol returns without posting, so the listener is never called for this
		// response.
		if (protocol == null)
        {
			Logger.error(new Object[] { "-- return( oProtocol is null )" });
			return;
		}

		// 응답 데이터로 InterfaceData 를 만든다.
		InterfaceData oInterfaceData = protocol.makeInterfaceData(responseData);

		if (oInterfaceData == null)
        {
            // A body the protocol cannot turn into InterfaceData becomes failure code 57363.
            performNetworkFail(57363, interfaceRunnable, receiveHandler);
            
            Logger.error(new Object[] { "-- return( oInterfaceData is null )" });
            return;
        }
		
		// 가끔씩 디버깅 시 result code, contents 를 볼 수 있게 한다.
		if(AppConfig.DEBUG)
		    oInterfaceData.dumpAllField();

		// 부가 데이터가 SUCC 이면 성공으로 처리함
        if ("SUCC".equalsIgnoreCase(protocol.getExtraData()) == true)
        {
            oInterfaceData.setResultCode(0);
        }

		// 해당 프로토콜에서 넘어온 데이터를 저장한다.
		DesUtil.setGlobalData(protocol.getCommandId(), oInterfaceData);
		
		// Example: command id 12 is written to cache/interface/12.dat. When that file already
		// existed, the new body still overwrites it, but the method returns before posting, so the
		// listener is called only while no cache file exists for the command.
		if(ProtocolNames.isCacheProtocol(protocol.getCommandId()))
		{
			try
            {
                String fileName = "cache" + "/" + "interface" + "/"
                        + protocol.getCommandId() + ".dat";
                
				boolean hasCache = false;

				hasCache = FileUtil.isExist(appContext, fileName);

				if (hasCache == false)
                {
					FileUtil.makeDir(appContext, "cache");
					FileUtil.makeDir(appContext, "cache" + "/" + "interface");
				}
				// new String decodes the bytes with the platform default charset.
				FileUtil.writeString(appContext, fileName, new String(responseData));

				if (hasCache)
                {
					Logger.debug("-- return( this interfacedata is not sended to listener because of previous cache data. )");
					return;
				}
			}
			catch (Exception e) 
            {
                // A failure while caching is only printed; delivery to the listener then
                // continues.
                e.printStackTrace();
            }
		}
		
		interfaceRunnable.setInterfaceData(oInterfaceData);
		// Code 0 makes the runnable call onResult rather than onProgress.
		interfaceRunnable.setErrorCode(0);

		postResponseRunnable(interfaceRunnable, receiveHandler);
	}

	/**
	 * 통신에 실패함을 담당한다.
	 * 
	 * @param nNetworkError
	 */
    private void performNetworkFail(int nNetworkError, InterfaceRunnable interfaceRunnable, Handler oReceiveHandler)
	{
		Logger.verbose(">> performNetworkFail()");
		
		if(interfaceRunnable == null)
		{
			Logger.error(new Object[] { "-- return( oRunnable is null )" });

			return;
		}
		
		if(oReceiveHandler == null)
		{
			Logger.error(new Object[] { "-- return( oReceiveHandler is null )" });

			return;
		}

		Protocol protocol = interfaceRunnable.getProtocol();

		if (protocol == null)
        {
			Logger.error(new Object[] { "-- return( oProtocol is null )" });
			return;
		}

		// Stores null for this command id in place of any earlier result.
		DesUtil.setGlobalData(protocol.getCommandId(), null);
		interfaceRunnable.setErrorCode(nNetworkError);

		postResponseRunnable(interfaceRunnable, oReceiveHandler);
	}
	
	private void postResponseRunnable(InterfaceRunnable oInterfaceRunnable, Handler oReceiveHandler)
	{
	    Logger.verbose(">> postResponseRunnable()");
        
        if(oInterfaceRunnable == null)
        {
            Logger.error(new Object[] { "-- return( oRunnable is null )" });
            return;
        }
        
        if(oReceiveHandler == null)
        {
            Logger.error(new Object[] { "-- return( oReceiveHandler is null )" });
            return;
        }

        Protocol oProtocol = oInterfaceRunnable.getProtocol();

        if (oProtocol == null)
        {
            Logger.error(new Object[] { "-- return( oProtocol is null )" });
            return;
        }

        // Checked again right before posting, so a protocol whose isEnabled returns true at this
        // point is not delivered.
        if (oProtocol.isEnabled() == true)
        {
            Logger.debug("-- return( this protocol was requested to cancel )");
            return;
        }
        
        oReceiveHandler.post(oInterfaceRunnable);
	}
}
