package in.glg.rummy.utils;

import android.content.Context;

import com.hypertrack.hyperlog.LogFormat;

/**
 * Device log lines that name the player, so that uploaded logs tell whose they are.
 */
public class CustomLogMessageFormat extends LogFormat {

    private final Context context;

    public CustomLogMessageFormat(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    @Override
    public String formatLogMessage(String logLevelName, String tag, String message, String timeStamp) {
        String userId = RummyPrefManager.getString(context, "rummy_userid", "");
        return timeStamp + " user:" + userId + " " + logLevelName + "/" + tag + ": " + message;
    }
}
