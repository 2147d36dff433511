/*
 * Holds filtered cash, free and all-tournament lists for the lobby and runs the register,
 * deregister and tournament-detail calls against the lobby service. Database emissions from
 * TournamentDao are copied into caches and filtered by entry fee and status before being posted to
 * LiveData. Each filter setter re-filters the cash and free caches. Each network call first posts
 * a loading value to its own LiveData, then a loading-false value, then a parsed result or an
 * error result. After a successful register or deregister, the player's registration and waitlist
 * fields in the database are updated on a new thread.
 */
package in.glg.rummy.lobbyNew.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gl.platformmodule.core.ApiCallHelper;
import com.gl.platformmodule.model.ApiResult;
import com.gl.platformmodule.resultfactory.ResultFactory;
import com.google.gson.Gson;

import in.glg.rummy.lobbyNew.TournamentDao;
import in.glg.rummy.lobbyNew.TournamentDetailsResponse;
import in.glg.rummy.lobbyNew.TournamentEntity;
import in.glg.rummy.lobbyNew.TourneyRegistrationResponse;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class TournamentViewModel extends ViewModel {

    String TAG = TournamentViewModel.class.getName();
    // Filter states
    private final MutableLiveData<Set<String>> entryFeeFilters = new MutableLiveData<>(new HashSet<>());
    /**
     * Status sets hold values compared with a tournament's tourney cost. The cash set applies to
     * the cash list, and the free set applies to the free and all lists.
     */
    private final MutableLiveData<Set<String>> cashStatusFilters = new MutableLiveData<>(new HashSet<>());
    private final MutableLiveData<Set<String>> cashDealFilters = new MutableLiveData<>(new HashSet<>());
    private final MutableLiveData<Set<String>> freeStatusFilters = new MutableLiveData<>(new HashSet<>());
    private final MutableLiveData<Set<String>> freeDealFilters = new MutableLiveData<>(new HashSet<>());
    // LiveData for filtered results
    private final MutableLiveData<List<TournamentEntity>> cashTournamentsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<TournamentEntity>> freeTournamentsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<TournamentEntity>> allTournamentsLiveData = new MutableLiveData<>();
    /**
     * Each call's LiveData receives a loading value first and a result last. Because postValue
     * keeps only the newest value posted before the main thread runs, observers may miss the
     * intermediate loading values.
     */
    private final MutableLiveData<ApiResult<TourneyRegistrationResponse>> tourneyRegisterResponseLiveData  = new MutableLiveData<>();
    private final MutableLiveData<ApiResult<TourneyRegistrationResponse>> tourneyDeRegisterResponseLiveData  = new MutableLiveData<>();
    private final MutableLiveData<ApiResult<TournamentDetailsResponse>> tournamentDetailsResponseLiveData  = new MutableLiveData<>();
    // Cache for unfiltered data
    private List<TournamentEntity> cachedCashTournaments = new ArrayList<>();
    /**
     * Copies of the last non-null emission, used to re-filter when a filter changes.
     */
    private List<TournamentEntity> cachedFreeTournaments = new ArrayList<>();
    private List<TournamentEntity> cachedAllTournaments = new ArrayList<>();
    private final TournamentDao tournamentDao;
    // The database lists this model observes, until it is cleared
    private final DatabaseObservers sources = new DatabaseObservers();

    /**
     * Database observation starts in the constructor, so the lists fill without an explicit load
     * call.
     */
    public TournamentViewModel(TournamentDao tournamentDao) {

        this.tournamentDao = tournamentDao;
        setupDataSources();
    }




    public LiveData<ApiResult<TournamentDetailsResponse>> getTournamentDetailLiveData() { return tournamentDetailsResponseLiveData; }
    public LiveData<ApiResult<TourneyRegistrationResponse>> getTournamentRegisterLiveData() { return tourneyRegisterResponseLiveData ; }
    public LiveData<ApiResult<TourneyRegistrationResponse>> getTournamentDeRegisterLiveData() { return tourneyDeRegisterResponseLiveData ; }

    @Override
    protected void onCleared() {
        // Hands the three database subscriptions back to sources when the model is cleared.
        sources.removeAll();
    }

    private void setupDataSources() {
        // Load cash tournaments
        sources.observe(tournamentDao.getCashTournaments(), tournaments -> {
            // A null emission is ignored, so the previous cache and the published list stay as
            // they were.
            if (tournaments != null) {
                cachedCashTournaments = new ArrayList<>(tournaments);
                applyFilters(cachedCashTournaments, cashTournamentsLiveData, "cash");
            }
        });

        // Load free tournaments
        sources.observe(tournamentDao.getFreeTournaments(), tournaments -> {
            if (tournaments != null) {
                cachedFreeTournaments = new ArrayList<>(tournaments);
                applyFilters(cachedFreeTournaments, freeTournamentsLiveData, "free");
            }
        });

        // Load all tournaments
        sources.observe(tournamentDao.getAllTournaments(), tournaments -> {
            if (tournaments != null) {
                cachedAllTournaments = new ArrayList<>(tournaments);
                // Passing "" makes applyFilters pick the free status set for this list.
                applyFilters(cachedAllTournaments, allTournamentsLiveData, "");
            }
        });
    }

    /**
     * Reads both filter sets once, then keeps tournaments that pass the entry-fee check and the
     * status check. The result replaces the LiveData's value.
     */
    private void applyFilters(List<TournamentEntity> sourceData,
                              MutableLiveData<List<TournamentEntity>> liveData,
                              String type) {

        Set<String> entryFees = entryFeeFilters.getValue();
        // Any type other than "cash", including "" and "free", uses the free status set.
        Set<String> status = type.equals("cash") ? cashStatusFilters.getValue() : freeStatusFilters.getValue();


        // Filter based on entry fee and current status
        List<TournamentEntity> filtered = sourceData.stream()
                .filter(t -> matchesEntryFeeFilter(t, entryFees))
                .filter(t -> matchesStatusFilter(t, status))
                .collect(Collectors.toList());

        liveData.setValue(filtered);
    }

    /**
     * Uses the same bands as the lobby games, based on the registration amount. For example, a fee
     * of 0 passes "ultra_low", a fee of 10 passes "medium", and an unknown key matches nothing.
     */
    private boolean matchesEntryFeeFilter(TournamentEntity t, Set<String> selectedFees) {
        if (selectedFees == null || selectedFees.isEmpty()) return true;

        double fee = t.getRegistrationAmount();
        return selectedFees.stream().anyMatch(range -> {
            switch (range) {
                case "ultra_low": return fee < 1;
                case "low": return fee >= 1 && fee < 10;
                case "medium": return fee >= 10 && fee < 50;
                case "high": return fee >= 50;
                default: return false;
            }
        });
    }

    private boolean matchesStatusFilter(TournamentEntity t, Set<String> statuses) {
        // An empty or null set lets every tournament through. Otherwise the tourney cost must
        // equal one of the set's strings exactly.
        if (statuses == null || statuses.isEmpty()) return true;
        return statuses.contains(t.getTourneyCost());
    }

    // Filter setters
    public void setEntryFeeFilters(Set<String> filters) {
        entryFeeFilters.setValue(filters);
        refreshData();
    }

    /**
     * The status set only affects the cash list. Still, both cash and free lists are re-filtered
     * here.
     */
    public void setCashTournamentStatusFilters(Set<String> filters) {
        cashStatusFilters.setValue(filters);
        refreshData();
    }

    public void setFreeTournamentStatusFilters(Set<String> filters) {
        freeStatusFilters.setValue(filters);
        refreshData();
    }


    /**
     * Re-filters only the cash and free caches. The all-tournaments list changes only on its next
     * database emission.
     */
    private void refreshData() {
        applyFilters(cachedCashTournaments, cashTournamentsLiveData, "cash");
        applyFilters(cachedFreeTournaments, freeTournamentsLiveData, "free");
    }

    /**
     * Clears the status sets and both deal sets, then republishes the cash and free lists
     * unfiltered.
     */
    public void clearFilters() {
        entryFeeFilters.setValue(new HashSet<>());
        cashStatusFilters.setValue(new HashSet<>());
        cashDealFilters.setValue(new HashSet<>());
        freeStatusFilters.setValue(new HashSet<>());
        freeDealFilters.setValue(new HashSet<>());
        refreshData();
    }

    // Getters for LiveData
    public LiveData<List<TournamentEntity>> getCashTournamentsLiveData() { return cashTournamentsLiveData; }
    public LiveData<List<TournamentEntity>> getFreeTournamentsLiveData() { return freeTournamentsLiveData; }
    /**
     * Filtered with the entry-fee and free status sets at the time of the last database emission.
     */
    public LiveData<List<TournamentEntity>> getAllTournamentLiveData() { return allTournamentsLiveData; }

    /**
     * POSTs a registration request with a bearer token. On success, it marks the tournament as
     * registered and waiting in the database, stores the waitlist count the server returned, and
     * posts the parsed response. On failure, it posts a response built from the error fields.
     */
    public void registerTournament(Context mContext, String tournament_id){

        String url = RummyUtils.lobbyDataServiceURL+"player/tourney/register_tournament";
        final JSONObject jsonBody = new JSONObject();
        try {
             jsonBody.put("tournament_id", tournament_id);
             // vipcode is always sent as the literal string "None".
             jsonBody.put("vipcode", "None");
        } catch (Exception err){
            err.printStackTrace();
        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "Bearer " + RummyUtils.ACCESS_TOKEN);
        headerMap.put("content-type", "application/json");
        // Posted before the request is sent, so observers can show progress right away.
        tourneyRegisterResponseLiveData.postValue(ResultFactory.setLoading(true));
        TLog.d(TAG, "registerTournament: request body->"+jsonBody.toString());
        ApiCallHelper.postApiResponse(url, jsonBody.toString(), null, data -> {
            tourneyRegisterResponseLiveData.postValue(ResultFactory.setLoading(false));
            if(data.isSuccess()){
                TourneyRegistrationResponse response = new Gson().
                        fromJson(data.getResult().toString(), TourneyRegistrationResponse.class);
                // Code and data are overwritten after parsing, so observers can tell a successful
                // registration by code "200" and data "register_tournament".
                response.setCode("200");
                response.setData("register_tournament");
                // The three DAO writes run on a new thread and are not awaited. The result below
                // is posted right away, so observers can see it before the database reflects the
                // registration.
                new Thread(() -> {
                    tournamentDao.updateTournamentRegStatus(response.getTournament_id(),1);
                    tournamentDao.updateTournamentIsWaitingPlayerStatus(response.getTournament_id(),1);
                    tournamentDao.updateTournamentWailistPlayerCount(response.getTournament_id(),response.getWaitlist_players_count());
                }).start();
                ApiResult<TourneyRegistrationResponse> result =  new ApiResult<>(response);
                tourneyRegisterResponseLiveData.postValue(result);
            } else {
                // The error response keeps the error code as a string plus the reason, days and
                // amount. Data is set to "Error" so observers can tell it apart from a success.
                TourneyRegistrationResponse errResponse = new TourneyRegistrationResponse();
                errResponse.setCode(data.getErrorCode()+"");
                errResponse.setReason(data.getErrorMessage());
                errResponse.setDays(data.getmDays());
                errResponse.setAmount(data.getAmount());
                errResponse.setData("Error");
                ApiResult<TourneyRegistrationResponse> result =  new ApiResult<>(errResponse);
                tourneyRegisterResponseLiveData.postValue(result);
            }
        }, headerMap);

    }

    /**
     * Mirrors registerTournament with no vipcode. On success, it resets the registration and
     * waiting flags to 0 and stores the returned waitlist count, and success is marked by data
     * "deregister_tournament".
     */
    public void deRegisterTournament(Context mContext, String tournament_id){

        String url = RummyUtils.lobbyDataServiceURL+"player/tourney/deregister_tournament";
        final JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("tournament_id", tournament_id);
        } catch (Exception err){
            err.printStackTrace();
        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "Bearer " + RummyUtils.ACCESS_TOKEN);
        headerMap.put("content-type", "application/json");
        tourneyDeRegisterResponseLiveData.postValue(ResultFactory.setLoading(true));
        ApiCallHelper.postApiResponse(url, jsonBody.toString(), null, data -> {

            tourneyDeRegisterResponseLiveData.postValue(ResultFactory.setLoading(false));
            if(data.isSuccess()){
                TourneyRegistrationResponse response = new Gson().
                        fromJson(data.getResult().toString(), TourneyRegistrationResponse.class);
                response.setCode("200");
                response.setData("deregister_tournament");
                // As in registration, these writes run on their own thread while the result is
                // posted without waiting for them.
                new Thread(() -> {
                    tournamentDao.updateTournamentRegStatus(response.getTournament_id(),0);
                    tournamentDao.updateTournamentIsWaitingPlayerStatus(response.getTournament_id(),0);
                    tournamentDao.updateTournamentWailistPlayerCount(response.getTournament_id(),response.getWaitlist_players_count());
                }).start();
                ApiResult<TourneyRegistrationResponse> result =  new ApiResult<>(response);
                tourneyDeRegisterResponseLiveData.postValue(result);

            } else {
                // Unlike the registration error, this response carries only code, reason and the
                // "Error" marker, with no days or amount.
                TourneyRegistrationResponse response = new TourneyRegistrationResponse();
                response.setCode(data.getErrorCode()+"");
                response.setReason(data.getErrorMessage());
                response.setData("Error");
                ApiResult<TourneyRegistrationResponse> result =  new ApiResult<>(response);
                tourneyDeRegisterResponseLiveData.postValue(result);
            }
        }, headerMap);
    }

    public void getTournamentDetails(Context mContext, String tournament_id){

        // The id travels as a query parameter, and the GET carries an empty body.
        String url = RummyUtils.lobbyDataServiceURL+"player/tourney/tournament_details?tournament_id="+tournament_id;

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "Bearer " + RummyUtils.ACCESS_TOKEN);
        headerMap.put("accept", "application/json");
        // Clears any previous details result with a loading value before the request goes out.
        tournamentDetailsResponseLiveData.postValue(ResultFactory.setLoading(true));

        ApiCallHelper.getQueryApiResponse(url, "", null, new ApiCallHelper.ApiResponseListener() {
            @Override
            public void response(ApiResult<String> data) {
                tournamentDetailsResponseLiveData.postValue(ResultFactory.setLoading(false));
                // On success, the raw result is logged and parsed by Gson into a
                // TournamentDetailsResponse, which is wrapped and posted.
                if(data.isSuccess()) {
                    TLog.d("getTournamentDetails", data.getResult());
                    TournamentDetailsResponse response = new Gson().
                            fromJson(data.getResult().toString(), TournamentDetailsResponse.class);
                    ApiResult<TournamentDetailsResponse> result = new ApiResult<>(response);
                    tournamentDetailsResponseLiveData.postValue(result);
                } else {
                    TLog.e("getTournamentDetails", data.getErrorMessage());
                    // Error result carries a fixed message instead of a details response
                    ApiResult<TournamentDetailsResponse> result = new ApiResult<>(false, data.getErrorCode(), "Something went wrong", null, null);
                    tournamentDetailsResponseLiveData.postValue(result);
                }
            }
        } , headerMap);
    }

}
