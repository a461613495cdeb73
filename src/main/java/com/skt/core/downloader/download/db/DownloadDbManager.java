/*
 * Reads and writes download rows in the DOWN_ITEMS table through the shared DownloadDbHelper,
 * behind a process-wide singleton. Each public write builds ContentValues or a where clause and
 * hands it to insert, update or delete. Those lock on the helper, open the writable database, run
 * one statement in a transaction and close the database again. getAllItems maps every row into a
 * DownloadData by column position and reports unfinished downloads as stopped. Failures are logged
 * and show up only as a false result or an empty list.
 */
package com.skt.core.downloader.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.skt.common.log.Logger;
import com.skt.common.utility.StreamUtils;
import com.skt.common.utility.StringUtil;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.data.DownloadData;

import java.util.Vector;

public class DownloadDbManager {
	private static DownloadDbManager instance = null;
	/**
	 * Static, so the helper obtained by the first instance is shared by every method, including
	 * the static getDatabase; it is also the lock for all database work.
	 */
	private static DownloadDbHelper dbHelper = null;
	private Context context = null;
	
	private DownloadDbManager(Context context) {
		if (context != null) {
			this.context = context.getApplicationContext();
			if (dbHelper == null) {
				dbHelper =  DownloadDbHelper.getInstance(this.context);
			}
		}
	}
	
	public synchronized static DownloadDbManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadDbManager(context);
		}
		
		return instance;
	}
	
	public boolean insertItem(ContentValues oValues) {
		Logger.verbose(">> insertProduct()");
		return insert(oValues);
	}
	
	public boolean updateItem(ContentValues oValues, String strPid) {
		Logger.verbose(">> updateItemToDB()");
		String condition = "key_pid=?";
		return update(oValues, condition, new String[]{String.valueOf(strPid)});
	}
	
	public boolean deleteItem(String strPid) {
		Logger.verbose(">> deleteProduct()");
		Logger.debug("++ strPid=%s", strPid);
		
		String condition = null;
		String[] aoArgs = null;
		// A blank pid leaves the where clause null, and SQLiteDatabase.delete with a null clause
		// removes every row, so deleteItem("") clears the whole table.
		if (!StringUtil.isBlank(strPid)) {
			condition = "key_pid=?";
			aoArgs = new String[]{strPid};
		}
		
		return delete(condition, aoArgs);
	}
	
	public boolean deleteCompletedItems() {
		Logger.verbose(">> deleteProduct()");
		// The quoted number is compared with an INTEGER column, and SQLite's column affinity
		// converts the text literal to a number before comparing.
		String condition = String.format("key_down_state='%d'", DownloadState.COMPLETED.getCode());
		return delete(condition, null);
	}
	
	public boolean updateTotalSize(String pid, Long totalSize) {
		Logger.verbose(">> updateTotalSize()");
		Logger.debug("++ strPid=%s", pid);
		Logger.debug("++ lTotalSize : " + totalSize);
		
		ContentValues oValues = new ContentValues();
		oValues.put("key_total_size", totalSize);
		
		String condition = "key_pid=?";
		
		return update(oValues, condition, new String[]{String.valueOf(pid)});
	}
	
	public boolean updateDownloadState(String pid, int nState, long lSize) {
		Logger.verbose(">> updateDownloadState()");
		Logger.debug("++ strPid=%s", pid);
		Logger.debug("++ nState=%d", nState);
		Logger.debug("++ nState=%d", lSize);
		
		ContentValues oValues = new ContentValues();
		oValues.put("key_down_state", nState);
		// State and current size go into one UPDATE statement, so they change together.
		oValues.put("key_current_size", lSize);
		String condition = "key_pid=?";
		
		return update(oValues, condition, new String[]{String.valueOf(pid)});
	}
	
	private static SQLiteDatabase getDatabase(Context context) {
		if (dbHelper == null) {
			dbHelper = DownloadDbHelper.getInstance(context);
		}
		
		// Queries use the readable database; the caller closes it once its cursor is finished.
		return dbHelper.getReadableDatabase();
	}
	
	/**
	 * Returns true only when the row is stored. SQLiteDatabase.insert signals a failed row,
	 * such as a duplicate key_pid, with -1 rather than an exception.
	 */
	private boolean insert(ContentValues oValues) {
		boolean bStat = false;
		SQLiteDatabase database = null;
		
		if (oValues != null) {
			if (dbHelper == null) {
				dbHelper = DownloadDbHelper.getInstance(context);
			}
			
			// Locking on the shared helper makes writes from this process run one at a time, so
			// one call cannot close the database while another is still using it.
			synchronized(dbHelper) {
				try {
					// Connect to DB
					database = dbHelper.getWritableDatabase();
					
					// Database Transaction Start
					database.beginTransaction();
					
					// Execution
					long rowId = database.insert("DOWN_ITEMS", null, oValues);
					// Marking success first makes endTransaction commit; if insert throws before
					// this line, endTransaction in the finally block rolls the transaction back.
					database.setTransactionSuccessful();
					
					bStat = rowId != -1;
				} catch (Exception e) {
					Logger.error(e);
				} catch (Error e) {
					Logger.error(e);
				} finally {
					if (database != null && database.isOpen()) {
						// Database Transaction End
						database.endTransaction();
						database.close();			// DB Close()
					}
				}
			}
		}
		
		return bStat;
	}
	
	private boolean delete(String oCondition, String[] aoArgs) {
		// Starts true: a delete that matches no rows still returns true, and only an exception
		// turns the result false.
		boolean bStat = true;
		SQLiteDatabase database = null;
		
		if (dbHelper == null) {
			dbHelper = DownloadDbHelper.getInstance(context);
		}
		
		synchronized (dbHelper) {
			try {
				// Connect to DB
				database = dbHelper.getWritableDatabase();
				
				// Database Transaction Start
				database.beginTransaction();
				
				database.delete("DOWN_ITEMS", oCondition, aoArgs);
				database.setTransactionSuccessful();
			} catch (Exception e) {
				bStat = false;
				Logger.error(e);
			} finally {
				if (database != null && database.isOpen()) {
					// Database Transaction End
					database.endTransaction();
					database.close();			// DB Close()
				}
			}
		}
		
		return bStat;
	}
	
	private boolean update(ContentValues oValues, String oCondition, String[] aoArgs) {
		boolean bStat = false;
		SQLiteDatabase database = null;
		
		if (oValues != null) {
			if (dbHelper == null) {
				dbHelper = DownloadDbHelper.getInstance(context);
			}
			
			synchronized (dbHelper) {
				try {
					// Connect to DB
					database = dbHelper.getWritableDatabase();
					
					// Database Transaction Start
					database.beginTransaction();
					
					database.update("DOWN_ITEMS", oValues, oCondition, aoArgs);
					database.setTransactionSuccessful();
					
					// True means the statement ran, not that a row changed: an unknown pid updates
					// zero rows and still returns true.
					bStat = true;
				} catch (Exception e) {
					Logger.error(e);
				} finally {
					if (database != null && database.isOpen()) {
						// Database Transaction End
						database.endTransaction();
						database.close();			// DB Close()
					}
				}
			}
		}
		
		return bStat;
	}
	
	public Vector<DownloadData> getAllItems() {
		Vector<DownloadData> onItems = new Vector<DownloadData>();
		synchronized (dbHelper) {
			Cursor cursor = null;
			SQLiteDatabase database = null;
			try {
				database = getDatabase(context);
				cursor = database.query("DOWN_ITEMS", DownloadDbHelper.columnNames, null, null, null, null, null);
				if (cursor != null) {
					if (!cursor.moveToFirst()) {
						// An empty table returns the empty vector here, and the finally block
						// still closes the cursor and the database.
						return onItems;
					}
					
					if (cursor.getCount() <= 0) {
						return onItems;
					}
					
					if (cursor.moveToFirst()) {
						do {
							// Map to Data
							DownloadData oData = new DownloadData();
							// Indexes are positions in DownloadDbHelper.columnNames; for example,
							// 0 is key_pid, 4 is key_down_path and 18 is key_current_size.
							oData.setContentId(cursor.getString(0));
							oData.setSavePath(cursor.getString(4));
							oData.setTotalSize(cursor.getLong(17));
							oData.setUpContentId(cursor.getString(19));
							oData.setContentNm(cursor.getString(2));
							oData.setMaxCount(cursor.getInt(10));
							oData.setStatus(readDownloadState(cursor));
							oData.setCurrentSize(cursor.getLong(18));
							oData.setLastUpdateTime(cursor.getLong(22));
							oData.setValadDt(cursor.getString(23));
							oData.setPid(cursor.getString(24));
							oData.setActive("Y".equalsIgnoreCase(cursor.getString(25)));
							onItems.add(oData);
						}while(cursor.moveToNext());
					}
				}
			} catch (Exception e) {
				// An exception partway through leaves the rows already added in the vector, so
				// callers may receive a partial list.
				Logger.error(e);
			} finally {
				StreamUtils.closeQuietly(cursor);
				if (database != null && database.isOpen()) {
					database.close();
				}
			}
		}
		
		return onItems;
	}
	
	// Unfinished downloads (idle, ready, started) are reported as stopped
	private DownloadState readDownloadState(Cursor cursor) {
		DownloadState state = DownloadState.IDLE;
		DownloadState currentState = DownloadState.fromCode(cursor.getInt(12));
		if (DownloadState.IDLE == currentState
				|| DownloadState.READY == currentState
				|| DownloadState.STARTED == currentState) {
			state = DownloadState.STOPPED;
		} else {
			state = currentState;
		}
		
		return state;
	}
}
