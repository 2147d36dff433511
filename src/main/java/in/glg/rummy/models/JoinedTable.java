/*
 * A plain holder filled through its setters with no checks, so each field stays null, or false for
 * isPrivate, until it is set.
 */
package in.glg.rummy.models;

/**
 * A table the player has joined, with the engine socket ("host:port") it is played on.
 */
public class JoinedTable {

    /**
     * The spelling tabelId runs through the field, getter and setter alike.
     */
    private String tabelId;
    private boolean isPrivate;
    private String club_name;
    /**
     * Text of the form "host:port", the same form as the keys of RummyUtils.pingMap and
     * responseMap that hold a socket's heartbeat state.
     */
    private String gameSocketInfo;
    private String tourneyId;

    public String getTabelId() {
        return tabelId;
    }

    public void setTabelId(String tabelId) {
        this.tabelId = tabelId;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getClub_name() {
        return club_name;
    }

    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public String getGameSocketInfo() {
        return gameSocketInfo;
    }

    public void setGameSocketInfo(String gameSocketInfo) {
        this.gameSocketInfo = gameSocketInfo;
    }

    public String getTourneyId() {
        return tourneyId;
    }

    public void setTourneyId(String tourneyId) {
        this.tourneyId = tourneyId;
    }
}
