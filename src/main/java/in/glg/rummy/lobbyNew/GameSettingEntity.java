package in.glg.rummy.lobbyNew;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One game setting of the lobby (a points, pools or deals table at one bet) as the lobby API lists
 * it. The main lobby fetch replaces every row; the live fetch updates the players count.
 */
@Entity(tableName = "game_settings")
public class GameSettingEntity {

    @PrimaryKey
    @NonNull
    String id = "";

    /** "points", "pools" or "deals": the lobby list the setting belongs to. */
    @SerializedName("game_type")
    String gameType;

    /** The variant, for example "101_POOL" or "BEST_OF_2"; what the type filters select. */
    @SerializedName("table_type")
    String tableType;

    /** The entry fee as the server writes it, a decimal number. */
    String bet;

    /** Players now playing at this setting's tables (a live figure). */
    int players;

    public String getBet() {
        return bet;
    }

    public String getTableType() {
        return tableType;
    }
}
