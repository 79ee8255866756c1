/*
 * Declares two public ConfigFlag constants, built in the static block from string keys with true
 * as the second argument.
 */
package unnamed;

public abstract class DebugLoggingFlags {
    static {
        DEBUG_LOGGING_ENABLED = ConfigFlag.create("gads:debug_logging_feature:enable", true);
        INTERCEPT_WEB_VIEW = ConfigFlag.create("gads:debug_logging_feature:intercept_web_view", true);
    }

    public static final ConfigFlag DEBUG_LOGGING_ENABLED;
    public static final ConfigFlag INTERCEPT_WEB_VIEW;
}
