package in.glg.rummy.CommonMethods;

import android.content.Context;

import in.glg.rummy.utils.TLog;

import java.util.LinkedHashMap;

/**
 * Static helpers shared by the library's screens and services.
 */
public class CommonMethods {

    private static final String DISCONNECTION_TAG = "DisconnectionEvent";

    /** Logs an error caught in where, a method of the class named tag. */
    public static void logErrorForAll(String tag, String message, String where) {
        TLog.e(tag, where + ": " + message);
    }

    /**
     * Records a connection event that happened during a game, with the screen that showed it.
     */
    public static void sendRummyDisconnectionGraphDBEventsDuringGame(String event, Context context, String gameId, String tableId,
                                                                     String disconnectionUI, String message,
                                                                     LinkedHashMap<String, String> timestamps, String disconnectionType) {
        TLog.i(DISCONNECTION_TAG, event + " gameId=" + gameId + " tableId=" + tableId + " ui=" + disconnectionUI
                + " message=" + message + " timestamps=" + timestamps + " type=" + disconnectionType);
    }

    /**
     * Records a connection event, with the times the steps before it happened at, if any.
     */
    public static void sendRummyDisconnectionGraphDBEvents(String event, Context context, String gameId, String tableId,
                                                           String message, LinkedHashMap<String, String> timestamps,
                                                           String disconnectionType) {
        sendRummyDisconnectionGraphDBEventsDuringGame(event, context, gameId, tableId, "", message, timestamps, disconnectionType);
    }
}
