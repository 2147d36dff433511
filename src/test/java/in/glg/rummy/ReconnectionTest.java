/*
 * Checks how the library rebuilds a session from the active game rooms that the lobby API reports.
 * It connects to each listed engine in order and joins its table, or opens the game room when the
 * caller is the lobby service. It also handles an empty list and a failed request. Before each
 * test a lobby API server is started and its URL and token are written into RummyUtils statics,
 * and after each test it is stopped. Two tests drive TransparentActivityRummy: one counts logged
 * connection attempts to show that retries pause while the screen is stopped, the other removes
 * the network to show that the screen waits.
 */
package in.glg.rummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.activities.TransparentActivityRummy;
import in.glg.rummy.lobbyNew.BalanceRepository;
import in.glg.rummy.utils.RummyUtils;
import in.glg.standin.GameEngineServer;
import in.glg.standin.LobbyApiServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ReconnectionTest extends LibraryTestBase {

    private LobbyApiServer lobby;

    @Before
    public void startLobby() throws Exception {
        // Port 0 lets the system pick a free port, and the same token is set as ACCESS_TOKEN below
        // so the app's requests carry what the server was given.
        lobby = new LobbyApiServer(0, "token-r");
        RummyUtils.lobbyDataServiceURL = lobby.getBaseUrl();
        RummyUtils.ACCESS_TOKEN = "token-r";
    }

    @After
    public void stopLobby() {
        lobby.stop();
    }

    @Test
    public void activeRoomsAreConnectedInTurnAndTheirTablesJoined() throws Exception {
        GameEngineServer first = engine("T1");
        GameEngineServer second = engine("T2");
        lobby.setActiveRooms(first.getAddress(), second.getAddress());
        // The caller name chooses the path: with "TransparentActivityRummy" the rooms are
        // connected and joined in place, ending with RECONNECTION_SUCCESS on the bus.
        rummy.getActiveGameRoomsInfo("TransparentActivityRummy");
        waitForBus("RECONNECTION_SUCCESS");
        // Joined tables keep the order the rooms were listed in: T1 at the first engine, then T2
        // at the second.
        assertEquals(2, rummy.getJoinedTableIds().size());
        assertEquals("T1", rummy.getJoinedTableIds().get(0).getTabelId());
        assertEquals(first.getAddress(), rummy.getJoinedTableIds().get(0).getGameSocketInfo());
        assertEquals("T2", rummy.getJoinedTableIds().get(1).getTabelId());
        assertEquals(second.getAddress(), rummy.getJoinedTableIds().get(1).getGameSocketInfo());
    }

    @Test
    public void forTheLobbyServiceTheGameRoomOpensInstead() throws Exception {
        GameEngineServer engine = engine("T1");
        lobby.setActiveRooms(engine.getAddress());
        // With "LobbyDataService" as the caller, the game room activity is started instead of
        // joining in place, and no success event is posted.
        rummy.getActiveGameRoomsInfo("LobbyDataService");
        // The processing flag turning true marks that this path has finished, so the started
        // activity can be checked after it.
        waitFor(() -> Boolean.TRUE.equals(BalanceRepository.getInstance().getActiveGameRoomProcessing().getValue()));
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(TableActivityRummy.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getBooleanExtra("iamBack", false));
        assertFalse(posted("RECONNECTION_SUCCESS"));
    }

    @Test
    public void noRoomsOrAFailedRequestTakeTheirOwnPaths() {
        // No active rooms are set here, and the empty list still ends in RECONNECTION_SUCCESS.
        rummy.getActiveGameRoomsInfo("TransparentActivityRummy");
        waitForBus("RECONNECTION_SUCCESS");
        bus.clear();
        lobby.stop();
        // Stopping the server makes the next request fail. Resetting the flag to false lets the
        // wait below see it turn true again for this failed request.
        BalanceRepository.getInstance().setActiveGameRoomProcessing(false);
        rummy.getActiveGameRoomsInfo("LobbyDataService");
        waitFor(() -> Boolean.TRUE.equals(BalanceRepository.getInstance().getActiveGameRoomProcessing().getValue()));
        // Neither the empty reply nor the failed request starts an activity or posts success.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(posted("RECONNECTION_SUCCESS"));
    }

    @Test
    public void theStoppedReconnectionScreenStopsRetryingUntilItStartsAgain() {
        lobby.stop(); // every request for the rooms fails, so no socket connects
        ActivityController<TransparentActivityRummy> screen = Robolectric.buildActivity(TransparentActivityRummy.class).setup();
        screen.pause().stop();
        // Attempts are counted from log lines, because every request fails and no socket ever
        // connects that could be observed.
        long tries = tries();
        // Ten seconds of main looper time would run any scheduled retry, so an unchanged count
        // shows that retries stay paused while the screen is stopped.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(tries, tries());
        screen.start();
        // Starting the screen again makes exactly one new attempt at once.
        assertEquals(tries + 1, tries());
    }

    private static long tries() {
        // Each connection attempt logs a line under the DIS_CON_ISSUE tag ending in this text, so
        // the count equals the attempts made so far.
        return ShadowLog.getLogsForTag("DIS_CON_ISSUE").stream().filter(log -> log.msg.endsWith("startGameEngine() called")).count();
    }

    @Test
    public void reconnectionScreenWaitsForTheNetworkThenOpensHomeAndTheGameRoom() throws Exception {
        GameEngineServer engine = engine("T1");
        lobby.setActiveRooms(engine.getAddress());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen must not connect; the 300 ms sleep gives it time it
        // would have used to reach the engine.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<TransparentActivityRummy> screen = Robolectric.buildActivity(TransparentActivityRummy.class).setup();
        Thread.sleep(300);
        assertEquals(0, engine.connectedClients());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // Two seconds of looper time let the screen see the restored network, connect, and finish
        // itself.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> screen.get().isFinishing());
        // The started-activity queue shows the order: the game room with iamBack comes first, then
        // the home action with isIamBack.
        Intent room = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(TableActivityRummy.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getBooleanExtra("iamBack", false));
        Intent home = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("in.glg.container.homeactivity", home.getAction());
        assertTrue(home.hasExtra("isIamBack"));
    }
}
