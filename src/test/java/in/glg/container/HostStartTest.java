/*
 * Checks that the host's application class starts the library with the host's resources. The
 * library's socket service must exist once the main looper has run, and a cash balance broadcast
 * must update RummyUtils.UserBalanceAmount. The lobby service must be started with the access
 * token, and HomeActivity must become the visible activity. The second test makes RummyApplication
 * itself the application and starts it through inItsingleton with the raw game-room requirements
 * JSON.
 */
package in.glg.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.glg.rummy.RummyApplication;
import in.glg.rummy.lobbyNew.LobbyDataService;
import in.glg.rummy.utils.RummyLifecycleManager;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HostStartTest {

    @Test
    public void theAppStartsTheLibraryAndShowsTheWallet() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HostApplication);
        assertEquals("in.glg.container", RummyUtils.MAIN_APPLICATION_ID);
        assertEquals(app.getString(R.string.lobby_data_service_url), RummyUtils.lobbyDataServiceURL);

        // Runs the work the library posts to the main looper at startup; the socket service check
        // depends on it.
        shadowOf(Looper.getMainLooper()).idle();
        RummyApplication rummy = RummyApplication.getInstance();
        assertNotNull(rummy.getMultiSocketService());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("cash_balance_broadcast").putExtra("updated_cash_balance", "42"));
        // Local broadcasts are delivered on the main looper, so it is idled again before the
        // balance is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", RummyUtils.UserBalanceAmount);

        Intent lobby = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> LobbyDataService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        assertEquals(app.getString(R.string.access_token), lobby.getStringExtra("ACCESS_TOKEN"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(home.binding.walletSummary);
        assertSame(home, RummyLifecycleManager.getCurrentVisibleActivity());
    }

    @Test
    @Config(application = RummyApplication.class)
    public void aHostThatNamesTheLibraryAsItsApplicationStartsItToo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the library class as the application, getInstance(app) is expected to return app
        // itself.
        RummyApplication rummy = RummyApplication.getInstance(app);
        assertSame(app, rummy);
        try (InputStream json = app.getResources().openRawResource(R.raw.game_room_requirements)) {
            rummy.inItsingleton(app, new String(json.readAllBytes(), StandardCharsets.UTF_8));
        }
        // As in the first test, the socket service is looked for only after the work posted by
        // inItsingleton has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(rummy.getMultiSocketService());
        assertEquals("cash", RummyPrefManager.getString(app, "pref_key_app_type", ""));
    }
}
