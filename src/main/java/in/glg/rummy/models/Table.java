/*
 * Simple XML reads a lobby table element into this model. Attributes not mapped here are skipped,
 * and a missing mapped attribute leaves its field null.
 */
package in.glg.rummy.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A lobby table: its game type, bet and seat count, and whether the player marked it favourite.
 */
@Root(name = "table", strict = false)
public class Table {

    @Attribute(name = "table_type", required = false)
    private String table_type;

    @Attribute(name = "bet", required = false)
    private String bet;

    /**
     * The seat count is text, so it must be parsed before any numeric comparison.
     */
    @Attribute(name = "maxplayer", required = false)
    private String maxplayer;

    @Attribute(name = "favorite", required = false)
    private String favorite;

    public String getTable_type() {
        return table_type;
    }

    public String getBet() {
        return bet;
    }

    public String getMaxplayer() {
        return maxplayer;
    }

    public String getFavorite() {
        return favorite;
    }

    /**
     * This is the only setter, so the favourite flag is the one value changed locally after
     * parsing.
     */
    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
