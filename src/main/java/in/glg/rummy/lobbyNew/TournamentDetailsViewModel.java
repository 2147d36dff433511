/*
 * Fetches a tournament's details and registers or deregisters the player through HTTP calls,
 * publishing each outcome on its own LiveData stream. Every request first posts a loading result,
 * then clears loading, then posts either the parsed response or an error result. Registration and
 * deregistration also update the local tournament rows through the DAO on a separate thread,
 * setting the registration and waiting flags to 1 or 0 and copying the waitlist count from the
 * server reply. The base URL and bearer token are read from RummyUtils at call time.
 */
package in.glg.rummy.lobbyNew;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gl.platformmodule.core.ApiCallHelper;
import com.gl.platformmodule.model.ApiResult;
import com.gl.platformmodule.resultfactory.ResultFactory;
import com.google.gson.Gson;

import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.util.HashMap;

import org.json.JSONObject;

public class TournamentDetailsViewModel extends ViewModel {
    private static final String TAG = "in.glg.rummy.lobbyNew.TournamentDetailsViewModel";
    /**
     * Three separate streams keep detail loading and registration states from overwriting each
     * other; only read-only LiveData views leave this class.
     */
    private final MutableLiveData<ApiResult<TournamentDetailsResponse>> tournamentDetailsResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResult<TourneyRegistrationResponse>> tourneyRegisterResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResult<TourneyRegistrationResponse>> tourneyDeRegisterResponseLiveData = new MutableLiveData<>();
/**
 * Assigned by registerTournament and deRegisterTournament before their request starts, so the
 * background thread that runs after the reply has a DAO; getTournamentDetails never sets it.
 */
private TournamentDao tournamentDao;
    public LiveData<ApiResult<TournamentDetailsResponse>> getTournamentDetailLiveData() {
        return tournamentDetailsResponseLiveData;
    }
    public LiveData<ApiResult<TourneyRegistrationResponse>> getTournamentRegisterLiveData() {
        return tourneyRegisterResponseLiveData;
    }
    public LiveData<ApiResult<TourneyRegistrationResponse>> getTournamentDeRegisterLiveData() {
        return tourneyDeRegisterResponseLiveData;
    }
    public void getTournamentDetails(Context context,String tournamentID) {
        // The id is appended to the query as given, so id 42 yields a URL ending in
        // tournament_details?tournament_id=42.
        String url = RummyUtils.lobbyDataServiceURL + "player/tourney/tournament_details?tournament_id="+tournamentID;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+RummyUtils.ACCESS_TOKEN);
        headers.put("accept", "application/json");
        // postValue lets the request run off the main thread; if several values are posted before
        // the main thread dispatches, observers only receive the latest.
        tournamentDetailsResponseLiveData.postValue(ResultFactory.setLoading(true));
        ApiCallHelper.getQueryApiResponse(url, "", null, new ApiCallHelper.ApiResponseListener() {
              @Override
              public void response(ApiResult<String> result) {
                  // Loading is cleared before the outcome is posted, so an observer switching on
                  // the loading flag sees the result last.
                  tournamentDetailsResponseLiveData.postValue(ResultFactory.setLoading(false));
                  if (result.isSuccess()) {
                      TLog.d("getTournamentDetails", result.getResult());
                      TournamentDetailsResponse tournamentDetailsResponse = new Gson().fromJson(result.getResult().toString(), TournamentDetailsResponse.class);
                      ApiResult<TournamentDetailsResponse> apiResult = new ApiResult<>(tournamentDetailsResponse);
                      tournamentDetailsResponseLiveData.postValue(apiResult);
                  } else {
                      TLog.e("getTournamentDetails", result.getErrorMessage());
                      // The server's error code is kept, but its message is replaced by a fixed
                      // generic text.
                      ApiResult<TournamentDetailsResponse> apiResult = new ApiResult<>(false, result.getErrorCode(), "Something went wrong", null, null);
                      tournamentDetailsResponseLiveData.postValue(apiResult);
                  }
              }
          }, headers
        );
    }
    public void registerTournament(Context context,String tournamentID) {
        tournamentDao = AppDatabase.getInstance(context).tournamentDao();
        String url = RummyUtils.lobbyDataServiceURL +"player/tourney/register_tournament";
        JSONObject requestBodyJson = new JSONObject();
        try {
            requestBodyJson.put("tournament_id", tournamentID);
            // The vipcode field is always sent as the literal string "None".
            requestBodyJson.put("vipcode", "None");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+RummyUtils.ACCESS_TOKEN);
        headers.put("content-type", "application/json");
        tourneyRegisterResponseLiveData.postValue(ResultFactory.setLoading(true));
        TLog.d(TAG, "registerTournament: request body->"+requestBodyJson.toString());
        ApiCallHelper.postApiResponse(url,requestBodyJson.toString(), null, result -> {
            tourneyRegisterResponseLiveData.postValue(ResultFactory.setLoading(false));
            if (result.isSuccess()) {
                TourneyRegistrationResponse tourneyRegistrationResponse = new Gson().fromJson(result.getResult().toString(), TourneyRegistrationResponse.class);
                // Code "200" and data "register_tournament" are set locally, so observers can tell
                // success and which action produced it; failures carry "Error" in data instead.
                tourneyRegistrationResponse.setCode("200");
                tourneyRegistrationResponse.setData("register_tournament");
                // The DAO writes run on a new thread and the result is posted without waiting for
                // them, so an observer can see success before the local rows change.
                new Thread(() -> {
                    // Rows are keyed by the tournament id in the server reply, not the id that was
                    // requested.
                    tournamentDao.updateTournamentRegStatus(tourneyRegistrationResponse.getTournament_id(),1);
                    tournamentDao.updateTournamentIsWaitingPlayerStatus(tourneyRegistrationResponse.getTournament_id(),1);
                    tournamentDao.updateTournamentWailistPlayerCount(tourneyRegistrationResponse.getTournament_id(),tourneyRegistrationResponse.getWaitlist_players_count());
                }).start();
                ApiResult<TourneyRegistrationResponse> apiResult = new ApiResult<>(tourneyRegistrationResponse);
                tourneyRegisterResponseLiveData.postValue(apiResult);
            } else {
                // A failure becomes a fresh response holding the error code, message, days and
                // amount from the ApiResult, with data set to "Error" for observers to check.
                TourneyRegistrationResponse tourneyRegistrationResponse = new TourneyRegistrationResponse();
                tourneyRegistrationResponse.setCode(result.getErrorCode()+"");
                tourneyRegistrationResponse.setReason(result.getErrorMessage());
                tourneyRegistrationResponse.setDays(result.getmDays());
                tourneyRegistrationResponse.setAmount(result.getAmount());
                tourneyRegistrationResponse.setData("Error");
                ApiResult<TourneyRegistrationResponse> apiResult = new ApiResult<>(tourneyRegistrationResponse);
                tourneyRegisterResponseLiveData.postValue(apiResult);
            }
        }, headers);

    }
    public void deRegisterTournament(Context context,String tournamentID) {
        // Mirrors registerTournament with a different endpoint and no vipcode in the body.
        tournamentDao = AppDatabase.getInstance(context).tournamentDao();
        String url = RummyUtils.lobbyDataServiceURL +"player/tourney/deregister_tournament";
        JSONObject requestBodyJson = new JSONObject();
        try {
            requestBodyJson.put("tournament_id", tournamentID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+RummyUtils.ACCESS_TOKEN);
        headers.put("content-type", "application/json");
        tourneyDeRegisterResponseLiveData.postValue(ResultFactory.setLoading(true));
        TLog.d(TAG, "deRegisterTournament: request body->"+requestBodyJson.toString());
        ApiCallHelper.postApiResponse(url,requestBodyJson.toString(), null, result -> {
            tourneyDeRegisterResponseLiveData.postValue(ResultFactory.setLoading(false));
            if (result.isSuccess()) {
                TourneyRegistrationResponse tourneyRegistrationResponse = new Gson().fromJson(result.getResult().toString(), TourneyRegistrationResponse.class);
                // Data "deregister_tournament" marks which action succeeded, since both actions
                // share the response type.
                tourneyRegistrationResponse.setCode("200");
                tourneyRegistrationResponse.setData("deregister_tournament");
                new Thread(() -> {
                    // Deregistration resets the registration and waiting flags to 0 and refreshes
                    // the waitlist count from the reply.
                    tournamentDao.updateTournamentRegStatus(tourneyRegistrationResponse.getTournament_id(),0);
                    tournamentDao.updateTournamentIsWaitingPlayerStatus(tourneyRegistrationResponse.getTournament_id(),0);
                    tournamentDao.updateTournamentWailistPlayerCount(tourneyRegistrationResponse.getTournament_id(),tourneyRegistrationResponse.getWaitlist_players_count());
                }).start();
                ApiResult<TourneyRegistrationResponse> apiResult = new ApiResult<>(tourneyRegistrationResponse);
                tourneyDeRegisterResponseLiveData.postValue(apiResult);
            } else {
                // Unlike registration, a deregistration failure copies only the code and message,
                // not days or amount.
                TourneyRegistrationResponse tourneyRegistrationResponse = new TourneyRegistrationResponse();
                tourneyRegistrationResponse.setCode(result.getErrorCode()+"");
                tourneyRegistrationResponse.setReason(result.getErrorMessage());
                tourneyRegistrationResponse.setData("Error");
                ApiResult<TourneyRegistrationResponse> apiResult = new ApiResult<>(tourneyRegistrationResponse);
                tourneyDeRegisterResponseLiveData.postValue(apiResult);
            }
        }, headers);

    }
}
