package in.glg.rummy.lobbyNew;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The lobby's Room database: the game settings and tournaments from the lobby API. One instance
 * per process, on the application context. Queries and writes must run off the main thread.
 */
@Database(entities = {GameSettingEntity.class, TournamentEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "rummy_lobby.db";
    private static AppDatabase instance;

    public abstract GameDao gameDao();

    public abstract TournamentDao tournamentDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .build();
        }
        return instance;
    }
}
