/*
 * Static helpers that reach the same preferences file on each call and write through apply().
 */
package in.glg.rummy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's settings, kept in one private SharedPreferences file.
 */
public class RummyPrefManager {

    private static final String PREF_NAME = "rummy_preferences";

    /**
     * The file is looked up anew on each call, and Android returns the same cached
     * SharedPreferences instance for a given name within the process.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates memory at once, so an immediate getString sees the value, but the disk
        // write is asynchronous and its failure is not reported.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBool(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBool(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** Removes every key. */
    public static void clearPreferences(Context context) {
        // This also removes "rummy_userid", so CustomLogMessageFormat then writes "user:" followed
        // by nothing.
        prefs(context).edit().clear().apply();
    }
}
