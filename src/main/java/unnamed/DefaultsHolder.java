/*
 * Shared singleton of the image defaults base, with no state of its own.
 */
package unnamed;

public final class DefaultsHolder extends ImageDefaultsBase {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();
}
