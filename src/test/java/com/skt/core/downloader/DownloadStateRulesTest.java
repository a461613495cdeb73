/*
 * Tests the download model without running a transfer. ItemRequest's pid rule is checked on its
 * own. A row is written through DownloadDbWriter, first as the requested item and then updated
 * with the saved data, and read back through DownloadDataHandler.loadItems, where unfinished rows
 * return stopped and completed rows are left out.
 */
package com.skt.core.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.control.DownloadDbWriter;
import com.skt.core.downloader.download.data.DefaultDownloadItem;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.downloader.download.data.DownloadDataHandler;
import com.skt.core.downloader.download.request.ItemRequest;
import com.skt.core.downloader.download.request.RequestState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Vector;

/** The rules the download state machine rests on: requests, the stored list and its reload. */
@RunWith(RobolectricTestRunner.class)
public class DownloadStateRulesTest {

    @Test
    public void aRequestNeedsThePidExceptForBatchKinds() {
        DefaultDownloadItem start = new DefaultDownloadItem(RequestState.START);
        start.setTitle("Episode 9");
        // A title alone is not enough; without a pid the constructor throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ItemRequest(start));

        start.setPid("S009-01");
        ItemRequest request = new ItemRequest(start);
        assertEquals("S009-01", request.getProductId());
        assertEquals(RequestState.START, request.getState());

        // PARTSTOP is accepted with no pid, and its product id stays null.
        assertEquals(null, new ItemRequest(new DefaultDownloadItem(RequestState.PARTSTOP)).getProductId());
    }

    @Test
    public void reloadBringsBackUnfinishedItemsStoppedAndDropsCompletedOnes() {
        Application app = RuntimeEnvironment.getApplication();
        DefaultDownloadItem item = new DefaultDownloadItem(RequestState.START);
        item.setPid("S009-01");
        item.setUpContentId("S009");
        item.setSeries(true);
        item.setProgress(14);
        item.setTitle("Episode 1");
        DownloadDbWriter writer = new DownloadDbWriter(app);
        // The insert stores the request fields: parent id, series flag, progress and title.
        writer.requestInsertToDb(item);
        DownloadData saved = new DownloadData();
        saved.setContentId("S009-01");
        saved.setContentNm("Episode 1");
        saved.setSavePath("/sdcard/Tlife/Comic/S009-01.zip");
        saved.setPid("20991231");
        // The update is keyed by content id and adds the save path and the pid.
        writer.requestUpdateToDb(saved);

        DownloadDataHandler handler = DownloadDataHandler.getInstance(app);
        DownloadData reloaded = find(handler.loadItems(), "S009-01");
        // A row stored as started comes back STOPPED, so a reload never resumes a transfer on its
        // own.
        assertEquals(DownloadState.STOPPED, reloaded.getStatus());
        assertEquals("S009", reloaded.getUpContentId());
        // The item's progress of 14 is read back as the max count.
        assertEquals(14, reloaded.getMaxCount());
        assertEquals("/sdcard/Tlife/Comic/S009-01.zip", reloaded.getSavePath());
        assertEquals("20991231", reloaded.getPid());
        assertTrue(reloaded.getActive());

        // Once the row is marked COMPLETED with size 157, loadItems leaves it out.
        handler.updateStateAndSize("S009-01", DownloadState.COMPLETED.getCode(), 157);
        assertEquals(null, find(handler.loadItems(), "S009-01"));
    }

    /**
     * A linear scan by content id that returns null when nothing matches; the final assertion
     * relies on that null.
     */
    private static DownloadData find(Vector<DownloadData> items, String contentId) {
        for (DownloadData d : items) {
            if (contentId.equals(d.getContentId())) {
                return d;
            }
        }
        return null;
    }
}
