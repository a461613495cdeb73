/*
 * Creates, versions and resets the SQLite file that stores one DOWN_ITEMS row per download, keyed
 * by key_pid. Callers share a single helper through getInstance. Android calls onCreate for a new
 * file and onUpgrade when the stored version is lower. Upgrades from below version 6 drop and
 * rebuild the table and delete leftover partial files, while other upgrades add columns through
 * migrate. columnNames is the projection other classes pass to queries, so its order fixes the
 * cursor positions they read.
 */
package com.skt.core.downloader.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;

import java.io.File;

public class DownloadDbHelper extends SQLiteOpenHelper {
	/**
	 * Cursor positions follow this order, not the CREATE TABLE order: for example, index 12 is
	 * key_down_state and index 17 is key_total_size. Reordering or inserting names shifts every
	 * index that is read by position.
	 */
	public static final String[]  columnNames = new String[]{"key_pid", "key_sub_id", "key_title", "key_complete_time", 
			"key_down_path", "key_notify_url", "key_img_path", "key_bill_id", "key_charge_type", "key_content_ver", "key_category_type", "key_down_ratio", 
			"key_down_state", "key_err_code", "key_3g_down", "key_package_name", "key_quality", "key_total_size", "key_current_size", "key_channel_product_id", "key_txid", "key_dolby", "key_download_req_time", "key_display_end_date", "key_rent_end_date", "key_series", 
			"key_domestic_use_limit"
		};	
	
	private String createTableSql = "CREATE TABLE DOWN_ITEMS" +
			"(key_pid TEXT PRIMARY KEY, key_sub_id TEXT, key_title TEXT, key_complete_time TEXT, " +
			"key_down_path TEXT, key_notify_url TEXT, key_img_path TEXT, key_bill_id TEXT, " +
			"key_charge_type TEXT, key_content_ver TEXT, key_category_type INTEGER, key_down_ratio INTEGER, " + 		// Charge Type
			"key_down_state INTEGER, key_err_code INTEGER, key_3g_down INTEGER, " +		// Down State
			"key_package_name TEXT, key_quality TEXT, key_total_size INTEGER, key_current_size INTEGER, " +
			"key_channel_product_id TEXT, key_txid TEXT, key_dolby TEXT, " +
			"key_download_req_time TEXT, key_display_end_date TEXT, key_rent_end_date TEXT, " +
			"key_series TEXT, key_domestic_use_limit INTEGER" +
			");";
	
	private Context context;
	private static DownloadDbHelper instance;
	
	protected DownloadDbHelper(Context context) {
		// SQLiteOpenHelper compares version 6 with the version stored in DOWN_LIST.db to choose
		// between onCreate and onUpgrade.
		super(context, "DOWN_LIST.db", null, 6);
		this.context = context;
		Logger.info(">> DownloadDB()");
	}
	
	public static synchronized DownloadDbHelper getInstance(Context context) {
		Logger.info(">> getInstance()");
		if (instance == null) {
			Logger.debug("++ instance is null.. create now ");
			// The application context is kept so the shared helper does not hold on to the
			// Activity that asked for it; later calls ignore their context argument.
			instance = new DownloadDbHelper(context.getApplicationContext());
		}
		
		return instance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase database) {
		Logger.info(">> onCreate()");
		database.execSQL(createTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int nOldVersion, int nNewVersion) {
		Logger.info(">> onUpgrade()");
		Logger.info("++ nOldVersion=[%d], nNewVersion=[%d]", nOldVersion, nNewVersion);	
		
		// Tables older than version 6 are not migrated: their rows go with the dropped table, so
		// the partial files those rows tracked are deleted as well.
		if(nOldVersion < 6){
			database.execSQL("DROP TABLE DOWN_ITEMS");
			database.execSQL(createTableSql);
			deleteDownloadFiles();
		} else if (nOldVersion < nNewVersion) {
			migrate(database, nOldVersion, nNewVersion);
		}
	}
	
	// Removes partially downloaded ("prog") files left in the app's files directory
	private void deleteDownloadFiles(){
		
		String strDirPath = AppUtils.getAppPath(context) + "/files/";
		File oDir = new File(strDirPath);
		// listFiles returns null when the directory is missing or cannot be listed, and the null
		// check turns that into a no-op; a failed delete is only logged.
		File[] aoFiles = oDir.listFiles();
		if(aoFiles != null){
			for(int i = 0; i < aoFiles.length; i++){
				if(aoFiles[i] != null && !aoFiles[i].isDirectory() && aoFiles[i].getName().endsWith("prog")){
					if(!aoFiles[i].delete()){
						Logger.info("removed Failed..!! Path = [%s]", aoFiles[i].getPath());
					}
				}
			}
		}
	}
	
	private void migrate(SQLiteDatabase database, int nOldVersion, int nNewVesion) {
		// No case ends with break, so each case runs its own statements and then those of every
		// later case; for example, old version 4 adds key_download_req_time and then the columns
		// of cases 5 and 6.
		switch (nOldVersion) {
		case 1:
			migrateVersion1(database, nOldVersion, nNewVesion);
			
		case 2:
			database.execSQL("ALTER TABLE DOWN_ITEMS ADD COLUMN key_txid TEXT");
		case 3:
			database.execSQL("ALTER TABLE DOWN_ITEMS ADD COLUMN key_dolby TEXT");
		case 4:
			database.execSQL("ALTER TABLE DOWN_ITEMS ADD COLUMN key_download_req_time TEXT");
		case 5:
			database.execSQL("ALTER TABLE DOWN_ITEMS ADD COLUMN key_channel_product_id TEXT");
			database.execSQL("ALTER TABLE DOWN_ITEMS ADD COLUMN key_download_req_time TEXT");
			database.execSQL("ALTER TABLE DOWN_ITEMS ADD COLUMN key_display_end_date TEXT");
			database.execSQL("ALTER TABLE DOWN_ITEMS ADD COLUMN key_rent_end_date TEXT");
			database.execSQL("ALTER TABLE DOWN_ITEMS ADD COLUMN key_domestic_use_limit INTEGER");
		case 6:
			database.execSQL("ALTER TABLE DOWN_ITEMS ADD COLUMN key_series TEXT");
		}
	}
	
	private void migrateVersion1(SQLiteDatabase database, int nOldVersion,
			int nNewVesion) {
	}
}
