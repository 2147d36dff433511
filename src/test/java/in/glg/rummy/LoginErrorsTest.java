/*
 * Drives the library's login against a local game engine server that answers with a chosen code,
 * and checks what the app does for each code. A locked account shows the generic dialog and closes
 * the socket, and maintenance shows its dialog once. An expired token broadcasts a request for a
 * new one, and a mismatch stops every engine socket. Every test goes through loginWith, so its
 * assertions run only after that login reply has been handled. A HomeActivity is set up before
 * each test and stays on screen while the dialogs appear.
 */
package in.glg.rummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.glg.TR_LIB.R;

import in.glg.container.HomeActivity;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.standin.GameEngineServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginErrorsTest extends LibraryTestBase {

    @Before
    public void showAScreen() {
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private GameEngineServer loginWith(String code) throws Exception {
        GameEngineServer engine = engine();
        engine.setLoginReply(code, "1001", "10.00");
        // Clearing the bus before connecting means the wait below can only be met by this login's
        // response, not by one left over from an earlier call in the same test.
        bus.clear();
        rummy.startSocketConnection(engine.getAddress());
        // The engine is returned so a test can check the socket to that engine's address after the
        // reply.
        waitForBus("LOGIN_RESPONSE");
        return engine;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void lockedAccountShowsTheGenericDialogAndStopsTheSocket() throws Exception {
        GameEngineServer engine = loginWith("403");
        assertEquals(app.getString(R.string.user_account_locked_blocked), text(ShadowDialog.getLatestDialog(), R.id.dialog_msg_tv));
        // The socket closes asynchronously, so the test polls rather than asserting once.
        waitFor(() -> !rummy.isCurrentSocketConnected(engine.getAddress()));
    }

    @Test
    public void maintenanceShowsItsDialogOnceWhileItIsUp() throws Exception {
        loginWith("507");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Maintenance Alert", text(dialog, R.id.titleHead));
        assertEquals(app.getString(R.string.engine_maintenance), text(dialog, R.id.title));
        // This preference records that the maintenance dialog is currently showing, which is what
        // the second reply below is checked against.
        assertTrue(RummyPrefManager.getBool(app, "IS_ENGINE_ERROR_ALERT_VISIBLE", false));
        loginWith("503");
        // A second maintenance-type reply (503) while the first dialog is up must not open
        // another, so the latest dialog is still the same object.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredTokenAsksTheHostForANewOne() throws Exception {
        loginWith("498");
        waitFor(() -> broadcasts.stream().anyMatch(i -> i.getAction().equals("update_access_token")));
    }

    @Test
    public void tokenMismatchStopsTheEngineCommunication() throws Exception {
        GameEngineServer first = engine();
        connect(first);
        // A first engine is connected before the failing login so the check shows that a 490 reply
        // closes every socket, not only the one that got it.
        loginWith("490");
        waitFor(() -> !rummy.checkIfAnySocketIsConnected());
    }
}
