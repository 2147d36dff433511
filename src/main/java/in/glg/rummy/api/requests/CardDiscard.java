package in.glg.rummy.api.requests;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * An event the player sends to the engine, &lt;event event_name="..." uuid="..." /&gt;; the heartbeat
 * sends it as "inactive" before it closes a silent connection.
 */
@Root(name = "event")
public class CardDiscard {

    @Attribute(name = "event_name")
    private String eventName;

    @Attribute(name = "uuid")
    private String uuid;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
