package in.glg.rummy.CommonMethods;

import in.glg.rummy.utils.TLog;

/**
 * Static helpers shared by the library's screens and services.
 */
public class CommonMethods {

    /** Logs an error caught in where, a method of the class named tag. */
    public static void logErrorForAll(String tag, String message, String where) {
        TLog.e(tag, where + ": " + message);
    }
}
