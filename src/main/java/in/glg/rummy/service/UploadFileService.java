package in.glg.rummy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.hypertrack.hyperlog.HyperLog;

import in.glg.rummy.utils.IUploadFileListener;
import in.glg.rummy.utils.RummyConstants;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.utils.UploadFile;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background service that checks every 10 seconds whether device logs should be uploaded. It
 * uploads either log files left in the log directory or the pending HyperLog logs.
 */
public class UploadFileService extends Service {
    /*The Handler class associates a thread with a message queue.
    A thread that instantiates a handler is bound to a message queue. When the thread posts new "messages" to the queue,
    the thread's handler takes responsibility for delivering the messages to the end of the queue ,
    and for executing the messages as they reach the front of the queue.
    */
    private Handler mHandler = new Handler(Looper.myLooper());

    private static final String TAG = "in.glg.rummy.service.UploadFileService";

    /*Schedules the recurring upload check task.*/
    private Timer mTimer = null;

    // Interval between upload checks: 10 Sec
    public static final long NOTIFY_INTERVAL = 10 * 1000;

    /**
     * Set before an upload starts and cleared by the transfer callbacks. While it is true, timer
     * ticks return without starting another upload. It is read and written from several threads.
     */
    private boolean uploadFileInProgress = false;


    /**
     * It returns the reference to the service for external use.
     */
    public class LocalBinder extends Binder {
        public UploadFileService getServerInstance() {
            return UploadFileService.this;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        TLog.d("UploadFileService", "UploadFileService Binded");

        return mBinder;
    }

    // Binder given to clients interact with the service.
    IBinder mBinder = new LocalBinder();

    /**
     * It is called when services are created.
     * This method can be used to do one-time initialization before the services
     * processes incoming requests.
     */
    @Override
    public void onCreate() {

        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mTimer = new Timer();
        }
        TLog.i("loguploadtest", "service oncreate called");
        // Set the flag to indicate initial log sending request to server
        RummyPrefManager.saveBool(this, RummyConstants.LOG_CALLING_FIRST_TIME, true);

        // The first check runs immediately (delay 0), then every NOTIFY_INTERVAL = 10 * 1000 =
        // 10000 ms, so at 0 s, 10 s, 20 s and so on.
        mTimer.scheduleAtFixedRate(new TimeDisplayTimerTask(), 0, NOTIFY_INTERVAL);
        /*Schedules the specified task for repeated fixed-rate execution,
         beginning after the specified delay. Each execution is scheduled
         relative to the scheduled execution time of the previous execution.
         If an execution is delayed for any reason (such as VM garbage collection or other background activity),
         two or more executions will occur in rapid succession to "catch up." In the long run, the frequency of execution will be
          exactly the reciprocal of the specified period (assuming the system clock underlying <tt>nanoTime</tt>
         * is accurate).
         * @param task   task to be scheduled.
         * @param delay  delay in milliseconds before task is to be executed.
         * @param period time in milliseconds between successive task executions.
         * @throws IllegalArgumentException      if {@code delay < 0}, or
         *                                       {@code delay + System.currentTimeMillis() < 0}, or
         *                                       {@code period <= 0}
         * @throws IllegalStateException         if task was already scheduled or
         *                                       cancelled, timer was cancelled, or timer thread terminated.
         * @throws NullPointerException          if {@code task} is null
         */
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the upload checks with the service, and lets the timer's thread end.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Runs on the Timer's own thread and only hands off to mHandler. start() is therefore called
     * on the thread whose looper was current when the service was constructed.
     */
    class TimeDisplayTimerTask extends TimerTask {
        TimeDisplayTimerTask() {
            TLog.i("loguploadtest", "TimeDisplayTimerTask() called");

        }

        public void run() {
            TLog.i("loguploadtest", "TimeDisplayTimerTask() run fuction called");

            /*Posts a new Runnable, which will be placed in the queued and executed on designated Handler Thread*/
            mHandler.post(new Runnable() {
                {
                    TLog.i("loguploadtest", "upload Runnable() fuction called");

                }

                public void run() {

                    TLog.i("loguploadtest", "upload Runnable() run fuction called");
                    // Check and upload pending logs
                    start();


                }
            });
        }


    }
    /**
     * Each call runs its checks on a new thread, so network and file work stays off the handler's
     * thread. The checks run in this order: network, upload already running, files left in the
     * directory, then new HyperLog logs. Leftover files take priority, so no new log file is
     * uploaded in the same tick.
     */
    private void start() {
        /*It creates a thread and makes it runnable */
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TLog.i("loguploadtest", "service run called");
                    // Check all conditions before upload file
                    // Check if Network is available or not
                    if (!RummyUtils.isNetworkAvailable(UploadFileService.this)) {
                        TLog.i(TAG, "No network Available during file upload.");
                        return;
                    }

                    // Check If file upload in progress or not
                    if (uploadFileInProgress) {
                        // Alredy Upload file operation in progress, so no need to trigger again upload process, just return.
                        return;
                    }
                    // Check if Files are already available to upload(first priority)
                    if (isFileUploadPending() && !isLogDirectoryEmpty() && !RummyUtils.LOG_ENCRYPTION_KEY.equalsIgnoreCase(""))
                    {
                        /**
                         * 3 conditions need to match to enter this block
                         * 1. isFileUploadPending() - If a log file is still marked as pending upload
                         * 2.!isLogDirectoryEmpty()- If aleast 1 file is available in the directory
                         * 3. !RummyUtils.LOG_ENCRYPTION_KEY.equalsIgnoreCase("") - Check if LOG_ENCRYPTION_KEY is present or not
                         */
                        try {
                            // Set before listing files so a tick arriving during the uploads
                            // returns early. Each file's completion or failure callback clears it.
                            uploadFileInProgress=true;
                            // Null when the directory is missing, cannot be listed or is empty, in
                            // which case the loop is skipped.
                            File files[]= getLogFilesFromDirectory();
                            if(files!=null && files.length>0){
                                //Upload All log files
                                for(int i=0;i< files.length;i++){
                                    File f = files[i];
                                    // Files are started one after another without waiting for each
                                    // transfer. A failed file is not deleted and the pending flag
                                    // stays set, so a later tick uploads it again.
                                    uploadFileWithFile(f);
                                }
                            }

                        } catch (Exception e) {
                            TLog.e(TAG, e.toString());

                        }

                    }
                    else if (!HyperLog.hasPendingDeviceLogs())
                    {
                        //if there is no pending log to upload
                        /**
                         * Check if any log is still left to create file for upload.
                         * false if there are no log(coming from the log statement)
                         * true if there are some logs
                         */
                        return;

                    }
                    else {
                        // Uploading new logs also requires a user id that is neither empty nor the
                        // literal text "null". The 10000-log threshold applies only while
                        // LOG_CALLING_FIRST_TIME is true. onCreate sets it and a completed upload
                        // clears it, so after the first success only the other conditions trigger
                        // an upload.
                        String userId =
                                RummyPrefManager.getString(UploadFileService.this, "rummy_userid", "");
                        /*
                         * Need to upload file, if any of these conditions holds
                         * isForceUploadLog(): To force upload logs
                         * isFileSizeExceeded(): When the log batch count reaches RummyUtils.FILE_UPLOAD_SIZE
                         * isReportBugLog(): When User tries to upload logs
                         * HyperLog.getDeviceLogsCount() >= 10000: on the first upload call only
                         */
                        if ((isForceUploadLog() || isFileSizeExceeded() || isReportBugLog() ||
                                (HyperLog.getDeviceLogsCount() >= 10000 &&
                                        RummyPrefManager.getBool(UploadFileService.this, RummyConstants.LOG_CALLING_FIRST_TIME, false)))
                                && !RummyUtils.LOG_ENCRYPTION_KEY.equalsIgnoreCase("") && (userId != null && !userId.equalsIgnoreCase("null") && !userId.equalsIgnoreCase("")))
                        {
                            TLog.i("loguploadtest", "upload file block called");
                            // isErrorLog() is logged here but is not part of the condition, so an
                            // error flag alone does not start an upload.
                            TLog.i(TAG, String.format("loguploadtest isErrorLog(): %b," + "" +
                                            "isForceUploadLog: %b," +
                                            "isFileSizeExceeded: %b," +
                                            "isReportBugLog: %b", isErrorLog(),
                                    isForceUploadLog(), isFileSizeExceeded(), isReportBugLog()));

                            // Log File need to Upload
                            // Set the indicator as Upload File Process In Progress
                            uploadFileInProgress = true;

                            // Create Upload File Object
                            UploadFile uploadFile = new UploadFile(UploadFileService.this, "google-cloud-key.json", new IUploadFileListener() {

                                @Override
                                public void onTransferCompleted(File file)
                                {
                                    uploadFileInProgress = false;
                                    //Flush Device logs - After File Upload
                                    if (HyperLog.hasPendingDeviceLogs())
                                    {
                                        // Device logs are dropped only after a successful
                                        // transfer. On failure they stay and are considered again
                                        // on the retry or the next tick.
                                        HyperLog.deleteLogs();
                                    }

                                    // Delete the Uploaded file
                                    if (file != null && file.exists())
                                    {
                                        file.delete();
                                    }

                                    // Resetting every trigger flag returns the service to idle.
                                    // The next upload needs a new force, report-bug or size
                                    // condition, and the first-run threshold no longer applies.
                                    RummyPrefManager.saveBool(UploadFileService.this, RummyConstants.LOG_CALLING_FIRST_TIME, false);
                                    RummyPrefManager.saveBool(UploadFileService.this, RummyConstants.LOG_ERROR, false);
                                    RummyPrefManager.saveBool(UploadFileService.this, RummyConstants.LOG_FORCE, false);
                                    RummyPrefManager.saveBool(UploadFileService.this, RummyConstants.LOG_REPORT_BUG, false);
                                    RummyPrefManager.saveBool(UploadFileService.this, RummyConstants.LOG_FILE_UPLOAD_PENDING, false);
                                }

                                @Override
                                public void onTransferFailed() {

                                    TLog.e(TAG, "loguploadtest File transfer failed");
                                    uploadFileInProgress = false;

                                    //Retry Again
                                    TLog.e(TAG, " TRACK_LOG: Retrying to Upload");
                                    // Retries at once on a new thread. start() re-checks network
                                    // and the progress flag, so without network the retry returns
                                    // and the next timer tick tries again.
                                    start();
                                }

                                @Override
                                public void onTransferProgress(int percent) {

                                }
                            });

                            // The error and report-bug flags are read at upload time and passed
                            // along with the file.
                            uploadFile.setError(isErrorLog());
                            uploadFile.setReportBug(isReportBugLog());

                            uploadFile.s3Upload(); //through this method, uploaded happens


                        }

                    }

                }
                catch (Exception e) {
                    TLog.e(TAG, e);
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Runs the HyperLog queries on a one-off single-thread executor and blocks until they finish.
     * Returns false when there are no pending logs or when the query throws. A batch count equal
     * to FILE_UPLOAD_SIZE already counts as exceeded.
     */
    private boolean isFileSizeExceeded()
    {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> future = executor.submit(() -> {

            if(!HyperLog.hasPendingDeviceLogs()){
                return false;
            }
            TLog.i(TAG, "HyperLog.getDeviceLogBatchCount(): " + HyperLog.getDeviceLogBatchCount());

            /* Checking if the current log batch count has reached the upload size*/
            return (HyperLog.getDeviceLogBatchCount() >= RummyUtils.FILE_UPLOAD_SIZE);

        });

        boolean returnValue = false;
        try
        {
            returnValue = future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shut down after every call, so each check leaves no idle worker thread behind.
        executor.shutdown();
        return returnValue;
    }

    /**
     * Each trigger flag below defaults to false when it has never been saved.
     */
    private boolean isErrorLog()
    {
        return RummyPrefManager.getBool(this, RummyConstants.LOG_ERROR, false);
    }

    private boolean isForceUploadLog()
    {
        return RummyPrefManager.getBool(this, RummyConstants.LOG_FORCE, false);
    }

    private boolean isReportBugLog()
    {
        return RummyPrefManager.getBool(this, RummyConstants.LOG_REPORT_BUG, false);
    }

    private boolean isFileUploadPending()
    {
        return RummyPrefManager.getBool(this, RummyConstants.LOG_FILE_UPLOAD_PENDING, false);
    }

    /**
     * A missing directory counts as empty, as does one whose listing returns null.
     */
    private boolean isLogDirectoryEmpty()
    {
        boolean isEmpty = true;
        String fileName = RummyPrefManager.getString(this, RummyConstants.LOG_FILE_DIRECTORY_NAME, "");
        File file = new File(fileName);

        if (file.exists())
        {
            File[] files = file.listFiles();
            if (files == null || files.length == 0)
                isEmpty = true;
            else {
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    /**
     * This method will return the list of available log file from directory
     *
     * @return File[]
     */
    private File[] getLogFilesFromDirectory() {

        File files[]=null;
        String fileName = RummyPrefManager.getString(this, RummyConstants.LOG_FILE_DIRECTORY_NAME, "");
        File file = new File(fileName);

        if (file.exists())
        {
            files = file.listFiles();
            if (files == null || files.length == 0)
                return null; // No file exist on directory

        }

        return files;
    }

    /**
     * Uploads one given file. Unlike the new-log upload, a failure does not retry, and the file
     * and the pending flag stay in place. Success deletes the file and clears the trigger flags,
     * and the pending flag once no file is left. It does not touch LOG_CALLING_FIRST_TIME or the
     * HyperLog logs.
     */
    private void uploadFileWithFile(final File logFile ){
        try {
            // Create Upload File Object
            UploadFile uploadFile = new UploadFile(UploadFileService.this, "google-cloud-key.json", new IUploadFileListener() {

                @Override
                public void onTransferCompleted(File file) {
                    uploadFileInProgress = false;
                    // Delete the Uploaded file
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    RummyPrefManager.saveBool(UploadFileService.this, RummyConstants.LOG_ERROR, false);
                    RummyPrefManager.saveBool(UploadFileService.this, RummyConstants.LOG_FORCE, false);
                    RummyPrefManager.saveBool(UploadFileService.this, RummyConstants.LOG_REPORT_BUG, false);
                    // Files still in the directory, such as one whose upload failed, keep it pending.
                    if (isLogDirectoryEmpty()) {
                        RummyPrefManager.saveBool(UploadFileService.this, RummyConstants.LOG_FILE_UPLOAD_PENDING, false);
                    }
                }

                @Override
                public void onTransferFailed() {

                    TLog.e(TAG, "File transfer failed");
                    uploadFileInProgress = false;

                    TLog.e(TAG, "TRACK_LOG: Retrying to Upload");
                }

                @Override
                public void onTransferProgress(int percent) {

                }
            });


            uploadFile.setError(isErrorLog());
            uploadFile.setReportBug(isReportBugLog());
            uploadFile.s3Upload(logFile);
        } catch (Exception e) {
        }
    }
}
