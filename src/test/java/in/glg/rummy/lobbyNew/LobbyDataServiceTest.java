/*
 * Runs the LobbyDataService that the library started during set-up against a lobby API server
 * holding a sample lobby. Once the network becomes available, the service should fill the Room
 * database with games and tournaments, fetch active game rooms, and refresh at the intervals the
 * server returns. Destroying it should unregister its network callback. The test sets the
 * processing flag to false first so its later change to true shows that the active-room request
 * ran.
 */
package in.glg.rummy.lobbyNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import in.glg.rummy.LibraryTestBase;
import in.glg.rummy.utils.RummyUtils;
import in.glg.standin.LobbyApiServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class LobbyDataServiceTest extends LibraryTestBase {

    @Test
    public void withTheNetworkItFillsTheDatabaseAndFollowsTheServersIntervals() throws Exception {
        LobbyApiServer lobby = LobbyApiServer.withSampleLobby(0, RummyUtils.ACCESS_TOKEN);
        lobby.setGameIntervals(1L, 1L);
        RummyUtils.lobbyDataServiceURL = lobby.getBaseUrl();
        BalanceRepository.getInstance().setActiveGameRoomProcessing(false);

        // The service is built from the intent the app actually started, found in the shadow's
        // record of started services, so it receives the same extras.
        Intent started = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> LobbyDataService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        // Two start commands still register only one network callback, which the next assertion
        // checks.
        ServiceController<LobbyDataService> service = Robolectric.buildService(LobbyDataService.class, started).create().startCommand(0, 1).startCommand(0, 2);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // Calling onAvailable on each registered callback acts as the network coming up, and
            // that starts the first fetch.
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }

        AtomicReference<List<GameSettingEntity>> games = new AtomicReference<>();
        AtomicReference<List<TournamentEntity>> tournaments = new AtomicReference<>();
        AppDatabase.getInstance(app).gameDao().getAllGames().observeForever(games::set);
        AppDatabase.getInstance(app).tournamentDao().getAllTournaments().observeForever(tournaments::set);
        // The sample lobby holds six games and two tournaments. Observing forever keeps the
        // LiveData active without a lifecycle owner.
        waitFor(() -> games.get() != null && games.get().size() == 6 && tournaments.get() != null && tournaments.get().size() == 2);
        waitFor(() -> Boolean.TRUE.equals(BalanceRepository.getInstance().getActiveGameRoomProcessing().getValue()));

        // the server's one-second interval replaced the default minute
        lobby.setGames("[{id:'n1',game_type:'points',table_type:'PR_JOKER',bet:'1',players:2}]");
        waitFor(() -> games.get().size() == 1);
        service.destroy();
        // Destroying the service removes its network callback, so none are left registered.
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        lobby.stop();
    }
}
