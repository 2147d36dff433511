package in.glg.rummy.lobbyNew;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds, for the screens to observe, the player's cash balance and whether the lobby's round of
 * reconnecting to active game rooms has finished. The setters may be called from any thread.
 */
public class BalanceRepository {

    private static BalanceRepository instance;

    private final MutableLiveData<String> userBalance = new MutableLiveData<>();
    private final MutableLiveData<Boolean> activeGameRoomProcessing = new MutableLiveData<>();

    private BalanceRepository() {
    }

    public static synchronized BalanceRepository getInstance() {
        if (instance == null) {
            instance = new BalanceRepository();
        }
        return instance;
    }

    public void setUserBalance(String balance) {
        userBalance.postValue(balance);
    }

    public LiveData<String> getUserBalance() {
        return userBalance;
    }

    /** false when a round starts, true once it has finished (with or without rooms). */
    public void setActiveGameRoomProcessing(boolean processed) {
        activeGameRoomProcessing.postValue(processed);
    }

    public LiveData<Boolean> getActiveGameRoomProcessing() {
        return activeGameRoomProcessing;
    }
}
