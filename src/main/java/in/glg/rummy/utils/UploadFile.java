/*
 * Collects the device log lines into a timestamped text file under the app's files directory and
 * sends it by HTTP PUT to a path built from the upload base, the stored user id and the file name.
 * The no-argument s3Upload writes the file and records its directory and the pending flag in
 * preferences before handing it to s3Upload(File). That method streams the file, reports percent
 * progress and calls onTransferCompleted only on a 2xx answer, or onTransferFailed on any other
 * answer or I/O error. The error and reportBug flags must be set before the upload, since they
 * travel as request headers.
 */
package in.glg.rummy.utils;

import android.content.Context;

import com.hypertrack.hyperlog.HyperLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads device log files to the log store at RummyUtils.LOG_UPLOAD_ENVIRONMENT, under the
 * player's id. A file waits in the log directory, marked pending, until its upload completes.
 * Runs on the calling thread; the listener hears the outcome there.
 */
public class UploadFile {

    private static final String TAG = "UploadFile";

    private final Context context;
    private final IUploadFileListener listener;
    /**
     * Sent as the X-Log-Error header; false until setError is called.
     */
    private boolean error;
    private boolean reportBug;

    /**
     * credentialFileName names the store's credential file; the log store here takes uploads
     * without one.
     */
    public UploadFile(Context context, String credentialFileName, IUploadFileListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setReportBug(boolean reportBug) {
        this.reportBug = reportBug;
    }

    /**
     * Writes the pending device logs into a new file of the log directory, then uploads it.
     */
    public void s3Upload() {
        File dir = new File(context.getFilesDir(), "device_logs");
        // The millisecond timestamp gives each call its own file name, and so its own upload path.
        File file = new File(dir, "log_" + System.currentTimeMillis() + ".txt");
        // The directory must exist before PrintWriter can create the file; mkdirs returns false
        // when it already exists, which is ignored.
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (String line : HyperLog.getDeviceLogsAsStringList()) {
                out.println(line);
            }
        } catch (IOException e) {
            // A write failure ends here, before the directory and pending flag are saved, so
            // nothing is marked for upload.
            TLog.e(TAG, e);
            listener.onTransferFailed();
            return;
        }
        RummyPrefManager.saveString(context, RummyConstants.LOG_FILE_DIRECTORY_NAME, dir.getAbsolutePath());
        RummyPrefManager.saveBool(context, RummyConstants.LOG_FILE_UPLOAD_PENDING, true);
        s3Upload(file);
    }

    public void s3Upload(File file) {
        String userId = RummyPrefManager.getString(context, "rummy_userid", "");
        HttpURLConnection connection = null;
        try {
            // For example, base B, user id 1001 and file log_5.txt give the address
            // B/1001/log_5.txt.
            URL url = new URL(RummyUtils.LOG_UPLOAD_ENVIRONMENT + "/" + userId + "/" + file.getName());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // Fixed-length mode sends the body as it is written instead of buffering it, so
            // exactly file.length() bytes must follow.
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "text/plain");
            connection.setRequestProperty("X-Log-Error", String.valueOf(error));
            connection.setRequestProperty("X-Log-Report-Bug", String.valueOf(reportBug));
            long sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    sent += n;
                    // Percent of bytes sent so far, for example 8192 of 16384 gives 50; Math.max
                    // keeps the divisor at least 1.
                    listener.onTransferProgress((int) (sent * 100 / Math.max(1, file.length())));
                }
            }
            // The server's status is read only after the body stream has been closed by the try
            // block above.
            int code = connection.getResponseCode();
            TLog.i(TAG, "upload of " + file.getName() + " answered " + code);
            // Integer division accepts every status from 200 to 299 as success.
            if (code / 100 == 2) {
                listener.onTransferCompleted(file);
            } else {
                listener.onTransferFailed();
            }
        } catch (IOException e) {
            TLog.e(TAG, e);
            listener.onTransferFailed();
        } finally {
            // Runs after success, failure and exceptions alike, releasing the connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
