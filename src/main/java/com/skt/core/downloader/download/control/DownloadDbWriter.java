/*
 * Builds ContentValues rows for download records and passes them to the DownloadDataHandler
 * singleton that the constructor obtains. requestInsertToDb adds a new row for a
 * DefaultDownloadItem, and requestUpdateToDb rewrites metadata of an existing row keyed by content
 * id. requestUpdateTotalSize forwards straight to the handler. Each write path logs and returns
 * without writing when the handler is null.
 */
package com.skt.core.downloader.download.control;

import android.content.ContentValues;
import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.data.DefaultDownloadItem;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.downloader.download.data.DownloadDataHandler;
import com.skt.core.downloader.download.data.DownloadItem;

public class DownloadDbWriter {
    private DownloadDataHandler dbHelper = null;

    private Context context = null;

    public DownloadDbWriter(Context context) {
        this.context = context;
        if (dbHelper == null) {
            dbHelper = DownloadDataHandler.getInstance(context);
        }
    }

    public void requestInsertToDb(DownloadItem item) {
        Logger.verbose(">> requestInsertToDb()");
        // The cast throws ClassCastException for any DownloadItem that is not a
        // DefaultDownloadItem, so callers must pass that subtype.
        DefaultDownloadItem defaultDownloadItem = (DefaultDownloadItem) item;

        ContentValues oContentValues = new ContentValues();
        oContentValues.put("key_pid", defaultDownloadItem.getPid());
        oContentValues.put("key_channel_product_id", defaultDownloadItem.getChannelProductId());
        oContentValues.put("key_category_type", defaultDownloadItem.getCategoryType());

        // The series flag is stored as the string "Y" or "N" rather than a boolean.
        if (defaultDownloadItem.isSeries()) {
            oContentValues.put("key_series", "Y");
        } else {
            oContentValues.put("key_series", "N");
        }

        // A new row always starts in READY state with error code 0, current size 0 and the request
        // time in epoch milliseconds.
        oContentValues.put("key_down_state", DownloadState.READY.getCode());
        oContentValues.put("key_title", defaultDownloadItem.getTitle());
        oContentValues.put("key_err_code", 0);
        oContentValues.put("key_current_size", 0);
        oContentValues.put("key_download_req_time", System.currentTimeMillis());

        insertToDb(oContentValues);
    }

    public void requestUpdateToDb(DownloadData item) {
        Logger.verbose(">> requestUpdateToDb()");
        ContentValues oContentValues = new ContentValues();

        oContentValues.put("key_display_end_date", item.getValadDt());
        oContentValues.put("key_down_path", item.getSavePath());
        oContentValues.put("key_title", item.getContentNm());
        // The pid field here holds the expiry date that DownloadStarter.fillDownloadData computes
        // from the taken and valid dates, so it lands in the rent end date column.
        oContentValues.put("key_rent_end_date", item.getPid());

        // The row is matched by the item's content id, so the row must already exist for this
        // update to change anything.
        updateToDb(oContentValues, item.getContentId());
    }

    public void requestUpdateTotalSize(String pid, long lTotalSize) {
        Logger.verbose(">> requestUpdateToTotalSize()");

        if (dbHelper == null) {
            Logger.info("-- return( m_hdlrDownData is null )");
            return;
        }
        dbHelper.updateTotalSize(pid, lTotalSize);
    }

    private void insertToDb(ContentValues oCV) {
        Logger.verbose(">> insertToDB()");

        if (dbHelper == null) {
            Logger.info("-- return( m_hdlrDownData is null )");
            return;
        }
        dbHelper.insertItem(oCV);
    }

    private void updateToDb(ContentValues cv, String strPid) {
        Logger.verbose(">> updateToDb()");

        if (dbHelper == null) {
            Logger.info("-- return( m_hdlrDownData is null )");
            return;
        }
        dbHelper.updateItemWithPid(cv, strPid);
    }

}
