/*
 * Keeps one SocketConnection per "host:port" key in a concurrent map and forwards every report
 * those connections make to one callback. A client binds, gets the service from
 * MSSBinder.getService, sets the callback and then starts sockets by address. The active and
 * connected checks read the map: startSocketConnection adds an entry, while stopConnection and
 * removeSocketFromMap drop entries.
 */
package in.glg.rummy.connection;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import in.glg.rummy.utils.TLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bound service holding one SocketConnection per engine "host:port". Every connection reports to
 * this service, which passes the reports on to the callback set with setmSocketCallback.
 */
public class MultiSocketService extends Service implements SocketDataCallback {

    private static final String TAG = MultiSocketService.class.getSimpleName();

    private final IBinder mBinder = new MSSBinder();
    private final Map<String, SocketConnection> mEngineSocketMap = new ConcurrentHashMap<>();
    private SocketDataCallback mSocketCallback;

    public class MSSBinder extends Binder {
        public MultiSocketService getService() {
            return MultiSocketService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setmSocketCallback(SocketDataCallback socketCallback) {
        mSocketCallback = socketCallback;
    }

    public Map<String, SocketConnection> getmEngineSocketMap() {
        return mEngineSocketMap;
    }

    /**
     * Replaces any earlier connection to the same socket, which is closed first.
     */
    public void startSocketConnection(String socketInfo) {
        int colon = socketInfo.lastIndexOf(':');
        // Removing the old connection before closing it means no later lookup reaches it. Closing
        // it with true keeps that close from reporting a disconnection for an address that is
        // about to be reused.
        SocketConnection old = mEngineSocketMap.remove(socketInfo);
        if (old != null) {
            old.closeCurrentSocket(true);
        }
        SocketConnection connection = new SocketConnection(this, socketInfo.substring(0, colon), socketInfo.substring(colon + 1), this);
        mEngineSocketMap.put(socketInfo, connection);
        TLog.d(TAG, "startSocketConnection " + socketInfo);
        // Started only once it is in the map, so isSocketAlreadyActive already answers true while
        // it connects.
        connection.start();
    }

    public boolean isSocketAlreadyActive(String socketInfo) {
        return mEngineSocketMap.containsKey(socketInfo);
    }

    public void removeSocketFromMap(String socketInfo) {
        mEngineSocketMap.remove(socketInfo);
    }

    public boolean isCurrentSocketConnected(String socketInfo) {
        SocketConnection connection = mEngineSocketMap.get(socketInfo);
        // An address with no entry counts as not connected.
        return connection != null && connection.isCurrentSocketConnected();
    }

    public boolean checkIfAnySocketIsConnected() {
        // Stops at the first connected socket; an empty map gives false.
        for (SocketConnection connection : mEngineSocketMap.values()) {
            if (connection.isCurrentSocketConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the socket. Each close reports onSocketDisconnected, which removes the socket from
     * the map; a close for leaving a table reports nothing, so it is removed here.
     */
    public void stopConnection(String socketInfo, boolean isLeaveTableInProgress) {
        SocketConnection connection = mEngineSocketMap.get(socketInfo);
        if (connection != null) {
            connection.closeCurrentSocket(isLeaveTableInProgress);
            if (isLeaveTableInProgress) {
                mEngineSocketMap.remove(socketInfo);
            }
        }
    }

    public void disconnectAllActiveSockets() {
        // Passes false, so each close reports a disconnection; the concurrent map's key set lets
        // entries be removed during this loop without an exception.
        for (String socketInfo : mEngineSocketMap.keySet()) {
            stopConnection(socketInfo, false);
        }
    }

    @Override
    public void onSocketResponse(String socketInfo, Object response) {
        // Every relay checks for a callback first, so a report that arrives before
        // setmSocketCallback is dropped rather than failing.
        if (mSocketCallback != null) {
            mSocketCallback.onSocketResponse(socketInfo, response);
        }
    }

    @Override
    public void onSocketConnectedSuccessfully(String socketInfo) {
        if (mSocketCallback != null) {
            mSocketCallback.onSocketConnectedSuccessfully(socketInfo);
        }
    }

    @Override
    public void onSocketDisconnected(String socketInfo, String message) {
        if (mSocketCallback != null) {
            mSocketCallback.onSocketDisconnected(socketInfo, message);
        }
    }

    @Override
    public void onOtherLoginDetected(String socketInfo) {
        if (mSocketCallback != null) {
            mSocketCallback.onOtherLoginDetected(socketInfo);
        }
    }
}
