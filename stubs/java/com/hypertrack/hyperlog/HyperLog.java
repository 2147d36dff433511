/*
 * Stores each log as one line of a text file, prefixed by its epoch milliseconds and a tab, where
 * the HyperLog library keeps logs in an SQLite database; the counts and the list reread the whole
 * file on each call.
 */
package com.hypertrack.hyperlog;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*
 * Stand-in for the HyperLog device-log library (not served by any registry). It keeps the device's
 * log lines in a file of the app's storage until they are uploaded: one line per log, prefixed with
 * the time it was written, so lines older than the expiry given to initialize are dropped at start.
 * The lines are counted in batches of BATCH_SIZE. Nothing is stored before initialize.
 */
public class HyperLog {

    private static final String TAG = "HyperLog";
    private static final int BATCH_SIZE = 1000;
    private static File logFile;
    private static LogFormat logFormat;
    private static int logLevel = Log.WARN;

    public static synchronized void initialize(Context context, int expiryTimeInSeconds, LogFormat format) {
        logFormat = format;
        File dir = new File(context.getApplicationContext().getFilesDir(), "hyperlog");
        dir.mkdirs();
        logFile = new File(dir, "device_logs.txt");
        long oldest = System.currentTimeMillis() - expiryTimeInSeconds * 1000L;
        List<String> kept = new ArrayList<>();
        for (String line : readLines()) {
            if (Long.parseLong(line.substring(0, line.indexOf('\t'))) >= oldest) {
                kept.add(line);
            }
        }
        write(kept, false);
    }

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Logs at or above the set level go only to the file here, while the library also prints them
     * to Logcat.
     */
    public static void d(String tag, String message) {
        log(Log.DEBUG, "DEBUG", tag, message);
    }

    public static void i(String tag, String message) {
        log(Log.INFO, "INFO", tag, message);
    }

    public static void w(String tag, String message) {
        log(Log.WARN, "WARN", tag, message);
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, "ERROR", tag, message);
    }

    private static synchronized void log(int level, String levelName, String tag, String message) {
        if (logFile == null || level < logLevel) {
            return;
        }
        long now = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(now));
        String line = logFormat.formatLogMessage(levelName, tag, message, time).replace("\n", "\\n");
        List<String> one = new ArrayList<>();
        one.add(now + "\t" + line);
        write(one, true);
    }

    public static synchronized boolean hasPendingDeviceLogs() {
        return getDeviceLogsCount() > 0;
    }

    public static synchronized int getDeviceLogsCount() {
        return readLines().size();
    }

    public static synchronized int getDeviceLogBatchCount() {
        return (getDeviceLogsCount() + BATCH_SIZE - 1) / BATCH_SIZE;
    }

    /** The stored lines, oldest first, without their time prefix. */
    public static synchronized List<String> getDeviceLogsAsStringList() {
        List<String> logs = new ArrayList<>();
        for (String line : readLines()) {
            logs.add(line.substring(line.indexOf('\t') + 1));
        }
        return logs;
    }

    public static synchronized void deleteLogs() {
        write(new ArrayList<>(), false);
    }

    private static List<String> readLines() {
        try {
            if (logFile != null && logFile.exists()) {
                return Files.readAllLines(logFile.toPath(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            Log.e(TAG, "read failed", e);
        }
        return new ArrayList<>();
    }

    private static void write(List<String> lines, boolean append) {
        if (logFile == null) {
            return;
        }
        try (BufferedWriter out = new BufferedWriter(new FileWriter(logFile, append))) {
            for (String line : lines) {
                out.write(line);
                out.newLine();
            }
        } catch (IOException e) {
            Log.e(TAG, "write failed", e);
        }
    }
}
