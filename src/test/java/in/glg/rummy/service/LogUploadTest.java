/*
 * Checks that the upload service bound by the host sends a player's device logs to a local
 * LogStoreServer when a tick finds work. Setup stores the player id "1001", logs one device line
 * and sets LOG_FORCE. Each test then points RummyUtils.LOG_UPLOAD_ENVIRONMENT at a URL and polls
 * preferences until the service flips a flag. Uploaded lines are read back from the store's folder
 * under the player id. A separate test builds its own service to check that destroying it ends its
 * Timer thread.
 */
package in.glg.rummy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hypertrack.hyperlog.HyperLog;

import in.glg.rummy.LibraryTestBase;
import in.glg.rummy.utils.RummyConstants;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.standin.LogStoreServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The host starts the library with device logs on, so UploadFileService is bound and ticks; these
 * tests set what a tick looks at and wait for its upload.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest extends LibraryTestBase {

    /** Longer than the service's ten-second tick. */
    private static final long TICK_MS = 15_000;

    /**
     * A fresh root per test, so uploaded() never reads files left by an earlier test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LogStoreServer store;

    @Before
    public void logAndForceAnUpload() throws Exception {
        // Port 0 lets the system pick a free port, which getUrl() then reports; uploads are
        // written under the folder root.
        store = new LogStoreServer(0, folder.getRoot());
        // The id "1001" must match the subdirectory that uploaded() reads.
        RummyPrefManager.saveString(app, "rummy_userid", "1001");
        TLog.i("LogUploadTest", "a device log line");
        // Asks the next tick for an upload; the first test waits for the service to set this back
        // to false.
        RummyPrefManager.saveBool(app, RummyConstants.LOG_FORCE, true);
    }

    @After
    public void stopStore() {
        // Closing the store frees its port before the next test.
        store.close();
    }

    /**
     * Gathers every line of every file the store wrote for player 1001, giving an empty list while
     * nothing has been uploaded.
     */
    private List<String> uploaded() throws Exception {
        File player = new File(folder.getRoot(), "1001");
        List<String> lines = new ArrayList<>();
        // listFiles() returns null for a missing directory, so a missing player folder is swapped
        // for an empty array.
        for (File file : player.exists() ? player.listFiles() : new File[0]) {
            lines.addAll(Files.readAllLines(file.toPath()));
        }
        return lines;
    }

    /**
     * Matches by substring, so any text the store adds around a logged line still counts.
     */
    private static boolean holds(List<String> lines, String text) {
        return lines.stream().anyMatch(line -> line.contains(text));
    }

    @Test
    public void aForcedUploadSendsTheDeviceLogsAndClearsThem() throws Exception {
        RummyUtils.LOG_UPLOAD_ENVIRONMENT = store.getUrl();
        // The default of true keeps the wait going while the key is absent; only an explicit false
        // ends it.
        waitFor(() -> !RummyPrefManager.getBool(app, RummyConstants.LOG_FORCE, true), TICK_MS);
        assertTrue(holds(uploaded(), "a device log line"));
        assertFalse(holds(HyperLog.getDeviceLogsAsStringList(), "a device log line"));
    }

    @Test
    public void aDestroyedServiceStopsItsTimer() throws Exception {
        // Snapshots the live threads first, so the new java.util.Timer thread ("Timer-" prefix) is
        // found as the one that was not there before.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<UploadFileService> service = Robolectric.buildService(UploadFileService.class).create();
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> !before.contains(thread) && thread.getName().startsWith("Timer-")).findFirst().get();
        service.destroy();
        // Waits at most five seconds for the timer thread to end after destroy.
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void withTheStoreDownTheFileWaitsAndGoesFirstOnceItIsBack() throws Exception {
        // Binding port 0 and closing the socket at once leaves a port with no listener, so uploads
        // to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            RummyUtils.LOG_UPLOAD_ENVIRONMENT = "http://127.0.0.1:" + closed.getLocalPort() + "/logs";
        }
        // Default false: the wait ends once the service has marked a file as pending.
        waitFor(() -> RummyPrefManager.getBool(app, RummyConstants.LOG_FILE_UPLOAD_PENDING, false), TICK_MS);
        Thread.sleep(1000); // the upload and its retry are refused at once
        assertTrue(uploaded().isEmpty());
        // The preference holds the path of the local directory where the unsent file waits.
        File directory = new File(RummyPrefManager.getString(app, RummyConstants.LOG_FILE_DIRECTORY_NAME, ""));
        assertTrue(directory.listFiles().length > 0);

        // Once the URL points at the live store, a later tick sends the waiting file.
        RummyUtils.LOG_UPLOAD_ENVIRONMENT = store.getUrl();
        waitFor(() -> !RummyPrefManager.getBool(app, RummyConstants.LOG_FILE_UPLOAD_PENDING, true), TICK_MS);
        assertTrue(holds(uploaded(), "a device log line"));
        // After a successful send the pending directory is emptied, yet the device logs still hold
        // the line.
        assertEquals(0, directory.listFiles().length);
        assertTrue(holds(HyperLog.getDeviceLogsAsStringList(), "a device log line"));
    }
}
