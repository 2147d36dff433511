/*
 * Covers the whole lobby data path in process. ApiService fetches write rows into the Room
 * database. LobbyViewModel, TournamentViewModel and TournamentDetailsViewModel read and filter
 * that data as LiveData, and send register, deregister and details calls. Each test gets a fresh
 * server seeded with six games and four tournaments, points RummyUtils at it, and runs fetches
 * through offMain on one background thread. After each test the AppDatabase singleton is closed
 * and its static field cleared, so rows from one test are not seen by the next. Results arrive
 * from other threads, so checks wait with LibraryTestBase.waitFor.
 */
package in.glg.rummy.lobbyNew;

import static in.glg.rummy.LibraryTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;

import com.gl.platformmodule.model.ApiResult;

import in.glg.rummy.lobbyNew.ui.LobbyViewModel;
import in.glg.rummy.lobbyNew.ui.TournamentViewModel;
import in.glg.rummy.utils.RummyUtils;
import in.glg.standin.LobbyApiServer;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lobby over the lobby API stand-in: ApiService fills the Room database, the view models read
 * it and call the tourney endpoints through ApiCallHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    private static final String TOKEN = "test-token";
    /**
     * There are two games of each type, with bets chosen so that fee filters split them: points
     * 0.5 and 5, pools 5 and 60, deals 2 and 100. Under the "low" filter the tests expect only 5
     * (points) and 2 (deals) to pass.
     */
    private static final String GAMES = "["
            + "{id:'p1',game_type:'points',table_type:'PR_JOKER',bet:'0.5',players:12},"
            + "{id:'p2',game_type:'points',table_type:'PR_NO_JOKER',bet:'5',players:4},"
            + "{id:'l1',game_type:'pools',table_type:'101_POOL',bet:'5',players:6},"
            + "{id:'l2',game_type:'pools',table_type:'201_POOL',bet:'60',players:2},"
            + "{id:'d1',game_type:'deals',table_type:'BEST_OF_2',bet:'2',players:8},"
            + "{id:'d2',game_type:'deals',table_type:'BEST_OF_3',bet:'100',players:0}]";
    /**
     * t1 and t2 are paid (CASH and TICKET), f1 and f2 are free (FREE and LOYALTY). t1 carries the
     * fields the details test reads and a waitlist of 4 that registering raises to 5. f1's
     * waitlist of 9 becomes 10 on registration and 11 in the live-fetch test.
     */
    private static final String TOURNAMENTS = "["
            + "{tournament_id:'t1',registration_amount:5,tourney_cost:'CASH_TOURNEY',reg_status:0,"
            + "is_waiting_player:0,waitlist_players_count:4,tournament_name:'Evening Cash',"
            + "start_date:'2026-12-19 20:00',prize_amount:'500'},"
            + "{tournament_id:'t2',registration_amount:75,tourney_cost:'TICKET_TOURNEY',waitlist_players_count:0},"
            + "{tournament_id:'f1',registration_amount:0,tourney_cost:'FREE_TOURNEY',waitlist_players_count:9},"
            + "{tournament_id:'f2',registration_amount:0,tourney_cost:'LOYALTY_TOURNEY',waitlist_players_count:1}]";

    private LobbyApiServer server;
    private Context context;
    /**
     * A single thread runs submitted work in order, one task at a time, so the game fetch always
     * finishes before the tournament fetch starts.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        server = new LobbyApiServer(0, TOKEN);
        server.setGames(GAMES);
        server.setTournaments(TOURNAMENTS);
        RummyUtils.lobbyDataServiceURL = server.getBaseUrl();
        RummyUtils.ACCESS_TOKEN = TOKEN;
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        background.shutdownNow();
        // The singleton lives in a private static field. Closing it and setting the field to null
        // means the next test does not reuse this test's database.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
    }

    private GameDao gameDao() {
        return AppDatabase.getInstance(context).gameDao();
    }

    private TournamentDao tournamentDao() {
        return AppDatabase.getInstance(context).tournamentDao();
    }

    /** Runs work as LobbyDataService does, on a thread of its own, and waits for it. */
    private void offMain(Runnable work) throws Exception {
        // Blocks for up to 30 seconds. An exception thrown by the work, or a timeout, surfaces
        // here and fails the test.
        background.submit(work).get(30, TimeUnit.SECONDS);
    }

    private void fetchLobbies() throws Exception {
        offMain(() -> {
            // The callbacks that receive the refresh intervals are ignored; only the written rows
            // matter to these callers.
            ApiService.fetchGameLobbyData(context, gameDao(), (main, live) -> { });
            ApiService.fetchTournamentLobbyData(context, tournamentDao(), (main, live) -> { });
        });
    }

    /** The latest result with a value, once one has been posted. */
    private static Object awaitResult(List<? extends ApiResult<?>> seen) throws InterruptedException {
        // Loading values carry no result, so the wait passes over them and returns only when the
        // latest posted value holds one.
        waitFor(() -> !seen.isEmpty() && seen.get(seen.size() - 1).getResult() != null);
        return seen.get(seen.size() - 1).getResult();
    }

    private static <T> List<String> names(LiveData<List<T>> list, Function<T, String> name) {
        // Returns null while the LiveData has no value yet, so waits can compare against it
        // without throwing.
        return list.getValue() == null ? null : list.getValue().stream().map(name).collect(Collectors.toList());
    }

    private static List<String> bets(LiveData<List<GameSettingEntity>> games) {
        return names(games, GameSettingEntity::getBet);
    }

    private static List<String> ids(LiveData<List<TournamentEntity>> tournaments) {
        return names(tournaments, t -> t.tournamentId);
    }

    private static TournamentEntity row(LiveData<List<TournamentEntity>> tournaments, String id) {
        // Optional.get throws if the id is absent; callers only ask for ids from the seeded list.
        return tournaments.getValue().stream().filter(t -> t.tournamentId.equals(id)).findFirst().get();
    }

    @Test
    public void lobbyDataReachesTheFilteredListsAndClearingRestoresThem() throws Exception {
        fetchLobbies();
        LobbyViewModel lobby = new LobbyViewModel(gameDao());
        // Each category keeps the server's order, for example points 0.5 then 5, so the lists
        // compare as ordered lists.
        waitFor(() -> Arrays.asList("0.5", "5").equals(bets(lobby.getPointsGamesLiveData()))
                && Arrays.asList("5", "60").equals(bets(lobby.getPoolsGamesLiveData()))
                && Arrays.asList("2", "100").equals(bets(lobby.getDealsGamesLiveData())));

        // A pool-type filter narrows only the pools list: 201_POOL leaves the 60 bet, and points
        // stay unchanged.
        lobby.setPoolTypeFilters(Set.of("201_POOL"));
        assertEquals(Arrays.asList("60"), bets(lobby.getPoolsGamesLiveData()));
        assertEquals(Arrays.asList("0.5", "5"), bets(lobby.getPointsGamesLiveData()));

        // both filters must pass: the 201 pool is not in the low band
        lobby.setEntryFeeFilters(Set.of("low"));
        // With both filters set, points keep 5 but drop 0.5, and deals keep 2 but drop 100.
        assertEquals(Arrays.asList("5"), bets(lobby.getPointsGamesLiveData()));
        assertEquals(Arrays.asList(), bets(lobby.getPoolsGamesLiveData()));
        assertEquals(Arrays.asList("2"), bets(lobby.getDealsGamesLiveData()));

        // clearFilters drops both the pool-type and fee filters at once, so every list is back to
        // two entries.
        lobby.clearFilters();
        assertEquals(Arrays.asList("0.5", "5"), bets(lobby.getPointsGamesLiveData()));
        assertEquals(Arrays.asList("5", "60"), bets(lobby.getPoolsGamesLiveData()));
        assertEquals(Arrays.asList("2", "100"), bets(lobby.getDealsGamesLiveData()));
    }

    @Test
    public void tournamentsFilterByFeeBandAndByCost() throws Exception {
        fetchLobbies();
        TournamentViewModel tournaments = new TournamentViewModel(tournamentDao());
        // The free list's order is not checked, only its members, so it is compared as a set. The
        // null check comes first because Set.copyOf throws on null.
        waitFor(() -> Arrays.asList("t1", "t2").equals(ids(tournaments.getCashTournamentsLiveData()))
                && ids(tournaments.getFreeTournamentsLiveData()) != null
                && Set.of("f1", "f2").equals(Set.copyOf(ids(tournaments.getFreeTournamentsLiveData()))));

        // Under the "high" band t2, with a fee of 75, passes and t1, with 5, does not. Both free
        // tournaments, at 0, fail.
        tournaments.setEntryFeeFilters(Set.of("high"));
        assertEquals(Arrays.asList("t2"), ids(tournaments.getCashTournamentsLiveData()));
        assertEquals(Arrays.asList(), ids(tournaments.getFreeTournamentsLiveData()));

        tournaments.clearFilters();
        // Filters are cleared first so the fee band no longer applies. Cost filters then pick t1
        // by CASH_TOURNEY and f2 by LOYALTY_TOURNEY, each list filtered separately.
        tournaments.setCashTournamentStatusFilters(Set.of("CASH_TOURNEY"));
        tournaments.setFreeTournamentStatusFilters(Set.of("LOYALTY_TOURNEY"));
        assertEquals(Arrays.asList("t1"), ids(tournaments.getCashTournamentsLiveData()));
        assertEquals(Arrays.asList("f2"), ids(tournaments.getFreeTournamentsLiveData()));

        tournaments.clearFilters();
        assertEquals(Arrays.asList("t1", "t2"), ids(tournaments.getCashTournamentsLiveData()));
        // Only the size is checked for the free list, whose order the test leaves open.
        assertEquals(2, ids(tournaments.getFreeTournamentsLiveData()).size());
    }

    @Test
    public void registeringAndDeregisteringUpdateTheRowAndARefusalCarriesTheServersReason() throws Exception {
        fetchLobbies();
        TournamentViewModel tournaments = new TournamentViewModel(tournamentDao());
        LiveData<List<TournamentEntity>> all = tournaments.getAllTournamentLiveData();
        List<ApiResult<TourneyRegistrationResponse>> registered = new ArrayList<>();
        List<ApiResult<TourneyRegistrationResponse>> deregistered = new ArrayList<>();
        // observeForever records every posted value, including the loading state, without needing
        // a lifecycle owner.
        tournaments.getTournamentRegisterLiveData().observeForever(registered::add);
        tournaments.getTournamentDeRegisterLiveData().observeForever(deregistered::add);
        // All four rows must be loaded before registering, or the row checks below could run
        // against an empty list.
        waitFor(() -> all.getValue() != null && all.getValue().size() == 4);

        tournaments.registerTournament(context, "t1");
        // Idling the main looper delivers the loading value posted when the call starts, so it is
        // the first one recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(registered.get(0).isLoading());
        TourneyRegistrationResponse ok = (TourneyRegistrationResponse) awaitResult(registered);
        assertEquals("200", ok.getCode());
        assertEquals("register_tournament", ok.getData());
        // A successful registration for t1 sets its reg status and waiting flag to 1 and raises
        // its waitlist from 4 to 5 in the stored row.
        waitFor(() -> row(all, "t1").regStatus == 1 && row(all, "t1").isWaitingPlayer == 1
                && row(all, "t1").waitlistPlayersCount == 5);

        registered.clear();
        tournaments.registerTournament(context, "t1");
        // Registering t1 a second time is refused. The result is still a response, with data
        // "Error", code 1002 and the server's reason, rather than an error state.
        TourneyRegistrationResponse refused = (TourneyRegistrationResponse) awaitResult(registered);
        assertEquals("Error", refused.getData());
        assertEquals("1002", refused.getCode());
        assertEquals("Already registered", refused.getReason());

        tournaments.deRegisterTournament(context, "t1");
        assertEquals("deregister_tournament", ((TourneyRegistrationResponse) awaitResult(deregistered)).getData());
        // Deregistering undoes the registration: reg status 0, waiting flag 0, waitlist back to 4.
        waitFor(() -> row(all, "t1").regStatus == 0 && row(all, "t1").isWaitingPlayer == 0
                && row(all, "t1").waitlistPlayersCount == 4);
    }

    @Test
    public void detailsArriveParsedAndAFailedCallGivesSomethingWentWrong() throws Exception {
        // This view model is built without a DAO, unlike the lobby view models.
        TournamentDetailsViewModel details = new TournamentDetailsViewModel();
        List<ApiResult<TournamentDetailsResponse>> seen = new ArrayList<>();
        details.getTournamentDetailLiveData().observeForever(seen::add);

        details.getTournamentDetails(context, "t1");
        TournamentDetailsResponse t1 = (TournamentDetailsResponse) awaitResult(seen);
        assertEquals("t1", t1.getTournament_id());
        assertEquals("Evening Cash", t1.getTournament_name());
        assertEquals("2026-12-19 20:00", t1.getStart_date());
        assertEquals("500", t1.getPrize_amount());

        seen.clear();
        // An unknown id makes the call fail, and the standalone details model and
        // TournamentViewModel report it the same way.
        details.getTournamentDetails(context, "missing");
        assertSomethingWentWrong(seen);

        TournamentViewModel tournaments = new TournamentViewModel(tournamentDao());
        List<ApiResult<TournamentDetailsResponse>> fromLobby = new ArrayList<>();
        tournaments.getTournamentDetailLiveData().observeForever(fromLobby::add);
        tournaments.getTournamentDetails(context, "missing");
        assertSomethingWentWrong(fromLobby);
    }

    /** A failed details call ends in an error with the fixed message, not in a details response. */
    private static void assertSomethingWentWrong(List<ApiResult<TournamentDetailsResponse>> seen) {
        waitFor(() -> !seen.isEmpty() && seen.get(seen.size() - 1).getErrorMessage() != null);
        assertFalse(seen.get(seen.size() - 1).isSuccess());
        assertEquals("Something went wrong", seen.get(seen.size() - 1).getErrorMessage());
    }

    @Test
    public void clearedModelsNoLongerFollowTheDatabase() throws Exception {
        fetchLobbies();
        // Putting the models into a ViewModelStore and clearing it clears them as a finished
        // screen would.
        ViewModelStore screen = new ViewModelStore();
        LobbyViewModel lobby = new LobbyViewModel(gameDao());
        TournamentViewModel tournaments = new TournamentViewModel(tournamentDao());
        screen.put("lobby", lobby);
        screen.put("tournaments", tournaments);
        waitFor(() -> Arrays.asList("0.5", "5").equals(bets(lobby.getPointsGamesLiveData()))
                && Arrays.asList("t1", "t2").equals(ids(tournaments.getCashTournamentsLiveData())));
        screen.clear();

        // After clearing, new server data reaches the database through fresh DAO LiveData, but the
        // cleared models must keep their old lists.
        server.setGames("[{id:'n1',game_type:'points',table_type:'PR_JOKER',bet:'1',players:2}]");
        server.setTournaments("[{tournament_id:'n2',registration_amount:1,tourney_cost:'CASH_TOURNEY'}]");
        fetchLobbies();
        LiveData<List<GameSettingEntity>> points = gameDao().getPointsGames();
        LiveData<List<TournamentEntity>> cash = tournamentDao().getCashTournaments();
        points.observeForever(list -> { });
        cash.observeForever(list -> { });
        waitFor(() -> Arrays.asList("1").equals(bets(points)) && Arrays.asList("n2").equals(ids(cash)));
        // The sleep and the main looper idle give any late update time to reach the models before
        // the check that they did not change.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0.5", "5"), bets(lobby.getPointsGamesLiveData()));
        assertEquals(Arrays.asList("t1", "t2"), ids(tournaments.getCashTournamentsLiveData()));
    }

    @Test
    public void detailsModelRegistersIntoTheProcessDatabase() throws Exception {
        fetchLobbies();
        LiveData<List<TournamentEntity>> all = tournamentDao().getAllTournaments();
        all.observeForever(list -> { });
        TournamentDetailsViewModel details = new TournamentDetailsViewModel();
        List<ApiResult<TourneyRegistrationResponse>> seen = new ArrayList<>();
        details.getTournamentRegisterLiveData().observeForever(seen::add);

        details.registerTournament(context, "f1");
        assertEquals("register_tournament", ((TourneyRegistrationResponse) awaitResult(seen)).getData());
        waitFor(() -> all.getValue() != null && row(all, "f1").regStatus == 1 && row(all, "f1").waitlistPlayersCount == 10);
    }

    @Test
    public void lobbyFetchesHandTheServersIntervalsToTheCallbackBeforeReturning() throws Exception {
        // The game lobby reply carries a main interval of 120 and a live interval of 45, which the
        // callback should receive as they are.
        server.setGameIntervals(120L, 45L);
        List<Object> seen = new ArrayList<>();
        offMain(() -> {
            // The callback also records its thread. The expected list compares it with the thread
            // recorded after both fetches, so the callback ran on the fetching thread before
            // fetchGameLobbyData returned.
            ApiService.fetchGameLobbyData(context, gameDao(), (main, live) -> seen.addAll(Arrays.asList(main, live, Thread.currentThread())));
            ApiService.fetchTournamentLobbyData(context, tournamentDao(), (main, live) -> seen.addAll(Arrays.asList(main, live)));
            seen.add(Thread.currentThread());
        });
        // the tournament lobby has no intervals: null keeps the current ones
        assertEquals(Arrays.asList(120L, 45L, seen.get(5), null, null, seen.get(5)), seen);
    }

    @Test
    public void liveFetchesUpdateTheLiveFigures() throws Exception {
        fetchLobbies();
        LiveData<List<GameSettingEntity>> games = gameDao().getAllGames();
        LiveData<List<TournamentEntity>> tournaments = tournamentDao().getAllTournaments();
        games.observeForever(list -> { });
        tournaments.observeForever(list -> { });
        // p1's players change from 12 to 30 and f1's waitlist from 9 to 11. The live fetches must
        // write these into rows that already exist.
        server.setGames(GAMES.replace("players:12", "players:30"));
        server.setTournaments(TOURNAMENTS.replace("waitlist_players_count:9", "waitlist_players_count:11"));

        offMain(() -> {
            ApiService.fetchGameLobbyLiveData(context, gameDao());
            ApiService.fetchTournamentLiveData(context, tournamentDao());
        });
        // games.get(0) is p1, the first game in the seeded order.
        waitFor(() -> games.getValue() != null && games.getValue().get(0).players == 30
                && tournaments.getValue() != null && row(tournaments, "f1").waitlistPlayersCount == 11);
    }

    @Test
    public void activeGameRoomsArriveOnTheMainThreadAndAFailureToo() throws Exception {
        server.setActiveRooms("127.0.0.1:7001", "127.0.0.1:7002");
        List<Object> seen = new ArrayList<>();
        ApiService.ActiveGameRoomsCallback callback = new ApiService.ActiveGameRoomsCallback() {
            @Override
            public void onSuccess(List<String> game_info) {
                // Records the returned addresses and whether the callback runs on the main thread.
                seen.addAll(Arrays.asList(game_info, Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onFailure(String errorMessage) {
                seen.addAll(Arrays.asList("failure", Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        ApiService.getActiveGameRooms(context, callback);
        waitFor(() -> !seen.isEmpty());
        assertEquals(Arrays.asList(Arrays.asList("127.0.0.1:7001", "127.0.0.1:7002"), true), seen);

        // Binding a server socket and closing it at once yields a local port with nothing
        // listening, so the next request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            RummyUtils.lobbyDataServiceURL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        seen.clear();
        ApiService.getActiveGameRooms(context, callback);
        waitFor(() -> !seen.isEmpty());
        // The failure path also calls back on the main thread.
        assertEquals(Arrays.asList("failure", true), seen);
    }
}
