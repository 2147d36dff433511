/*
 * Sends local broadcasts into the running library and checks what it does with them. A cash
 * balance broadcast sets the balance text and the user's real chips. A broadcast of tournament
 * engine addresses opens one connection per distinct address until HANDLE_OTHER_LOGIN closes them
 * all.
 */
package in.glg.rummy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.glg.rummy.utils.RummyUtils;
import in.glg.standin.GameEngineServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BroadcastInputsTest extends LibraryTestBase {

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        // Receivers run on the main looper, so idling it delivers the broadcast before send
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cashBalanceBroadcastUpdatesTheUserOnlyWithItsBalance() {
        send(new Intent("cash_balance_broadcast").putExtra("updated_cash_balance", "1,250.50").putExtra("fun_chips_balance", "300"));
        assertEquals("1,250.50", RummyUtils.UserBalanceAmount);
        // The balance text is kept as sent, but real chips become "1250.5", without the grouping
        // comma and the trailing zero.
        assertEquals("1250.5", rummy.getUserData().getRealChips());
        // Without updated_cash_balance the real chips stay as they were; fun_chips_balance alone
        // does not change them.
        send(new Intent("cash_balance_broadcast").putExtra("fun_chips_balance", "1"));
        assertEquals("1250.5", rummy.getUserData().getRealChips());
    }

    @Test
    public void tournamentEnginesConnectOnceEachAndOtherLoginStopsThem() throws Exception {
        GameEngineServer first = engine();
        GameEngineServer second = engine();
        // The first address appears twice, yet the first engine must see only one client.
        ArrayList<String> addresses = new ArrayList<>(Arrays.asList(first.getAddress(), second.getAddress(), first.getAddress()));
        send(new Intent("TOURNAMENT_ENGINE_ADDRESSES").putStringArrayListExtra("engineAddresses", addresses));
        waitFor(() -> rummy.isCurrentSocketConnected(first.getAddress()) && rummy.isCurrentSocketConnected(second.getAddress()));
        assertEquals(1, first.connectedClients());
        send(new Intent("HANDLE_OTHER_LOGIN"));
        waitFor(() -> !rummy.checkIfAnySocketIsConnected());
    }
}
