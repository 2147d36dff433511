package in.glg.rummy.lobbyNew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gl.platformmodule.core.ApiCallHelper;
import com.gl.platformmodule.model.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The lobby API calls of the lobby data service and the reconnection flow. Every URL hangs off
 * RummyUtils.lobbyDataServiceURL and carries "Authorization: Bearer " + RummyUtils.ACCESS_TOKEN.
 *
 * The four fetch calls do all their work on the calling thread before they return: the request,
 * the database write and then the interval callback. They must not run on the main thread (Room
 * refuses it). A failed fetch writes nothing, calls no callback and is only logged.
 */
public class ApiService {

    private static final String TAG = "ApiService";
    private static final String ACTIVE_GAME_ROOMS = "player/lobby/active_game_rooms";
    private static final String GAME_LOBBY = "player/lobby/game_settings";
    private static final String GAME_LOBBY_LIVE = "player/lobby/game_settings/live";
    private static final String TOURNAMENT_LOBBY = "player/lobby/tournaments";
    private static final String TOURNAMENT_LOBBY_LIVE = "player/lobby/tournaments/live";
    /** Longer than ApiCallHelper's connect and read timeouts together, so it never cuts a call short. */
    private static final long WAIT_SECONDS = 60;

    /** Receives the engine addresses ("host:port") of the player's active game rooms. */
    public interface ActiveGameRoomsCallback {
        void onSuccess(List<String> game_info);

        void onFailure(String errorMessage);
    }

    /** Receives the polling intervals the server asks for, in seconds; null keeps the current one. */
    public interface LobbyIntervalCallback {
        void onIntervals(Long mainInterval, Long liveInterval);
    }

    /** The lobby API's answers: a main fetch has intervals and a full list, a live fetch live figures. */
    private static class LobbyData {
        Long main_interval;
        Long live_interval;
        List<GameSettingEntity> games;
        List<TournamentEntity> tournaments;
    }

    private static class ActiveGameRooms {
        List<String> game_info = new ArrayList<>();
    }

    /**
     * Returns at once. Both callbacks arrive on the main thread: a failed request or an unreadable
     * answer gives onFailure, otherwise onSuccess with the addresses (possibly none).
     */
    public static void getActiveGameRooms(Context context, ActiveGameRoomsCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ApiCallHelper.getQueryApiResponse(RummyUtils.lobbyDataServiceURL + ACTIVE_GAME_ROOMS, "", context, data -> {
            if (!data.isSuccess()) {
                mainHandler.post(() -> callback.onFailure(data.getErrorMessage()));
                return;
            }
            ActiveGameRooms rooms;
            try {
                rooms = new Gson().fromJson(data.getResult(), ActiveGameRooms.class);
            } catch (JsonParseException e) {
                rooms = null;
            }
            if (rooms == null || rooms.game_info == null) {
                mainHandler.post(() -> callback.onFailure("Unreadable active game rooms: " + data.getResult()));
                return;
            }
            List<String> gameInfo = rooms.game_info;
            mainHandler.post(() -> callback.onSuccess(gameInfo));
        }, headers());
    }

    /** Replaces the lobby's game settings with the server's, then hands over its intervals. */
    public static void fetchGameLobbyData(Context context, GameDao gameDao, LobbyIntervalCallback callback) {
        fetchLobby(context, GAME_LOBBY, lobby -> gameDao.replaceAll(lobby.games), callback);
    }

    /** Updates the players count of each setting the server lists. */
    public static void fetchGameLobbyLiveData(Context context, GameDao gameDao) {
        LobbyData live = fetch(context, GAME_LOBBY_LIVE);
        if (live != null) {
            for (GameSettingEntity game : live.games) {
                gameDao.updatePlayers(game.id, game.players);
            }
        }
    }

    /** Replaces the lobby's tournaments with the server's, then hands over its intervals. */
    public static void fetchTournamentLobbyData(Context context, TournamentDao tournamentDao, LobbyIntervalCallback callback) {
        fetchLobby(context, TOURNAMENT_LOBBY, lobby -> tournamentDao.replaceAll(lobby.tournaments), callback);
    }

    /** Updates the waitlist count of each tournament the server lists. */
    public static void fetchTournamentLiveData(Context context, TournamentDao tournamentDao) {
        LobbyData live = fetch(context, TOURNAMENT_LOBBY_LIVE);
        if (live != null) {
            for (TournamentEntity tournament : live.tournaments) {
                tournamentDao.updateTournamentWailistPlayerCount(tournament.tournamentId, tournament.waitlistPlayersCount);
            }
        }
    }

    /** A main fetch: stores the lobby, then hands over its intervals. */
    private static void fetchLobby(Context context, String path, Consumer<LobbyData> store, LobbyIntervalCallback callback) {
        LobbyData lobby = fetch(context, path);
        if (lobby != null) {
            store.accept(lobby);
            TLog.d(TAG, "Stored " + path);
            callback.onIntervals(lobby.main_interval, lobby.live_interval);
        }
    }

    /**
     * GETs the path and waits for the answer on the calling thread; null when the call fails, times
     * out or the thread is interrupted (the service cancels its tasks with interruption).
     */
    private static LobbyData fetch(Context context, String path) {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<ApiResult<String>> answer = new AtomicReference<>();
        ApiCallHelper.getQueryApiResponse(RummyUtils.lobbyDataServiceURL + path, "", context, data -> {
            answer.set(data);
            done.countDown();
        }, headers());
        try {
            if (!done.await(WAIT_SECONDS, TimeUnit.SECONDS)) {
                CommonMethods.logErrorForAll(TAG, "no answer in " + WAIT_SECONDS + " s", "fetch " + path);
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        ApiResult<String> data = answer.get();
        if (!data.isSuccess()) {
            CommonMethods.logErrorForAll(TAG, data.getErrorCode() + " " + data.getErrorMessage(), "fetch " + path);
            return null;
        }
        return new Gson().fromJson(data.getResult(), LobbyData.class);
    }

    private static HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + RummyUtils.ACCESS_TOKEN);
        headers.put("accept", "application/json");
        return headers;
    }
}
