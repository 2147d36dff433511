package in.glg.rummy.connection;

/**
 * What an engine connection reports. socketInfo is the connection's "host:port".
 */
public interface SocketDataCallback {

    void onSocketResponse(String socketInfo, Object response);

    void onSocketConnectedSuccessfully(String socketInfo);

    void onSocketDisconnected(String socketInfo, String message);

    void onOtherLoginDetected(String socketInfo);
}
