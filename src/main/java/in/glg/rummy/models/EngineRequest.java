package in.glg.rummy.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A request from the engine to the player, &lt;request command="..." ... /&gt;, such as
 * request_join_table when a tournament table is about to start.
 */
@Root(name = "request", strict = false)
public class EngineRequest {

    @Attribute(name = "command", required = false)
    private String command;

    @Attribute(name = "tournament_id", required = false)
    private String tournament_id;

    @Attribute(name = "table_id", required = false)
    private String tableId;

    @Attribute(name = "old_table_id", required = false)
    private String old_table_id;

    public String getCommand() {
        return command;
    }

    public String getTournament_id() {
        return tournament_id;
    }

    public String getTableId() {
        return tableId;
    }

    public String getOld_table_id() {
        return old_table_id;
    }
}
