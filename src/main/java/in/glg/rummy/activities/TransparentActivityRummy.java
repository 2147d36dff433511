/*
 * Shows a transparent screen while the game sockets reconnect, then sends the user back to the
 * home screen or a game table. Creation clears the meld request, joined table ids, event list and
 * the user's back-table list, then subscribes to EventBus. onStart runs startGameEngine: with no
 * network it retries after 2 seconds, and with network it requests active game rooms and checks
 * the sockets 3 seconds later. A RECONNECTION_SUCCESS SocketEventData launches the home screen by
 * intent action and closes other screens by local broadcast. If joined table ids exist by then, it
 * also opens TableActivityRummy. onStop cancels pending retries and onDestroy unsubscribes.
 */
package in.glg.rummy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.glg.TR_LIB.R;

import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.connection.SocketEventData;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransparentActivityRummy extends RummyBaseActivity {

    private static final String TAG = "TransparentActivityRummy";
    /**
     * Non-null only while a 2-second retry is queued; resetNetworkHandler sets it back to null so
     * each setNetworkConnectionTimer starts from an empty queue.
     */
    private Handler mNetworkHandler;
    /**
     * Replaced on each pass through startGameEngine that finds the network up; onStop cancels only
     * the latest instance.
     */
    private CountDownTimer mReconnectTimer;
    private RummyApplication mRummyApp;

    @Override
    protected int getToolbarResource() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * initialization unit
     */
    private void init() {
        mRummyApp = RummyApplication.getInstance();

        /**
         * To Clear data from the List of joined game rooms active so far
         */

        RummyUtils.setMeldRequest(null);
        // Because the ids are cleared here, the table-screen branch in onMessageEvent runs only if
        // ids are added again after this screen opens.
        mRummyApp.clearJoinedTablesIds();
        mRummyApp.getEventList().clear();

        // Both checks are needed because the user data or its back-table list may be missing; the
        // list is cleared only when both exist.
        if(mRummyApp.getUserData() != null &&  mRummyApp.getUserData().getIamBacktables() != null){
            mRummyApp.getUserData().getIamBacktables().clear();
        }


        registerEventBus();

    }

    /**
     * Requests the active game rooms info from the application
     */
    protected void getActiveGameRoomsInfo() {
        RummyApplication.getInstance().getActiveGameRoomsInfo("TransparentActivityRummy");
    }

    private void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * To reset the network connection check handler
     */
    private void resetNetworkHandler() {
        if (mNetworkHandler != null) {
            mNetworkHandler.removeCallbacks(null);
            // Passing null removes every queued callback and message, so a queued startGameEngine
            // will not run after a reset.
            mNetworkHandler.removeCallbacksAndMessages(null);
            mNetworkHandler = null;
        }
    }

    /**
     * To set the network connection check handler
     */
    private void setNetworkConnectionTimer() {
        resetNetworkHandler();
        mNetworkHandler = new Handler();
        mNetworkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startGameEngine();
            }
        }, 2000);
    }

    /**
     * initial call to start the game from start
     */
    private void startGameEngine() {
            TLog.d("DIS_CON_ISSUE", TAG + "startGameEngine() called");

        // Trace: offline, wait 2 seconds and check again; online, request rooms, then after 3
        // seconds check the sockets; with none connected the whole pass repeats, so each retry
        // sends the rooms request again.
        if (RummyUtils.isNetworkAvailable(this)) {
                TLog.d("DIS_CON_ISSUE", TAG + " isNetworkAvailable true");
            resetNetworkHandler();

            getActiveGameRoomsInfo();

            // Once rooms are requested, this waits 3 seconds and then checks the sockets; if none
            // is connected it runs the whole check again, so it keeps retrying until a socket
            // connects, or until the screen stops.
            mReconnectTimer = new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                        TLog.d("DIS_CON_ISSUE", TAG + " onFinish 3 sec");

                    // The socket check is the only exit from the retry loop apart from onStop.
                    boolean isAnySocketConnected = mRummyApp.checkIfAnySocketIsConnected();

                    if (isAnySocketConnected) {
                            TLog.d("DIS_CON_ISSUE", TAG + " isAnySocketConnected true");

                        this.cancel();
                    } else {
                        startGameEngine();
                    }
                }
            }.start();

        } else {
                TLog.d("DIS_CON_ISSUE", TAG + " isNetworkAvailable false");
            setNetworkConnectionTimer();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
     * Event Bus
     * Called when any message pass on callback
     */
    @Subscribe
    public void onMessageEvent(SocketEventData socket_event_data) {
        if (socket_event_data.getSocket_event().equalsIgnoreCase("DISCONNECTED")) {

        } else if (socket_event_data.getSocket_event().equalsIgnoreCase("RECONNECTION_SUCCESS")) {

            RummyUtils.NEED_NOT_SHOW_IAM_BACK_INSIDE_GAME_FOR_TOURNAMENT_ADDITION = false;
            resetNetworkHandler();
            TLog.d("DIS_CON_ISSUE", TAG + " RECONNECTION_SUCCESS ");

            // True only when user data exists and its table id is non-empty; a null or "" id gives
            // false.
            boolean isIamBack = false;
            if(mRummyApp.getUserData() != null){
                String tabID = mRummyApp.getUserData().getTableId();
                if(tabID != null && tabID.length() > 0){
                    isIamBack = true;
                }
            }

            // The home intent goes out first, then the connection notice is sent, then the table
            // screen may be started on top of home.
            gotoMain(isIamBack);
            mRummyApp.sendConnectionDuringGame("", "");

            // With at least one joined table id, TableActivityRummy is started with iamBack set to
            // true; otherwise this screen simply closes.
            if(RummyApplication.getInstance().getJoinedTableIds().size()>0){
                TLog.d("DIS_CON_ISSUE", TAG + " getJoinedTableIds = " + RummyApplication.getInstance().getJoinedTableIds().size());
                Intent toTable = new Intent(this, TableActivityRummy.class);
                toTable.putExtra("iamBack", true);
                startActivity(toTable);
                finish();
            }else{
                TLog.d("DIS_CON_ISSUE", TAG + " 183 finish");
                finish();
            }
        }
    }

    private void gotoMain(boolean isIamBack){
        RummyUtils.isFromSocketDisconnection = true;
        // The target is resolved by an action string built from the main application id, not by a
        // class reference.
        String action = RummyUtils.MAIN_APPLICATION_ID + ".homeactivity";

        Intent startIntent = new Intent(action);
        startIntent.putExtra("isIamBack", isIamBack);
        // REORDER_TO_FRONT brings an existing instance of the home activity forward instead of
        // stacking a new one.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        launchNewActivity(startIntent, false);

        // The broadcast goes only to receivers registered with LocalBroadcastManager in this
        // process.
        LocalBroadcastManager.getInstance(TransparentActivityRummy.this).sendBroadcast(new Intent("CLOSE_ACTIVITIES"));
        TLog.d("DIS_CON_ISSUE", TAG + " CLOSE_ACTIVITIES finish");
        finish();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The loop is started here rather than in onCreate so it pairs with the cancellation in
        // onStop and restarts each time the screen returns.
        startGameEngine();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A pending 2-second retry and the 3-second check are dropped while the screen is
        // stopped; onStart begins the loop again.
        resetNetworkHandler();
        // The timer stays null until a pass through startGameEngine finds the network available.
        if (mReconnectTimer != null) {
            mReconnectTimer.cancel();
        }
    }

}
