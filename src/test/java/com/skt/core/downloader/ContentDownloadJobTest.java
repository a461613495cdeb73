/*
 * Drives comic downloads end to end against ServiceServer, which is started before and stopped
 * after each test. setUp registers an application receiver before anything is sent, so it records
 * every downloader event and viewer reply. Tests send the viewer's request broadcasts or call
 * DownloadController directly, then poll through AppRunner.await until the expected intent shows
 * up in broadcasts. memberPhoneWithViewer signs the known member in, installs the viewer package,
 * gives external storage free space and binds the real download service.
 */
package com.skt.core.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.skt.core.downloader.download.DownloadController;
import com.skt.core.downloader.download.data.DefaultDownloadItem;
import com.skt.core.downloader.download.request.ItemRequest;
import com.skt.core.downloader.download.request.RequestState;
import com.skt.core.downloader.download.request.RequestType;
import com.skt.tlife.AppRunner;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.hidden.PermissionCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import replacement.ServiceServer;

/**
 * A member's comic episodes downloaded through the viewer's requests and the download controller,
 * with the download service bound as the system binds it, followed through the broadcasts the
 * viewer listens to.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDownloadJobTest {

    private Application app;
    /**
     * The receiver appends here and the helpers read it; find scans a copy, so a delivery during
     * the scan cannot disturb the iteration.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    /**
     * Set only by tests that open the check screen, so tearDown can finish it.
     */
    private org.robolectric.android.controller.ActivityController<PermissionCheckActivity> checkScreen;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ServiceServer.start();
        IntentFilter filter = new IntentFilter();
        // Downloader events use the "com.skt.tlife.downloader." prefix and are read by find;
        // viewer replies use "com.skt.tlife." and are read by awaitAction.
        for (String action : new String[] {"BOOK_ADDED", "STARTED", "PROGRESS", "COMPLETE", "STOPPED", "DELETED", "ERROR"}) {
            filter.addAction("com.skt.tlife.downloader." + action);
        }
        for (String action : new String[] {"FILE_DELETE_ACK", "BOOK_LIST_ADD", "BOOK_LIST_ERROR"}) {
            filter.addAction("com.skt.tlife." + action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    /** The phone: the member's number, the storage permissions granted, the viewer installed. */
    private void memberPhoneWithViewer() throws Exception {
        AppRunner.device(AppRunner.KNOWN_MDN);
        AppRunner.signIn();

        // A package with the viewer's name and version 1 is enough for the app to see the viewer
        // installed.
        PackageInfo viewer = new PackageInfo();
        viewer.packageName = "com.sktechx.xviewer";
        viewer.versionCode = 1;
        shadowOf(app.getPackageManager()).installPackage(viewer);
        // 100000 blocks in all, with 50000 free and 50000 available, so the free-space check on
        // external storage passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);

        // The service's own binder is registered for its component, so bindService hands it back
        // straight away, as the system would.
        ContentsDownloaderService service = Robolectric.buildService(ContentsDownloaderService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ContentsDownloaderService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        // Finished before the server stops, so the screen's end runs while the server is still up.
        if (checkScreen != null) {
            // the finished check screen goes away last: as the app's only screen, it ends the app
            checkScreen.pause().stop().destroy();
        }
        ServiceServer.stop();
    }

    @Test
    public void viewerRequestsWaitForTheStoragePermissionThenDownloadListAndDelete() throws Exception {
        app.sendBroadcast(new Intent("com.skt.tlife.REQUEST_BOOK_LIST").putExtra("PACKAGE_NAME", "com.sktechx.xviewer"));
        // Idling the main looper runs the receiver, which starts the check screen with the
        // original action in its "action" extra.
        shadowOf(Looper.getMainLooper()).idle();
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("com.skt.tlife.REQUEST_BOOK_LIST", check.getStringExtra("action"));

        // the user grants the permissions; the check screen then carries out the viewer's request
        memberPhoneWithViewer();
        // setup runs create, start and resume, and the screen then carries out the stored request.
        checkScreen = Robolectric.buildActivity(PermissionCheckActivity.class, check).setup();
        // No episode is stored yet, so the request ends in BOOK_LIST_ERROR with code "58416".
        Intent noFile = awaitAction("BOOK_LIST_ERROR");
        // The screen finishes itself once the request has been handled.
        assertTrue(checkScreen.get().isFinishing());
        assertEquals("58416", noFile.getStringExtra("errorCode"));

        // With the permissions now granted, the download start goes through without the check
        // screen.
        app.sendBroadcast(new Intent("com.skt.tlife.DOWNLOAD.START").putExtra("episodeProductId", "S001-03")
                .putExtra("contentType", 14).putExtra("channelId", "S001").putExtra("channelPublishType", 1));
        File file = new File(await("COMPLETE", "S001-03").getStringExtra("episodeFilePath"));
        assertTrue(file.exists());

        // This request has no package extra and still gets a list, which includes the new episode
        // as JSON.
        app.sendBroadcast(new Intent("com.skt.tlife.REQUEST_BOOK_LIST"));
        assertTrue(awaitAction("BOOK_LIST_ADD").getStringExtra("contentList").contains("\"contentId\":\"S001-03\""));

        app.sendBroadcast(new Intent("com.skt.tlife.REQUEST_FILE_DELETED").putExtra("PACKAGE_NAME", "com.sktechx.xviewer")
                .putExtra("FILE_PATH", file.getPath()).putExtra("STORAGE_AREA", 1));
        // The default of -1 tells a missing DELETE_RESULT apart from success, which is 0.
        assertEquals(0, awaitAction("FILE_DELETE_ACK").getIntExtra("DELETE_RESULT", -1));
        assertFalse(file.exists());
    }

    @Test
    public void aViewerRequestWithNoExtrasAlsoWaitsForTheStoragePermission() {
        // Not even PACKAGE_NAME is needed to route the request to the permission check.
        app.sendBroadcast(new Intent("com.skt.tlife.REQUEST_BOOK_LIST"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("com.skt.tlife.REQUEST_BOOK_LIST", check.getStringExtra("action"));
    }

    @Test
    public void viewerRequestWaitsWhenTheUserCancelsThePermissionRequest() {
        app.sendBroadcast(new Intent("com.skt.tlife.REQUEST_BOOK_LIST").putExtra("PACKAGE_NAME", "com.sktechx.xviewer"));
        shadowOf(Looper.getMainLooper()).idle();
        checkScreen = Robolectric.buildActivity(PermissionCheckActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        // a cancelled system request answers with no permissions and no results
        checkScreen.get().onRequestPermissionsResult(1, new String[0], new int[0]);
        // Moves the main looper's clock one second ahead, so delayed work such as the denied popup
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The screen stays open and shows the denied-permission message instead of going on.
        assertFalse(checkScreen.get().isFinishing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(app.getString(R.string.popup_denied_permission_1), message.getText().toString());
    }

    @Test
    public void viewerDeletesABookThatHasNoMetaFile() throws Exception {
        // Only the number is set here: no sign-in, no installed viewer, no bound service. The book
        // is a bare file with no meta file.
        AppRunner.device(AppRunner.KNOWN_MDN);
        File book = new File(Environment.getExternalStorageDirectory(), "Tlife/Comic/S001-09.zip");
        book.getParentFile().mkdirs();
        assertTrue(book.createNewFile());

        app.sendBroadcast(new Intent("com.skt.tlife.REQUEST_FILE_DELETED").putExtra("PACKAGE_NAME", "com.sktechx.xviewer")
                .putExtra("FILE_PATH", book.getPath()).putExtra("STORAGE_AREA", 1));
        assertEquals(0, awaitAction("FILE_DELETE_ACK").getIntExtra("DELETE_RESULT", -1));
        assertFalse(book.exists());
    }

    @Test
    public void episodeDownloadsCompletesStopsAndIsDeleted() throws Exception {
        memberPhoneWithViewer();
        // The controller is given the application before any request reaches it.
        DownloadController.getInstance().init(app);
        request(RequestState.START, "S001-01");
        Intent complete = await("COMPLETE", "S001-01");
        File file = new File(complete.getStringExtra("episodeFilePath"));
        assertTrue(file.getPath(), file.getPath().endsWith("/Tlife/Comic/S001-01.zip"));
        assertTrue(file.length() > 0);
        assertNotNull(find("BOOK_ADDED", "S001-01"));
        assertNotNull(find("STARTED", "S001-01"));
        Intent progress = find("PROGRESS", "S001-01");
        // find returns the first PROGRESS for the episode, so this needs that broadcast to carry
        // the final size already.
        assertEquals(file.length(), progress.getLongExtra("episodeFileCurrentSize", -1));
        // the finished download is reported to the service, which marks the box entry downloaded
        await(() -> "Y".equals(contentsBoxEntry().get("downYn").getAsString()));

        // a stop that comes while the episode still waits in the queue: it is never transferred
        request(RequestState.START, "S001-02");
        request(RequestState.STOP, "S001-02");
        await("STOPPED", "S001-02");
        // find scans every broadcast recorded so far, so this proves no COMPLETE came at all.
        assertEquals(null, find("COMPLETE", "S001-02"));

        // A cancel on a finished episode deletes its file and reports DELETED.
        request(RequestState.CANCEL, "S001-01");
        await("DELETED", "S001-01");
        assertFalse(file.exists());
    }

    @Test
    public void aRetryAfterTheWaitingEpisodeWasCancelledRestartsTheFailedOne() throws Exception {
        memberPhoneWithViewer();
        DownloadController.getInstance().init(app);
        // an episode the service cannot deliver fails while the phone is offline, so the episode
        // waiting behind it stays queued until the member retries; meanwhile the member cancels it
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        request(RequestState.START, "S001-09");
        // Idling first puts S001-09 ahead of S001-02 in the queue.
        shadowOf(Looper.getMainLooper()).idle();
        request(RequestState.START, "S001-02");
        await("ERROR", "S001-09");
        request(RequestState.CANCEL, "S001-02");
        await("DELETED", "S001-02");

        // Clearing the list makes the next await wait for a new ERROR, not the earlier one.
        broadcasts.clear();
        // The phone is still offline, so the restarted episode fails again; an ERROR proves it was
        // restarted although the episode queued behind it is gone.
        DownloadController.getInstance().restartContinueDownload("S001-09");
        await("ERROR", "S001-09");
    }

    /**
     * Builds a series comic request under parent "S001". ItemRequest needs the pid, so it is set
     * before the wrap.
     */
    private void request(RequestState state, String contentId) {
        DefaultDownloadItem item = new DefaultDownloadItem(state);
        item.setRequestType(RequestType.REQ_DOWNLOAD_COMIC);
        item.setPid(contentId);
        item.setUpContentId("S001");
        item.setSeries(true);
        DownloadController.getInstance().requestAction(new ItemRequest(item));
    }

    private com.google.gson.JsonObject contentsBoxEntry() {
        // Entries are matched on the series id "S001", not on an episode id.
        for (com.google.gson.JsonElement e : ServiceServer.service().member(AppRunner.KNOWN_MDN).getAsJsonArray("contents")) {
            if ("S001".equals(e.getAsJsonObject().get("contentsId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no S001 in the contents box");
    }

    private Intent find(String action, String contentId) {
        // Returns the first match by action and episodeProductId, or null.
        for (Intent i : new ArrayList<>(broadcasts)) {
            if (i.getAction().equals("com.skt.tlife.downloader." + action)
                    && contentId.equals(i.getStringExtra("episodeProductId"))) {
                return i;
            }
        }
        return null;
    }

    private Intent awaitAction(final String action) {
        // Matches by action only, with no content id, and returns the first such reply.
        await(() -> broadcasts.stream().anyMatch(i -> i.getAction().equals("com.skt.tlife." + action)));
        return broadcasts.stream().filter(i -> i.getAction().equals("com.skt.tlife." + action)).findFirst().get();
    }

    private Intent await(final String action, final String contentId) {
        await(() -> find(action, contentId) != null);
        return find(action, contentId);
    }

    private void await(java.util.function.BooleanSupplier done) {
        // On timeout, the message lists every broadcast received, to show how far the flow got.
        assertTrue("timed out; broadcasts: " + broadcasts, AppRunner.await(done));
    }
}
