package in.glg.rummy.lobbyNew;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

/**
 * The lobby's game settings. The lists are ordered by bet, lowest first, and emit again after
 * each write.
 */
@Dao
public interface GameDao {

    @Query("SELECT * FROM game_settings WHERE gameType = 'points' ORDER BY CAST(bet AS REAL)")
    LiveData<List<GameSettingEntity>> getPointsGames();

    @Query("SELECT * FROM game_settings WHERE gameType = 'pools' ORDER BY CAST(bet AS REAL)")
    LiveData<List<GameSettingEntity>> getPoolsGames();

    @Query("SELECT * FROM game_settings WHERE gameType = 'deals' ORDER BY CAST(bet AS REAL)")
    LiveData<List<GameSettingEntity>> getDealsGames();

    @Query("SELECT * FROM game_settings ORDER BY CAST(bet AS REAL)")
    LiveData<List<GameSettingEntity>> getAllGames();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<GameSettingEntity> games);

    @Query("DELETE FROM game_settings")
    void deleteAll();

    /** The lobby as the server lists it now: settings it no longer lists are removed. */
    @Transaction
    default void replaceAll(List<GameSettingEntity> games) {
        deleteAll();
        insertAll(games);
    }

    @Query("UPDATE game_settings SET players = :players WHERE id = :id")
    void updatePlayers(String id, int players);
}
