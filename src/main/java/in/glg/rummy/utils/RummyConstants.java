package in.glg.rummy.utils;

/**
 * Constants of the library: the preference keys of the device log upload, and the logout state.
 */
public class RummyConstants {

    public static final String LOG_CALLING_FIRST_TIME = "log_calling_first_time";
    public static final String LOG_ERROR = "log_error";
    public static final String LOG_FORCE = "log_force";
    public static final String LOG_REPORT_BUG = "log_report_bug";
    public static final String LOG_FILE_UPLOAD_PENDING = "log_file_upload_pending";
    /** Key of the directory path where log files wait for their upload. */
    public static final String LOG_FILE_DIRECTORY_NAME = "log_file_directory_name";

    public static boolean isLoggedOut = true;
}
