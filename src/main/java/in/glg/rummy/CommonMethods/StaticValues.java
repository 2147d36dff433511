/*
 * Constant names for balance update events in cash, fun chips and loyalty, each equal to its own
 * field name.
 */
package in.glg.rummy.CommonMethods;

/**
 * Names of the engine's events.
 */
public class StaticValues {

    public static final String BALANCE_UPDATE_CASH = "BALANCE_UPDATE_CASH";
    public static final String BALANCE_UPDATE_FUN_CHIPS = "BALANCE_UPDATE_FUN_CHIPS";
    public static final String BALANCE_UPDATE_LOYALTY = "BALANCE_UPDATE_LOYALTY";
}
