package in.glg.rummy.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import in.glg.rummy.lobbyNew.TournamentEntity;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.Table;

import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.simpleframework.xml.core.Persister;

/**
 * Static state and helpers shared across the library. Never instantiated.
 */
public class RummyUtils {

    private static final String TAG = "RummyUtils";

    /** The player's access token, sent as "Bearer" to the lobby API and in the engine login. */
    public static String ACCESS_TOKEN = "";
    /** Base URL of the lobby API, ending in "/". */
    public static String lobbyDataServiceURL;
    /** The host app's client type, reported to the analytics trackers. */
    public static String CLIENT_TYPE;
    /** The host app's id; its home screen answers MAIN_APPLICATION_ID + ".homeactivity". */
    public static String MAIN_APPLICATION_ID;
    public static String applicationId;
    public static String game_type_selected;
    public static String UserBalanceAmount;
    public static double latitude;
    public static double longitude;

    /** Base URL of the device log store; empty means no log upload. */
    public static String LOG_UPLOAD_ENVIRONMENT = "";
    public static String LOG_ENCRYPTION_KEY = "";
    public static boolean IS_HYPERLOG_ENABLED;
    /** Seconds a device log line is kept. */
    public static int FILE_LOG_EXPIRATION = 7 * 24 * 60 * 60;
    /** Number of device log batches that starts an upload. */
    public static int FILE_UPLOAD_SIZE = 5;

    /** Milliseconds between two heartbeats of an engine connection. */
    public static int NETWORK_DISCONNECTION_HANDLER_INTERVAL = 5000;
    /** Silent heartbeats after which an engine connection counts as inactive. */
    public static int NETWORK_DISCONNECTED_RETRY_COUNT = 3;

    /** Names and message of the disconnection events. */
    public static final String DISCONNECTION_DURING_GAME = "disconnection_during_game";
    public static final String DISCONNECTION = "disconnection";
    public static final String CONNECTION_DURING_GAME = "connection_during_game";
    public static final String INACTIVE = "inactive";

    /** Per socket "host:port": whether the heartbeat pings it, and whether replies count as alive. */
    public static Map<String, Boolean> pingMap = new ConcurrentHashMap<>();
    public static Map<String, Boolean> responseMap = new ConcurrentHashMap<>();
    /** Table details, ranks and balance events as the engine sends them. */
    public static List<Event> tableDetailsList = Collections.synchronizedList(new ArrayList<>());
    /** wallet_debited events, one per transaction. */
    public static List<Event> trans_list = new ArrayList<>();
    public static Event tournamentRebuyEvent;
    public static List<Table> lobbyTablesList = new ArrayList<>();
    public static List<TournamentEntity> tournamentsList = new ArrayList<>();
    private static EngineRequest meldRequest;

    public static boolean isTournamentRebuyInProgress;
    public static boolean isFromSocketDisconnection;
    public static boolean IS_TABLE_JOIN_DIALOG_VISIBLE;
    public static boolean IS_OTHER_LOGIN_EVENT_DETECTED;
    public static boolean NEED_NOT_SHOW_IAM_BACK_INSIDE_GAME_FOR_TOURNAMENT_ADDITION;
    public static int FREE_GAMES_POSITION_IN_LIST;

    /** Features switched by the game-room requirements JSON. */
    public static boolean autoBuyInFeatureEnabled;
    public static boolean showUserDeviceIcons;
    public static boolean isPlayerFilterApplied;
    public static boolean isRateFilterApplied;
    public static boolean entryFeeFilterEnabled;
    public static boolean IS_51_POOLS_ENABLED;
    public static boolean SHOW_GAMEROOM_TIMER_UNITS;
    public static boolean SHOW_PRACTICE_GAMES_LABEL;
    public static boolean SHOW_BATTERY_LEVEL;
    public static boolean IS_LOSER_SOUND_ENABLED;
    public static boolean IS_TOURNEY_POPUP_TITLE_ENABLED;
    public static boolean IS_SWITCH_TABLE_FEATURE_ENABLED;
    public static boolean IS_LAST_GAME_CONFIRM_DIALOG_ENABLED;
    public static boolean IS_EXIT_TABLE_CHANGES_ENABLED;
    public static boolean IS_NEW_COMMS_ENABLED;
    public static boolean IS_APP_THEAM_BLACK;
    public static boolean IS_TRANSACTION_NUDGE_ENABLED;
    public static boolean IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED;
    public static boolean IS_TOURNEY_REG_CLOSE_TEXT_COLOR_BLACK;
    public static boolean IS_LOBBY_UPDATE_WITH_FILTERMODEL;
    public static boolean IS_JOIN_BUTTON_DISABLE_TIME_LESS;
    public static boolean SHOW_PRACTICE_GAMES;
    public static boolean IS_LEAVE_TABLE_ENABLED;
    public static boolean IS_CARD_DEALING_AUDIO_ENABLED;
    public static boolean IS_GRACEFUL_LOADING_ENABLED;
    public static boolean IS_TOTAL_PLAYERS_COUNT_ENABLED;
    public static boolean IS_101_POOLS_TAB_IS_DEFAULT;
    public static boolean IS_IAMBACK_ENABLED;
    public static boolean IS_CARD_GROUPING_FEATURE_ENABLED;
    public static boolean SHOW_CARDS_IN_GAMEROOM_FOR_DROPPPED_EVENT;
    public static boolean IS_POOLS_AND_DEALS_TABS_ENABLED;
    public static boolean IS_turn_update_vibration_enable;
    public static boolean IS_CARD_SORT_ENABLED;
    public static boolean ASK_LOCATION_PERMISSION_EVERYTIME;
    public static boolean SHOW_DEAL_IN_GAME_RESULT;
    public static boolean IS_DEAL_SHOW_NEW_UI_ENABLED;

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /** The engine's XML of a model; null when it cannot be written. */
    public static String getObjXMl(Object object) {
        try {
            StringWriter writer = new StringWriter();
            new Persister().write(object, writer);
            return writer.toString();
        } catch (Exception e) {
            TLog.e(TAG, e);
            return null;
        }
    }

    /** The model of the engine's XML; null when the text does not parse into it. */
    public static <T> T getObject(String xml, Class<T> type) {
        try {
            return new Persister().read(type, xml, false);
        } catch (Exception e) {
            TLog.e(TAG, "getObject " + type.getSimpleName() + ": " + e);
            return null;
        }
    }

    /** "tablet" on large screens, else "mobile". */
    public static String getCurrentDeviceType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "mobile";
    }

    /** The app's version name; "" when unknown. */
    public static String getVersionNumber(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Keeps the engine's latest meld request for the game room; null clears it. */
    public static void setMeldRequest(EngineRequest request) {
        meldRequest = request;
    }

    /** Whether trans_list already holds the transaction of this event. */
    public static boolean isTransExist(Event event) {
        for (Event stored : trans_list) {
            if (stored.getTransactionId() != null && stored.getTransactionId().equals(event.getTransactionId())) {
                return true;
            }
        }
        return false;
    }

    /** The amount in text such as "1,250.50"; 0 when there is none or it does not parse. */
    public static double convertAmountInStringToDouble(String amount) {
        try {
            return Double.parseDouble(amount.replace(",", "").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Parses value with the given SimpleDateFormat pattern; null when value is null or does not
     * parse.
     */
    public static Date convertAnyDateStringFormateToDate(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
