package in.glg.rummy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static state and helpers shared across the library. Never instantiated.
 */
public class RummyUtils {

    /** The player's access token, sent as "Bearer" to the lobby API and in the engine login. */
    public static String ACCESS_TOKEN = "";
    /** Base URL of the lobby API, ending in "/". */
    public static String lobbyDataServiceURL;
    /** The host app's client type, reported to the analytics trackers. */
    public static String CLIENT_TYPE;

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
