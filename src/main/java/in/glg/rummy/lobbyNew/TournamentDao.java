package in.glg.rummy.lobbyNew;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

/**
 * The lobby's tournaments. The lists are ordered by registration amount, lowest first, and emit
 * again after each write. The updates are keyed by tournament id.
 */
@Dao
public interface TournamentDao {

    @Query("SELECT * FROM tournaments WHERE registrationAmount > 0 ORDER BY registrationAmount")
    LiveData<List<TournamentEntity>> getCashTournaments();

    @Query("SELECT * FROM tournaments WHERE registrationAmount = 0 ORDER BY registrationAmount")
    LiveData<List<TournamentEntity>> getFreeTournaments();

    @Query("SELECT * FROM tournaments ORDER BY registrationAmount")
    LiveData<List<TournamentEntity>> getAllTournaments();

    @Query("UPDATE tournaments SET regStatus = :regStatus WHERE tournamentId = :tournamentId")
    void updateTournamentRegStatus(String tournamentId, int regStatus);

    @Query("UPDATE tournaments SET isWaitingPlayer = :isWaitingPlayer WHERE tournamentId = :tournamentId")
    void updateTournamentIsWaitingPlayerStatus(String tournamentId, int isWaitingPlayer);

    @Query("UPDATE tournaments SET waitlistPlayersCount = :count WHERE tournamentId = :tournamentId")
    void updateTournamentWailistPlayerCount(String tournamentId, int count);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TournamentEntity> tournaments);

    @Query("DELETE FROM tournaments")
    void deleteAll();

    /** The lobby as the server lists it now: tournaments it no longer lists are removed. */
    @Transaction
    default void replaceAll(List<TournamentEntity> tournaments) {
        deleteAll();
        insertAll(tournaments);
    }
}
