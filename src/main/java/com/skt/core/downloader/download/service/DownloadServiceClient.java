/*
 * Base for clients that bind to ContentsDownloaderService and drive it through the
 * IContentsDownload interface. bindDownloadService releases any earlier binding, then creates a
 * connection whose callbacks store the service and call the subclass hooks, and binds with
 * auto-create. The stop methods set the local stop flag, call the remote service and then unbind,
 * which also stops the service. The service field is set only between connect and disconnect, so
 * remote calls made outside that window fail or return early.
 */
package com.skt.core.downloader.download.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.skt.common.log.Logger;
import com.skt.core.downloader.ContentsDownloaderService;
import com.skt.core.downloader.IContentsDownload;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.listener.ProgressListener;
import com.skt.core.downloader.listener.StateListener;

public abstract class DownloadServiceClient
{
	protected Context				context 			= null;
	protected IContentsDownload 	service 			= null;
	protected ServiceConnection 	connection 			= null;		// connection to ContentsDownloaderService
	/**
	 * Request built by the subclass before binding and sent once connected; requestStop also flags
	 * it locally.
	 */
	protected DownloadRequestInfo 	requestInfo;
	protected StateListener 		stateListener;
	protected ProgressListener 		progressListener;
	
	protected DownloadServiceClient(Context context)
	{
		this.context = context.getApplicationContext();
	}
	
	protected void bindDownloadService()
	{
		Logger.verbose(">> [API] bindDownloadService()");
		
		// an existing binding is released before binding again
		if(service != null || connection != null)
		{
			Logger.debug("-- [API]return ( downloader is already binded )");
			unbindDownloadService();
		}
		
		connection = new ServiceConnection() 
		{
			@Override
			public void onServiceConnected(ComponentName componentName, IBinder binder) 
			{
				Logger.verbose(">>[API] onServiceConnected()");
				// The binder becomes the remote interface before the hook runs, so the subclass
				// can call service at once.
				service = IContentsDownload.ContentsDownloadStub.asInterface(binder);
				
				// the subclass decides what to do once connected
				onServiceConnected2();
			}

			@Override
			public void onServiceDisconnected(ComponentName componentName) 
			{
				Logger.verbose(">>[API] onServiceDisconnected()");
				
				// the subclass decides what to do once disconnected
				onServiceDisconnected2();
				
				// Cleared after the hook so the subclass can still use it. connection stays set,
				// so the next bind unbinds first.
				service = null;				
			}
		};
		
		Logger.debug("==>[API] bindService");
		Intent intent = new Intent(context, ContentsDownloaderService.class);
		// Binding is asynchronous: onServiceConnected runs later on the main thread, not inside
		// this call.
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);	
	}
	
	protected void unbindDownloadService()
	{
		Logger.verbose(">>[API] unbindDownloadService()");
		try
		{
			if(connection == null)  // no connection created
			{
				return;
			}
			
			Logger.info("++ [API] unbindDownloadService()");
			// Stops the service as well as releasing the binding. If unbinding throws, for example
			// for a connection that is no longer registered, the error is logged and both fields
			// keep their values.
			context.stopService(new Intent(context, ContentsDownloaderService.class));
			context.unbindService(connection);
			connection = null;
			service = null;
		}
		catch(Exception ex)
		{
			Logger.error(ex);
		}
		
	}
	
	// used in success creating ServiceConnection
	abstract void onServiceConnected2();
	// used if created ServiceConnection was disconnected
	abstract void onServiceDisconnected2();
	
	// sends the download request over IPC
	protected boolean requestDownloader(DownloadRequestInfo info)
	{
		Logger.verbose(">>[API] requestDownloader()");
		
		boolean bSuccess = false;
		
		try
		{
			// A null service throws here and is caught, so the method returns false instead of
			// crashing. true means only that the remote call returned.
			service.start(info);
			bSuccess = true;
		}
		catch(Exception ex)
		{
			Logger.error(ex);
		}
		
		return bSuccess;
	}	
	
	public void requestStop(String strPid, String strPath)
	{
		Logger.verbose(">>[API] requestStop()");
		Logger.debug("++[API] strPid = [%s], strPath = [%s]", strPid, strPath);
		
		if(requestInfo != null)
		{
			Logger.info("++ [API] requestStop() 다운로드 중지 요청한다. PID: " + requestInfo.getPid());
			// The local flag is set even when no service is bound yet, so a stop that arrives
			// before the connection completes is carried in the request sent on connect.
			requestInfo.setStopDownload(true);
		}
		
		try
		{
			if(service == null)
			{
				Logger.info("--[API] return m_svDownloader is null");
				return;
			}
			
			// stop over IPC, then release the binding
			service.stop(strPid, strPath);
			unbindDownloadService();
		}
		catch(Exception ex)
		{
			Logger.error(ex);
		}
	}
	
	public void requestStopAll()
	{
		Logger.verbose(">>[API] requestStopAll()");
		
		try
		{
			if(service == null)
			{
				Logger.info("--[API] return m_svDownloader is null");
				return;
			}
			
			// stop all over IPC, then release the binding
			service.stopAll();
			unbindDownloadService();
		}
		catch(Exception ex)
		{
			Logger.error(ex);
		}
	}
}
