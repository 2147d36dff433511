package in.glg.rummy.lobbyNew;

/**
 * The lobby API's answer to a tournament registration or deregistration (Gson): the tournament
 * and its waitlist count. The view models add the outcome (code, data, and for a failure the
 * reason, days and amount) before posting it.
 */
public class TourneyRegistrationResponse {

    private String code;
    private String data;
    private String reason;
    private Integer days;
    private String amount;
    private String tournament_id;
    private int waitlist_players_count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTournament_id() {
        return tournament_id;
    }

    public int getWaitlist_players_count() {
        return waitlist_players_count;
    }
}
