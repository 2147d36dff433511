package com.hypertrack.hyperlog;

import android.content.Context;

/*
 * Stand-in for the HyperLog device-log library (not served by any registry): the format of one
 * stored log line. Subclasses change what a line holds.
 */
public class LogFormat {

    public LogFormat(Context context) {
    }

    public String formatLogMessage(String logLevelName, String tag, String message, String timeStamp) {
        return timeStamp + " " + logLevelName + "/" + tag + ": " + message;
    }
}
