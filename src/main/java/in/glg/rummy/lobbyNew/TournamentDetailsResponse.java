/*
 * Gson fills each private field from the JSON key of the same name, so a key that is absent leaves
 * its field null, and the getters only return the fields.
 */
package in.glg.rummy.lobbyNew;

/**
 * The lobby API's details of one tournament (Gson).
 */
public class TournamentDetailsResponse {

    private String tournament_id;
    private String tournament_name;
    private String start_date;
    /**
     * Text as the server writes it; RummyUtils.convertAmountInStringToDouble reads such text as a
     * number and gives 0 when it is null or does not parse.
     */
    private String prize_amount;

    public String getTournament_id() {
        return tournament_id;
    }

    public String getTournament_name() {
        return tournament_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getPrize_amount() {
        return prize_amount;
    }
}
