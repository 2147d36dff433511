/*
 * Runs the library against game engine servers on loopback and checks the socket lifecycle. The
 * login reply fills the user data and the stored user id, and the heartbeat keeps the socket while
 * pings are answered and drops it when they stop. Engine events must be buffered, posted on
 * EventBus and acted on, and an OTHER_LOGIN event must tear the session down. Replies to requests
 * must reach only the listener whose request they answer.
 */
package in.glg.rummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.glg.rummy.activities.TournamentRebuyActivityRummy;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.connection.SocketConnection;
import in.glg.rummy.connection.SocketResponseData;
import in.glg.rummy.models.Event;
import in.glg.rummy.utils.RummyCommonEventTracker;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.standin.GameEngineServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EngineConnectionTest extends LibraryTestBase {

    private static long pings(GameEngineServer engine) {
        // Counts the received messages that contain PING, the library's heartbeat requests.
        return engine.received.stream().filter(m -> m.contains("PING")).count();
    }

    @Test
    public void loginStoresTheUserAndTheHeartbeatKeepsOrDropsTheSocket() throws Exception {
        GameEngineServer engine = engine();
        RummyUtils.ACCESS_TOKEN = "token-1";
        connect(engine);
        // The first message the engine gets is the login, carrying the access token set just
        // before connecting.
        assertTrue(engine.received.get(0).startsWith("<authrep"));
        assertTrue(engine.received.get(0).contains("access_token=\"token-1\""));
        assertEquals("1000.00", rummy.getUserData().getRealChips());
        assertEquals("1001", RummyPrefManager.getString(app, "rummy_userid", ""));

        for (int i = 0; i < 4; i++) {
            heartbeat();
        }
        // Four answered heartbeat intervals must yield at least four PING messages.
        assertTrue(pings(engine) >= 4);
        assertTrue(rummy.isCurrentSocketConnected(engine.getAddress()));

        engine.setAnswerPings(false);
        // With pings unanswered, five intervals run past the retry count of 2 set in
        // LibraryTestBase, after which a DISCONNECTED event is expected.
        for (int i = 0; i < 5; i++) {
            heartbeat();
        }
        waitForBus("DISCONNECTED");
        assertTrue(!rummy.isCurrentSocketConnected(engine.getAddress()));
    }

    @Test
    public void engineEventsAreBufferedPostedAndActedOn() throws Exception {
        GameEngineServer engine = engine();
        connect(engine);
        engine.push("<event event_name=\"BALANCE_UPDATE_CASH\" table_id=\"T1\" real_chips=\"750.00\" real_in_play=\"25\"/>");
        // The event arrives on the socket's thread, so the test polls until the chips change.
        waitFor(() -> "750.00".equals(rummy.getUserData().getRealChips()));
        assertEquals(1, rummy.getEventList().size());
        // The account balance user property must be set to the new chips as well.
        assertEquals("750.00", FirebaseAnalytics.getInstance(app).userProperties.get(RummyCommonEventTracker.Key_accountBalance));
        assertTrue(bus.stream().anyMatch(o -> o instanceof SocketResponseData
                && "BALANCE_UPDATE_CASH".equals(((Event) ((SocketResponseData) o).getSocket_response()).getEventName())));

        // Two rebuy offers for one table; only one activity start is expected, and it must carry
        // the later amount, 750.
        engine.push("<event event_name=\"show_rebuyin\" table_id=\"T1\" buyin_amount=\"800\"/>");
        engine.push("<event event_name=\"show_rebuyin\" table_id=\"T1\" buyin_amount=\"750\"/>");
        waitFor(() -> rummy.getEventList().size() == 3);
        // Moving the clock on 1250 ms runs the delayed rebuy start; the final assertNull proves
        // there was just one.
        ShadowLooper.idleMainLooper(1250, TimeUnit.MILLISECONDS);
        Intent rebuy = shadowOf(app).getNextStartedActivity();
        assertEquals(TournamentRebuyActivityRummy.class.getName(), rebuy.getComponent().getClassName());
        assertTrue(rebuy.getStringExtra("event").contains("buyin_amount=\"750\""));
        assertEquals(engine.getAddress(), rebuy.getStringExtra("event_socket"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherLoginClearsTheSession() throws Exception {
        // The login reply lists table T7, so the session starts with one joined table.
        GameEngineServer engine = engine("T7");
        connect(engine);
        assertEquals(1, rummy.getJoinedTableIds().size());
        engine.push("<event event_name=\"OTHER_LOGIN\"/>");
        engine.dropClients();
        waitForBus("OTHER_LOGIN");
        assertTrue(RummyUtils.IS_OTHER_LOGIN_EVENT_DETECTED);
        assertTrue(rummy.getJoinedTableIds().isEmpty());
        assertTrue(rummy.getMultiSocketService().getmEngineSocketMap().isEmpty());
        // The stored user id is cleared along with the tables and sockets.
        assertEquals("", RummyPrefManager.getString(app, "rummy_userid", ""));
        assertTrue(broadcasts.stream().anyMatch(i -> i.getBooleanExtra("OTHER_LOGIN", false)));
    }

    @Test
    public void tourneyJoinRequestIsAnnouncedAndRepliesReachTheListenerThatAsked() throws Exception {
        GameEngineServer engine = engine();
        connect(engine);
        // A request_join_table from the engine must become a TourneyAboutToStart broadcast
        // carrying these ids and the engine's address.
        engine.push("<request command=\"request_join_table\" tournament_id=\"TR1\" table_id=\"T5\" old_table_id=\"T4\"/>");
        waitFor(() -> broadcasts.stream().anyMatch(i -> i.getAction().equals("TourneyAboutToStart")));
        Intent start = broadcasts.stream().filter(i -> i.getAction().equals("TourneyAboutToStart")).findFirst().get();
        assertEquals("TR1", start.getStringExtra("tourneyId"));
        assertEquals("T5", start.getStringExtra("new_table_Id"));
        assertEquals("T4", start.getStringExtra("old_table_id"));
        assertEquals(engine.getAddress(), start.getStringExtra("socketInfo"));

        SocketConnection socket = rummy.getMultiSocketService().getmEngineSocketMap().get(engine.getAddress());
        List<String> replies = new CopyOnWriteArrayList<>();
        List<String> autoPlayReplies = new CopyOnWriteArrayList<>();
        // Two requests with different msg_uuid values and listeners; each listener must get
        // exactly one reply, so the autoplay reply never reaches replies.
        socket.sendRequestToEngine("<request command=\"get_balance\" msg_uuid=\"m1\"/>", recorder(replies));
        waitFor(() -> replies.size() == 1);
        socket.sendRequestToEngine("<request command=\"autoplaystatus\" msg_uuid=\"m2\"/>", recorder(autoPlayReplies));
        waitFor(() -> autoPlayReplies.size() == 1);
        assertEquals(1, replies.size());
        assertEquals("200", replies.get(0));
    }

    /**
     * Parses each reply as a LoginResponse and keeps its code.
     */
    private static OnResponseListener recorder(List<String> codes) {
        return new OnResponseListener(LoginResponse.class) {
            @Override
            public void onResponse(Object parsed) {
                codes.add(((LoginResponse) parsed).getCode());
            }
        };
    }
}
