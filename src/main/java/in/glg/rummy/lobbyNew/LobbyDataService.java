package in.glg.rummy.lobbyNew;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.IBinder;

import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.activities.LoadingActivityRummy;
import in.glg.rummy.activities.TournamentRebuyActivityRummy;
import in.glg.rummy.activities.TransparentActivityRummy;
import in.glg.rummy.utils.RummyLifecycleManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Started service that keeps lobby and tournament data fresh using four repeating tasks on one
 * scheduler: a main fetch and a live fetch for the game lobby, and the same pair for tournaments.
 * Intervals are in seconds, and the main fetch can replace them with values from the server.
 */
public class LobbyDataService extends Service {

  private static final String TAG = "NewLobbyManager";
  private long gameLobbyMainInterval = 60; // Default interval for Game Lobby Main Data
  private long gameLobbyLiveInterval = 30; // Default interval for Game Lobby Live Data
  private long tournamentMainInterval = 60;
  private long tournamentLiveInterval = 30;
  private ScheduledExecutorService scheduler;
  private ScheduledFuture<?> gameLobbyMainFuture, gameLobbyLiveFuture;
  /**
   * Static flag that is set in onCreate and cleared in onDestroy, so other code can check whether
   * the service instance exists.
   */
  public static boolean IS_LOBBY_SERVICE_RUNNING = false;
  private ScheduledFuture<?> tournamentMainFuture, tournamentLiveFuture;
  private ConnectivityManager connectivityManager;
  private ConnectivityManager.NetworkCallback networkCallback;

  /**
   * Live tasks read these flags. While a main fetch for the same lobby is running, its live task
   * skips that tick instead of waiting.
   */
  private boolean isGameLobbyMainRunning = false;
  private boolean isTournamentMainRunning = false;





  @Override
  public void onCreate() {
    super.onCreate();
    ensureSchedulerInitialized();
    TLog.d(TAG, "LobbyDataService created");
    IS_LOBBY_SERVICE_RUNNING = true;

  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    TLog.d(TAG, "LobbyDataService started");
    // A START_STICKY restart can deliver a null intent, so the token is read only when an intent
    // is present. The token is copied only if RummyUtils.ACCESS_TOKEN is empty, so an existing
    // token is never replaced here.
    if (intent != null) {
      if (intent.getStringExtra("ACCESS_TOKEN") != null && !intent.getStringExtra("ACCESS_TOKEN").isEmpty()) {
        TLog.d(TAG, "Fetching access token " + intent.getStringExtra("ACCESS_TOKEN").isEmpty());
        if (RummyUtils.ACCESS_TOKEN.isEmpty()) {
          RummyUtils.ACCESS_TOKEN = intent.getStringExtra("ACCESS_TOKEN");
        }
      }
    }
    observeNetworkState(); // Register the network callback
    BalanceRepository.getInstance().setActiveGameRoomProcessing(false);
    return START_STICKY; // Ensures the service restarts if killed
  }

  // Schedule main data fetch for Game Lobby

  private void scheduleGameLobbyMainDataFetch() {
    TLog.d(TAG, "scheduleGameLobbyMainDataFetch() called");

    ensureSchedulerInitialized();
    // A future that is non-null and not cancelled counts as active, so repeated calls never stack
    // a second task. To apply a new interval, the caller must cancel the future first.
    if (gameLobbyMainFuture != null && !gameLobbyMainFuture.isCancelled()) {
      TLog.d(TAG, "scheduleGameLobbyMainDataFetch skipping");
      return;
    }

    // The interval is read once, when the task is scheduled. For example, 60 gives runs at 0, 60
    // and 120 s. Changing the field alone has no effect until the task is rescheduled.
    gameLobbyMainFuture = scheduler.scheduleAtFixedRate(() -> {
      if (isGameLobbyMainRunning) {
        TLog.d(TAG, "Game Lobby Main fetch skipped (already running)");
        return;
      }
      isGameLobbyMainRunning = true;
      try {
        TLog.d(TAG, "Fetching Game Lobby Main Data...");
        // The callback passes the server's intervals, and null means keep the current value. A
        // changed main interval cancels and recreates this task. A changed live interval restarts
        // only the live task.
        ApiService.fetchGameLobbyData(getApplicationContext(), AppDatabase.getInstance(getApplicationContext()).gameDao(), (mainInterval, liveInterval) -> {
          // If main interval has been updated, reschedule the main data fetch
          if (mainInterval != null && mainInterval != gameLobbyMainInterval) {
            gameLobbyMainInterval = mainInterval;
            rescheduleMainFetch("game");
          }

          // If live interval has been updated, reschedule the live data fetch
          if (liveInterval != null && liveInterval != gameLobbyLiveInterval) {
            gameLobbyLiveInterval = liveInterval;
            resetGameLobbyLiveData();
          }
        });
      } catch (Exception e) {
        TLog.e(TAG, "Error during Game Lobby Main fetch" + e);
      }
      finally {
        isGameLobbyMainRunning = false;
      }
    }, 0, gameLobbyMainInterval, TimeUnit.SECONDS);
  }


  private void scheduleGameLobbyLiveDataFetch() {
    TLog.d(TAG, "scheduleGameLobbyLiveDataFetch() called");

    ensureSchedulerInitialized();
    if (gameLobbyLiveFuture != null && !gameLobbyLiveFuture.isCancelled()) {
      TLog.d(TAG, "scheduleGameLobbyLiveDataFetch skipping");
      return;
    }

    // The first live run comes one full interval after scheduling (for example 30 s), not together
    // with the main fetch's immediate run at 0.
    gameLobbyLiveFuture = scheduler.scheduleAtFixedRate(() -> {
      //Skip API call if main data fetch is running
      if (isGameLobbyMainRunning) {
        TLog.d(TAG, "Game Lobby Live fetch skipped (main fetch in progress)");
        return;
      }
      try {
        TLog.d(TAG, "Fetching Game Lobby Live Data...");
        ApiService.fetchGameLobbyLiveData(getApplicationContext(), AppDatabase.getInstance(getApplicationContext()).gameDao());
      } catch (Exception e) {
        TLog.e(TAG, "Error during Game Lobby Live fetch" + e);
      }
    }, gameLobbyLiveInterval, gameLobbyLiveInterval, TimeUnit.SECONDS);
  }

  private synchronized void resetGameLobbyLiveData() {
    TLog.d(TAG, "resetGameLobbyLiveData() called");
    // Cancel the existing live fetch task, ensuring any ongoing execution is interrupted
    if (gameLobbyLiveFuture != null && !gameLobbyLiveFuture.isCancelled()) {
      gameLobbyLiveFuture.cancel(true); // Cancel with interruption
      TLog.d(TAG, "resetGameLobbyLiveData cancel -> true");
    }
    // Reschedule the Game Lobby Live Data fetch with the updated interval
    scheduleGameLobbyLiveDataFetch(); // Start new live data polling with the updated interval
  }

  // Schedule main data fetch for Tournament
  private void scheduleTournamentMainDataFetch() {
    TLog.d(TAG, "scheduleTournamentMainDataFetch() called");

    ensureSchedulerInitialized();
    if (tournamentMainFuture != null && !tournamentMainFuture.isCancelled()) {
      TLog.d(TAG, "scheduleTournamentMainDataFetch skipping");
      return;
    }
    // Same pattern as the game lobby main task: run at 0, then at the fixed rate, with re-entry
    // blocked by isTournamentMainRunning.
    tournamentMainFuture = scheduler.scheduleAtFixedRate(() -> {
      if (isTournamentMainRunning) {
        TLog.d(TAG, "Tournament Main fetch skipped (already running)");
        return;
      }
      isTournamentMainRunning = true;
      try {
        TLog.d(TAG, "Fetching Tournament Main Data...");
        ApiService.fetchTournamentLobbyData(getApplicationContext(), AppDatabase.getInstance(getApplicationContext()).tournamentDao(), (mainInterval, liveInterval) -> {
          // If main interval has been updated, reschedule the main data fetch
          if (mainInterval != null && mainInterval != tournamentMainInterval) {
            tournamentMainInterval = mainInterval;
            rescheduleMainFetch("tournament");
          }

          // If live interval has been updated, reschedule the live data fetch
          if (liveInterval != null && liveInterval != tournamentLiveInterval) {
            tournamentLiveInterval = liveInterval;
            resetTournamentLiveData();
          }
        });
      } catch (Exception e) {
        TLog.e(TAG, "Error during Tournament Main fetch" + e);
      }
      finally {
        isTournamentMainRunning = false;
      }
    }, 0, tournamentMainInterval, TimeUnit.SECONDS);
  }
  private void scheduleTournamentLiveDataFetch() {
    TLog.d(TAG, "scheduleTournamentLiveDataFetch() called");

    ensureSchedulerInitialized();
    if (tournamentLiveFuture != null && !tournamentLiveFuture.isCancelled()) {
      TLog.d(TAG, "scheduleTournamentLiveDataFetch skipping");
      return;
    }

    tournamentLiveFuture = scheduler.scheduleAtFixedRate(() -> {
      //Skip API call if main data fetch is running
      if (isTournamentMainRunning) {
        TLog.d(TAG, "Tournament Live fetch skipped (main fetch in progress)");
        return;
      }
      try {
        TLog.d(TAG, "Fetching Tournament Live Data...");
        ApiService.fetchTournamentLiveData(getApplicationContext(),AppDatabase.getInstance(getApplicationContext()).tournamentDao());
      } catch (Exception e) {
        TLog.e(TAG, "Error during Tournament Live fetch" + e);
      }
    }, tournamentLiveInterval, tournamentLiveInterval, TimeUnit.SECONDS);
  }

  private synchronized void resetTournamentLiveData() {
    TLog.d(TAG, "resetTournamentLiveData() called");
    // Cancel the existing live fetch task, ensuring any ongoing execution is interrupted
    if (tournamentLiveFuture != null && !tournamentLiveFuture.isCancelled()) {
      tournamentLiveFuture.cancel(true); // Cancel with interruption
      TLog.d(TAG, "resetTournamentLiveData cancel -> true");
    }
    // Reschedule the Tournament Live Data fetch with the updated interval
    scheduleTournamentLiveDataFetch(); // Start new live data polling with the updated interval
  }

  // Cancels and restarts the main data fetch of the given lobby type ("game" or "tournament")
  private synchronized void rescheduleMainFetch(String type) {
    TLog.d(TAG, "rescheduleMainFetch called");
    // Any type other than "game" or "tournament" does nothing.
    if ("game".equals(type)) {
      if (gameLobbyMainFuture != null) {
        gameLobbyMainFuture.cancel(true); // Cancel the existing main fetch task
      }
      scheduleGameLobbyMainDataFetch(); // Reschedule the main game lobby data fetch
    } else if ("tournament".equals(type)) {
      if (tournamentMainFuture != null) {
        tournamentMainFuture.cancel(true); // Cancel the existing main fetch task
      }
      scheduleTournamentMainDataFetch(); // Reschedule the main tournament data fetch
    }
  }

  private void observeNetworkState() {
    TLog.d(TAG, "observeNetworkState() alled");
    connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    // A later start command replaces the callback, so the one registered before goes first.
    if (networkCallback != null) {
      connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    networkCallback = new ConnectivityManager.NetworkCallback() {
      @Override
      public void onAvailable(Network network) {
        TLog.d(TAG, "Network available: Resetting tasks");
        TLog.d("DIS_CON_ISSUE", TAG + " current visible = " + RummyLifecycleManager.getCurrentVisibleActivity());
        // Each time a network becomes available, active room info is requested unless the visible
        // screen is one of these four activities. Then every polling task restarts, so both main
        // fetches run again immediately.
        if (!(RummyLifecycleManager.getCurrentVisibleActivity() instanceof TransparentActivityRummy)
            && !(RummyLifecycleManager.getCurrentVisibleActivity() instanceof LoadingActivityRummy)
            && !(RummyLifecycleManager.getCurrentVisibleActivity() instanceof TournamentRebuyActivityRummy)
            && !(RummyLifecycleManager.getCurrentVisibleActivity() instanceof TableActivityRummy)
        ) {
          RummyApplication.getInstance().getActiveGameRoomsInfo("LobbyDataService");
        }
        resetAllTasks(); // Reset all main and live data polling tasks
      }

      @Override
      public void onLost(Network network) {
        TLog.d(TAG, "Network lost");
      }
    };

    NetworkRequest request = new NetworkRequest.Builder()
        .build();
    connectivityManager.registerNetworkCallback(request, networkCallback);
  }


  /**
   * Synchronized, so overlapping triggers cannot interleave their cancel and reschedule steps.
   * Everything is cancelled first because each schedule method skips while its future is still
   * uncancelled.
   */
  private synchronized void resetAllTasks() {
    TLog.d(TAG, "resetAllTasks(): Resetting all scheduled tasks");
    ensureSchedulerInitialized();

    // Cancel all existing tasks
    if (gameLobbyMainFuture != null) gameLobbyMainFuture.cancel(true);
    if (gameLobbyLiveFuture != null) gameLobbyLiveFuture.cancel(true);
    if (tournamentMainFuture != null) tournamentMainFuture.cancel(true);
    if (tournamentLiveFuture != null) tournamentLiveFuture.cancel(true);

    // Reschedule tasks after cancellation
    scheduleGameLobbyMainDataFetch();
    scheduleGameLobbyLiveDataFetch();
    scheduleTournamentMainDataFetch();
    scheduleTournamentLiveDataFetch();
  }

  /**
   * The scheduler is created lazily and recreated after onDestroy shuts it down and nulls it. The
   * pool has four threads, one for each polling task.
   */
  private synchronized void ensureSchedulerInitialized() {
    if (scheduler == null || scheduler.isShutdown()) {
      scheduler = Executors.newScheduledThreadPool(4);
      TLog.d(TAG, "Scheduler initialized");
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    TLog.d(TAG, "LobbyDataService destroyed");
    // By default, shutdown stops further periodic runs, and a fetch that is already running may
    // finish.
    if (scheduler != null && !scheduler.isShutdown()) {
      scheduler.shutdown();
      scheduler = null; // Nullify the scheduler to allow reinitialization
      TLog.d(TAG, "onDestroy: Scheduler shutdown");
    }
    IS_LOBBY_SERVICE_RUNNING = false;
    if (connectivityManager != null && networkCallback != null) {
      connectivityManager.unregisterNetworkCallback(networkCallback);
      TLog.d(TAG, "onDestroy: Network callback unregistered");
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means binding is not supported, so the service has to be started.
    return null; // For background service, no binding needed
  }
}
