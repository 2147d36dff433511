/*
 * Simple XML reads this from the engine's reply element. strict=false makes it skip attributes and
 * children that have no field here, and every field is optional, so any value the reply lacks
 * stays null.
 */
package in.glg.rummy.api.response;

import in.glg.rummy.models.TableIamBack;
import in.glg.rummy.utils.ErrorCodes;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The engine's reply to the login, &lt;reply code="..." ...&gt; with the tables the player still sits
 * at. Also the player's stored user data: chips and those tables.
 */
@Root(name = "reply", strict = false)
public class LoginResponse {

    @Attribute(name = "code", required = false)
    private String code;

    @Attribute(name = "user_id", required = false)
    private String userId;

    @Attribute(name = "table_id", required = false)
    private String tableId;

    @Attribute(name = "real_chips", required = false)
    private String realChips;

    @Attribute(name = "fun_chips", required = false)
    private String funChips;

    @Attribute(name = "real_in_play", required = false)
    private String realInPlay;

    /**
     * Inline means the table elements sit directly inside reply with no wrapper element; when none
     * are present the list stays null rather than empty.
     */
    @ElementList(entry = "table", inline = true, required = false)
    private List<TableIamBack> iamBacktables;

    public String getCode() {
        return code;
    }

    /**
     * Compares text, so a missing code gives false rather than an exception, and so does the same
     * number written differently, for example with a leading zero.
     */
    public boolean isSuccessful() {
        return String.valueOf(ErrorCodes.SUCCESS).equals(code);
    }

    public String getUserId() {
        return userId;
    }

    public String getTableId() {
        return tableId;
    }

    public String getRealChips() {
        return realChips;
    }

    public void setRealChips(String realChips) {
        this.realChips = realChips;
    }

    public void setFunChips(String funChips) {
        this.funChips = funChips;
    }

    public void setRealInPlay(String realInPlay) {
        this.realInPlay = realInPlay;
    }

    public List<TableIamBack> getIamBacktables() {
        return iamBacktables;
    }

    public void setIamBacktables(List<TableIamBack> iamBacktables) {
        this.iamBacktables = iamBacktables;
    }
}
