/*
 * Wraps the download database behind a process-wide singleton so callers add, update, delete and
 * list download rows by pid. The first getInstance call fixes the application context and obtains
 * the DownloadDbManager, which is kept in a static field and reused; contexts passed to later
 * getInstance calls are ignored. insertItem and updateItemWithPid are synchronized on the instance
 * and gated by the accepting flag and cachedItems, while the state, size, delete and load calls go
 * straight to the database.
 */
package com.skt.core.downloader.download.data;

import android.content.ContentValues;
import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.downloader.download.db.DownloadDbManager;

import java.util.Vector;

public class DownloadDataHandler {

	/**
	 * Both getters run while their field is still null during class initialization, so each field
	 * starts as a new empty Vector.
	 */
	private static Vector<DownloadData> cachedItems = getCachedItems();
	private static Vector<CommandData> cachedCommands = getCachedCommands();

	private static DownloadDataHandler instance = null;

	private static DownloadDbManager downloadDatabase = null;

	private Thread worker = null;

	private boolean accepting = true;

	private Context context = null;

	private static Vector<CommandData> getCachedCommands() {

		if (cachedCommands == null)
			cachedCommands = new Vector<CommandData>();

		return cachedCommands;
	}
	
	private static Vector<DownloadData> getCachedItems() {

		if (cachedItems == null)
			cachedItems = new Vector<DownloadData>();

		return cachedItems;
	}
	
	private DownloadDataHandler(Context context) {
		Logger.verbose(">> DownloadDataHandler()");
		
		attachContext(context);
		
		if(downloadDatabase == null)
			downloadDatabase = DownloadDbManager.getInstance(this.context);

		// Construction always leaves accepting false, so the insert and update gates pass only
		// because cachedItems is non-null.
		stopAccepting();
	}

	/**
	 * Synchronized so two threads cannot both see null and build two instances.
	 */
	public synchronized static DownloadDataHandler getInstance(Context context) {
		Logger.verbose(">> getInstance()");

		if (instance == null) {
			instance = new DownloadDataHandler(context);
		}

		return instance;
	}

	public void attachContext(Context activity) {
		// Keeps the application context, not the one passed in, so an Activity given here is not
		// held; a null argument throws NullPointerException.
		this.context = activity.getApplicationContext();
	}
	
	public void stopAccepting() {
		accepting = false;
	}

	public synchronized boolean insertItem(ContentValues item) {
		boolean result = false;
		
		// Goes to the database when accepting is set or cachedItems exists; otherwise it returns
		// false and creates an empty cachedItems, so the next call takes the database path.
		if(accepting || cachedItems != null) {
			result = downloadDatabase.insertItem(item);
			
		} else {
			result = false;
			cachedItems = new Vector<DownloadData>();
		}
		
		return result;
	}
	
	/**
	 * Writes through updateItem for the row keyed by strPid.
	 */
	public synchronized boolean updateItemWithPid(ContentValues item, String strPid) {
		boolean result = false;
		
		// Same gate as insertItem, with the same false result and cachedItems reset when it fails.
		if(accepting || cachedItems != null) {
			result = downloadDatabase.updateItem(item, strPid);
			
		} else {
			result = false;
			cachedItems = new Vector<DownloadData>();
		}
		
		return result;
	}
	
	public void updateStateAndSize(String strPid, int nState, long lCurrentSize){
		
		Logger.verbose(">> doUpdateStateAndCurrentSize()");
		Logger.debug("++ strPid : " + strPid);
		Logger.debug("++ nState : " + nState);
		Logger.debug("++ lCurrentSize : " + lCurrentSize);
		
		downloadDatabase.updateDownloadState(strPid, nState, lCurrentSize);
		
	}
	
	public boolean deleteItem(String strPid) {

		Logger.verbose(">> doDeleteDownloadItem()");
		Logger.debug("++ strPid : " + strPid);
		
		boolean result = downloadDatabase.deleteItem(strPid);

		return result;
	}
	
	public Vector<DownloadData> loadItems(){
		
		// Completed rows are deleted before reading, so every load also discards finished
		// downloads and the returned list never holds them.
		downloadDatabase.deleteCompletedItems();
		
		Vector<DownloadData> item = downloadDatabase.getAllItems();
		
		return item;
	}
	
	public void updateTotalSize(String strPid, long lTotalSize){
		
		Logger.verbose(">> doUpdateTotalSize()");
		Logger.debug("++ strPid : " + strPid);
		Logger.debug("++ lTotalSize : " + lTotalSize);
		
		downloadDatabase.updateTotalSize(strPid, lTotalSize);
	}
	
}
