/*
 * Checks the in-memory table bookkeeping of the library singleton rummy: favourites, a
 * joined-table list capped at two entries, the tables reported on login that become joined tables,
 * events cleared by table, and parsing of the requirement JSON passed to inItsingleton. Tables and
 * events are built from XML attribute strings through RummyUtils.getObject. Only the club-name
 * test connects to an engine. The others call rummy directly.
 */
package in.glg.rummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.glg.rummy.connection.SocketResponseData;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.Table;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableBookkeepingTest extends LibraryTestBase {

    private static Table table(String type, String bet, String players) {
        return RummyUtils.getObject("<table table_type=\"" + type + "\" bet=\"" + bet + "\" maxplayer=\"" + players + "\"/>", Table.class);
    }

    private static JoinedTable joined(String id, String tourneyId) {
        JoinedTable table = new JoinedTable();
        table.setTabelId(id);
        table.setTourneyId(tourneyId);
        return table;
    }

    @Test
    public void favouritesKeepOneEntryPerTableAndFlagIt() {
        rummy.addFavorite(table("Points", "5", "6"));
        // The same bet and player count with a type that differs only in case counts as the same
        // table, so the list keeps one entry.
        rummy.addFavorite(table("points", "5", "6"));
        assertEquals(1, rummy.getMyfaverateList().size());
        // Removing keeps the entry and sets its favourite flag to "false". Removing a table that
        // was never added appends a new entry flagged "false", which brings the list to two.
        rummy.removeFavorite(table("POINTS", "5", "6"));
        assertEquals("false", rummy.getMyfaverateList().get(0).getFavorite());
        rummy.removeFavorite(table("pools", "10", "2"));
        assertEquals(2, rummy.getMyfaverateList().size());
        assertEquals("false", rummy.getMyfaverateList().get(1).getFavorite());
    }

    @Test
    public void joinedTablesKeepTwoAndAreUpdatedByTourneyOrOldTableId() {
        rummy.setJoinedTableIds(joined("T1", "TR1"));
        rummy.setJoinedTableIds(joined("T2", "TR2"));
        // The third join is not kept, leaving T1 and T2, which the two updates below rely on.
        rummy.setJoinedTableIds(joined("T3", "TR3"));
        assertEquals(2, rummy.getJoinedTableIds().size());
        // The first update matches by tourney id TR2 and replaces T2 with T9. The next matches the
        // old table id T1 and replaces it with T8.
        rummy.updateJoinedTableWithTournamentID(joined("T9", "TR2"));
        rummy.updateJoinedTableWithOldtableID(joined("T8", "TR1"), "T1");
        assertEquals("T8", rummy.getJoinedTableIds().get(0).getTabelId());
        assertEquals("T9", rummy.getJoinedTableIds().get(1).getTabelId());
        // The id comparison ignores case, so "t8" removes T8 and leaves only T9.
        rummy.refreshTableIds("t8");
        assertEquals(1, rummy.getJoinedTableIds().size());
    }

    @Test
    public void iamBackTablesBecomeJoinedTablesWithTheirClubNames() throws Exception {
        // Each saved value is "<tableId>_<club>", and the joined table gets the part after the
        // underscore: "1234_Gold" gives "Gold".
        RummyPrefManager.saveString(app, "table1_club_name", "1234_Gold");
        RummyPrefManager.saveString(app, "table2_club_name", "5678_Silver");
        connect(engine("1234", "5678", "999"));
        // The engine reports three tables, but only two become joined tables, matching the
        // two-entry cap. The list of those tables is emptied once they have been turned into
        // joined tables.
        assertEquals(2, rummy.getJoinedTableIds().size());
        assertEquals("Gold", rummy.getJoinedTableIds().get(0).getClub_name());
        assertEquals("Silver", rummy.getJoinedTableIds().get(1).getClub_name());
        assertTrue(rummy.getUserData().getIamBacktables().isEmpty());
    }

    @Test
    public void clearingATableDropsOnlyItsEvents() {
        for (String id : new String[] {"T1", "t1", "T2"}) {
            Event event = RummyUtils.getObject("<event event_name=\"turn\" table_id=\"" + id + "\"/>", Event.class);
            rummy.getEventList().add(new SocketResponseData("h:1", event));
        }
        // Clearing "T1" also removes the "t1" event, so table ids compare ignoring case, and the
        // T2 event stays.
        rummy.clearAllTableEvents("T1");
        assertEquals(1, rummy.getEventList().size());
        assertEquals("T2", ((Event) rummy.getEventList().get(0).getSocket_response()).getTableId());
    }

    @Test
    public void aBadRequirementValueStopsTheKeysAfterIt() {
        RummyUtils.IS_51_POOLS_ENABLED = false;
        RummyUtils.IS_LOSER_SOUND_ENABLED = false;
        rummy.unregisterEventBus();
        // "often" is not an accepted value for SHOW_BATTERY_LEVEL, so parsing stops there. The key
        // before it is applied, and IS_LOSER_SOUND_ENABLED after it keeps the false set above.
        rummy.inItsingleton(app, "{\"IS_51_POOLS_ENABLED\":true,\"SHOW_BATTERY_LEVEL\":\"often\",\"IS_LOSER_SOUND_ENABLED\":true}");
        assertTrue(RummyUtils.IS_51_POOLS_ENABLED);
        assertFalse(RummyUtils.IS_LOSER_SOUND_ENABLED);
    }
}
