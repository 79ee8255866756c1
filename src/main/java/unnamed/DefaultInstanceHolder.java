/*
 * Exposes a single shared instance of a HolderBase subclass that adds no members.
 */
package unnamed;

public final class DefaultInstanceHolder extends HolderBase {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
