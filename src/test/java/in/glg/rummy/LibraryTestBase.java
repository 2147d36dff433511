/*
 * Shared setup for the library tests. Before each test it registers on the default EventBus and a
 * local receiver for four actions, shortens the heartbeat interval and retry count, and waits for
 * the library's socket service. After each test it unregisters from the bus, stops engine
 * communication and closes every engine it created. Tests make engines with engine(), connect with
 * connect(), and use waitFor, which pumps the main looper while polling a condition.
 */
package in.glg.rummy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.glg.rummy.connection.SocketEventData;
import in.glg.rummy.connection.SocketResponseData;
import in.glg.rummy.utils.RummyUtils;
import in.glg.standin.GameEngineServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The library as the host app starts it, with engine stand-ins on loopback; records what it posts
 * on EventBus and broadcasts.
 */
public abstract class LibraryTestBase {

    /**
     * Written into NETWORK_DISCONNECTION_HANDLER_INTERVAL, so one heartbeat() call advances
     * exactly one interval.
     */
    protected static final int HEARTBEAT_MS = 1000;

    protected Application app;
    protected RummyApplication rummy;
    /**
     * Copy-on-write lists let socket threads add events while the test thread streams over them.
     */
    protected final List<Object> bus = new CopyOnWriteArrayList<>();
    protected final List<Intent> broadcasts = new CopyOnWriteArrayList<>();
    private final List<GameEngineServer> engines = new ArrayList<>();

    /**
     * With the default thread mode, this runs on whichever thread posts the event, including
     * socket threads.
     */
    @Subscribe
    public void onSocketEvent(SocketEventData event) {
        bus.add(event);
    }

    @Subscribe
    public void onSocketResponse(SocketResponseData response) {
        bus.add(response);
    }

    @Before
    public void startLibrary() {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        BroadcastReceiver recorder = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {"update_access_token", "TourneyAboutToStart", "Engine_Communication", "DISABLE_HEART_BEAT"}) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(recorder, filter);
        // These settings are static, so they also stay in force for later tests in the same JVM.
        RummyUtils.NETWORK_DISCONNECTION_HANDLER_INTERVAL = HEARTBEAT_MS;
        RummyUtils.NETWORK_DISCONNECTED_RETRY_COUNT = 2;
        rummy = RummyApplication.getInstance();
        // The library creates its socket service asynchronously, so the test waits for it before
        // starting.
        waitFor(() -> rummy.getMultiSocketService() != null);
    }

    @After
    public void stopLibrary() throws IOException {
        EventBus.getDefault().unregister(this);
        rummy.stopEngineCommunication();
        for (GameEngineServer engine : engines) {
            engine.close();
        }
    }

    protected GameEngineServer engine(String... iamBackTables) throws IOException {
        // Port 0 picks a free loopback port; the login reply gives code 200, user 1001, 1000.00
        // chips and the given tables.
        GameEngineServer engine = new GameEngineServer(0);
        engine.setLoginReply("200", "1001", "1000.00", iamBackTables);
        engines.add(engine);
        return engine;
    }

    /** Connects to the engine and waits for the login to succeed. */
    protected void connect(GameEngineServer engine) {
        rummy.startSocketConnection(engine.getAddress());
        // Returns only after the library posts CONNECTION_SUCCESS, which follows a successful
        // login.
        waitForBus("CONNECTION_SUCCESS");
    }

    protected void waitForBus(String socketEvent) {
        waitFor(() -> posted(socketEvent));
    }

    protected boolean posted(String socketEvent) {
        // Searches the whole record, so an event posted earlier in the same test also matches.
        return bus.stream().anyMatch(o -> o instanceof SocketEventData && ((SocketEventData) o).getSocket_event().equals(socketEvent));
    }

    /** Runs the main looper while waiting, up to 10 s, for work arriving from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10_000);
    }

    public static void waitFor(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the deadline, so one already true passes at once;
            // after 10 s (or millis) the test fails.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs tasks that other threads have posted to the main looper, then sleeps 10 ms to
            // give those threads time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets replies in flight arrive, then moves the clock one heartbeat on. */
    protected static void heartbeat() throws InterruptedException {
        // Sleeps 200 ms of real time for replies in flight, then advances the main looper's clock
        // 1000 ms, running every task due.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(HEARTBEAT_MS, TimeUnit.MILLISECONDS);
    }
}
