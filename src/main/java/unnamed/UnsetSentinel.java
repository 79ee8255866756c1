/*
 * Supplies one shared UnsetSentinel object, a Sentinel with no added members.
 */
package unnamed;

public final class UnsetSentinel extends Sentinel {
    public static final UnsetSentinel INSTANCE = new UnsetSentinel();
}
