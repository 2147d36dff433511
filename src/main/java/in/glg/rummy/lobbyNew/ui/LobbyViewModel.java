/*
 * Keeps filtered lists of points, pools and deals games for the lobby, built from what GameDao's
 * database lists emit. Each database emission is copied into a cache and filtered against the
 * current filter sets before being published to that category's LiveData. The all-games list is
 * published unfiltered. Calling a filter setter or clearFilters stores the new set and re-filters
 * all three cached categories at once. The entry-fee filter applies to every category, while each
 * category also has its own filter compared with a game's table type.
 */
package in.glg.rummy.lobbyNew.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.glg.rummy.lobbyNew.GameDao;
import in.glg.rummy.lobbyNew.GameSettingEntity;
import in.glg.rummy.utils.TLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class LobbyViewModel extends ViewModel {

    private static final String TAG = "DEVLOG";
    // Active filter states
    private final MutableLiveData<Set<String>> entryFeeFilters = new MutableLiveData<>(new HashSet<>());
    /**
     * An empty set lets every game through. Point-rate, pool-type and deal-type sets hold
     * table-type strings, while entry-fee keys name bet bands.
     */
    private final MutableLiveData<Set<String>> pointRateFilters = new MutableLiveData<>(new HashSet<>());
    private final MutableLiveData<Set<String>> poolTypeFilters = new MutableLiveData<>(new HashSet<>());
    private final MutableLiveData<Set<String>> dealTypeFilters = new MutableLiveData<>(new HashSet<>());

    // LiveData for filtered results
    private final MutableLiveData<List<GameSettingEntity>> allGamesLiveData = new MutableLiveData<>();
    /**
     * Holds the filtered results that the UI observes, one list per category.
     */
    private final MutableLiveData<List<GameSettingEntity>> pointsGamesLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<GameSettingEntity>> poolsGamesLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<GameSettingEntity>> dealsGamesLiveData = new MutableLiveData<>();

    // Cache for unfiltered data
    private List<GameSettingEntity> cachedAllGamesData = new ArrayList<>();
    /**
     * Copies of the latest non-null database emission, kept so a filter change can re-filter
     * without a new query; they start empty, so a refresh before any emission publishes empty
     * lists.
     */
    private List<GameSettingEntity> cachedPointsData = new ArrayList<>();
    private List<GameSettingEntity> cachedPoolsData = new ArrayList<>();
    private List<GameSettingEntity> cachedDealsData = new ArrayList<>();

    private final GameDao gameDao;

    // The database lists this model observes, until it is cleared
    private final DatabaseObservers sources = new DatabaseObservers();

    /**
     * Subscribes at once, so cached data starts arriving as soon as the model exists.
     */
    public LobbyViewModel(GameDao gameDao) {
        this.gameDao = gameDao;
        // Subscribe to database changes
        setupDataSources();
    }

    @Override
    protected void onCleared() {
        // Hands the four database subscriptions made in setupDataSources back to sources when the
        // model is cleared.
        sources.removeAll();
    }

    private void setupDataSources() {
        // Points Games
        sources.observe(gameDao.getPointsGames(), games -> {
            if (games != null) {
                cachedPointsData = new ArrayList<>(games);
                // Re-filters with whatever filter sets are active at the moment the database
                // emits.
                applyFilters(cachedPointsData, pointsGamesLiveData, "points");
                TLog.d(TAG, "Points games loaded with "+games.size() + " items.");
            }
            else {
                TLog.e(TAG, "Points games loaded with null data!");
            }
        });

        // Pool Games
        sources.observe(gameDao.getPoolsGames(), games -> {
            if (games != null) {
                cachedPoolsData = new ArrayList<>(games);
                applyFilters(cachedPoolsData, poolsGamesLiveData, "pools");
                TLog.d(TAG, "Pools games loaded with "+games.size() + " items.");
            }
            else {
                TLog.e(TAG, "Pools games loaded with null data!");
            }
        });

        // Deal Games
        sources.observe(gameDao.getDealsGames(), games -> {
            if (games != null) {
                cachedDealsData = new ArrayList<>(games);
                applyFilters(cachedDealsData, dealsGamesLiveData, "deals");
                TLog.d(TAG, "Deals games loaded with "+games.size() + " items.");
            }
            else {
                TLog.e(TAG, "Deals games loaded with null data!");
            }
        });

        // All Games
        sources.observe(gameDao.getAllGames(), games -> {
            if (games != null) {
                cachedAllGamesData = new ArrayList<>(games);
                // postValue is used here rather than applyFilters, so this list never passes
                // through any filter.
                allGamesLiveData.postValue(cachedAllGamesData);
                TLog.d(TAG, "All games loaded with "+games.size() + " items.");
            }
            else {
                TLog.e(TAG, "All games loaded with null data!");
            }
        });
    }

    /**
     * Runs each game through the entry-fee check, then the category check, keeping only games that
     * pass both. The filtered list replaces the LiveData's value.
     */
    private void applyFilters(List<GameSettingEntity> sourceData,
                              MutableLiveData<List<GameSettingEntity>> liveData,
                              String filterType) {

        List<GameSettingEntity> filtered = sourceData.stream()
                .filter(game -> matchesEntryFeeFilter(game, entryFeeFilters.getValue()))
                .filter(game -> matchesSpecificFilter(game, filterType))
                .collect(Collectors.toList());

        // setValue must run on the main thread, so every caller of applyFilters, including the
        // setters, must too.
        liveData.setValue(filtered);
    }

    /**
     * Passes when the game's bet falls in any selected band. For example, with {"ultra_low",
     * "medium"} a bet of "5" matches neither band and is dropped, while adding "low" keeps it.
     */
    private boolean matchesEntryFeeFilter(GameSettingEntity game, Set<String> selectedFees) {
        if (selectedFees == null || selectedFees.isEmpty()) return true;

        // The bet is held as a string and must parse as a number, or the stream throws.
        double betValue = Double.parseDouble(game.getBet());
        return selectedFees.stream().anyMatch(fee -> {
            switch (fee) {
                case "ultra_low": return betValue < 1;
                case "low": return betValue >= 1 && betValue < 10;
                case "medium": return betValue >= 10 && betValue < 50;
                case "high": return betValue >= 50;
                // An unknown key matches nothing, so a set holding only unknown keys removes every
                // game.
                default: return false;
            }
        });
    }

    private boolean matchesSpecificFilter(GameSettingEntity game, String filterType) {
        Set<String> selectedFilters;

        if (filterType.equals("points")) {
            selectedFilters = pointRateFilters.getValue();
        } else if (filterType.equals("pools")) {
            selectedFilters = poolTypeFilters.getValue();
        } else {
            selectedFilters = dealTypeFilters.getValue();
        }

        if (selectedFilters == null || selectedFilters.isEmpty()) return true;
        // Needs an exact, case-sensitive string match with the game's table type.
        return selectedFilters.contains(game.getTableType());
    }

    /**
     * Stores the set as given and re-filters every category, because entry fees apply to all
     * three.
     */
    public void setEntryFeeFilters(Set<String> filters) {
        entryFeeFilters.setValue(filters);
        refreshData();
    }

    public void setPointRateFilters(Set<String> filters) {
        pointRateFilters.setValue(filters);
        refreshData();
    }

    public void setPoolTypeFilters(Set<String> filters) {
        poolTypeFilters.setValue(filters);
        refreshData();
    }

    public void setDealTypeFilters(Set<String> filters) {
        dealTypeFilters.setValue(filters);
        refreshData();
    }

    /**
     * Re-filters only the points, pools and deals caches. The all-games list changes only when the
     * database emits.
     */
    public void refreshData() {
        applyFilters(cachedPointsData, pointsGamesLiveData, "points");
        applyFilters(cachedPoolsData, poolsGamesLiveData, "pools");
        applyFilters(cachedDealsData, dealsGamesLiveData, "deals");
    }

    /**
     * Resets every filter to an empty set, which makes each check pass, and then republishes the
     * full cached lists.
     */
    public void clearFilters() {
        entryFeeFilters.setValue(new HashSet<>());
        pointRateFilters.setValue(new HashSet<>());
        poolTypeFilters.setValue(new HashSet<>());
        dealTypeFilters.setValue(new HashSet<>());
        refreshData();
    }

    // Getters for LiveData
    public LiveData<List<GameSettingEntity>> getPointsGamesLiveData() { return pointsGamesLiveData; }
    /**
     * This list is the unfiltered all-games list.
     */
    public LiveData<List<GameSettingEntity>> getAllGamesData() { return allGamesLiveData; }
    public LiveData<List<GameSettingEntity>> getPoolsGamesLiveData() { return poolsGamesLiveData; }
    public LiveData<List<GameSettingEntity>> getDealsGamesLiveData() { return dealsGamesLiveData; }

}
