package in.glg.rummy.lobbyNew;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One tournament of the lobby as the lobby API lists it for the player. A tournament with a
 * registration amount is a cash tournament; one without is free. Registration and
 * deregistration update the player's flags and the waitlist count.
 */
@Entity(tableName = "tournaments")
public class TournamentEntity {

    @PrimaryKey
    @NonNull
    @SerializedName("tournament_id")
    String tournamentId = "";

    /** The entry fee; 0 for a free tournament. */
    @SerializedName("registration_amount")
    double registrationAmount;

    /** What the entry is paid with, for example "CASH_TOURNEY"; what the status filters select. */
    @SerializedName("tourney_cost")
    String tourneyCost;

    /** 1 when the player is registered, else 0. */
    @SerializedName("reg_status")
    int regStatus;

    /** 1 when the player waits for the tournament to start, else 0. */
    @SerializedName("is_waiting_player")
    int isWaitingPlayer;

    /** Players waiting for the tournament to start (a live figure). */
    @SerializedName("waitlist_players_count")
    int waitlistPlayersCount;

    public double getRegistrationAmount() {
        return registrationAmount;
    }

    public String getTourneyCost() {
        return tourneyCost;
    }
}
