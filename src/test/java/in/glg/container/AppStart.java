/*
 * Runs the whole app inside one Robolectric test method. Local servers for the game engine and the
 * log store listen on the ports the app's configured URLs name, and a lobby API server is pointed
 * at the engine's address. The launcher activity is then opened and the main looper is pumped in
 * 20 ms steps for the configured time, opening each activity the app starts. The run ends by
 * printing counts of joined tables, engine messages and uploaded log files.
 */
package in.glg.container;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import in.glg.rummy.RummyApplication;
import in.glg.rummy.lobbyNew.AppDatabase;
import in.glg.rummy.lobbyNew.LobbyDataService;
import in.glg.rummy.utils.RummyConstants;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.standin.GameEngineServer;
import in.glg.standin.LobbyApiServer;
import in.glg.standin.LogStoreServer;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

/**
 * The start command (see README). Under Robolectric, the app's host here, it starts the stand-in
 * servers on the addresses the app's settings name (a game engine on a free port, named by the
 * lobby as the player's active game room), does the host's part that Robolectric leaves out
 * (creating the started lobby service, reporting the network, opening the activities the app
 * starts), opens the launcher activity as Android would and runs for -Dstart.seconds (25),
 * printing the app's log. Not a test; surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private Application app;

    @Test
    public void start() throws Exception {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Lines logged before the stream is set are printed first; android.util.Log priorities
            // start at VERBOSE = 2, so subtracting 2 picks the letter for each priority.
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        // From here on ShadowLog writes every new log line straight to standard output.
        ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        // Reads the start.seconds system property, falling back to 25 when it is absent or not a
        // number.
        long seconds = Long.getLong("start.seconds", 25);
        URI lobbyUrl = URI.create(RummyUtils.lobbyDataServiceURL);
        URI logStoreUrl = URI.create(RummyUtils.LOG_UPLOAD_ENVIRONMENT);
        File logs = Files.createTempDirectory("log-store").toFile();
        // Port 0 lets the system pick a free port for the engine; both servers are closed when the
        // block ends, even on an exception.
        try (GameEngineServer engine = new GameEngineServer(0);
             LogStoreServer store = new LogStoreServer(logStoreUrl.getPort(), logs)) {
            // The login reply carries code 200 and user id 1001; that id is also the directory
            // counted at the end.
            engine.setLoginReply("200", "1001", "1500.00", "T101");
            // The lobby listens on the port of the app's lobby URL, expects the app's access token
            // and names the engine's address.
            LobbyApiServer lobby = LobbyApiServer.withSampleLobby(lobbyUrl.getPort(), RummyUtils.ACCESS_TOKEN, engine.getAddress());
            say("stand-ins: lobby API " + lobby.getBaseUrl() + ", game engine " + engine.getAddress() + ", log store " + store.getUrl());

            // Restricting the launcher intent to this package makes resolveActivity pick the app's
            // own launcher activity.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            open(launch);

            AppDatabase database = AppDatabase.getInstance(app);
            // observeForever needs no lifecycle owner, so the counts print each time the rows
            // change for the rest of the run.
            database.gameDao().getAllGames().observeForever(games -> say("lobby games in the database: " + games.size()));
            database.tournamentDao().getAllTournaments().observeForever(list -> say("tournaments in the database: " + list.size()));
            // Optional.get throws NoSuchElementException if the app has not started the lobby
            // service by this point.
            Intent lobbyService = shadowOf(app).getAllStartedServices().stream()
                    .filter(i -> LobbyDataService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
            // Robolectric only records startService, so the service is built here and given one
            // start command (flags 0, start id 1).
            Robolectric.buildService(LobbyDataService.class, lobbyService).create().startCommand(0, 1);
            say("network available");
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Each registered network callback is told by hand that a network is available.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            }
            say("the player asks to send the device logs");
            // The LOG_FORCE preference records the player's request; the final count shows whether
            // a log file reached the store.
            RummyPrefManager.saveBool(app, RummyConstants.LOG_FORCE, true);

            long end = System.currentTimeMillis() + seconds * 1000;
            while (System.currentTimeMillis() < end) {
                // the main looper's clock follows the real one, so delayed work such as the heartbeat runs
                Thread.sleep(20);
                // Moves the main looper's clock on by 20 ms and runs every task due in that time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // Drains every queued activity start, so activities started while one opens are
                // opened in the same pass.
                for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    open(started);
                }
            }
            say("joined tables: " + RummyApplication.getInstance().getJoinedTableIds().size()
                    + ", engine messages received: " + engine.received.size());
            // Upload paths put the user id first, so uploaded files land in logs/1001; list
            // returns null when that directory was never made, counted as 0.
            String[] uploaded = new File(logs, "1001").list();
            say("device log files in the log store: " + (uploaded == null ? 0 : uploaded.length));
            // The lobby server is not in the try-with-resources header, so it is stopped
            // explicitly.
            lobby.stop();
        }
    }

    /**
     * Resolves the intent as the package manager would and, if an activity answers, builds it with
     * that intent and prints its view tree.
     */
    private void open(Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            say("no activity answers " + intent);
            return;
        }
        // setup drives the activity through create, start, post-create, resume and becoming
        // visible.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
        say("showing " + activity.getClass().getName() + " " + intent.getExtras());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // Ids with no resource entry, such as generated ones, are printed as numbers.
                id = " #" + view.getId();
            }
        }
        say(indent + view.getClass().getSimpleName() + id);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of the tree is indented two more spaces than its parent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
