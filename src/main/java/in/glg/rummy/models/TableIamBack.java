package in.glg.rummy.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A table the player still sits at, listed in the engine's login reply ("I'm back"). The socket it
 * arrived on is stamped locally.
 */
@Root(name = "table", strict = false)
public class TableIamBack {

    @Attribute(name = "table_id", required = false)
    private String table_id;

    @Attribute(name = "private", required = false)
    private boolean isPrivate;

    private String socket_info;

    public String getTable_id() {
        return table_id;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public String getSocket_info() {
        return socket_info;
    }

    public void setSocket_info(String socket_info) {
        this.socket_info = socket_info;
    }
}
