/*
 * Acts as the process-wide hub between the multi-socket game engine connection and the rest of the
 * rummy app: it holds the logged-in user data, the joined tables (at most two), buffered table
 * events and favourite tables, and it turns every socket callback into EventBus posts plus side
 * effects such as login handling, rebuy screens, balance updates and other-login logout.
 * inItsingleton must run after onCreate: it reads the game-room configuration JSON into RummyUtils
 * statics, registers the local broadcast receivers and EventBus, prepares sounds and vibration,
 * and binds MultiSocketService asynchronously. Methods guarded by mIsServiceBound do nothing until
 * that binding completes. Reconnection goes through getActiveGameRoomsInfo, which queues the
 * active game sockets and connects them one at a time, each step advanced by that socket's engine
 * login response, rebuilding the joined-table list from the returned I-am-back tables.
 */
package in.glg.rummy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.glg.TR_LIB.R;
import com.hypertrack.hyperlog.HyperLog;
import com.koushikdutta.async.AsyncSocket;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.activities.TournamentRebuyActivityRummy;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.connection.ActiveSocketConnections;
import in.glg.rummy.connection.MultiSocketService;
import in.glg.rummy.connection.SocketDataCallback;
import in.glg.rummy.connection.SocketEventData;
import in.glg.rummy.connection.SocketResponseData;
import in.glg.rummy.lobbyNew.ApiService;
import in.glg.rummy.lobbyNew.BalanceRepository;
import in.glg.rummy.lobbyNew.LobbyDataService;
import in.glg.rummy.models.AuthReq;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.Table;
import in.glg.rummy.models.TableIamBack;
import in.glg.rummy.service.UploadFileService;
import in.glg.rummy.utils.CustomLogMessageFormat;
import in.glg.rummy.utils.ErrorCodes;
import in.glg.rummy.utils.ISoundPoolLoaded;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyConstants;
import in.glg.rummy.utils.RummyLifecycleManager;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.utils.VibrationManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SocketDataCallback so that, once mss_connection hands this instance to
 * MultiSocketService, every socket response, connection, disconnection and other-login notice
 * arrives through the four callback methods below.
 */
public class RummyApplication extends Application implements SocketDataCallback {

    String TAG = getClass().getSimpleName();
    private Context mContext;
    private MultiSocketService mMultiSocketService;
    private AsyncSocket socket;

    static int maxSize = 4;
    public static final String moEngageKey = "YOUR_MOENGAGE_APP_ID";

    @SuppressLint("StaticFieldLeak")
    private static RummyApplication rummyApplication = null;
    private String tourneyRebuyIn;
    private String totalBalance;
    private int balance;
    /**
     * Null until init or inItsingleton creates it; setJoinedTableIds keeps it at two entries or
     * fewer, and inItsingleton replaces the list object, so a reference taken earlier through
     * getJoinedTableIds no longer reflects later changes.
     */
    private List<JoinedTable> joinedTableIds;
    /**
     * Buffer of table-scoped socket events in arrival order, appended in onSocketResponse before
     * each event is posted; clearAllTableEvents and inItsingleton replace the list object rather
     * than mutating it.
     */
    private List<SocketResponseData> eventList = new ArrayList<>();
    private List<Table> MyfaverateList = new ArrayList<>();
    private List<Table> rummyTables = new ArrayList<>();
    private LoginResponse userData;
    private AuthReq authReq;
    /**
     * Created only by the first setActiveSocketInfo call, which is the only place this class adds
     * to it.
     */
    private ArrayList<ActiveSocketConnections> mActiveSocketConnections;
    private String mEntityCallingActiveGameroomInfo = "";   // entity which called getActiveGameRoomsInfo

    /**
     * Starts as true and is flipped only by the activity lifecycle callbacks registered in
     * inItsingleton, so it stays true until the first activity resumes after that registration.
     */
    private boolean isRummyAppInBackground = true;
    public static boolean userNeedsAuthentication = true;
    /**
     * Static and set only through activityResumed and activityPaused, so it is independent of
     * isRummyAppInBackground and depends on callers invoking those two methods.
     */
    private static boolean activityVisible;    // Variable that will check the
    // current activity state
    private String mCurrentTourneySocketInfo = "";

    private static String LOGTAG =  "TEST"+RummyApplication.class.getSimpleName();

    public RummyApplication() {
    }

    public boolean isRummyAppInBackground() {
        return isRummyAppInBackground;
    }

    public List<Table> getMyfaverateList() {
        return MyfaverateList;
    }

    /**
     * Matches an existing favourite by table type, bet and max players, all compared
     * case-insensitively; on a match the stored entry is flagged "true" and t is not added,
     * otherwise t itself (already flagged) is appended. For example, adding a table with type
     * "POOL", bet "10", max "6" when "pool"/"10"/"6" is stored only reflags the stored entry.
     */
    public void addFavorite(Table t){
        t.setFavorite("true");
        boolean flag = false;
        for (int i = 0;i<MyfaverateList.size();i++){
            Table temp = MyfaverateList.get(i);
            if(temp.getTable_type().equalsIgnoreCase(t.getTable_type())&&
                    temp.getBet().equalsIgnoreCase(t.getBet())&&
                    temp.getMaxplayer().equalsIgnoreCase(t.getMaxplayer())){
                MyfaverateList.get(i).setFavorite("true");
                flag = true;
                break;
            }
        }
        if(!flag){
            MyfaverateList.add(t);
        }
    }

    /**
     * Uses the same three-field match as addFavorite; a match is flagged "false" in place, but a
     * table that is not yet in the list is still appended, flagged "false", so the list also
     * records explicitly unfavourited tables.
     */
    public void removeFavorite(Table t){
        boolean flag = false;
        for (int i = 0;i<MyfaverateList.size();i++){
            Table temp = MyfaverateList.get(i);
            if(temp.getTable_type().equalsIgnoreCase(t.getTable_type())&&
                    temp.getBet().equalsIgnoreCase(t.getBet())&&
                    temp.getMaxplayer().equalsIgnoreCase(t.getMaxplayer())){
                MyfaverateList.get(i).setFavorite("false");
                flag = true;
                break;
            }
        }
        if(!flag){
            t.setFavorite("false");
            MyfaverateList.add(t);
        }
    }

    public List<SocketResponseData> getEventList() {
        return eventList;
    }


    /**
     * Only the first call has any effect: once the list exists, later connection strings are
     * ignored.
     */
    public void setActiveSocketInfo(String socket_conn) {
        if(mActiveSocketConnections == null){
            mActiveSocketConnections = new ArrayList<>();
            mActiveSocketConnections.add( new ActiveSocketConnections( socket_conn , false));
        }
    }

    public void onCreate() {
        super.onCreate();

        // From here on, getInstance() returns the instance the framework created, which is its
        // own context, and the private constructor refuses to make another.
        rummyApplication = this;
        mContext = this;

        // reset this to false while creating rummy app, this will be used to check if rebuy in progress or not
        RummyUtils.isTournamentRebuyInProgress = false;
    }

    /**
     * Passed to SoundPoolManager so sound playback is switched on only after the pool reports that
     * loading succeeded.
     */
    class SoundPoolLoadedListener implements ISoundPoolLoaded {
        public void onSuccess() {
            SoundPoolManager.getInstance().setPlaySound(true);
        }
    }

    /**
     * setVibration(true) runs after the try block, so vibration is enabled even when initializing
     * the vibrator throws and the error is only logged.
     */
    private void initVibrations() {
        VibrationManager.CreateInstance( );
        try {
            VibrationManager.getInstance().InitializeVibrator( mContext);
        } catch (Exception e) {
            CommonMethods.logErrorForAll(RummyApplication.class.getSimpleName(), e.getMessage(), "initVibrations");
        }
        VibrationManager.getInstance().setVibration(true);
    }

    private void initSoundPoolManager() {
        SoundPoolManager.CreateInstance( );
        List<Integer> listSounds = new ArrayList<>( );
        // The order of these additions defines the sound indices noted beside each line (bell is
        // 0, winners is 8); inserting or reordering shifts every later index.
        listSounds.add(R.raw.bell); //0
        listSounds.add(R.raw.card_distribute); //1
        listSounds.add(R.raw.clock); //2
        listSounds.add(R.raw.pick_discard); //3
        listSounds.add(R.raw.sit); //4
        listSounds.add(R.raw.toss); //5
        listSounds.add(R.raw.drop); //6
        listSounds.add(R.raw.meld); //7
        listSounds.add(R.raw.winners); // 8
        SoundPoolManager.getInstance( ).setSounds(listSounds);
        try {
            SoundPoolManager.getInstance().InitializeSoundPool( mContext, new RummyApplication.SoundPoolLoadedListener( ));
        } catch (Exception e) {
            CommonMethods.logErrorForAll(RummyApplication.class.getSimpleName(), e.getMessage(), "initSoundPoolManager");
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Called from inItsingleton after parseGameRoomRequirements, so the hyperlog flag and upload
     * environment it checks already hold the values from the configuration JSON.
     */
    private void init(){

        joinedTableIds = new ArrayList<>();
        eventList = new ArrayList<>();

        // EventBus rejects registering the same subscriber twice, so this must not run again while
        // the instance is still registered; unregisterEventBus or onTerminate undoes it.
        EventBus.getDefault().register(this);

        // create and check if upload service is running or not, we will need this for hyperlog file upload
      if(RummyUtils.IS_HYPERLOG_ENABLED && !RummyUtils.LOG_UPLOAD_ENVIRONMENT.equalsIgnoreCase("")){
            bindUploadService(RummyUtils.IS_HYPERLOG_ENABLED,RummyUtils.LOG_UPLOAD_ENVIRONMENT);
        }
    }

    // binds upload service
    public void bindUploadService(boolean isHyperLogEnabled, String env){
        RummyUtils.IS_HYPERLOG_ENABLED = isHyperLogEnabled;
        RummyUtils.LOG_UPLOAD_ENVIRONMENT = env;
        if(RummyUtils.IS_HYPERLOG_ENABLED){
            initHyperLog();
            // Skips binding when ActivityManager already lists a service with the same class name,
            // which also leaves mIsUploadServiceBound false so onTerminate does not unbind it.
            if(!checkServiceIsRunning(UploadFileService.class.getName())){
                Intent uploadIntent = new Intent(mContext,UploadFileService.class);
                // bindService returns whether the bind request was accepted; that result decides
                // whether onTerminate unbinds.
                mIsUploadServiceBound = mContext.bindService(uploadIntent,mUploadConnection,BIND_AUTO_CREATE);
            }
        }
    }

    // Upload service connection object; unbound only if bindUploadService bound it
    private boolean mIsUploadServiceBound = false;
    /**
     * The callbacks are empty: with BIND_AUTO_CREATE the bind itself creates the upload service
     * and keeps it alive while bound, and no binder from it is used here.
     */
    ServiceConnection mUploadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /*Initialize hypterlog*/
    private void initHyperLog(){
        TLog.d(UploadFileService.class.getSimpleName(),"initHyperLog calling");
        // Hyperlog writes to files kept for RummyUtils.FILE_LOG_EXPIRATION and formats entries
        // through CustomLogMessageFormat; the level is then set to verbose so every log level is
        // recorded.
        HyperLog.initialize(mContext,RummyUtils.FILE_LOG_EXPIRATION,new CustomLogMessageFormat(mContext));
        HyperLog.setLogLevel(Log.VERBOSE);
    }

    /**
     * EventBus delivers posted Event objects here; only show_rebuyin is inspected, and only to log
     * whether a tournament rebuy is already in progress.
     */
    @Subscribe
    public void onMessageEvent(Event response) {
        if (response.getEventName().equalsIgnoreCase("show_rebuyin")) {
            TLog.d("REBUY_ISSUE", TAG + " onMessageEvent - show_rebuyin received, isTournamentRebuyInProgress = " + RummyUtils.isTournamentRebuyInProgress);
        }
    }

    /**
     * Drops every buffered event whose Event table id equals tableId ignoring case, keeping events
     * with no table id; nothing happens when tableId is null or the buffer is empty. Each element
     * is cast to Event, so the buffer must hold only Event responses.
     */
    public void clearAllTableEvents(String tableId) {
        if(tableId != null && eventList != null && !eventList.isEmpty()) {
            TLog.d("Size before filter ", "" + eventList.size());
            // Streams exist only from API 24, so older devices filter with Apache Commons
            // CollectionUtils.select instead; both paths assign a new list to eventList.
            if (Build.VERSION.SDK_INT > 23)
                eventList = eventList.stream().filter(obj -> {
                    // Keeps an event when it has no table id or a different one; for tableId "T1",
                    // events for "t1" and "T1" are removed while events for "T2" stay.
                    if (((Event) obj.getSocket_response()).getTableId() == null || !(((Event) obj.getSocket_response()).getTableId().equalsIgnoreCase(tableId)))
                        return true;
                    else
                        return false;
                }).collect(Collectors.toList());
            else {
                Predicate p = o -> {
                    if (!(((Event) ((SocketResponseData) o).getSocket_response()).getTableId().equalsIgnoreCase(tableId)))
                        return true;
                    else
                        return false;
                };
                // select returns a new collection, hence the raw cast back to List.
                eventList = (List) CollectionUtils.select(eventList, p);
            }
            TLog.d("Size after filter ", "" + eventList.size());
        }

    }

    public AuthReq getAuthReq() {
        return authReq;
    }

    /**
     * The user id is stored in preferences only when none is saved yet, so the first login's id is
     * kept even if later login responses carry a different one; the in-memory user data is always
     * replaced.
     */
    public void setUserData(LoginResponse userData) {
        String appUserId = RummyPrefManager.getString(mContext, "rummy_userid","");
        if(appUserId == null || appUserId.equalsIgnoreCase("")){
            RummyPrefManager.saveString(mContext, "rummy_userid",userData.getUserId()+"");
            TLog.i("loguploadtest","setting userid from engine");
        }
        this.userData = userData;
    }

    public LoginResponse getUserData() {
        return userData;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getBalance() {
        return balance;
    }

    public AsyncSocket getSocket() {
        return socket;
    }


    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public List<JoinedTable> getJoinedTableIds() {
        return joinedTableIds;
    }

    /**
     * Caps the joined tables at two; a third table is logged with its id and socket and dropped,
     * so callers cannot tell from the return value whether it was added.
     */
    public void setJoinedTableIds(JoinedTable joinedTableId) {
        if(joinedTableIds.size() < 2){
            joinedTableIds.add(joinedTableId);
        }else{
            TLog.e(TAG, "Avoiding adding 3rd table "+ joinedTableId.getTabelId() + " from socket "+ joinedTableId.getGameSocketInfo());
        }

    }

    public void clearOnlyJoinedTable() {
        joinedTableIds.clear();
    }

    public static void activityResumed() {
        activityVisible = true;

    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * Removes only the first joined table whose id matches tableId ignoring case.
     */
    public void refreshTableIds(String tableId) {
        for (JoinedTable joinedTable : joinedTableIds) {
            if (tableId.equalsIgnoreCase(joinedTable.getTabelId())) {
                // The break right after removing is required: continuing the for-each over a
                // modified ArrayList would throw ConcurrentModificationException.
                joinedTableIds.remove(joinedTable);
                break;
            }
        }
    }

    /**
     * Clears joined tables and buffered events, unregisters from EventBus, and unbinds each
     * service only if this class bound it.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        TLog.d("MSS_Test", "onTerminate");
        clearJoinedTablesIds();

        EventBus.getDefault().unregister(this);

        if (mIsServiceBound) {
            unbindService(mss_connection);
            mIsServiceBound = false;
            TLog.d("MSS_Test", "onTerminate unbindService");
        }

        // unbind upload service connection
        if(null != mUploadConnection && mIsUploadServiceBound){
            unbindService(mUploadConnection);
            mUploadConnection = null;
        }

    }

    /**
     * Clears joined tables, the event buffer and the shared RummyUtils table details list
     * together; clearOnlyJoinedTable clears just the first of these.
     */
    public void clearJoinedTablesIds() {

        if (null != joinedTableIds)
            joinedTableIds.clear();

        if (null != eventList)
            eventList.clear();

        if (null != RummyUtils.tableDetailsList)
            RummyUtils.tableDetailsList.clear();
    }

    /**
     * Checks registration first, so it can be called repeatedly or before registration without an
     * EventBus error.
     */
    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }

    public void clearEventList() {
        if (eventList != null) {
            TLog.d("TestEvent", "called clearEventList ");
            eventList.clear();
        }
    }

    public static RummyApplication getInstance() {
        return rummyApplication;
    }

    /**
     * Creates an instance through the private constructor only when none exists yet; otherwise
     * returns the existing one and ignores context.
     */
    public static RummyApplication getInstance(Context context) {
        if (rummyApplication == null) {
            rummyApplication = new RummyApplication(context);
        }
        return rummyApplication;
    }

    //Do not initialize variables here other than context
    private RummyApplication(Context context) {
        if (rummyApplication != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        } else {
            mContext = context;
        }
    }

    private BroadcastReceiver performLogoutOperation = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
        }
    };

    /**
     * Registered for the HANDLE_OTHER_LOGIN action; it only disconnects all engine sockets and
     * leaves preferences and joined tables untouched, unlike handleOtherLogin.
     */
    private BroadcastReceiver stopEngineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            TLog.d(TAG, "stopEngineReceiver broadcast received ");
            stopEngineCommunication();
        }
    };

    /**
     * Registered for cash_balance_broadcast; acts only when the intent carries
     * updated_cash_balance, and creates an empty LoginResponse when no user data exists yet so the
     * balance can still be stored.
     */
    BroadcastReceiver receiverUserBalanceUpdates = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TLog.e("NewLobbyManager", "updated_cash_balance received");
            if (intent != null && intent.hasExtra("updated_cash_balance")) {
                TLog.e("NewLobbyManager", "data also in updated_cash_balance received");
                String realBalance = intent.getStringExtra("updated_cash_balance");
                String fun = intent.getStringExtra("fun_chips_balance");
                LoginResponse userData = RummyApplication.getInstance().getUserData();
                if(userData == null) {
                    userData = new LoginResponse();
                }
                // The raw string is kept in RummyUtils and the balance repository, while the user
                // data receives the value converted to a double and back to text.
                RummyUtils.UserBalanceAmount = realBalance;
                userData.setRealChips(""+RummyUtils.convertAmountInStringToDouble(realBalance));
                userData.setFunChips(""+RummyUtils.convertAmountInStringToDouble(fun));
                RummyApplication.getInstance().setUserData(userData);
                BalanceRepository.getInstance().setUserBalance(realBalance);
            }
        }
    };

    /**
     * Registered for TOURNAMENT_ENGINE_ADDRESSES; opens a socket to each listed engine address
     * that is not already connected.
     */
    private BroadcastReceiver gameEngineAddressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            TLog.e("NewLobbyManager", "broadcast received");
            if(intent != null)
                TLog.e("NewLobbyManager", "broadcast received " + intent.getAction());

            if ("TOURNAMENT_ENGINE_ADDRESSES".equals(intent.getAction())) {
                TLog.e("NewLobbyManager", "fetch engineAddresses ");
                ArrayList<String> engineAddresses = intent.getStringArrayListExtra("engineAddresses");
                if (engineAddresses != null) {
                    TLog.e("NewLobbyManager", "fetch engineAddresses is not null ");

                    // The LinkedHashSet removes repeated addresses while keeping their first
                    // order, so a list of a, b, a connects to a and then b only once each.
                    LinkedHashSet<String> hashSet = new LinkedHashSet<>(engineAddresses);

                    for (String address : hashSet) {
                        TLog.e("NewLobbyManager", "isCurrentSocketConnected is not connected " + address);
                        TLog.e("NewLobbyManager", "isCurrentSocketConnected is not connected " + isCurrentSocketConnected(address));
                        if (!isCurrentSocketConnected(address)) {
                            // Each call stores the address as the current tournament socket, so
                            // after the loop that field holds the last address that was not yet
                            // connected.
                            startNewSocketForAnUpcomingTournament(address);
                            TLog.e("NewLobbyManager", "gameEngineAddressReceiver connecting " + address + " from gameEngineAddressReceiver");

                        }else {
                            TLog.e("NewLobbyManager", "gameEngineAddressReceiver " + address + " gameEngineAddressReceiver already connected");
                        }
                    }
                } else {
                    TLog.e("NewLobbyManager", "gameEngineAddressReceiver no address found");
                }
            }
        }
    };

    /**
     * True only between onServiceConnected and onServiceDisconnected; nearly every socket
     * operation checks it and silently does nothing while it is false.
     */
    private boolean mIsServiceBound = false;
    /**
     * Receives the socket info of each successful connection through postValue.
     */
    private final MutableLiveData<String> mSocketConnectionObserver = new MutableLiveData<>();

    /**
     * Connection to MultiSocketService started at the end of inItsingleton.
     */
    private final ServiceConnection mss_connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MultiSocketService.MSSBinder binder = (MultiSocketService.MSSBinder) iBinder;
            mMultiSocketService = binder.getService();
            // Registering this instance as the callback is what routes all socket responses into
            // onSocketResponse and the other callback methods.
            mMultiSocketService.setmSocketCallback(RummyApplication.this);
            TLog.d("MSS_Test", "onServiceConnected - true");
            mIsServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            TLog.d("MSS_Test", "onServiceDisconnected");
            // Only the flag is cleared; mMultiSocketService keeps the old service reference, so
            // calls that test the flag stop while handleOtherLogin and the dialog methods still
            // reach the reference.
            mIsServiceBound = false;
        }
    };

    /**
     * State of the sequential reconnection pass: the queue holds socket infos still to connect,
     * the flag marks a pass in progress, and mSocketToProcess is the socket whose login response
     * the pass is waiting for.
     */
    private Queue<String> connectionQueue = new LinkedList<>();
    private boolean isProcessingConnections = false;
    private String mSocketToProcess = "";

    // Interface for callback
    public interface ConnectionCallback {
        void onAllConnectionsSuccess();
        void onConnectionFailure(String failedConnection);
    }

    /**
     * Empties the shared tournament cache in RummyUtils so it must be refetched.
     */
    public void clearTournamentCacheList(){
        RummyUtils.tournamentsList.clear();
    }

    /**
     * The lobby table cache is kept while a table join dialog is visible, since clearing it then
     * would remove the list that dialog was opened from.
     */
    public void clearLobbyCacheList(){
        if(!RummyUtils.IS_TABLE_JOIN_DIALOG_VISIBLE){
            RummyUtils.lobbyTablesList.clear();
        }
    }

    /**
     * Must run once on the instance after onCreate, before any socket work; it reads the
     * configuration, creates the table and event lists, wires receivers, EventBus, sound and
     * vibration, and finally starts binding the socket service.
     */
    public void inItsingleton(Context context, String gameRoomRequirementsJSON) {
        // only reset in case if any ongoing engine error alert is happening
        RummyPrefManager.saveBool(context, "IS_ENGINE_ERROR_ALERT_VISIBLE", false);
        RummyUtils.IS_TABLE_JOIN_DIALOG_VISIBLE = false;
        RummyUtils.lobbyTablesList.clear();
        // Parsing must come before init, because init reads the hyperlog and upload environment
        // values that the configuration may set.
        parseGameRoomRequirements(gameRoomRequirementsJSON);

        // New list objects replace any existing ones, discarding earlier joined tables and
        // buffered events.
        joinedTableIds = new ArrayList<JoinedTable>();
        eventList = new ArrayList<SocketResponseData>();

        // These receivers are registered on every call and never unregistered in this class, so
        // repeated calls would register them again.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(performLogoutOperation, new IntentFilter("PERFORM_LOGOUT_OPERATION"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(stopEngineReceiver, new IntentFilter("HANDLE_OTHER_LOGIN"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(gameEngineAddressReceiver, new IntentFilter("TOURNAMENT_ENGINE_ADDRESSES"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiverUserBalanceUpdates, new IntentFilter("cash_balance_broadcast"));

        init();
        initSoundPoolManager();
        initVibrations();

        ((Application) mContext.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Any resumed activity of the app marks it as foreground; a pause of any activity
                // marks it as background until the next resume.
                isRummyAppInBackground = false;
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Also fires when switching between two activities, so the flag is briefly true
                // during in-app navigation.
                isRummyAppInBackground = true;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });


        Intent intent = new Intent(mContext, MultiSocketService.class);
        TLog.d("MSS_Test", "bindService");
        // Binding completes asynchronously: until onServiceConnected runs, mMultiSocketService is
        // null and mIsServiceBound is false.
        mContext.bindService(intent, mss_connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Copies each recognised key into a RummyUtils static or preference only when present, so
     * absent keys keep their previous values. It reads rummyApplication.mContext, so the instance
     * must already be set by onCreate.
     */
    private static void parseGameRoomRequirements(String gameRoomRequirementsJSON) {
        try {
            // Invalid JSON throws here and the catch skips every key; a value of the wrong type
            // for a getBoolean, getInt or getString call also throws, leaving that key and every
            // key after it unapplied.
            JSONObject jsonObject = new JSONObject(gameRoomRequirementsJSON);

            if (jsonObject.has("AUTO_BUY_IN_FEATURE_ENABLED")) {
                RummyUtils.autoBuyInFeatureEnabled = jsonObject.getBoolean("AUTO_BUY_IN_FEATURE_ENABLED");
            }

            if (jsonObject.has("APP_TYPE")) {
                // App type is persisted to preferences rather than held in memory.
                RummyPrefManager.saveString(rummyApplication.mContext, "pref_key_app_type", jsonObject.getString("APP_TYPE"));
            }

            if (jsonObject.has("SHOW_USER_DEVICE_ICONS")) {
                RummyUtils.showUserDeviceIcons = jsonObject.getBoolean("SHOW_USER_DEVICE_ICONS");
            }

            if (jsonObject.has("APPLICATION_ID")) {
                RummyUtils.applicationId = jsonObject.getString("APPLICATION_ID");
                RummyPrefManager.saveString(rummyApplication.mContext, "APPLICATION_ID", RummyUtils.applicationId);
            }

            if (jsonObject.has("IS_PLAYER_FILTER_APPLIED")) {
                RummyUtils.isPlayerFilterApplied = jsonObject.getBoolean("IS_PLAYER_FILTER_APPLIED");
            }

            if (jsonObject.has("IS_RATE_FILTER_ENABLED")) {
                RummyUtils.isRateFilterApplied = jsonObject.getBoolean("IS_RATE_FILTER_ENABLED");
            }

            if (jsonObject.has("ENTRY_FEE_FILTER_ENABLED")) {
                RummyUtils.entryFeeFilterEnabled = jsonObject.getBoolean("ENTRY_FEE_FILTER_ENABLED");
            }

            if (jsonObject.has("MAIN_APPLICATION_ID")) {
                RummyUtils.MAIN_APPLICATION_ID = jsonObject.getString("MAIN_APPLICATION_ID");
            }

            if (jsonObject.has("IS_51_POOLS_ENABLED")) {
                RummyUtils.IS_51_POOLS_ENABLED = jsonObject.getBoolean("IS_51_POOLS_ENABLED");
            }

            if (jsonObject.has("FREE_GAMES_POSITION_IN_LIST")) {
                // Stored both in preferences and in RummyUtils, so the position outlives the
                // process while the static is used in the running session.
                RummyPrefManager.saveInt(rummyApplication.mContext, "pref_key_free_games_position", jsonObject.getInt("FREE_GAMES_POSITION_IN_LIST"));
                RummyUtils.FREE_GAMES_POSITION_IN_LIST = jsonObject.getInt("FREE_GAMES_POSITION_IN_LIST");
            }

            if (jsonObject.has("SHOW_GAMEROOM_TIMER_UNITS")) {
                RummyUtils.SHOW_GAMEROOM_TIMER_UNITS = jsonObject.getBoolean("SHOW_GAMEROOM_TIMER_UNITS");
            }

            if (jsonObject.has("SHOW_PRACTICE_GAMES_LABEL")) {
                RummyUtils.SHOW_PRACTICE_GAMES_LABEL = jsonObject.getBoolean("SHOW_PRACTICE_GAMES_LABEL");
            }

            if (jsonObject.has("SHOW_BATTERY_LEVEL")) {
                RummyUtils.SHOW_BATTERY_LEVEL = jsonObject.getBoolean("SHOW_BATTERY_LEVEL");
            }
            if (jsonObject.has("IS_LOSER_SOUND_ENABLED")) {
                RummyUtils.IS_LOSER_SOUND_ENABLED = jsonObject.getBoolean("IS_LOSER_SOUND_ENABLED");
            }

            if (jsonObject.has("IS_TOURNEY_POPUP_TITLE_ENABLED")) {
                RummyUtils.IS_TOURNEY_POPUP_TITLE_ENABLED = jsonObject.getBoolean("IS_TOURNEY_POPUP_TITLE_ENABLED");
            }

            // switch table feature is only read when the switch table dialog is also configured
            if (jsonObject.has("SHOW_SWITCH_TABLE_DIALOG") && jsonObject.has("IS_SWITCH_TABLE_FEATURE_ENABLED")) {
                RummyUtils.IS_SWITCH_TABLE_FEATURE_ENABLED = jsonObject.getBoolean("IS_SWITCH_TABLE_FEATURE_ENABLED");
            }

            if (jsonObject.has("IS_LAST_GAME_CONFIRM_DIALOG_ENABLED")) {
                RummyUtils.IS_LAST_GAME_CONFIRM_DIALOG_ENABLED = jsonObject.getBoolean("IS_LAST_GAME_CONFIRM_DIALOG_ENABLED");
            }

            if (jsonObject.has("IS_EXIT_TABLE_CHANGES_ENABLED")) {
                RummyUtils.IS_EXIT_TABLE_CHANGES_ENABLED = jsonObject.getBoolean("IS_EXIT_TABLE_CHANGES_ENABLED");
            }

            if (jsonObject.has("GAME_TYPE_SELECTED")) {
                RummyUtils.game_type_selected = jsonObject.getString("GAME_TYPE_SELECTED");
            }

            if (jsonObject.has("IS_NEW_COMMS_ENABLED")) {
                RummyUtils.IS_NEW_COMMS_ENABLED = jsonObject.getBoolean("IS_NEW_COMMS_ENABLED");
            }

            if (jsonObject.has("IS_APP_THEAM_BLACK")) {
                RummyUtils.IS_APP_THEAM_BLACK = jsonObject.getBoolean("IS_APP_THEAM_BLACK");
            }

            if (jsonObject.has("IS_TRANSACTION_NUDGE_ENABLED")) {
                // optBoolean returns false for a value that cannot be read as a boolean instead of
                // throwing, so from here on a malformed flag becomes false without aborting the
                // remaining keys.
                RummyUtils.IS_TRANSACTION_NUDGE_ENABLED = jsonObject.optBoolean("IS_TRANSACTION_NUDGE_ENABLED");;
            }

            if (jsonObject.has("IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED")) {
                RummyUtils.IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED = jsonObject.optBoolean("IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED");;
            }

            if (jsonObject.has("IS_TOURNEY_REG_CLOSE_TEXT_COLOR_BLACK")) {
                RummyUtils.IS_TOURNEY_REG_CLOSE_TEXT_COLOR_BLACK = jsonObject.optBoolean("IS_TOURNEY_REG_CLOSE_TEXT_COLOR_BLACK");;
            }

            if (jsonObject.has("IS_LOBBY_UPDATE_WITH_FILTERMODEL")) {
                RummyUtils.IS_LOBBY_UPDATE_WITH_FILTERMODEL = jsonObject.optBoolean("IS_LOBBY_UPDATE_WITH_FILTERMODEL");;
            }

            if (jsonObject.has("IS_JOIN_BUTTON_DISABLE_TIME_LESS")) {
                RummyUtils.IS_JOIN_BUTTON_DISABLE_TIME_LESS = jsonObject.optBoolean("IS_JOIN_BUTTON_DISABLE_TIME_LESS");;
            }

            if (jsonObject.has("SHOW_PRACTICE_GAMES")) {
                RummyUtils.SHOW_PRACTICE_GAMES = jsonObject.optBoolean("SHOW_PRACTICE_GAMES");;
            }

            if (jsonObject.has("IS_LEAVE_TABLE_ENABLED")) {
                RummyUtils.IS_LEAVE_TABLE_ENABLED = jsonObject.optBoolean("IS_LEAVE_TABLE_ENABLED");;
            }

            if (jsonObject.has("IS_CARD_DEALING_AUDIO_ENABLED")) {
                RummyUtils.IS_CARD_DEALING_AUDIO_ENABLED = jsonObject.optBoolean("IS_CARD_DEALING_AUDIO_ENABLED");;

            }

            if (jsonObject.has("IS_GRACEFUL_LOADING_ENABLED")) {
                RummyUtils.IS_GRACEFUL_LOADING_ENABLED = jsonObject.getBoolean("IS_GRACEFUL_LOADING_ENABLED");
            }

            if (jsonObject.has("IS_TOTAL_PLAYERS_COUNT_ENABLED")) {
                RummyUtils.IS_TOTAL_PLAYERS_COUNT_ENABLED = jsonObject.getBoolean("IS_TOTAL_PLAYERS_COUNT_ENABLED");
            }
            if (jsonObject.has("IS_101_POOLS_TAB_IS_DEFAULT")) {
                RummyUtils.IS_101_POOLS_TAB_IS_DEFAULT = jsonObject.getBoolean("IS_101_POOLS_TAB_IS_DEFAULT");
            }

            if (jsonObject.has("NETWORK_DISCONNECTION_HANDLER_INTERVAL")) {
                // Read as integers; a non-numeric value throws and stops parsing of all later
                // keys.
                RummyUtils.NETWORK_DISCONNECTION_HANDLER_INTERVAL = jsonObject.getInt("NETWORK_DISCONNECTION_HANDLER_INTERVAL");
            }


            if (jsonObject.has("NETWORK_DISCONNECTED_RETRY_COUNT")) {
                RummyUtils.NETWORK_DISCONNECTED_RETRY_COUNT = jsonObject.getInt("NETWORK_DISCONNECTED_RETRY_COUNT");
            }

            if (jsonObject.has("IS_IAMBACK_ENABLED")) {
                RummyUtils.IS_IAMBACK_ENABLED = jsonObject.optBoolean("IS_IAMBACK_ENABLED");
            }

            if (jsonObject.has("IS_CARD_GROUPING_FEATURE_ENABLED")) {
                RummyUtils.IS_CARD_GROUPING_FEATURE_ENABLED = jsonObject.optBoolean("IS_CARD_GROUPING_FEATURE_ENABLED");
            }

            if (jsonObject.has("SHOW_CARDS_IN_GAMEROOM_FOR_DROPPPED_EVENT")) {
                RummyUtils.SHOW_CARDS_IN_GAMEROOM_FOR_DROPPPED_EVENT = jsonObject.optBoolean("SHOW_CARDS_IN_GAMEROOM_FOR_DROPPPED_EVENT");
            }

            if (jsonObject.has("IS_POOLS_AND_DEALS_TABS_ENABLED")) {
                RummyUtils.IS_POOLS_AND_DEALS_TABS_ENABLED = jsonObject.optBoolean("IS_POOLS_AND_DEALS_TABS_ENABLED");
            }

            if (jsonObject.has("IS_turn_update_vibration_enable")) {
                RummyUtils.IS_turn_update_vibration_enable = jsonObject.optBoolean("IS_turn_update_vibration_enable");
            }

            if (jsonObject.has("IS_CARD_SORT_ENABLED")) {
                RummyUtils.IS_CARD_SORT_ENABLED = jsonObject.optBoolean("IS_CARD_SORT_ENABLED");
            }

            if (jsonObject.has("ASK_LOCATION_PERMISSION_EVERYTIME")) {
                RummyUtils.ASK_LOCATION_PERMISSION_EVERYTIME = jsonObject.optBoolean("ASK_LOCATION_PERMISSION_EVERYTIME");
            }

            if (jsonObject.has("SHOW_DEAL_IN_GAME_RESULT")) {
                RummyUtils.SHOW_DEAL_IN_GAME_RESULT = jsonObject.optBoolean("SHOW_DEAL_IN_GAME_RESULT");
            }

            if (jsonObject.has("IS_DEAL_SHOW_NEW_UI_ENABLED")) {
                RummyUtils.IS_DEAL_SHOW_NEW_UI_ENABLED = jsonObject.optBoolean("IS_DEAL_SHOW_NEW_UI_ENABLED");
            }


            if (jsonObject.has("LOG_UPLOAD_ENVIRONMENT")) {
                // Only changes the static here; the upload service binds in init, which follows
                // this parse in inItsingleton.
                RummyUtils.LOG_UPLOAD_ENVIRONMENT = jsonObject.getString("LOG_UPLOAD_ENVIRONMENT");
            }

            if (jsonObject.has("LOG_ENCRYPTION_KEY")) {
                RummyUtils.LOG_ENCRYPTION_KEY = jsonObject.getString("LOG_ENCRYPTION_KEY");
            }

            // Used in case if we want to over ride app build log print feature from gameroom requirement
            if (jsonObject.has("IS_LOG_PRINT_ENABLE")) {
                TLog.LOG_ENABLED = jsonObject.optBoolean("IS_LOG_PRINT_ENABLE");
            }

        } catch (JSONException e) {
            CommonMethods.logErrorForAll(RummyApplication.class.getSimpleName(), e.getMessage(), "parseGameRoomRequirements");
        }
    }

    /**
     * Screen orientation choice offered as a public type.
     */
    public enum ORIENTATION {
        LANDSCAPE,
        PORTRAIT
    }

    /**
     * Reasons a socket can be disconnected, offered as a public type.
     */
    public enum DISCONNECTIONTYPE {
        GAME_ROOM_BACKGROUND,
        OTHER_LOGIN,
        TOURNAMENT_REBUY,
        TABLES_FRAGMENT,
        INACTIVE,
        NETWORK_DISCONNECTION,
        TOURNAMENT_REFRESH_DISCONNECTION
    }

    /**
     * Each sender forwards to CommonMethods with a different event constant; this one alone uses
     * the during-game variant that also records the disconnection UI.
     */
    public void sendDisconnectionEventDuringGame(String gameId, String tableId, String message, String disconnectionUI, String disconnectionType) {
        CommonMethods.sendRummyDisconnectionGraphDBEventsDuringGame(RummyUtils.DISCONNECTION_DURING_GAME, getContext(), gameId, tableId, disconnectionUI, message, null, disconnectionType);
    }

    public void sendDisconnectionEventForInactiveUseCase(String gameId, String tableId, String message, LinkedHashMap<String, String> timestamp, String disconnectionType) {
        // Only this variant passes a timestamp map; the other senders pass null.
        CommonMethods.sendRummyDisconnectionGraphDBEvents(RummyUtils.DISCONNECTION_DURING_GAME, getContext(), gameId, tableId, message, timestamp, disconnectionType);
    }

    public void sendDisconnectionEvent(String gameId, String tableId, String message, String disconnectionType) {
        CommonMethods.sendRummyDisconnectionGraphDBEvents(RummyUtils.DISCONNECTION, getContext(), gameId, tableId, message, null, disconnectionType);
    }

    public void sendConnectionDuringGame(String gameId, String tableId) {
        // Reports a reconnection during a game with empty message and disconnection type.
        CommonMethods.sendRummyDisconnectionGraphDBEvents(RummyUtils.CONNECTION_DURING_GAME, getContext(), gameId, tableId, "", null, "");
    }

    /**
     * Scans the whole joined-table list ignoring case; tableId must not be null.
     */
    private boolean tablePresentInCurrentJoinedTables(String tableId) {
        //method to check if tableId is in current joined tables or not
        boolean retunValue = false;
        for (JoinedTable joinedTable : getInstance().getJoinedTableIds()) {
            if (tableId.equalsIgnoreCase(joinedTable.getTabelId())) {
                retunValue = true;
            }
        }

        return retunValue;
    }

    /**
     * Full local logout after another session took over: stops the lobby service, disables
     * heartbeat, disconnects every engine socket, wipes preferences, clears joined tables and
     * events and the engine socket map, then broadcasts Engine_Communication with OTHER_LOGIN.
     */
    public void handleOtherLogin() {

        TLog.d(TAG, "Stopping LobbyDataService");
        Intent lobbyServiceIntent = new Intent(getContext(), LobbyDataService.class);
        getContext().stopService(lobbyServiceIntent);

        //Send broadcast to disable heart beat in case other login
        Intent disbaleHeartBeatIntent = new Intent("DISABLE_HEART_BEAT");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(disbaleHeartBeatIntent);

        stopEngineCommunication();
        // isLoggedIn is written after clearing preferences so the cleared store holds an explicit
        // false.
        RummyPrefManager.clearPreferences(getContext());
        RummyPrefManager.saveBool(getContext(), "isLoggedIn", false);

        //Clear Joined Tables and event list
        TLog.d(TAG, "Clearing Joined TableList");
        clearOnlyJoinedTable();
        clearEventList();

        // clear engine socket map value with their respective socket info
        if (mMultiSocketService.getmEngineSocketMap() != null) {
            TLog.d(TAG, "Clearing EngineSocketMap");
            mMultiSocketService.getmEngineSocketMap().clear();
        }

        Intent engineCommunicationIntent = new Intent( "Engine_Communication" );
        engineCommunicationIntent.putExtra( "OTHER_LOGIN", true);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(engineCommunicationIntent);
    }

    /**
     * No-op until the socket service is bound.
     */
    public void stopEngineCommunication(){
        if(mIsServiceBound){
            mMultiSocketService.disconnectAllActiveSockets();
        }
    }

    public MultiSocketService getMultiSocketService(){
        return mMultiSocketService;
    }

    public MutableLiveData<String> getSocketConnectionObserver(){
        return mSocketConnectionObserver;
    }

    /**
     * Routes each payload by type: login responses to handleLoginResponseFromEngine, engine
     * requests to the bus or the tournament launch path, and anything else is treated as an Event,
     * buffered and posted; a null payload is ignored.
     */
    @Override
    public void onSocketResponse(String socketInfo, Object socket_response) {

        TLog.d("DIS_CON_ISSUE", "onSocketResponse = "+socketInfo + ", mCurrentTourneySocketInfo = "+ mCurrentTourneySocketInfo);
        TLog.d("DIS_CON_ISSUE",TAG+" onSocketResponse : " + socket_response);
        if(socket_response != null){
            if (socket_response instanceof LoginResponse) {

                handleLoginResponseFromEngine(socketInfo, (LoginResponse) socket_response);
            }else if(socket_response instanceof EngineRequest){
                EngineRequest engineRequest = (EngineRequest) socket_response;
                // A request_join_table goes to the bus only when the game room activity exists;
                // otherwise launchTableActivityForTournament decides what to do.
                if(engineRequest.getCommand() != null && engineRequest.getCommand().equalsIgnoreCase("request_join_table")){
                    TLog.d("TOURNEY_TEST", "request_join_table received ");
                    TLog.d("TOURNEY_TEST", "request_join_table received check for TableActivity Instance " + TableActivityRummy.getInstance());
                    if(TableActivityRummy.getInstance() != null){
                        SocketResponseData returnData = new SocketResponseData(socketInfo, engineRequest);
                        EventBus.getDefault().post(returnData);
                    }else{
                        launchTableActivityForTournament( socketInfo, engineRequest);
                    }
                }else{
                    SocketResponseData returnData = new SocketResponseData(socketInfo, engineRequest);
                    EventBus.getDefault().post(returnData);
                }

            } else {

                // Every payload that is neither a LoginResponse nor an EngineRequest must be an
                // Event, or this cast throws ClassCastException.
                Event newEvent = (Event) socket_response;

                SocketResponseData responseData = new SocketResponseData(socketInfo, newEvent);
                TLog.d("TestEvent", TAG+" post : " + responseData + " to EventBus");

                //do not move this code after sending new Event on bus
                if (newEvent.getTableId() != null){
                    // wallet_debited events go to the transaction list once each, as checked by
                    // isTransExist, and showTransactionNudge events are skipped; neither kind
                    // enters eventList.
                    if ((newEvent.getEventName().equalsIgnoreCase("wallet_debited")) || (newEvent.getEventName().equalsIgnoreCase("showTransactionNudge"))) {
                        if ((newEvent.getEventName().equalsIgnoreCase("wallet_debited"))) {
                            if (!RummyUtils.isTransExist(newEvent)) {
                                RummyUtils.trans_list.add(newEvent);
                            }
                        }
                    } else {
                        if (newEvent.getTableId() != null) {
                            TLog.d("TestEvent", "data adding to eventList =" + newEvent.getEventName() + "Table Id= " + newEvent.getTableId());
                        } else {
                            TLog.d("TestEvent", "data adding to eventList =" + newEvent.getEventName() + "Table Id= ");
                        }
                        // Other events with a table id are buffered so a screen that is not yet
                        // subscribed can replay them later; events without a table id are posted
                        // but never buffered.
                        eventList.add(responseData);
                    }
                }

                // Extra handling runs before the post: show_rebuyin may open the rebuy screen,
                // BALANCE_UPDATE_CASH updates the user's chips, and OTHER_LOGIN triggers the full
                // logout.
                if(newEvent.getEventName().equalsIgnoreCase("show_rebuyin")){
                    handleShowRebuyInEventForTournament(responseData);
                }else if(newEvent.getEventName().equalsIgnoreCase("BALANCE_UPDATE_CASH")){
                    TLog.e("BALANCE_ISSUE", "BALANCE_UPDATE_CASH "+newEvent.getReaChips());
                    RummyCommonEventTracker.UpdateBalaceProperty(getContext(),newEvent.getReaChips());
                    // Requires user data to exist, since getUserData is dereferenced directly.
                    getUserData().setRealChips(newEvent.getReaChips());
                    getUserData().setRealInPlay(newEvent.getRealInPlay());
                }else if(newEvent.getEventName().equalsIgnoreCase("OTHER_LOGIN")){
                    handleOtherLogin();
                }
                // Every Event payload is posted regardless of which branch above ran.
                EventBus.getDefault().post(responseData);
            }
        }
    }

    @Override
    public void onSocketConnectedSuccessfully(String socketInfo) {
        if(mIsServiceBound){
            TLog.d("MSS_Test", "onSocketConnectedSuccessfully = "+socketInfo);
            // postValue may be called from any thread and delivers on the main thread; if two
            // sockets connect before the main thread runs, observers see only the second socket
            // info.
            mSocketConnectionObserver.postValue(socketInfo);
            SocketEventData socketEventData = new SocketEventData( socketInfo, "SOCKET_CONNECTED");
            EventBus.getDefault().post(socketEventData);
        }
    }

    @Override
    public void onSocketDisconnected(String socketInfo, String disconnection_message) {
        if(mIsServiceBound && mMultiSocketService != null){
            TLog.d("DIS_CON_ISSUE",TAG+" onSocketDisconnected = "+socketInfo+", "+disconnection_message);
            // The DISCONNECTED event is posted and the map entry removed only for a socket the
            // service still lists as active, so a repeated callback for the same socket posts
            // nothing.
            if(mMultiSocketService.isSocketAlreadyActive(socketInfo)){
                SocketEventData socketEventData = new SocketEventData( socketInfo, "DISCONNECTED");
                EventBus.getDefault().post( socketEventData );
                mMultiSocketService.removeSocketFromMap(socketInfo);
            }

            // Immediately, disconnecting all socket
            // as for each NW change we disconnect all socket and reconnect again.
            mMultiSocketService.disconnectAllActiveSockets();

            // When any socket dis connection get received, we might be processing other connection
            // this is used to handle that
            // if we will not set this flag as false, then successive connection won't get trigger
            // as we will be getting already processing connection
            isProcessingConnections = false;
        }
    }

    @Override
    public void onOtherLoginDetected(String socketInfo) {
        // Performs the full logout before posting OTHER_LOGIN, so subscribers already see cleared
        // state and the IS_OTHER_LOGIN_EVENT_DETECTED flag set.
        if(mIsServiceBound){
            TLog.d("MSS_Test", "onOtherLoginDetected = "+socketInfo);
            handleOtherLogin();
            RummyUtils.IS_OTHER_LOGIN_EVENT_DETECTED = true;
            SocketEventData socketEventData = new SocketEventData( socketInfo, "OTHER_LOGIN");
            EventBus.getDefault().post( socketEventData );
        }
    }

    /**
     * Opens the rebuy screen for a show_rebuyin event unless a rebuy is already in progress; the
     * event is stored globally even when the balance check below fails.
     */
    private void handleShowRebuyInEventForTournament(SocketResponseData newEvent) {

        TLog.d(TAG, " handleShowRebuyInEventForTournament ");
        TLog.d("REBUY_ISSUE", TAG + " handleShowRebuyInEventForTournament ");

        if (!RummyUtils.isTournamentRebuyInProgress) {

            Event event = (Event) newEvent.getSocket_response();

            // The event is serialized to a string for the intent extra and the field is cleared
            // once the activity is started.
            tourneyRebuyIn = RummyUtils.getObjXMl(event);
            RummyUtils.tournamentRebuyEvent = event;

            // Both values are parsed as doubles: with real chips "120.50" and buy-in "100", the
            // screen opens; with "80" it does not. Non-numeric strings or missing user data throw
            // here.
            if(Double.parseDouble(getUserData().getRealChips()) >= Double.parseDouble(event.getBuyin_amount())) {//show rebuy if user balance is >= to buy in amount
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one; the socket info is recorded only when the delayed task
                // runs.
                new Handler().postDelayed(() -> {
                    mCurrentTourneySocketInfo = newEvent.getSocket_info();
                    Intent rebuyIntent = new Intent(getContext(), TournamentRebuyActivityRummy.class);
                    rebuyIntent.putExtra("event", tourneyRebuyIn);
                    rebuyIntent.putExtra("event_socket", newEvent.getSocket_info());
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    rebuyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(rebuyIntent);
                    tourneyRebuyIn = null;
                }, 1250); //so that rebuy screen will be visible after a short delay
            }
        }
    }

    /**
     * LOGIN_RESPONSE is posted before anything else; then the numeric code decides between storing
     * the session, refreshing the token, showing an error dialog, or stopping all sockets.
     */
    private void handleLoginResponseFromEngine(String socketInfo, LoginResponse loginResponse) {

        EventBus.getDefault().post(new SocketEventData("", "LOGIN_RESPONSE"));
        // The code string must be numeric, or parseInt throws NumberFormatException before any
        // branch runs.
        int error_code = Integer.parseInt(loginResponse.getCode());

        if(error_code == ErrorCodes.SUCCESS || error_code == 406){
            RummyPrefManager.saveBool(mContext, "IS_ENGINE_ERROR_ALERT_VISIBLE", false);

            // For code 406 the response body is not used; the already stored user data stands in
            // as the response.
            if(error_code == 406){
                loginResponse = getUserData();
            }

            saveCredentials();
            LoginResponse userData = getUserData();

            // Each I-am-back table is tagged with the socket it came from, so later checks can
            // match tables to sockets.
            List<TableIamBack> iamBacktables = new ArrayList<>();
            if (loginResponse.getIamBacktables() != null) {
                for(TableIamBack table : loginResponse.getIamBacktables()) {
                    table.setSocket_info(socketInfo);
                    iamBacktables.add(table);
                }
                loginResponse.setIamBacktables(iamBacktables);
            }

            // When stored user data already has I-am-back tables, new tables are merged in rather
            // than replacing them, keeping tables from other engine sockets; otherwise the new
            // response becomes the user data.
            if (userData != null && userData.getIamBacktables() != null) {
                if(userData.getIamBacktables() != null && userData.getIamBacktables().size() != 0){
                    TLog.d( "DIS_CON_ISSUE", "I am back tablesare not empty, try add it ");

                    List<TableIamBack> imBackListFromPreviousEngine = userData.getIamBacktables();
                    // adding new engine response tables for tables which are not already added in I am back tables
                    if (loginResponse.getIamBacktables() != null) {
                        for(TableIamBack table : loginResponse.getIamBacktables()) {
                            boolean isAddedAlready = false;
                            for(TableIamBack tableValue : imBackListFromPreviousEngine){
                                // Tables are duplicates only when both table id and socket info
                                // match ignoring case: with stored T1 on socket A, a response with
                                // T1 and T2 on A adds only T2, while T1 on socket B would be
                                // added.
                                if(tableValue.getTable_id().equalsIgnoreCase(table.getTable_id())
                                        && tableValue.getSocket_info().equalsIgnoreCase(table.getSocket_info())){
                                    // not adding in tableList
                                    TLog.d( "DIS_CON_ISSUE", "i am back tables has it so, do not add");
                                    isAddedAlready = true;
                                    break;
                                }
                            }
                            if(!isAddedAlready){
                                TLog.d( "DIS_CON_ISSUE", "i am back tables does not have  it so, do  add");
                                imBackListFromPreviousEngine.add(table);
                            }
                        }
                        userData.setIamBacktables(imBackListFromPreviousEngine);
                    }

                    if(userData.getIamBacktables() != null)
                        TLog.d( "DIS_CON_ISSUE", "final ImBack = "+userData.getIamBacktables().size());

                    setUserData(userData);
                }else {
                    TLog.d( "DIS_CON_ISSUE", "I am back tables is empty or null, set user data ");
                    setUserData(loginResponse);
                }
            } else {
                TLog.d( "DIS_CON_ISSUE", "Adding user data for the first time ");
                setUserData(loginResponse);
            }

            RummyPrefManager.saveBool( mContext, "isLoggedIn", true);

            RummyConstants.isLoggedOut = false;

            TLog.d("DIS_CON_ISSUE",TAG+" mSocketLoginObserver post "+socketInfo);

            // Turns the I-am-back tables for this socket into joined tables and empties that list.
            checkIamBack(socketInfo);

            // Process next connection in queue from the list of active games and iam back tables
            if(isProcessingConnections){
                // During a reconnection pass the login response advances the queue instead of
                // posting CONNECTION_SUCCESS.
                processNextSocketConnection( socketInfo );
            }else{
                SocketEventData socketEventData = new SocketEventData( socketInfo, "CONNECTION_SUCCESS");
                EventBus.getDefault().post( socketEventData );
            }

        }else if(error_code == ErrorCodes.PLAYER_ACCESS_TOKEN_EXPIRED){
            // An expired token only triggers a broadcast asking for a new access token; the socket
            // is left as it is.
            Intent intent = new Intent("update_access_token");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }else if(error_code == ErrorCodes.PLAYER_LOCKED){
            // Dialog branches need a visible activity as the dialog context; when none is visible
            // the error is dropped and the socket stays connected, since only the dialog methods
            // stop it.
            if (RummyLifecycleManager.getCurrentVisibleActivity() != null) {
                showGenericDialog(mContext.getResources().getString(R.string.user_account_locked_blocked), socketInfo);
            }
        }else if(error_code == ErrorCodes.ENGINE_SET_FOR_MAINTANANCE || error_code == ErrorCodes.SERVER_MAINTENANCE){
            if (RummyLifecycleManager.getCurrentVisibleActivity() != null) {
                showEngineMaintenancePopup(socketInfo, RummyLifecycleManager.getCurrentVisibleActivity());
            }
        }else if(error_code == ErrorCodes.ENGINE_SET_FOR_PLAYERCOUNT_REACH){
            if (RummyLifecycleManager.getCurrentVisibleActivity() != null) {
                showGenericDialog("Our servers are busy, please try after sometime", socketInfo);
            }
        }else if(error_code == ErrorCodes.ENGINE_FUNCHIPS_INSUFFICIENT_BALANCE){
            TLog.d(TAG,"516 Error");
            if (RummyLifecycleManager.getCurrentVisibleActivity() != null) {
                showGenericDialog("Insufficient Funchips Balance. Please contact support", socketInfo);
            }
        }else if(error_code == ErrorCodes.PLAYER_ID_AND_ACCESS_TOKEN_MISMATCH){
            TLog.d(TAG,"490 Error");
            // A player id and token mismatch disconnects every engine socket without telling the
            // user.
            stopEngineCommunication();
        }else{
            if (RummyLifecycleManager.getCurrentVisibleActivity() != null) {
                showGenericDialog(mContext.getResources().getString(R.string.unknown_server_error), socketInfo);
            }
        }
    }

    /**
     * setFlags replaces any flags the intent already had: false brings an existing instance
     * forward, true starts the activity in a fresh task with the old one cleared.
     */
    public void launchNewActivity(Intent intent, boolean clearTask) {
        if (!clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); // Brings this activity to front (if it already exists)
        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Starts this activity in a cleared task
        }
        getContext().startActivity(intent);
    }

    /**
     * Handles request_join_table while no game room activity exists; it acts only when no tables
     * are joined and otherwise posts the request on the bus.
     */
    private void launchTableActivityForTournament(String socketInfo, EngineRequest engineRequest){
        TLog.d("TOURNEY_TEST", "launchTableActivityForTournament executed with Joined table Id count " + getJoinedTableIds().size());

        // When the game room or rebuy screen is already showing, the request is posted for them
        // instead of starting anything new.
        if(getJoinedTableIds().size() == 0){
            if (RummyLifecycleManager.getCurrentVisibleActivity() != null
                    && (RummyLifecycleManager.getCurrentVisibleActivity() instanceof TableActivityRummy
                    || RummyLifecycleManager.getCurrentVisibleActivity() instanceof TournamentRebuyActivityRummy)) {
                // when the gameroom or rebuy screen is already visible, request_join_table
                // is not handled here, it is only posted on the bus
                TLog.d("TOURNEY_TEST", "return without handling request_join_table ");
                SocketResponseData returnData = new SocketResponseData(socketInfo, engineRequest);
                EventBus.getDefault().post(returnData);
                return;
            }

            //if joined tables do not contain this table id
            if (!TextUtils.isEmpty(engineRequest.getTournament_id())  && !tablePresentInCurrentJoinedTables(engineRequest.getTableId())) {

                    //Sending broadcast that a tourney is about to start
                    Intent aboutStartIntent = new Intent("TourneyAboutToStart");
                    // The TourneyAboutToStart broadcast carries the old and new table ids, the
                    // socket and the tournament id; if the tournament id is empty or the table is
                    // already joined, the request is neither broadcast nor posted.
                    aboutStartIntent.putExtra("iamBack", false);
                    aboutStartIntent.putExtra("old_table_id", engineRequest.getOld_table_id());
                    aboutStartIntent.putExtra("new_table_Id", engineRequest.getTableId());
                    aboutStartIntent.putExtra("gameType", "tournament");
                    aboutStartIntent.putExtra( "socketInfo", socketInfo);
                    aboutStartIntent.putExtra( "tourneyId", engineRequest.getTournament_id());
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(aboutStartIntent);

                    TLog.d("TOURNEY_TEST", "TourneyAboutToStart fired ");
            }
        }else{
            TLog.d("TOURNEY_TEST", "launchTableActivityForTournament not executed because of not handling");
            SocketResponseData returnData = new SocketResponseData(socketInfo, engineRequest);
            EventBus.getDefault().post(returnData);
        }
    }

    /**
     * Asks the service to connect and marks the socket as pinging and responding; does nothing
     * while the service is unbound.
     */
    public void startSocketConnection(String socket_conn){
        //check service bound or not
        if(mIsServiceBound){
            //check service is not null
            if(mMultiSocketService != null){
                mMultiSocketService.startSocketConnection( socket_conn);
                TLog.d( "MSS_Test", "startSocketConnection = "+socket_conn);

                // Existing entries keep their values, so reconnecting a known socket leaves its
                // current ping and response state untouched.
                if(!RummyUtils.pingMap.containsKey(socket_conn)){
                    RummyUtils.pingMap.put(socket_conn, true);
                }

                if(!RummyUtils.responseMap.containsKey(socket_conn)){
                    RummyUtils.responseMap.put(socket_conn, true);
                }
            }
        }
    }

    /**
     * Records the socket as the current tournament socket before connecting, the same field the
     * rebuy path updates.
     */
    public void startNewSocketForAnUpcomingTournament(String socket_conn){
        mCurrentTourneySocketInfo = socket_conn;
        startSocketConnection( socket_conn);
    }

    /**
     * Returns false whenever the service is unbound, so callers treat every socket as disconnected
     * before binding completes.
     */
    public boolean isCurrentSocketConnected(String socket_conn){
        //check service bound or not
        if(mIsServiceBound){
            //check service is not null
            if(mMultiSocketService != null){
                return mMultiSocketService.isCurrentSocketConnected( socket_conn );
            }
        }
        return false;
    }

    public boolean checkIfAnySocketIsConnected(){
        if(mIsServiceBound){
            //check service is not null
            if(mMultiSocketService != null){
                return mMultiSocketService.checkIfAnySocketIsConnected();
            }
        }
        return false;
    }

    /**
     * Marks the session as logged in both in preferences and in RummyConstants.
     */
    private void saveCredentials() {
        RummyPrefManager.saveBool(getContext(), "isLoggedIn", true);
        RummyConstants.isLoggedOut = false;
    }

    /**
     * Requires user data; for every I-am-back table on socketInfo it adds a joined table (subject
     * to the two-table cap) with the club name recovered from preferences, then clears the whole
     * I-am-back list, including tables of other sockets.
     */
    public void checkIamBack(String socketInfo){
        List<TableIamBack> iamBackTableList = getUserData().getIamBacktables();

        if(iamBackTableList != null && iamBackTableList.size() > 0){
            TLog.d( "DIS_CON_ISSUE", "checkIamBack iamBacktables = "+getUserData().getIamBacktables().size());

            // The first call after a completed reconnection pass starts from an empty joined list,
            // so a new pass does not stack onto old entries.
            if(allConnectionProccessed){
                clearOnlyJoinedTable();
                TLog.d("DIS_CON_ISSUE", TAG +" clearOnlyJoinedTable ");
                allConnectionProccessed = false;
            }

            // Each preference holds a string containing a table id and, after an underscore, the
            // club name.
            String table_1_clubName = RummyPrefManager.getString(getContext(), "table1_club_name","");
            String table_2_clubName = RummyPrefManager.getString(getContext(), "table2_club_name", "");

            for (TableIamBack response : iamBackTableList) {
                if (response.getSocket_info().equalsIgnoreCase(socketInfo)) {
                    TLog.d( "DIS_CON_ISSUE", "checkIamBack table = "+response.getTable_id());
                    String club_name = "";
                    if (table_1_clubName != null && !table_1_clubName.equalsIgnoreCase("")
                            && table_1_clubName.toLowerCase().contains(response.getTable_id().toLowerCase())) {

                        // For a stored value "T123_Club" and table id "t123", the case-insensitive
                        // contains matches and the second part, "Club", is used; if both
                        // preferences match, the second table's name wins.
                        String[] parts = table_1_clubName.split("_");
                        if (parts.length > 1) {
                            club_name = parts[1];
                        }
                    }
                    if (table_2_clubName != null && !table_2_clubName.equalsIgnoreCase("")
                            && table_2_clubName.toLowerCase().contains(response.getTable_id().toLowerCase())) {
                        String[] parts = table_2_clubName.split("_");
                        if (parts.length > 1) {
                            club_name = parts[1];
                        }
                    }

                    JoinedTable joinedTable = new JoinedTable();
                    joinedTable.setTabelId(response.getTable_id());
                    joinedTable.setPrivate(response.isPrivate());
                    joinedTable.setClub_name(club_name);
                    joinedTable.setGameSocketInfo(socketInfo);
                    // adding in joined table list that we are iambacking this table
                    TLog.d( "DIS_CON_ISSUE", TAG+" checkIamBack joinedTable = "+response.getTable_id());
                    // The joined table records the socket it came from, which later lookups by
                    // socket rely on.
                    setJoinedTableIds(joinedTable);
                }
            }
            // Clears the list returned by getIamBacktables, so later calls with another socket
            // find nothing unless a new login response refills it.
            iamBackTableList.clear();
        }
    }

    /* Queues the given game room socket connections and starts processing them one by one
     *
     * @param game_info*/
    public void processGameRoomConnections(List<String> game_info) {
        // Replaces any pending queue with game_info and starts a pass unless one is already
        // running, in which case the running pass continues with the new queue.
        TLog.d("DIS_CON_ISSUE", TAG + " processGameRoomConnections -> "+game_info.size());
        connectionQueue.clear();
        //adding game room table connection in connection queue
        connectionQueue.addAll(game_info);
        TLog.d("DIS_CON_ISSUE", TAG+" isProcessingConnections = " + isProcessingConnections);

        if (!isProcessingConnections) {
            isProcessingConnections = true;
            processNextConnection();
        }
    }

    // Method to process the next connection in the queue
    private void processNextConnection() {
        // Pops one socket at a time; a socket that needs connecting ends this call, and the pass
        // resumes when that socket's login response reaches processNextSocketConnection.
        TLog.d("DIS_CON_ISSUE" , TAG+" processNextConnection connectionQueue = "+connectionQueue.size());
        if (connectionQueue.isEmpty()) {
            isProcessingConnections = false;
            mSocketToProcess = "";
            TLog.d(TAG, " iamBackTables after all sockets reconnection = "+getJoinedTableIds().size());

            TLog.d("DIS_CON_ISSUE", TAG +" processNextConnection onAllConnectionsSuccess ");
            // A pass started by LobbyDataService marks active game room processing done and opens
            // the game room when tables were rejoined; any other caller gets RECONNECTION_SUCCESS
            // on the bus.
            if(mEntityCallingActiveGameroomInfo.equalsIgnoreCase("LobbyDataService")){
                BalanceRepository.getInstance().setActiveGameRoomProcessing( true );
                if (RummyApplication.getInstance().getJoinedTableIds().size() > 0) {
                    navigateToGameRoom();
                }
            } else {
                EventBus.getDefault().post( new SocketEventData( "", "RECONNECTION_SUCCESS"));
            }
            mEntityCallingActiveGameroomInfo = "";
            // Makes the next checkIamBack with tables clear the joined list first.
            allConnectionProccessed = true;

            return;
        }

        // mSocketToProcess is what processNextSocketConnection compares incoming login responses
        // against.
        mSocketToProcess = connectionQueue.poll();
        TLog.d( "DIS_CON_ISSUE" ,TAG+"processNextConnection -> " + mSocketToProcess);
        TLog.d( "DIS_CON_ISSUE" ,TAG+"isCurrentSocketConnected -> " + isCurrentSocketConnected(mSocketToProcess));

        if(!isCurrentSocketConnected( mSocketToProcess)){ // checking if socket is already connected
            startSocketConnection(mSocketToProcess);
        }else{
            TLog.d( "DIS_CON_ISSUE", TAG+" 1152 else ");
            // An already connected socket sends no new login response, so its I-am-back tables are
            // handled directly and the next socket follows immediately. For queue A, B with A
            // connected: A is handled, B starts connecting, and the pass finishes after B's login.
            checkIamBack(mSocketToProcess);
            processNextConnection();
        }

    }

    // Method to be called when a connection is successfully established
    private void processNextSocketConnection(String socketInfo) {
        // Only the login of the socket currently awaited advances the queue; logins from other
        // sockets are ignored here.
        if(!TextUtils.isEmpty(socketInfo) && !TextUtils.isEmpty(mSocketToProcess)
                && socketInfo.equals(mSocketToProcess)){
            TLog.d( "DIS_CON_ISSUE" ,TAG+" Connection established for: " + socketInfo);
            processNextConnection();
        }
    }

    /**
     * Stops one socket; the flag tells the service whether a leave-table action caused it. Does
     * nothing while unbound.
     */
    public void stopSocketConnection(String socketInfo, boolean isLeaveTableInProgress){
        //check service bound or not
        if(mIsServiceBound){
            //check service is not null
            if(mMultiSocketService != null){
                mMultiSocketService.stopConnection(socketInfo, isLeaveTableInProgress);
            }
        }
    }

    /**
     * Stops the socket that reported the error first, then shows a simple message dialog on the
     * currently visible activity; mMultiSocketService must already be set.
     */
    public void showGenericDialog(String message, String socketInfo) {
        mMultiSocketService.stopConnection(socketInfo, false);
        final Dialog dialog = new Dialog(RummyLifecycleManager.getCurrentVisibleActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic);
        TextView tvMessage = dialog.findViewById(R.id.dialog_msg_tv);
        tvMessage.setText(message);
        Button ok_btn = dialog.findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView popUpCloseBtn = dialog.findViewById(R.id.popUpCloseBtn);
        popUpCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A failure to show, for example when the activity is finishing, is swallowed, so no
        // dialog appears and nothing else happens.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * The socket is stopped even when no dialog is shown.
     */
    protected void showEngineMaintenancePopup(String socketInfo, Activity activity) {
        mMultiSocketService.stopConnection(socketInfo, false);

        // The preference acts as a guard so maintenance errors from several sockets show a single
        // alert until it is dismissed.
        if (!RummyPrefManager.getBool(getContext(), "IS_ENGINE_ERROR_ALERT_VISIBLE", false)) {
            // The icon is looked up by resource name; getIdentifier returns 0 when no such
            // drawable exists.
            int iconId = activity.getResources().getIdentifier("ic_maintenance", "drawable", activity.getPackageName());
            showCommonErrorDialog(ErrorCodes.ENGINE_SET_FOR_MAINTANANCE, "", iconId, "Maintenance Alert", activity.getString(R.string.engine_maintenance), "OK");
        }
    }

    /**
     * Shows a non-cancellable alert on the visible activity and sets IS_ENGINE_ERROR_ALERT_VISIBLE
     * while it is open.
     */
    public void showCommonErrorDialog(int errorCode,
                                      String url,
                                      int drawableId,
                                      String title,
                                      String message,
                                      String btnText) {
        final Dialog dialog = new Dialog(RummyLifecycleManager.getCurrentVisibleActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic_lobby);

        TextView tv_header = dialog.findViewById(R.id.titleHead);
        ImageView mClose = dialog.findViewById(R.id.popUpCloseBtn);
        TextView heading = dialog.findViewById(R.id.title);
        ImageView imageView = dialog.findViewById(R.id.headIv);
        Button update = dialog.findViewById(R.id.update_btn);
        TextView no = dialog.findViewById(R.id.no_btn);
        no.setVisibility(View.GONE);

        // Non-cancellable so the dialog can be closed only through its two buttons, which are also
        // what reset the visibility preference.
        dialog.setCancelable(false);

        Glide.with(getContext()).load(drawableId).into(imageView);
        tv_header.setText(title);
        heading.setText(message);
        update.setText(btnText);
        update.setOnClickListener(v -> {
            RummyPrefManager.saveBool(getContext(), "IS_ENGINE_ERROR_ALERT_VISIBLE", false);
            dialog.dismiss();
        });

        mClose.setOnClickListener(v -> {
            RummyPrefManager.saveBool(getContext(), "IS_ENGINE_ERROR_ALERT_VISIBLE", false);
            dialog.dismiss();
        });
        dialog.show();
        // Set after show; inItsingleton and a successful engine login also reset it.
        RummyPrefManager.saveBool(getContext(), "IS_ENGINE_ERROR_ALERT_VISIBLE", true);
    }

    /**
     * Set when a reconnection pass drains its queue and consumed by checkIamBack.
     */
    private boolean allConnectionProccessed = false;
    /**
     * Starts a reconnection pass from the server's list of active game sockets. callingEntity must
     * not be null; it is compared here and again in processNextConnection when the pass ends.
     */
    public void getActiveGameRoomsInfo(String callingEntity){
        // Reset first so processGameRoomConnections always starts a new pass, even if an earlier
        // one was still waiting on a socket.
        isProcessingConnections = false;
        this.mEntityCallingActiveGameroomInfo = callingEntity;
        TLog.d("DIS_CON_ISSUE", TAG +" callingEntity = "+callingEntity);
        ApiService.getActiveGameRooms(getContext(), new ApiService.ActiveGameRoomsCallback() {
            @Override
            public void onSuccess(List<String> game_info) {
                // When the game room asks, joined tables, buffered events and table details are
                // cleared so the pass rebuilds them from the server.
                if (callingEntity.equalsIgnoreCase("TableActivityRummy")) {
                    clearJoinedTablesIds();
                }

                // An empty list finishes at once with the same outcome as a drained queue, except
                // that the game room is never opened.
                if (game_info.size() > 0) {
                    TLog.d(TAG, "active gameroom size is " + game_info.size());
                    processGameRoomConnections(game_info);
                } else {
                    if (callingEntity.equalsIgnoreCase("LobbyDataService")) {
                        BalanceRepository.getInstance().setActiveGameRoomProcessing(true);
                    } else {
                        EventBus.getDefault().post(new SocketEventData("", "RECONNECTION_SUCCESS"));
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure only the lobby service is released; other callers receive no event.
                if (callingEntity.equalsIgnoreCase("LobbyDataService")) {
                    BalanceRepository.getInstance().setActiveGameRoomProcessing(true);
                }
                TLog.d(TAG, "getActiveGameRoomsInfo onFailure " +errorMessage);
            }
        });
    }

    /**
     * Opens the game room in I-am-back mode; NEW_TASK is needed to start from the application
     * context.
     */
    public void navigateToGameRoom(){
        Intent tabIntent = new Intent(getContext(), TableActivityRummy.class);
        tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        tabIntent.putExtra( "iamBack", true);
        getContext().startActivity(tabIntent);
    }

    /**
     * Sets the socket-disconnection flag, starts the host app's home screen in a cleared task,
     * then broadcasts CLOSE_ACTIVITIES.
     */
    public void navigateToLobby() {
        RummyUtils.isFromSocketDisconnection = true;

        // The home screen is resolved through an implicit action built from the main application
        // id: an id of "x.y" gives the action "x.y.homeactivity".
        String lobbyClassNameToRun = RummyUtils.MAIN_APPLICATION_ID + ".homeactivity";
        Intent lobbyIntent = new Intent(lobbyClassNameToRun);
        lobbyIntent.putExtra("isIamBack", false);
        launchNewActivity(lobbyIntent, true);

        Intent closeTablesIntent = new Intent( "CLOSE_ACTIVITIES");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(closeTablesIntent);
    }

    /**
     * Compares the class name with every running service the ActivityManager reports.
     */
    private boolean checkServiceIsRunning(String serviceName) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the first joined table with the same tournament id, using case-sensitive equals; if
     * none matches the list is unchanged, and every entry checked needs a non-null tournament id.
     */
    public void updateJoinedTableWithTournamentID(JoinedTable updatedTable) {
        // Iterate through the list of JoinedTable objects
        for (int i = 0; i < joinedTableIds.size(); i++) {
            JoinedTable currentTable = joinedTableIds.get(i);

            // Check if the tourney_id matches the tourney_id of the updated table
            if (currentTable.getTourneyId().equals(updatedTable.getTourneyId()) ) {
                // Update the JoinedTable object with the updated one
                joinedTableIds.set(i, updatedTable);
                break;  // Exit the loop since we found and updated the table
            }
        }
    }

    /**
     * Replaces the first joined table whose id equals old_tabel_id exactly, case-sensitive unlike
     * the other table id lookups; with no match the list is unchanged.
     */
    public void updateJoinedTableWithOldtableID(JoinedTable updatedTable, String old_tabel_id) {
        // Iterate through the list of JoinedTable objects

        for (int i = 0; i < joinedTableIds.size(); i++) {
            JoinedTable currentTable = joinedTableIds.get(i);

            // Check if the table id matches the given old table id
            if (currentTable.getTabelId().equals(old_tabel_id)) {
                // Update the JoinedTable object with the updated one
                joinedTableIds.set(i, updatedTable);
                break;  // Exit the loop since we found and updated the table

            }
        }
    }
}
