/*
 * Serializes server requests onto one background thread. Callers queue an InterfaceRunnable and
 * post a message whose id is its command id, and for each message the thread's handler pops the
 * head of the queue and passes its protocol to NetworkDataGetter. Responses come back through
 * receive, which hands the response, the running entry and the caller's handler to the
 * ResponseDispatcher. The thread must be started before requests are made; an earlier request
 * waits up to three seconds for the handler. The waiting queue is shared between caller threads
 * and the worker thread; the caller-side methods lock the instance while the worker-side methods
 * do not.
 */
package com.skt.core.serverinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.skt.common.log.Logger;
import com.skt.core.benefit.ProtocolNames;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.protocol.Protocol;
import com.skt.core.serverinterface.transport.ResponseDispatcher;
import com.skt.core.serverinterface.transport.ResponseReceiver;

import java.lang.ref.WeakReference;
import java.util.Vector;

/**
 * Worker thread with its own Looper. Each handler message takes the head of waitingRunnables and
 * runs it. Responses come back through receive and go to the dispatcher together with
 * receiveHandler.
 */
public class InterfaceNetworkManager extends Thread implements ResponseReceiver
{
	private static InterfaceNetworkManager instance = null;
	
	private Handler receiveHandler = null;
	/**
	 * Created on the worker thread in run; null until then, which requestInterfaceData checks for.
	 */
	private RequestHandler networkHandler = null;

	/**
	 * The entry whose protocol is being fetched; taken from the queue head in requestNetworkData
	 * and cleared after each handled message.
	 */
	private InterfaceRunnable runningRunnable = null;
	/**
	 * One entry per pending message: each message consumes the head entry whatever its id, so
	 * entries and messages must be added and removed in pairs.
	 */
	private Vector<InterfaceRunnable> waitingRunnables = null;
	
	private NetworkDataGetter networkDataGetter = null;
	private ResponseDispatcher responseListener = null;
	/**
	 * Highest queue index that removeAllRequest may scan; reset to -1 after each removal message.
	 */
	private int removeLastIndex = -1;
	
    public InterfaceNetworkManager(Handler receiveHandler, ResponseDispatcher networkResponseListener, Context context)
	{
		Logger.verbose(">> InterfaceNetworkManager()");
		
        // Passes this manager as the receiver that the getter reports responses to.
        this.networkDataGetter = new NetworkDataGetter(this, context);
		this.receiveHandler = receiveHandler;
		this.responseListener = networkResponseListener;
		this.waitingRunnables = new Vector<InterfaceRunnable>();
	}
	
	@Override
	public void run()
	{
		// Thread Name
		setName("InterfaceNetwork(" + Thread.currentThread().getId() + ")");
		
		Logger.verbose(">> run()");

		Looper.prepare();

		// Created after Looper.prepare, so messages are handled on this thread. A request that
		// comes before this waits in requestInterfaceData until the handler is made.
		networkHandler = new RequestHandler(this);
		synchronized (this)
		{
			// Wakes any caller blocked in wait inside requestInterfaceData; the synchronized block
			// takes the same monitor those synchronized methods hold.
			notifyAll();
		}
		
		// Blocks here handling messages until the looper is quit.
		Looper.loop();
	}

	/**
	 * Runs on the caller's thread while holding the instance lock. A request is dropped silently
	 * when it or its protocol is null, when the same command id is already queued, or when the
	 * handler is still missing after the wait.
	 */
	public synchronized void requestInterfaceData(InterfaceRunnable oInterfaceRunnable)
	{
		Logger.verbose(">> requestInterfaceData()");

		if (oInterfaceRunnable == null)
		{
			Logger.debug("-- return( oInterfaceRunnable is null )");
			return;
		}
		
		if (oInterfaceRunnable.getProtocol() == null)
		{
			Logger.debug("-- return( oInterfaceRunnable.getProtocol() is null )");
			return;
		}

        // Duplicates are judged by command id alone, so a second request for the same command is
        // ignored, even with a different listener, while the first is still queued.
        if (isExistProtocol(oInterfaceRunnable.getProtocol().getCommandId()) == true)
        {
            Logger.debug("-- return( it fail to add message. this protocol is exist, already. )");
            return;
        }   
		
		if (networkHandler == null)
		{
			// The thread has just been started and has not made its handler yet.
			try
			{
				// wait releases the lock, so run's synchronized block can take it and call
				// notifyAll; the timeout bounds the wait at three seconds.
				wait(3000);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		if (networkHandler == null)
		{
			Log.e("Tpass", "requestInterfaceData() 네트워크 쓰레드의 Callback 핸들러가 널입니다. 확인해 주세요."
					+ "m_oNetworkManagerThreadHandler is null");
			return;
		}

		Message oMessage = networkHandler.obtainMessage();
		
		if (oMessage == null)
			oMessage = new Message();

		// The command id is used as the message id so that removeAllRequest can withdraw the
		// message with removeMessages.
		oMessage.what = oInterfaceRunnable.getProtocol().getCommandId();
		
		// Queued before the message is sent, so the entry is present when the worker handles the
		// message.
		waitingRunnables.add(oInterfaceRunnable);
		networkHandler.sendMessage(oMessage);
		
		// Pauses the caller for one millisecond while it still holds the lock.
		sleepThread();
	}
	
	private void sleepThread()
	{
		try
		{
			Logger.debug("++ sleep thread : %s", Thread.currentThread().getName());
			Thread.sleep(1);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs on the worker thread for every ordinary message. It removes the head entry first, so
	 * the entry is gone even when its protocol is skipped. Only a request whose isEnabled returns
	 * false reaches runNetwork.
	 */
	private void requestNetworkData()
	{
        Logger.verbose(">> requestNetworkData()");

        if (waitingRunnables == null || waitingRunnables.size() <= 0)
        {
            Logger.debug("-- return( m_vecWaitingRunnerble is null )");
            return;
        }

        if (waitingRunnables.elementAt(0) == null)
        {
            Logger.debug("-- return( m_vecWaitingRunnerble.elementAt(0) is null )");
            return;
        }

        {
            runningRunnable = waitingRunnables.elementAt(0);
            waitingRunnables.remove(0);
        }

        Protocol oRequestProtocol = runningRunnable.getProtocol();

        if (oRequestProtocol == null)
        {
            Logger.debug("-- return( oRequestProtocol is null )");
            return;
        }

        if (networkDataGetter == null)
        {
            Logger.error(new Object[]{"-- return( m_oNetworkDataGetter is null )" });
            return;
        }

        if (oRequestProtocol.isEnabled() == true)
        {
            Logger.debug("-- return( this protocol was requested to cancel )");
            return;
        }

        // A response for this request is dispatched only if receive sees runningRunnable still set
        // to this entry.
        networkDataGetter.runNetwork(oRequestProtocol);
	}
	
	/**
	 * Runs on the worker thread for the -10000 message. It scans entries 0 through removeLastIndex
	 * and withdraws those whose listener equals the given one, except login requests. Matches are
	 * collected first and removed afterwards, so removals do not shift the indices still being
	 * scanned.
	 */
	private void removeAllRequest(ResultListener oDataChangeListener)
	{
		Logger.verbose(">> removeAllRequest( oDataChangeListener = %s )", oDataChangeListener);

		if (networkHandler == null)
		{
			Logger.error(new Object[] { "-- return( m_oNetworkManagerThreadHandler is null )" });
			return;
		}

		if (waitingRunnables == null
				|| (waitingRunnables != null && waitingRunnables.size() <= 0))
		{
			Logger.debug("-- return( m_vecWaitingRunnerble is null )");
			return;
		}

		// Example: with five entries, a removeLastIndex of 2 scans indices 0 to 2, while a value
		// of 4 or more returns here.
		if (removeLastIndex >= waitingRunnables.size() - 1)
		{
			Logger.debug("-- return( m_nRemoveLastIndex is %d, m_vecWaitingRunnerble.size() is %d )", removeLastIndex, waitingRunnables.size());
			return;
		}

		InterfaceRunnable oTempRunnerble;
		Protocol oProtocol;
		int nTempCommand = 0;

		Vector<InterfaceRunnable> vecDeleteRunnerble = new Vector<InterfaceRunnable>();

    for (int nIndex = 0; nIndex < removeLastIndex + 1; nIndex++)
    {
      if (waitingRunnables.elementAt(nIndex) == null)
      {
        Logger.debug("-- continue( m_vecWaitingRunnerble[%d] is null )", nIndex);
        continue;
      }

      oTempRunnerble = waitingRunnables.elementAt(nIndex);

      oProtocol = oTempRunnerble.getProtocol();

      if (oProtocol == null)
      {
        Logger.debug("-- continue( oProtocol[%d] is null )", nIndex);
        continue;
      }

      nTempCommand = oProtocol.getCommandId();

      Logger.debug("++ m_vecWaitingRunnerble[%d]'s command is %s", nIndex, ProtocolNames.getProtocolName(nTempCommand));

      // Login requests are never withdrawn, whatever their listener.
      if (ProtocolNames.isLoginRequest(nTempCommand) == true)
      {
        Logger.debug("++ it fail to remove a request. it's a global protocol : %s", ProtocolNames.getProtocolName(nTempCommand));
        continue;
      }

      // 같은 리스너의 요청만 삭제 대상으로 모은다.
      if (oProtocol.getListener() != null && oProtocol.getListener().equals(oDataChangeListener) == true)
      {
        if (waitingRunnables != null && waitingRunnables.size() > 0 && waitingRunnables.size() > nIndex)
        {
          vecDeleteRunnerble.add(waitingRunnables.elementAt(nIndex));
        }
      }
      else
      {
        Logger.debug("++ it fail to remove a request. different listener : %s", oProtocol.getListener());
      }
    }

		if (vecDeleteRunnerble != null && vecDeleteRunnerble.size() > 0)
		{
			for (int nIndex = 0; nIndex < vecDeleteRunnerble.size(); nIndex++)
			{
				if (vecDeleteRunnerble.elementAt(nIndex) == null)
				{
					Logger.debug("-- continue( vecDeleteRunnerble[%d] is null )", nIndex);
					continue;
				}

				oProtocol = vecDeleteRunnerble.elementAt(nIndex).getProtocol();

				if (oProtocol == null)
				{
					Logger.debug("-- continue( oProtocol[%d] is null )", nIndex);
					continue;
				}
				
				nTempCommand = oProtocol.getCommandId();

				// Removing the message together with its entry keeps one pending message per
				// queued entry. removeMessages drops every pending message with this id, which
				// matches a single entry because requestInterfaceData keeps command ids unique in
				// the queue.
				networkHandler.removeMessages(nTempCommand);
				waitingRunnables.remove(vecDeleteRunnerble.elementAt(nIndex));
				
				Logger.debug("++ succeed in remove a runnable & a message : %s", ProtocolNames.getProtocolName(nTempCommand));
			}
		}
	}
	
	/**
	 * Returns on the first entry with the same command id, skipping null entries and null
	 * protocols. requestNetworkData removes entries without this lock, so the size can shrink
	 * mid-loop; the catch covers that.
	 */
	private synchronized boolean isExistProtocol(int nCommand)
	{
		Logger.verbose(">> isExistProtocol()");
		
		boolean bExist = false;
		
		InterfaceRunnable oTempRunnerble;
		Protocol oProtocol;
		int nTempCommand = 0;
		
		if (waitingRunnables != null &&
				(waitingRunnables != null && waitingRunnables.size() > 0))
		{
			for (int nIndex = 0; nIndex < waitingRunnables.size(); nIndex++)
			{
				try
				{
					if (waitingRunnables.elementAt(nIndex) == null)
					{
						Logger.debug("-- continue( m_vecWaitingRunnerble[%d] is null )", nIndex);
						continue;
					}

					if (waitingRunnables != null && waitingRunnables.size() <= nIndex)
					{
						Logger.debug("-- return( false, m_vecWaitingRunnerble is null )");
						break;
					}

					oTempRunnerble = waitingRunnables.elementAt(nIndex);
					
					oProtocol = oTempRunnerble.getProtocol();
					
					if (oProtocol == null)
					{
						Logger.debug("-- continue( oProtocol[%d] is null )", nIndex);
						continue;
					}
					
					nTempCommand = oProtocol.getCommandId();
					
					Logger.debug("++ m_vecWaitingRunnerble[%d]'s Command is %s", nIndex, oProtocol.getCommandName());

					if (nCommand == nTempCommand)
					{
						bExist = true;
						
						Logger.debug("-- break( this protocol is exist, already. )");
						
						return true;
					}
				}
				catch (ArrayIndexOutOfBoundsException e)
				{
					Logger.error(e);
				}
			}
		}
		else
		{
			Logger.debug("-- return( false, m_vecWaitingRunnerble is null )");
			bExist = false;
		}
		
		return bExist;
	}
	
    /**
     * Drops the response when the dispatcher, the caller's handler or the running entry is
     * missing, or when the finished protocol's isEnabled returns true. The entry passed on is
     * runningRunnable, not one looked up from oFinishProtocol, so the two must belong to the same
     * request.
     */
    @Override
    public void receive(byte[] responseData, int networkError, Protocol oFinishProtocol)
    {
        Logger.verbose(">> onReadNetworkData()");
        
        Logger.debug("++ nNetworkError = %d", networkError);

        if (responseListener == null)
        {
            Logger.error(new Object[] { "-- return( m_oINetworkResponseListener is null )" });
            return;
        }

        if (receiveHandler == null)
        {
            Logger.error(new Object[]{"-- return( m_oReceiveThreadHandler is null )"});
            return;
        }

        if (runningRunnable == null)
        {
            Logger.error(new Object[]{"-- return( m_oRunningInterfaceRunnable is null )"});
            return;
        }

        if (oFinishProtocol.isEnabled() == true)
        {
            Logger.debug("-- return( this protocol was requested to cancel )");
            return;
        }

        responseListener.dispatch(responseData, networkError, runningRunnable, receiveHandler);
    }
	
	/**
	 * Holds the manager through a weak reference, so a pending message does not keep the manager
	 * alive; once the manager is collected, messages do nothing.
	 */
	private static class RequestHandler extends Handler
	{
	    private WeakReference<InterfaceNetworkManager> managerRef = null;
	    
	    public RequestHandler(InterfaceNetworkManager manager)
	    {
	        managerRef = new WeakReference<InterfaceNetworkManager>(manager);
	    }
	    
		@Override
		public void handleMessage(Message oMessage)
		{
			Logger.verbose(">> handleMessage()");
			
			InterfaceNetworkManager manager = managerRef.get();

			// -10000: 리스너의 대기 요청을 모두 삭제하라는 메시지
			if (oMessage.what == -10000)
			{
			    // The listener whose requests are withdrawn travels in the message's obj. The scan
			    // limit is reset afterwards whether or not anything was removed.
			    if (manager != null)
			    {
			        Logger.debug("++ m_nRemoveLastIndex = %d", manager.removeLastIndex);

                    manager.removeAllRequest((ResultListener)oMessage.obj);
                    manager.removeLastIndex = -1;
			    }
			}
			else
			{
			    if (manager != null)
		            manager.requestNetworkData();
			}
			
			if (manager != null)
			{
    			// Cleared after every message. A response reported through receive
    			// after this point is dropped.
    			manager.runningRunnable = null;
    			// Pauses the worker for one millisecond after each message.
    			manager.sleepThread();
			}
			
		}
	}
}
