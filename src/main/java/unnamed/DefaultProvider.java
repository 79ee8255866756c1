/*
 * Exposes one shared DefaultProvider instance that implements the ProviderMarker interface.
 */
package unnamed;

public final class DefaultProvider implements ProviderMarker {

    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
