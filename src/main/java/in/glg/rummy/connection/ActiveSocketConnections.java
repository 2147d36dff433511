package in.glg.rummy.connection;

/**
 * An engine socket "host:port" recorded as active, and whether it is connected.
 */
public class ActiveSocketConnections {

    private final String socketInfo;
    private final boolean isConnected;

    public ActiveSocketConnections(String socketInfo, boolean isConnected) {
        this.socketInfo = socketInfo;
        this.isConnected = isConnected;
    }
}
