package in.glg.rummy.connection;

/**
 * An engine event or request posted on EventBus, with the socket "host:port" it came from.
 */
public class SocketResponseData {

    private final String socket_info;
    private final Object socket_response;

    public SocketResponseData(String socketInfo, Object response) {
        this.socket_info = socketInfo;
        this.socket_response = response;
    }

    public String getSocket_info() {
        return socket_info;
    }

    public Object getSocket_response() {
        return socket_response;
    }
}
