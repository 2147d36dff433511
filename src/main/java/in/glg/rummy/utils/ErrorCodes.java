package in.glg.rummy.utils;

/**
 * Codes of the engine's login reply. 406 is also accepted as success, and is handled as a literal.
 */
public class ErrorCodes {

    public static final int SUCCESS = 200;
    public static final int PLAYER_LOCKED = 403;
    public static final int PLAYER_ID_AND_ACCESS_TOKEN_MISMATCH = 490;
    public static final int PLAYER_ACCESS_TOKEN_EXPIRED = 498;
    public static final int SERVER_MAINTENANCE = 503;
    public static final int ENGINE_SET_FOR_MAINTANANCE = 507;
    public static final int ENGINE_SET_FOR_PLAYERCOUNT_REACH = 509;
    public static final int ENGINE_FUNCHIPS_INSUFFICIENT_BALANCE = 516;
}
