package in.glg.rummy.connection;

/**
 * A connection state change posted on EventBus, such as "CONNECTION_SUCCESS" or "DISCONNECTED",
 * for the socket "host:port" (empty when it concerns no single socket).
 */
public class SocketEventData {

    private final String socket_info;
    private final String socket_event;

    public SocketEventData(String socketInfo, String socketEvent) {
        this.socket_info = socketInfo;
        this.socket_event = socketEvent;
    }

    public String getSocket_event() {
        return socket_event;
    }
}
