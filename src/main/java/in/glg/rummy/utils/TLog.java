package in.glg.rummy.utils;

import android.util.Log;

import com.hypertrack.hyperlog.HyperLog;

/**
 * The library's log: every line goes to android.util.Log while LOG_ENABLED is set, and to the
 * device log store while RummyUtils.IS_HYPERLOG_ENABLED is set. The game-room requirements JSON
 * can switch the first with IS_LOG_PRINT_ENABLE.
 */
public class TLog {

    public static boolean LOG_ENABLED = true;

    public static void d(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.d(tag, String.valueOf(msg));
        }
        if (RummyUtils.IS_HYPERLOG_ENABLED) {
            HyperLog.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.e(tag, String.valueOf(msg));
        }
        if (RummyUtils.IS_HYPERLOG_ENABLED) {
            HyperLog.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Exception e) {
        if (LOG_ENABLED) {
            Log.e(tag, String.valueOf(e), e);
        }
        if (RummyUtils.IS_HYPERLOG_ENABLED) {
            HyperLog.e(tag, Log.getStackTraceString(e));
        }
    }

    public static void i(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.i(tag, String.valueOf(msg));
        }
        if (RummyUtils.IS_HYPERLOG_ENABLED) {
            HyperLog.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.w(tag, String.valueOf(msg));
        }
        if (RummyUtils.IS_HYPERLOG_ENABLED) {
            HyperLog.w(tag, String.valueOf(msg));
        }
    }
}
