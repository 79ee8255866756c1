/*
 * Holds one shared UserAgentProvider, built with code 17 when the class loads.
 */
package unnamed;

public final class ModelConstants {
    public static final UserAgentProvider DEFAULT_CONFIG = new UserAgentProvider((byte) 17);
}
