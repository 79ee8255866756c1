/*
 * Exposes one shared instance of an item helper that adds no behaviour.
 */
package unnamed;

public final class DefaultInstance2
extends ItemHelper {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
