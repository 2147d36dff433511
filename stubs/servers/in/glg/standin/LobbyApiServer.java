/*
 * Stand-in for the game's lobby API server (the game's servers are not rebuilt): a plain HTTP JSON
 * server on 127.0.0.1 answering the calls of ApiService and the tournament view models from the
 * data it is given (games, tournaments, active game rooms, polling intervals). It keeps one
 * player's registrations. Run on its own: main [port [access token [host:port ...]]] (port 0 =
 * any free port; the addresses are the active game rooms).
 */
package in.glg.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Every request must carry "Authorization: Bearer " + the access token. Games and tournaments are
 * JSON arrays of objects: a game has id, game_type, table_type, bet and players; a tournament has
 * tournament_id, registration_amount, tourney_cost, reg_status, is_waiting_player,
 * waitlist_players_count and any details (tournament_name, start_date, prize_amount). An error
 * answers {"code": int, "message": String}.
 */
public class LobbyApiServer {

    private final HttpServer server;
    private final String accessToken;
    private JsonArray games = new JsonArray();
    private JsonArray tournaments = new JsonArray();
    private JsonArray activeRooms = new JsonArray();
    private Long gameMainInterval, gameLiveInterval, tournamentMainInterval, tournamentLiveInterval;

    public LobbyApiServer(int port, String accessToken) throws IOException {
        this.accessToken = accessToken;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/player/", this::handle);
        server.start();
    }

    /** The value for RummyUtils.lobbyDataServiceURL. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** gamesJson: a JSON array of games (Gson's lenient syntax is accepted). */
    public synchronized void setGames(String gamesJson) {
        games = JsonParser.parseString(gamesJson).getAsJsonArray();
    }

    public synchronized void setTournaments(String tournamentsJson) {
        tournaments = JsonParser.parseString(tournamentsJson).getAsJsonArray();
    }

    /** The engine addresses ("host:port") of the player's active game rooms. */
    public synchronized void setActiveRooms(String... addresses) {
        activeRooms = new JsonArray();
        for (String address : addresses) {
            activeRooms.add(address);
        }
    }

    /** Seconds, or null to leave them out of the game lobby. */
    public synchronized void setGameIntervals(Long main, Long live) {
        gameMainInterval = main;
        gameLiveInterval = live;
    }

    public synchronized void setTournamentIntervals(Long main, Long live) {
        tournamentMainInterval = main;
        tournamentLiveInterval = live;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (!("Bearer " + accessToken).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            reply(exchange, 401, error(401, "Invalid access token"));
            return;
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        switch (path) {
            case "/player/lobby/active_game_rooms":
                answer.add("game_info", activeRooms);
                break;
            case "/player/lobby/game_settings":
                answer = lobby("games", games, gameMainInterval, gameLiveInterval);
                break;
            case "/player/lobby/game_settings/live":
                answer.add("games", live(games, "id", "players"));
                break;
            case "/player/lobby/tournaments":
                answer = lobby("tournaments", tournaments, tournamentMainInterval, tournamentLiveInterval);
                break;
            case "/player/lobby/tournaments/live":
                answer.add("tournaments", live(tournaments, "tournament_id", "waitlist_players_count"));
                break;
            case "/player/tourney/register_tournament":
            case "/player/tourney/deregister_tournament":
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String id = JsonParser.parseString(body).getAsJsonObject().get("tournament_id").getAsString();
                register(exchange, id, path.endsWith("/register_tournament"));
                return;
            case "/player/tourney/tournament_details":
                String query = exchange.getRequestURI().getRawQuery();
                JsonObject tournament = tournament(query == null ? "" : URLDecoder.decode(
                        query.replaceFirst("^tournament_id=", ""), StandardCharsets.UTF_8.name()));
                if (tournament == null) {
                    reply(exchange, 404, error(1001, "Unknown tournament"));
                    return;
                }
                answer = tournament;
                break;
            default:
                reply(exchange, 404, error(404, "No such call: " + path));
                return;
        }
        reply(exchange, 200, answer);
    }

    /** Registers the player (joining the waitlist) or deregisters; answers the new waitlist count. */
    private void register(HttpExchange exchange, String id, boolean register) throws IOException {
        JsonObject tournament = tournament(id);
        if (tournament == null) {
            reply(exchange, 404, error(1001, "Unknown tournament"));
            return;
        }
        boolean registered = tournament.has("reg_status") && tournament.get("reg_status").getAsInt() == 1;
        if (registered == register) {
            reply(exchange, 409, register ? error(1002, "Already registered") : error(1003, "Not registered"));
            return;
        }
        int waitlist = (tournament.has("waitlist_players_count") ? tournament.get("waitlist_players_count").getAsInt() : 0)
                + (register ? 1 : -1);
        tournament.addProperty("reg_status", register ? 1 : 0);
        tournament.addProperty("is_waiting_player", register ? 1 : 0);
        tournament.addProperty("waitlist_players_count", waitlist);
        JsonObject answer = new JsonObject();
        answer.addProperty("tournament_id", id);
        answer.addProperty("waitlist_players_count", waitlist);
        reply(exchange, 200, answer);
    }

    private JsonObject tournament(String id) {
        for (JsonElement element : tournaments) {
            if (element.getAsJsonObject().get("tournament_id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject lobby(String listName, JsonArray list, Long mainInterval, Long liveInterval) {
        JsonObject answer = new JsonObject();
        if (mainInterval != null) {
            answer.addProperty("main_interval", mainInterval);
        }
        if (liveInterval != null) {
            answer.addProperty("live_interval", liveInterval);
        }
        answer.add(listName, list);
        return answer;
    }

    /** Each item's key and live figure only. */
    private static JsonArray live(JsonArray list, String key, String figure) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : list) {
            JsonObject item = new JsonObject();
            item.add(key, element.getAsJsonObject().get(key));
            item.add(figure, element.getAsJsonObject().get(figure));
            answer.add(item);
        }
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A small lobby: two games of each kind, one cash and one free tournament, and the given active
     * game rooms.
     */
    public static LobbyApiServer withSampleLobby(int port, String accessToken, String... activeRooms) throws IOException {
        LobbyApiServer server = new LobbyApiServer(port, accessToken);
        server.setGames("[{id:'p1',game_type:'points',table_type:'PR_JOKER',bet:'0.5',players:12},"
                + "{id:'p2',game_type:'points',table_type:'PR_JOKER',bet:'5',players:4},"
                + "{id:'l1',game_type:'pools',table_type:'101_POOL',bet:'10',players:6},"
                + "{id:'l2',game_type:'pools',table_type:'201_POOL',bet:'50',players:2},"
                + "{id:'d1',game_type:'deals',table_type:'BEST_OF_2',bet:'2',players:8},"
                + "{id:'d2',game_type:'deals',table_type:'BEST_OF_3',bet:'25',players:0}]");
        server.setTournaments("[{tournament_id:'t1',registration_amount:100,tourney_cost:'CASH_TOURNEY',reg_status:0,"
                + "is_waiting_player:0,waitlist_players_count:3,tournament_name:'Weekend Cash',"
                + "start_date:'2026-12-19 20:00',prize_amount:'10000'},"
                + "{tournament_id:'t2',registration_amount:0,tourney_cost:'FREE_TOURNEY',reg_status:0,"
                + "is_waiting_player:0,waitlist_players_count:10,tournament_name:'Daily Freeroll',"
                + "start_date:'2026-12-18 18:00',prize_amount:'500'}]");
        server.setActiveRooms(activeRooms);
        server.setGameIntervals(60L, 30L);
        server.setTournamentIntervals(60L, 30L);
        return server;
    }

    /** Serves the sample lobby until killed. */
    public static void main(String[] args) throws IOException {
        LobbyApiServer server = withSampleLobby(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "standin-token", Arrays.copyOfRange(args, Math.min(2, args.length), args.length));
        System.out.println("Lobby API stand-in at " + server.getBaseUrl() + " (token " + server.accessToken + ")");
    }
}
