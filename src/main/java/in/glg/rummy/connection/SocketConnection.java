/*
 * Keeps one TCP connection to a game engine at a host and port, splits its NUL-terminated XML
 * messages and routes them to listeners and to a SocketDataCallback. Starting the thread connects
 * through AsyncServer. The first complete "<authreq" message triggers loginWithEngine, and a
 * successful or code-406 login reply starts a heartbeat runnable and reports the connection on the
 * main looper. Later batches are split into replies, events and engine requests for their
 * listeners. The heartbeat pings on each interval and, after too many ticks without data, sends an
 * inactive event and tears the connection down.
 */
package in.glg.rummy.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.CommonMethods.StaticValues;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.activities.RummyBaseActivity;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.CardDiscard;
import in.glg.rummy.api.requests.LoginRequest;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.fragments.TablesFragment;
import in.glg.rummy.models.AuthReq;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.net.InetSocketAddress;
import java.util.List;

/**
 * Extends Thread only so that run can start the connect. AsyncServer.connectSocket schedules the
 * connect and returns, so the thread ends quickly. Every later step runs in AsyncServer callbacks,
 * in spawned writer threads or on the heartbeat handler.
 */
public class SocketConnection extends Thread {

    private final String TAG = SocketConnection.class.getSimpleName();
    /**
     * Static, so every connection shares it. Each closed callback that has an exception stores
     * that message here, and both disconnect reports pass on whatever was stored last, which may
     * come from another instance.
     */
    public static String SOCKET_DISCONNECTED_MESSAGE = "";

    private SocketTimedOutRunnable mSocketTimeOutRunable;
    /**
     * Stops startSocketTimedOutTimer from posting the heartbeat twice; killRunnable,
     * disableSocketTimedOutHeartBeat and a killed run clear it.
     */
    private boolean mIsRunnableRunning;
    /**
     * Becomes true only when the engine's authreq arrives, not on TCP connect. The closed callback
     * and closeCurrentSocket clear it, and the heartbeat checks it before declaring the user
     * inactive.
     */
    private boolean mIsSocketConnected;
    /**
     * Set when a chunk ends with NUL, meaning the buffer holds only whole messages; the data
     * callback clears it before delivering.
     */
    private boolean mIsDataReadyToDeliver;
    /**
     * Set by an OTHER_LOGIN event so the closed callback reports onOtherLoginDetected instead of a
     * disconnect; that callback resets it.
     */
    private boolean mIsOtherLogin;
    /**
     * Set on every closeCurrentSocket call; while it is true the closed callback skips
     * onSocketDisconnected.
     */
    private boolean mIsDisconnectionDueToLeaveTable;
    /**
     * Gates the heartbeat: while it is false a tick does nothing and does not repost itself. It is
     * set on authreq and cleared on close.
     */
    private boolean mIsHavingAuthRequest;
    private Context mContext;
    /**
     * Set by sendRequestToEngine from the most recent request whose text contains
     * "autoplaystatus"; replies containing that word are sent here.
     */
    private OnResponseListener mAutoPlayStatusListener;
    /**
     * Listener of the most recent other request that was sent with a listener. Each such send
     * replaces it, so all other replies reach whichever listener was registered last.
     */
    private OnResponseListener mCustomResponseListener;
    /**
     * Collects decoded chunks until one ends with NUL; it is cleared after each delivered or
     * failed batch.
     */
    private String mEngineResponse;
    private AsyncSocket mCurrentSocket;
    private SocketDataCallback mSocketCallback;
    /**
     * Null until an authreq parses. While it is null, each complete batch starting with "<authreq"
     * is treated as the handshake.
     */
    private AuthReq mAuthReq;
    /**
     * The "host:port" key passed with every SocketDataCallback call and used to look up this
     * connection in RummyUtils.pingMap, RummyUtils.responseMap and the joined tables.
     */
    private String mIpInfo;
    private String mIpAddress;
    private String mPortNumber;
    /**
     * True from sending the login until a successful or 406 reply; while it is true the heartbeat
     * never declares the user inactive.
     */
    private boolean mIsLoginInProgress;
    /**
     * Created by the first startSocketTimedOutTimer call and bound to the looper of the thread
     * that made that call.
     */
    private Handler mSocketTimedOutHeartBeatHandler;
    /**
     * Per-instance UUID, used only in log lines to tell connections apart.
     */
    String uniqueId = "";
    /**
     * Non-null means data arrived since the last heartbeat tick. The data callback fills it only
     * while RummyUtils.responseMap maps mIpInfo to true, and the heartbeat consumes it by setting
     * it back to null.
     */
    private String PING_RESPONSE = null;

    /**
     * Only stores settings; nothing connects until the thread is started. mIpInfo joins host and
     * port, so host H with port "9000" gives "H:9000".
     */
    public SocketConnection(Context _context, String ip_address, String port, SocketDataCallback _socketCallback) {
        mSocketTimeOutRunable = null;
        mEngineResponse = "";
        mIsRunnableRunning = false;
        mIsSocketConnected = false;
        mIsDataReadyToDeliver = false;
        mIsOtherLogin = false;
        mIsDisconnectionDueToLeaveTable = false;
        mIsHavingAuthRequest = false;
        mCurrentSocket = null;
        mIsLoginInProgress = false;
        mContext = _context;
        mIpAddress = ip_address;
        mPortNumber = port;
        mIpInfo = mIpAddress + ":" + mPortNumber;
        TLog.d(TAG, "mIpInfo = " + mIpInfo);
        mSocketCallback = _socketCallback;
        uniqueId = RummyUtils.generateUuid();

    }

    /**
     * Passes each event message it is given on to the socket callback as an Event, tagged with
     * mIpInfo; null objects are dropped.
     */
    private OnResponseListener mEventListener = new OnResponseListener(Event.class) {
        @Override
        public void onResponse(Object _eventResponseObject) {
            if (mSocketCallback != null && _eventResponseObject != null) {
                TLog.d("TestEvent", "mSocketCallback onSocketResponse : " + _eventResponseObject);
                mSocketCallback.onSocketResponse(mIpInfo, (Event) _eventResponseObject);
            }
        }
    };

    /**
     * Works like mEventListener, but for engine-initiated requests, which it casts to
     * EngineRequest.
     */
    private OnResponseListener mRequestListener = new OnResponseListener(EngineRequest.class) {
        @Override
        public void onResponse(Object _requestResponseObject) {
            if (mSocketCallback != null && _requestResponseObject != null) {
                mSocketCallback.onSocketResponse(mIpInfo, (EngineRequest) _requestResponseObject);
            }
        }
    };

    /**
     * Registered by loginWithEngine as the reply listener for the login request.
     */
    private OnResponseListener mLoginListener = new OnResponseListener(LoginResponse.class) {
        @Override
        public void onResponse(Object _loginResponseObject) {

            if (mSocketCallback != null && _loginResponseObject != null) {
                LoginResponse loginResponse = (LoginResponse) _loginResponseObject;
                if (loginResponse != null) {

                    // Code 406 counts as success. In both cases the in-progress flag is cleared,
                    // the heartbeat starts and onSocketConnectedSuccessfully is posted to the main
                    // looper.
                    if (loginResponse.isSuccessful() || loginResponse.getCode().equalsIgnoreCase("406")) {

                        mIsLoginInProgress = false;
                        TLog.d("TOURNEY_ISSUE", TAG + " successful login - start ping pong");
                        startSocketTimedOutTimer();
                        if (mSocketCallback != null) {
                            new android.os.Handler(Looper.getMainLooper())
                                    .post(new Runnable() {
                                        @Override
                                        public void run() {
                                            TLog.d("TOURNEY_ISSUE", TAG + " onSocketConnectedSuccessfully " + mIpInfo);
                                            mSocketCallback.onSocketConnectedSuccessfully(mIpInfo);
                                        }
                                    });
                        }

                    }
                    // Every login reply, failed ones included, is also forwarded as a normal
                    // response.
                    TLog.d("TOURNEY_ISSUE", TAG + " onSocketResponse " + mIpInfo);
                    mSocketCallback.onSocketResponse(mIpInfo, loginResponse);
                }
            }
        }


    };


    /**
     * Returns the same value as isCurrentSocketConnected.
     */
    public boolean ismIsSocketConnected() {
        return mIsSocketConnected;
    }

    /**
     * Thread entry point; see setUpConnection.
     */
    public void run() {
        setUpConnection();
    }

    private void setUpConnection() {
        TLog.d("TOURNEY_ISSUE", TAG + " setUpConnection " + mPortNumber);
        // Integer.parseInt throws NumberFormatException for a non-numeric port, before any connect
        // is attempted.
        InetSocketAddress socketAddress = new InetSocketAddress(mIpAddress, Integer.parseInt(mPortNumber));
        // The lambda parameter shadows the field of the same name, so the next line copies it into
        // the field even when the connect failed.
        AsyncServer.getDefault().connectSocket(socketAddress, (e, mCurrentSocket) -> {

            this.mCurrentSocket = mCurrentSocket;
            if (e != null) {

                TLog.d(TAG, "setupconnection - closeCurrentSocket " + mPortNumber + " " + e);
                TLog.d("TOURNEY_ISSUE", TAG + " 138 setupconnection - closeCurrentSocket " + e);
                // Closes any socket handed over with the error. No callbacks are installed yet, so
                // the failure is reported directly below on the main looper rather than through
                // the closed callback.
                closeCurrentSocket(false);

                new android.os.Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                mSocketCallback.onSocketDisconnected(mIpInfo, SOCKET_DISCONNECTED_MESSAGE);
                            }
                        });
                return;
            }


            // Reached only when e is null, so the callbacks are installed on a connected socket.
            handleConnectionResponses(e);

        });

    }

    /**
     * Installs the data, closed and end callbacks on mCurrentSocket, which must already hold the
     * connected socket.
     */
    private void handleConnectionResponses(Exception exception) {

        if (exception != null) {
            TLog.d("TOURNEY_ISSUE", TAG + " handleConnectionResponses exception " + exception);
            throw new RuntimeException(exception);
        }

        // Splits the stream into messages. Chunks are appended to mEngineResponse, and only when a
        // chunk ends with NUL is the whole buffer split on NUL and dispatched. For the chunks
        // "<a>" and then "</a>\0<b/>\0", the first is held, the second completes the batch, and
        // "<a></a>" and "<b/>" are delivered together.
        mCurrentSocket.setDataCallback(new DataCallback() {
            public void onDataAvailable(DataEmitter emitter, ByteBufferList data) {

                byte allBytes[] = data.getAllByteArray();
                // Decodes with the platform default charset.
                String chunk = new String(allBytes, 0, allBytes.length);
                TLog.d(TAG, "chunk : " + chunk);
                // Only the end of this chunk is checked; a NUL inside it does not trigger
                // delivery.
                if (chunk.endsWith("\0")) {
                    mIsDataReadyToDeliver = true;
                }
                
                mEngineResponse = mEngineResponse + chunk;
                
                // Check if this is a PONG response
                if (mEngineResponse.contains("PONG")) {
                    // Extract msg_uuid from the response
                    String msgUuid;
                    try {
                        // The offset 10 is the length of msg_uuid=" so for msg_uuid="ab12"
                        // startIndex lands on a, endIndex on the closing quote, and substring
                        // gives ab12. Any exception leaves an empty id.
                        int startIndex = mEngineResponse.indexOf("msg_uuid=\"") + 10;
                        int endIndex = mEngineResponse.indexOf("\"", startIndex);
                        msgUuid = mEngineResponse.substring(startIndex, endIndex);
                    } catch (Exception e) {
                        TLog.e(TAG, "Error extracting msg_uuid: " + e.getMessage());
                        msgUuid = "";
                    }
                    
                    // Get current time with milliseconds
                    String currentTimeWithMs = getCurrentTimeWithMilliseconds();
                    
                    TLog.i(TAG, "Engine Response - PONG received -> Socket Connection: " + mPortNumber + " | Connection Id: " + uniqueId + 
                          " | currentTimeMillis: " + currentTimeWithMs +
                          " | msg_uuid: " + msgUuid);
                } else {
                    // Non-PONG responses log the accumulated response
                    TLog.i(TAG, "Engine Response - Socket Connection: " + mPortNumber + " | Connection Id: " + uniqueId + " | currentTimeMillis: " + getCurrentTimeWithMilliseconds() + "\n" + "Response : " + mEngineResponse);
                }

                try {

                    // Boolean.TRUE.equals treats a missing or null entry as false. Any chunk, not
                    // only a PONG, counts here as a heartbeat response.
                    if (RummyUtils.responseMap != null && Boolean.TRUE.equals(RummyUtils.responseMap.get(mIpInfo))) {
                        PING_RESPONSE = mEngineResponse;
                        TLog.e(TAG, "SETTING resposne for " + mIpInfo);
                    } else {
                        TLog.e(TAG, "NOT setting resposne for " + mIpInfo);
                    }

                    if (mIsDataReadyToDeliver) {

                        mIsDataReadyToDeliver = false;
                        TLog.d(TAG, "mIsDataReadyToDeliver = false");
                        // The first complete batch that begins with "<authreq" is the engine's
                        // handshake. trim also strips the trailing NUL, because it removes leading
                        // and trailing characters up to U+0020.
                        if (mAuthReq == null && mEngineResponse.startsWith("<authreq")) {

                            String authXml = mEngineResponse.trim();
                            mAuthReq = RummyUtils.getObject(authXml, AuthReq.class);
                            // Both flags are set even if parsing failed. Login is sent only for a
                            // parsed AuthReq, and a failed parse leaves mAuthReq null, so the next
                            // authreq is tried again.
                            mIsHavingAuthRequest = true;
                            mIsSocketConnected = true;
                            if (mAuthReq != null) {

                                loginWithEngine();
                                TablesFragment.alTrackList.add("engineconnect");
                                TablesFragment.alTrackList.add("internetconnect");
                            }
                        } else {

                            // split drops trailing empty strings, so "A\0B\0" yields exactly A and
                            // B.
                            String[] messages = mEngineResponse.split("\0");
                            if (messages != null) {
                                TLog.d(TAG, "mEngineResponse.split = " + messages.length);
                            }
                            for (int index = 0; index < messages.length; ++index) {
                                String message = messages[index];
                                if (!message.contains("PONG")) {
                                    TLog.d(TAG, "message = " + message);
                                }
                                message = message.replaceAll("\0", "");
                                if (!message.contains("PONG")) {
                                    TLog.d(TAG, "message after replaceAll = " + message);
                                }
                                // Dispatch goes by prefix; a message that starts with anything
                                // else, leading whitespace included, is dropped.
                                if (message.startsWith("<reply")) {

                                    // The word anywhere in the reply selects the autoplay
                                    // listener; with no listener registered the reply is dropped.
                                    if (message.contains("autoplaystatus")) {
                                        if (mAutoPlayStatusListener != null) {
                                            if (!message.contains("PONG")) {
                                                TLog.d(TAG, "mAutoPlayStatusListener : " + message);
                                            }
                                            TLog.d("TOURNEY_ISSUE", mIpInfo + " mAutoPlayStatusListener = " + mAutoPlayStatusListener.getClass());
                                            mAutoPlayStatusListener.sendMessage(mAutoPlayStatusListener.getResponseMessage(message));
                                        }
                                    } else {
                                        if (mCustomResponseListener != null) {
                                            if (!message.contains("PONG")) {
                                                TLog.d(TAG, "mCustomResponseListener : " + message);
                                            }
                                            TLog.d("TOURNEY_ISSUE", mIpInfo + " mCustomResponseListener = " + mCustomResponseListener.getClass());
                                            mCustomResponseListener.sendMessage(mCustomResponseListener.getResponseMessage(message));
                                        }
                                    }
                                } else if (message.startsWith("<event")) {

                                    // Parsed here only for bookkeeping; mEventListener receives
                                    // the raw message string.
                                    Event event = RummyUtils.getObject(message, Event.class);
                                    if (event != null) {
                                        if (event.getEventName() != null) {

                                            if (!event.getEventName().equalsIgnoreCase("gamesetting_update") && !event.getEventName().equalsIgnoreCase("HEART_BEAT") && !message.contains("PONG")) {
                                                TLog.d(TAG, "Event  : " + message);
                                            }
                                            // These event names, matched case-insensitively, are
                                            // also appended to the shared static
                                            // RummyUtils.tableDetailsList.
                                            if (event.getEventName().equalsIgnoreCase("get_table_details")) {
                                                RummyUtils.tableDetailsList.add(event);
                                            }
                                            if (event.getEventName().equalsIgnoreCase("players_rank")) {
                                                RummyUtils.tableDetailsList.add(event);
                                            }
                                            if (event.getEventName().equalsIgnoreCase("TOURNEY_BALANCE")) {
                                                RummyUtils.tableDetailsList.add(event);
                                            }
                                            // The event is still forwarded below; the flag only
                                            // changes how the coming socket close is reported.
                                            if (event.getEventName().equalsIgnoreCase("OTHER_LOGIN")) {
                                                TLog.d(TAG, "other login : event.getEventName() == OTHER_LOGIN");
                                                mIsOtherLogin = true;

                                            }

                                            if (event.getEventName().equalsIgnoreCase(StaticValues.BALANCE_UPDATE_CASH)) {
                                                RummyUtils.tableDetailsList.add(event);
                                            }
                                            if (event.getEventName().equalsIgnoreCase(StaticValues.BALANCE_UPDATE_FUN_CHIPS)) {
                                                RummyUtils.tableDetailsList.add(event);
                                            }
                                            if (event.getEventName().equalsIgnoreCase(StaticValues.BALANCE_UPDATE_LOYALTY)) {
                                                RummyUtils.tableDetailsList.add(event);
                                            }

                                            // Only logs when a show event arrives.
                                            try {
                                                if (event.getEventName().equalsIgnoreCase("show")) {
                                                    TLog.w(TAG, "SHOW EVENT CAUGHT");
                                                }
                                            } catch (Exception e) {
                                                TLog.d("TOURNEY_ISSUE",TAG + " 257 exception " + e.getMessage());
                                                TLog.e(TAG, "EXP: catching show request-->> " + e.toString());
                                                CommonMethods.logErrorForAll(TAG, e.getMessage(), "handleConnectionResponses 1");
                                            }
                                        }
                                        // PONG events, and events without a name, are consumed
                                        // here and never reach mEventListener.
                                        if (event.getEventName() != null && !event.getEventName().equalsIgnoreCase("PONG")) {

                                            TLog.d("TestEvent", "mEventListener.sendMessage : " + message);
                                            mEventListener.sendMessage(mEventListener.getResponseMessage(message));
                                        }
                                    }
                                } else if (message.startsWith("<request")) {

                                    TLog.d(TAG, "Request from engine : " + message);
                                    TLog.d(TAG, "Request from engine 2 : " + mEngineResponse);
                                    // The raw request is forwarded first, so a failure in the meld
                                    // check below cannot stop its delivery.
                                    mRequestListener.sendMessage(mRequestListener.getResponseMessage(message));
                                    try {
                                        // Meld commands are also stored through
                                        // RummyUtils.setMeldRequest. A failed parse or a missing
                                        // command is caught here, so the rest of the batch is
                                        // still handled.
                                        EngineRequest msg = RummyUtils.getObject(message, EngineRequest.class);
                                        if (msg.getCommand().equalsIgnoreCase("meld")) {
                                            RummyUtils.setMeldRequest(msg);
                                        }
                                    } catch (Exception e) {
                                        TLog.d("TOURNEY_ISSUE", TAG + "277 onDataAvailable exception " + e.getMessage());
                                        CommonMethods.logErrorForAll(TAG, e.getMessage(), "handleConnectionResponses 2");
                                    }
                                }
                            }
                        }
                        // The buffer is cleared only after a complete batch has been delivered (or
                        // has failed, below), so a partial message survives until its terminating
                        // chunk arrives.
                        mEngineResponse = "";
                    }
                    // Returns the chunk's buffers to AndroidAsync's pool. It runs for every chunk
                    // that reaches this point without an exception, whether or not the batch is
                    // complete.
                    data.recycle();
                } catch (Exception e) {
                    // A failed batch is dropped, so it is not delivered again with the next one.
                    mEngineResponse = "";
                    TLog.d("TOURNEY_ISSUE", TAG + "286 onDataAvailable exception " +  e.getMessage());
                    TLog.d(TAG, "handlingResponse : " + e.toString());
                }
            }
        });

        // On close, marks the user as needing authentication again, clears connection state and
        // stops the heartbeat, then posts exactly one report to the main looper:
        // onOtherLoginDetected after an OTHER_LOGIN event, otherwise onSocketDisconnected unless
        // the close came from leaving a table.
        mCurrentSocket.setClosedCallback(ex -> {

            if (ex != null) {
                SOCKET_DISCONNECTED_MESSAGE = ex.getMessage();
                TLog.d(TAG, "Socket closed = " + ex.toString());
            }
            TLog.d(TAG, "Socket closed");
            RummyApplication.userNeedsAuthentication = true;
            mIsHavingAuthRequest = false;
            mIsSocketConnected = false;

            TLog.d(TAG, "setClosedCallback - closeCurrentSocket " + mPortNumber + " | Connection Id: " + uniqueId);
            TLog.d("TOURNEY_ISSUE", TAG + " 288 setClosedCallback - closeCurrentSocket " + mPortNumber);
            disableSocketTimedOutHeartBeat();
            if (!mIsOtherLogin) {
                if (mSocketCallback != null) {
                    new android.os.Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    // Read when the posted runnable runs on the main thread, not
                                    // at the moment the socket closed.
                                    if (!mIsDisconnectionDueToLeaveTable) {
                                        mSocketCallback.onSocketDisconnected(mIpInfo, SOCKET_DISCONNECTED_MESSAGE);
                                    }

                                }
                            });

                }
            } else {
                // Reset so the next close is reported as an ordinary disconnection.
                mIsOtherLogin = false;
                TLog.d(TAG, "other login : handleConnectionResponses -- socket - onCompleted");
                if (mSocketCallback != null) {
                    new android.os.Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    mSocketCallback.onOtherLoginDetected(mIpInfo);

                                }
                            });

                }

            }


        });


        // Only logs; disconnect handling lives in the closed callback.
        mCurrentSocket.setEndCallback(new CompletedCallback() {
            public void onCompleted(Exception ex) {


                if (ex != null) {
                    TLog.d(TAG, " 334 setEndCallback exception " + ex.getMessage());
                }


                TLog.d(TAG, " Socket Ended");


            }
        });

    }

    /**
     * Logs in with the access token rather than credentials, so email, password and session are
     * placeholders. Each call makes a new request uuid, and the device id comes from
     * Settings.Secure.ANDROID_ID.
     */
    private void loginWithEngine() {

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmail("None");
        loginRequest.setPassword("None");
        loginRequest.setSessionId("None");
        loginRequest.setAccessToken(RummyUtils.ACCESS_TOKEN);
        loginRequest.setEnable_auto_rebuy("True");
        loginRequest.setDeviceType(RummyUtils.getCurrentDeviceType(mContext));
        loginRequest.setUuid(RummyUtils.generateUuid());
        loginRequest.setDeviceId(Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        loginRequest.setLatitude(RummyUtils.latitude);
        loginRequest.setLongitude(RummyUtils.longitude);
        loginRequest.setBuildVersion(RummyUtils.getVersionNumber(mContext));

        String loginReq = RummyUtils.getObjXMl(loginRequest);
        // Set before sending so the heartbeat cannot declare the user inactive while the login
        // reply is pending; mLoginListener clears it.
        mIsLoginInProgress = true;
        sendRequestToEngine(loginReq, mLoginListener);

    }

    /**
     * Pass true when leaving a table so the closed callback stays silent; false lets the
     * disconnect be reported. The connected flag is cleared even when there is no socket.
     */
    public void closeCurrentSocket(boolean disconnectDueToLeaveTable) {

        mIsDisconnectionDueToLeaveTable = disconnectDueToLeaveTable;

        TLog.d(TAG, "349 closeCurrentSocket " + mPortNumber + " | Connection Id: " + uniqueId);
        if (mCurrentSocket != null) {
            TLog.d(TAG, " mCurrentSocket " + mCurrentSocket.getServer().toString() + " closed");
            mCurrentSocket.close();
        }
        mIsSocketConnected = false;
    }

    public boolean isCurrentSocketConnected() {
        return mIsSocketConnected;
    }

    /**
     * Each call writes from a new thread. The text gets a NUL terminator, the same framing that
     * incoming messages use, and a non-null listener is stored for the next reply.
     */
    public void sendRequestToEngine(final String request, final OnResponseListener mResponseListener) {

        // Only logs; the write below runs whatever this check finds.
        if (mCurrentSocket != null && mCurrentSocket.isOpen()) {

            TLog.d(TAG, "sendRequestToEngine mCurrentSocket " + mCurrentSocket.getServer().toString() + " is Open ");

        }

        new Thread(() -> {

            String req = request + "\0";

            // Get table ID for this socket connection
            String currentTableId = getTableIdForSocket();
            
            // The login request carries the access token, so its body is not logged
            TLog.d(TAG, "Engine Request - Socket Connection: " + mPortNumber + " | Connection Id: " + uniqueId + 
                  " | currentTimeMillis: " + getCurrentTimeWithMilliseconds() + " | Table Id: " + currentTableId + " \nRequest : "
                  + (mResponseListener == mLoginListener ? "[login request]" : request) + ", " + uniqueId);

            // A null listener, as for pings and the inactive event, leaves both stored listeners
            // unchanged.
            if (mResponseListener != null) {
                if (req.contains("autoplaystatus")) {

                    mAutoPlayStatusListener = mResponseListener;

                } else {
                    mCustomResponseListener = mResponseListener;
                }
            }

            // An authrep takes its own write path, which also logs the global authentication flag;
            // the bytes written are the same as on the general path.
            if (req.contains("authrep")) {

                TLog.d(TAG, "User Needs Authentication: " + RummyApplication.userNeedsAuthentication);
                Util.writeAll(mCurrentSocket, req.getBytes(), new CompletedCallback() {
                    @Override
                    public void onCompleted(Exception ex) {

                        if (req.contains("authrep")) {
                            TLog.d(TAG, "AUTHREP onCompleted");
                        }


                        if (ex != null) {
                            TLog.d(TAG, "sendDataToEngine(): + " + ex.getLocalizedMessage());
                            throw new RuntimeException(ex);
                        }

                    }
                });

                return;
            }


            Util.writeAll(mCurrentSocket, req.getBytes(), new CompletedCallback() {

                @Override
                public void onCompleted(Exception ex) {
                    TLog.d(TAG, "writeAll to socket done " + uniqueId + ", socket = " + mIpInfo);
                    if (ex != null) {
                        TLog.d(TAG, "sendDataToEngine(): " + ex.getLocalizedMessage());
                        throw new RuntimeException(ex);
                    }
                }

            });
        }).start();
    }

    /**
     * Calling it again while the heartbeat runs does nothing. The first call creates the Handler
     * on the calling thread's looper, and the first tick runs at once rather than after an
     * interval.
     */
    public void startSocketTimedOutTimer() {
        TLog.d(TAG, "startSocketTimedOutTimer, mIsRunnableRunning = " + mIsRunnableRunning);
        if (mSocketTimedOutHeartBeatHandler == null) {
            mSocketTimedOutHeartBeatHandler = new Handler();
        }
        
        if (!mIsRunnableRunning) {
            if (mSocketTimeOutRunable == null) {
                mSocketTimeOutRunable = new SocketTimedOutRunnable();
            }
            // killMe is cleared so that a runnable stopped by disableSocketTimedOutHeartBeat can
            // be started again.
            mSocketTimeOutRunable.killMe = false;
            mIsRunnableRunning = true;
            TLog.d(TAG, "start  mSocketTimeOutRunable ");
            mSocketTimedOutHeartBeatHandler.post(mSocketTimeOutRunable);
        }
    }

    /**
     * Does nothing before the first start; once the handler exists, the runnable was created in
     * that same first call. It removes pending posts, and killMe makes any tick that still runs
     * return without reposting.
     */
    public void disableSocketTimedOutHeartBeat() {

        TLog.d("TOURNEY_ISSUE", TAG + "disableSocketTimedOutHeartBeat " + mPortNumber);
        if (mSocketTimedOutHeartBeatHandler != null) {
            mSocketTimeOutRunable.killRunnable();
            mIsRunnableRunning = false;
            mSocketTimedOutHeartBeatHandler.removeCallbacks(mSocketTimeOutRunable);
            TLog.d(TAG, "removeCallbacks");
        }
    }

    /**
     * Sends one PING event with a fresh msg_uuid and no listener, so the stored listeners stay
     * unchanged. It skips the ping only when RummyUtils.pingMap holds an explicit false for
     * mIpInfo; a missing or true entry still pings.
     */
    private void sendPing() {
        try {
            // Skip this socket when its entry in pingMap is false
            if (RummyUtils.pingMap != null && RummyUtils.pingMap.containsKey(mIpInfo)) {
                Boolean isActive = RummyUtils.pingMap.get(mIpInfo);
                if (isActive != null && !isActive) {
                    TLog.d(TAG, "  Returning for " + mPortNumber);
                    return;
                }
            }
        
            // Timestamp and unique message ID for tracking
            String currentTimeWithMs = getCurrentTimeWithMilliseconds();
            String uniqueMsgId = RummyUtils.generateUuid();
            
            // Get table ID for this socket connection
            String currentTableId = getTableIdForSocket();

            TLog.i(TAG, "PING sent -> Socket Connection: " + mPortNumber + " | Connection Id: " + uniqueId + 
                  " | currentTimeMillis: " + currentTimeWithMs + " | msg_uuid: " + uniqueMsgId);
            
            // The timestamp in the event is read separately from the logged time, so the two can
            // differ slightly.
            sendRequestToEngine(
                "<event event_name='PING' timestamp='" + System.currentTimeMillis() + "' msg_uuid='" + uniqueMsgId + "'></event>", 
                null
            );
        } catch (Exception e) {
            TLog.d("TOURNEY_ISSUE",TAG + "Failed to send ping: " + e.getMessage());
            TLog.e(TAG, "Failed to send ping: " + e.getMessage());
        }
    }
    
    /**
     * Gets the table ID associated with this socket connection
     */
    private String getTableIdForSocket() {
        // Returns the first joined table whose socket info matches mIpInfo case-insensitively, or
        // "" when none matches or the list is null; it is used only in log lines.
        List<JoinedTable> joinedTables = RummyApplication.getInstance().getJoinedTableIds();
        if (joinedTables != null) {
            for (JoinedTable table : joinedTables) {
                if (table.getGameSocketInfo() != null && 
                    table.getGameSocketInfo().equalsIgnoreCase(mIpInfo)) {
                    return table.getTabelId();
                }
            }
        }
        return "";
    }
    
    /**
     * Returns the current time with milliseconds as seconds with 3 decimal places
     * Format: SECONDS.MILLISECONDS with exactly 3 digits after decimal point
     * @return String current time in format "SSSS.mmm"
     */
    public static String getCurrentTimeWithMilliseconds() {
        // For 12005 ms this gives 12 seconds and 5 milliseconds, and %03d pads the result to
        // "12.005".
        long currentTimeMs = System.currentTimeMillis();
        long seconds = currentTimeMs / 1000;
        long milliseconds = currentTimeMs % 1000;
        return String.format("%d.%03d", seconds, milliseconds);
    }

    /**
     * The heartbeat loop. Each tick reposts itself on mSocketTimedOutHeartBeatHandler after
     * RummyUtils.NETWORK_DISCONNECTION_HANDLER_INTERVAL, and the loop stops when a tick returns
     * without reposting.
     */
    class SocketTimedOutRunnable implements Runnable {

        private boolean killMe = false;
        /**
         * Number of ticks in a row that found no response since the previous tick.
         */
        private int retryCount = 0;
        // Time of the last ping timer reset
        private long lastPingResetTime = 0;
        /**
         * Throttle for resetPingTimer; calls closer together than this are ignored.
         */
        private static final long MIN_RESET_INTERVAL = 1000; // 1 second
        
        /**
         * Zeroes the retry count so a restart begins fresh, and flags any tick still scheduled to
         * exit.
         */
        private void killRunnable() {
            retryCount = 0;
            killMe = true;
            mIsRunnableRunning = false;
        }

        @Override
        public void run() {
            TLog.d(TAG, "run()  killMe = " + killMe + ", mIsHavingAuthRequest = " + mIsHavingAuthRequest);
            if (killMe) {
                mIsRunnableRunning = false;
                return;
            }

            // Before the authreq or after a close, a tick ends here without reposting.
            if (mIsHavingAuthRequest) {

                // Data arrived since the last tick, so the miss count restarts and the next ping
                // goes out.
                if (PING_RESPONSE != null) {

                    PING_RESPONSE = null;
                    retryCount = 0;
                    sendPing();
                    mSocketTimedOutHeartBeatHandler.postDelayed(this, RummyUtils.NETWORK_DISCONNECTION_HANDLER_INTERVAL);

                } else {

                    // With the limit called N, silent ticks raise retryCount from 0 to N over N
                    // ticks, each sending a ping. Tick N+1 finds N and tears down, so N+1 silent
                    // ticks in a row end the session.
                    if (retryCount == RummyUtils.NETWORK_DISCONNECTED_RETRY_COUNT) {
                        retryCount = 0;

                        // No repost happens in this branch, so the loop ends here whether or not
                        // the teardown runs. A login in progress or an already closed socket skips
                        // the teardown.
                        if (!mIsLoginInProgress && isCurrentSocketConnected()) {
                            TLog.d(TAG, "calling inactive count " + retryCount);

                            // The inactive event is built with CardDiscard, using only its event
                            // name and uuid.
                            CardDiscard cardDiscard = new CardDiscard();
                            cardDiscard.setEventName("inactive");
                            cardDiscard.setUuid(RummyUtils.generateUuid());
                            String cardDiscardXml = RummyUtils.getObjXMl(cardDiscard);

                            sendRequestToEngine(cardDiscardXml, null);

                            TLog.d(TAG, "SocketTimedOutRunnable - closeCurrentSocket");
                            TLog.d("TOURNEY_ISSUE", TAG + " 440 SocketTimedOutRunnable - closeCurrentSocket ");
                            // false leaves the disconnect report enabled in the closed callback.
                            closeCurrentSocket(false);
                            RummyApplication.getInstance().sendDisconnectionEventForInactiveUseCase("", "", RummyUtils.INACTIVE, RummyBaseActivity.cache, RummyApplication.DISCONNECTIONTYPE.INACTIVE.toString());

                            disableSocketTimedOutHeartBeat();
                            RummyApplication.getInstance().stopEngineCommunication();
                        }

                    } else {
                        TLog.d(TAG, "PingPong plus plus retry count " + retryCount);
                        retryCount++;
                        
                        sendPing();
                        mSocketTimedOutHeartBeatHandler.postDelayed(this, RummyUtils.NETWORK_DISCONNECTION_HANDLER_INTERVAL);

                        TLog.d(TAG, "beat response calling inactive count 1");
                    }
                }
            }
        }

        /**
         * Ignored within MIN_RESET_INTERVAL of the last accepted call. An accepted call records
         * the time and clears killMe on mSocketTimeOutRunable without posting it.
         */
        public void resetPingTimer() {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastPingResetTime > MIN_RESET_INTERVAL) {
                lastPingResetTime = currentTime;
                TLog.d("PingPong", "Ping timer reset due to response");
                mSocketTimeOutRunable.killMe = false;
                mSocketTimeOutRunable.resetPingTimer();
            }
        }

    }
}
