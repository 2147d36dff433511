/*
 * Simple XML reads the engine's event element into this model. With strict=false, attributes not
 * mapped here are skipped, and with required=false a missing attribute leaves its field null, so
 * every getter can return null.
 */
package in.glg.rummy.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * An event pushed by the engine, &lt;event event_name="..." ... /&gt;.
 */
@Root(name = "event", strict = false)
public class Event {

    @Attribute(name = "event_name", required = false)
    private String eventName;

    @Attribute(name = "table_id", required = false)
    private String tableId;

    /**
     * real_chips lands in reaChips as text. RummyUtils.convertAmountInStringToDouble reads
     * "1,250.50" as 1250.5, and a missing value as 0.
     */
    @Attribute(name = "real_chips", required = false)
    private String reaChips;

    @Attribute(name = "real_in_play", required = false)
    private String realInPlay;

    @Attribute(name = "buyin_amount", required = false)
    private String buyin_amount;

    /** Identifies a wallet transaction, so that one transaction is kept once. */
    @Attribute(name = "transaction_id", required = false)
    private String transactionId;

    public String getEventName() {
        return eventName;
    }

    public String getTableId() {
        return tableId;
    }

    public String getReaChips() {
        return reaChips;
    }

    public String getRealInPlay() {
        return realInPlay;
    }

    public String getBuyin_amount() {
        return buyin_amount;
    }

    /**
     * RummyUtils.isTransExist compares this id with equals against trans_list, skipping stored
     * events whose id is null, so events without an id never count as already kept.
     */
    public String getTransactionId() {
        return transactionId;
    }
}
