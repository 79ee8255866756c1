/*
 * Exposes the shared ConfigHolder2Companion instance as a constant reachable through the
 * interface.
 */
package unnamed;

public interface ConfigHolder2
{
    public static final ConfigHolder2Companion instance = ConfigHolder2Companion.instance;
}
